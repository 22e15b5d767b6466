package me.Lanviro.Terror.ui;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiTextField;

// The login screen's password field: a text field (drawing its text masked is never asked for here).
public class PasswordField extends GuiTextField {
    public PasswordField(FontRenderer fontRenderer, int x, int y, int width, int height) {
        super(0, fontRenderer, x, y, width, height);
    }
}
