/*
 * Builds the main colour editor: a saturation/brightness palette, a hue slider and a hex text box,
 * all editing the shared CUI.cuiConfig. Palette and slider callbacks write the h, s and v fields
 * and call updateRGB, then put the new hex into the text box. Hex text goes the other way through
 * updateRGBWithHex, which also recomputes h, s and v. Each init rereads the config, so changes
 * made on ColorScreenMore or after reset show up. Every edit sets CUI.shouldReload, and
 * method_25419 acts on it once, then clears it.
 */
package com.renretia.core.screen;

import com.renretia.abs.core.mixin.rendering.gui.GuiGraphicsAccessor;
import com.renretia.core.CUI;
import com.renretia.core.widgets.HueSlider;
import com.renretia.core.widgets.Palette;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4588;

import org.joml.Matrix4f;

public class ColorScreenNew extends class_437 {
    private final class_437 parent;
    private static final class_2561 TITLE = class_2561.method_43470 ("CUI config");


    private float h;
    private float s;
    private float v;

    private float a;

    /**
     * Assigned 0.5 in the constructor but not read by any method shown here.
     */
    private double x;
    private double y;

    private float desaturation;

    private class_342 colorEdit;

    public ColorScreenNew(class_437 parent) {
        super(TITLE);
        this.parent = parent;

        float[] hsv = Color.RGBtoHSB ((int)(CUI.cuiConfig.r * 255), (int)(CUI.cuiConfig.g * 255), (int)(CUI.cuiConfig.b * 255), null);
        this.h = hsv[0];
        this.s = hsv[1];
        this.v = hsv[2];

        this.a = CUI.cuiConfig.a;
        this.desaturation = CUI.cuiConfig.desaturation;

        this.x = 0.5;
        this.y = 0.5;
    }

    public static void renderColoredRectangle(class_332 guiGraphics, int x, int y, int width, int height, int color) {

        Matrix4f matrix4f = ((GuiGraphicsAccessor) guiGraphics).getPose().method_23760().method_23761();

        class_4588 consumer = ((GuiGraphicsAccessor) guiGraphics).getBufferSource().getBuffer(class_1921.method_51784());

        consumer.method_22918(matrix4f, x, y, 0).method_39415(color).method_1344();
        consumer.method_22918(matrix4f, x, y + height, 0).method_39415(color).method_1344();
        consumer.method_22918(matrix4f, x + width, y + height, 0).method_39415(color).method_1344();
        consumer.method_22918(matrix4f, x + width, y, 0).method_39415(color).method_1344();
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        RenderSystem.enableBlend();
        RenderSystem.depthMask(false);
        this.method_25420(guiGraphics);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        RenderSystem.disableBlend();
        RenderSystem.depthMask(true);

        int mainWidth = 200;
        int mainHeight = 20;
        int gap = 4;

        // This mirrors the init layout plus one gap. The square starts at the same x as the hex
        // box and button column, beside the palette. It spans 4*20+3*4 = 92, the palette's height.
        int x = (this.field_22789 - mainWidth) / 2 + gap;
        int y = 40;

        int scale = 4 * mainHeight + 3 * gap;

        int borderColor = CUI.cuiConfig.getInvertedColor();

        renderColoredRectangle(guiGraphics, x + mainWidth, y, scale, scale, borderColor);

        int color = CUI.cuiConfig.getRGB();

        renderColoredRectangle(guiGraphics, x + mainWidth + 1, y + 1, scale - 2, scale - 2, color);
    }

    @Override
    public void method_25420(class_332 guiGraphics) {
        float[] hsv = Color.RGBtoHSB ((int)(CUI.cuiConfig.r * 255), (int)(CUI.cuiConfig.g * 255), (int)(CUI.cuiConfig.b * 255), null);
        guiGraphics.method_25296 (0, 0, this.field_22789, this.field_22790, 
                (((int)(CUI.cuiConfig.a * 255)) << 24) | ( Color.getHSBColor(hsv[0], hsv[1], hsv[2] / 2.7f).getRGB() & 0x00ffffff), 
                (((int)(CUI.cuiConfig.a * 255)) << 24) | ( Color.getHSBColor(hsv[0], hsv[1], hsv[2] / 5f).getRGB() & 0x00ffffff));
    }

    @Override
    public void method_25419() {
        CUI.cuiConfig.saveConfig();
        this.field_22787.method_1507(parent);
        // The flag may have been set here, on ColorScreenMore or by reset, so one method_1521 call
        // covers every edit made since it was last cleared. Clearing it prevents a second call on
        // the next close.
        if (CUI.shouldReload) {
            class_310.method_1551().method_1521();
            CUI.shouldReload = false;
        }
    }

