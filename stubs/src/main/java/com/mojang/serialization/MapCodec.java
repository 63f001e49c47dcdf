// Stand-in for Mojang's serialization MapCodec.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public abstract class MapCodec<A> {

    public abstract A read(JsonObject object);

    public static <A> MapCodec<A> fromReader(Function<JsonObject, A> reader) {
        return new MapCodec<>() {
            @Override
            public A read(JsonObject object) { return reader.apply(object); }
        };
    }

    public MapCodec<A> orElse(A value) {
        return fromReader(object -> {
            try {
                return read(object);
            } catch (RuntimeException e) {
                return value;
            }
        });
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }
}
