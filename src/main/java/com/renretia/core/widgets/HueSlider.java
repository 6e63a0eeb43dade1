/*
 * Draws a horizontal slider whose track is a gradient around the hue circle and whose handle is
 * tinted with the hue currently in CUI.cuiConfig. The handle position comes from the widget's own
 * value field, a fraction from 0 to 1. Clicks and drags map the mouse x position to that fraction
 * through setValueFromMouse. Enter, space or keypad enter toggles canChangeValue, and while it is
 * set the arrow keys step the value. All changes pass through setValue, which clamps the value,
 * calls method_25344 only when the value changed, and calls method_25346 every time.
 */
package com.renretia.core.widgets;

import com.renretia.abs.core.data.Rectangle;
import com.renretia.abs.core.data.ResourceBridge;
import com.renretia.abs.core.rendering.gui.GuiRenderer;
import com.renretia.core.CUI;

import java.awt.Color;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_357;
import net.minecraft.class_5250;

@Environment(EnvType.CLIENT)
public abstract class HueSlider extends class_357 {
    private static final class_2960 SLIDER_SPRITE = ResourceBridge.spriteNamespace("cui", "widget/new/slider");
    private static final class_2960 HIGHLIGHTED_SPRITE = ResourceBridge.spriteNamespace("cui", "widget/new/slider_highlighted");
    private static final class_2960 SLIDER_HANDLE_SPRITE = ResourceBridge.spriteNamespace("cui", "widget/new/slider_handle");
    private static final class_2960 SLIDER_HANDLE_HIGHLIGHTED_SPRITE = ResourceBridge.spriteNamespace("cui", "widget/new/slider_handle_highlighted");
    protected static final int TEXT_MARGIN = 2;
    public static final int DEFAULT_HEIGHT = 20;
    protected static final int HANDLE_WIDTH = 8;
    /**
     * Half of HANDLE_WIDTH, so that a mouse x over the handle's centre maps to the handle's
     * position.
     */
    private static final int HANDLE_HALF_WIDTH = 4;
    /**
     * The slider position as a fraction; setValue keeps it within 0 to 1, but the constructor
     * stores whatever it is given.
     */
    protected double value;
    protected boolean canChangeValue;
    private boolean dragging;

