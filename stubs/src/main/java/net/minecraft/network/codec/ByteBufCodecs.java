// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.RegistryFriendlyByteBuf;

public interface ByteBufCodecs {

    /**
     * Ignores the codec, unlike Minecraft.
     */
    static <T> StreamCodec<ByteBuf, T> fromCodec(Codec<T> codec) { return RegistryFriendlyByteBuf.queued(); }
}
