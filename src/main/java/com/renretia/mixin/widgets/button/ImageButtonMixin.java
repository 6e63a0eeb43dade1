/*
 * Applies a Mixin to class_344 with an empty body, so it adds or changes nothing.
 */
package com.renretia.mixin.widgets.button;

import net.minecraft.class_344;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_344.class)
public class ImageButtonMixin {

}
