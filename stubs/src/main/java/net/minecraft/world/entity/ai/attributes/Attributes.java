// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {

    public static final Holder<Attribute> ARMOR = of("armor", 0, 0, 30);
    public static final Holder<Attribute> ARMOR_TOUGHNESS = of("armor_toughness", 0, 0, 20);
    public static final Holder<Attribute> ATTACK_DAMAGE = of("attack_damage", 1, 0, 2048);
    public static final Holder<Attribute> ATTACK_SPEED = of("attack_speed", 4, 0, 1024);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = of("knockback_resistance", 0, 0, 1);
    public static final Holder<Attribute> LUCK = of("luck", 0, -1024, 1024);
    public static final Holder<Attribute> MAX_HEALTH = of("max_health", 20, 1, 1024);
    public static final Holder<Attribute> MOVEMENT_SPEED = of("movement_speed", 0.1, 0, 1024);
    public static final Holder<Attribute> STEP_HEIGHT = of("step_height", 0.6, 0, 10);

    /**
     * These holders are direct and in no registry, unlike Minecraft's registered attributes.
     */
    private static Holder<Attribute> of(String name, double defaultValue, double min, double max) { return Holder.direct(new Attribute("attribute.name.generic." + name, defaultValue, min, max)); }
}
