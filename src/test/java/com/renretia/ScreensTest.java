/*
 * Checks the colour screens through the host. It covers the quads drawn for the palette and the
 * hue band, with corner colours in the order renderColoredRectangle emits them. It also covers
 * slider clicks, keys and drags, the More screen's sliders, and scrolling the settings list.
 */
package com.renretia;

import static org.junit.jupiter.api.Assertions.*;

import com.renretia.core.CUI;

import org.junit.jupiter.api.Test;

class ScreensTest {
    @Test
    void paletteAndHueBandsAreQuadsWithTheirCornerColoursInOrder() throws Exception {
        Game game = Game.fresh();
        String frame = game.run("modmenu", "render");
        // First layer at depth 2: white on the left, the default hue at full saturation and
        // brightness (0x0080FF) on the right.
        assertTrue(frame.contains("vertex 114.0 41.0 2.0 FFFFFFFF\nvertex 114.0 131.0 2.0 FFFFFFFF\n"
                + "vertex 312.0 131.0 2.0 FF0080FF\nvertex 312.0 41.0 2.0 FF0080FF\n"));
        // Second layer at depth 3: clear at the top, black at the bottom, so the palette darkens
        // downwards.
        assertTrue(frame.contains("vertex 114.0 41.0 3.0 003399FF\nvertex 114.0 131.0 3.0 FF000000\n"
                + "vertex 312.0 131.0 3.0 FF000000\nvertex 312.0 41.0 3.0 003399FF\n"));
        // First segment of the hue band, from red to yellow.
        assertTrue(frame.contains("vertex 114.0 137.0 1.0 FFFF0000\nvertex 114.0 155.0 1.0 FFFF0000\n"
                + "vertex 147.0 155.0 1.0 FFFFFF00\nvertex 147.0 137.0 1.0 FFFFFF00\n"));
    }

    @Test
    void hueSliderClickAndDragSetTheHue() throws Exception {
        Game game = Game.fresh();
        game.run("modmenu", "click 213 146");
        // x=213 is the middle of the slider, hue 0.5.
        assertEquals(0.5f, CUI.cuiConfig.getHSV()[0], 0.01f);
        assertTrue(game.run("screen").contains("\"cui.hue1[180]\""));
        // Enter starts keyboard editing; the right arrow moves the hue by one pixel's step.
        game.screen().method_25404(257, 0, 0);
        game.screen().method_25404(262, 0, 0);
        // One step is 1/192 of the hue circle, so the label goes from 180 to 181.
        assertEquals(0.5f + 1f / 192, CUI.cuiConfig.getHSV()[0], 0.002f);
        assertTrue(game.run("screen").contains("\"cui.hue1[181]\""));
        game.run("drag 100 146");
        // x=100 lies left of the band and gives hue 0; saturation 0.8 and brightness 1 stay, so
        // the result is 0xFF3333.
        assertEquals(0xFFFF3333, CUI.cuiConfig.getRGB());
    }

    @Test
    void moreScreenSlidersSetTheColourOpacityAndTextDesaturation() throws Exception {
        Game game = Game.fresh();
        game.run("modmenu", "click 340 194", "click 113 74", "click 213 122", "click 312 146");
        // White at alpha 0x80, with desaturation at its maximum of 2.
        assertEquals(0x80FFFFFF, CUI.cuiConfig.getRGB());
        assertEquals(2f, CUI.cuiConfig.desaturation);
        assertTrue(game.run("render").contains("vertex 328.0 81.0 0.0 80FFFFFF"));
        game.run("click 213 194");
        // Returning to the palette screen must not reset these values.
        assertEquals("ColorScreenNew", game.screen().getClass().getSimpleName());
        game.run("click 113 146");
        assertEquals(0x80FFFFFF, CUI.cuiConfig.getRGB());
        assertEquals(2f, CUI.cuiConfig.desaturation);
    }

    @Test
    void settingsRowsAndPreviewsMoveWhenScrolled() throws Exception {
        Game game = Game.fresh();
        game.run("modmenu", "click 363 170", "scroll 213 100 -100");
        // The first row sits 94 pixels above its unscrolled y of 37, and the heart preview moves
        // by the same 94.
        assertTrue(game.run("screen").contains("class_4185 113 -57 200x20 \"cui.enableMod: cui.on\""));
        assertTrue(game.run("render").contains("sprite cui:hud/heart/full 53 15 20 20 FF3399FF"));
        game.run("click 213 190");
        assertTrue(CUI.cuiConfig.getBoolean("debugMode"));

        // A screen tall enough for every row does not scroll them down.
        game.screen().method_25423(game.host, 427, 400);
        game.run("scroll 213 100 -100");
        // The first row keeps its unscrolled y of 37.
        assertTrue(game.run("screen").contains("class_4185 113 37 200x20 \"cui.enableMod: cui.on\""));
    }
}
