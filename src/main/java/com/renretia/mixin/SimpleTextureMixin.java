/*
 * Injects at the head of class_1049's method_22810, so the incoming class_1011 image is handed to
 * ImageProcessing.process along with this texture's field_5224 before the original method body
 * uses it.
 */
package com.renretia.mixin;

import com.renretia.core.CUI;
import com.renretia.core.ImageProcessing;

import net.minecraft.class_1011;
import net.minecraft.class_1049;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1049.class)
public abstract class SimpleTextureMixin {

    @Final
    @Shadow
    protected class_2960 field_5224;

    @Inject(method = "method_22810(Lnet/minecraft/class_1011;ZZ)V", at = @At("HEAD"))
    private void cui$processOld(class_1011 image, boolean blur, boolean clamp, CallbackInfo ci) {
        // The enableMod flag is read on every call, so turning it off stops processing without
        // removing the injection.
        if (CUI.cuiConfig.getBoolean("enableMod")) ImageProcessing.process(image, field_5224);
    }
}
