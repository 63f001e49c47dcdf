/*
 * Declares every item in the peldaren namespace on one deferred item register and groups most of
 * them into lookup lists. Each ITEMS.register call stores a name and a supplier. The supplier runs
 * only when the register fires during item registration, so the constructors and the Curios check
 * in the three factory methods happen then, not when the class loads. The same holds for the
 * ModBlocks lookup behind the ore item, which works because blocks are registered before items.
 * Charms, elixirs and attribute stones go into fixed immutable lists that the three getAll methods
 * return. The ore item, the crystal and the two sigils are in no list. Static fields initialize
 * from top to bottom, so each list must be declared after every field it names, or List.of
 * receives a null and throws.
 */
package com.peldaren.registry;

import com.peldaren.item.ArtifactCharmItem;
import com.peldaren.item.CharmItem;
import com.peldaren.item.CuriosArtifactCharmItem;
import com.peldaren.item.CuriosCharmItem;
import com.peldaren.item.CuriosSpecialArtifactItem;
import com.peldaren.item.ElixirItem;
import com.peldaren.item.SpecialArtifactItem;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * 物品注册表，统一注册所有魔法符咒与道具。
 *
 * <p>工厂方法 {@code charmOf()} 根据 Curios 是否已加载，
 * 在创建物品实例时自动选择普通 {@link CharmItem} 或
 * Curios 兼容版 {@link CuriosCharmItem}。</p>
 */
public class ModItems {

    /**
     * The namespace given here becomes the prefix of every registry name below, so "speed_charm"
     * becomes peldaren:speed_charm. Nothing is actually registered until this register is attached
     * to the mod event bus. Calling get() on any DeferredItem before item registration has run
     * fails.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("peldaren");

    // ====================================================================
    // 工厂方法 — Curios 已加载时创建 Curios 兼容变体
    // ====================================================================

    /** 符咒工厂 — 自动选择 {@link CharmItem} 或 {@link CuriosCharmItem}。 */
    private static CharmItem charmOf(Holder<MobEffect> effect, int amp) {
        // Runs inside each charm's supplier, so the Curios check reflects the loaded mod list at
        // item registration time. Both branches must be assignable to the CharmItem return type,
        // so CuriosCharmItem is a subtype of CharmItem. That lets every charm keep the type
        // DeferredItem<CharmItem>, go into ALL_CHARMS, and keep one registry name whichever class
        // is built.
        return ModList.get().isLoaded("curios")
                ? new CuriosCharmItem(effect, amp)
                : new CharmItem(effect, amp);
    }

    /** 平时符石工厂 — 自动选择 {@link ArtifactCharmItem} 或 {@link CuriosArtifactCharmItem}。 */
    private static ArtifactCharmItem artifactOf(
            ArtifactCharmItem.StatEntry... stats) {
        // Uses the same Curios switch as charmOf. The varargs array of stat entries goes unchanged
        // to whichever constructor is chosen, so stones with one, two or three entries (such as
        // BATTLE_STONE) all pass through here.
        return ModList.get().isLoaded("curios")
                ? new CuriosArtifactCharmItem(stats)
                : new ArtifactCharmItem(stats);
    }

    /** 隐藏词条符石工厂 — 自动选择 {@link SpecialArtifactItem} 或 {@link CuriosSpecialArtifactItem}。 */
    private static ArtifactCharmItem specialOf(String desc,
            ArtifactCharmItem.StatEntry... stats) {
        // Like artifactOf, but with a description key before the stats; callers pass a
        // tooltip-style key string. The declared return type is ArtifactCharmItem, so both special
        // classes must extend it. That is why BLOOD_GEM and THORN_ARMOR_STONE can be typed and
        // listed together with the ordinary stones, and why a call with no stat entries, as for
        // BLOOD_GEM, still compiles.
        return ModList.get().isLoaded("curios")
                ? new CuriosSpecialArtifactItem(desc, stats)
                : new SpecialArtifactItem(desc, stats);
    }

    // ====================================================================
    // 魔法符咒 —— 原版效果
    // ====================================================================

