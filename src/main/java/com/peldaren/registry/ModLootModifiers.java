/*
 * Registers ChestLootModifier's codec under the serializer name peldaren:chest_loot, which global
 * loot modifier JSON files name as their type in order to be decoded into that class.
 */
package com.peldaren.registry;

import com.peldaren.loot.ChestLootModifier;
import com.mojang.serialization.MapCodec;

import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModLootModifiers {

    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
            DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "peldaren");

    /**
     * The supplier returns the existing static CODEC, so this registered entry and
     * ChestLootModifier.codec() are the same object.
     */
    public static final DeferredHolder<MapCodec<? extends IGlobalLootModifier>, MapCodec<ChestLootModifier>> CHEST_LOOT =
            LOOT_MODIFIERS.register("chest_loot", () -> ChestLootModifier.CODEC);
}
