package PeltaBex.intellij;

// A setting's component in the Intellij screen's settings panel: the Skeet components serve as these.
public interface Comp {
    void drawScreen(int mouseX, int mouseY);

    void mouseClicked(int mouseX, int mouseY, int mouseButton);

    void mouseReleased(int mouseX, int mouseY, int mouseButton);

    void keyTyped(char typedChar, int keyCode);
}
