// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A living entity: health, attributes, effects that tick down on the server, equipment.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	protected boolean fallFlying;
	protected boolean dead;
	public float yBodyRot, yBodyRotO, yHeadRot, yHeadRotO, xRotO, yRotO;

	protected LivingEntity(Level level) {
		super(level);
		// Every living entity here gets every registered attribute except flying speed, whereas
		// the game gives each entity type its own default set.
		List<Holder<Attribute>> all = new ArrayList<>();
		for (var id : BuiltInRegistries.ATTRIBUTE.keySet())
			if (!id.getPath().equals("generic.flying_speed"))
				all.add(BuiltInRegistries.ATTRIBUTE.getHolder(id).orElseThrow());
		this.attributes = new AttributeMap(all);
		this.health = getMaxHealth();
	}

	public AttributeMap getAttributes() {
		return attributes;
	}

	@Nullable
	public AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return attributes.getInstance(attribute);
	}

	public double getAttributeValue(Holder<Attribute> attribute) {
		return attributes.getInstance(attribute).getValue();
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0, Math.min(health, getMaxHealth()));
	}

	public float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	public boolean isDeadOrDying() {
		return health <= 0;
	}

	public boolean isFallFlying() {
		return fallFlying;
	}

	/** Takes damage on the server, 20 % less per level of Resistance; at 0 health the entity dies. */
	public boolean hurt(DamageSource source, float amount) {
		// Damage here skips armour, absorption, invulnerability frames and damage events, so only
		// Resistance lowers it.
		if (level().isClientSide() || dead || isInvulnerableTo(source))
			return false;
		MobEffectInstance resistance = getEffect(MobEffects.DAMAGE_RESISTANCE);
		if (resistance != null)
			amount = Math.max(0, amount * (1 - 0.2f * (resistance.getAmplifier() + 1)));
		setHealth(health - amount);
		if (health <= 0) {
			dead = true;
			die(source);
		}
		return true;
	}

	protected boolean isInvulnerableTo(DamageSource source) {
		// The game also counts removed entities and those flagged invulnerable, but here the base
		// always answers false.
		return false;
	}

	/**
	 * This is empty here, whereas the game's death posts a death event and drops loot.
	 */
	protected void die(DamageSource source) {
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return activeEffects.containsKey(effect.value());
	}

	@Nullable
	public MobEffectInstance getEffect(Holder<MobEffect> effect) {
		return activeEffects.get(effect.value());
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return activeEffects.values();
	}

	public boolean addEffect(MobEffectInstance instance) {
		// Adding fires no Applicable or Added event here, unlike NeoForge.
		MobEffectInstance existing = activeEffects.get(instance.getEffect().value());
		if (existing == null) {
			activeEffects.put(instance.getEffect().value(), instance);
			addEffectModifiers(instance);
			onEffectChanged(instance);
			return true;
		}
		if (existing.update(instance)) {
			addEffectModifiers(existing);
			onEffectChanged(existing);
			return true;
		}
		return false;
	}

	/** The modifiers of the effect's current level take the place of those of the same id. */
	private void addEffectModifiers(MobEffectInstance instance) {
		instance.getEffect().value().getAttributeModifiers(instance.getAmplifier()).forEach((attribute, modifier) -> {
			if (attributes.hasAttribute(attribute))
				attributes.getInstance(attribute).addOrUpdateTransientModifier(modifier);
		});
	}

	public boolean removeEffect(Holder<MobEffect> effect) {
		MobEffectInstance instance = activeEffects.get(effect.value());
		if (instance == null)
			return false;
		// Cancelling this event changes nothing here, whereas NeoForge keeps the effect when it is
		// cancelled.
		NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect, instance));
		removeEffectNoEvent(instance);
		return true;
	}

	private void removeEffectNoEvent(MobEffectInstance instance) {
		activeEffects.remove(instance.getEffect().value());
		instance.getEffect().value().getAttributeModifiers(instance.getAmplifier()).forEach((attribute, modifier) -> {
			if (attributes.hasAttribute(attribute))
				attributes.getInstance(attribute).removeModifier(modifier.id());
		});
		onEffectRemoved(instance);
	}

	/** Stand-in hook: a server player tells its client. */
	protected void onEffectChanged(MobEffectInstance instance) {
	}

	/** Stand-in hook: a server player tells its client. */
	protected void onEffectRemoved(MobEffectInstance instance) {
	}

	/** Stand-in: replaces the client copy of the effects from a server packet. */
	public void setEffectFromServer(MobEffectInstance instance) {
		activeEffects.put(instance.getEffect().value(), instance);
	}

	public void removeEffectFromServer(MobEffect effect) {
		activeEffects.remove(effect);
	}

	protected void tickEffects() {
		for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
			if (activeEffects.get(instance.getEffect().value()) != instance)
				continue;
			if (!instance.tick(this) && activeEffects.get(instance.getEffect().value()) == instance) {
				NeoForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance));
				removeEffectNoEvent(instance);
			}
		}
	}

	@Override
	public void tick() {
		super.tick();
		if (!level().isClientSide())
			tickEffects();
		else
			activeEffects.values().forEach(instance -> instance.tickClient(this));
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public ItemStack getOffhandItem() {
		return getItemBySlot(EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}
}
