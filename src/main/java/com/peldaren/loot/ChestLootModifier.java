/*
 * A global loot modifier that rolls once for each configured item id each time it applies. When a
 * roll succeeds it appends a single-count stack of that item to the generated loot. The odds come
 * from the id's path. void_crystal has a fixed rate. Paths matching the high-power names or
 * keywords get lower rates, as do elixirs. Paths ending in _ii or _iii roll lower than their base
 * versions. The conditions passed to LootModifier gate the whole modifier before doApply is
 * reached.
 */
package com.peldaren.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

public class ChestLootModifier extends LootModifier {

    private static final Set<String> OP_ITEM_NAMES = Set.of(
            "warrior_heart", "guardian_heart", "bloodstone"
    );

    private static final List<String> OP_KEYWORDS = List.of(
            "regeneration", "health_boost", "saturation",
            "health_stone", "overheal", "vampirism", "absorption", "luck"
    );

    /**
     * Decodes the shared conditions, a required "items" list of ids and an optional "chance"
     * limited to 0..1 that defaults to 0.35; a chance outside that range fails decoding.
     */
    public static final MapCodec<ChestLootModifier> CODEC = RecordCodecBuilder.mapCodec(inst ->
            LootModifier.codecStart(inst).and(inst.group(
                    ResourceLocation.CODEC.listOf().fieldOf("items").forGetter(m -> m.itemIds),
                    Codec.floatRange(0f, 1f).optionalFieldOf("chance", 0.35f).forGetter(m -> m.chance)
            )).apply(inst, ChestLootModifier::new)
    );

    private final List<ResourceLocation> itemIds;
    private final float chance;

    public ChestLootModifier(LootItemCondition[] conditions, List<ResourceLocation> itemIds, float chance) {
        super(conditions);
        this.itemIds = itemIds;
        this.chance = chance;
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        RandomSource random = context.getRandom();

        for (ResourceLocation itemId : itemIds) {
            // Each id gets its own independent roll, so one call can add anywhere from none to all
            // of the listed items; for example, a plain path like speed_charm_ii rolls at 0.01.
            if (random.nextFloat() < getItemChance(itemId)) {
                // Ids that are not in the item registry are skipped without error, so a typo in
                // the JSON just never drops anything.
                BuiltInRegistries.ITEM.getOptional(itemId)
                        .ifPresent(item -> generatedLoot.add(new ItemStack(item)));
            }
        }

        return generatedLoot;
    }

    /**
     * The order of checks decides the rate: regeneration_elixir_ii hits the keyword "regeneration"
     * before the elixir check and gets 0.005 rather than 0.004, while elixir_of_speed falls to the
     * elixir branch at 0.02.
     */
    private float getItemChance(ResourceLocation itemId) {
        String path = itemId.getPath();
        // Only the _ii and _iii suffixes count as high level; a path ending in _iv is rolled at
        // the base rate.
        boolean isHighLevel = path.endsWith("_ii") || path.endsWith("_iii");

        if (path.equals("void_crystal")) return 0.03f;
        if (isOpItem(path)) return isHighLevel ? 0.005f : 0.01f;
        if (path.contains("elixir")) return isHighLevel ? 0.004f : 0.02f;
        return isHighLevel ? 0.01f : 0.05f;
    }

    /**
     * Names must match exactly, but keywords match anywhere in the path, so lucky_charm counts as
     * high power through "luck".
     */
    private boolean isOpItem(String path) {
        if (OP_ITEM_NAMES.contains(path)) return true;
        for (String keyword : OP_KEYWORDS) {
            if (path.contains(keyword)) return true;
        }
        return false;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
