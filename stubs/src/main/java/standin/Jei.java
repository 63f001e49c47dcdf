// Stand-in host for JEI's runtime: plugin registration and recipe layout.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class Jei implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration,
        IJeiHelpers, IGuiHelper {

    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    public final Map<RecipeType<?>, List<?>> recipes = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();

    record Drawable(int getWidth, int getHeight) implements IDrawableStatic, IDrawableAnimated {

        /**
         * Every drawable here only keeps a size and draws nothing, animations included; JEI's draw
         * their texture or item.
         */
        @Override
        public void draw(GuiGraphics guiGraphics, int xOffset, int yOffset) {}
    }

    public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) implements IRecipeSlotBuilder {

        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack stack) {
            stacks.add(stack);
            return this;
        }

        @Override
        public IRecipeSlotBuilder addItemStacks(List<ItemStack> list) {
            stacks.addAll(list);
            return this;
        }
    }

    static Jei run(List<IModPlugin> plugins) {
        Jei jei = new Jei();
        // Only these three plugin phases run; JEI also calls the others, such as
        // registerItemSubtypes and registerGuiHandlers, and onRuntimeAvailable.
        plugins.forEach(plugin -> plugin.registerCategories(jei));
        plugins.forEach(plugin -> plugin.registerRecipes(jei));
        plugins.forEach(plugin -> plugin.registerRecipeCatalysts(jei));
        return jei;
    }

    /** Lays out a recipe through its category and draws it on a GuiGraphics that draws nothing. */
    public static <T> List<Slot> layout(IRecipeCategory<T> category, T recipe) {
        List<Slot> slots = new ArrayList<>();
        category.setRecipe((role, x, y) -> {
            Slot slot = new Slot(role, x, y, new ArrayList<>());
            slots.add(slot);
            return slot;
        }, recipe, new mezz.jei.api.recipe.IFocusGroup() {});
        category.draw(recipe, new mezz.jei.api.gui.ingredient.IRecipeSlotsView() {}, new GuiGraphics(), 0, 0);
        return slots;
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) { categories.addAll(List.of(recipeCategories)); }
    @Override
    public IJeiHelpers getJeiHelpers() { return this; }
    @Override
    public IGuiHelper getGuiHelper() { return this; }
    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> list) { recipes.put(recipeType, List.copyOf(list)); }

    @Override
    public void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> type : recipeTypes) {
            catalysts.computeIfAbsent(type, k -> new ArrayList<>()).add(ingredient);
        }
    }

    @Override
    public IDrawableStatic createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height) { return new Drawable(width, height); }

    @Override
    public IDrawableAnimated createAnimatedDrawable(IDrawableStatic drawable, int ticksPerCycle,
                                                    IDrawableAnimated.StartDirection startDirection, boolean inverted) { return new Drawable(drawable.getWidth(), drawable.getHeight()); }
    @Override
    public IDrawable createBlankDrawable(int width, int height) { return new Drawable(width, height); }
    @Override
    public IDrawable createDrawableItemStack(ItemStack stack) { return new Drawable(16, 16); }
}
