/*
 * Registers status effects in the peldaren namespace. Nine of them are backed by their own effect
 * classes. Six are plain beneficial effects built as anonymous MobEffect subclasses that define
 * nothing beyond a category and a color. Each holder resolves to the effect registered under its
 * name, and the translation key follows effect.peldaren.<name>.
 */
package com.peldaren.registry;

import com.peldaren.effect.AdrenalineEffect;
import com.peldaren.effect.AnchorEffect;
import com.peldaren.effect.BerserkerEffect;
import com.peldaren.effect.FirewallEffect;
import com.peldaren.effect.MagnetismEffect;
import com.peldaren.effect.NaturesGraceEffect;
import com.peldaren.effect.OverhealEffect;
import com.peldaren.effect.StepUpEffect;
import com.peldaren.effect.TremorSenseEffect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEffects {

    /**
     * Each supplier runs once, when the register fires during registration; a holder's get()
     * before that point has no value to return.
     */
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "peldaren");

    // Ability effects (dedicated classes)
    public static final DeferredHolder<MobEffect, MagnetismEffect> MAGNETISM =
            MOB_EFFECTS.register("magnetism", MagnetismEffect::new);
    public static final DeferredHolder<MobEffect, TremorSenseEffect> TREMOR_SENSE =
            MOB_EFFECTS.register("tremor_sense", TremorSenseEffect::new);
    public static final DeferredHolder<MobEffect, NaturesGraceEffect> NATURES_GRACE =
            MOB_EFFECTS.register("natures_grace", NaturesGraceEffect::new);
    public static final DeferredHolder<MobEffect, FirewallEffect> FIREWALL =
            MOB_EFFECTS.register("firewall", FirewallEffect::new);
    public static final DeferredHolder<MobEffect, OverhealEffect> OVERHEAL =
            MOB_EFFECTS.register("overheal", OverhealEffect::new);
    public static final DeferredHolder<MobEffect, BerserkerEffect> BERSERKER =
            MOB_EFFECTS.register("berserker", BerserkerEffect::new);
    public static final DeferredHolder<MobEffect, StepUpEffect> STEP_UP =
            MOB_EFFECTS.register("step_up", StepUpEffect::new);
    public static final DeferredHolder<MobEffect, AnchorEffect> ANCHOR =
            MOB_EFFECTS.register("anchor", AnchorEffect::new);
    public static final DeferredHolder<MobEffect, AdrenalineEffect> ADRENALINE =
            MOB_EFFECTS.register("adrenaline", AdrenalineEffect::new);

    // Ability effects (generic vanilla-style)
    public static final DeferredHolder<MobEffect, MobEffect> VAMPIRISM =
            MOB_EFFECTS.register("vampirism", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0x8B0000) {});
    /**
     * The {} makes an anonymous subclass because MobEffect's constructor is protected; the hex int
     * is the effect's color.
     */
    public static final DeferredHolder<MobEffect, MobEffect> THORNS_AURA =
            MOB_EFFECTS.register("thorns_aura", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0x2E8B57) {});
    public static final DeferredHolder<MobEffect, MobEffect> XP_BOOST =
            MOB_EFFECTS.register("xp_boost", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0x7CFC00) {});
    public static final DeferredHolder<MobEffect, MobEffect> DOUBLE_LOOT =
            MOB_EFFECTS.register("double_loot", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xDAA520) {});
    public static final DeferredHolder<MobEffect, MobEffect> ENDURANCE =
            MOB_EFFECTS.register("endurance", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xC0C0C0) {});
    public static final DeferredHolder<MobEffect, MobEffect> BLAST_PROOF =
            MOB_EFFECTS.register("blast_proof", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0x4682B4) {});
}
