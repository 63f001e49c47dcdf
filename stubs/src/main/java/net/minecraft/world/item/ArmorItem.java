// Stand-in for Minecraft's ArmorItem: a piece of armor (materials and defense are left out).
package net.minecraft.world.item;

public class ArmorItem extends Item {

    /** Host: armor with the given properties. */
    public ArmorItem(Item.Properties properties) { super(properties.stacksTo(1)); }
}
