// Stand-in for the game's entity render manager: the camera position drawings are made relative to.
package net.minecraft.client.renderer.entity;

public class RenderManager {
    public static double viewerPosX;
    public static double viewerPosY;
    public static double viewerPosZ;
}
