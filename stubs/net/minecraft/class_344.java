// Stand-in for Minecraft's image button (ImageButtonMixin's target) (class_344): no member is needed here.
package net.minecraft;

public class class_344 {
}