    public static final DeferredItem<CharmItem> SPEED_CHARM = ITEMS.register("speed_charm",
            () -> charmOf(MobEffects.MOVEMENT_SPEED, 0));
    /**
     * The second argument follows the name suffix: 0 for the plain charm and 1 for the _ii
     * variant. SPEED_CHARM and SPEED_CHARM_II therefore differ only in that number and in their
     * registry name.
     */
    public static final DeferredItem<CharmItem> SPEED_CHARM_II = ITEMS.register("speed_charm_ii",
            () -> charmOf(MobEffects.MOVEMENT_SPEED, 1));
    public static final DeferredItem<CharmItem> FIRE_RESISTANCE_CHARM = ITEMS.register("fire_resistance_charm",
            () -> charmOf(MobEffects.FIRE_RESISTANCE, 0));
    public static final DeferredItem<CharmItem> NIGHT_VISION_CHARM = ITEMS.register("night_vision_charm",
            () -> charmOf(MobEffects.NIGHT_VISION, 0));
    public static final DeferredItem<CharmItem> REGENERATION_CHARM = ITEMS.register("regeneration_charm",
            () -> charmOf(MobEffects.REGENERATION, 0));
    public static final DeferredItem<CharmItem> REGENERATION_CHARM_II = ITEMS.register("regeneration_charm_ii",
            () -> charmOf(MobEffects.REGENERATION, 1));
    public static final DeferredItem<CharmItem> STRENGTH_CHARM = ITEMS.register("strength_charm",
            () -> charmOf(MobEffects.DAMAGE_BOOST, 0));
    public static final DeferredItem<CharmItem> STRENGTH_CHARM_II = ITEMS.register("strength_charm_ii",
            () -> charmOf(MobEffects.DAMAGE_BOOST, 1));
    public static final DeferredItem<CharmItem> JUMP_BOOST_CHARM = ITEMS.register("jump_boost_charm",
            () -> charmOf(MobEffects.JUMP, 0));
    public static final DeferredItem<CharmItem> HASTE_CHARM = ITEMS.register("haste_charm",
            () -> charmOf(MobEffects.DIG_SPEED, 0));
    public static final DeferredItem<CharmItem> HASTE_CHARM_II = ITEMS.register("haste_charm_ii",
            () -> charmOf(MobEffects.DIG_SPEED, 1));
    public static final DeferredItem<CharmItem> RESISTANCE_CHARM = ITEMS.register("resistance_charm",
            () -> charmOf(MobEffects.DAMAGE_RESISTANCE, 0));
    public static final DeferredItem<CharmItem> WATER_BREATHING_CHARM = ITEMS.register("water_breathing_charm",
            () -> charmOf(MobEffects.WATER_BREATHING, 0));

    /**
     * From here on every charm passes 0. Only speed, regeneration, strength and haste above have a
     * second tier.
     */
    public static final DeferredItem<CharmItem> INVISIBILITY_CHARM = ITEMS.register("invisibility_charm",
            () -> charmOf(MobEffects.INVISIBILITY, 0));
    public static final DeferredItem<CharmItem> SLOW_FALLING_CHARM = ITEMS.register("slow_falling_charm",
            () -> charmOf(MobEffects.SLOW_FALLING, 0));
    public static final DeferredItem<CharmItem> DOLPHINS_GRACE_CHARM = ITEMS.register("dolphins_grace_charm",
            () -> charmOf(MobEffects.DOLPHINS_GRACE, 0));
    public static final DeferredItem<CharmItem> CONDUIT_POWER_CHARM = ITEMS.register("conduit_power_charm",
            () -> charmOf(MobEffects.CONDUIT_POWER, 0));
    public static final DeferredItem<CharmItem> HERO_OF_THE_VILLAGE_CHARM = ITEMS.register("hero_of_the_village_charm",
            () -> charmOf(MobEffects.HERO_OF_THE_VILLAGE, 0));
    public static final DeferredItem<CharmItem> ABSORPTION_CHARM = ITEMS.register("absorption_charm",
            () -> charmOf(MobEffects.ABSORPTION, 0));
    public static final DeferredItem<CharmItem> GLOWING_CHARM = ITEMS.register("glowing_charm",
            () -> charmOf(MobEffects.GLOWING, 0));
    public static final DeferredItem<CharmItem> HEALTH_BOOST_CHARM = ITEMS.register("health_boost_charm",
            () -> charmOf(MobEffects.HEALTH_BOOST, 0));
    public static final DeferredItem<CharmItem> LUCK_CHARM = ITEMS.register("luck_charm",
            () -> charmOf(MobEffects.LUCK, 0));
    public static final DeferredItem<CharmItem> SATURATION_CHARM = ITEMS.register("saturation_charm",
            () -> charmOf(MobEffects.SATURATION, 0));

