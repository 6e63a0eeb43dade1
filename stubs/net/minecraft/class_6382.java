// Stand-in for Minecraft's narration output (class_6382): only what this mod calls.
package net.minecraft;

public interface class_6382 {
    void method_37034(class_6381 type, class_2561 text);
}
