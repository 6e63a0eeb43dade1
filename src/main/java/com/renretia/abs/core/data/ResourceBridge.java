/*
 * Wraps the two static factories of class_2960: one takes a namespace and a path, the other only a
 * path.
 */
package com.renretia.abs.core.data;

import net.minecraft.class_2960;

public final class ResourceBridge {
    public static class_2960 spriteNamespace(String namespace, String path) {
        return class_2960.method_60655(namespace, path);
    }

    public static class_2960 spriteDefaultNamespace(String path) {
        return class_2960.method_60656(path);
    }
}
