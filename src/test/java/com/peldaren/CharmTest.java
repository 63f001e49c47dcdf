/*
 * Checks worn charms and artifacts through Curios charm slots: effect application and refresh,
 * refusal of duplicate effects, durability drain and breakage, config fallback, attribute stats,
 * tooltips and damage trade-offs. Each test builds its own player in a fresh server level, and the
 * config is rewritten after every test so settings never leak between tests.
 */
package com.peldaren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peldaren.registry.ModItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Curios;

/** Jobs 2, 3, 9 and 10: charms and artifacts worn in Curios charm slots, and the settings. */
class CharmTest extends ModTest {

    /**
     * Restores the default config after each test, since durability and timing settings would
     * otherwise carry into later tests.
     */
    @AfterEach
    void defaults() {
        config("");
    }

    /**
     * Builds a fresh stack with no player, so the lines show the item's defaults, including full
     * durability.
     */
    static List<String> tooltip(Item item) {
        return text(new ItemStack(item).getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL));
    }

    @Test
    void wornCharmKeepsItsEffectUntilUnequipped() {
        Player player = player();
        assertTrue(Curios.equip(player, "charm", 0, new ItemStack(ModItems.SPEED_CHARM_II.get())));
        assertEquals(1, player.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
        // Charm effects are added as ambient, marking them as coming from worn gear.
        assertTrue(player.getEffect(MobEffects.MOVEMENT_SPEED).isAmbient());
        tick(player, 200);
        // Duration is refilled to 70 on each refresh; 200 is a multiple of 20, so a refresh has
        // just happened and the expression gives 70 - 0 = 70.
        assertEquals(70 - 200 % 20, player.getEffect(MobEffects.MOVEMENT_SPEED).getDuration());
        Curios.unequip(player, "charm", 0);
        assertFalse(player.hasEffect(MobEffects.MOVEMENT_SPEED));
    }

    @Test
    void secondCharmWithTheSameEffectIsRefusedInRed() {
        Player player = player();
        Curios.equip(player, "charm", 0, new ItemStack(ModItems.SPEED_CHARM.get()));
        // Slot 1 rejects a second speed charm, and the speed level from slot 0 (amplifier 0) stays
        // in place.
        assertFalse(Curios.equip(player, "charm", 1, new ItemStack(ModItems.SPEED_CHARM_II.get())));
        assertEquals(0, player.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
        assertEquals("A charm with this effect is already equipped", player.getMessages().get(0).getString());
        assertEquals(TextColor.fromLegacyFormat(ChatFormatting.RED), player.getMessages().get(0).getStyle().getColor());
        // A charm with a different effect is still accepted in the same slot.
        assertTrue(Curios.equip(player, "charm", 1, new ItemStack(ModItems.HASTE_CHARM.get())));
    }

    @Test
    void durabilityDrainsAtTheConfiguredIntervalAndBreaksTheCharm() {
        // Turns durability on with one point of wear per 20 ticks.
        config("[durability]\ndurabilityEnabled = true\ndurabilityDrainInterval = 20\n");
        Player player = player();
        ItemStack charm = new ItemStack(ModItems.NIGHT_VISION_CHARM.get());
        Curios.equip(player, "charm", 0, charm);
        tick(player, 20);
        // 20 ticks at interval 20 give exactly one point of damage.
        assertEquals(1, charm.getDamageValue());
        assertTrue(tooltip(ModItems.NIGHT_VISION_CHARM.get()).contains("Durability: 1200 / 1200"));
        // At 1198 of 1200, two more drains over 40 ticks reach the maximum and break the charm.
        charm.setDamageValue(1198);
        tick(player, 40);
        assertTrue(charm.isEmpty());
        // Breaking both empties the Curios slot and removes the charm's effect.
        assertTrue(Curios.find(player, "charm", 0).get().stack().isEmpty());
        assertFalse(player.hasEffect(MobEffects.NIGHT_VISION));
    }

    @Test
    void outOfRangeSettingsFallBackToTheirDefaults() {
        // Duration 5 and interval 101 are out of range and "maybe" is not a boolean, so all three
        // fall back: duration 70 and durability off.
        config("[effects]\neffectDuration = 5\nrefreshInterval = 101\n[durability]\ndurabilityEnabled = maybe\n");
        Player player = player();
        Curios.equip(player, "charm", 0, new ItemStack(ModItems.LUCK_CHARM.get()));
        assertEquals(70, player.getEffect(MobEffects.LUCK).getDuration());
        assertFalse(tooltip(ModItems.LUCK_CHARM.get()).toString().contains("Durability"));
    }

    @Test
    void artifactStatsStayOnTheWearerWhileWorn() {
        Player player = player();
        Curios.equip(player, "charm", 2, new ItemStack(ModItems.WARRIOR_HEART.get()));
        Curios.equip(player, "charm", 3, new ItemStack(ModItems.SWIFT_GEM.get()));
        // Warrior heart adds 6 to base 20 health and 3 to base 1 damage; swift gem's +20% turns
        // speed 0.1 into 0.12.
        assertEquals(26, player.getMaxHealth());
        assertEquals(4, player.getAttributeValue(Attributes.ATTACK_DAMAGE));
        assertEquals(0.12, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        // Unequipping one artifact removes only its modifiers, restoring 20 health and 1 damage.
        Curios.unequip(player, "charm", 2);
        assertEquals(20, player.getMaxHealth());
        assertEquals(1, player.getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    @Test
    void tooltipsShowEffectLevelStatsAndDescriptions() {
        assertEquals(List.of("Speed Charm II", "Effect: Speed II", "Wear in a charm slot"), tooltip(ModItems.SPEED_CHARM_II.get()));
        assertEquals(List.of("Fragile Gem", "+4 Attack Damage", "-6 Max Health", "Wear in a charm slot or bind into armor"),
                tooltip(ModItems.FRAGILE_GEM.get()));
        assertEquals(List.of("Thorn Armor Stone", "Hits from living attackers deal 25% more damage to you", "+5 Armor",
                "Wear in a charm slot or bind into armor"), tooltip(ModItems.THORN_ARMOR_STONE.get()));
        assertEquals("+20% Speed", tooltip(ModItems.SWIFT_GEM.get()).get(1));
        // Blood gem renders with the enchantment glint.
        assertTrue(new ItemStack(ModItems.BLOOD_GEM.get()).hasFoil());
    }

    @Test
    void tradeOffStonesChangeDamageFromLivingAttackers() {
        Player player = player();
        Zombie zombie = add(new Zombie(player.level()));
        Curios.equip(player, "charm", 0, new ItemStack(ModItems.BLOOD_GEM.get()));
        // A 10-point zombie hit leaves the wearer at 8.5 and takes the zombie from 20 to 18.
        player.hurt(zombie.damageSources().mobAttack(zombie), 10);
        assertEquals(8.5f, player.getHealth(), 1e-4);
        assertEquals(18, zombie.getHealth(), 1e-4);

        Player other = player();
        Curios.equip(other, "charm", 5, new ItemStack(ModItems.THORN_ARMOR_STONE.get()));
        // Thorn stone makes a 4-point zombie hit cost 5, the 25% from its description.
        other.hurt(zombie.damageSources().mobAttack(zombie), 4);
        assertEquals(15, other.getHealth(), 1e-4);
        // Fall damage has no living attacker, so 4 costs exactly 4.
        other.hurt(other.damageSources().fall(), 4);
        assertEquals(11, other.getHealth(), 1e-4);
    }
}
