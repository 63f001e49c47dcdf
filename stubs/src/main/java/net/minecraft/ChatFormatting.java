// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

/**
 * Holds seven of Minecraft's many formats.
 */
public enum ChatFormatting {
    DARK_GREEN(0x00AA00), DARK_GRAY(0x555555), GRAY(0xAAAAAA), GREEN(0x55FF55), RED(0xFF5555),
    LIGHT_PURPLE(0xFF55FF), ITALIC(null);

    private final Integer color;

    ChatFormatting(Integer color) {
        this.color = color;
    }

    public boolean isColor() { return color != null; }
    public Integer getColor() { return color; }
}
