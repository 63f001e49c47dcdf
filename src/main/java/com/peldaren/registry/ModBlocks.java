/*
 * Declares the mod's blocks in a deferred register under the "peldaren" namespace, currently the
 * void crystal ore.
 */
package com.peldaren.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {

    /**
     * Entries resolve through their holders only after this register has been processed by the
     * game's registry phase.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(Registries.BLOCK, "peldaren");

    /** Void crystal ore; its loot table drops one void crystal. */
    public static final DeferredHolder<Block, Block> VOID_CRYSTAL_ORE =
            BLOCKS.register("void_crystal_ore",
                    () -> new Block(BlockBehaviour.Properties.of().strength(3.0f)));
}
