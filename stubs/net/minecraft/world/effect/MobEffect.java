// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A status effect: category, colour, attribute modifiers and per-tick hooks.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
	private final MobEffectCategory category;
	private final Map<Holder<Attribute>, AttributeModifier> attributeModifiers = new LinkedHashMap<>();

	/**
	 * The colour is dropped here, whereas the game keeps it and returns it from getColor.
	 */
	protected MobEffect(MobEffectCategory category, int color) {
		this.category = category;
	}

	public MobEffect addAttributeModifier(Holder<Attribute> attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation) {
		attributeModifiers.put(attribute, new AttributeModifier(id, amount, operation));
		return this;
	}

	/** The modifiers at the given amplifier: amount times (amplifier + 1). */
	public Map<Holder<Attribute>, AttributeModifier> getAttributeModifiers(int amplifier) {
		Map<Holder<Attribute>, AttributeModifier> out = new LinkedHashMap<>();
		attributeModifiers.forEach((attribute, m) -> out.put(attribute, new AttributeModifier(m.id(), m.amount() * (amplifier + 1), m.operation())));
		return out;
	}

	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return false;
	}

	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		return true;
	}

	public MobEffectCategory getCategory() {
		return category;
	}

	public String getDescriptionId() {
		ResourceLocation id = BuiltInRegistries.MOB_EFFECT.getKey(this);
		return id == null ? "effect.unregistered" : "effect." + id.getNamespace() + "." + id.getPath();
	}

	public Component getDisplayName() {
		return Component.translatable(getDescriptionId());
	}
}
