// Stand-in for Minecraft's draw context (class_332): no renderer; it keeps every draw and every vertex as a
// line the host prints. It implements GuiGraphicsAccessor itself, as Mixin does at run time.
package net.minecraft;

import com.renretia.abs.core.mixin.rendering.gui.GuiGraphicsAccessor;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_332 implements GuiGraphicsAccessor {
    private final class_4587 pose = new class_4587();
    private final List<String> draws = new ArrayList<>();
    private final class_4588 vertices = new class_4588() {
        private final Vector3f position = new Vector3f();
        private int color;

        @Override
        public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
            matrix.transformPosition(x, y, z, position);
            return this;
        }

        @Override
        public class_4588 method_39415(int color) {
            this.color = color;
            return this;
        }

        @Override
        public void method_1344() {
            draw("vertex %s %s %s %08X", position.x, position.y, position.z, color);
        }
    };

    public List<String> draws() {
        return draws;
    }

    private void draw(String format, Object... args) {
        draws.add(String.format(format, args));
    }

    public void method_25296(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
        draw("gradient %d %d %d %d %08X %08X", x1, y1, x2, y2, colorTop, colorBottom);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        draw("fill %d %d %d %d %08X", x1, y1, x2, y2, color);
    }

    public void method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        draw("text \"%s\" %d %d %08X%s", text, x, y, color, shadow ? " shadow" : "");
    }

    public void method_27535(class_327 font, class_2561 text, int x, int y, int color) {
        method_51439(font, text, x, y, color, true);
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        draw("clip %d %d %d %d", x1, y1, x2, y2);
    }

    public void method_44380() {
        // The game restores any enclosing clip here; this only logs clip off, whatever was set
        // before.
        draw("clip off");
    }

    public void method_52706(class_2960 sprite, int x, int y, int width, int height, int color) {
        draw("sprite %s %d %d %d %d %08X", sprite, x, y, width, height, color);
    }

    /** Draws the part u, v, uWidth, vHeight of the sprite. */
    public void method_52708(class_2960 sprite, int u, int v, int uWidth, int vHeight, int x, int y, int width, int height, int color) {
        draw("sprite %s part %d %d %d %d at %d %d %d %d %08X", sprite, u, v, uWidth, vHeight, x, y, width, height, color);
    }

    @Override
    public class_4587 getPose() {
        return pose;
    }

    @Override
    public class_4597 getBufferSource() {
        // Every render type gets the one vertex sink that logs each ended vertex; the game keeps a
        // buffer per type.
        return renderType -> vertices;
    }
}
