package com.peldaren.jei;

import com.peldaren.item.ArtifactCharmItem;
import com.peldaren.registry.ModDataComponents;
import com.peldaren.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Peldaren JEI integration plugin.
 *
 * <p>Registers two custom recipe categories (Gem Application and Gem Removal)
 * and populates them with one recipe per artifact gem, using iron, diamond and
 * netherite chestplates as armor examples.</p>
 *
 * <p>For removal, the input armor carries the {@link ModDataComponents#APPLIED_GEM}
 * data component set to the gem's registry ID.</p>
 */
@JeiPlugin
public class PeldarenJeiPlugin implements IModPlugin {

    /**
     * The categories return these constants from getRecipeType. Recipes added under a type only
     * appear if the type matches exactly.
     */
    public static final RecipeType<GemApplicationCategory.Display> GEM_APPLICATION =
            RecipeType.create("peldaren", "gem_application",
                    GemApplicationCategory.Display.class);

    public static final RecipeType<GemRemovalCategory.Display> GEM_REMOVAL =
            RecipeType.create("peldaren", "gem_removal",
                    GemRemovalCategory.Display.class);

    /**
     * The plugin uid must not collide with any other JEI plugin.
     */
    private static final ResourceLocation PLUGIN_ID =
            ResourceLocation.fromNamespaceAndPath("peldaren", "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() { return PLUGIN_ID; }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        IGuiHelper gui = registration.getJeiHelpers().getGuiHelper();
        // Both categories share one GUI helper, and they must be registered before recipes of
        // their types are added.
        registration.addRecipeCategories(
                new GemApplicationCategory(gui),
                new GemRemovalCategory(gui)
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Armor examples cycled through in each recipe
        final List<ItemStack> armorExamples = List.of(
                new ItemStack(Items.IRON_CHESTPLATE),
                new ItemStack(Items.DIAMOND_CHESTPLATE),
                new ItemStack(Items.NETHERITE_CHESTPLATE)
        );

        // Build one recipe per artifact gem.
        List<GemApplicationCategory.Display> appDisplays = new ArrayList<>();
        List<GemRemovalCategory.Display> remDisplays = new ArrayList<>();
        // One application recipe and one removal recipe per artifact. With no artifacts, both
        // recipe lists are registered empty.
        for (var deferredArtifact : ModItems.getAllArtifacts()) {
            ArtifactCharmItem gem = deferredArtifact.get();
            // The same gem stack object is shared by the application and removal displays.
            ItemStack gemStack = new ItemStack(gem);
            // The item must be registered by now, or the key will not name it.
            ResourceLocation gemId = BuiltInRegistries.ITEM.getKey(gem);

            appDisplays.add(new GemApplicationCategory.Display(gemStack, armorExamples));

            // For removal, mark a copy of each armor example with the applied gem
            List<ItemStack> gemArmors = new ArrayList<>();
            for (ItemStack armor : armorExamples) {
                // Works on a copy because armorExamples is shared by every application display and
                // serves as the clean output. Marking it in place would make all of them show the
                // gem.
                ItemStack withGem = armor.copy();
                // The armor is marked with the gem's registry ID, matching the applied gem data
                // component.
                withGem.set(ModDataComponents.APPLIED_GEM, gemId);
                gemArmors.add(withGem);
            }
            // The unmarked shared list is used as the clean-armor output.
            remDisplays.add(new GemRemovalCategory.Display(gemStack, gemArmors, armorExamples));
        }

        // Recipes are filed under the same type constants that the categories report.
        registration.addRecipes(GEM_APPLICATION, appDisplays);
        registration.addRecipes(GEM_REMOVAL, remDisplays);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Catalysts for gem application
        registration.addRecipeCatalyst(new ItemStack(Items.SMITHING_TABLE),
                GEM_APPLICATION);
        // Both the sigil and the smithing table open the application category.
        registration.addRecipeCatalyst(new ItemStack(ModItems.PURPLE_GEM_BINDING_SIGIL.get()),
                GEM_APPLICATION);

        // Catalysts for gem removal
        registration.addRecipeCatalyst(new ItemStack(Items.CRAFTING_TABLE),
                GEM_REMOVAL);
        // Both the sigil and the crafting table open the removal category.
        registration.addRecipeCatalyst(new ItemStack(ModItems.WHITE_GEM_RELEASE_SIGIL.get()),
                GEM_REMOVAL);
    }
}
