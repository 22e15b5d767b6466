// Stand-in for the game's chat text.
package net.minecraft.util;

public interface IChatComponent {
    String getFormattedText();
}
