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
import net.minecraft.world.item.Items;

/**
 * JEI recipe category for applying a gem to armor.
 *
 * <p>Layout: 3 input slots (binding sigil, armor, gem), an animated arrow,
 * and 1 output slot showing the armor examples.</p>
 */
public class GemApplicationCategory implements IRecipeCategory<GemApplicationCategory.Display> {

    /**
     * Texture from the jei namespace. Only the 24×17 arrow region at 0,0 is used.
     */
    private static final ResourceLocation JEI_GUI_VANILLA =
            ResourceLocation.fromNamespaceAndPath("jei", "textures/jei/gui/gui_vanilla.png");
    /**
     * The arrow spans x 67 to 91, sitting between the gem input at 45 and the output at 98.
     */
    private static final int ARROW_X = 67;
    private static final int ARROW_Y = 10;

    private static final int OUTPUT_X = 98;

    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawableAnimated arrow;

    public GemApplicationCategory(IGuiHelper guiHelper) {
        // Every slot and the arrow must fit inside this 120×36 area. The output at x 98 is the
        // rightmost element.
        this.background = guiHelper.createBlankDrawable(120, 36);
        // The smithing table is also registered as a catalyst for this category in the plugin.
        this.icon = guiHelper.createDrawableItemStack(new ItemStack(Items.SMITHING_TABLE));
        // Arrow from JEI's vanilla GUI texture (24×17)
        this.arrow = guiHelper.createAnimatedDrawable(
                guiHelper.createDrawable(JEI_GUI_VANILLA, 0, 0, 24, 17), 200,
                IDrawableAnimated.StartDirection.LEFT, false);
    }

    /** Display for a single gem application recipe. */
    public record Display(ItemStack gem, List<ItemStack> armorExamples) {}

    @Override
    public RecipeType<Display> getRecipeType() { return PeldarenJeiPlugin.GEM_APPLICATION; }

    @Override
    public Component getTitle() { return Component.translatable("jei.peldaren.gem_application"); }

    @Override
    public IDrawable getBackground() { return background; }

    @Override
    public IDrawable getIcon() { return icon; }

    /**
     * Slots run left to right: sigil at x 1, armor at 23, gem at 45, then output at OUTPUT_X. The
     * sigil is a fixed stack, not taken from the recipe. The output reuses the same armor list as
     * the input.
     */
    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, Display recipe, IFocusGroup focuses) {
        // Binding sigil — left column
        builder.addSlot(RecipeIngredientRole.INPUT, 1, 9)
                .addItemStack(new ItemStack(ModItems.PURPLE_GEM_BINDING_SIGIL.get()));

        // Armor input — cycles through the armor examples at (23, 9)
        builder.addSlot(RecipeIngredientRole.INPUT, 23, 9)
                .addItemStacks(recipe.armorExamples());

        // Gem input at (45, 9)
        builder.addSlot(RecipeIngredientRole.INPUT, 45, 9)
                .addItemStack(recipe.gem());

        // Output — the armor examples, right of the arrow
        builder.addSlot(RecipeIngredientRole.OUTPUT, OUTPUT_X, 9)
                .addItemStacks(recipe.armorExamples());
    }

    @Override
    public void draw(Display recipe, IRecipeSlotsView slotsView, GuiGraphics guiGraphics,
                     double mouseX, double mouseY) {
        // Only the arrow is drawn here, because JEI renders the slots itself.
        arrow.draw(guiGraphics, ARROW_X, ARROW_Y);
    }
}
