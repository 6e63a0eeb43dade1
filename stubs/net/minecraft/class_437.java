// Stand-in for Minecraft's screen (class_437): its widgets, and input handed on as the game does.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_437 {
    public int field_22789;
    public int field_22790;
    protected class_310 field_22787;
    protected class_327 field_22793;
    private final class_2561 title;
    private final List<class_364> children = new ArrayList<>();
    private final List<class_339> renderables = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public class_2561 method_25440() {
        return title;
    }

    public List<class_364> method_25396() {
        return children;
    }

    /** Shown by the client at its window size: the widgets are built anew. */
    public void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        this.method_37067();
        this.method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        for (class_339 renderable : List.copyOf(renderables))
            renderable.method_25394(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Empty here; the game draws the screen's backdrop.
     */
    public void method_25420(class_332 guiGraphics) {
    }

    public void method_25419() {
        this.field_22787.method_1507(null);
    }

    protected <T extends class_339> T method_37063(T widget) {
        renderables.add(widget);
        children.add(widget);
        return widget;
    }

    protected <T extends class_364> T method_25429(T widget) {
        children.add(widget);
        return widget;
    }

    protected void method_37067() {
        renderables.clear();
        children.clear();
        focused = null;
    }

    public Optional<class_364> method_19355(double mouseX, double mouseY) {
        return children.stream().filter(child -> child.method_25405(mouseX, mouseY)).findFirst();
    }

    /** The first child that takes the click gets the focus. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : List.copyOf(children)) {
            if (child.method_25402(mouseX, mouseY, button)) {
                if (focused != null) focused.method_25365(false);
                focused = child;
                child.method_25365(true);
                return true;
            }
        }
        return false;
    }

    public boolean method_25403(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // Any button's drag goes to the focused child; the game passes on only a left-button drag
        // begun by a click.
        return focused != null && focused.method_25403(mouseX, mouseY, button, dragX, dragY);
    }

    public boolean method_25406(double mouseX, double mouseY, int button) {
        return focused != null && focused.method_25406(mouseX, mouseY, button);
    }

    public boolean method_25401(double mouseX, double mouseY, double amount) {
        return method_19355(mouseX, mouseY).filter(child -> child.method_25401(mouseX, mouseY, amount)).isPresent();
    }

    public boolean method_25400(char character, int modifiers) {
        return focused != null && focused.method_25400(character, modifiers);
    }

    /** Escape (256) closes the screen; other keys go to the focused child. */
    public boolean method_25404(int key, int scanCode, int modifiers) {
        // Escape always closes here; the game first asks the screen whether Escape may close it.
        if (key == 256) {
            this.method_25419();
            return true;
        }
        return focused != null && focused.method_25404(key, scanCode, modifiers);
    }
}
