// Stand-in for Minecraft's sound manager (class_1144): no member is needed here.
package net.minecraft;

public class class_1144 {
}
