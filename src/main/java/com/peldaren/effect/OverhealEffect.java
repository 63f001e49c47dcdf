package com.peldaren.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

/**
 * Aşırı iyileşme efekti — absorption kalkanı uygular.
 * Amplifier değişkenine göre kalkan miktarı artar.
 * Aktivasyon her 80 tick (4 saniye)'de bir kontrol edilir.
 */
public class OverhealEffect extends MobEffect {

    public OverhealEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFD700);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Runs every 80 ticks, so the 200-tick absorption below is checked at least twice during
        // its lifetime.
        return duration % 80 == 0;
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        if (entity.level().isClientSide()) return true;

        // Kısa süreli absorption kalkanı (10 saniye), mevcut kalkan azalmışsa yenilenir
        MobEffectInstance existing = entity.getEffect(MobEffects.ABSORPTION);
        // Re-adds absorption only when it is missing or has under 100 ticks left, so it is not
        // reapplied on every check. Amplifier 0 grants Absorption II.
        if (existing == null || existing.getDuration() < 100) {
            entity.addEffect(new MobEffectInstance(
                    MobEffects.ABSORPTION, 200, 1 + amplifier,
                    false, true, true
            ));
        }
        return true;
    }
}
