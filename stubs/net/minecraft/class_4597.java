// Stand-in for Minecraft's buffer source (class_4597), under the method name its callers use.
package net.minecraft;

public interface class_4597 {
    class_4588 getBuffer(class_1921 renderType);
}
