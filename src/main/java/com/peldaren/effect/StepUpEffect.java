/*
 * A beneficial effect with no tick logic. It works only through an attribute modifier that adds
 * 1.0 to step height while active. That lets the holder walk up one extra full block without
 * jumping.
 */
package com.peldaren.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Step Up efekti — step height değerini artırır.
 * Oyuncu zıplamadan daha yüksek bloklara çıkabilir.
 */
public class StepUpEffect extends MobEffect {

    /**
     * The mod-namespaced id keeps this modifier distinct from any other step-height modifier on
     * the entity.
     */
    private static final ResourceLocation MODIFIER_ID =
            ResourceLocation.fromNamespaceAndPath("peldaren", "step_up_boost");

    public StepUpEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x8B4513);
        this.addAttributeModifier(Attributes.STEP_HEIGHT, MODIFIER_ID, 1.0, AttributeModifier.Operation.ADD_VALUE);
    }
}
