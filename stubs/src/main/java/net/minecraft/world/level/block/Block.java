// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Block extends BlockBehaviour {

    public Block(BlockBehaviour.Properties properties) { super(properties); }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        // The path is used as is, where Minecraft turns each slash in it into a dot.
        return "block." + id.getNamespace() + "." + id.getPath();
    }
}
