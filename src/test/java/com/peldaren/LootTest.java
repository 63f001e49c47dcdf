/*
 * Checks chest loot additions, the creative tab's contents and order, translations and item models
 * for registered content, and the ore's block drop. Random sources use fixed seeds, so the counts
 * repeat from run to run and are asserted within margins.
 */
package com.peldaren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peldaren.registry.ModBlocks;
import com.peldaren.registry.ModCreativeTabs;
import com.peldaren.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import standin.Loot;

/** Jobs 15 and 16: chest loot, the creative tab, names and models, and the ore's drop. */
class LootTest extends ModTest {

    @Test
    void structureChestsGainItemsByTheirChanceAndOtherTablesNothing() {
        // Fixed seed 42 keeps the totals repeatable.
        RandomSource random = RandomSource.create(42);
        List<Item> loot = new ArrayList<>();
        for (int i = 0; i < 20000; i++) {
            Loot.openChest(ResourceLocation.parse("minecraft:chests/simple_dungeon"), random).forEach(s -> loot.add(s.getItem()));
        }
        // Across 20000 openings: about 600 void crystals (3%), 1000 speed charms (5%) and 80 speed
        // elixirs III (0.4%).
        assertEquals(600, loot.stream().filter(ModItems.VOID_CRYSTAL.get()::equals).count(), 100);
        assertEquals(1000, loot.stream().filter(ModItems.SPEED_CHARM.get()::equals).count(), 150);
        assertEquals(80, loot.stream().filter(ModItems.SPEED_ELIXIR_III.get()::equals).count(), 40);
        // An entity loot table gains nothing from the chest additions.
        assertTrue(Loot.openChest(ResourceLocation.parse("minecraft:entities/zombie"), random).isEmpty());
    }

    @Test
    void creativeTabListsEveryItemInOrder() {
        List<Item> expected = new ArrayList<>();
        // Expected order: charms, elixirs, artifacts, then ore, crystal and both sigils.
        ModItems.getAllCharms().forEach(item -> expected.add(item.get()));
        ModItems.getAllElixirs().forEach(item -> expected.add(item.get()));
        ModItems.getAllArtifacts().forEach(item -> expected.add(item.get()));
        expected.addAll(List.of(ModItems.VOID_CRYSTAL_ORE.get(), ModItems.VOID_CRYSTAL.get(),
                ModItems.PURPLE_GEM_BINDING_SIGIL.get(), ModItems.WHITE_GEM_RELEASE_SIGIL.get()));
        assertEquals(expected, ModCreativeTabs.PELDAREN_TAB.get().getDisplayItems().stream().map(ItemStack::getItem).toList());
        assertEquals("Peldaren", ModCreativeTabs.PELDAREN_TAB.get().getDisplayName().getString());
    }

    @Test
    void everyItemBlockAndEffectHasANameAndEveryItemAModel() {
        for (ResourceLocation id : BuiltInRegistries.ITEM.keySet()) {
            if (id.getNamespace().equals("peldaren")) {
                // The id string is the failure message, naming the item without a translation.
                assertTrue(Language.getInstance().has(BuiltInRegistries.ITEM.get(id).getDescriptionId()), id.toString());
                // Each item needs a model JSON on the classpath at its registry path.
                assertNotNull(getClass().getResource("/assets/peldaren/models/item/" + id.getPath() + ".json"), id.toString());
            }
        }
        // Every mob effect in the namespace also needs a translated name.
        ids(net.minecraft.core.registries.Registries.MOB_EFFECT).forEach(id -> assertTrue(Language.getInstance()
                .has(BuiltInRegistries.MOB_EFFECT.get(ResourceLocation.parse(id)).getDescriptionId()), id));
    }

    @Test
    void breakingTheOreDropsOneVoidCrystal() {
        // Seed 1 fixes the loot roll; the ore must yield exactly one crystal.
        List<ItemStack> drops = Loot.breakBlock(ModBlocks.VOID_CRYSTAL_ORE.get(), RandomSource.create(1));
        assertEquals(List.of(ModItems.VOID_CRYSTAL.get()), drops.stream().map(ItemStack::getItem).toList());
        assertEquals(1, drops.get(0).getCount());
    }
}