    /**
     * Adding another charm needs both a field like these and an entry in ALL_CHARMS, because
     * getAllCharms reads only that list. A charm missing from the list is still registered but is
     * never returned.
     */
    public static final DeferredItem<CharmItem> WIND_CHARGED_CHARM = ITEMS.register("wind_charged_charm",
            () -> charmOf(MobEffects.WIND_CHARGED, 0));
    public static final DeferredItem<CharmItem> WEAVING_CHARM = ITEMS.register("weaving_charm",
            () -> charmOf(MobEffects.WEAVING, 0));
    public static final DeferredItem<CharmItem> OOZING_CHARM = ITEMS.register("oozing_charm",
            () -> charmOf(MobEffects.OOZING, 0));
    public static final DeferredItem<CharmItem> INFESTED_CHARM = ITEMS.register("infested_charm",
            () -> charmOf(MobEffects.INFESTED, 0));

    // ====================================================================
    // 魔法符咒全列表
    // ====================================================================
    private static final List<DeferredItem<CharmItem>> ALL_CHARMS = List.of(
            SPEED_CHARM, SPEED_CHARM_II,
            FIRE_RESISTANCE_CHARM, NIGHT_VISION_CHARM,
            REGENERATION_CHARM, REGENERATION_CHARM_II,
            STRENGTH_CHARM, STRENGTH_CHARM_II,
            JUMP_BOOST_CHARM, HASTE_CHARM, HASTE_CHARM_II,
            RESISTANCE_CHARM, WATER_BREATHING_CHARM,
            INVISIBILITY_CHARM, SLOW_FALLING_CHARM,
            DOLPHINS_GRACE_CHARM, CONDUIT_POWER_CHARM,
            HERO_OF_THE_VILLAGE_CHARM,
            ABSORPTION_CHARM, GLOWING_CHARM,
            HEALTH_BOOST_CHARM, LUCK_CHARM, SATURATION_CHARM,
            WIND_CHARGED_CHARM, WEAVING_CHARM,
            OOZING_CHARM, INFESTED_CHARM
    );

    /**
     * 获取所有药水效果魔法符咒的列表。
     *
     * @return 魔法符咒 DeferredItem 的不可变列表
     */
    public static List<DeferredItem<CharmItem>> getAllCharms() {
        // Returns the same List.of instance on every call, in the order written in ALL_CHARMS. Any
        // add, remove or set on it throws UnsupportedOperationException. The list holds
        // DeferredItem handles, not items, so calling get() on an element works only after item
        // registration has run.
        return ALL_CHARMS;
    }

    // ====================================================================
    // 药水 —— 原版效果
    // ====================================================================

    public static final DeferredItem<ElixirItem> SPEED_ELIXIR_III = ITEMS.register("speed_elixir_iii",
            () -> new ElixirItem(MobEffects.MOVEMENT_SPEED, 2));
    /**
     * Elixirs call the ElixirItem constructor directly, with no Curios variant, and reach one tier
     * above the charms: 2 for _iii names and 1 for _ii. For example, STRENGTH_ELIXIR_III passes 2
     * where STRENGTH_CHARM_II passes 1.
     */
    public static final DeferredItem<ElixirItem> STRENGTH_ELIXIR_III = ITEMS.register("strength_elixir_iii",
            () -> new ElixirItem(MobEffects.DAMAGE_BOOST, 2));
    public static final DeferredItem<ElixirItem> HASTE_ELIXIR_III = ITEMS.register("haste_elixir_iii",
            () -> new ElixirItem(MobEffects.DIG_SPEED, 2));
    public static final DeferredItem<ElixirItem> REGENERATION_ELIXIR_III = ITEMS.register("regeneration_elixir_iii",
            () -> new ElixirItem(MobEffects.REGENERATION, 2));
    public static final DeferredItem<ElixirItem> JUMP_BOOST_ELIXIR_II = ITEMS.register("jump_boost_elixir_ii",
            () -> new ElixirItem(MobEffects.JUMP, 1));
    public static final DeferredItem<ElixirItem> RESISTANCE_ELIXIR_II = ITEMS.register("resistance_elixir_ii",
            () -> new ElixirItem(MobEffects.DAMAGE_RESISTANCE, 1));
    public static final DeferredItem<ElixirItem> HEALTH_BOOST_ELIXIR_II = ITEMS.register("health_boost_elixir_ii",
            () -> new ElixirItem(MobEffects.HEALTH_BOOST, 1));
    public static final DeferredItem<ElixirItem> ABSORPTION_ELIXIR_II = ITEMS.register("absorption_elixir_ii",
            () -> new ElixirItem(MobEffects.ABSORPTION, 1));
    /**
     * Absorption is the only effect with two elixir tiers, 1 and 2. Each tier has its own registry
     * name and its own entry in ALL_ELIXIRS.
     */
    public static final DeferredItem<ElixirItem> ABSORPTION_ELIXIR_III = ITEMS.register("absorption_elixir_iii",
            () -> new ElixirItem(MobEffects.ABSORPTION, 2));
    public static final DeferredItem<ElixirItem> LUCK_ELIXIR_II = ITEMS.register("luck_elixir_ii",
            () -> new ElixirItem(MobEffects.LUCK, 1));
    /**
     * Levitation is the only vanilla effect here passed at 0, and it has no matching charm above.
     */
    public static final DeferredItem<ElixirItem> LEVITATION_ELIXIR = ITEMS.register("levitation_elixir",
            () -> new ElixirItem(MobEffects.LEVITATION, 0));
    public static final DeferredItem<ElixirItem> SATURATION_ELIXIR_II = ITEMS.register("saturation_elixir_ii",
            () -> new ElixirItem(MobEffects.SATURATION, 1));
    public static final DeferredItem<ElixirItem> WATER_BREATHING_ELIXIR_II = ITEMS.register("water_breathing_elixir_ii",
            () -> new ElixirItem(MobEffects.WATER_BREATHING, 1));
    public static final DeferredItem<ElixirItem> DOLPHINS_GRACE_ELIXIR_II = ITEMS.register("dolphins_grace_elixir_ii",
            () -> new ElixirItem(MobEffects.DOLPHINS_GRACE, 1));
    public static final DeferredItem<ElixirItem> CONDUIT_POWER_ELIXIR_II = ITEMS.register("conduit_power_elixir_ii",
            () -> new ElixirItem(MobEffects.CONDUIT_POWER, 1));

