// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import standin.Tags;

public final class ItemStack {

    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    private final Item item;
    /**
     * Starts empty, so the item's default components are absent here, unlike Minecraft, where each
     * stack starts from its item's prototype.
     */
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private int count;
    private int damage;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public boolean isEmpty() { return item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void shrink(int amount) { count -= amount; }
    /**
     * Always shrinks here; Minecraft skips the shrink for an entity with infinite materials, such
     * as a creative player.
     */
    public void consume(int amount, LivingEntity entity) { shrink(amount); }
    public boolean is(Item other) { return getItem() == other; }
    public boolean is(TagKey<Item> tag) { return Tags.contains(tag, BuiltInRegistries.ITEM.getKey(getItem())); }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.components.putAll(components);
        return copy;
    }

    public boolean isDamageableItem() { return getMaxDamage() > 0; }
    public int getMaxDamage() { return item.getMaxDamage(); }
    public int getDamageValue() { return damage; }
    public void setDamageValue(int damage) { this.damage = Math.max(0, Math.min(damage, getMaxDamage())); }
    public boolean has(Supplier<? extends DataComponentType<?>> type) { return components.containsKey(type.get()); }

    @SuppressWarnings("unchecked")
    public <T> T get(Supplier<? extends DataComponentType<? extends T>> type) { return (T) components.get(type.get()); }

    @SuppressWarnings("unchecked")
    public <T> T set(Supplier<? extends DataComponentType<? super T>> type, T value) { return (T) (value == null ? components.remove(type.get()) : components.put(type.get(), value)); }

    @SuppressWarnings("unchecked")
    public <T> T remove(Supplier<? extends DataComponentType<? extends T>> type) { return (T) components.remove(type.get()); }
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return item.use(level, player, hand); }
    public ItemStack finishUsingItem(Level level, LivingEntity entity) { return item.finishUsingItem(this, level, entity); }
    public int getUseDuration(LivingEntity entity) { return item.getUseDuration(this, entity); }
    /**
     * A custom name component is ignored here; Minecraft shows it in place of the item's name.
     */
    public Component getHoverName() { return item.getName(this); }
    public boolean hasFoil() { return item.isFoil(this); }

    /** The name, the item's own lines, then what ItemTooltipEvent listeners add. */
    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        // Only the item's own lines follow the name; Minecraft also adds enchantment, attribute
        // modifier and other component lines before the event.
        item.appendHoverText(this, context, lines, flag);
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag, context));
        return lines;
    }

    @Override
    public String toString() { return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()); }
}
