// Stand-in for the game's client connection.
package net.minecraft;

public class class_2535 {
    public boolean open;

    public boolean method_10758() {
        return open;
    }
}
