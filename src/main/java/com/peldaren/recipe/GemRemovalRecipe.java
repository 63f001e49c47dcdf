/*
 * A crafting recipe that takes a piece of armor carrying an applied gem together with the release
 * sigil. It outputs a fresh stack of the gem item named by the component and hands the armor back
 * without that component. matches requires exactly two occupied slots, one gemmed ArmorItem and
 * one sigil, in any positions. assemble produces the gem, and getRemainingItems puts the stripped
 * armor copy back in its slot. The sigil's slot is left empty, so the sigil is consumed. The
 * Serializer stores only a crafting book category.
 */
package com.peldaren.recipe;

import com.peldaren.registry.ModDataComponents;
import com.peldaren.registry.ModItems;
import com.peldaren.registry.ModRecipeSerializers;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public class GemRemovalRecipe extends CustomRecipe {

    public GemRemovalRecipe(CraftingBookCategory category) {
        super(category);
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        boolean hasGemArmor = false;
        boolean hasReleaseSigil = false;
        // Every occupied slot is counted, so any third item, even a second sigil, raises the count
        // to 3 and rejects the grid.
        int nonEmpty = 0;

        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (!stack.isEmpty()) {
                nonEmpty++;
                // Armor is tested first; a gemmed stack that is not armor and not the sigil sets
                // neither flag but still counts, so the grid fails.
                if (stack.has(ModDataComponents.APPLIED_GEM)
                        && stack.getItem() instanceof ArmorItem) {
                    hasGemArmor = true;
                } else if (stack.is(ModItems.WHITE_GEM_RELEASE_SIGIL.get())) {
                    hasReleaseSigil = true;
                }
            }
        }

        // A gemmed chestplate plus the sigil gives 2, true, true and matches; two gemmed armor
        // pieces give 2, true, false and do not.
        return nonEmpty == 2 && hasGemArmor && hasReleaseSigil;
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        // matches leaves only one stack with the component, so the first hit is the armor; if its
        // stored id is not in the item registry, the result is empty.
        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.has(ModDataComponents.APPLIED_GEM)) {
                ResourceLocation gemId = stack.get(ModDataComponents.APPLIED_GEM);
                Optional<Item> optItem = BuiltInRegistries.ITEM.getOptional(gemId);
                if (optItem.isPresent()) {
                    return new ItemStack(optItem.get());
                }
            }
        }
        return ItemStack.EMPTY;
    }

    @Override
    public NonNullList<ItemStack> getRemainingItems(CraftingInput input) {
        // Every slot starts empty, so the sigil and all other inputs are consumed; only the
        // armor's slot is given a replacement.
        NonNullList<ItemStack> remaining = NonNullList.withSize(input.size(), ItemStack.EMPTY);

        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.has(ModDataComponents.APPLIED_GEM)) {
                // Armor stays, component removed
                ItemStack cleaned = stack.copy();
                cleaned.remove(ModDataComponents.APPLIED_GEM);
                remaining.set(i, cleaned);
                break; // Only process the armor
            }
        }

        return remaining;
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // The recipe uses two slots but is offered only to grids of at least three cells: a 1x2
        // grid (2) is refused, while 2x2 (4) and 3x3 (9) pass.
        return width * height >= 3;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipeSerializers.GEM_REMOVAL.get();
    }

    public static class Serializer implements RecipeSerializer<GemRemovalRecipe> {

        /**
         * A missing "category" field decodes as EQUIPMENT.
         */
        public static final MapCodec<GemRemovalRecipe> CODEC = RecordCodecBuilder.mapCodec(inst ->
                inst.group(
                        CraftingBookCategory.CODEC.fieldOf("category")
                                .orElse(CraftingBookCategory.EQUIPMENT)
                                .forGetter(CustomRecipe::category)
                ).apply(inst, GemRemovalRecipe::new)
        );

        /**
         * The network form reuses the category codec through ByteBufCodecs.fromCodec, so the
         * category is always sent, with no default applied on this path.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, GemRemovalRecipe> STREAM_CODEC =
                StreamCodec.composite(
                        ByteBufCodecs.fromCodec(CraftingBookCategory.CODEC), CustomRecipe::category,
                        GemRemovalRecipe::new
                );

        @Override
        public MapCodec<GemRemovalRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, GemRemovalRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
