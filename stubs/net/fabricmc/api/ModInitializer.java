// Stand-in for the Fabric loader's common entry point type.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
