// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {

    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    /** Host: a literal text when args is null, else a translation key with its arguments. */
    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public MutableComponent append(String text) { return append(Component.literal(text)); }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent withStyle(ChatFormatting format) {
        style = style.applyFormat(format);
        return this;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        for (ChatFormatting format : formats) {
            withStyle(format);
        }
        return this;
    }

    @Override
    public Style getStyle() { return style; }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(args == null ? text : translate());
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    private String translate() {
        String template = Language.getInstance().getOrDefault(text);
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            // Arguments become plain strings, so a component argument loses its style, unlike
            // Minecraft, which keeps it.
            values[i] = args[i] instanceof Component component ? component.getString() : String.valueOf(args[i]);
        }
        try {
            return String.format(Locale.ROOT, template, values);
        } catch (IllegalFormatException e) {
            return template;
        }
    }
}
