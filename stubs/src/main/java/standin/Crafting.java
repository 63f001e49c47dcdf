// Stand-in host for the smithing table and the crafting grid.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.SmithingRecipe;
import net.minecraft.world.item.crafting.SmithingRecipeInput;
import net.minecraft.world.level.Level;

public final class Crafting {

    static final Map<ResourceLocation, Recipe<?>> RECIPES = new LinkedHashMap<>();

    private Crafting() {}
    public record Result(ItemStack result, List<ItemStack> grid) {}

    /** The smithing table's result, or EMPTY when no recipe matches. */
    public static ItemStack smith(Level level, ItemStack template, ItemStack base, ItemStack addition) {
        SmithingRecipeInput input = new SmithingRecipeInput(template, base, addition);
        for (Recipe<?> recipe : RECIPES.values()) {
            if (recipe instanceof SmithingRecipe smithing && smithing.matches(input, level)) {
                return smithing.assemble(input, null);
            }
        }
        return ItemStack.EMPTY;
    }

    /** Crafts once in a width x height grid: each stack is used up by one and its remaining item takes its place. */
    public static Result craft(Level level, int width, int height, List<ItemStack> grid) {
        CraftingInput input = CraftingInput.of(width, height, grid);
        for (Recipe<?> recipe : RECIPES.values()) {
            if (recipe instanceof CraftingRecipe crafting && crafting.canCraftInDimensions(width, height)
                    && crafting.matches(input, level)) {
                ItemStack result = crafting.assemble(input, null);
                NonNullList<ItemStack> remaining = crafting.getRemainingItems(input);
                List<ItemStack> after = new ArrayList<>();
                for (int i = 0; i < grid.size(); i++) {
                    ItemStack left = grid.get(i).copy();
                    left.shrink(1);
                    // When a stack is not used up, its remaining item is discarded here; the
                    // game's result slot instead stacks it onto that slot or hands it to the
                    // player.
                    after.add(left.isEmpty() ? remaining.get(i) : left);
                }
                return new Result(result, after);
            }
        }
        return new Result(ItemStack.EMPTY, grid);
    }
}
