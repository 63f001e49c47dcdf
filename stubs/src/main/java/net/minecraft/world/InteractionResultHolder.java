// Stand-in for Minecraft's InteractionResultHolder.
package net.minecraft.world;

public class InteractionResultHolder<T> {

    private final boolean consumed;
    private final T object;

    private InteractionResultHolder(boolean consumed, T object) {
        this.consumed = consumed;
        this.object = object;
    }

    public static <T> InteractionResultHolder<T> consume(T object) { return new InteractionResultHolder<>(true, object); }

    public static <T> InteractionResultHolder<T> pass(T object) { return new InteractionResultHolder<>(false, object); }

    public T getObject() { return object; }
}
