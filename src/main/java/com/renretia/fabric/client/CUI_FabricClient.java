/*
 * Fabric client entry point, whose onInitializeClient delegates client setup to
 * CUI.initializeClient.
 */
package com.renretia.fabric.client;

import com.renretia.core.CUI;

import net.fabricmc.api.ClientModInitializer;

public final class CUI_FabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        CUI.initializeClient();
    }
}
