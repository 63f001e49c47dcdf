/*
 * Tests binding artifact gems into armor at the smithing table with the binding sigil, releasing
 * them in a crafting grid with the release sigil, the bound armor's effects and tooltip while
 * worn, and the two JEI recipe categories. Binding stores the gem's registry id on the armor as a
 * data component, which release removes again.
 */
package com.peldaren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peldaren.jei.GemApplicationCategory;
import com.peldaren.jei.GemRemovalCategory;
import com.peldaren.jei.PeldarenJeiPlugin;
import com.peldaren.registry.ModDataComponents;
import com.peldaren.registry.ModItems;

import java.util.List;

import mezz.jei.api.recipe.RecipeIngredientRole;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.Test;

import standin.Crafting;
import standin.Host;
import standin.Jei;

/** Jobs 10 to 14: gems bound into armor at the smithing table, released in the crafting grid, worn, and in JEI. */
class GemTest extends ModTest {

    /**
     * One server-side level shared by every smithing and crafting call here.
     */
    static final Level LEVEL = new Level(false);

    /**
     * Smithing slots: sigil as template, iron chestplate as base, gem as addition.
     */
    static ItemStack bind(Item gem) {
        return Crafting.smith(LEVEL, new ItemStack(ModItems.PURPLE_GEM_BINDING_SIGIL.get()),
                new ItemStack(Items.IRON_CHESTPLATE), new ItemStack(gem));
    }

    @Test
    void smithingBindsAGemIntoArmorOnce() {
        ItemStack bound = bind(ModItems.POWER_GEM.get());
        assertTrue(bound.is(Items.IRON_CHESTPLATE));
        // The component holds the gem's registry id.
        assertEquals(ResourceLocation.parse("peldaren:power_gem"), bound.get(ModDataComponents.APPLIED_GEM));
        // Armor that already holds a gem yields no result.
        assertTrue(Crafting.smith(LEVEL, new ItemStack(ModItems.PURPLE_GEM_BINDING_SIGIL.get()), bound,
                new ItemStack(ModItems.LUCK_GEM.get())).isEmpty());
    }

    @Test
    void releaseSigilGivesTheGemBackAndLeavesCleanArmor() {
        ItemStack sigil = new ItemStack(ModItems.WHITE_GEM_RELEASE_SIGIL.get());
        // A 2x2 grid with bound armor and the sigil, the other two slots empty.
        Crafting.Result released = Crafting.craft(LEVEL, 2, 2, List.of(bind(ModItems.LUCK_GEM.get()), sigil, ItemStack.EMPTY, ItemStack.EMPTY));
        assertTrue(released.result().is(ModItems.LUCK_GEM.get()));
        // The armor stays in the grid as a remainder, without its gem component.
        assertTrue(released.grid().get(0).is(Items.IRON_CHESTPLATE));
        assertFalse(released.grid().get(0).has(ModDataComponents.APPLIED_GEM));
        // The sigil is consumed.
        assertTrue(released.grid().get(1).isEmpty());
        // An extra item in the grid blocks the release.
        assertTrue(Crafting.craft(LEVEL, 2, 2, List.of(bind(ModItems.LUCK_GEM.get()), sigil,
                new ItemStack(ModItems.VOID_CRYSTAL.get()), ItemStack.EMPTY)).result().isEmpty());
        // Armor without a gem gives nothing to release.
        assertTrue(Crafting.craft(LEVEL, 2, 2, List.of(new ItemStack(Items.IRON_CHESTPLATE), sigil,
                ItemStack.EMPTY, ItemStack.EMPTY)).result().isEmpty());
    }

    @Test
    void boundArmorAppliesItsGemWhileWornOnceAfterLoginAndRespawn() {
        Player player = player();
        player.setItemSlot(EquipmentSlot.CHEST, bind(ModItems.HEALTH_STONE.get()));
        // Login and respawn both fire, yet the health stone's +4 applies once: 24, not 28.
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
        assertEquals(24, player.getMaxHealth());
        // Taking the armor off removes the stat.
        player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        assertEquals(20, player.getMaxHealth());

        Zombie zombie = add(new Zombie(player.level()));
        player.setItemSlot(EquipmentSlot.CHEST, bind(ModItems.BLOOD_GEM.get()));
        player.hurt(zombie.damageSources().mobAttack(zombie), 10);
        // A blood gem in armor gives the same 8.5 and 18 as the worn charm.
        assertEquals(List.of(8.5f, 18f), List.of(player.getHealth(), zombie.getHealth()));
    }

    @Test
    void boundArmorTooltipShowsTheGemAndItsStats() {
        // The gem line is marked with a diamond sign and its stats are indented under it.
        assertEquals(List.of("Iron Chestplate", "\u25c6 Warrior Heart", "  +6 Max Health", "  +3 Attack Damage"),
                text(bind(ModItems.WARRIOR_HEART.get()).getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL)));
    }

    @Test
    @SuppressWarnings("unchecked")
    void jeiShowsBothCategoriesWithARecipePerArtifact() {
        Jei jei = Host.jei();
        // Categories are registered with application first, removal second.
        var application = (GemApplicationCategory) jei.categories.get(0);
        var removal = (GemRemovalCategory) jei.categories.get(1);
        var applications = (List<GemApplicationCategory.Display>) jei.recipes.get(PeldarenJeiPlugin.GEM_APPLICATION);
        var removals = (List<GemRemovalCategory.Display>) jei.recipes.get(PeldarenJeiPlugin.GEM_REMOVAL);
        // One recipe per artifact in each category, 25 of each.
        assertEquals(List.of(25, 25), List.of(applications.size(), removals.size()));
        List<Jei.Slot> slots = Jei.layout(application, applications.get(0));
        assertEquals(List.of(RecipeIngredientRole.INPUT, RecipeIngredientRole.INPUT, RecipeIngredientRole.INPUT, RecipeIngredientRole.OUTPUT),
                slots.stream().map(Jei.Slot::role).toList());
        // Template and gem show one stack; armor base and output cycle through three armors.
        assertEquals(List.of(1, 3, 1, 3), slots.stream().map(slot -> slot.stacks().size()).toList());
        // The last removal recipe shows a bound netherite chestplate as its third example.
        ItemStack boundExample = Jei.layout(removal, removals.get(24)).get(0).stacks().get(2);
        assertTrue(boundExample.is(Items.NETHERITE_CHESTPLATE));
        assertEquals(ResourceLocation.parse("peldaren:thorn_armor_stone"), boundExample.get(ModDataComponents.APPLIED_GEM));
        // Catalysts in order: smithing table and binding sigil, then crafting table and release
        // sigil.
        assertEquals(List.of(Items.SMITHING_TABLE, ModItems.PURPLE_GEM_BINDING_SIGIL.get(), Items.CRAFTING_TABLE,
                ModItems.WHITE_GEM_RELEASE_SIGIL.get()), jei.catalysts.values().stream().flatMap(List::stream).map(ItemStack::getItem).toList());
    }
}
