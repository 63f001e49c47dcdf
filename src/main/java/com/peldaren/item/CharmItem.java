package com.peldaren.item;

import com.peldaren.config.PeldarenConfig;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * A charm bound to one potion effect at a fixed amplifier.
 *
 * <p>Charms have 1200 durability points. The tooltip shows the effect, its level
 * and, when durability is enabled in config, the remaining durability.
 * Slot and behavior logic lives in {@link CuriosCharmItem}.</p>
 */
public class CharmItem extends Item {

    private final Holder<MobEffect> effectHolder;
    private final int amplifier;

    /** Roman numeral lookup for effect level tier labels (I through X). */
    private static final String[] ROMAN_NUMERALS = {"", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};

    /**
     * @param effectHolder the potion effect this charm will apply
     * @param amplifier    the effect level (0 = Level I, 1 = Level II, etc.)
     */
    public CharmItem(Holder<MobEffect> effectHolder, int amplifier) {
        // Every charm shares the same properties: a stack size of one and 1200 durability.
        super(createProperties());
        this.effectHolder = effectHolder;
        this.amplifier = amplifier;
    }

    /**
     * Builds Item.Properties: a single-item stack with 1200 durability points.
     */
    static Item.Properties createProperties() {
        // The 1200 is the stack's max damage. The durability tooltip and the drain in
        // CuriosCharmItem both count down from it.
        return new Item.Properties().stacksTo(1).durability(1200);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
        tooltipComponents.add(effectLine(effectHolder, amplifier));
        // Order of lines: the effect line, then the slot hint, then the durability line when it is
        // shown.
        tooltipComponents.add(
                Component.translatable("tooltip.peldaren.slot_hint")
                        .withStyle(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC)
        );

        // Show remaining durability (subtle green) when enabled
        if (PeldarenConfig.isDurabilityEnabled() && stack.isDamageableItem()) {
            // For example, with a damage value of 300, remaining is 1200 - 300 = 900. Both 900 and
            // 1200 are passed to the translation as arguments.
            int remaining = stack.getMaxDamage() - stack.getDamageValue();
            tooltipComponents.add(
                    Component.translatable("tooltip.peldaren.durability", remaining, stack.getMaxDamage())
                            .withStyle(ChatFormatting.DARK_GREEN)
            );
        }
    }

    /** The "Effect: <name> <level>" tooltip line, shared with {@link ElixirItem}. */
    static MutableComponent effectLine(Holder<MobEffect> effectHolder, int amplifier) {
        MutableComponent effectName = Component.translatable(effectHolder.value().getDescriptionId());
        // The amplifier is zero-based. For example, 0 shows as "I" and 1 as "II".
        String level = toRomanNumeral(amplifier + 1);
        return Component.translatable("tooltip.peldaren.effect")
                .append(": ")
                .append(effectName)
                .append(" " + level)
                .withStyle(ChatFormatting.GRAY);
    }

    public Holder<MobEffect> getEffectHolder() {
        return effectHolder;
    }

    public int getAmplifier() {
        return amplifier;
    }

    /**
     * Returns the potion effect's color.
     */
    public int getEffectColor() {
        // The value is the effect's packed colour int, read fresh from the holder on every call.
        return effectHolder.value().getColor();
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return true;
    }

    static String toRomanNumeral(int number) {
        // Index 0 is an empty placeholder and is never returned. Numbers outside 1..10 fall back
        // to plain digits. For example, amplifier 10 gives 11, which shows as "11".
        if (number < 1 || number >= ROMAN_NUMERALS.length) {
            return String.valueOf(number);
        }
        return ROMAN_NUMERALS[number];
    }
}
