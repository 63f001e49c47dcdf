// Stand-in for Minecraft's DamageTypeTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/**
 * Declares only IS_EXPLOSION of Minecraft's tags.
 */
public interface DamageTypeTags {

    TagKey<DamageType> IS_EXPLOSION = TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace("is_explosion"));
}
