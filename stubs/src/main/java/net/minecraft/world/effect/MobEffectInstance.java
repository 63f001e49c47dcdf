// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {

    private final Holder<MobEffect> effect;
    private final int amplifier;
    private final boolean ambient;
    private int duration;

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true, true); }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier,
                             boolean ambient, boolean visible, boolean showIcon) {
        // Visible and showIcon are dropped here; Minecraft stores both.
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
    }

    public Holder<MobEffect> getEffect() { return effect; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }
    public boolean isAmbient() { return ambient; }

    /** Applies the effect's tick when it asks for one, then counts down; false once it has ended. */
    public boolean tick(LivingEntity entity) {
        // A duration of -1 ends the effect here, whereas Minecraft treats -1 as infinite.
        if (duration <= 0) {
            return false;
        }
        if (effect.value().shouldApplyEffectTickThisTick(duration, amplifier)
                && !effect.value().applyEffectTick(entity, amplifier)) {
            return false;
        }
        return --duration > 0;
    }
}
