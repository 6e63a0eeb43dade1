// Stand-in for Minecraft's slider (class_357): a click or drag sets the value from the mouse x.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    public void method_25348(double mouseX, double mouseY) {
        setValueFromMouse(mouseX);
    }

    @Override
    protected void method_25349(double mouseX, double mouseY, double dragX, double dragY) {
        setValueFromMouse(mouseX);
    }

    /** The 8-pixel handle is centred on the mouse. */
    private void setValueFromMouse(double mouseX) {
        double oldValue = field_22753;
        field_22753 = class_3532.method_15350((mouseX - (method_46426() + 4)) / (field_22758 - 8), 0.0, 1.0);
        if (oldValue != field_22753) method_25344();
        method_25346();
    }
}
