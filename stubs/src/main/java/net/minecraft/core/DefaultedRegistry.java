// Stand-in for Minecraft's DefaultedRegistry: the item and block registries' type.
package net.minecraft.core;

public interface DefaultedRegistry<T> extends Registry<T> {}
