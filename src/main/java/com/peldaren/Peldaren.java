/*
 * Entry point built by the mod loader with the mod's event bus and container. The constructor
 * hands each of seven registry holders to that bus and then registers a common config file backed
 * by PeldarenConfig.SPEC. The registry calls only attach listeners here, and the entries are
 * created later when the bus fires its registration events.
 */
package com.peldaren;

import com.peldaren.config.PeldarenConfig;
import com.peldaren.registry.ModBlocks;
import com.peldaren.registry.ModCreativeTabs;
import com.peldaren.registry.ModDataComponents;
import com.peldaren.registry.ModEffects;
import com.peldaren.registry.ModItems;
import com.peldaren.registry.ModLootModifiers;
import com.peldaren.registry.ModRecipeSerializers;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(Peldaren.MOD_ID)
public class Peldaren {

    public static final String MOD_ID = "peldaren";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * The loader supplies both arguments. The event bus is the mod-specific bus, not the game-wide
     * one, which is why the registries attach to it.
     */
    public Peldaren(IEventBus modEventBus, ModContainer modContainer) {
        LOGGER.info("Peldaren başlatılıyor...");

        // Block kayıtları
        ModBlocks.BLOCKS.register(modEventBus);

        // Item kayıtları
        ModItems.ITEMS.register(modEventBus);

        // Efekt kayıtları
        ModEffects.MOB_EFFECTS.register(modEventBus);

        // Creative sekme kaydı
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);

        // Loot modifier kayıtları
        ModLootModifiers.LOOT_MODIFIERS.register(modEventBus);

        // Data Component kayıtları
        ModDataComponents.DATA_COMPONENTS.register(modEventBus);

        // Recipe Serializer kayıtları
        ModRecipeSerializers.RECIPE_SERIALIZERS.register(modEventBus);

        // Config kaydı
        modContainer.registerConfig(ModConfig.Type.COMMON, PeldarenConfig.SPEC, "peldaren-common.toml");

        // This message means the registry holders are attached, not that their entries exist yet.
        LOGGER.info("Peldaren kayıtları tamamlandı.");
    }
}
