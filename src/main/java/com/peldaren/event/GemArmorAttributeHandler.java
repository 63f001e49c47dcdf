package com.peldaren.event;

import com.peldaren.item.ArtifactCharmItem;
import com.peldaren.registry.ModDataComponents;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * Applies and removes gem stat modifiers on equipment changes.
 *
 * When a gem is socketed into armor, the ArtifactCharmItem stats are read and
 * written as transient AttributeModifiers onto the living entity. When the
 * armor is removed or replaced, the same modifiers are removed again.
 *
 * Each gem modifier uses an ID built from the slot, the gem and the stat index
 * so multiple gemmed armor pieces stack correctly.
 */
@EventBusSubscriber(modid = "peldaren", bus = EventBusSubscriber.Bus.GAME)
public class GemArmorAttributeHandler {

    @SubscribeEvent
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        // Modifiers are applied on the server only.
        if (event.getEntity().level().isClientSide()) return;

        var entity = event.getEntity();
        var slot = event.getSlot();
        // Only the four armor slots carry gems; hand and other slots are ignored.
        if (!isArmorSlot(slot)) return;

        // Remove modifiers from the old item
        ItemStack from = event.getFrom();
        // The old modifiers go first, so swapping one gemmed piece for another in the same slot
        // never leaves both sets on the entity.
        if (from.has(ModDataComponents.APPLIED_GEM)) {
            removeGemModifiers(entity, from.get(ModDataComponents.APPLIED_GEM), slot);
        }

        // Apply modifiers from the new item
        ItemStack to = event.getTo();
        if (to.has(ModDataComponents.APPLIED_GEM)) {
            applyGemModifiers(entity, to, slot);
        }
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Transient modifiers are not saved with the entity, so they are rebuilt on login and
        // respawn.
        reapplyAll(event.getEntity());
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        reapplyAll(event.getEntity());
    }

    /** Re-applies gem modifiers for every gemmed armor piece the player is currently wearing. */
    private static void reapplyAll(Player player) {
        if (player.level().isClientSide()) return;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (!isArmorSlot(slot)) continue;
            ItemStack stack = player.getItemBySlot(slot);
            if (stack.has(ModDataComponents.APPLIED_GEM)) {
                applyGemModifiers(player, stack, slot);
            }
        }
    }

    static void applyGemModifiers(LivingEntity entity, ItemStack armorStack, EquipmentSlot slot) {
        ResourceLocation gemId = armorStack.get(ModDataComponents.APPLIED_GEM);
        if (gemId == null) return;

        // Armor whose gem id is unregistered or is not an ArtifactCharmItem applies nothing.
        BuiltInRegistries.ITEM.getOptional(gemId).ifPresent(gemItem -> {
            if (!(gemItem instanceof ArtifactCharmItem charm)) return;
            var stats = charm.getStats();
            for (int i = 0; i < stats.size(); i++) {
                var stat = stats.get(i);
                ResourceLocation modId = makeModId(gemId, slot, i);
                var attrInst = entity.getAttribute(stat.attribute());
                if (attrInst == null) continue;
                // Removing first makes reapplying idempotent, because adding a modifier whose id
                // is already present throws.
                attrInst.removeModifier(modId);
                attrInst.addTransientModifier(
                    new AttributeModifier(modId, stat.amount(), stat.operation())
                );
            }
        });
    }

    static void removeGemModifiers(LivingEntity entity, ResourceLocation gemId, EquipmentSlot slot) {
        if (gemId == null) return;
        BuiltInRegistries.ITEM.getOptional(gemId).ifPresent(gemItem -> {
            if (!(gemItem instanceof ArtifactCharmItem charm)) return;
            var stats = charm.getStats();
            // The ids are rebuilt from the stat index, so this relies on getStats returning the
            // same stats in the same order as when they were applied.
            for (int i = 0; i < stats.size(); i++) {
                var stat = stats.get(i);
                var attrInst = entity.getAttribute(stat.attribute());
                if (attrInst == null) continue;
                attrInst.removeModifier(makeModId(gemId, slot, i));
            }
        });
    }

    private static ResourceLocation makeModId(ResourceLocation gemId, EquipmentSlot slot, int index) {
        // One id per slot, gem and stat, so the same gem in two slots stacks. For example, CHEST
        // with gem path foo at index 2 gives peldaren:gem_chest_foo_2.
        return ResourceLocation.fromNamespaceAndPath(
            "peldaren",
            "gem_" + slot.getName() + "_" + gemId.getPath() + "_" + index
        );
    }

    private static boolean isArmorSlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.HEAD
            || slot == EquipmentSlot.CHEST
            || slot == EquipmentSlot.LEGS
            || slot == EquipmentSlot.FEET;
    }
}
