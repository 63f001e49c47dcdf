// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class MobEffects {

    public static final Holder<MobEffect> MOVEMENT_SPEED = register("speed");
    public static final Holder<MobEffect> DIG_SPEED = register("haste");
    public static final Holder<MobEffect> DAMAGE_BOOST = register("strength");
    public static final Holder<MobEffect> JUMP = register("jump_boost");
    public static final Holder<MobEffect> REGENERATION = register("regeneration");
    public static final Holder<MobEffect> DAMAGE_RESISTANCE = register("resistance");
    public static final Holder<MobEffect> FIRE_RESISTANCE = register("fire_resistance");
    public static final Holder<MobEffect> WATER_BREATHING = register("water_breathing");
    public static final Holder<MobEffect> INVISIBILITY = register("invisibility");
    public static final Holder<MobEffect> NIGHT_VISION = register("night_vision");
    public static final Holder<MobEffect> HEALTH_BOOST = register("health_boost");
    public static final Holder<MobEffect> ABSORPTION = register("absorption");
    public static final Holder<MobEffect> SATURATION = register("saturation");
    public static final Holder<MobEffect> GLOWING = register("glowing");
    public static final Holder<MobEffect> LEVITATION = register("levitation");
    public static final Holder<MobEffect> LUCK = register("luck");
    public static final Holder<MobEffect> SLOW_FALLING = register("slow_falling");
    public static final Holder<MobEffect> CONDUIT_POWER = register("conduit_power");
    public static final Holder<MobEffect> DOLPHINS_GRACE = register("dolphins_grace");
    public static final Holder<MobEffect> HERO_OF_THE_VILLAGE = register("hero_of_the_village");
    public static final Holder<MobEffect> WIND_CHARGED = register("wind_charged");
    public static final Holder<MobEffect> WEAVING = register("weaving");
    public static final Holder<MobEffect> OOZING = register("oozing");
    public static final Holder<MobEffect> INFESTED = register("infested");

    /**
     * Every effect here is a plain neutral MobEffect with one shared color and no attribute
     * modifiers or tick action, so speed, strength and the rest change nothing; Minecraft gives
     * each its own category, color and behavior.
     */
    private static Holder<MobEffect> register(String name) {
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, ResourceLocation.withDefaultNamespace(name),
                new MobEffect(MobEffectCategory.NEUTRAL, 0xFFFFFF) {});
    }
}
