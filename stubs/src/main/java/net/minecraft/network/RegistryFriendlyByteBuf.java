// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.network.codec.StreamCodec;

public class RegistryFriendlyByteBuf extends UnpooledHeapByteBuf {

    private final Deque<Object> values = new ArrayDeque<>();

    public RegistryFriendlyByteBuf() { super(UnpooledByteBufAllocator.DEFAULT, 0, 0); }

    /** Host: a stream codec that puts values on the buffer's queue and takes them off in order. */
    @SuppressWarnings("unchecked")
    public static <B extends ByteBuf, V> StreamCodec<B, V> queued() {
        return new StreamCodec<>() {
            @Override
            public V decode(B buffer) { return (V) ((RegistryFriendlyByteBuf) buffer).values.poll(); }
            @Override
            public void encode(B buffer, V value) { ((RegistryFriendlyByteBuf) buffer).values.add(value); }
        };
    }
}
