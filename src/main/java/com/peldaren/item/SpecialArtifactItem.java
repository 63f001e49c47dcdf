package com.peldaren.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * An artifact charm with a hidden trait, which its description line tells in the tooltip.
 */
public class SpecialArtifactItem extends ArtifactCharmItem {

    private final String descriptionKey;

    /**
     * @param descriptionKey translation key of the trait's description
     * @param stats          the stat entries, if any
     */
    public SpecialArtifactItem(String descriptionKey, StatEntry... stats) {
        super(stats);
        this.descriptionKey = descriptionKey;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // This is added before super's lines, so the trait line sits under the name and above the
        // stats, for example before "+5 Armor".
        tooltipComponents.add(Component.translatable(descriptionKey).withStyle(ChatFormatting.LIGHT_PURPLE));
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
