// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.living.LivingExperienceDropEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import standin.Curios;

public abstract class LivingEntity extends Entity {

    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;

    protected LivingEntity(Level level) {
        super(level, 0.6f, 1.8f);
        health = getMaxHealth();
    }

    /** Every living entity here has every attribute, at its default base value. */
    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.computeIfAbsent(attribute, AttributeInstance::new); }
    public double getAttributeValue(Holder<Attribute> attribute) { return getAttribute(attribute).getValue(); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public boolean isDeadOrDying() { return health <= 0; }

    /**
     * No LivingHealEvent is posted here, unlike NeoForge, where listeners can change or cancel the
     * amount.
     */
    public void heal(float amount) {
        if (health > 0) {
            setHealth(health + amount);
        }
    }

    /** Keeps the stronger effect, then the longer one. */
    public boolean addEffect(MobEffectInstance effect) {
        MobEffect type = effect.getEffect().value();
        MobEffectInstance old = activeEffects.get(type);
        // A weaker or shorter effect is simply refused here; Minecraft keeps it hidden to resume
        // when the stronger one ends, and NeoForge posts MobEffectEvent.Applicable and Added,
        // which are not posted here.
        if (old != null && (effect.getAmplifier() < old.getAmplifier()
                || effect.getAmplifier() == old.getAmplifier() && effect.getDuration() <= old.getDuration())) {
            return false;
        }
        if (old != null) {
            type.removeAttributeModifiers(this);
        }
        activeEffects.put(type, effect);
        type.addAttributeModifiers(this, effect.getAmplifier());
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect.value()); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect.value()); }

    public boolean removeEffect(Holder<MobEffect> effect) {
        if (activeEffects.remove(effect.value()) == null) {
            return false;
        }
        effect.value().removeAttributeModifiers(this);
        return true;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        ItemStack from = getItemBySlot(slot);
        equipment.put(slot, stack);
        // Posted at once on every set, even for the same stack; NeoForge posts this event from the
        // entity's tick when a slot's contents differ.
        NeoForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, from, stack));
    }

    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (!stack.isEmpty() && !isUsingItem()) {
            useItem = stack;
            usedHand = hand;
            useItemRemaining = stack.getUseDuration(this);
        }
    }

    public boolean isUsingItem() { return !useItem.isEmpty(); }

    /** Posts LivingIncomingDamageEvent, then takes the event's amount from health; at 0 the entity dies. */
    public boolean hurt(DamageSource source, float amount) {
        if (isDeadOrDying()) {
            return false;
        }
        LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        // Health loses the event's amount directly, with no armor, resistance, absorption or hurt
        // cooldown, and a canceled event still deals damage; Minecraft applies these steps.
        setHealth(health - event.getAmount());
        if (isDeadOrDying()) {
            die(source);
        }
        return true;
    }

    /** Drops experience and loot through their events, then leaves the level. */
    public void die(DamageSource source) {
        Player attacker = source.getEntity() instanceof Player player ? player : null;
        int experience = NeoForge.EVENT_BUS.post(
                new LivingExperienceDropEvent(this, attacker, getBaseExperienceReward())).getDroppedExperience();
        // Experience drops here whoever the attacker is, and no LivingDeathEvent is posted;
        // Minecraft drops it only after recent player damage.
        if (experience > 0) {
            level().addFreshEntity(new ExperienceOrb(level(), getX(), getY(), getZ(), experience));
        }
        List<ItemEntity> drops = new ArrayList<>();
        for (ItemStack stack : getDeathLoot()) {
            drops.add(new ItemEntity(level(), getX(), getY(), getZ(), stack));
        }
        NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, attacker != null))
                .getDrops().forEach(level()::addFreshEntity);
        discard();
    }

    protected int getBaseExperienceReward() { return 0; }
    protected List<ItemStack> getDeathLoot() { return List.of(); }

    @Override
    public void tick() {
        super.tick();
        for (MobEffectInstance effect : List.copyOf(activeEffects.values())) {
            if (!effect.tick(this) && activeEffects.get(effect.getEffect().value()) == effect) {
                removeEffect(effect.getEffect());
            }
        }
        Curios.tick(this);
        if (isUsingItem() && --useItemRemaining <= 0) {
            ItemStack used = useItem;
            useItem = ItemStack.EMPTY;
            setItemInHand(usedHand, used.finishUsingItem(level(), this));
        }
    }
}
