/*
 * Registers one creative-mode tab in the peldaren namespace whose contents come from the item
 * lists and holders in ModItems. A DeferredRegister adds its entries only once it is attached to
 * the mod event bus.
 */
package com.peldaren.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "peldaren");

    /**
     * The title is a translation key, so the language files need itemGroup.peldaren; the icon is a
     * supplier, so the item holder is read only when the icon is needed, after registration.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> PELDAREN_TAB =
            CREATIVE_MODE_TABS.register("peldaren_tab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.peldaren"))
                    .icon(() -> ModItems.SPEED_CHARM.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // Charms
                        for (var charm : ModItems.getAllCharms()) {
                            output.accept(charm.get());
                        }
                        // Elixirs
                        for (var elixir : ModItems.getAllElixirs()) {
                            output.accept(elixir.get());
                        }
                        // Artifacts
                        for (var artifact : ModItems.getAllArtifacts()) {
                            output.accept(artifact.get());
                        }
                        // Void items
                        output.accept(ModItems.VOID_CRYSTAL_ORE.get());
                        output.accept(ModItems.VOID_CRYSTAL.get());
                        // Sigils
                        output.accept(ModItems.PURPLE_GEM_BINDING_SIGIL.get());
                        output.accept(ModItems.WHITE_GEM_RELEASE_SIGIL.get());
                    })
                    .build());
}
