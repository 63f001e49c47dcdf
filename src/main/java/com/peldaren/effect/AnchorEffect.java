/*
 * A beneficial effect with no tick logic of its own. Its whole action is one attribute modifier
 * that adds 1.0 to knockback resistance, attached in the constructor. The game applies and removes
 * it together with the effect.
 */
package com.peldaren.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Çapa efekti — knockback direncini artırır.
 * Savaşta sağlamlaşmayı sağlar.
 */
public class AnchorEffect extends MobEffect {

    /**
     * The mod-namespaced id keeps this modifier separate from other modifiers on the same
     * attribute.
     */
    private static final ResourceLocation MODIFIER_ID =
            ResourceLocation.fromNamespaceAndPath("peldaren", "anchor_knockback");

    public AnchorEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x708090);
        this.addAttributeModifier(Attributes.KNOCKBACK_RESISTANCE, MODIFIER_ID, 1.0, AttributeModifier.Operation.ADD_VALUE);
    }
}