    // ====================================================================
    // 药水 —— 自定义效果
    // ====================================================================

    public static final DeferredItem<ElixirItem> MAGNETISM_ELIXIR =
            ITEMS.register("magnetism_elixir",
                    () -> new ElixirItem(ModEffects.MAGNETISM, 0));
    /**
     * Each custom elixir reads its effect from ModEffects inside the supplier, so that field is
     * read when the item is built rather than when ModItems loads. Every custom elixir passes 0.
     */
    public static final DeferredItem<ElixirItem> TREMOR_SENSE_ELIXIR =
            ITEMS.register("tremor_sense_elixir",
                    () -> new ElixirItem(ModEffects.TREMOR_SENSE, 0));
    public static final DeferredItem<ElixirItem> NATURES_GRACE_ELIXIR =
            ITEMS.register("natures_grace_elixir",
                    () -> new ElixirItem(ModEffects.NATURES_GRACE, 0));
    public static final DeferredItem<ElixirItem> FIREWALL_ELIXIR =
            ITEMS.register("firewall_elixir",
                    () -> new ElixirItem(ModEffects.FIREWALL, 0));
    public static final DeferredItem<ElixirItem> OVERHEAL_ELIXIR =
            ITEMS.register("overheal_elixir",
                    () -> new ElixirItem(ModEffects.OVERHEAL, 0));
    public static final DeferredItem<ElixirItem> BERSERKER_ELIXIR =
            ITEMS.register("berserker_elixir",
                    () -> new ElixirItem(ModEffects.BERSERKER, 0));
    public static final DeferredItem<ElixirItem> STEP_UP_ELIXIR =
            ITEMS.register("step_up_elixir",
                    () -> new ElixirItem(ModEffects.STEP_UP, 0));
    public static final DeferredItem<ElixirItem> ANCHOR_ELIXIR =
            ITEMS.register("anchor_elixir",
                    () -> new ElixirItem(ModEffects.ANCHOR, 0));
    /**
     * The only elixir built with the three-argument constructor; the extra argument is a
     * description key. Every other elixir uses the two-argument form.
     */
    public static final DeferredItem<ElixirItem> ADRENALINE_ELIXIR =
            ITEMS.register("adrenaline_elixir",
                    () -> new ElixirItem(ModEffects.ADRENALINE, 0,
                            "tooltip.peldaren.adrenaline_desc"));
    public static final DeferredItem<ElixirItem> VAMPIRISM_ELIXIR =
            ITEMS.register("vampirism_elixir",
                    () -> new ElixirItem(ModEffects.VAMPIRISM, 0));
    public static final DeferredItem<ElixirItem> THORNS_AURA_ELIXIR =
            ITEMS.register("thorns_aura_elixir",
                    () -> new ElixirItem(ModEffects.THORNS_AURA, 0));
    public static final DeferredItem<ElixirItem> XP_BOOST_ELIXIR =
            ITEMS.register("xp_boost_elixir",
                    () -> new ElixirItem(ModEffects.XP_BOOST, 0));
    public static final DeferredItem<ElixirItem> DOUBLE_LOOT_ELIXIR =
            ITEMS.register("double_loot_elixir",
                    () -> new ElixirItem(ModEffects.DOUBLE_LOOT, 0));
    public static final DeferredItem<ElixirItem> ENDURANCE_ELIXIR =
            ITEMS.register("endurance_elixir",
                    () -> new ElixirItem(ModEffects.ENDURANCE, 0));
    public static final DeferredItem<ElixirItem> BLAST_PROOF_ELIXIR =
            ITEMS.register("blast_proof_elixir",
                    () -> new ElixirItem(ModEffects.BLAST_PROOF, 0));

