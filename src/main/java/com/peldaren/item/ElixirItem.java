package com.peldaren.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * A drinkable elixir bound to one potion effect at a fixed amplifier.
 *
 * <p>Drunk like a potion; on finishing, the drinker gets the effect for 3 minutes
 * and one elixir is used up. Elixirs stack to 16.</p>
 */
public class ElixirItem extends Item {

    /** Effect duration in ticks (3 minutes). */
    private static final int EFFECT_DURATION = 3600;

    /** Drinking time in ticks, as a potion. */
    private static final int USE_DURATION = 32;

    private final Holder<MobEffect> effectHolder;
    private final int amplifier;
    private final String descriptionKey;

    public ElixirItem(Holder<MobEffect> effectHolder, int amplifier) {
        // A null key means no extra tooltip line.
        this(effectHolder, amplifier, null);
    }

    /**
     * @param descriptionKey translation key of an extra tooltip line, or null for none
     */
    public ElixirItem(Holder<MobEffect> effectHolder, int amplifier, String descriptionKey) {
        super(new Item.Properties().stacksTo(16));
        this.effectHolder = effectHolder;
        this.amplifier = amplifier;
        this.descriptionKey = descriptionKey;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // This only starts the drink. The effect comes when finishUsingItem runs after
        // USE_DURATION ticks.
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity livingEntity) {
        // Only the server adds the effect, and the client learns of it by sync. The stack is
        // consumed on both sides, so the held count matches.
        if (!level.isClientSide()) {
            livingEntity.addEffect(new MobEffectInstance(effectHolder, EFFECT_DURATION, amplifier));
        }
        // This leaves the stack whole for a drinker with infinite materials, such as a
        // creative-mode player.
        stack.consume(1, livingEntity);
        // The shrunk stack stays in hand: two elixirs become one, and the last one leaves an empty
        // stack.
        return stack;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return USE_DURATION;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
        // Uses the same wording as charms, for example "Effect: Adrenaline I".
        tooltipComponents.add(CharmItem.effectLine(effectHolder, amplifier));
        if (descriptionKey != null) {
            tooltipComponents.add(Component.translatable(descriptionKey).withStyle(ChatFormatting.DARK_GRAY));
        }
    }

    public Holder<MobEffect> getEffectHolder() {
        return effectHolder;
    }

    public int getAmplifier() {
        return amplifier;
    }
}
