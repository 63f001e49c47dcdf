// Stand-in for Minecraft's Ingredient.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;

public final class Ingredient implements Predicate<ItemStack> {

    public static final Codec<Ingredient> CODEC = Ingredient::read;
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = RegistryFriendlyByteBuf.queued();

    private final List<Predicate<ItemStack>> values;

    private Ingredient(List<Predicate<ItemStack>> values) { this.values = values; }
    @Override
    public boolean test(ItemStack stack) { return stack != null && !stack.isEmpty() && values.stream().anyMatch(value -> value.test(stack)); }

    private static Ingredient read(JsonElement json) {
        List<Predicate<ItemStack>> values = new ArrayList<>();
        for (JsonElement element : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("tag")) {
                var tag = TagKey.create(Registries.ITEM, ResourceLocation.parse(object.get("tag").getAsString()));
                values.add(stack -> stack.is(tag));
            } else {
                var item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(object.get("item").getAsString()));
                if (item == null) {
                    // An unknown item id throws here, where Minecraft's codec reports a decode
                    // error instead.
                    throw new IllegalArgumentException("Unknown item " + object.get("item"));
                }
                values.add(stack -> stack.is(item));
            }
        }
        return new Ingredient(values);
    }
}
