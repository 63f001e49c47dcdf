// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {

    private record Template(Holder<Attribute> attribute, ResourceLocation id, double amount,
                            AttributeModifier.Operation operation) {}

    private final int color;
    private final List<Template> attributeModifiers = new ArrayList<>();

    /**
     * The category is ignored here; Minecraft's MobEffect stores it and returns it from
     * getCategory.
     */
    protected MobEffect(MobEffectCategory category, int color) {
        this.color = color;
    }

    public MobEffect addAttributeModifier(Holder<Attribute> attribute, ResourceLocation id, double amount,
                                          AttributeModifier.Operation operation) {
        attributeModifiers.add(new Template(attribute, id, amount, operation));
        return this;
    }

    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return false; }
    public boolean applyEffectTick(LivingEntity entity, int amplifier) { return true; }

    /** Adds the modifiers, scaled by amplifier + 1. */
    public void addAttributeModifiers(LivingEntity entity, int amplifier) {
        for (Template t : attributeModifiers) {
            var instance = entity.getAttribute(t.attribute());
            instance.removeModifier(t.id());
            instance.addTransientModifier(new AttributeModifier(t.id(), t.amount() * (amplifier + 1), t.operation()));
        }
    }

    public void removeAttributeModifiers(LivingEntity entity) {
        for (Template t : attributeModifiers) {
            entity.getAttribute(t.attribute()).removeModifier(t.id());
        }
    }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.MOB_EFFECT.getKey(this);
        return "effect." + id.getNamespace() + "." + id.getPath();
    }

    public int getColor() { return color; }
}
