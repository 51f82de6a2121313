// Stand-in for the game's living entity.
package net.minecraft;

public class class_1309 extends class_1297 {
    private final float health, maxHealth;

    public class_1309(String name, double x, double y, double z, float health, float maxHealth) {
        super(name, x, y, z);
        this.health = health;
        this.maxHealth = maxHealth;
    }

    /**
     * Health is fixed when the entity is made; the game's value changes as the entity is damaged
     * and healed.
     */
    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return maxHealth;
    }
}
