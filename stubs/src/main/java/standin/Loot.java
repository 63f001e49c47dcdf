// Stand-in host for loot tables, loot conditions and global loot modifiers.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;

public final class Loot {

    /** minecraft:any_of and neoforge:loot_table_id. */
    public static final Codec<LootItemCondition> CONDITION_CODEC = Loot::condition;

    static final Map<ResourceLocation, JsonObject> TABLES = new HashMap<>();
    static final List<IGlobalLootModifier> MODIFIERS = new ArrayList<>();

    private Loot() {}

    private static LootItemCondition condition(JsonElement json) {
        JsonObject object = json.getAsJsonObject();
        String type = object.get("condition").getAsString();
        switch (type) {
            case "minecraft:any_of" -> {
                List<LootItemCondition> terms = CONDITION_CODEC.listOf().read(object.get("terms"));
                return context -> terms.stream().anyMatch(term -> term.test(context));
            }
            case "neoforge:loot_table_id" -> {
                ResourceLocation id = ResourceLocation.parse(object.get("loot_table_id").getAsString());
                return context -> id.equals(context.getQueriedLootTableId());
            }
            // Only these two condition types decode here, unlike Minecraft, which knows many more,
            // such as minecraft:random_chance.
            default -> throw new IllegalArgumentException("Unknown loot condition " + type);
        }
    }

    /** Opening a chest with this loot table: the table's own loot (none when no data names it), then every global loot modifier. */
    public static List<ItemStack> openChest(ResourceLocation table, RandomSource random) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        JsonObject json = TABLES.get(table);
        if (json != null && json.has("pools")) {
            for (JsonElement pool : json.getAsJsonArray("pools")) {
                var entries = pool.getAsJsonObject().getAsJsonArray("entries");
                // Rolls must be a plain integer here, unlike Minecraft, which also accepts number
                // providers such as a uniform range.
                for (int roll = 0; roll < pool.getAsJsonObject().get("rolls").getAsInt(); roll++) {
                    // Entries are picked uniformly and only their name is read, unlike Minecraft,
                    // which weighs entries by weight and applies their conditions and functions.
                    var entry = entries.get((int) (random.nextFloat() * entries.size())).getAsJsonObject();
                    loot.add(new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.get("name").getAsString()))));
                }
            }
        }
        LootContext context = new LootContext(random, table);
        for (IGlobalLootModifier modifier : MODIFIERS) {
            loot = modifier.apply(loot, context);
        }
        return loot;
    }

    /** What breaking the block drops: its blocks/<id> loot table. */
    public static List<ItemStack> breakBlock(Block block, RandomSource random) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        return openChest(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath()), random);
    }
}
