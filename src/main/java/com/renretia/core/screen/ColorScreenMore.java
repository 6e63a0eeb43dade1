/*
 * Edits the shared colour settings in CUI.cuiConfig through five sliders for hue, saturation,
 * value, alpha and desaturation. The constructor seeds the h, s, v, a and desaturation fields from
 * the config. Each slider callback writes one field and calls updateRGB, which pushes all five
 * back into the config. The gradient background and the preview square read the config on every
 * draw, so they follow the sliders at once. Reset restores and saves the defaults and rebuilds the
 * widgets, while method_25419 saves and shows the parent screen.
 */
package com.renretia.core.screen;

import com.renretia.abs.core.mixin.rendering.gui.GuiGraphicsAccessor;
import com.renretia.core.CUI;
import com.renretia.core.widgets.HueSlider;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4588;

import org.joml.Matrix4f;

public class ColorScreenMore extends class_437 {
    private final class_437 parent;
    private static final class_2561 TITLE = class_2561.method_43470 ("CUI config");


    /**
     * Hue, saturation and value each lie in 0..1, as RGBtoHSB returns them. They are held here
     * because the config keeps only r, g and b, and RGBtoHSB gives hue 0 for any colour with zero
     * saturation.
     */
    private float h;
    private float s;
    private float v;

    private float a;
    private float desaturation;

    public ColorScreenMore(class_437 parent) {
        super(TITLE);
        this.parent = parent;

        // Channels are scaled to 0..255 and truncated, so 0.5 becomes 127. Pure red (1, 0, 0)
        // yields h 0, s 1, v 1.
        float[] hsv = Color.RGBtoHSB ((int)(CUI.cuiConfig.r * 255), (int)(CUI.cuiConfig.g * 255), (int)(CUI.cuiConfig.b * 255), null);
        this.h = hsv[0];
        this.s = hsv[1];
        this.v = hsv[2];

        this.a = CUI.cuiConfig.a;
        this.desaturation = CUI.cuiConfig.desaturation;
    }

    /**
     * Emits one flat quad in the given packed colour into the buffer that the accessor exposes,
     * for the render type from class_1921.method_51784.
     */
    public static void renderColoredRectangle(class_332 guiGraphics, int x, int y, int width, int height, int color) {

        // The current pose matrix transforms every vertex, so the quad follows any translation or
        // scale already on the stack.
        Matrix4f matrix4f = ((GuiGraphicsAccessor) guiGraphics).getPose().method_23760().method_23761();

        class_4588 consumer = ((GuiGraphicsAccessor) guiGraphics).getBufferSource().getBuffer(class_1921.method_51784());

        // The corners go top-left, bottom-left, bottom-right, top-right. All four carry the same
        // colour, so there is no gradient.
        consumer.method_22918(matrix4f, x, y, 0).method_39415(color).method_1344();
        consumer.method_22918(matrix4f, x, y + height, 0).method_39415(color).method_1344();
        consumer.method_22918(matrix4f, x + width, y + height, 0).method_39415(color).method_1344();
        consumer.method_22918(matrix4f, x + width, y, 0).method_39415(color).method_1344();
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Blending is on and depth writes are off only while the background and the superclass
        // draw. Both are restored before the preview square is drawn.
        RenderSystem.enableBlend();
        RenderSystem.depthMask(false);
        this.method_25420(guiGraphics);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        RenderSystem.disableBlend();
        RenderSystem.depthMask(true);

        int scale = 80;
        // The square is 80 wide and starts 100 from the right edge, leaving a 20 pixel margin. Its
        // top is height/2 - 40, which centres it vertically.
        int x = this.field_22789 - 100;
        int y = (this.field_22790 / 2) - (scale / 2);
        int borderColor = CUI.cuiConfig.getInvertedColor();

        // The outer square is filled with the inverted colour. The inner one, inset by 1 on each
        // side (78 by 78 for scale 80), covers it and leaves a one-pixel border.
        renderColoredRectangle(guiGraphics, x, y, scale, scale, borderColor);

        int color = CUI.cuiConfig.getRGB();

        renderColoredRectangle(guiGraphics, x + 1, y + 1, scale - 2, scale - 2, color);
    }

    @Override
    public void method_25420(class_332 guiGraphics) {
        // Fills the screen with a vertical gradient in the config's hue and saturation, at
        // brightness v/2.7 then v/5. The mask drops the alpha from getHSBColor, and the config
        // alpha goes in instead. For example, a = 1 gives 0xFF, and a = 0.5 gives 127 (0x7F).
        float[] hsv = Color.RGBtoHSB ((int)(CUI.cuiConfig.r * 255), (int)(CUI.cuiConfig.g * 255), (int)(CUI.cuiConfig.b * 255), null);
        guiGraphics.method_25296 (0, 0, this.field_22789, this.field_22790, 
                (((int)(CUI.cuiConfig.a * 255)) << 24) | ( Color.getHSBColor(hsv[0], hsv[1], hsv[2] / 2.7f).getRGB() & 0x00ffffff), 
                (((int)(CUI.cuiConfig.a * 255)) << 24) | ( Color.getHSBColor(hsv[0], hsv[1], hsv[2] / 5f).getRGB() & 0x00ffffff));
    }

