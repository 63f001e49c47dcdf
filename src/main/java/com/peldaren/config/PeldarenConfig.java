/*
 * Defines a common config spec with two sections, "effects" and "durability", inside one static
 * initializer, and gives each value a static getter. Each getter reads the live value and, if
 * reading throws IllegalStateException, returns a hard-coded number that repeats the define
 * default. Changing a default therefore means editing both the define call and its getter. The mod
 * entry point registers SPEC as the common config.
 */
package com.peldaren.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class PeldarenConfig {

    /**
     * Assigned last, at the end of the static block, after every value has been defined on the
     * builder.
     */
    public static final ModConfigSpec SPEC;

    // === Efekt Ayarları ===

    public static final ModConfigSpec.IntValue EFFECT_DURATION;
    public static final ModConfigSpec.IntValue REFRESH_INTERVAL;
    public static final ModConfigSpec.IntValue DEFAULT_AMPLIFIER;
    public static final ModConfigSpec.BooleanValue SHOW_PARTICLES;

    // === Dayanıklılık (Durability) Ayarları ===

    public static final ModConfigSpec.BooleanValue DURABILITY_ENABLED;
    public static final ModConfigSpec.IntValue DURABILITY_DRAIN_INTERVAL;
    public static final ModConfigSpec.IntValue MAX_DURABILITY;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // === Efekt Ayarları ===

        builder.comment("=== Efekt Ayarları ===")
                .push("effects");

        // The range is 25 to 600 with a default of 60. The lower bound is above the default
        // refresh interval of 20, but each range is checked on its own, so no rule ties the two
        // values together.
        EFFECT_DURATION = builder
                .comment("Charm'ın uyguladığı efektin süresi (tick cinsinden).",
                        "Yanıp sönmeyi önlemek için REFRESH_INTERVAL'den büyük olmalıdır.",
                        "Varsayılan: 60 tick (3 saniye)")
                .defineInRange("effectDuration", 60, 25, 600);

        // The range is 1 to 100 ticks. The default of 20 ticks is one second at 20 ticks per
        // second.
        REFRESH_INTERVAL = builder
                .comment("Efektin yenilenme aralığı (tick cinsinden).",
                        "Performans için her tick yerine periyodik yenileme kullanılır.",
                        "Varsayılan: 20 tick (1 saniye)")
                .defineInRange("refreshInterval", 20, 1, 100);

        DEFAULT_AMPLIFIER = builder
                .comment("Varsayılan efekt amplifier (güç seviyesi).",
                        "0 = Seviye I, 1 = Seviye II, 2 = Seviye III...",
                        "Her charm kendi amplifier değerini override edebilir.",
                        "Varsayılan: 0 (Seviye I)")
                .defineInRange("defaultAmplifier", 0, 0, 5);

        SHOW_PARTICLES = builder
                .comment("Efekt parçacıkları görünsün mü?",
                        "false = Ambient (çok hafif, şeffaf parçacıklar)",
                        "true = Normal parçacıklar (iksir içmiş gibi)",
                        "Varsayılan: false")
                .define("showParticles", false);

        // Closes the "effects" section. Without it, the durability keys would nest under effects
        // in the file.
        builder.pop();

        // === Dayanıklılık Ayarları ===

        builder.comment("=== Dayanıklılık (Durability) Ayarları ===",
                        "Bu sistem aktif edilirse charm'lar kullanıldıkça yıpranır ve kırılır.")
                .push("durability");

        DURABILITY_ENABLED = builder
                .comment("Dayanıklılık sistemi aktif mi?",
                        "true = Charm'lar zamanla yıpranır",
                        "false = Charm'lar sonsuza kadar kullanılabilir",
                        "Varsayılan: false")
                .define("durabilityEnabled", false);

        // The range is 20 to 6000 ticks, with a default of 200, or 10 seconds.
        DURABILITY_DRAIN_INTERVAL = builder
                .comment("Dayanıklılık azalma aralığı (tick cinsinden).",
                        "Her X tick'te charm 1 durability kaybeder.",
                        "Varsayılan: 200 tick (10 saniye)")
                .defineInRange("durabilityDrainInterval", 200, 20, 6000);

        // The range is 100 to 100000, with a default of 1200.
        MAX_DURABILITY = builder
                .comment("Charm'ların maksimum dayanıklılığı.",
                        "Sadece durabilityEnabled=true iken etkilidir.",
                        "Varsayılan: 1200 (yaklaşık 10 dakika sürekli kullanımda)")
                .defineInRange("maxDurability", 1200, 100, 100000);

        builder.pop();

        // The values can only be read once this spec has been loaded from its file. Before that,
        // the getters below fall back.
        SPEC = builder.build();
    }

    // Config henüz yüklenmemişse get() IllegalStateException fırlatır;
    // bu durumda varsayılan değerler döndürülür.

    public static int getEffectDuration() {
        // The fallback of 60 equals the defineInRange default for effectDuration.
        try { return EFFECT_DURATION.get(); } catch (IllegalStateException e) { return 60; }
    }

    public static int getRefreshInterval() {
        try { return REFRESH_INTERVAL.get(); } catch (IllegalStateException e) { return 20; }
    }

    public static int getDefaultAmplifier() {
        try { return DEFAULT_AMPLIFIER.get(); } catch (IllegalStateException e) { return 0; }
    }

    public static boolean showParticles() {
        // The boolean getters follow the same pattern as the int getters. Here the fallback false
        // matches the showParticles default.
        try { return SHOW_PARTICLES.get(); } catch (IllegalStateException e) { return false; }
    }

    public static boolean isDurabilityEnabled() {
        try { return DURABILITY_ENABLED.get(); } catch (IllegalStateException e) { return false; }
    }

    public static int getDurabilityDrainInterval() {
        try { return DURABILITY_DRAIN_INTERVAL.get(); } catch (IllegalStateException e) { return 200; }
    }

    public static int getMaxDurability() {
        // The fallback of 1200 equals the maxDurability default.
        try { return MAX_DURABILITY.get(); } catch (IllegalStateException e) { return 1200; }
    }
}
