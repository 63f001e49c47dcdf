// Stand-in for Mojang's serialization Codec.
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

@FunctionalInterface
public interface Codec<A> {

    /** Host: decodes a value, throwing IllegalArgumentException when the JSON does not fit. */
    A read(JsonElement json);

    /**
     * Out-of-range values throw here, whereas DFU returns an error result.
     */
    static Codec<Float> floatRange(float min, float max) {
        return json -> {
            float value = json.getAsFloat();
            if (value < min || value > max) {
                throw new IllegalArgumentException("Value " + value + " outside of range [" + min + ":" + max + "]");
            }
            return value;
        };
    }

    default Codec<List<A>> listOf() {
        return json -> {
            List<A> values = new ArrayList<>();
            json.getAsJsonArray().forEach(element -> values.add(read(element)));
            return List.copyOf(values);
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.fromReader(object -> {
            if (!object.has(name)) {
                throw new IllegalArgumentException("No key " + name + " in " + object);
            }
            return read(object.get(name));
        });
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return MapCodec.fromReader(object -> object.has(name) ? read(object.get(name)) : defaultValue); }
}
