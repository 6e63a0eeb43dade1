// Stand-in for Minecraft's mutable text (class_5250): only what this mod calls.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final StringBuilder text;

    class_5250(String text) {
        this.text = new StringBuilder(text);
    }

    public class_5250 method_27693(String string) {
        text.append(string);
        return this;
    }

    public class_5250 method_10852(class_2561 sibling) {
        // Keeps the sibling's text only; the game keeps its style too.
        text.append(sibling);
        return this;
    }

    @Override
    public class_5250 method_27661() {
        return new class_5250(text.toString());
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
