package com.renretia.core.widgets;

import com.renretia.abs.core.data.Rectangle;
import com.renretia.abs.core.data.ResourceBridge;
import com.renretia.abs.core.rendering.gui.GuiRenderer;
import com.renretia.core.CUI;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1144;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_5250;
import net.minecraft.class_6381;
import net.minecraft.class_6382;
import net.minecraft.class_8015;

@Environment(EnvType.CLIENT)
public abstract class Palette extends class_339 {
    protected boolean canChangeValue;
    private boolean dragging;
    /**
     * A fraction of field_22758 that places the marker horizontally; cY does the same with
     * field_22759. Only setX and setY clamp these fields.
     */
    protected double cX;
    protected double cY;

    public Palette(int x, int y, int width, int height, class_2561 message, double colorX, double colorY) {
        super(x, y, width, height, message);
        this.cX = colorX;
        this.cY = colorY;
    }

    protected class_5250 method_25360() {
        return class_2561.method_43469("gui.narrate.slider", this.method_25369());
    }

    /**
     * The title is always added. A usage hint is added only when field_22763 is set, and which
     * hint is used depends on focus and on whether keyboard editing is enabled.
     */
    public void method_47399(class_6382 narrationElementOutput) {
        narrationElementOutput.method_37034(class_6381.field_33788, this.method_25360());
        if (this.field_22763) {
            if (this.method_25370()) {
                if (this.canChangeValue) {
                    narrationElementOutput.method_37034(class_6381.field_33791, class_2561.method_43471("narration.slider.usage.focused"));
                } else {
                    narrationElementOutput.method_37034(class_6381.field_33791, class_2561.method_43471("narration.slider.usage.focused.keyboard_cannot_change_value"));
                }
            } else {
                narrationElementOutput.method_37034(class_6381.field_33791, class_2561.method_43471("narration.slider.usage.hovered"));
            }
        }
    }

    /**
     * Three rectangles are layered in this order. The first is a full-size fill in the inverted
     * colour that forms the one-pixel border. The second is an inset gradient between white and
     * the pure configured hue. The third is an inset gradient between getRGBA(0.0F) and opaque
     * black, drawn on top of the second, so it must stay last.
     */
    public static void renderColorPalette(class_332 guiGraphics, int x, int y, int width, int height) {
        int borderColor = CUI.cuiConfig.getInvertedColor();
        GuiRenderer.renderColoredRectangle(guiGraphics, x, y, x + width, y + height, borderColor, borderColor, borderColor, borderColor, 1);

        float[] hsv = CUI.cuiConfig.getHSV();
        int color = Color.getHSBColor(hsv[0], 1f, 1f).getRGB();

        GuiRenderer.renderColoredRectangle(guiGraphics, x + 1, y + 1, x + width - 1, y + height - 1, 0xFFFFFFFF, 0xFFFFFFFF, color, color, 2);
        GuiRenderer.renderColoredRectangle(guiGraphics, x + 1, y + 1, x + width - 1, y + height - 1, CUI.cuiConfig.getRGBA(0.0F), 0xFF000000, 0xFF000000, CUI.cuiConfig.getRGBA(0.0F), 3);
    }

    public void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Render the palette
        renderColorPalette(guiGraphics, this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364());

        // The marker is centred on the point by subtracting size / 2. With a width of 100 and cX =
        // 0.5, its left edge is at x + 46.
        int size = 8;

        // Color picker
        GuiRenderer.blitSprite(guiGraphics, "GUI_TEXTURED", ResourceBridge.spriteNamespace("cui", "hud/color_picker"), new Rectangle(this.method_46426() + (int) (field_22758 * cX) - size / 2 + 1, this.method_46427() + (int) (field_22759 * cY) - size / 2 + 1, size, size), CUI.cuiConfig.getInvertedColor());
        // The copy drawn just before this one is offset by one pixel right and down and drawn in
        // the inverted colour, so it shows as an outline behind this marker, which is drawn in the
        // config's RGB.
        GuiRenderer.blitSprite(guiGraphics, "GUI_TEXTURED", ResourceBridge.spriteNamespace("cui", "hud/color_picker"), new Rectangle(this.method_46426() + (int) (field_22758 * cX) - size / 2, this.method_46427() + (int) (field_22759 * cY) - size / 2, size, size), CUI.cuiConfig.getRGB());
    }

    @Override
    public void method_25365(boolean focused) {
        super.method_25365(focused);
        if (!focused) {
            this.canChangeValue = false;
        } else {
            class_8015 inputType = class_310.method_1551().method_48186();
            // Gaining focus turns keyboard editing on only for these two input types. For any
            // other type the flag keeps its previous value.
            if (inputType == class_8015.field_41778 || inputType == class_8015.field_41780) {
                this.canChangeValue = true;
            }
        }

    }

    public void method_25348(double mouseX, double mouseY) {
        this.setValueFromMouse(mouseX, mouseY);
    }

    /**
     * Unlike the hue slider there is no half-width offset, so the marker centre follows the
     * pointer. With x = 20 and a width of 100, mouseX 70 gives 0.5.
     */
    private void setValueFromMouse(double mouseX, double mouseY) {
        this.setX((mouseX - this.method_46426()) / this.field_22758);
        this.setY((mouseY - this.method_46427()) / this.field_22759);
    }

    @Override
    protected void method_25349(double mouseX, double mouseY, double dragX, double dragY) {
        this.setValueFromMouse(mouseX, mouseY);
        super.method_25349(mouseX, mouseY, dragX, dragY);
    }

    public void method_25357(double mouseX, double mouseY) {
        super.method_25354(class_310.method_1551().method_1483());
    }

    /**
     * Returns min below the range and max above it. A NaN fails both comparisons and is returned
     * unchanged.
     */
    protected static double clamp(double value, double min, double max) {
        if (value < min) {
            return min;
        } else {
            return value > max ? max : value;
        }
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();

    /**
     * Clamping to 0.001 to 0.999 keeps the marker just inside the edges. applyValue runs only on a
     * real change, so repeated drag events at the same point do not reapply it.
     */
    protected void setX(double value) {
        double oldValue = this.cX;
        this.cX = clamp(value, 0.001, 0.999);
        if (oldValue != this.cX) {
            this.applyValue();
        }
    }

    protected void setY(double value) {
        double oldValue = this.cY;
        this.cY = clamp(value, 0.001, 0.999);
        if (oldValue != this.cY) {
            this.applyValue();
        }
    }

    /**
     * This override is empty, so calls through this object do nothing. method_25357 reaches the
     * superclass's version explicitly through super.
     */
    @Override
    public void method_25354(class_1144 handler) {
    }
}
