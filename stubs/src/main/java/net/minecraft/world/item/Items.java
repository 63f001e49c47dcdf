// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.MappedRegistry;
import net.minecraft.resources.ResourceLocation;

public class Items {

    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item CRAFTING_TABLE = register("crafting_table", new Item(new Item.Properties()));
    public static final Item SMITHING_TABLE = register("smithing_table", new Item(new Item.Properties()));
    public static final Item ROTTEN_FLESH = register("rotten_flesh", new Item(new Item.Properties()));
    public static final Item IRON_CHESTPLATE = register("iron_chestplate", new ArmorItem(new Item.Properties()));
    public static final Item DIAMOND_CHESTPLATE = register("diamond_chestplate", new ArmorItem(new Item.Properties()));
    public static final Item NETHERITE_CHESTPLATE = register("netherite_chestplate", new ArmorItem(new Item.Properties()));
    public static final Item IRON_HELMET = register("iron_helmet", new ArmorItem(new Item.Properties()));

    private static Item register(String name, Item item) {
        ((MappedRegistry<Item>) BuiltInRegistries.ITEM).register(ResourceLocation.withDefaultNamespace(name), item);
        return item;
    }
}
