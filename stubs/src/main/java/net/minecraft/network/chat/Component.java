// Stand-in for Minecraft's Component: chat and tooltip text, translated through the loaded lang files.
package net.minecraft.network.chat;

public interface Component {

    /** The text as a player reads it. */
    String getString();

    Style getStyle();

    static MutableComponent literal(String text) { return new MutableComponent(text, null); }

    static MutableComponent translatable(String key) { return new MutableComponent(key, new Object[0]); }

    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args); }
}
