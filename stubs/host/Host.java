// The host: a stand-in that plays the Minecraft client, Fabric Loader and Mod Menu for this mod, and no more.
// It runs the entrypoints fabric.mod.json names, shows the title screen and answers one command a line (README).
// Each mixin is applied as Mixin would at run time: at its injection point the host calls the mixin's handler.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renretia.mixin.SimpleTextureMixin;
import com.renretia.mixin.client.post1_21_6.misc.TitleScreenMixin;
import com.renretia.mixin.screen.DeathScreenMixin;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1011;
import net.minecraft.class_1144;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_8015;
import net.minecraft.class_8662;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class Host extends net.minecraft.class_310 {
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;

    private final PrintStream out;
    private final JsonObject entrypoints;
    private final class_1144 soundManager = new class_1144();
    private final List<Texture> textures = new ArrayList<>();
    private class_8015 inputType = class_8015.field_41779;
    private double mouseX;
    private double mouseY;

    public Host(PrintStream out) throws IOException {
        this.out = out;
        try (InputStream json = Host.class.getResourceAsStream("/fabric.mod.json")) {
            entrypoints = JsonParser.parseReader(new InputStreamReader(json, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (Object main : entrypoints("main")) ((ModInitializer) main).onInitialize();
        for (Object client : entrypoints("client")) ((ClientModInitializer) client).onInitializeClient();
        method_1507(new TitleScreen());
    }

    public static void main(String[] args) throws IOException {
        Host host = new Host(System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                if (!host.command(line.strip())) return;
            } catch (IOException | RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    private List<Object> entrypoints(String key) {
        List<Object> instances = new ArrayList<>();
        for (JsonElement name : entrypoints.getAsJsonArray(key)) {
            try {
                instances.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("entrypoint " + name, e);
            }
        }
        return instances;
    }

    /** Calls a mixin's handler on the target it is woven into. */
    static Object handler(Class<?> mixin, String name, Object target, Object... args) {
        for (Method method : mixin.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                try {
                    method.setAccessible(true);
                    return method.invoke(target, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("mixin handler " + mixin.getSimpleName() + "." + name, e);
                }
            }
        }
        throw new IllegalStateException("no mixin handler " + mixin.getSimpleName() + "." + name);
    }

    /** Runs one command line and prints what it did; false after quit. */
    public boolean command(String line) throws IOException {
        String[] word = line.split("\\s+");
        class_437 screen = field_1755;
        switch (word[0]) {
            case "quit" -> {
                return false;
            }
            case "screen" -> printScreen();
            case "render" -> {
                class_332 guiGraphics = new class_332();
                if (screen != null) screen.method_25394(guiGraphics, (int) mouseX, (int) mouseY, 0f);
                guiGraphics.draws().forEach(out::println);
            }
            case "click", "drag", "release", "scroll" -> {
                double x = Double.parseDouble(word[1]);
                double y = Double.parseDouble(word[2]);
                double dragX = x - mouseX;
                double dragY = y - mouseY;
                mouseX = x;
                mouseY = y;
                inputType = class_8015.field_41779;
                boolean taken = screen != null && switch (word[0]) {
                    case "click" -> screen.method_25402(x, y, 0);
                    case "drag" -> screen.method_25403(x, y, 0, dragX, dragY);
                    case "release" -> screen.method_25406(x, y, 0);
                    default -> screen.method_25401(x, y, Double.parseDouble(word[3]));
                };
                report(line, taken);
            }
            case "type" -> {
                inputType = class_8015.field_41780;
                boolean taken = false;
                for (char character : line.substring(Math.min(line.length(), 5)).toCharArray())
                    taken |= screen != null && screen.method_25400(character, 0);
                report(line, taken);
            }
            case "key" -> {
                inputType = class_8015.field_41780;
                int key = word[1].equals("escape") ? 256 : word[1].equals("backspace") ? 259 : -1;
                report(line, screen != null && key >= 0 && screen.method_25404(key, 0, 0));
            }
            case "modmenu" -> {
                for (Object api : entrypoints("modmenu")) method_1507(((ModMenuApi) api).getModConfigScreenFactory().create(screen));
                report(line, true);
            }
            case "title" -> {
                method_1507(new TitleScreen());
                report(line, true);
            }
            case "death" -> {
                method_1507(new DeathScreen());
                report(line, true);
            }
            case "text" -> {
                int color = Integer.parseUnsignedInt(word[1], 16);
                Object textColor;
                try {
                    textColor = handler(Class.forName("com.renretia.mixin.TextMixin"), "getTextColor", null, class_327.method_27515(color));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                out.printf("text %08X -> %08X%n", color, textColor);
            }
            case "texture" -> {
                String[] id = word[1].split(":", 2);
                Texture texture = new Texture(class_2960.method_60655(id[0], id[1]), Path.of(word[2]), Path.of(word[3]));
                texture.load();
                textures.add(texture);
            }
            default -> {
                if (!line.isEmpty() && !line.startsWith("#")) out.println("unknown command: " + line);
            }
        }
        return true;
    }

    private void report(String line, boolean taken) {
        out.println(line + ": " + (taken ? "taken" : "ignored") + ", screen " + name(field_1755));
    }

    private static String name(Object object) {
        if (object == null) return "none";
        Class<?> type = object.getClass();
        while (type.isAnonymousClass()) type = type.getSuperclass();
        return type.getSimpleName();
    }

    private void printScreen() {
        class_437 screen = field_1755;
        out.println("screen " + name(screen) + (screen == null ? "" : " \"" + screen.method_25440() + "\""));
        if (screen == null) return;
        for (class_364 child : screen.method_25396()) {
            class_339 widget = (class_339) child;
            out.printf("  %s %d %d %dx%d \"%s\"%n", name(widget), widget.method_46426(), widget.method_46427(), widget.method_25368(), widget.method_25364(),
                    widget instanceof class_342 field ? field.method_1882() : widget.method_25369());
        }
    }

    @Override
    public void method_1507(class_437 screen) {
        // The old screen is not told it is being removed, and null stays as no screen. This is
        // unlike Minecraft, which calls the old screen's removed() and opens the title screen when
        // null is set with no world loaded.
        field_1755 = screen;
        // The size is always 427 by 240, unlike Minecraft, which passes the window's scaled size.
        if (screen != null) screen.method_25423(this, WIDTH, HEIGHT);
    }

    /** Loads again every texture loaded so far. */
    @Override
    public void method_1521() {
        // Loads again only the textures the texture command loaded, at once. Minecraft instead
        // reloads every resource asynchronously.
        out.println("reload: " + textures.size() + " textures");
        for (Texture texture : textures) {
            try {
                texture.load();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    @Override
    public class_1144 method_1483() {
        return soundManager;
    }

    @Override
    public class_8015 method_48186() {
        return inputType;
    }

    /** The title screen as TitleScreenMixin leaves it: its row of icon buttons, and its background. */
    static final class TitleScreen extends TitleScreenMixin {
        TitleScreen() {
            super(class_2561.method_43471("narrator.screen.title"));
        }

        private class_8662 icon(String key) {
            return this.method_37063(class_8662.method_52723(class_2561.method_43471(key), button -> {}, true).method_52725(20).method_52724());
        }

        @Override
        protected void method_25426() {
            int y = this.field_22790 / 4 + 48 + 72 + 12;
            // The first SpriteIconButton.setPosition of init, redirected.
            handler(TitleScreenMixin.class, "init", this, icon("options.language"), this.field_22789 / 2 - 124, y);
            icon("options.accessibility").method_48229(this.field_22789 / 2 + 104, y);
        }

        @Override
        public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
            handler(TitleScreenMixin.class, "render", this, guiGraphics, mouseX, mouseY, partialTick, new CallbackInfo("render", false));
            super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        }

        // The title screen does not close on escape.
        @Override
        public void method_25419() {
        }
    }

    /** The death screen as DeathScreenMixin leaves it: its gradient call redirected. */
    static final class DeathScreen extends DeathScreenMixin {
        DeathScreen() {
            super(class_2561.method_43471("deathScreen.title"));
        }

        @Override
        protected void method_25426() {
            // Only the title-screen button is added, unlike Minecraft's death screen, which also
            // offers respawning.
            this.method_37063(class_4185.method_46430(class_2561.method_43471("deathScreen.titleScreen"), button -> this.field_22787.method_1507(new TitleScreen()))
                    .method_46434(this.field_22789 / 2 - 100, this.field_22790 / 4 + 96, 200, 20).method_46431());
        }

        @Override
        public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
            handler(DeathScreenMixin.class, "render", this, guiGraphics, 0, 0, this.field_22789, this.field_22790, 0x60500000, 0xA0803030);
            guiGraphics.method_27535(this.field_22793, this.method_25440(), this.field_22789 / 2, 30, 0xFFFFFFFF);
            super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    /** A texture loaded from a PNG, as SimpleTextureMixin leaves class_1049: its handler runs before the upload. */
    static final class Texture extends SimpleTextureMixin {
        private final Path in;
        private final Path out;

        Texture(class_2960 location, Path in, Path out) {
            this.field_5224 = location;
            this.in = in;
            this.out = out;
        }

        void load() throws IOException {
            class_1011 image;
            try (InputStream png = Files.newInputStream(in)) {
                image = class_1011.method_4309(png);
            }
            handler(SimpleTextureMixin.class, "cui$processOld", this, image, false, false, new CallbackInfo("method_22810", false));
            // Writes the processed image to a PNG instead of uploading it to the GPU as Minecraft
            // does.
            image.method_4314(out);
        }
    }
}
