// Stand-in for Minecraft's input type (class_8015): the two keyboard ones this mod names, and the mouse.
package net.minecraft;

public enum class_8015 {
    field_41778,
    field_41779,
    field_41780
}
