// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {

    ResourceLocation getKey(T value);

    T get(ResourceLocation id);

    Set<ResourceLocation> keySet();

    default Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(get(id)); }

    static <T> Holder<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
        ((MappedRegistry<T>) registry).register(id, value);
        // Gives a direct holder; Minecraft gives a reference holder.
        return Holder.direct(value);
    }
}
