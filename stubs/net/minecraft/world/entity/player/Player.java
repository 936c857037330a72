// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A player: inventory, abilities, open menu; ticks and posts PlayerTickEvent.Post on both sides.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
	private final GameProfile gameProfile;
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	public final InventoryMenu inventoryMenu = new InventoryMenu();
	public AbstractContainerMenu containerMenu = inventoryMenu;

	protected Player(Level level, GameProfile gameProfile) {
		super(level);
		this.gameProfile = gameProfile;
		this.uuid = gameProfile.getId();
	}

	public GameProfile getGameProfile() {
		return gameProfile;
	}

	@Override
	public Component getName() {
		return Component.literal(gameProfile.getName());
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	public abstract void displayClientMessage(Component message, boolean actionBar);

	public abstract boolean isCreative();

	public void playSound(SoundEvent sound, float volume, float pitch) {
		level().playSound(this, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
	}

	public net.minecraft.sounds.SoundSource getSoundSource() {
		return net.minecraft.sounds.SoundSource.PLAYERS;
	}

	public void closeContainer() {
		containerMenu = inventoryMenu;
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return inventory.getItem(inventory.slotOf(slot));
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		inventory.setItem(inventory.slotOf(slot), stack);
	}

	/** Hits the target with the held item: attack damage with the item's modifiers, then the item's hurtEnemy. */
	public void attack(Entity target) {
		if (target instanceof LivingEntity living) {
			DamageSource source = new DamageSource(registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(DamageTypes.PLAYER_ATTACK), this, this);
			ItemStack held = getMainHandItem();
			AttributeInstance attackDamage = getAttribute(Attributes.ATTACK_DAMAGE);
			// The item's modifier is added just for this hit; the game keeps it on while the item
			// is held and adds cooldown, crits, sweeping, knockback and enchantment bonuses.
			AttributeModifier modifier = held.getItem().getDefaultAttributeModifiers().modifiers().get(Attributes.ATTACK_DAMAGE);
			if (modifier != null)
				attackDamage.addOrUpdateTransientModifier(modifier);
			float damage = (float) attackDamage.getValue();
			if (modifier != null)
				attackDamage.removeModifier(modifier.id());
			if (living.hurt(source, damage))
				held.getItem().hurtEnemy(held, living, this);
		}
	}

	public void startFallFlying() {
		fallFlying = true;
	}

	public void stopFallFlying() {
		fallFlying = false;
	}

	@Override
	protected boolean isInvulnerableTo(net.minecraft.world.damagesource.DamageSource source) {
		// Every source is blocked here; the game lets sources that bypass invulnerability, like
		// the void, through.
		return abilities.invulnerable;
	}

	@Override
	public void tick() {
		super.tick();
		inventory.tick();
		// NeoForge also posts PlayerTickEvent.Pre before the tick; this stub posts only Post.
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}
}
