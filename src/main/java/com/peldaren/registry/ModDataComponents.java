/*
 * Registers the mod's item data component types, here the gem id stored on armor.
 */
package com.peldaren.registry;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {

    /**
     * Components live under the "peldaren" namespace, so the gem id reads as
     * "peldaren:applied_gem".
     */
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "peldaren");

    /** Id of the artifact gem bound into a piece of armor; saved with the stack and synced. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ResourceLocation>> APPLIED_GEM =
            DATA_COMPONENTS.register("applied_gem", () -> DataComponentType.<ResourceLocation>builder()
                    .persistent(ResourceLocation.CODEC)
                    .networkSynchronized(ResourceLocation.STREAM_CODEC)
                    .build());
}
