// Stand-in for the Minecraft client (class_310): the host (host.Host) is its one instance and plays the game.
package net.minecraft;

public abstract class class_310 {
    private static class_310 instance;
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;

    protected class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public abstract void method_1507(class_437 screen);

    public abstract void method_1521();

    public abstract class_1144 method_1483();

    public abstract class_8015 method_48186();
}
