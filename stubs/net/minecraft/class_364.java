// Stand-in for Minecraft's input listener (class_364): the input a screen forwards to its children.
package net.minecraft;

public interface class_364 {
    default boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean method_25403(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return false;
    }

    default boolean method_25406(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean method_25401(double mouseX, double mouseY, double amount) {
        return false;
    }

    default boolean method_25400(char character, int modifiers) {
        return false;
    }

    default boolean method_25404(int key, int scanCode, int modifiers) {
        return false;
    }

    default boolean method_25405(double mouseX, double mouseY) {
        return false;
    }

    default void method_25365(boolean focused) {
    }
}
