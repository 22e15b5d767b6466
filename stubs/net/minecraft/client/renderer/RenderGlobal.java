// Stand-in for the game's world renderer: the box outline it draws nothing for.
package net.minecraft.client.renderer;

import net.minecraft.util.AxisAlignedBB;

public class RenderGlobal {
    public static void func_181561_a(AxisAlignedBB box) {
    }
}
