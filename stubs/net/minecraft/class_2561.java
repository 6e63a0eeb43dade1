// Stand-in for Minecraft's text (class_2561): only what this mod and the host call. Printing one shows its text.
package net.minecraft;

import java.util.Arrays;

public interface class_2561 {
    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    /**
     * The key is kept untranslated here, unlike in Minecraft.
     */
    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(key + Arrays.toString(args));
    }

    static class_5250 method_43473() {
        return new class_5250("");
    }

    class_5250 method_27661();
}
