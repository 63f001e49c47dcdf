/*
 * Builds client-side tooltip lines for armor with a socketed gem from the gem's registry item.
 * Stat lines are added only when that item is an ArtifactCharmItem. They are colored by sign and
 * formatted by operation through formatAmount. A gem id missing from the item registry adds
 * nothing.
 */
package com.peldaren.event;

import com.peldaren.item.ArtifactCharmItem;
import com.peldaren.registry.ModDataComponents;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * Adds gem stat info to the tooltip of gem-reinforced armor.
 * Inserts a gem name line after the item's name line,
 * and appends lines like "+30 Max Health" / "+5% Armor" below.
 */
@EventBusSubscriber(modid = "peldaren", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class GemArmorTooltipHandler {

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (!stack.has(ModDataComponents.APPLIED_GEM)) return;

        ResourceLocation gemId = stack.get(ModDataComponents.APPLIED_GEM);
        if (gemId == null) return;

        BuiltInRegistries.ITEM.getOptional(gemId).ifPresent(gemItem -> {
            // Insert gem name right after the item name line (index 1 if name is index 0)
            Component gemName = new ItemStack(gemItem).getHoverName();
            // Index 1 places the gem line directly after the first tooltip line, while the stat
            // lines below are appended at the end.
            event.getToolTip().add(1,
                Component.literal("\u25c6 ").append(gemName)
                    .withStyle(ChatFormatting.LIGHT_PURPLE));

            // Append stat lines
            if (gemItem instanceof ArtifactCharmItem charm) {
                for (ArtifactCharmItem.StatEntry stat : charm.getStats()) {
                    String amountStr = formatAmount(stat.amount(), stat.operation());
                    // Zero counts as positive, so it shows green with a plus sign.
                    ChatFormatting color = stat.amount() >= 0 ? ChatFormatting.GREEN : ChatFormatting.RED;
                    event.getToolTip().add(
                        Component.literal("  " + amountStr + " ")
                            .append(Component.translatable(stat.attribute().value().getDescriptionId()))
                            .withStyle(color)
                    );
                }
            }
        });
    }

    private static String formatAmount(double amount, AttributeModifier.Operation op) {
        String sign = amount >= 0 ? "+" : "";
        return switch (op) {
            // Whole numbers print without a decimal and others with one: 30.0 gives "+30" and 2.5
            // gives "+2.5".
            case ADD_VALUE -> sign + (amount == Math.floor(amount)
                ? String.valueOf((int) amount)
                : String.format("%.1f", amount));
            // Multiplier operations show as percentages, so 0.05 gives "+5%". For negative values
            // the minus comes from the formatted number itself, so -0.1 gives "-10%".
            case ADD_MULTIPLIED_BASE, ADD_MULTIPLIED_TOTAL -> sign + String.format("%.0f%%", amount * 100);
        };
    }
}
