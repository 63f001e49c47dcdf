/*
 * Checks that the mod's registrations are all in place after it loads: the sizes of the three item
 * groups, the ids in each registry it fills, its single common config file, and the three game-bus
 * subscribers. The test reads this shared state and never triggers registration itself, so it
 * relies on the mod having been constructed before the method runs.
 */
package com.peldaren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peldaren.event.CustomEffectEventHandler;
import com.peldaren.event.GemArmorAttributeHandler;
import com.peldaren.event.GemArmorTooltipHandler;
import com.peldaren.registry.ModItems;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.neoforged.bus.EventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

import standin.Host;

/** Job 1: the loader constructs the mod, which registers its content, config and game bus subscribers. */
class StartTest extends ModTest {

    @Test
    void loaderRegistersTheModsContentConfigAndSubscribers() {
        // The three counts are compared as one ordered list (charms, elixirs, artifacts), so a
        // failure shows all three together.
        assertEquals(List.of(27, 30, 25), List.of(ModItems.getAllCharms().size(),
                ModItems.getAllElixirs().size(), ModItems.getAllArtifacts().size()));
        // The expected total is 27 + 30 + 25 + 4 = 86 item ids, so growing any of the three groups
        // also changes this sum.
        assertEquals(27 + 30 + 25 + 4, ids(Registries.ITEM).size());
        // Lists are compared for equality, so the registry must hold exactly these ids, in this
        // order, with no extras.
        assertEquals(List.of("peldaren:void_crystal_ore"), ids(Registries.BLOCK));
        assertEquals(15, ids(Registries.MOB_EFFECT).size());
        assertEquals(List.of("peldaren:peldaren_tab"), ids(Registries.CREATIVE_MODE_TAB));
        assertEquals(List.of("peldaren:chest_loot"), ids(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS));
        assertEquals(List.of("peldaren:applied_gem"), ids(Registries.DATA_COMPONENT_TYPE));
        assertEquals(List.of("peldaren:gem_application", "peldaren:gem_removal"), ids(Registries.RECIPE_SERIALIZER));
        // Takes the first config the mod registered; get(0) throws if the mod registered none.
        ModConfig config = Host.mods().get("peldaren").getConfigs().get(0);
        assertEquals(List.of(ModConfig.Type.COMMON, "peldaren-common.toml"), List.of(config.getType(), config.getFileName()));
        for (Class<?> subscriber : List.of(CustomEffectEventHandler.class, GemArmorAttributeHandler.class,
                GemArmorTooltipHandler.class)) {
            // The subscriber's class name is the failure message, so a failing run names the
            // handler that is missing from the bus.
            assertTrue(((EventBus) NeoForge.EVENT_BUS).isRegistered(subscriber), subscriber.getName());
        }
    }
}
