// Stand-in for the game's block faces: the ones the client names.
package net.minecraft.util;

public enum EnumFacing {
    /**
     * Only DOWN; the game has six.
     */
    DOWN
}
