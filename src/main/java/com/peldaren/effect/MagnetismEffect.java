package com.peldaren.effect;

import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Manyetizma efekti — çevredeki itemleri çeker.
 * Amplifier değişkenine göre çekim alanı ve hızı artar.
 * Aktivasyon her 2 tick'te bir kontrol edilir.
 */
public class MagnetismEffect extends MobEffect {

    public MagnetismEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xB8860B);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Runs every other tick, so pulled items move smoothly.
        return duration % 2 == 0;
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        if (entity.level().isClientSide()) return true;

        // Amplifier 0 searches 8 blocks around the bounding box on every side; amplifier 1
        // searches 12.
        double range = 8.0 + amplifier * 4.0;
        AABB searchBox = entity.getBoundingBox().inflate(range);
        List<ItemEntity> items = entity.level().getEntitiesOfClass(
                ItemEntity.class, searchBox
        );

        // Items are pulled toward mid-body height, not toward the feet.
        Vec3 target = entity.position().add(0, entity.getEyeHeight() * 0.5, 0);

        for (ItemEntity item : items) {
            // Clears the pickup delay, so pulled items can be collected as soon as they arrive,
            // even ones just dropped.
            item.setPickUpDelay(0);

            double dx = target.x - item.getX();
            double dy = target.y - item.getY();
            double dz = target.z - item.getZ();
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

            // Items within 0.8 blocks are left alone. This also keeps dist from being zero in the
            // division below.
            if (dist > 0.8) {
                // Yakın itemler daha hızlı çekilir (inverse distance weighting)
                // Hem entity hareketi hem paketler güncellenir
                double speed = 0.22 + (1.0 - Math.min(dist / range, 1.0)) * 0.18;
                // Speed ranges from 0.22 at the range edge to 0.40 up close. For example, dist 4
                // within range 8 gives 0.31.
                item.setDeltaMovement(dx / dist * speed, dy / dist * speed, dz / dist * speed);
                item.hurtMarked = true; // Client/server sync için
            }
        }
        return true;
    }
}
