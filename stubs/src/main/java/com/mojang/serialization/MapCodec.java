// Stand-in for Mojang's serialization MapCodec.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public abstract class MapCodec<A> {

    /** Host: decodes the value from the object's fields. */
    public abstract A read(JsonObject object);

    /** Host: a map codec from a reading function. */
    public static <A> MapCodec<A> fromReader(Function<JsonObject, A> reader) {
        return new MapCodec<>() {
            @Override
            public A read(JsonObject object) { return reader.apply(object); }
        };
    }

    /** Falls back to the value when decoding fails. */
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
