/*
 * Hooks class_442: each render first paints a backdrop from the CUI config colour, and init adds
 * an icon button beside the first positioned SpriteIconButton when the config enables it.
 */
package com.renretia.mixin.client.post1_21_6.misc;

import com.renretia.core.CUI;
import com.renretia.core.screen.ColorScreenNew;

import java.awt.Color;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_8662;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_442.class)
public abstract class TitleScreenMixin extends class_437 {

    protected TitleScreenMixin(class_2561 title) {
        super(title);
    }

    // Draws a darkened gradient of the configured colour behind the title screen
    @Inject(at= @At("HEAD") , method = "render")
    private void render(class_332 guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {

        // Config components are read as 0 to 1 fractions; scaling by 255 and truncating turns 0.5
        // into 127.
        float[] hsv = Color.RGBtoHSB((int)((CUI.cuiConfig.r) * 255), (int)((CUI.cuiConfig.g) * 255), (int)((CUI.cuiConfig.b) * 255), null);
        // Both colours keep hue and saturation with brightness divided by 5 and 2.7, so full
        // brightness gives 0.2 and about 0.37; the mask drops getRGB's alpha so the config alpha
        // shifted into the top byte replaces it.
        guiGraphics.method_25296(0, 0, this.field_22789, this.field_22790, (((int)((CUI.cuiConfig.a) * 255)) << 24) | (Color.getHSBColor(hsv[0], hsv[1], hsv[2]/5).getRGB() & 0x00ffffff), (((int)((CUI.cuiConfig.a) * 255)) << 24) | (Color.getHSBColor(hsv[0], hsv[1], hsv[2]/2.7F).getRGB() & 0x00ffffff));
    }

    @Unique
    private static class_8662 cui$createButton(int width, class_4185.class_4241 onPress, boolean iconOnly) {
        return class_8662.method_52723(class_2561.method_43471("options.cui"), onPress, iconOnly).method_52725(width).method_52727(class_2960.method_60656("cui_button"), 16, 16).method_52724();
    }

    @Redirect(method = "init", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/components/SpriteIconButton;setPosition(II)V", ordinal = 0))
    private void init(class_8662 instance, int x, int y) {
        // Repeats the redirected call; without it the first button would never be moved to x, y.
        instance.method_48229(x, y);
        if (CUI.cuiConfig.getBoolean("enableButton")) {
            class_8662 spriteIconButton = this.method_37063(cui$createButton(20, button -> this.field_22787.method_1507(new ColorScreenNew(this)), true));
            // Sits at field_22789 / 2 + 128 on the same row; with 854 that is x = 555.
            spriteIconButton.method_48229(this.field_22789 / 2 + 124 + 4, y);
        }
    }
}
