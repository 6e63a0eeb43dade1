package com.renretia.core;

import java.util.Set;
import java.util.TreeSet;

import net.minecraft.class_1011;
import net.minecraft.class_2960;

/**
 * Recolours the grey pixels of GUI textures as they load.
 */
public final class ImageProcessing {
    // Every GUI texture met so far, for the filter screen.
    public static final Set<String> textures = new TreeSet<>();

    /**
     * Grey pixels (channels within 4 of each other, as TextMixin counts them) that are not fully
     * clear are multiplied by the config colour, keeping their alpha, or painted red with
     * greyishTest on. Textures outside textures/gui/ and those the filter switched off stay.
     */
    public static void process(class_1011 image, class_2960 location) {
        // Checked before recording, so only textures/gui/ paths reach the filter list.
        if (!location.method_12832().startsWith("textures/gui/")) return;
        String id = location.toString();
        // Recorded even when filtered, so the filter screen can still switch it back on.
        textures.add(id);
        if (CUI.cuiConfig.texture_filter.contains(id)) return;

        boolean greyishTest = CUI.cuiConfig.getBoolean("greyishTest");
        int color = CUI.cuiConfig.getRGB();
        int changed = 0;
        for (int y = 0; y < image.method_4323(); y++) {
            for (int x = 0; x < image.method_4307(); x++) {
                int pixel = image.method_61940(x, y);
                int alpha = pixel >>> 24;
                int r = pixel >> 16 & 0xFF;
                int g = pixel >> 8 & 0xFF;
                int b = pixel & 0xFF;
                // Channels 100, 102, 104 spread by 4 and count as grey; 100, 105, 100 spread by 5
                // and stay.
                if (alpha == 0 || Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)) > 4) continue;
                // Each channel scales by the config channel over 255: grey 200 under 0x99 becomes
                // 200 × 153 / 255 = 120.
                int rgb = greyishTest ? 0xFF0000
                        : (r * (color >> 16 & 0xFF) / 255) << 16 | (g * (color >> 8 & 0xFF) / 255) << 8 | b * (color & 0xFF) / 255;
                image.method_61941(x, y, alpha << 24 | rgb);
                changed++;
            }
        }
        if (CUI.cuiConfig.getBoolean("debugMode")) System.out.println("cui: " + id + ": " + changed + " pixels recoloured");
    }
}
