// Stand-in for Slick's glyph colour effect.
package org.newdawn.slick.font.effects;

import java.awt.Color;

public class ColorEffect {
    public ColorEffect(Color color) {
    }
}
