// Stand-in for Forge's ConfigManager: syncs a @Config class with its file in Forge's format (category
// "general"; S: strings, B: booleans, lists between < and >), writing the defaults where a value is absent.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ConfigManager {
    /**
     * Takes the class and file directly, where Forge's sync takes a mod id and a config type; only
     * String, boolean and String[] fields survive a round trip here, while Forge also stores
     * numbers, enums and nested categories.
     */
    public static void sync(Class<?> configClass, File file) throws IOException, IllegalAccessException {
        Map<String, Object> values = new HashMap<>();
        if (file.exists()) {
            Iterator<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8).iterator();
            while (lines.hasNext()) {
                String line = lines.next().trim();
                if (line.matches("[A-Z]:[^=]+ <")) {
                    List<String> list = new ArrayList<>();
                    for (String item = lines.next().trim(); !item.equals(">"); item = lines.next().trim()) {
                        list.add(item);
                    }
                    values.put(line.substring(2, line.length() - 2), list.toArray(new String[0]));
                } else if (line.matches("[A-Z]:[^=]+=.*")) {
                    values.put(line.substring(2, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
                }
            }
        }
        StringBuilder out = new StringBuilder("# Configuration file\n\ngeneral {\n\n");
        for (Field field : configClass.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object value = values.get(field.getName());
            if (value != null) {
                field.set(null, field.getType() == boolean.class ? Boolean.valueOf((String) value) : value);
            }
            Config.Comment comment = field.getAnnotation(Config.Comment.class);
            for (String c : comment == null ? new String[0] : comment.value()) {
                out.append("    # ").append(c).append('\n');
            }
            Object current = field.get(null);
            String key = (field.getType() == boolean.class ? "B:" : "S:") + field.getName();
            if (current instanceof String[]) {
                out.append("    ").append(key).append(" <\n");
                for (String item : (String[]) current) {
                    out.append("        ").append(item).append('\n');
                }
                out.append("     >\n\n");
            } else {
                out.append("    ").append(key).append('=').append(current).append("\n\n");
            }
        }
        Files.write(file.toPath(), out.append("}\n\n").toString().getBytes(StandardCharsets.UTF_8));
    }
}
