// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {

    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = List.copyOf(values); }

    @Override
    public void acceptConfig(Map<String, String> raw) {
        for (ConfigValue<?> value : values) {
            value.load(raw.get(value.path));
        }
    }

    @Override
    public String toString() { return String.join(", ", values.stream().map(v -> v.path + " = " + v.value).toList()); }

    public static class Builder {

        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * The comment text is dropped here, unlike NeoForge, which keeps it for the config file.
         */
        public Builder comment(String... comment) { return this; }

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return add(new IntValue(key(name), defaultValue, min, max)); }
        public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(key(name), defaultValue)); }
        public ModConfigSpec build() { return new ModConfigSpec(values); }
        private String key(String name) { return path.isEmpty() ? name : String.join(".", path) + "." + name; }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {

        private final String path;
        private final T defaultValue;
        private final Function<String, T> parser;
        private T value;

        ConfigValue(String path, T defaultValue, Function<String, T> parser) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.parser = parser;
        }

        @Override
        public T get() {
            if (value == null) {
                throw new IllegalStateException("Cannot get config value before config " + path + " is loaded.");
            }
            return value;
        }


        void load(String raw) {
            T parsed = raw == null ? null : parser.apply(raw.trim());
            value = parsed != null ? parsed : defaultValue;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {

        IntValue(String path, int defaultValue, int min, int max) {
            // Only up to nine digits are read, so an in-range ten-digit value falls back to the
            // default.
            super(path, defaultValue, raw -> raw.matches("-?\\d{1,9}") && Integer.parseInt(raw) >= min
                    && Integer.parseInt(raw) <= max ? Integer.valueOf(raw) : null);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {

        BooleanValue(String path, boolean defaultValue) {
            super(path, defaultValue, raw -> raw.equals("true") || raw.equals("false") ? Boolean.valueOf(raw) : null);
        }
    }
}
