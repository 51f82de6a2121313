// Stand-in for the game's draw context: it keeps each line drawn instead of rendering it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Line(String text, int x, int y, int color) {}

    public final List<Line> lines = new ArrayList<>();

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        lines.add(new Line(text.getString(), x, y, color));
    }
}
