// Stand-in for Minecraft's death screen (DeathScreenMixin's target) (class_418): no member is needed here.
package net.minecraft;

public class class_418 {
}
