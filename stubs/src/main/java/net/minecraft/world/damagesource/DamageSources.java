// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {

    public DamageSource thorns(Entity entity) { return new DamageSource(DamageTypes.THORNS, entity); }
    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource(DamageTypes.MOB_ATTACK, mob); }
    public DamageSource playerAttack(Player player) { return new DamageSource(DamageTypes.PLAYER_ATTACK, player); }
    /**
     * The first argument is dropped here; Minecraft's version records both entities.
     */
    public DamageSource explosion(Entity source, Entity causingEntity) { return new DamageSource(DamageTypes.EXPLOSION, causingEntity); }
    public DamageSource fall() { return new DamageSource(DamageTypes.FALL, null); }
}
