// The stand-in host's start: it does the loader's and the game's part for the mod.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;

public final class Start {
    /** Arguments: the letters of the keys to press, such as M P. */
    public static void main(String[] args) throws Exception {
        load();
        for (class_332.Line line : run(client(), args)) {
            System.out.printf("y=%d #%06X %s%n", line.y(), line.color(), line.text());
        }
    }

    /** Creates the entry points that fabric.mod.json names and calls their initializers. */
    public static void load() throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Start.class.getResourceAsStream(
                "/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    private static Object create(JsonElement name) throws Exception {
        // Only a plain class name is handled; Fabric Loader also accepts method references with ::
        // and objects naming an adapter.
        return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
    }

    /** A player in 25 chunks, six mobs in reach (farthest first), an arrow, a mob out of reach, and a ping of 42 ms. */
    public static class_310 client() {
        class_310 client = new class_310();
        class_1309 player = new class_1309("Player", -3.7, 64, 5.9, 20, 20);
        client.field_1724 = player;
        client.field_1687 = new class_638();
        client.field_1687.entities.add(player);
        for (int i = 6; i > 0; i--) {
            client.field_1687.entities.add(new class_1309("Zombie " + i, -3.7 + 3 * i, 64, 5.9, 20.5f - i, 20));
        }
        client.field_1687.entities.add(new class_1297("Arrow", -3, 64, 5));
        client.field_1687.entities.add(new class_1309("Far", 30, 64, 5.9, 20, 20));
        client.field_1687.chunkManager.loadedChunks = 25;
        client.field_1770 = "60 fps T: 120 vsync";
        client.networkHandler = new class_634();
        client.networkHandler.connection.open = true;
        client.networkHandler.playerList.put(player.method_5667(), new class_640(42));
        return client;
    }

    /** Presses the keys, runs one end of tick and one HUD frame, and returns the lines drawn. */
    public static List<class_332.Line> run(class_310 client, String... keys) {
        for (String key : keys) {
            for (class_304 binding : KeyBindingHelper.KEYS) {
                // GLFW's letter key codes are the letters' ASCII codes.
                if (binding.code == key.charAt(0)) {
                    binding.presses++;
                }
            }
        }
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
        class_332 drawContext = new class_332();
        HudRenderCallback.EVENT.listeners.forEach(callback -> callback.onHudRender(drawContext, new class_9779()));
        return drawContext.lines;
    }
}
