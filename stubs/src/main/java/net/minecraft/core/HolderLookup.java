// Stand-in for Minecraft's HolderLookup: only the Provider type that recipes receive.
package net.minecraft.core;

public interface HolderLookup {

    interface Provider {}
}
