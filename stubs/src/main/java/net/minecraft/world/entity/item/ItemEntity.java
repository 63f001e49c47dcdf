// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {

    private final ItemStack item;
    /**
     * Nothing counts this down here; Minecraft lowers it each tick.
     */
    private int pickupDelay = 10;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level, 0.25f, 0.25f);
        setPos(x, y, z);
        this.item = item;
    }

    public ItemStack getItem() { return item; }
    public void setPickUpDelay(int pickupDelay) { this.pickupDelay = pickupDelay; }
}
