// Stand-in for Minecraft's image (class_1011): ARGB pixels, read from and written to PNG with ImageIO.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;

import javax.imageio.ImageIO;

public class class_1011 {
    /**
     * Held on the Java heap with no close(); the game's image holds native memory that must be
     * closed.
     */
    private final BufferedImage image;

    private class_1011(BufferedImage image) {
        this.image = image;
    }

    public static class_1011 method_4309(InputStream png) throws IOException {
        BufferedImage read = ImageIO.read(png);
        BufferedImage argb = new BufferedImage(read.getWidth(), read.getHeight(), BufferedImage.TYPE_INT_ARGB);
        argb.setRGB(0, 0, read.getWidth(), read.getHeight(), read.getRGB(0, 0, read.getWidth(), read.getHeight(), null, 0, read.getWidth()), 0, read.getWidth());
        return new class_1011(argb);
    }

    public void method_4314(Path png) throws IOException {
        ImageIO.write(image, "png", png.toFile());
    }

    public int method_4307() {
        return image.getWidth();
    }

    public int method_4323() {
        return image.getHeight();
    }

    public int method_61940(int x, int y) {
        return image.getRGB(x, y);
    }

    public void method_61941(int x, int y, int argb) {
        image.setRGB(x, y, argb);
    }
}
