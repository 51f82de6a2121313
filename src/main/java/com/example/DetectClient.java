/*
 * Client-side overlay that draws a column of readouts at the left edge of the HUD: memory, FPS,
 * ping, loaded chunks, coordinates and nearby entities. onInitializeClient registers seven key
 * bindings with Fabric, then an end-of-tick handler that flips static flags, then a HUD render
 * callback that reads them. The flags are the only shared state: the tick handler writes them and
 * onHudRender reads them on each render. Sections are drawn in a fixed order, and each drawn row
 * moves y down by 10, so hidden or skipped sections leave no gap.
 */
package com.example;

import java.util.Comparator;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_640;
import net.minecraft.class_9779;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class DetectClient implements ClientModInitializer {
    /**
     * Master binding, kept as a field, while the six section bindings are locals captured by the
     * tick lambda; both are polled the same way.
     */
    private static class_304 toggleKey;
    /**
     * Master switch: when false, onHudRender returns before drawing anything, whatever the section
     * flags say.
     */
    private static boolean showStats = true;

    /**
     * Per-section flags, all true at start, so every section shows until its key toggles it off.
     */
    private static boolean showFPS = true;
    private static boolean showMemory = true;
    private static boolean showPing = true;
    private static boolean showChunks = true;
    private static boolean showEntity = true;
    private static boolean showCoords = true;


    @Override
    public void onInitializeClient() {
        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.example.toggle_stats",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_I,
                "category.example.stats"
        ));

        class_304 toggleFPSKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.example.toggle_fps",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_X,
                "category.example.stats"
        ));

        class_304 toggleMemoryKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.example.toggle_memory",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_M,
                "category.example.stats"
        ));

        class_304 toggleEntityKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.example.toggle_entity",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_C,
                "category.example.stats"

        ));

        class_304 togglePingKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.example.toggle_ping",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_P,
                "category.example.stats"
        ));

        class_304 toggleChunksKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.example.toggle_chunks",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_H,
                "category.example.stats"
        ));

        class_304 toggleCoordsKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.example.toggle_coords",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_N,
                "category.example.stats"
        ));
        

        // Runs after every client tick; each while loop flips its flag once per true result from
        // method_1436, so two true results in one tick leave the flag unchanged.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (toggleKey.method_1436()) {
                showStats = !showStats;
            }

            while (toggleFPSKey.method_1436()) {
                showFPS = !showFPS;
            }

            while (toggleMemoryKey.method_1436()) {
                showMemory = !showMemory;
            }

            while (toggleEntityKey.method_1436()) {
                showEntity = !showEntity;
            }

            while (togglePingKey.method_1436()) {
                showPing = !showPing;
            }

            while (toggleChunksKey.method_1436()) {
                showChunks = !showChunks;
            }

            while (toggleCoordsKey.method_1436()) {
                showCoords = !showCoords;
            }
        });

        // Registered after the tick handler; Fabric calls this method reference on each HUD
        // render, passing the draw context and the tick-delta argument.
        HudRenderCallback.EVENT.register(DetectClient::onHudRender);
    }

    private static void onHudRender(class_332 drawContext, class_9779 tickDelta) {
        var client = class_310.method_1551();
        var networkHandler = client.method_1562();
        // Vertical position of the next row; it starts at 10 and each drawn row adds 10.
        int y = 10;

        // The sections below read field_1724 and field_1687 without further checks, so this guard
        // must stay ahead of them.
        if (client == null || client.field_1724 == null || client.field_1687 == null) {
            return;
        }

        if (!showStats) {
            return;
        }

        //Memory
        if (showMemory) {
            Runtime runtime = Runtime.getRuntime();
            // Used heap is allocated memory minus free memory; dividing by 1048576 (1024 × 1024)
            // with integer division truncates, e.g. 536,870,912 bytes gives 512 and 1,048,575
            // gives 0.
            long usedMemory = (runtime.totalMemory() - runtime.freeMemory()) / 1048576; // Convert to MB
            long maxMemory = runtime.maxMemory() / 1048576; // Convert to MB

            class_2561 memoryText = class_2561.method_30163("Memory: " + usedMemory + " / " + maxMemory + " MB");
            drawContext.method_27535(client.field_1772, memoryText, 10, y, 0xFFFFFF);
            y += 10;
        }

        //FPS
        if (showFPS) {
            // Keeps only the text before the first space of field_1770; a string with no space is
            // shown whole.
            String fps = client.field_1770.split(" ")[0];
            class_2561 fpsText = class_2561.method_30163("FPS: " + fps);
            drawContext.method_27535(client.field_1772, fpsText, 10, y, 0xFFFFFF);
            y += 10;
        }

        if (showPing) {
            // 客户端包延迟
            if(networkHandler != null && networkHandler.method_48296().method_10758()) {
                // Looked up by the player's method_5667 value, and only after the connection check
                // passes; if no entry is found, no row is drawn and y is not advanced.
                class_640 playerListEntry = networkHandler.method_2871(client.field_1724.method_5667());
                if (playerListEntry != null) {
                    int ping = playerListEntry.method_2959();
                    class_2561 pingText = class_2561.method_30163("Ping: " + ping + " ms");
                    drawContext.method_27535(client.field_1772, pingText, 10, y, 0xFFFFFF); // 显示延迟值
                    y += 10;
                }
            }
        }

        //Loaded Chunks
        if (showChunks) {
            // Read from the world's method_2935 result each render, so the count follows the world
            // as it changes.
            int loadedChunks = client.field_1687.method_2935().method_14151();
            class_2561 chunksText = class_2561.method_30163("Loaded chunks: " + loadedChunks);
            drawContext.method_27535(client.field_1772, chunksText, 10, y, 0xFFFFFF);
            y += 10;
        }

        //coordinate
        if (showCoords) {
            // The (int) casts truncate toward zero, so -0.7 becomes 0 and 12.9 becomes 12.
            int x = (int) client.field_1724.method_23317();
            int posY = (int) client.field_1724.method_23318();
            int z = (int) client.field_1724.method_23321();
            drawContext.method_27535(client.field_1772, class_2561.method_30163("XYZ: " + x + ", " + posY + ", " + z), 10, y, 0xFFFFFF);
            y += 10;
        }

        //Entity
        if (showEntity) {
            // Collects class_1309 instances other than the player inside the player's method_5829
            // box, widened by 20.0 through method_1014.
            List<class_1297> entities = client.field_1687.method_8333(
                    client.field_1724,
                    client.field_1724.method_5829().method_1014(20.0),
                    entity -> entity instanceof class_1309 && entity != client.field_1724);

            // Sorts ascending by method_5858 against the player, so the entities with the lowest
            // values come first and are the ones listed below.
            entities.sort(Comparator.comparingDouble(e -> e.method_5858(client.field_1724)));

            // The header shows the full count, even when more than five entities exist and only
            // five rows follow.
            drawContext.method_27535(client.field_1772, class_2561.method_30163("Entities: " + entities.size()), 10, y, 0xFFFFFF);
            y += 10;

            int maxVisibleEntities = 5;

            // Caps the rows at five: with 3 entities the bound is min(5, 3) = 3, and with none
            // only the header is drawn.
            for (int i = 0; i < Math.min(maxVisibleEntities, entities.size()); i++) {
                class_1297 entity = entities.get(i);
                // Always true given the filter above; the pattern only binds livingEntity for the
                // two value calls.
                if (entity instanceof class_1309 livingEntity) {
                    // Both values are cast to int, which truncates fractions, e.g. 19.5 shows as
                    // 19; these rows use 0x00FF00 instead of the 0xFFFFFF used by every other row.
                    class_2561 text = class_2561.method_30163(entity.method_5476().getString() + ": " + (int) livingEntity.method_6032() + "/" + (int) livingEntity.method_6063());
                    drawContext.method_27535(client.field_1772, text, 10, y, 0x00FF00);
                    y += 10;
                }
            }
        }
    }
}