    // ====================================================================
    // 药水全列表
    // ====================================================================
    private static final List<DeferredItem<ElixirItem>> ALL_ELIXIRS = List.of(
            SPEED_ELIXIR_III, STRENGTH_ELIXIR_III, HASTE_ELIXIR_III,
            REGENERATION_ELIXIR_III,
            JUMP_BOOST_ELIXIR_II, RESISTANCE_ELIXIR_II,
            HEALTH_BOOST_ELIXIR_II, ABSORPTION_ELIXIR_II,
            ABSORPTION_ELIXIR_III, LUCK_ELIXIR_II, LEVITATION_ELIXIR,
            SATURATION_ELIXIR_II, WATER_BREATHING_ELIXIR_II,
            DOLPHINS_GRACE_ELIXIR_II, CONDUIT_POWER_ELIXIR_II,
            MAGNETISM_ELIXIR, TREMOR_SENSE_ELIXIR, NATURES_GRACE_ELIXIR,
            FIREWALL_ELIXIR, OVERHEAL_ELIXIR,
            BERSERKER_ELIXIR, STEP_UP_ELIXIR, ANCHOR_ELIXIR,
            ADRENALINE_ELIXIR,
            VAMPIRISM_ELIXIR, THORNS_AURA_ELIXIR, XP_BOOST_ELIXIR,
            DOUBLE_LOOT_ELIXIR, ENDURANCE_ELIXIR, BLAST_PROOF_ELIXIR
    );

    /**
     * 获取所有饮用型药水的列表。
     *
     * @return 药水 DeferredItem 的不可变列表
     */
    public static List<DeferredItem<ElixirItem>> getAllElixirs() {
        // Covers the vanilla and custom elixirs together, in ALL_ELIXIRS order. An elixir field
        // left out of that list is still registered but never returned here.
        return ALL_ELIXIRS;
    }

    // ====================================================================
    // 平时符石
    // ====================================================================

    // ---- 攻击与生存 ----
    public static final DeferredItem<ArtifactCharmItem> HEALTH_STONE =
            ITEMS.register("health_stone", () -> artifactOf(
                    new ArtifactCharmItem.StatEntry(
                            Attributes.MAX_HEALTH, 4.0, AttributeModifier.Operation.ADD_VALUE)));
    /**
     * Health tiers double the flat bonus: 4, then 8, then 16. ADD_VALUE adds the amount straight
     * to max health, so tier III adds 16 points, which is eight hearts at two points per heart.
     */
    public static final DeferredItem<ArtifactCharmItem> HEALTH_STONE_II =
            ITEMS.register("health_stone_ii", () -> artifactOf(
                    new ArtifactCharmItem.StatEntry(
                            Attributes.MAX_HEALTH, 8.0, AttributeModifier.Operation.ADD_VALUE)));
    public static final DeferredItem<ArtifactCharmItem> HEALTH_STONE_III =
            ITEMS.register("health_stone_iii", () -> artifactOf(
                    new ArtifactCharmItem.StatEntry(
                            Attributes.MAX_HEALTH, 16.0, AttributeModifier.Operation.ADD_VALUE)));

