// Stand-in for Curios' ICuriosItemHandler.
package top.theillusivec4.curios.api.type.capability;

import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Curios' handler has many more methods.
 */
public interface ICuriosItemHandler {

    IItemHandlerModifiable getEquippedCurios();
}
