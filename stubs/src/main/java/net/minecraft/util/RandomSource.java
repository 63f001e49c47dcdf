// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.Random;

@FunctionalInterface
public interface RandomSource {

    /**
     * Only nextFloat exists here; Minecraft's RandomSource also offers nextInt, nextDouble and
     * more.
     */
    float nextFloat();

    static RandomSource create(long seed) { return new Random(seed)::nextFloat; }
}
