package com.peldaren.item;

import com.peldaren.config.PeldarenConfig;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Curios variant of {@link CharmItem}.
 *
 * <p>While worn, the charm's effect is reapplied on the server every configured
 * refresh interval, and durability is drained when enabled. Equipping applies the
 * effect immediately; unequipping removes it.</p>
 *
 * <p>Duplicate prevention: {@link #canEquip(SlotContext, ItemStack)} checks
 * all Curios slots for another {@link CharmItem} carrying the same effect
 * holder before allowing the equip, preventing stacked potion effects.</p>
 */
public class CuriosCharmItem extends CharmItem implements ICurioItem {

    public CuriosCharmItem(Holder<MobEffect> effectHolder, int amplifier) {
        super(effectHolder, amplifier);
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        var entity = slotContext.entity();

        // Only server side
        if (entity.level().isClientSide()) return;

        int refreshInterval = PeldarenConfig.getRefreshInterval();

        // The interval must be at least 1, because 0 throws ArithmeticException. For example, with
        // an interval of 20 the effect is reapplied on every twentieth tick of the entity.
        if (entity.tickCount % refreshInterval == 0) {
            int effectDuration = PeldarenConfig.getEffectDuration();
            boolean showParticles = PeldarenConfig.showParticles();
            // The extra 10 ticks bridge the gap until the next refresh. For example, with a
            // duration of 20 and an interval of 20, the effect lasts 30 ticks and is renewed at
            // tick 20, so it never lapses.
            entity.addEffect(new MobEffectInstance(
                    getEffectHolder(),
                    effectDuration + 10,
                    getAmplifier(),
                    true,           // ambient
                    showParticles,  // visible
                    true            // showIcon
            ));

            // Apply durability drain if enabled
            handleDurability(slotContext, stack, entity);
        }
    }

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        var entity = slotContext.entity();
        if (!entity.level().isClientSide()) {
            // This removes the whole effect from the entity, including any instance of it from
            // another source.
            entity.removeEffect(getEffectHolder());
        }
    }

    @Override
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
        var entity = slotContext.entity();
        if (!entity.level().isClientSide()) {
            int effectDuration = PeldarenConfig.getEffectDuration();
            boolean showParticles = PeldarenConfig.showParticles();
            // Applies the effect at once, so equipping does not wait for the next refresh tick.
            entity.addEffect(new MobEffectInstance(
                    getEffectHolder(),
                    effectDuration + 10,
                    getAmplifier(),
                    true,
                    showParticles,
                    true
            ));
        }
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        var entity = slotContext.entity();

        // Check all Curios slots for any CharmItem with the same effect holder.
        // boolean[] is used because the lambda can only capture effectively-final locals.
        boolean[] alreadyEquipped = {false};
        // An entity without a Curios inventory skips this check entirely, so nothing blocks the
        // equip.
        CuriosApi.getCuriosInventory(entity).ifPresent(inv -> {
            var stacks = inv.getEquippedCurios();
            for (int i = 0; i < stacks.getSlots(); i++) {
                ItemStack equipped = stacks.getStackInSlot(i);
                // Stacks of this same item are skipped, so only a different charm item with the
                // same effect blocks the equip.
                if (equipped.isEmpty() || equipped.getItem() == stack.getItem()) continue;
                // Block if the equipped item has the same effect (any CharmItem subclass)
                if (equipped.getItem() instanceof CharmItem charmItem &&
                        charmItem.getEffectHolder().equals(getEffectHolder())) {
                    alreadyEquipped[0] = true;
                    break;
                }
            }
        });

        // A block returns false before the Curios default check runs.
        if (alreadyEquipped[0]) {
            // Notification — only server side, only for players
            if (entity instanceof Player player &&
                    !entity.level().isClientSide()) {
                player.sendSystemMessage(
                        Component.translatable("message.peldaren.charm_already_equipped")
                                .withStyle(ChatFormatting.RED));
            }
            return false;
        }

        // With no conflict, the decision falls to the Curios default rules.
        return ICurioItem.super.canEquip(slotContext, stack);
    }

    /**
     * Handles durability drain for this charm item.
     *
     * <p>When enabled ({@link PeldarenConfig#isDurabilityEnabled()}), damages the item
     * by 1 durability point every configured drain interval. When the item's
     * durability is fully depleted, the stack is shrunk.</p>
     *
     * @param slotContext the current Curios slot context
     * @param stack       the ItemStack in the slot (mutable)
     * @param entity      the living entity wearing the charm
     */
    private void handleDurability(SlotContext slotContext, ItemStack stack, LivingEntity entity) {
        // Durability drains only when the config switch is on and the stack actually has
        // durability.
        if (!PeldarenConfig.isDurabilityEnabled() || !stack.isDamageableItem()) {
            return;
        }

        int drainInterval = PeldarenConfig.getDurabilityDrainInterval();
        // This runs only on refresh ticks, so drain happens on ticks divisible by both intervals.
        // For example, with a refresh of 20 and a drain of 30, drain happens every 60 ticks. A
        // drain interval of 0 throws ArithmeticException.
        if (entity.tickCount % drainInterval != 0) {
            return;
        }

        // Apply durability damage
        int newDamage = stack.getDamageValue() + 1;
        // For example, with max damage 1200, damage 1199 becomes 1200 and the stack is removed.
        // The stored damage therefore never reaches the maximum.
        if (newDamage >= stack.getMaxDamage()) {
            // Item is fully depleted — shrink the stack to remove it.
            stack.shrink(1);
            return;
        }

        // Sets damage directly, so enchantments that reduce item damage have no effect on this
        // drain.
        stack.setDamageValue(newDamage);
    }
}
