// Stand-in for Curios' ICuriosHelper.
package top.theillusivec4.curios.api.type.util;

import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;

import top.theillusivec4.curios.api.SlotResult;

/**
 * Curios' helper offers more lookups than findCurio.
 */
public interface ICuriosHelper {

    Optional<SlotResult> findCurio(LivingEntity livingEntity, String identifier, int index);
}
