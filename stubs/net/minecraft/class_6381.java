// Stand-in for Minecraft's narration element type (class_6381): title and usage.
package net.minecraft;

public enum class_6381 {
    field_33788,
    field_33791
}
