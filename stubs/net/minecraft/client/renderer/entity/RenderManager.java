// Stand-in for the game's entity render manager: the camera's render position and view angles.
package net.minecraft.client.renderer.entity;

public class RenderManager {
    public static double renderPosX;
    public static double renderPosY;
    public static double renderPosZ;
    public float playerViewX;
    public float playerViewY;
    public static double viewerPosX;
    public static double viewerPosY;
    public static double viewerPosZ;
}
