// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

public class Language {

    private static final Language INSTANCE = new Language();

    /**
     * Empty until load; Minecraft fills it from language files.
     */
    private final Map<String, String> translations = new HashMap<>();

    public static Language getInstance() { return INSTANCE; }
    public String getOrDefault(String key) { return translations.getOrDefault(key, key); }
    public boolean has(String key) { return translations.containsKey(key); }
    public void load(Map<String, String> entries) { translations.putAll(entries); }
}
