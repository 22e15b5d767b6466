// Stand-in for the game's item renderer: it draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;

public class RenderItem {
    public float zLevel;

    public void renderItemAboveHead(ItemStack stack, int x, int y) {
    }

    public void renderItemOverlays(FontRenderer fontRenderer, ItemStack stack, int x, int y) {
    }
}
