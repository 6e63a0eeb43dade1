/*
 * Replaces the gradient that class_418's render method draws with a full-screen gradient whose
 * hue, saturation, brightness and alpha come from the shared CUI config. Every gradient call
 * inside that method is redirected here.
 */
package com.renretia.mixin.screen;

import com.renretia.core.CUI;

import java.awt.Color;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_418;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_418.class)
public class DeathScreenMixin extends class_437 {

    protected DeathScreenMixin(class_2561 title) {
        super(title);
    }

    /**
     * The six original coordinates and colors are ignored; the gradient always spans from the
     * origin to this screen's width and height.
     */
    @Redirect(method = "method_25394(Lnet/minecraft/class_332;IIF)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_25296(IIIIII)V"))
    private void render(class_332 instance, int x1, int y1, int x2, int y2, int colorFrom, int colorTo){
        // Alpha a is scaled to 0–255 and placed in the top byte (a = 0.5 gives 127). The top color
        // uses brightness divided by 2.7 and the bottom brightness divided by 5, so the gradient
        // darkens downward.
        float[] hsv = CUI.cuiConfig.getHSV();
        //前景
        instance.method_25296(0 , 0, this.field_22789, this.field_22790,
                (int) (CUI.cuiConfig.a * 255.0f) << 24 | (Color
                        .getHSBColor(hsv[0], hsv[1], hsv[2] / 2.7f).getRGB() & 0xFFFFFF),
                (int) (CUI.cuiConfig.a * 255.0f) << 24 | (Color
                        .getHSBColor(hsv[0], hsv[1], hsv[2] / 5.0f).getRGB() & 0xFFFFFF)
        );
    }
}
