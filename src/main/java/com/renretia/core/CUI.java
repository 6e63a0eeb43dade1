package com.renretia.core;

/**
 * The state every screen, widget and mixin reads: the config, and whether a resource reload is due
 * on closing the colour screen.
 */
public final class CUI {
    /**
     * Null until initializeServer runs; initializeClient then loads into it, so the server step
     * must come first.
     */
    public static CUIConfig cuiConfig;
    public static boolean shouldReload;

    public static void initializeServer() {
        cuiConfig = new CUIConfig();
        cuiConfig.defaultConfig();
    }

    public static void initializeClient() {
        cuiConfig.loadConfig();
    }
}
