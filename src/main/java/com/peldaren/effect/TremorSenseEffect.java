/*
 * Every 20 ticks on the server, gives each other living entity inside a box around the bearer a
 * short, particle-free Glowing effect; the box widens with the effect's amplifier.
 */
package com.peldaren.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

/**
 * Tremor Sense effect: makes every other living entity nearby glow.
 * The range grows with the amplifier; checked every 20 ticks.
 */
public class TremorSenseEffect extends MobEffect {

    public TremorSenseEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x8B7355);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Runs once per second; with duration 400, a multiple of 20, the first tick already acts.
        return duration % 20 == 0;
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // Returning true keeps the effect active, so client copies neither act nor drop it.
        if (entity.level().isClientSide()) return true;

        // Amplifier 0 gives 16 blocks, amplifier 1 gives 24; the box is inflated on every axis, so
        // corners reach farther than the range.
        double range = 16.0 + amplifier * 8.0;
        for (LivingEntity other : entity.level().getEntitiesOfClass(
                LivingEntity.class, entity.getBoundingBox().inflate(range))) {
            if (other != entity) {
                // 40 ticks outlasts the 20-tick gap, so glowing stays on without blinking while
                // targets remain in range.
                other.addEffect(new MobEffectInstance(MobEffects.GLOWING, 40, 0, false, false, true));
            }
        }
        return true;
    }
}
