// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class BuiltInRegistries {

    private static final Map<ResourceLocation, MappedRegistry<?>> REGISTRIES = new LinkedHashMap<>();

    public static final DefaultedRegistry<Item> ITEM = registry(Registries.ITEM);
    public static final DefaultedRegistry<Block> BLOCK = registry(Registries.BLOCK);
    public static final Registry<MobEffect> MOB_EFFECT = registry(Registries.MOB_EFFECT);

    /**
     * Makes an empty registry for any key on first use; Minecraft creates its built-in registries
     * up front.
     */
    @SuppressWarnings("unchecked")
    public static <T> MappedRegistry<T> registry(ResourceKey<? extends Registry<T>> key) { return (MappedRegistry<T>) REGISTRIES.computeIfAbsent(key.location(), k -> new MappedRegistry<>()); }
}