    public HueSlider(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message, value);
        this.value = value;
    }

    private class_2960 getSprite() {
        return this.method_37303() && this.method_25370() && !this.canChangeValue ? HIGHLIGHTED_SPRITE : SLIDER_SPRITE;
    }

    /**
     * The highlighted handle is chosen when method_37303 is true and either field_22762 is set or
     * keyboard editing is on, so the handle stays lit while the arrow keys are active.
     */
    private class_2960 getHandleSprite() {
        return this.method_37303() && (this.field_22762 || this.canChangeValue) ? SLIDER_HANDLE_HIGHLIGHTED_SPRITE : SLIDER_HANDLE_SPRITE;
    }

    protected class_5250 method_25360() {
        return class_2561.method_43469("gui.narrate.slider", this.method_25369());
    }

    /**
     * Seven colour stops that make six gradient segments; the first and last entries are equal so
     * the strip ends on the colour it starts with.
     */
    static List<Integer> hues = List.of(
            0xFFFF0000,
            0xFFFFFF00,
            0xFF00FF00,
            0xFF00FFFF,
            0xFF0000FF,
            0xFFFF00FF,
            0xFFFF0000
    );

    /**
     * The height parameter is passed straight through as the bottom edge of each segment, so
     * callers pass an absolute y, as method_48579 does. stepWidth uses integer division: with a
     * width of 100 each of the six segments is 16 wide, and the last 4 pixels are not drawn.
     */
    public static void renderHueRectangle(class_332 guiGraphics, int x, int y, int width, int height) {
        int size = hues.size() - 1;
        int stepWidth = width / size;

        for (int i = 0; i < size; i++) {
            // Each segment gets colours i, i, i+1, i+1, so adjacent segments share their edge
            // colour and the gradient is continuous.
            GuiRenderer.renderColoredRectangle(guiGraphics, x + stepWidth * i, y, x + stepWidth * (i + 1), height, hues.get(i), hues.get(i), hues.get(i + 1), hues.get(i + 1), 1);
        }
    }

    /**
     * Draws in three layers: a fill of the whole bounds in the inverted config colour that shows
     * as a border, the gradient inset by one pixel, and then the handle. The handle's left edge is
     * x + value * (width - 8), so with a width of 108 and a value of 0.5 it sits 50 pixels in.
     */
    public void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Apply the hue slider background
        float[] hsv = CUI.cuiConfig.getHSV();
        // Only the hue is kept, with saturation and brightness forced to 1, so the handle shows
        // the pure hue whatever the config's other two components are.
        int color = Color.getHSBColor(hsv[0], 1f, 1f).getRGB();

        guiGraphics.method_25294(this.method_46426(), this.method_46427(), this.method_46426() + this.method_25368(), this.method_46427() + this.method_25364(), CUI.cuiConfig.getInvertedColor());
        // Colored rectangle
        renderHueRectangle(guiGraphics, this.method_46426() + 1, this.method_46427() + 1, this.method_25368() - 1, this.method_25364() + this.method_46427() - 1);

        // Handle
        GuiRenderer.blitSprite(guiGraphics, "GUI_TEXTURED", getHandleSprite(), new Rectangle(this.method_46426() + (int) (this.value * (this.field_22758 - HANDLE_WIDTH)), this.method_46427(), HANDLE_WIDTH, this.method_25364()), color);
    }

    /**
     * Maps the mouse to (mouseX - (x + 4)) / (width - 8). With x = 10 and width = 108, mouseX 14
     * gives 0 and mouseX 114 gives 1. Points outside that range are clamped by setValue.
     */
    private void setValueFromMouse(double mouseX) {
        this.setValue((mouseX - (this.method_46426() + HANDLE_HALF_WIDTH)) / (this.field_22758 - HANDLE_WIDTH));
    }

    /**
     * The value is passed through class_3532.method_15350 with bounds 0.0 and 1.0.
     */
    private void setValue(double value) {
        double oldValue = this.value;
        this.value = class_3532.method_15350(value, 0.0, 1.0);
        if (oldValue != this.value) {
            this.method_25344();
        }

        this.method_25346();
    }

    public void method_25348(double mouseX, double mouseY) {
        this.setValueFromMouse(mouseX);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Enter, space or keypad enter switches keyboard editing; the arrow keys then move this
        // class's own value, which the handle and the hue are read from.
        if (keyCode == 257 || keyCode == 32 || keyCode == 335) {
            this.canChangeValue = !this.canChangeValue;
            return true;
        }
        if (this.canChangeValue && (keyCode == 263 || keyCode == 262)) {
            // One key press moves the value by 1 / (width - 8), the value of one pixel of handle
            // travel. With a width of 108 that is 0.01. Key 263 gives the negative step.
            this.setValue(this.value + (keyCode == 263 ? -1.0 : 1.0) / (this.field_22758 - HANDLE_WIDTH));
            return true;
        }
        return false;
    }

    @Override
    public void method_25365(boolean focused) {
        super.method_25365(focused);
        // Losing focus leaves keyboard editing mode, so the arrow keys stop changing the value
        // until it is toggled on again.
        if (!focused) {
            this.canChangeValue = false;
        }
    }

    @Override
    protected void method_25349(double mouseX, double mouseY, double dragX, double dragY) {
        // The value is updated from the pointer before the superclass drag handling runs.
        this.setValueFromMouse(mouseX);
        super.method_25349(mouseX, mouseY, dragX, dragY);
    }

    public void method_25357(double mouseX, double mouseY) {
        super.method_25354(class_310.method_1551().method_1483());
    }
}