    /**
     * Attack tiers go 2, 4, 7 rather than doubling. ADD_VALUE bonuses are summed onto the base
     * before any multiply-type modifiers apply.
     */
    public static final DeferredItem<ArtifactCharmItem> POWER_GEM =
            ITEMS.register("power_gem", () -> artifactOf(
                    new ArtifactCharmItem.StatEntry(
                            Attributes.ATTACK_DAMAGE, 2.0, AttributeModifier.Operation.ADD_VALUE)));
    public static final DeferredItem<ArtifactCharmItem> POWER_GEM_II =
            ITEMS.register("power_gem_ii", () -> artifactOf(
                    new ArtifactCharmItem.StatEntry(
                            Attributes.ATTACK_DAMAGE, 4.0, AttributeModifier.Operation.ADD_VALUE)));
    public static final DeferredItem<ArtifactCharmItem> POWER_GEM_III =
            ITEMS.register("power_gem_iii", () -> artifactOf(
                    new ArtifactCharmItem.StatEntry(
                            Attributes.ATTACK_DAMAGE, 7.0, AttributeModifier.Operation.ADD_VALUE)));

    // ---- 护甲 ----
    public static final DeferredItem<ArtifactCharmItem> ARMOR_GEM =
            ITEMS.register("armor_gem", () -> artifactOf(
                    new ArtifactCharmItem.StatEntry(
                            Attributes.ARMOR, 3.0, AttributeModifier.Operation.ADD_VALUE)));
    public static final DeferredItem<ArtifactCharmItem> ARMOR_GEM_II =
            ITEMS.register("armor_gem_ii", () -> artifactOf(
                    new ArtifactCharmItem.StatEntry(
                            Attributes.ARMOR, 6.0, AttributeModifier.Operation.ADD_VALUE)));
    /**
     * Armor tiers are flat: 3, 6, then 10.
     */
    public static final DeferredItem<ArtifactCharmItem> ARMOR_GEM_III =
            ITEMS.register("armor_gem_iii", () -> artifactOf(
                    new ArtifactCharmItem.StatEntry(
                            Attributes.ARMOR, 10.0, AttributeModifier.Operation.ADD_VALUE)));

    // ---- 移速、攻速、韧性与幸运 ----
    public static final DeferredItem<ArtifactCharmItem> SWIFT_GEM =
            ITEMS.register("swift_gem", () -> artifactOf(
                    new ArtifactCharmItem.StatEntry(
                            Attributes.MOVEMENT_SPEED, 0.2,
                            AttributeModifier.Operation.ADD_MULTIPLIED_BASE)));
    /**
     * The swift gems use ADD_MULTIPLIED_BASE, so the value is a fraction of the base speed, not a
     * flat amount. With a base of 0.1, SWIFT_GEM's 0.2 adds 0.02 and this 0.4 adds 0.04, which is
     * +20% and +40%.
     */
    public static final DeferredItem<ArtifactCharmItem> SWIFT_GEM_II =
            ITEMS.register("swift_gem_ii", () -> artifactOf(
                    new ArtifactCharmItem.StatEntry(
                            Attributes.MOVEMENT_SPEED, 0.4,
                            AttributeModifier.Operation.ADD_MULTIPLIED_BASE)));
    /**
     * This is a flat bonus despite being a speed: a player attack speed base of 4.0 becomes 5.0
     * before any held-item modifiers.
     */
    public static final DeferredItem<ArtifactCharmItem> ATTACK_SPEED_GEM =
            ITEMS.register("attack_speed_gem", () -> artifactOf(
                    new ArtifactCharmItem.StatEntry(
                            Attributes.ATTACK_SPEED, 1.0, AttributeModifier.Operation.ADD_VALUE)));

    public static final DeferredItem<ArtifactCharmItem> TOUGHNESS_GEM =
            ITEMS.register("toughness_gem", () -> artifactOf(
                    new ArtifactCharmItem.StatEntry(
                            Attributes.ARMOR_TOUGHNESS, 4.0, AttributeModifier.Operation.ADD_VALUE)));
    /**
     * Toughness tiers are 4 and 8, both flat.
     */
    public static final DeferredItem<ArtifactCharmItem> TOUGHNESS_GEM_II =
            ITEMS.register("toughness_gem_ii", () -> artifactOf(
                    new ArtifactCharmItem.StatEntry(
                            Attributes.ARMOR_TOUGHNESS, 8.0, AttributeModifier.Operation.ADD_VALUE)));

    /**
     * Adds a flat 3 to the luck attribute. The luck stone has no second tier.
     */
    public static final DeferredItem<ArtifactCharmItem> LUCK_GEM =
            ITEMS.register("luck_gem", () -> artifactOf(
                    new ArtifactCharmItem.StatEntry(
                            Attributes.LUCK, 3.0, AttributeModifier.Operation.ADD_VALUE)));

