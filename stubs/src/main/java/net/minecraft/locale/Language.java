// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

public class Language {

    private static final Language INSTANCE = new Language();

    private final Map<String, String> translations = new HashMap<>();

    public static Language getInstance() { return INSTANCE; }

    /** A missing key shows the key. */
    public String getOrDefault(String key) { return translations.getOrDefault(key, key); }

    public boolean has(String key) { return translations.containsKey(key); }

    /** Host: adds the entries of a lang file. */
    public void load(Map<String, String> entries) { translations.putAll(entries); }
}
