// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {

    protected final ResourceKey<R> key;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation valueName) { return new DeferredHolder<>(ResourceKey.create(registryKey, valueName)); }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // Looks the value up on every call; NeoForge's DeferredHolder binds once to the registry's
        // holder and then reuses it.
        R value = BuiltInRegistries.<R>registry(ResourceKey.createRegistryKey(key.registry())).get(key.location());
        if (value == null) {
            throw new NullPointerException("Trying to access unbound value: " + key);
        }
        return (T) value;
    }

    @Override
    public R value() { return get(); }
    public ResourceLocation getId() { return key.location(); }
    @Override
    public boolean equals(Object o) { return o instanceof DeferredHolder<?, ?> other && key.equals(other.key); }
    @Override
    public int hashCode() { return key.hashCode(); }
}
