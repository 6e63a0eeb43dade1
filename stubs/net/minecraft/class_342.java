// Stand-in for Minecraft's text field (class_342): typing and backspace edit the end of its text while focused.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;
    private Consumer<String> responder = text -> {};

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        responder.accept(this.text);
    }

    public String method_1882() {
        return text;
    }

    public void method_1863(Consumer<String> responder) {
        this.responder = responder;
    }

    @Override
    public boolean method_25400(char character, int modifiers) {
        if (!method_25370()) return false;
        // Appends at the end, where the game inserts at the cursor and drops invalid characters.
        if (text.length() < maxLength) method_1852(text + character);
        return true;
    }

    /** Backspace (259) removes the last character. */
    @Override
    public boolean method_25404(int key, int scanCode, int modifiers) {
        if (!method_25370() || key != 259 || text.isEmpty()) return false;
        method_1852(text.substring(0, text.length() - 1));
        return true;
    }
}
