/*
 * Shows in JEI how a gem is removed: an armor piece marked with that gem plus the release sigil
 * yields the extracted gem and the plain armor. The constructor builds the background, icon and
 * arrow drawables once, and every recipe shares them. setRecipe lays out four slots from a
 * Display, and draw adds the animated arrow between the inputs and the outputs. PeldarenJeiPlugin
 * registers this category under GEM_REMOVAL and supplies one Display per artifact gem.
 */
package com.peldaren.jei;

import com.peldaren.registry.ModItems;

import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * JEI recipe category for removing a gem from armor.
 *
 * <p>Layout: 2 input slots (gem-applied armor, release sigil), an animated arrow,
 * 2 output slots (extracted gem, clean armor).</p>
 */
public class GemRemovalCategory implements IRecipeCategory<GemRemovalCategory.Display> {

    /**
     * The arrow sprite is the 24×17 region at the top-left corner of JEI's own vanilla GUI
     * texture.
     */
    private static final ResourceLocation JEI_GUI_VANILLA =
            ResourceLocation.fromNamespaceAndPath("jei", "textures/jei/gui/gui_vanilla.png");
    /**
     * The 24-wide arrow spans x 45 to 69, so it sits between the sigil slot at 23 and the output
     * gem slot at 76.
     */
    private static final int ARROW_X = 45;
    private static final int ARROW_Y = 10;

    /** Output gem slot x-position. */
    private static final int OUTPUT_GEM_X = 76;

    /** Output armor slot x-position (same row). */
    private static final int OUTPUT_ARMOR_X = 98;

    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawableAnimated arrow;

    public GemRemovalCategory(IGuiHelper guiHelper) {
        // A 120×36 blank canvas leaves room for the rightmost slot at x 98.
        this.background = guiHelper.createBlankDrawable(120, 36);
        this.icon = guiHelper.createDrawableItemStack(new ItemStack(ModItems.WHITE_GEM_RELEASE_SIGIL.get()));
        // The arrow fills in from the left over a 200-tick cycle and then repeats.
        this.arrow = guiHelper.createAnimatedDrawable(
                guiHelper.createDrawable(JEI_GUI_VANILLA, 0, 0, 24, 17), 200,
                IDrawableAnimated.StartDirection.LEFT, false);
    }

    /** Display for a single gem removal recipe. */
    public record Display(ItemStack gem, List<ItemStack> gemArmors, List<ItemStack> cleanArmors) {}

    @Override
    public RecipeType<Display> getRecipeType() { return PeldarenJeiPlugin.GEM_REMOVAL; }

    @Override
    public Component getTitle() { return Component.translatable("jei.peldaren.gem_removal"); }

    @Override
    public IDrawable getBackground() { return background; }

    @Override
    public IDrawable getIcon() { return icon; }

    /**
     * The gemArmors stacks carry the APPLIED_GEM component set by the plugin, which separates this
     * input from the clean armor shown as output.
     */
    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, Display recipe, IFocusGroup focuses) {
        // Gem-applied armor — cycles through the armor examples at (1, 9)
        builder.addSlot(RecipeIngredientRole.INPUT, 1, 9)
                .addItemStacks(recipe.gemArmors());

        // Release sigil at (23, 9)
        builder.addSlot(RecipeIngredientRole.INPUT, 23, 9)
                .addItemStack(new ItemStack(ModItems.WHITE_GEM_RELEASE_SIGIL.get()));

        // Output gem — extracted gem
        builder.addSlot(RecipeIngredientRole.OUTPUT, OUTPUT_GEM_X, 9)
                .addItemStack(recipe.gem());

        // Output armor — clean armor
        builder.addSlot(RecipeIngredientRole.OUTPUT, OUTPUT_ARMOR_X, 9)
                .addItemStacks(recipe.cleanArmors());
    }

    @Override
    public void draw(Display recipe, IRecipeSlotsView slotsView, GuiGraphics guiGraphics,
                     double mouseX, double mouseY) {
        // The arrow is drawn at a fixed spot whatever the recipe, so it does not depend on the
        // Display.
        arrow.draw(guiGraphics, ARROW_X, ARROW_Y);
    }
}
