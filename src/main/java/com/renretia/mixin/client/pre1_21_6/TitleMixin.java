/*
 * Declares an empty mixin on class_442 that adds no injections or members.
 */
package com.renretia.mixin.client.pre1_21_6;

import net.minecraft.class_442;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_442.class)
public class TitleMixin {
}
