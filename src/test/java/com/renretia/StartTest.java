/*
 * Starts the host from scratch and checks the ways into the mod: the Mod Menu factory, the title
 * screen's icon button, and the title and death backgrounds after a red colour is typed.
 */
package com.renretia;

import static org.junit.jupiter.api.Assertions.*;

import com.renretia.core.CUI;
import com.renretia.core.screen.ColorScreenNew;

import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void modMenuOpensTheColourScreenOverTheScreenItIsHanded() throws Exception {
        Game game = Game.fresh();
        class_437 title = game.screen();
        assertEquals(0xFF3399FF, CUI.cuiConfig.getRGB());

        game.run("modmenu");
        assertInstanceOf(ColorScreenNew.class, game.screen());
        game.run("key escape");
        // Escape returns the very screen the factory was handed.
        assertSame(title, game.screen());
    }

    @Test
    void titleScreenHasTheModButtonOnlyWhileEnableButtonIsOn() throws Exception {
        Game game = Game.fresh();
        assertTrue(game.run("screen").contains("class_8662 341 192 20x20 \"options.cui\""));
        game.run("click 341 192");
        assertInstanceOf(ColorScreenNew.class, game.screen());

        CUI.cuiConfig.toggleBoolean("enableButton");
        // The title command rebuilds the screen, so the button is gone once init runs again.
        assertFalse(game.run("title", "screen").contains("options.cui"));
    }

    @Test
    void titleAndDeathBackgroundsFollowThePickedColour() throws Exception {
        Game game = Game.fresh();
        game.run("modmenu", "click 350 146");
        for (int i = 0; i < 7; i++) game.run("key backspace");
        game.run("type #FF0000", "key escape");

        // Both gradient colours follow the picked red; the death screen draws the same pair
        // reversed.
        assertEquals("gradient 0 0 427 240 FF330000 FF5E0000", game.run("render").lines().findFirst().orElseThrow());
        game.run("death");
        assertEquals("gradient 0 0 427 240 FF5E0000 FF330000", game.run("render").lines().findFirst().orElseThrow());
    }
}
