// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A plain mob of any entity type, as /summon makes it: 20 health, no AI, no drops; the server's console tells its hurts and its death.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
	private final ResourceLocation type;

	public Mob(ResourceLocation type, Level level) {
		super(level);
		this.type = type;
	}

	@Override
	public Component getName() {
		return Component.literal(type.toString());
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (!super.hurt(source, amount))
			return false;
		getServer().log("[entity] " + type + " " + getId() + " hurt by " + source.type().value().msgId() + ", health " + getHealth());
		if (isDeadOrDying()) {
			getServer().log("[entity] " + type + " " + getId() + " died");
			level().getEntities().remove(this);
		}
		return true;
	}
}
