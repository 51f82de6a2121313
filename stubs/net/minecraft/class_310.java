// Stand-in for the game's client: the host fills its fields.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_1309 field_1724;
    public class_638 field_1687;
    public final class_327 field_1772 = new class_327();
    public String field_1770;
    public class_634 networkHandler;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /**
     * Non-null even with no player, unlike the game.
     */
    public class_634 method_1562() {
        return networkHandler;
    }
}
