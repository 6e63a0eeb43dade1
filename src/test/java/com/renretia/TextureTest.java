/*
 * Writes a four-pixel PNG before each test, feeds it through the host's texture command under a
 * given id, and reads the written result back to check ImageProcessing. The pixels are a grey, a
 * half-clear grey, a non-grey red and a fully clear grey.
 */
package com.renretia;

import static org.junit.jupiter.api.Assertions.*;

import com.renretia.core.CUI;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TextureTest {
    // Grey, half-clear grey, red, fully clear grey.
    static final int[] IN = {0xFFC8C8C8, 0x80646668, 0xFFC80000, 0x00808080};
    static final String INVENTORY = "minecraft:textures/gui/container/inventory.png";

    @TempDir
    Path dir;
    Game game;

    @BeforeEach
    void start() throws Exception {
        game = Game.fresh();
        BufferedImage image = new BufferedImage(4, 1, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, 4, 1, IN, 0, 4);
        ImageIO.write(image, "png", dir.resolve("in.png").toFile());
    }

    int[] load(String id) throws Exception {
        game.run("texture " + id + " " + dir.resolve("in.png") + " " + dir.resolve("out.png"));
        return out();
    }

    int[] out() throws Exception {
        return ImageIO.read(dir.resolve("out.png").toFile()).getRGB(0, 0, 4, 1, null, 0, 4);
    }

    @Test
    void greyPixelsOfGuiTexturesTakeThePickedColourAgainOnReload() throws Exception {
        // Each grey channel is multiplied by the default colour over 255: 200 gives 40, 120, 200
        // (0x2878C8), and 100, 102, 104 give 20, 61, 104. The half-clear pixel keeps alpha 0x80.
        assertArrayEquals(new int[] {0xFF2878C8, 0x80143D68, 0xFFC80000, 0x00808080}, load(INVENTORY));
        game.run("modmenu", "click 350 146");
        for (int i = 0; i < 7; i++) game.run("key backspace");
        game.run("type #FF0000", "click 213 194");
        // There is no new load: the reload after closing reprocesses the stored texture, so
        // out.png already shows red.
        assertArrayEquals(new int[] {0xFFC80000, 0x80640000, 0xFFC80000, 0x00808080}, out());
    }

    @Test
    void texturesOutsideTheGuiOrWithTheModOffStay() throws Exception {
        assertArrayEquals(IN, load("minecraft:textures/block/stone.png"));
        CUI.cuiConfig.toggleBoolean("enableMod");
        assertArrayEquals(IN, load(INVENTORY));
    }

    @Test
    void greyishTestPaintsGreyPixelsRed() throws Exception {
        game.run("modmenu", "click 363 170", "scroll 213 100 -100", "click 213 165");
        assertTrue(CUI.cuiConfig.getBoolean("greyishTest"));
        // Grey pixels turn red and keep their alpha; the red and the clear pixels stay.
        assertArrayEquals(new int[] {0xFFFF0000, 0x80FF0000, 0xFFC80000, 0x00808080}, load(INVENTORY));
    }

    @Test
    void filterScreenListsTexturesAndOneSwitchedOffReloadsUnchanged() throws Exception {
        load(INVENTORY);
        game.run("modmenu", "click 386 194");
        String rows = game.run("screen");
        // Counts the screen lines before the inventory row, minus the header line, to get its row
        // index.
        int row = (int) rows.lines().takeWhile(line -> !line.contains(INVENTORY)).count() - 1;
        assertTrue(rows.contains(INVENTORY + ": cui.on"));

        // Rows start at y=47 and step 24 pixels.
        game.run("click 213 " + (47 + 24 * row));
        assertTrue(game.run("screen").contains(INVENTORY + ": cui.off"));
        // The reload reprocesses the now-filtered texture, so out.png equals the input.
        game.run("click 213 220", "click 213 194");
        assertArrayEquals(IN, out());
        // Properties escapes the colon of the saved id.
        assertTrue(Files.readString(Game.CONFIG).contains("texture_filter=minecraft\\:textures/gui/container/inventory.png"));
    }
}
