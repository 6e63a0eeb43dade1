/*
 * Holds the picked colour twice: as float channels, and as a java.awt.Color built from them. It
 * also holds a list of named toggles and a set of switched-off texture ids. defaultConfig fills
 * every field, loadConfig then overwrites only what the properties file holds and passes its
 * checks, and saveConfig writes every field back. The packed-colour helpers read color, not r, g,
 * b and a, so changing the floats alone does not change what they return. Toggles are looked up by
 * name through boolean_names, whose positions match the booleans list.
 */
package com.renretia.core;

import java.awt.Color;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

/**
 * The picked colour and the toggles, saved to config/cui.properties under the game directory.
 */
public class CUIConfig {
    /**
     * Relative, so it resolves against the process's working directory.
     */
    private static final Path FILE = Path.of("config", "cui.properties");

    /**
     * Each channel is in 0 to 1; loadConfig rejects saved values outside that range.
     */
    public float r;
    public float g;
    public float b;
    public float a;
    /**
     * getTextColor divides the saturation by this; loadConfig accepts only 1 to 2, so text
     * saturation is at most halved.
     */
    public float desaturation;
    public Color color;

    // In the order of the preview rows of ColorScreenSettings.
    public final List<String> boolean_names = List.of("enableMod", "enableButton", "enableText", "enableHearts",
            "enableFood", "enableAir", "enableArmor", "enableExperience", "enableHotbar", "greyishTest", "debugMode");
    /**
     * One entry per name, all true at first; defaultConfig then switches greyishTest and debugMode
     * off.
     */
    public final List<Boolean> booleans = new ArrayList<>(Collections.nCopies(boolean_names.size(), true));
    // Ids of the GUI textures the filter switched off.
    public final Set<String> texture_filter = new TreeSet<>();

    public void defaultConfig() {
        r = 0.2f;
        g = 0.6f;
        b = 1f;
        a = 1f;
        desaturation = 1f;
        // Color's float constructor throws IllegalArgumentException for a channel outside 0 to 1,
        // which the range checks in loadConfig keep away.
        color = new Color(r, g, b, a);
        Collections.fill(booleans, true);
        booleans.set(getIndex("greyishTest"), false);
        booleans.set(getIndex("debugMode"), false);
        texture_filter.clear();
    }

    public void saveConfig() {
        Properties properties = new Properties();
        properties.setProperty("r", String.valueOf(r));
        properties.setProperty("g", String.valueOf(g));
        properties.setProperty("b", String.valueOf(b));
        properties.setProperty("a", String.valueOf(a));
        properties.setProperty("desaturation", String.valueOf(desaturation));
        for (int i = 0; i < boolean_names.size(); i++)
            properties.setProperty(boolean_names.get(i), String.valueOf(booleans.get(i)));
        // The TreeSet gives the ids in sorted order; an empty set writes an empty value, which
        // loadConfig reads back as an empty filter.
        properties.setProperty("texture_filter", String.join(",", texture_filter));
        try {
            // Creates the config folder on the first save; any I/O failure is only printed, and
            // the values in memory stay as they are.
            Files.createDirectories(FILE.getParent());
            try (Writer writer = Files.newBufferedWriter(FILE)) {
                // Properties.store escapes the colon of each texture id as a backslash and colon,
                // and load undoes it.
                properties.store(writer, null);
            }
        } catch (IOException e) {
            System.err.println("cui: config not saved: " + e);
        }
    }

