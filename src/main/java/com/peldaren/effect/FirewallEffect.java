package com.peldaren.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;

/**
 * Firewall effect: sets hostile mobs close to the wearer on fire for 3 seconds.
 * The range grows with the amplifier; checked every 20 ticks.
 */
public class FirewallEffect extends MobEffect {

    public FirewallEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFF4500);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Fires only when the remaining duration is a multiple of 20, so a 400-tick effect acts on
        // its very first tick.
        return duration % 20 == 0;
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // Only the server finds targets and sets fires. Returning true keeps the effect active.
        if (entity.level().isClientSide()) return true;

        // The box grows by range on every side: amplifier 0 reaches 3 blocks past the wearer's
        // hitbox, and amplifier 2 reaches 5.
        double range = 3.0 + amplifier;
        for (LivingEntity other : entity.level().getEntitiesOfClass(
                LivingEntity.class, entity.getBoundingBox().inflate(range))) {
            // Only Enemy mobs burn, so players and passive mobs in range are spared.
            if (other != entity && other instanceof Enemy) {
                other.igniteForSeconds(3.0f);
            }
        }
        return true;
    }
}
