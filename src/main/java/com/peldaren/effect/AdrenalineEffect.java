package com.peldaren.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

/**
 * Adrenaline efekti — can düşükken otomatik hız ve hasar boost'u uygular.
 * Amplifier değişkenine göre boost miktarı artar.
 * Aktivasyon her 10 tick'te bir kontrol edilir.
 */
public class AdrenalineEffect extends MobEffect {

    public AdrenalineEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFF6347);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Runs every 10 ticks, twice a second. Bursts last 60+ ticks, so while health stays low
        // they keep getting refreshed before they expire.
        return duration % 10 == 0;
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // Only the server applies the effect. Returning true keeps the effect active.
        if (entity.level().isClientSide()) return true;

        float healthPercent = entity.getHealth() / entity.getMaxHealth();
        // Below 40% health. Amplifier 0 gives 60 ticks of Speed III and Strength II; amplifier 1
        // gives 100 ticks of Speed IV and Strength III.
        if (healthPercent < 0.4f) {
            // Kritik HP altında kısa süreli hız ve hasar boost'u
            int burstDuration = (3 + amplifier * 2) * 20;
            entity.addEffect(new MobEffectInstance(
                    MobEffects.MOVEMENT_SPEED, burstDuration, 2 + amplifier,
                    false, true, true
            ));
            entity.addEffect(new MobEffectInstance(
                    MobEffects.DAMAGE_BOOST, burstDuration, 1 + amplifier,
                    false, true, true
            ));
        }
        return true;
    }
}
