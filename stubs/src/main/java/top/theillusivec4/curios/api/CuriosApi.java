// Stand-in for Curios' CuriosApi.
package top.theillusivec4.curios.api;

import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;

import standin.Curios;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

public final class CuriosApi {

    private CuriosApi() {}
    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity livingEntity) { return Curios.of(livingEntity).map(inventory -> inventory); }

    /**
     * The returned helper has only findCurio, served by standin.Curios.
     */
    @Deprecated
    public static ICuriosHelper getCuriosHelper() { return Curios::find; }
}
