// Stand-in for Minecraft's GuiGraphics: a drawing surface that draws nothing.
package net.minecraft.client.gui;

public class GuiGraphics {}
