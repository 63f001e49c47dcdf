/*
 * Registers the serializers for the two gem recipes as peldaren:gem_application and
 * peldaren:gem_removal. Recipe JSON names these through its type field, and each recipe's
 * getSerializer returns the matching holder here.
 */
package com.peldaren.registry;

import com.peldaren.recipe.GemApplicationRecipe;
import com.peldaren.recipe.GemRemovalRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModRecipeSerializers {

    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "peldaren");

    /**
     * The Serializer holds no state of its own; its codecs are static fields, so every instance
     * uses the same ones.
     */
    public static final DeferredHolder<RecipeSerializer<?>, GemApplicationRecipe.Serializer> GEM_APPLICATION =
            RECIPE_SERIALIZERS.register("gem_application", GemApplicationRecipe.Serializer::new);

    public static final DeferredHolder<RecipeSerializer<?>, GemRemovalRecipe.Serializer> GEM_REMOVAL =
            RECIPE_SERIALIZERS.register("gem_removal", GemRemovalRecipe.Serializer::new);
}
