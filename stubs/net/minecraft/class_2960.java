// Stand-in for Minecraft's resource id namespace:path (class_2960): only what this mod and the host call.
package net.minecraft;

public final class class_2960 {
    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    /**
     * Nothing checks the characters here, while Minecraft throws on an invalid id.
     */
    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    public static class_2960 method_60656(String path) {
        return new class_2960("minecraft", path);
    }

    public String method_12832() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
