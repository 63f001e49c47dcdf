// Stand-in for Minecraft's CraftingBookCategory.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;

import java.util.Locale;

public enum CraftingBookCategory {
    BUILDING, REDSTONE, EQUIPMENT, MISC;

    /**
     * An unknown category name makes valueOf throw IllegalArgumentException here, where
     * Minecraft's codec returns a decode error instead.
     */
    public static final Codec<CraftingBookCategory> CODEC =
            json -> valueOf(json.getAsString().toUpperCase(Locale.ROOT));
}
