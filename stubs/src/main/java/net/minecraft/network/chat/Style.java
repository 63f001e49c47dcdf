// Stand-in for Minecraft's Style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/**
 * Keeps only color and italic; Minecraft's Style holds more.
 */
public final class Style {

    public static final Style EMPTY = new Style(null, false);

    private final TextColor color;
    private final boolean italic;

    private Style(TextColor color, boolean italic) {
        this.color = color;
        this.italic = italic;
    }

    public TextColor getColor() { return color; }
    public boolean isItalic() { return italic; }

    public Style applyFormat(ChatFormatting format) {
        return format.isColor() ? new Style(TextColor.fromLegacyFormat(format), italic)
                : new Style(color, italic || format == ChatFormatting.ITALIC);
    }
}
