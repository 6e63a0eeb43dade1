/*
 * Drives the host through Game with clicks, keys and typed text at fixed screen positions. It then
 * checks CUI.cuiConfig, the printed render and screen output, and what a new start reads back from
 * the saved file. Every test begins with Game.fresh, which deletes the file; Game.start builds a
 * new host over what was saved.
 */
package com.renretia;

import static org.junit.jupiter.api.Assertions.*;

import com.renretia.core.CUI;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ConfigTest {
    @Test
    void colourPickedOnThePaletteIsShownSavedAndReadBackByANewStart() throws Exception {
        Game game = Game.fresh();
        game.run("modmenu", "click 213 86");
        int picked = CUI.cuiConfig.getRGB();
        // Confirms that the click moved away from the default 0xFF3399FF.
        assertNotEquals(0xFF3399FF, picked);
        String frame = game.run("render");
        // Both the picked colour and its inversion must appear as vertex colours in the frame.
        assertTrue(frame.contains(String.format("vertex 318.0 41.0 0.0 %08X", picked)));
        assertTrue(frame.contains(String.format("vertex 317.0 40.0 0.0 %08X", CUI.cuiConfig.getInvertedColor())));

        game.run("key escape");
        Game.start();
        // Passes only if the colour reached the file before the new start read it.
        assertEquals(picked, CUI.cuiConfig.getRGB());
    }

    @Test
    void settingsToggleFlipsShowsItsStateAndIsSaved() throws Exception {
        Game game = Game.fresh();
        game.run("modmenu", "click 363 170", "click 213 119");
        assertTrue(game.run("screen").contains("\"cui.enableHearts: cui.off\""));
        // With hearts off, the preview sprite is drawn in opaque white, the value getHearts gives
        // when the toggle is off.
        assertTrue(game.run("render").contains("sprite cui:hud/heart/full 53 109 20 20 FFFFFFFF"));

        Game.start();
        assertFalse(CUI.cuiConfig.getBoolean("enableHearts"));
        // Only the clicked toggle changed.
        assertTrue(CUI.cuiConfig.getBoolean("enableFood"));
    }

    @Test
    void hexFieldTakesAHexColourAndIgnoresOtherText() throws Exception {
        Game game = Game.fresh();
        game.run("modmenu", "click 350 146");
        // Seven backspaces clear the field's "#3399FF".
        for (int i = 0; i < 7; i++) game.run("key backspace");
        game.run("type #00ff00");
        assertEquals(0xFF00FF00, CUI.cuiConfig.getRGB());
        // "#00ff00x" no longer matches six hex digits, so hexToColor gives back the current
        // colour.
        game.run("type x");
        assertEquals(0xFF00FF00, CUI.cuiConfig.getRGB());

        assertEquals("#00FF00", CUI.cuiConfig.colorToHex());
        assertEquals(0x123ABC, CUI.cuiConfig.hexToColor("123abc"));
        // Five digits do not match, so the current colour 0x00FF00 comes back.
        assertEquals(0x00FF00, CUI.cuiConfig.hexToColor("#12345"));
        // The hue slider then keeps the typed colour's saturation and brightness.
        game.run("click 213 146");
        // Green has saturation and brightness 1, and hue 0.5 at those values is cyan, 0x00FFFF.
        assertEquals(0xFF00FFFF, CUI.cuiConfig.getRGB());
    }

    @Test
    void greyTextTakesThePickedHueAndColouredTextStays() throws Exception {
        Game game = Game.fresh();
        // Grey inputs take the default hue at their own brightness; the red input is not grey and
        // stays red.
        assertEquals("text FFFFFFFF -> FF3399FF\ntext 00808080 -> FF1A4D80\ntext FFFF0000 -> FFFF0000\n",
                game.run("text FFFFFFFF", "text 00808080", "text FFFF0000"));
        CUI.cuiConfig.desaturation = 2f;
        // Saturation 0.8 halved to 0.4 turns white into 0x99CCFF.
        assertEquals("text FFFFFFFF -> FF99CCFF\n", game.run("text FFFFFFFF"));
        CUI.cuiConfig.toggleBoolean("enableText");
        // With enableText off, getTextColor returns its input.
        assertEquals("text FFFFFFFF -> FFFFFFFF\n", game.run("text FFFFFFFF"));
    }

    @Test
    void resetGivesTheDefaultsBack() throws Exception {
        Game game = Game.fresh();
        // Adds a filtered id directly, so the test can show that reset empties the filter too.
        CUI.cuiConfig.texture_filter.add("minecraft:textures/gui/icons.png");
        game.run("modmenu", "click 213 86", "click 363 170", "click 213 47", "key escape", "click 213 170");
        assertEquals(0xFF3399FF, CUI.cuiConfig.getRGB());
        assertTrue(CUI.cuiConfig.getBoolean("enableMod"));
        assertTrue(CUI.cuiConfig.texture_filter.isEmpty());
        assertTrue(game.run("screen").contains("\"#3399FF\""));

        // Reset on More, then Back and Done, reloads with the defaults too.
        game.run("click 213 86", "click 213 194", "modmenu", "click 340 194", "click 213 170", "click 213 194");
        assertTrue(game.run("click 213 194").contains("reload"));
        assertEquals(0xFF3399FF, CUI.cuiConfig.getRGB());
    }

    @Test
    void savedValuesThatDoNotParseKeepTheDefaults() throws Exception {
        Game.fresh();
        // r=red and g=2 are rejected and keep 0.2 and 0.6, while b=0.5 is taken (0x80).
        // Desaturation 0.5 is below 1 and stays 1. "maybe" is not a boolean word, and
        // debugMode=true is taken.
        Files.writeString(Game.CONFIG, "r=red\ng=2\nb=0.5\ndesaturation=0.5\nenableMod=maybe\ndebugMode=true\n");
        Game.start();
        assertEquals(0xFF339980, CUI.cuiConfig.getRGB());
        assertEquals(1f, CUI.cuiConfig.desaturation);
        assertTrue(CUI.cuiConfig.getBoolean("enableMod"));
        assertTrue(CUI.cuiConfig.getBoolean("debugMode"));
    }
}
