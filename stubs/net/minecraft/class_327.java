// Stand-in for Minecraft's font (class_327): a fixed 6-pixel advance, and the colour it draws text with.
package net.minecraft;

public class class_327 {
    public int method_27525(class_2561 text) {
        // Minecraft's glyph widths vary by character.
        return 6 * text.toString().length();
    }

    /** A colour with no alpha bits is drawn opaque. */
    public static int method_27515(int color) {
        return (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
    }
}
