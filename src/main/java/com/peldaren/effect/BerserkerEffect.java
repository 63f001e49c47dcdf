/*
 * Grants a beneficial attribute effect that adds attack damage and removes armor through two
 * fixed-id additive modifiers, which the game scales by effect level.
 */
package com.peldaren.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Berserker effect: +2 attack damage and -2 armor per level.
 */
public class BerserkerEffect extends MobEffect {

    /**
     * Fixed ids let the game find and remove exactly these modifiers when the effect ends.
     */
    private static final ResourceLocation DAMAGE_MODIFIER_ID =
            ResourceLocation.fromNamespaceAndPath("peldaren", "berserker_damage");
    private static final ResourceLocation ARMOR_MODIFIER_ID =
            ResourceLocation.fromNamespaceAndPath("peldaren", "berserker_armor");

    public BerserkerEffect() {
        // The integer is the RGB colour used for the effect's particles.
        super(MobEffectCategory.BENEFICIAL, 0xB22222);
        // Amount is multiplied by amplifier plus one, so amplifier 1 gives +4 attack damage on top
        // of base 1, making 5.
        this.addAttributeModifier(Attributes.ATTACK_DAMAGE, DAMAGE_MODIFIER_ID, 2.0, AttributeModifier.Operation.ADD_VALUE);
        this.addAttributeModifier(Attributes.ARMOR, ARMOR_MODIFIER_ID, -2.0, AttributeModifier.Operation.ADD_VALUE);
    }
}
