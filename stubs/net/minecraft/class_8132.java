// Stand-in for Minecraft's header and footer layout (class_8132): 33-pixel bands, one footer widget centred.
package net.minecraft;

public class class_8132 {
    private final class_437 screen;
    private class_339 footer;

    public class_8132(class_437 screen) {
        this.screen = screen;
    }

    public int method_48998() {
        return 33;
    }

    public int method_48994() {
        return 33;
    }

    /**
     * Only the last widget is kept, while Minecraft's footer keeps each one.
     */
    public <T extends class_339> T method_48996(T widget) {
        footer = widget;
        return widget;
    }

    public void method_48222() {
        footer.method_48229((screen.field_22789 - footer.method_25368()) / 2,
                screen.field_22790 - method_48994() + (method_48994() - footer.method_25364()) / 2);
    }
}
