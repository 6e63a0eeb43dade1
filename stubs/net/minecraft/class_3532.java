// Stand-in for Minecraft's maths helpers (class_3532): only what this mod calls.
package net.minecraft;

public final class class_3532 {
    public static double method_15350(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }
}
