// Stand-in for Minecraft's file texture (SimpleTextureMixin's target) (class_1049): no member is needed here.
package net.minecraft;

public class class_1049 {
}
