/*
 * Supplies Mod Menu with a config screen factory, using the constructor reference
 * ColorScreenNew::new so that each request builds a new ColorScreenNew.
 */
package com.renretia.fabric.client.config;

import com.renretia.core.screen.ColorScreenNew;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModMenuApiImpl implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ColorScreenNew::new;
    }
}