    /** A missing file, or a value that does not parse, keeps the value set before. */
    public void loadConfig() {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(FILE)) {
            properties.load(reader);
        } catch (IOException e) {
            // A missing or unreadable file leaves every field as defaultConfig or an earlier load
            // set it.
            return;
        }
        r = read(properties, "r", r, 0f, 1f);
        g = read(properties, "g", g, 0f, 1f);
        b = read(properties, "b", b, 0f, 1f);
        a = read(properties, "a", a, 0f, 1f);
        // Example: desaturation=0.5 is below the minimum of 1, so the previous value stays.
        desaturation = read(properties, "desaturation", desaturation, 1f, 2f);
        color = new Color(r, g, b, a);
        for (int i = 0; i < boolean_names.size(); i++) {
            // Only the exact lower-case words count, so "maybe" or "TRUE" keeps the current value
            // rather than becoming false.
            String value = properties.getProperty(boolean_names.get(i), "");
            if (value.equals("true") || value.equals("false")) booleans.set(i, Boolean.parseBoolean(value));
        }
        // A missing key keeps the current set; a present key, even an empty one, replaces it.
        String filter = properties.getProperty("texture_filter");
        if (filter != null) {
            texture_filter.clear();
            for (String texture : filter.split(","))
                if (!texture.isEmpty()) texture_filter.add(texture);
        }
    }

    private static float read(Properties properties, String key, float value, float min, float max) {
        try {
            float read = Float.parseFloat(properties.getProperty(key, ""));
            // A missing key parses "" and throws. Example: r=red throws and g=2 exceeds 1, so both
            // keep the old value. NaN fails both comparisons and is also rejected.
            return read >= min && read <= max ? read : value;
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * Gives -1 for an unknown name, so getBoolean and toggleBoolean then throw
     * IndexOutOfBoundsException.
     */
    public int getIndex(String name) {
        return boolean_names.indexOf(name);
    }

    public boolean getBoolean(String name) {
        return booleans.get(getIndex(name));
    }

    public void toggleBoolean(String name) {
        booleans.set(getIndex(name), !getBoolean(name));
    }

    public float[] getHSV() {
        // Hue, saturation and brightness, each in 0 to 1, from color's 0–255 channels; alpha is
        // dropped.
        return Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), null);
    }

    public int getRGB() {
        return color.getRGB();
    }

    public int getRGBA(float alpha) {
        // Example: alpha 0.5 rounds to 128, so 0x3399FF becomes 0x803399FF.
        return Math.round(alpha * 255) << 24 | getRGB() & 0xFFFFFF;
    }

    public int getInvertedColor() {
        // Flips each RGB bit and forces full alpha: 0x3399FF gives 0xFFCC6600.
        return 0xFF000000 | ~getRGB() & 0xFFFFFF;
    }

    public String colorToHex() {
        // Six upper-case digits with the alpha dropped; the default colour gives "#3399FF".
        return String.format("#%06X", getRGB() & 0xFFFFFF);
    }

    /** 0xRRGGBB from "#RRGGBB" or "RRGGBB"; any other text gives the current colour. */
    public int hexToColor(String hex) {
        String digits = hex.startsWith("#") ? hex.substring(1) : hex;
        // Six hex digits always fit an int, so parseInt cannot overflow here; "#12345" has five
        // digits and falls back.
        return digits.matches("[0-9a-fA-F]{6}") ? Integer.parseInt(digits, 16) : getRGB() & 0xFFFFFF;
    }

    /** With enableText on: the config hue, its saturation over desaturation, at the brightness of color. */
    public int getTextColor(int color, int alpha) {
        if (!getBoolean("enableText")) return color;
        float[] hsv = getHSV();
        // The brightness is the input's largest channel. Example: the default hue 0.583 with
        // saturation 0.8, and input 0x808080, give brightness 128/255 and RGB 0x1A4D80.
        float brightness = Math.max(color >> 16 & 0xFF, Math.max(color >> 8 & 0xFF, color & 0xFF)) / 255f;
        // Example: desaturation 2 turns saturation 0.8 into 0.4, so white becomes 0x99CCFF.
        return alpha << 24 | Color.HSBtoRGB(hsv[0], hsv[1] / desaturation, brightness) & 0xFFFFFF;
    }

    public int getTextColor(int color) {
        // Takes the alpha from the input's top byte.
        return getTextColor(color, color >>> 24);
    }

    private int getElementColor(String name) {
        // Gives opaque white when the element's toggle is off, and otherwise the picked colour
        // with its alpha.
        return getBoolean(name) ? getRGB() : 0xFFFFFFFF;
    }

    public int getHearts() {
        return getElementColor("enableHearts");
    }

    public int getFood() {
        return getElementColor("enableFood");
    }

    public int getAir() {
        return getElementColor("enableAir");
    }

    public int getArmor() {
        return getElementColor("enableArmor");
    }

    public int getExperience() {
        return getElementColor("enableExperience");
    }

    public int getHotbar() {
        return getElementColor("enableHotbar");
    }

    public int getHotbarInverted() {
        return getBoolean("enableHotbar") ? getInvertedColor() : 0xFFFFFFFF;
    }
}
