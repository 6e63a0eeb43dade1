// Stand-in for Minecraft's title screen (TitleScreenMixin's and TitleMixin's target) (class_442): no member is needed here.
package net.minecraft;

public class class_442 {
}
