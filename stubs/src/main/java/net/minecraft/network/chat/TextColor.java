// Stand-in for Minecraft's TextColor.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class TextColor {

    private final int value;

    private TextColor(int value) { this.value = value; }
    public static TextColor fromLegacyFormat(ChatFormatting format) { return format.isColor() ? new TextColor(format.getColor()) : null; }
    @Override
    public boolean equals(Object o) { return o instanceof TextColor other && value == other.value; }
    @Override
    public int hashCode() { return value; }
}
