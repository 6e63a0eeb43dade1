package com.renretia.abs.core.mixin.rendering.gui;

import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Reaches the pose and buffer source of the draw context, for quads with a colour per corner.
 */
@Mixin(class_332.class)
public interface GuiGraphicsAccessor {
    /**
     * Both strings must name fields of class_332 exactly, or Mixin cannot apply the accessor.
     */
    @Accessor("field_44657")
    class_4587 getPose();

    @Accessor("field_44658")
    class_4597 getBufferSource();
}
