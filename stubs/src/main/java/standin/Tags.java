// Stand-in host for tags read from data/*/tags.
package standin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public final class Tags {

    private static final Map<String, List<String>> TAGS = new HashMap<>();

    private Tags() {}

    /** Adds a tag's values ("ns:id" or "#ns:tag") for the registry named by its folder, e.g. "item". */
    static void add(String registry, ResourceLocation tag, List<String> values) { TAGS.computeIfAbsent(registry + "/" + tag, k -> new java.util.ArrayList<>()).addAll(values); }
    public static boolean contains(TagKey<?> tag, ResourceLocation id) { return contains(tag.registry().location().getPath(), tag.location().toString(), id); }

    private static boolean contains(String registry, String tag, ResourceLocation id) {
        for (String value : TAGS.getOrDefault(registry + "/" + tag, List.of())) {
            if (value.startsWith("#") ? contains(registry, ResourceLocation.parse(value.substring(1)).toString(), id)
                    : ResourceLocation.parse(value).equals(id)) {
                return true;
            }
        }
        return false;
    }
}
