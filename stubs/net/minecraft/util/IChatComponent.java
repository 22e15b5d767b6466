// Stand-in for the game's chat text.
package net.minecraft.util;

public interface IChatComponent {
    String getFormattedText();

    // The stand-in's chat text has no formatting.
    default String getUnformattedText() {
        return getFormattedText();
    }
}
