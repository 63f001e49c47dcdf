package com.peldaren.item;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Curios variant of {@link ArtifactCharmItem}.
 *
 * <p>Supplies the artifact's stats as attribute modifiers while worn in a Curios slot.</p>
 */
public class CuriosArtifactCharmItem extends ArtifactCharmItem implements ICurioItem {

    /**
     * @param stats one or more stat entries defining the attribute modifications
     */
    public CuriosArtifactCharmItem(ArtifactCharmItem.StatEntry... stats) {
        super(stats);
    }

    @Override
    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext slotContext, ResourceLocation id, ItemStack stack) {
        // Curios supplies the id, and every stat modifier ID is derived from it.
        return buildModifiers(this, id);
    }

    /**
     * Shared modifier builder for Curios-registered artifact items.
     * Works with both {@link CuriosArtifactCharmItem} and {@link CuriosSpecialArtifactItem}.
     * Each stat gets a modifier ID derived from the given id and the stat's index.
     */
    static Multimap<Holder<Attribute>, AttributeModifier> buildModifiers(ArtifactCharmItem item, ResourceLocation id) {
        // LinkedHashMultimap keeps stats in declaration order. It also allows several modifiers on
        // the same attribute.
        var multimap = LinkedHashMultimap.<Holder<Attribute>, AttributeModifier>create();
        List<ArtifactCharmItem.StatEntry> stats = item.getStats();
        for (int i = 0; i < stats.size(); i++) {
            var entry = stats.get(i);
            // For example, id "peldaren:ring" at index 0 gives "peldaren:ring_stat_0". The index
            // keeps IDs distinct when two stats share an attribute. Reordering the stats changes
            // which ID each stat gets.
            var modId = ResourceLocation.fromNamespaceAndPath(id.getNamespace(), id.getPath() + "_stat_" + i);
            multimap.put(entry.attribute(),
                    new AttributeModifier(modId, entry.amount(), entry.operation()));
        }
        return multimap;
    }

}
