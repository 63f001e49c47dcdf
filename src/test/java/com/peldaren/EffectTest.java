/*
 * Exercises the elixirs and the mod's effects on server players and zombies: drinking and its
 * timing, effects acting on nearby entities, health-threshold triggers, client-side inactivity,
 * attribute modifiers that vanish on expiry, damage changes in combat, and rewards on kills.
 * Helpers give entities 400-tick effects and place zombies along the x axis, then the level is
 * ticked and the results compared.
 */
package com.peldaren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peldaren.registry.ModEffects;
import com.peldaren.registry.ModItems;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

import standin.Curios;

/** Jobs 4 to 8: elixirs and the mod's effects. */
class EffectTest extends ModTest {

    /**
     * 400 ticks lasts long enough for each check and is a multiple of 20, so interval effects act
     * on the first tick.
     */
    static <E extends LivingEntity> E with(E entity, Holder<MobEffect> effect, int amplifier) {
        entity.addEffect(new MobEffectInstance(effect, 400, amplifier));
        return entity;
    }

    /**
     * Zombies sit on the x axis at height 0, so x is their distance from a player at the origin.
     */
    static Zombie zombieAt(Entity near, double x) {
        Zombie zombie = add(new Zombie(near.level()));
        zombie.setPos(x, 0, 0);
        return zombie;
    }

    /**
     * A fixed ±50 box covers every spawned entity in these tests.
     */
    static <T extends Entity> List<T> all(Level level, Class<T> type) {
        return level.getEntitiesOfClass(type, new AABB(-50, -50, -50, 50, 50, 50));
    }

