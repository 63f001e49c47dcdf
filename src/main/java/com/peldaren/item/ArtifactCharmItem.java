package com.peldaren.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * An artifact charm carrying one or more attribute modifications.
 * Each stat is listed in the tooltip, and the item always renders with a foil glint.
 */
public class ArtifactCharmItem extends Item {

    /**
     * Describes one stat modification: which attribute, how much, and how it stacks.
     *
     * @param attribute the attribute holder to modify
     * @param amount    the magnitude of the change (positive = buff, negative = debuff)
     * @param operation how the modifier merges with the entity's value
     */
    public record StatEntry(
            Holder<Attribute> attribute,
            double amount,
            AttributeModifier.Operation operation
    ) {}

    /**
     * Immutable after construction. getStats hands this same list out, so callers cannot change an
     * item's stats.
     */
    private final List<StatEntry> stats;

    /**
     * Creates an artifact charm with one or more stat modifications.
     *
     * @param stats the stat entries defining which attributes this gem modifies
     */
    public ArtifactCharmItem(StatEntry... stats) {
        super(new Properties().stacksTo(1));
        // List.of copies the varargs array, so later changes to a caller's array are not seen. A
        // null entry throws NullPointerException here. With no entries, the tooltip shows only the
        // hint line.
        this.stats = List.of(stats);
    }

    public List<StatEntry> getStats() {
        return stats;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
        for (StatEntry entry : stats) {
            String formatted = formatAmount(entry.amount(), entry.operation());
            // Color by the numerical value: positive = green, negative = red.
            ChatFormatting color = entry.amount() >= 0 ? ChatFormatting.GREEN : ChatFormatting.RED;
            // Each line reads as the formatted amount, then the translated attribute name. The
            // colour covers the whole line.
            tooltipComponents.add(
                    Component.literal(formatted + " ")
                            .append(Component.translatable(entry.attribute().value().getDescriptionId()))
                            .withStyle(color)
            );
        }
        // The hint is always added last, after every stat line.
        tooltipComponents.add(
                Component.translatable("tooltip.peldaren.artifact_hint")
                        .withStyle(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC)
        );
    }

    private static String formatAmount(double amount, AttributeModifier.Operation op) {
        // Only non-negative amounts get an explicit "+", so zero shows as "+0". Negative amounts
        // already carry "-" from the number formatting.
        String sign = amount >= 0 ? "+" : "";
        return switch (op) {
            case ADD_VALUE -> sign + formatDecimal(amount);
            // Multiplier operations show as whole percentages. For example, 0.15 shows as "+15%"
            // and -0.05 as "-5%".
            case ADD_MULTIPLIED_BASE, ADD_MULTIPLIED_TOTAL -> sign + String.format("%.0f%%", amount * 100);
        };
    }

    private static String formatDecimal(double value) {
        // Whole values drop the decimal, so 2.0 shows as "2". Other values get one decimal place,
        // so 1.5 shows as "1.5". String.format uses the default locale, so the decimal separator
        // can vary.
        if (value == Math.floor(value)) {
            return String.valueOf((int) value);
        }
        return String.format("%.1f", value);
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return true;
    }
}