    /**
     * Returns min below min and max above max. For example, clamps(1.2, 0.001, 0.999) gives 0.999.
     */
    public static float clamps (float value, float min, float max) {
        return value < min ? min : ( value > max ? max : value);
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Read again on each init, as ColorScreenMore may have changed the config meanwhile.
        float[] hsv = CUI.cuiConfig.getHSV ();
        this.h = hsv[0];
        this.s = hsv[1];
        this.v = hsv[2];
        this.a = CUI.cuiConfig.a;
        this.desaturation = CUI.cuiConfig.desaturation;

        int mainWidth = 200;
        int mainHeight = 20;
        int x = (this.field_22789 - mainWidth) / 2;
        int y = 40;
        int gap = 4;

        // palette for saturation and brightness
        this.method_37063(new Palette(x, y, mainWidth, 4 * mainHeight + 3 * gap, class_2561.method_43471 ("cui.hue"), this.s, 1f - this.v) {
            @Override
            protected void updateMessage () {
                this.method_25355 (class_2561.method_43469 ("cui.hue1", String.format ("%.2f %.2f", this.cX, this.cY)));
            }

            @Override
            protected void applyValue () {
                // At zero saturation or brightness, RGBtoHSB loses the hue when the colour is read
                // back. Keeping both strictly inside 0..1 avoids that at the palette's edges.
                s = clamps ((float)this.cX, 0.001f, 0.999f);
                v = clamps ((float)(1.0 - this.cY), 0.001f, 0.999f);
                updateRGB ();
                // Runs after updateRGB, so the hex shown is the colour just stored.
                colorEdit.method_1852 (CUI.cuiConfig.colorToHex ());
            }
        });

        // The palette is 92 tall; adding 96 (4*(20+4)) places the hue slider one gap below it.
        y += 4 * (mainHeight + gap);
        this.method_37063(new HueSlider(x, y, mainWidth, mainHeight, class_2561.method_43471 ("cui.hue"), this.h) {
            @Override
            protected void method_25346 () {
                this.method_25355 (class_2561.method_43469 ("cui.hue1", String.format ("%d", (int)(this.value * 360.0))));
            }

            @Override
            protected void method_25344 () {
                h = (float)this.value;
                updateRGB ();
                colorEdit.method_1852 (CUI.cuiConfig.colorToHex ());
            }
        });

        this.colorEdit = new class_342(this.field_22793, x + mainWidth + gap, y, 4 * mainHeight + 3 * gap, mainHeight, class_2561.method_43473());
        this.colorEdit.method_1880(128);
        this.colorEdit.method_1852(CUI.cuiConfig.colorToHex());
        // Typed text reaches updateRGBWithHex only while colorEdit.method_25370() returns true.
        this.colorEdit.method_1863(string -> {
            if (this.colorEdit.method_25370()) {
                updateRGBWithHex (string);
            }
        });
        this.method_37063(this.colorEdit);

        y += mainHeight + gap;
        this.method_37063(class_4185.method_46430(class_2561.method_43471 ("cui.reset"), (button) -> reload())
            .method_46434 (x, y, mainWidth, mainHeight)
            .method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43471 ("cui.settings"), (button) -> {class_310.method_1551().method_1507(new ColorScreenSettings(this));})
            .method_46434 (x + mainWidth + gap, y, 4 * mainHeight + 3 * gap, mainHeight)
            .method_46431());

        y += mainHeight + gap;
        this.method_37063(class_4185.method_46430(class_2561.method_43471 ("cui.done"), (button) -> this.method_25419())
            .method_46434 (x, y, mainWidth, mainHeight)
            .method_46431());

        // "More" and "Filter" share the 92-wide column at 46 pixels each, so the second starts 46
        // further right.
        this.method_37063(class_4185.method_46430(class_2561.method_43471 ("cui.more"), (button) -> {class_310.method_1551().method_1507(new ColorScreenMore(this));})
            .method_46434 (x + mainWidth + gap, y, (4 * mainHeight + 3 * gap) / 2, mainHeight)
            .method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43471 ("cui.filter"), (button) -> {class_310.method_1551().method_1507(new ColorScreenListToggle(this));})
            .method_46434 (x + mainWidth + gap + (4 * mainHeight + 3 * gap) / 2, y, (4 * mainHeight + 3 * gap) / 2, mainHeight)
            .method_46431());

    }

    public void reload () {
        this.method_37067();

        CUI.cuiConfig.defaultConfig ();
        CUI.cuiConfig.saveConfig ();
        CUI.shouldReload = true;

        float[] hsv = CUI.cuiConfig.getHSV ();

        this.h = hsv[0];
        this.s = hsv[1];
        this.v = hsv[2];

        this.a = CUI.cuiConfig.a;
        this.desaturation = CUI.cuiConfig.desaturation;

        this.method_25426();
    }

    private void updateRGB () {
        CUI.shouldReload = true;

        int rgb = Color.HSBtoRGB (h, s, v);

        CUI.cuiConfig.r = ((rgb >> 16) & 0xFF) / 255.0f;
        CUI.cuiConfig.g = ((rgb >> 8) & 0xFF) / 255.0f;
        CUI.cuiConfig.b = (rgb & 0xFF) / 255.0f;
        CUI.cuiConfig.a = this.a;
        CUI.cuiConfig.desaturation = this.desaturation;

        CUI.cuiConfig.color = new Color (CUI.cuiConfig.r, CUI.cuiConfig.g, CUI.cuiConfig.b, CUI.cuiConfig.a);
    }

    private void updateRGBWithHex (String hex) {
        CUI.shouldReload = true;

        // Only the low 24 bits of the result are read as red, green and blue. Alpha comes from
        // this.a, not the text.
        int rgb = CUI.cuiConfig.hexToColor(hex);

        CUI.cuiConfig.r = ((rgb >> 16) & 0xFF) / 255.0f;
        CUI.cuiConfig.g = ((rgb >> 8) & 0xFF) / 255.0f;
        CUI.cuiConfig.b = (rgb & 0xFF) / 255.0f;
        CUI.cuiConfig.a = this.a;
        CUI.cuiConfig.desaturation = this.desaturation;

        CUI.cuiConfig.color = new Color (CUI.cuiConfig.r, CUI.cuiConfig.g, CUI.cuiConfig.b, CUI.cuiConfig.a);

        // The palette and hue slider build on these, so they take the typed colour.
        float[] hsv = CUI.cuiConfig.getHSV ();
        this.h = hsv[0];
        this.s = hsv[1];
        this.v = hsv[2];
    }
}
