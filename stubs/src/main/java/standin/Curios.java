// Stand-in host for Curios: curio slots from data/*/curios, equipping, curioTick and worn modifiers.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public final class Curios implements ICuriosItemHandler {

    static final Map<String, Integer> SLOT_SIZES = new LinkedHashMap<>();
    static final Map<String, List<String>> ENTITY_SLOTS = new LinkedHashMap<>();
    private static final Map<LivingEntity, Curios> INVENTORIES = new WeakHashMap<>();

    private final LivingEntity wearer;
    private final Map<String, ItemStack[]> slots = new LinkedHashMap<>();
    private final List<ItemStack[]> rows = new ArrayList<>();
    private final List<Integer> columns = new ArrayList<>();

    private Curios(LivingEntity wearer, List<String> slotIds) {
        this.wearer = wearer;
        for (String id : slotIds) {
            ItemStack[] stacks = new ItemStack[SLOT_SIZES.getOrDefault(id, 1)];
            Arrays.fill(stacks, ItemStack.EMPTY);
            slots.put(id, stacks);
            for (int i = 0; i < stacks.length; i++) {
                rows.add(stacks);
                columns.add(i);
            }
        }
    }

    /** The entity's curios inventory, when its type has curio slots. */
    public static Optional<Curios> of(LivingEntity entity) {
        // The type id is built from the Java class name, so a ZombieVillager, for example, is
        // looked up as minecraft:zombievillager; Curios matches curios entity entries by the
        // registered entity type id.
        String type = entity instanceof Player ? "minecraft:player"
                : "minecraft:" + entity.getClass().getSimpleName().toLowerCase();
        List<String> slotIds = ENTITY_SLOTS.get(type);
        return slotIds == null ? Optional.empty()
                : Optional.of(INVENTORIES.computeIfAbsent(entity, e -> new Curios(e, slotIds)));
    }

    public static Optional<SlotResult> find(LivingEntity entity, String slot, int index) {
        return of(entity).map(inv -> inv.slots.get(slot)).filter(stacks -> index < stacks.length)
                .map(stacks -> new SlotResult(new SlotContext(slot, entity, index, false, true), stacks[index]));
    }

    /** Puts a stack in a slot if the curios:<slot> tag holds it and canEquip agrees; false when refused. */
    public static boolean equip(LivingEntity entity, String slot, int index, ItemStack stack) {
        Curios inv = of(entity).orElse(null);
        if (inv == null || !inv.slots.containsKey(slot) || index >= inv.slots.get(slot).length) {
            return false;
        }
        // Every slot context made here is non-cosmetic and visible; in Curios the visible flag
        // follows the slot's render toggle.
        SlotContext context = new SlotContext(slot, entity, index, false, true);
        if (!stack.isEmpty() && (!stack.is(TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("curios", slot)))
                || stack.getItem() instanceof ICurioItem curio && !curio.canEquip(context, stack))) {
            return false;
        }
        ItemStack old = inv.slots.get(slot)[index];
        inv.unequipped(context, old.getItem(), old, stack);
        inv.slots.get(slot)[index] = stack;
        if (stack.getItem() instanceof ICurioItem curio) {
            curio.onEquip(context, old, stack);
            curio.getAttributeModifiers(context, modifierId(context), stack).forEach(
                    (attribute, modifier) -> entity.getAttribute(attribute).addTransientModifier(modifier));
        }
        return true;
    }

    public static boolean unequip(LivingEntity entity, String slot, int index) { return equip(entity, slot, index, ItemStack.EMPTY); }

    /** Calls curioTick for each worn stack; a stack used up in its tick leaves its slot. */
    public static void tick(LivingEntity entity) {
        // Runs only when called, and only for entities whose inventory of() has already made;
        // Curios ticks worn items itself on each living entity tick.
        Curios inv = INVENTORIES.get(entity);
        if (inv == null) {
            return;
        }
        inv.slots.forEach((slot, stacks) -> {
            for (int i = 0; i < stacks.length; i++) {
                ItemStack stack = stacks[i];
                Item item = stack.getItem();
                if (item instanceof ICurioItem curio) {
                    SlotContext context = new SlotContext(slot, entity, i, false, true);
                    curio.curioTick(context, stack);
                    if (stack.isEmpty()) {
                        inv.unequipped(context, item, stack, ItemStack.EMPTY);
                        stacks[i] = ItemStack.EMPTY;
                    }
                }
            }
        });
    }

    private void unequipped(SlotContext context, Item item, ItemStack old, ItemStack newStack) {
        if (item instanceof ICurioItem curio) {
            curio.getAttributeModifiers(context, modifierId(context), old).forEach(
                    (attribute, modifier) -> wearer.getAttribute(attribute).removeModifier(modifier.id()));
            curio.onUnequip(context, newStack, old);
        }
    }

    private static ResourceLocation modifierId(SlotContext context) { return ResourceLocation.fromNamespaceAndPath("curios", context.identifier() + "_" + context.index()); }

    @Override
    public IItemHandlerModifiable getEquippedCurios() {
        return new IItemHandlerModifiable() {
            @Override
            public int getSlots() { return rows.size(); }
            @Override
            public ItemStack getStackInSlot(int slot) { return rows.get(slot)[columns.get(slot)]; }
            @Override
            public void setStackInSlot(int slot, ItemStack stack) { rows.get(slot)[columns.get(slot)] = stack; }
        };
    }
}