    @Test
    void drinkingAnElixirGivesItsEffectForThreeMinutesAndUsesOneUp() {
        Player player = player();
        ItemStack elixirs = new ItemStack(ModItems.STRENGTH_ELIXIR_III.get(), 2);
        player.setItemInHand(InteractionHand.MAIN_HAND, elixirs);
        // Starts drinking; nothing is applied until the 32-tick drink finishes.
        elixirs.use(player.level(), player, InteractionHand.MAIN_HAND);
        assertEquals(UseAnim.DRINK, ModItems.STRENGTH_ELIXIR_III.get().getUseAnimation(elixirs));
        // After 31 ticks the drink is unfinished; the 32nd tick completes it.
        tick(player, 31);
        assertFalse(player.hasEffect(MobEffects.DAMAGE_BOOST));
        tick(player, 1);
        // Level III means amplifier 2; 3600 ticks is three minutes.
        assertEquals(List.of(2, 3600), List.of(player.getEffect(MobEffects.DAMAGE_BOOST).getAmplifier(),
                player.getEffect(MobEffects.DAMAGE_BOOST).getDuration()));
        // One of the two elixirs is used up.
        assertEquals(1, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
        assertEquals(16, ModItems.ADRENALINE_ELIXIR.get().getDefaultMaxStackSize());
        assertEquals(List.of("Adrenaline Elixir", "Effect: Adrenaline I", "Adrenaline: bursts of speed and strength when below 40% health"),
                CharmTest.tooltip(ModItems.ADRENALINE_ELIXIR.get()));
    }

    @Test
    void selfActingEffectsWorkOnTheServer() {
        // Magnetism, tremor sense and firewall stack on one player at amplifier 0.
        Player player = with(with(with(player(), ModEffects.MAGNETISM, 0), ModEffects.TREMOR_SENSE, 0), ModEffects.FIREWALL, 0);
        ItemEntity item = new ItemEntity(player.level(), 5, 0, 0, new ItemStack(ModItems.VOID_CRYSTAL.get()));
        player.level().addFreshEntity(item);
        Zombie near = zombieAt(player, 2);
        Zombie far = zombieAt(player, 10);
        Zombie outOfRange = zombieAt(player, 20);
        Player passive = add(new Player(player.level()));
        passive.setPos(-2, 0, 0);
        // One tick: firewall's range of 3 reaches the zombie at 2 only, and the player at -2 is
        // not hostile; tremor's range of 16 reaches 10 but not 20; the item at 5 moves toward the
        // origin.
        tick(player, 1);
        assertTrue(item.getDeltaMovement().x < 0);
        assertTrue(near.isOnFire() && !far.isOnFire() && !passive.isOnFire());
        assertTrue(far.hasEffect(MobEffects.GLOWING) && !outOfRange.hasEffect(MobEffects.GLOWING));

        Player healer = with(with(player(), ModEffects.NATURES_GRACE, 0), ModEffects.OVERHEAL, 0);
        healer.setHealth(10);
        // One tick heals 10 to 10.5 and adds Absorption II (amplifier 1).
        tick(healer, 1);
        assertEquals(10.5f, healer.getHealth());
        assertEquals(1, healer.getEffect(MobEffects.ABSORPTION).getAmplifier());
        tick(healer, 100);
        // Within the next 100 ticks health rises only another half point, to 11.
        assertEquals(11f, healer.getHealth());
    }

    @Test
    void adrenalineFiresOnlyBelowFortyPercentHealth() {
        Player player = with(player(), ModEffects.ADRENALINE, 0);
        // 40% of 20 max health is 8, so 9 must not trigger.
        player.setHealth(9);
        tick(player, 10);
        assertFalse(player.hasEffect(MobEffects.MOVEMENT_SPEED));
        player.setHealth(7);
        tick(player, 10);
        // Below the threshold, Speed III and Strength II (amplifiers 2 and 1) are applied.
        assertEquals(List.of(2, 1), List.of(player.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier(),
                player.getEffect(MobEffects.DAMAGE_BOOST).getAmplifier()));
    }

    @Test
    void selfActingEffectsDoNothingOnTheClient() {
        // A client-side level: none of the four effects may ignite, glow, add absorption or heal.
        Player player = new Player(new Level(true));
        add(player);
        for (var effect : List.of(ModEffects.TREMOR_SENSE, ModEffects.FIREWALL, ModEffects.OVERHEAL, ModEffects.NATURES_GRACE)) {
            with(player, effect, 0);
        }
        Zombie zombie = zombieAt(player, 2);
        player.setHealth(10);
        tick(player, 1);
        assertEquals(List.of(false, false, false, 10f), List.of(zombie.isOnFire(), zombie.hasEffect(MobEffects.GLOWING),
                player.hasEffect(MobEffects.ABSORPTION), player.getHealth()));
    }

    @Test
    void attributeEffectsLastWhileActive() {
        Player player = player();
        Curios.equip(player, "charm", 0, new ItemStack(ModItems.ARMOR_GEM_III.get()));
        // Armor gem III gives armor 10; Berserker amplifier 1 adds 4 damage and removes 4 armor,
        // step-up adds 1.0 to 0.6, anchor gives full knockback resistance.
        with(with(with(player, ModEffects.BERSERKER, 1), ModEffects.STEP_UP, 0), ModEffects.ANCHOR, 0);
        assertEquals(List.of(5.0, 6.0, 1.6, 1.0), List.of(player.getAttributeValue(Attributes.ATTACK_DAMAGE),
                player.getAttributeValue(Attributes.ARMOR), player.getAttributeValue(Attributes.STEP_HEIGHT),
                player.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE)));
        // After 400 ticks the effects expire and every attribute returns to its value without
        // them.
        tick(player, 400);
        assertEquals(List.of(1.0, 10.0, 0.6, 0.0), List.of(player.getAttributeValue(Attributes.ATTACK_DAMAGE),
                player.getAttributeValue(Attributes.ARMOR), player.getAttributeValue(Attributes.STEP_HEIGHT),
                player.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE)));
    }

    @Test
    void combatEffectsChangeDamage() {
        Player player = with(with(player(), ModEffects.THORNS_AURA, 0), ModEffects.BLAST_PROOF, 0);
        Zombie zombie = with(zombieAt(player, 1), ModEffects.VAMPIRISM, 0);
        zombie.setHealth(10);
        // The 8-point hit leaves the player at 12 and the vampiric zombie at 9.6 from 10.
        player.hurt(zombie.damageSources().mobAttack(zombie), 8);
        assertEquals(List.of(12f, 9.6f), List.of(player.getHealth(), zombie.getHealth()));
        // Blast proof cuts a 10-point explosion to a 1.5-point loss.
        player.hurt(player.damageSources().explosion(null, null), 10);
        assertEquals(10.5f, player.getHealth(), 1e-4);

        Player enduring = with(player(), ModEffects.ENDURANCE, 0);
        // A lethal fall leaves 1 health and consumes the Endurance effect.
        enduring.hurt(enduring.damageSources().fall(), 30);
        assertEquals(1f, enduring.getHealth());
        assertFalse(enduring.hasEffect(ModEffects.ENDURANCE));
        // Without Endurance the same fall kills.
        enduring.hurt(enduring.damageSources().fall(), 30);
        assertTrue(enduring.isDeadOrDying());
        Player stoned = with(player(), ModEffects.ENDURANCE, 0);
        Curios.equip(stoned, "charm", 0, new ItemStack(ModItems.BLOOD_GEM.get()));
        // Endurance still saves at 1 health when the blood gem raises the incoming damage.
        stoned.hurt(zombie.damageSources().mobAttack(zombie), 30);
        assertEquals(1f, stoned.getHealth());
    }

    @Test
    void killEffectsMultiplyExperienceAndDoubleDrops() {
        Player player = with(with(player(), ModEffects.XP_BOOST, 1), ModEffects.DOUBLE_LOOT, 0);
        // A 100-point hit from the player kills the zombie outright, so kill rewards apply.
        zombieAt(player, 1).hurt(player.damageSources().playerAttack(player), 100);
        // XP boost at amplifier 1 yields one orb worth 15.
        assertEquals(15, all(player.level(), ExperienceOrb.class).get(0).getValue());
        // Double loot leaves two item entities where one would drop.
        assertEquals(2, all(player.level(), ItemEntity.class).size());
    }
}
