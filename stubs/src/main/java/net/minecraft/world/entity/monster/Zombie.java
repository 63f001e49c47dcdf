// Stand-in for Minecraft's Zombie.
package net.minecraft.world.entity.monster;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Zombie extends LivingEntity implements Enemy {

    public Zombie(Level level) { super(level); }
    @Override
    protected int getBaseExperienceReward() { return 5; }
    @Override
    protected List<ItemStack> getDeathLoot() { return List.of(new ItemStack(Items.ROTTEN_FLESH)); }
}
