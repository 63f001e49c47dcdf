/*
 * Changes incoming damage, dropped experience and loot drops based on custom mob effects and
 * equipped trade-off stones. The damage handler runs its checks in a fixed order on one shared
 * event amount. Each step sees the amount as changed by the steps before it, and the death guard
 * at the end sees the final figure.
 */
package com.peldaren.event;

import com.peldaren.registry.ModDataComponents;
import com.peldaren.registry.ModEffects;
import com.peldaren.registry.ModItems;

import java.util.ArrayList;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingExperienceDropEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

@EventBusSubscriber(modid = "peldaren", bus = EventBusSubscriber.Bus.GAME)
public class CustomEffectEventHandler {

    @SubscribeEvent
    public static void onLivingHurt(LivingIncomingDamageEvent event) {
        LivingEntity victim = event.getEntity();
        Entity sourceEntity = event.getSource().getEntity();

        // Thorn Aura：反弹 30% 伤害，排除反伤自身造成的递归
        if (!event.getSource().is(DamageTypes.THORNS)
                && victim.hasEffect(ModEffects.THORNS_AURA)
                && sourceEntity instanceof LivingEntity src) {
            // Reflection uses the amount as it arrives, before the Blast Proof cut and the stone
            // multipliers below, so a 10-point hit sends 3 back to the attacker.
            float reflect = event.getAmount() * 0.30f;
            if (reflect > 0) {
                src.hurt(victim.damageSources().thorns(victim), reflect);
            }
        }

        // Vampirism：攻击者对生物造成伤害时，回复伤害 25% 的生命值
        if (sourceEntity instanceof LivingEntity attacker
                && attacker.hasEffect(ModEffects.VAMPIRISM)) {
            // Healing also uses the incoming amount before any change, so a 10-point hit heals the
            // attacker 2.5 whatever the victim's effects do to it later.
            float heal = event.getAmount() * 0.25f;
            if (heal > 0) {
                attacker.heal(heal);
            }
        }

        // Blast Proof：受到爆炸伤害减免 85%
        if (victim.hasEffect(ModEffects.BLAST_PROOF)
                && event.getSource().is(DamageTypeTags.IS_EXPLOSION)) {
            // A 20-point explosion becomes 3.
            event.setAmount(event.getAmount() * 0.15f);
        }

        // 血魂石 trade-off：装备时反弹 20% 伤害，受到的伤害 +15%（排除递归反伤）
        if (!event.getSource().is(DamageTypes.THORNS)
                && isTradeoffStoneEquipped(victim, ModItems.BLOOD_GEM.get())
                && sourceEntity instanceof LivingEntity src) {
            // This runs after Blast Proof, so it reflects 20% of the possibly reduced amount
            // before the 15% increase: a 10-point hit reflects 2 and the victim takes 11.5.
            float reflect = event.getAmount() * 0.20f;
            if (reflect > 0) {
                src.hurt(victim.damageSources().thorns(victim), reflect);
            }
            event.setAmount(event.getAmount() * 1.15f);
        }

        // 荆棘盔甲 trade-off：受到攻击时额外受 25% 伤害（攻击源为生物时触发）
        if (isTradeoffStoneEquipped(victim, ModItems.THORN_ARMOR_STONE.get())
                && sourceEntity instanceof LivingEntity) {
            // Stacks multiplicatively with the blood gem: with both equipped, a 10-point hit
            // becomes 10 × 1.15 × 1.25 ≈ 14.4.
            event.setAmount(event.getAmount() * 1.25f);
        }

        // Endurance：防止死亡——若伤害可致死则保留 1 血并消耗效果
        if (victim.hasEffect(ModEffects.ENDURANCE)) {
            float hp = victim.getHealth();
            // Triggers only when the final amount would bring health to zero or below and more
            // than 1 health remains. At 5 health a 12-point hit is cut to 4, leaving 1, and the
            // effect is consumed. At 1 health or less the hit passes unchanged.
            if (hp - event.getAmount() <= 0f && hp > 1f) {
                event.setAmount(hp - 1f);
                victim.removeEffect(ModEffects.ENDURANCE);
            }
        }
    }

    /**
     * 检测 victim 是否装备了 stoneItem：
     * <ol>
     *   <li>Curios 的 charm 槽（检查前 6 个）</li>
     *   <li>盔甲上已镶嵌的宝石（扫描 APPLIED_GEM 组件，匹配同一 stone ID）</li>
     * </ol>
     */
    private static boolean isTradeoffStoneEquipped(LivingEntity victim, Item stoneItem) {
        // Curios charm 槽
        ICuriosHelper curios = CuriosApi.getCuriosHelper();
        // Only charm slot indices 0 to 5 are checked.
        for (int i = 0; i < 6; i++) {
            Optional<SlotResult> slot = curios.findCurio(victim, "charm", i);
            if (slot.isPresent() && slot.get().stack().is(stoneItem)) {
                return true;
            }
        }
        // 已镶嵌的宝石
        ResourceLocation stoneId = BuiltInRegistries.ITEM.getKey(stoneItem);
        for (EquipmentSlot slot : new EquipmentSlot[]{
                EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            ItemStack armor = victim.getItemBySlot(slot);
            if (armor.has(ModDataComponents.APPLIED_GEM)) {
                ResourceLocation gemId = armor.get(ModDataComponents.APPLIED_GEM);
                if (stoneId.equals(gemId)) return true;
            }
        }
        return false;
    }

    @SubscribeEvent
    public static void onLivingExperienceDrop(LivingExperienceDropEvent event) {
        if (event.getAttackingPlayer() != null
                && event.getAttackingPlayer().hasEffect(ModEffects.XP_BOOST)) {
            int amplifier = event.getAttackingPlayer().getEffect(ModEffects.XP_BOOST).getAmplifier();
            // Amplifier 0 doubles experience and each further level adds one more multiple:
            // amplifier 1 gives ×3, so 7 experience becomes 21.
            int multiplier = 2 + amplifier;
            event.setDroppedExperience(event.getDroppedExperience() * multiplier);
        }
    }

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        if (event.getSource().getEntity() instanceof LivingEntity killer
                && killer.hasEffect(ModEffects.DOUBLE_LOOT)) {
            // Iterating over a snapshot means only the original drops are duplicated, and the drop
            // collection is not modified while it is being iterated.
            var drops = new ArrayList<>(event.getDrops());
            for (var drop : drops) {
                // Each extra entity gets its own copied stack with the same item and count, at the
                // original drop's position.
                var extra = drop.getItem().copy();
                var extraEntity = new ItemEntity(
                    drop.level(), drop.getX(), drop.getY(), drop.getZ(), extra
                );
                event.getDrops().add(extraEntity);
            }
        }
    }
}
