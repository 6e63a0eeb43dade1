/*
 * Rewrites the int returned by class_327's method_27515. Colours whose red, green and blue
 * channels differ by at most 4 count as gray and are replaced through the config's getTextColor.
 * All other colours pass through unchanged.
 */
package com.renretia.mixin;

import com.renretia.core.CUI;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.class_327;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_327.class)
abstract class TextMixin {

    @ModifyReturnValue(method = "method_27515(I)I", at = @At("RETURN"))
    private static int getTextColor(int textColor) {
        int a = (textColor >> 24 & 0xFF);
        int r = textColor >> 16 & 0xFF;
        int g = textColor >> 8 & 0xFF;
        int b = textColor & 0xFF;

        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));

        // 0xFF808084 has a spread of 4 and is replaced; 0xFF808085 has a spread of 5 and is kept.
        if (max - min <= 4) { // Check grayscale
            return CUI.cuiConfig.getTextColor(textColor, a);
        } else {
            return textColor;
        }
    }
}
