// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

import standin.Tags;

public class DamageSource {

    private final ResourceKey<DamageType> type;
    /**
     * Only the causing entity is kept; Minecraft's DamageSource also keeps a direct entity.
     */
    private final Entity causingEntity;

    public DamageSource(ResourceKey<DamageType> type, Entity causingEntity) {
        this.type = type;
        this.causingEntity = causingEntity;
    }

    public Entity getEntity() { return causingEntity; }
    public boolean is(ResourceKey<DamageType> key) { return type.equals(key); }
    public boolean is(TagKey<DamageType> tag) { return Tags.contains(tag, type.location()); }
}
