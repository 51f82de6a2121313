/*
 * Loads the mod once through Start.load while capturing what it writes to standard error, then
 * each test builds a fresh client with Start.client and runs one tick and one HUD frame through
 * Start.run, pressing keys by their letter. The overlay helper checks every drawn row's position
 * and colour and returns the row texts for comparison. Key presses change section flags that
 * outlive a single test, so any test that presses a key ends by pressing it again.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import host.Start;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_310;
import net.minecraft.class_332;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Drives the mod through the stand-in host; each test leaves the section flags as it found them. */
class DetectTest {
    /**
     * Expected rows from top to bottom for the world Start.client builds. Zombie i has health 20.5
     * - i, so Zombie 1 (19.5) shows 19/20. The player at -3.7, 64, 5.9 shows -3, 64, 5: the
     * coordinates are cut toward zero, where flooring would give -4.
     */
    private static final List<String> ALL = List.of("Memory", "FPS: 60", "Ping: 42 ms", "Loaded chunks: 25",
            "XYZ: -3, 64, 5", "Entities: 6", "Zombie 1: 19/20", "Zombie 2: 18/20", "Zombie 3: 17/20",
            "Zombie 4: 16/20", "Zombie 5: 15/20");
    /**
     * The used figure changes from run to run, so only the maximum is fixed, in units of 1048576
     * bytes; 4294967296 bytes would give "/ 4096 MB".
     */
    private static final String MEMORY = "Memory: \\d+ / " + Runtime.getRuntime().maxMemory() / 1048576 + " MB";
    private static String log;

    @BeforeAll
    static void load() throws Exception {
        PrintStream err = System.err;
        var captured = new ByteArrayOutputStream();
        System.setErr(new PrintStream(captured));
        Start.load();
        // Restored before reading the buffer, so later test output goes to the real stream and not
        // into log.
        System.setErr(err);
        log = captured.toString();
    }

    /** The texts drawn, "Memory" standing for the memory line, after checking each row's place and colour. */
    private static List<String> overlay(class_310 client, String... keys) {
        List<String> texts = new ArrayList<>();
        for (class_332.Line line : Start.run(client, keys)) {
            int color = line.text().startsWith("Zombie") ? 0x00FF00 : 0xFFFFFF;
            // texts.size() counts the rows already checked, so the third row must be at y 30;
            // every row must be at x 10.
            assertEquals(List.of(10, 10 + 10 * texts.size(), color), List.of(line.x(), line.y(), line.color()));
            // Masks the memory line so it can match the fixed "Memory" entry in ALL.
            texts.add(line.text().replaceAll(MEMORY, "Memory"));
        }
        return texts;
    }

    @Test
    void loadingLogsTheGreeting() {
        assertTrue(log.contains("detect - Hello Fabric world!"), log);
    }

    @Test
    void clientStartRegistersSevenNamedKeys() {
        var lang = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/assets/detect/lang/en_us.json"))).getAsJsonObject();
        String keys = "";
        for (var key : KeyBindingHelper.KEYS) {
            assertEquals("category.example.stats", key.category);
            assertTrue(lang.has(key.name) && lang.has(key.category), key.name);
            // Joins each key's letter with the rest of its name in registration order; code 'I'
            // with key.example.toggle_stats adds "I_stats ".
            keys += (char) key.code + key.name.substring("key.example.toggle".length()) + " ";
        }
        assertEquals("I_stats X_fps M_memory C_entity P_ping H_chunks N_coords ", keys);
    }

    @Test
    void overlayDrawsEverySectionInOrder() {
        assertEquals(ALL, overlay(Start.client()));
    }

    @Test
    void eachKeyHidesItsSectionAndTheRowsBelowMoveUp() {
        // Each letter with a pattern for the rows it hides; C hides the Entities row and every
        // Zombie row.
        String[][] sections = {{"X", "FPS.*"}, {"M", "Memory"}, {"C", "(Entities|Zombie).*"}, {"P", "Ping.*"},
                {"H", "Loaded.*"}, {"N", "XYZ.*"}};
        for (String[] section : sections) {
            List<String> shown = new ArrayList<>(ALL);
            shown.removeIf(text -> text.matches(section[1]));
            assertEquals(shown, overlay(Start.client(), section[0]));
            // Pressing the same key again brings the section back, so the next pass starts from
            // ALL.
            assertEquals(ALL, overlay(Start.client(), section[0]));
        }
    }

    @Test
    void masterKeyHidesAllWhateverTheOtherFlagsAndDoublePressesCancel() {
        assertEquals(List.of(), overlay(Start.client(), "I"));
        assertEquals(List.of(), overlay(Start.client(), "X"));
        assertFalse(overlay(Start.client(), "I").contains("FPS: 60"));
        assertEquals(ALL, overlay(Start.client(), "X", "I", "I"));
    }

    @Test
    void pingNeedsAnOpenConnectionAndAListEntry() {
        class_310 closed = Start.client();
        closed.networkHandler.connection.open = false;
        class_310 unlisted = Start.client();
        // Each client is built separately, so each one lacks exactly one thing the ping row needs.
        unlisted.networkHandler.playerList.clear();
        assertFalse(overlay(closed).contains("Ping: 42 ms"));
        assertFalse(overlay(unlisted).contains("Ping: 42 ms"));
    }

    @Test
    void nothingIsDrawnWithoutAPlayerOrAWorld() {
        class_310 noPlayer = Start.client();
        noPlayer.field_1724 = null;
        class_310 noWorld = Start.client();
        noWorld.field_1687 = null;
        assertEquals(List.of(), overlay(noPlayer));
        assertEquals(List.of(), overlay(noWorld));
    }
}
