// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Block settings.
package net.minecraft.world.level.block.state;

/**
 * Properties hold just occlusion, air and destroy time, no explosion resistance.
 */
public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	public static class Properties {
		boolean canOcclude = true;
		boolean isAir;
		float destroyTime;

		public static Properties of() {
			return new Properties();
		}

		public Properties strength(float strength) {
			this.destroyTime = strength;
			return this;
		}

		public Properties noOcclusion() {
			this.canOcclude = false;
			return this;
		}

		public Properties air() {
			this.isAir = true;
			return noOcclusion();
		}
	}
}
