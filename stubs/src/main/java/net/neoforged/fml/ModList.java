// Stand-in for FML's ModList.
package net.neoforged.fml;

import java.util.LinkedHashSet;
import java.util.Set;

public class ModList {

    private static final ModList INSTANCE = new ModList();

    private final Set<String> modIds = new LinkedHashSet<>(Set.of("minecraft", "neoforge", "curios", "jei"));

    public static ModList get() { return INSTANCE; }
    /**
     * Answers only from this fixed set plus add calls, not from mods actually present.
     */
    public boolean isLoaded(String modId) { return modIds.contains(modId); }
    public void add(String modId) { modIds.add(modId); }
}
