// Stand-in for Mojang's datafixers Products.
package com.mojang.datafixers;

import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public final class Products {

    private Products() {}

    public record P1<O, T1>(MapCodec<T1> t1) {

        public <T2, T3> P3<O, T1, T2, T3> and(P2<O, T2, T3> p) { return new P3<>(t1, p.t1(), p.t2()); }
        /**
         * This codec only decodes, unlike DFU's, which also encodes through the getters.
         */
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function<T1, R> function) { return RecordCodecBuilder.of(null, MapCodec.fromReader(o -> function.apply(t1.read(o)))); }
    }

    public record P2<O, T1, T2>(MapCodec<T1> t1, MapCodec<T2> t2) {}

    public record P3<O, T1, T2, T3>(MapCodec<T1> t1, MapCodec<T2> t2, MapCodec<T3> t3) {

        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function3<T1, T2, T3, R> function) { return RecordCodecBuilder.of(null, MapCodec.fromReader(o -> function.apply(t1.read(o), t2.read(o), t3.read(o)))); }
    }
}
