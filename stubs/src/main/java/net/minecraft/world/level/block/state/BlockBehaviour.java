// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {

    protected final float destroyTime;

    protected BlockBehaviour(Properties properties) { this.destroyTime = properties.destroyTime; }

    public static class Properties {

        private float destroyTime;

        public static Properties of() { return new Properties(); }

        public Properties strength(float strength) {
            // Only destroy time is set, unlike Minecraft, where strength also sets explosion
            // resistance.
            destroyTime = strength;
            return this;
        }
    }
}