    @Override
    public void method_25419() {
        // Saving comes before the switch to parent, so the parent sees the stored values.
        CUI.cuiConfig.saveConfig();
        this.field_22787.method_1507(parent);
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // This is a 200-wide column, centred horizontally. Rows sit 24 apart from y 40: the
        // sliders at 40, 64, 88, 112 and 136, reset at 160 and back at 184.
        int widthButton = 200;
        int heightButton = 20;
        int x = this.field_22789 / 2 - widthButton / 2;
        int y = 40;
        int gap = 4;

        // hsv sliders
        this.method_37063(new HueSlider(x, y, widthButton, heightButton, class_2561.method_43471 ("cui.hue"), this.h) {
            @Override
            protected void method_25346 () {
                // The label shows degrees. For example, value 0.5 shows 180.
                this.method_25355 (class_2561.method_43469 ("cui.hue1", String.format ("%d", (int)(this.value * 360.0))));
            }

            @Override
            protected void method_25344 () {
                // Only h changes here. updateRGB then rewrites r, g, b, a and desaturation
                // together from all five fields.
                h = (float)this.value;
                updateRGB ();
            }
        });

        y += heightButton + gap;
        this.method_37063(new class_357(x, y, widthButton, heightButton, class_2561.method_43471 ("cui.saturation"), this.s) {
            @Override
            protected void method_25346 () {
                this.method_25355 (class_2561.method_43469 ("cui.saturation1", String.format ("%.2f", this.field_22753)));
            }

            @Override
            protected void method_25344 () {
                s = (float)this.field_22753;
                updateRGB ();
            }
        });

        y += heightButton + gap;
        this.method_37063(new class_357(x, y, widthButton, heightButton, class_2561.method_43471 ("cui.value"), this.v) {
            @Override
            protected void method_25346 () {
                this.method_25355 (class_2561.method_43469 ("cui.value1", String.format ("%.2f", this.field_22753)));
            }

            @Override
            protected void method_25344 () {
                v = (float)this.field_22753;
                updateRGB ();
            }
        });

        y += heightButton + gap;
        this.method_37063(new class_357(x, y, widthButton, heightButton, class_2561.method_43471 ("cui.alpha"), this.a) {
            @Override
            protected void method_25346 () {
                this.method_25355 (class_2561.method_43469 ("cui.alpha1", String.format ("%.2f", this.field_22753)));
            }

            @Override
            protected void method_25344 () {
                a = (float)this.field_22753;
                updateRGB ();
            }
        });

        y += heightButton + gap;
        // The slider holds desaturation minus one, and the label and callback add the one back. A
        // stored 1.3 therefore sits at 0.3 and shows as 1.30.
        this.method_37063(new class_357(x, y, widthButton, heightButton, class_2561.method_43471 ("cui.textdesaturation"), this.desaturation - 1f) {
            @Override
            protected void method_25346 () {
                this.method_25355 (class_2561.method_43469 ("cui.textdesaturation1", String.format ("%.2f", this.field_22753 + 1.0)));
            }

            @Override
            protected void method_25344 () {
                desaturation = (float)(this.field_22753 + 1.0f);
                updateRGB ();
            }
        });

        // reset

        y += heightButton + gap;
        this.method_37063(class_4185.method_46430(class_2561.method_43471 ("cui.reset"), (button) -> reload()) 
            .method_46434 (x, y, widthButton, heightButton)
            .method_46431());

        // back button
        y += heightButton + gap;
        this.method_37063(class_4185.method_46430(class_2561.method_43471 ("cui.back"), (button) -> this.method_25419())
            .method_46434 (x, y, widthButton, heightButton)
            .method_46431());
    }

    public void reload () {
        // method_37067 runs first and method_25426 last, so the rebuilt sliders take the default
        // values assigned in between.
        this.method_37067();

        CUI.cuiConfig.defaultConfig ();
        CUI.cuiConfig.saveConfig ();
        // Set so the parent also runs method_1521 for the restored defaults when it closes.
        CUI.shouldReload = true;

        float[] hsv = CUI.cuiConfig.getHSV ();

        this.h = hsv[0];
        this.s = hsv[1];
        this.v = hsv[2];

        this.a = CUI.cuiConfig.a;
        this.desaturation = CUI.cuiConfig.desaturation;

        this.method_25426();
    }

    /**
     * HSBtoRGB packs 0xAARRGGBB, and each shift and mask takes one byte, divided by 255. For
     * example, h 0, s 1, v 1 gives 0xFFFF0000, so r is 1 and g and b are 0. The stored channels
     * are therefore rounded to 8-bit steps.
     */
    private void updateRGB () {
        CUI.shouldReload = true;

        int rgb = Color.HSBtoRGB (h, s, v);

        CUI.cuiConfig.r = ((rgb >> 16) & 0xFF) / 255.0f;
        CUI.cuiConfig.g = ((rgb >> 8) & 0xFF) / 255.0f;
        CUI.cuiConfig.b = (rgb & 0xFF) / 255.0f;
        CUI.cuiConfig.a = this.a;
        CUI.cuiConfig.desaturation = this.desaturation;

        // The Color object is rebuilt from the rounded floats and the alpha, so it always matches
        // r, g, b and a.
        CUI.cuiConfig.color = new Color (CUI.cuiConfig.r, CUI.cuiConfig.g, CUI.cuiConfig.b, CUI.cuiConfig.a);
    }
}
