// Stand-in for Minecraft's render state switches: there is no renderer here, so each does nothing.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void depthMask(boolean mask) {
    }
}
