package com.renretia.abs.core.rendering.gui;

import com.renretia.abs.core.data.Rectangle;
import com.renretia.abs.core.mixin.rendering.gui.GuiGraphicsAccessor;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4588;

import org.joml.Matrix4f;

/**
 * Stateless static helpers; each call reads the draw context afresh, so nothing carries over
 * between calls.
 */
public final class GuiRenderer {
    /**
     * One quad from (x1, y1) to (x2, y2) at depth z, with c1 at the top left, c2 bottom left, c3
     * bottom right and c4 top right.
     */
    public static void renderColoredRectangle(class_332 guiGraphics, int x1, int y1, int x2, int y2, int c1, int c2, int c3, int c4, int z) {
        // The matrix is taken at call time, so the corners follow whatever pose is current when
        // this runs.
        Matrix4f matrix4f = ((GuiGraphicsAccessor) guiGraphics).getPose().method_23760().method_23761();

        class_4588 consumer = ((GuiGraphicsAccessor) guiGraphics).getBufferSource().getBuffer(class_1921.method_51784());

        // Corners go down the left edge and back up the right; swapping any two makes the edges
        // cross.
        consumer.method_22918(matrix4f, x1, y1, z).method_39415(c1).method_1344();
        consumer.method_22918(matrix4f, x1, y2, z).method_39415(c2).method_1344();
        consumer.method_22918(matrix4f, x2, y2, z).method_39415(c3).method_1344();
        consumer.method_22918(matrix4f, x2, y1, z).method_39415(c4).method_1344();
    }

    /**
     * renderType names the pipeline of the newer game versions; this one's draw context picks the
     * textured GUI one for every sprite.
     */
    public static void blitSprite(class_332 guiGraphics, String renderType, class_2960 sprite, Rectangle dest, int color) {
        guiGraphics.method_52706(sprite, dest.x(), dest.y(), dest.width(), dest.height(), color);
    }

    /**
     * Unlike the overload above, the four src values are passed before the four dest values.
     */
    public static void blitSprite(class_332 guiGraphics, String renderType, class_2960 sprite, Rectangle dest, Rectangle src, int color) {
        guiGraphics.method_52708(sprite, src.x(), src.y(), src.width(), src.height(), dest.x(), dest.y(), dest.width(), dest.height(), color);
    }
}
