/*
 * Fabric common entry point that hands start-up to CUI.initializeServer.
 */
package com.renretia.fabric;

import com.renretia.core.CUI;

import net.fabricmc.api.ModInitializer;

public final class CUI_Fabric implements ModInitializer {
    @Override
    public void onInitialize() {
        CUI.initializeServer();
    }
}
