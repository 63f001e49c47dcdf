package com.peldaren.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Doğanın Lütfu efekti — periyodik olarak can yeniler.
 * Amplifier değişkenine göre iyileşme miktarı artar.
 * Aktivasyon her X tick'te bir kontrol edilir (amplifier'a göre değişir).
 */
public class NaturesGraceEffect extends MobEffect {

    public NaturesGraceEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x228B22);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Her amplifier seviyesinde aktivasyon aralığı değişir:
        // base: 100 tick (5s), level 2: 60 tick (3s), level 3 ve üstü: 40 tick (2s)
        int interval = Math.max(40, 100 - amplifier * 40);
        // Amplifier 0 runs every 100 ticks, amplifier 1 every 60, and 2 or more every 40. The
        // floor of 40 keeps the modulus positive.
        return duration % interval == 0;
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        if (entity.level().isClientSide()) return true;

        // Amplifier 0 heals 0.5 health and amplifier 1 heals 1.0. Entities already at full health
        // are skipped.
        float healAmount = 0.5f + amplifier * 0.5f;
        if (entity.getHealth() < entity.getMaxHealth()) {
            entity.heal(healAmount);
        }
        return true;
    }
}