    // ---- 复合词条 ----
    public static final DeferredItem<ArtifactCharmItem> WARRIOR_HEART =
            ITEMS.register("warrior_heart", () -> artifactOf(
                    new ArtifactCharmItem.StatEntry(
                            Attributes.MAX_HEALTH, 6.0, AttributeModifier.Operation.ADD_VALUE),
                    new ArtifactCharmItem.StatEntry(
                            Attributes.ATTACK_DAMAGE, 3.0, AttributeModifier.Operation.ADD_VALUE)));
    /**
     * Multi-stat stones pass several StatEntry values through the artifactOf varargs.
     * WARRIOR_HEART pairs health with attack; this stone pairs health (+8) with armor (+4).
     */
    public static final DeferredItem<ArtifactCharmItem> GUARDIAN_HEART =
            ITEMS.register("guardian_heart", () -> artifactOf(
                    new ArtifactCharmItem.StatEntry(
                            Attributes.MAX_HEALTH, 8.0, AttributeModifier.Operation.ADD_VALUE),
                    new ArtifactCharmItem.StatEntry(
                            Attributes.ARMOR, 4.0, AttributeModifier.Operation.ADD_VALUE)));

    // ---- 词条负面/双面 ----
    public static final DeferredItem<ArtifactCharmItem> BLOODSTONE =
            ITEMS.register("bloodstone", () -> artifactOf(
                    new ArtifactCharmItem.StatEntry(
                            Attributes.ATTACK_DAMAGE, 6.0, AttributeModifier.Operation.ADD_VALUE),
                    new ArtifactCharmItem.StatEntry(
                            Attributes.ARMOR, -4.0, AttributeModifier.Operation.ADD_VALUE)));
    /**
     * Two-sided stones pair a bonus with a negative ADD_VALUE entry. This stone has the same -4
     * armor as BLOODSTONE but only +4 attack against BLOODSTONE's +6. Vanilla armor is a ranged
     * attribute with a floor of zero, so a wearer with 2 armor ends at 0, not -2.
     */
    public static final DeferredItem<ArtifactCharmItem> THORN_STONE =
            ITEMS.register("thorn_stone", () -> artifactOf(
                    new ArtifactCharmItem.StatEntry(
                            Attributes.ATTACK_DAMAGE, 4.0, AttributeModifier.Operation.ADD_VALUE),
                    new ArtifactCharmItem.StatEntry(
                            Attributes.ARMOR, -4.0, AttributeModifier.Operation.ADD_VALUE)));
    /**
     * Reverses the usual trade, giving +5 armor for -1.5 attack. On a bare player attack base of
     * 1.0 the sum is -0.5, which the attribute's floor of zero clamps to 0.
     */
    public static final DeferredItem<ArtifactCharmItem> IRON_THORN_STONE =
            ITEMS.register("iron_thorn_stone", () -> artifactOf(
                    new ArtifactCharmItem.StatEntry(
                            Attributes.ARMOR, 5.0, AttributeModifier.Operation.ADD_VALUE),
                    new ArtifactCharmItem.StatEntry(
                            Attributes.ATTACK_DAMAGE, -1.5, AttributeModifier.Operation.ADD_VALUE)));
    /**
     * Lowers max health by 6 in exchange for +4 attack, so a 20-point health bar shrinks to 14.
     */
    public static final DeferredItem<ArtifactCharmItem> FRAGILE_GEM =
            ITEMS.register("fragile_gem", () -> artifactOf(
                    new ArtifactCharmItem.StatEntry(
                            Attributes.ATTACK_DAMAGE, 4.0, AttributeModifier.Operation.ADD_VALUE),
                    new ArtifactCharmItem.StatEntry(
                            Attributes.MAX_HEALTH, -6.0, AttributeModifier.Operation.ADD_VALUE)));
    /**
     * The only stone with three entries, and it mixes operations: a flat +3 attack and -5 armor,
     * plus 0.1 times base speed, which is +0.01 on a 0.1 base.
     */
    public static final DeferredItem<ArtifactCharmItem> BATTLE_STONE =
            ITEMS.register("battle_stone", () -> artifactOf(
                    new ArtifactCharmItem.StatEntry(
                            Attributes.ATTACK_DAMAGE, 3.0, AttributeModifier.Operation.ADD_VALUE),
                    new ArtifactCharmItem.StatEntry(
                            Attributes.MOVEMENT_SPEED, 0.1, AttributeModifier.Operation.ADD_MULTIPLIED_BASE),
                    new ArtifactCharmItem.StatEntry(
                            Attributes.ARMOR, -5.0, AttributeModifier.Operation.ADD_VALUE)));
    /**
     * The armor bonus is a flat +8, while the speed penalty scales the base: -0.15 of 0.1 takes
     * off 0.015.
     */
    public static final DeferredItem<ArtifactCharmItem> HEAVY_SHIELD_STONE =
            ITEMS.register("heavy_shield_stone", () -> artifactOf(
                    new ArtifactCharmItem.StatEntry(
                            Attributes.ARMOR, 8.0, AttributeModifier.Operation.ADD_VALUE),
                    new ArtifactCharmItem.StatEntry(
                            Attributes.MOVEMENT_SPEED, -0.15, AttributeModifier.Operation.ADD_MULTIPLIED_BASE)));

