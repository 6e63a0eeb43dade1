// Stand-in for Minecraft's widget (class_339): position, message, focus, and clicks and drags inside it.
package net.minecraft;

public class class_339 implements class_364 {
    private int x;
    private int y;
    protected int field_22758;
    protected int field_22759;
    protected boolean field_22762;
    public boolean field_22763 = true;
    private boolean focused;
    private class_2561 message;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_25368() {
        return field_22758;
    }

    public int method_25364() {
        return field_22759;
    }

    public void method_48229(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_2561 method_25369() {
        return message;
    }

    public boolean method_25370() {
        return focused;
    }

    @Override
    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    public boolean method_37303() {
        return field_22763;
    }

    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.field_22762 = method_25405(mouseX, mouseY);
        this.method_48579(guiGraphics, mouseX, mouseY, partialTick);
    }

    protected void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        // Only active is checked; the game also needs the widget to be visible.
        return field_22763 && mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button != 0 || !method_25405(mouseX, mouseY)) return false;
        this.method_25354(class_310.method_1551().method_1483());
        this.method_25348(mouseX, mouseY);
        return true;
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // Any button reaches the drag and release here; the game passes only valid click buttons
        // and returns false for others.
        this.method_25349(mouseX, mouseY, dragX, dragY);
        return true;
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        this.method_25357(mouseX, mouseY);
        return true;
    }

    /**
     * Empty here; the game plays the click sound.
     */
    public void method_25354(class_1144 soundManager) {
    }

    public void method_25348(double mouseX, double mouseY) {
    }

    protected void method_25349(double mouseX, double mouseY, double dragX, double dragY) {
    }

    public void method_25357(double mouseX, double mouseY) {
    }
}
