/*
 * Shared base for the mod's tests: starts the mod once against a temporary game folder and offers
 * helpers to rewrite the common config, build server-side players, add entities, advance levels
 * and read component text. Config changes take effect by writing the TOML file and starting the
 * host again.
 */
package com.peldaren;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeAll;

import standin.Host;

/** Loads the mod once through the stand-in host, as the game does, with its config folder in a temp dir. */
abstract class ModTest {

    /**
     * Static, so every test class reuses one folder for the whole run.
     */
    static Path gameDir;

    @BeforeAll
    static void start() throws IOException {
        // Created on first use only; later classes reuse it.
        if (gameDir == null) {
            gameDir = Files.createTempDirectory("peldaren");
            Files.createDirectories(gameDir.resolve("config"));
        }
        // An empty file gives every setting its default.
        config("");
    }

    /** Writes config/peldaren-common.toml and reloads the configs. */
    static void config(String toml) {
        try {
            // Overwrites the file whole, so earlier settings never merge in.
            Files.writeString(gameDir.resolve("config/peldaren-common.toml"), toml);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Restarting with the folder reloads the config just written.
        Host.start(gameDir);
    }

    static <T> List<String> ids(ResourceKey<? extends Registry<T>> key) {
        // Keeps only entries in the "peldaren" namespace, as strings.
        return BuiltInRegistries.registry(key).keySet().stream()
                .filter(id -> id.getNamespace().equals("peldaren")).map(Object::toString).toList();
    }

    /** A player added to a new server-side level. */
    static Player player() {
        // Each player gets a fresh level, so entities from earlier calls never share it.
        return add(new Player(new Level(false)));
    }

    static <E extends LivingEntity> E add(E entity) {
        entity.level().addFreshEntity(entity);
        return entity;
    }

    static void tick(LivingEntity entity, int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Ticks the whole level, so every entity in it advances, not only this one.
            entity.level().tick();
        }
    }

    static List<String> text(List<Component> lines) {
        return lines.stream().map(Component::getString).toList();
    }
}
