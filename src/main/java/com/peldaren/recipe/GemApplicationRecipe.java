/*
 * A smithing recipe that copies the base item and records the addition item's registry id on the
 * copy as the applied-gem component. Only which item the addition is gets stored, not the stack
 * itself. matches checks all three ingredients and refuses a base that already carries a gem, so
 * this recipe gives an item at most one gem. The nested Serializer supplies a JSON map codec with
 * three required ingredient fields. It also supplies a network stream codec that encodes the same
 * three fields in the same order; both build through the constructor.
 */
package com.peldaren.recipe;

import com.peldaren.registry.ModDataComponents;
import com.peldaren.registry.ModRecipeSerializers;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmithingRecipe;
import net.minecraft.world.item.crafting.SmithingRecipeInput;
import net.minecraft.world.level.Level;

public class GemApplicationRecipe implements SmithingRecipe {

    private final Ingredient template;
    private final Ingredient base;
    private final Ingredient addition;

    public GemApplicationRecipe(Ingredient template, Ingredient base, Ingredient addition) {
        this.template = template;
        this.base = base;
        this.addition = addition;
    }

    @Override
    public boolean matches(SmithingRecipeInput input, Level level) {
        if (!template.test(input.template())) return false;
        if (!base.test(input.base())) return false;
        if (!addition.test(input.addition())) return false;
        // Reject if base already has a gem applied
        if (input.base().has(ModDataComponents.APPLIED_GEM)) return false;
        return true;
    }

    @Override
    public ItemStack assemble(SmithingRecipeInput input, HolderLookup.Provider registries) {
        // The copy keeps the base's count and every existing component, such as enchantments and
        // damage, and only gains the gem id.
        ItemStack result = input.base().copy();
        // Only the addition's item id is kept; its count and any components on the addition stack
        // are not carried over.
        ResourceLocation gemId = BuiltInRegistries.ITEM.getKey(input.addition().getItem());
        result.set(ModDataComponents.APPLIED_GEM, gemId);
        return result;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return ItemStack.EMPTY; // Dynamic result
    }

    /**
     * The three slot tests check ingredients only, not the gem component, so a base that already
     * has a gem is still let into its slot and is refused later by matches.
     */
    @Override
    public boolean isTemplateIngredient(ItemStack stack) {
        return template.test(stack);
    }

    @Override
    public boolean isBaseIngredient(ItemStack stack) {
        return base.test(stack);
    }

    @Override
    public boolean isAdditionIngredient(ItemStack stack) {
        return addition.test(stack);
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipeSerializers.GEM_APPLICATION.get();
    }

    @Override
    public RecipeType<?> getType() {
        // Reporting the vanilla smithing type is what lets the smithing table look this recipe up
        // alongside its own recipes.
        return RecipeType.SMITHING;
    }

    public static class Serializer implements RecipeSerializer<GemApplicationRecipe> {

        /**
         * All three fields are required; a recipe file missing any of them fails to decode.
         */
        public static final MapCodec<GemApplicationRecipe> CODEC = RecordCodecBuilder.mapCodec(inst ->
                inst.group(
                        Ingredient.CODEC.fieldOf("template").forGetter(r -> r.template),
                        Ingredient.CODEC.fieldOf("base").forGetter(r -> r.base),
                        Ingredient.CODEC.fieldOf("addition").forGetter(r -> r.addition)
                ).apply(inst, GemApplicationRecipe::new)
        );

        /**
         * The entries are written and read in template, base, addition order, which must match the
         * constructor's parameter order.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, GemApplicationRecipe> STREAM_CODEC =
                StreamCodec.composite(
                        Ingredient.CONTENTS_STREAM_CODEC, r -> r.template,
                        Ingredient.CONTENTS_STREAM_CODEC, r -> r.base,
                        Ingredient.CONTENTS_STREAM_CODEC, r -> r.addition,
                        GemApplicationRecipe::new
                );

        @Override
        public MapCodec<GemApplicationRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, GemApplicationRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
