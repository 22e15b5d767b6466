// Stand-in for Slick's colour.
package org.newdawn.slick;

public class Color {
    /**
     * The value is dropped.
     */
    public Color(int value) {
    }
}