    // ====================================================================
    // 隐藏词条符石
    // ====================================================================

    /** 隐藏词条：血宝石，无基础属性，效果由描述文本说明。 */
    public static final DeferredItem<ArtifactCharmItem> BLOOD_GEM =
            ITEMS.register("blood_gem", () -> specialOf(
                    "tooltip.peldaren.blood_gem_desc"));

    /** 隐藏词条：荆棘皮甲，附带 5 点基础护甲。 */
    public static final DeferredItem<ArtifactCharmItem> THORN_ARMOR_STONE =
            ITEMS.register("thorn_armor_stone", () -> specialOf(
                    "tooltip.peldaren.thorn_armor_stone_desc",
                    new ArtifactCharmItem.StatEntry(
                            Attributes.ARMOR, 5.0, AttributeModifier.Operation.ADD_VALUE)));

    // ====================================================================
    // 平时符石全列表
    // ====================================================================
    private static final List<DeferredItem<ArtifactCharmItem>> ALL_ARTIFACTS = List.of(
            HEALTH_STONE, HEALTH_STONE_II, HEALTH_STONE_III,
            POWER_GEM, POWER_GEM_II, POWER_GEM_III,
            ARMOR_GEM, ARMOR_GEM_II, ARMOR_GEM_III,
            SWIFT_GEM, SWIFT_GEM_II, ATTACK_SPEED_GEM,
            TOUGHNESS_GEM, TOUGHNESS_GEM_II,
            LUCK_GEM,
            WARRIOR_HEART, GUARDIAN_HEART,
            BLOODSTONE, THORN_STONE, IRON_THORN_STONE,
            FRAGILE_GEM, BATTLE_STONE, HEAVY_SHIELD_STONE,
            BLOOD_GEM, THORN_ARMOR_STONE
    );

    /**
     * 获取所有平时符石的列表。
     *
     * @return 平时符石 DeferredItem 的不可变列表
     */
    public static List<DeferredItem<ArtifactCharmItem>> getAllArtifacts() {
        // Returns the ordinary stones followed by the two special ones, BLOOD_GEM and
        // THORN_ARMOR_STONE, as the last two entries. Callers that need only Curios or only plain
        // stones must filter by class themselves, since the list holds whichever class the
        // factories chose.
        return ALL_ARTIFACTS;
    }

    // ====================================================================
    // 矿物与材料
    // ====================================================================

    public static final DeferredItem<BlockItem> VOID_CRYSTAL_ORE =
            ITEMS.register("void_crystal_ore",
                    () -> new BlockItem(ModBlocks.VOID_CRYSTAL_ORE.get(),
                            new Item.Properties()));

    /**
     * A stack size of 64 equals the default of Item.Properties, so this call only makes the
     * default explicit. The two sigils below use stacksTo(1) so that they never stack.
     */
    public static final DeferredItem<Item> VOID_CRYSTAL =
            ITEMS.register("void_crystal",
                    () -> new Item(new Item.Properties().stacksTo(64)));

    // ====================================================================
    // 宝石束缚印记
    // ====================================================================

    /** 紫宝石束缚印记，不可堆叠。 */
    public static final DeferredItem<Item> PURPLE_GEM_BINDING_SIGIL =
            ITEMS.register("purple_gem_binding_sigil",
                    () -> new Item(new Item.Properties().stacksTo(1)));

    /** 白宝石释放符印，不可堆叠。 */
    public static final DeferredItem<Item> WHITE_GEM_RELEASE_SIGIL =
            ITEMS.register("white_gem_release_sigil",
                    () -> new Item(new Item.Properties().stacksTo(1)));
}
