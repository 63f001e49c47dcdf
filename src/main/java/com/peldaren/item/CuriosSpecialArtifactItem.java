package com.peldaren.item;

import com.google.common.collect.Multimap;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Curios variant of {@link SpecialArtifactItem}.
 *
 * <p>Supplies the artifact's stats as attribute modifiers while worn in a Curios slot,
 * using {@link CuriosArtifactCharmItem#buildModifiers}.</p>
 */
public class CuriosSpecialArtifactItem extends SpecialArtifactItem implements ICurioItem {

    public CuriosSpecialArtifactItem(String descriptionKey, ArtifactCharmItem.StatEntry... stats) {
        super(descriptionKey, stats);
    }

    @Override
    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(
            SlotContext slotContext, ResourceLocation id, ItemStack stack) {
        // Passing this works because SpecialArtifactItem is an ArtifactCharmItem. Modifier IDs
        // follow the same "_stat_<index>" scheme as the plain artifact charm, so the same id and
        // stat order give the same IDs.
        return CuriosArtifactCharmItem.buildModifiers(this, id);
    }
}
