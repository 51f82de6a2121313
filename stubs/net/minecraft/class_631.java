// Stand-in for the game's client chunk manager: it holds how many chunks are loaded.
package net.minecraft;

public class class_631 {
    public int loadedChunks;

    public int method_14151() {
        return loadedChunks;
    }
}
