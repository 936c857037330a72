/*
 * Declares the item deferred register and ten entries: four items built from custom classes, five
 * plain items and the block item for the reconstruction smithing table. The mod constructor
 * attaches the register to the mod bus, and each supplier runs only when the game registers items.
 */
package net.norlebex.arcanumofwisdom.init;

import net.norlebex.arcanumofwisdom.ArcanumOfWisdomMod;
import net.norlebex.arcanumofwisdom.item.HolyBranchItem;
import net.norlebex.arcanumofwisdom.item.NetheriteArtifactShieldBlockingItem;
import net.norlebex.arcanumofwisdom.item.NetheriteArtifactShieldItem;
import net.norlebex.arcanumofwisdom.item.NetheriteArtifactSwordItem;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ArcanumOfWisdomModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(Registries.ITEM, ArcanumOfWisdomMod.MODID);
	public static final DeferredHolder<Item, Item> HOLY_BRANCH = REGISTRY.register("holy_branch", () -> new HolyBranchItem());
	public static final DeferredHolder<Item, Item> NETHERITE_ARTIFACT_SWORD = REGISTRY.register("netherite_artifact_sword", () -> new NetheriteArtifactSwordItem());
	public static final DeferredHolder<Item, Item> NETHERITE_ARTIFACT_SHIELD = REGISTRY.register("netherite_artifact_shield", () -> new NetheriteArtifactShieldItem());
	public static final DeferredHolder<Item, Item> NETHERITE_ARTIFACT_SHIELD_BLOCKING = REGISTRY.register("netherite_artifact_shield_blocking", () -> new NetheriteArtifactShieldBlockingItem());
	/**
	 * These five artifacts have no behaviour of their own: the base Item class with default
	 * properties.
	 */
	public static final DeferredHolder<Item, Item> ARTIFACT_OF_MATERIALS = REGISTRY.register("artifact_of_materials", () -> new Item(new Item.Properties()));
	public static final DeferredHolder<Item, Item> ARTIFACT_OF_FLUIDS = REGISTRY.register("artifact_of_fluids", () -> new Item(new Item.Properties()));
	public static final DeferredHolder<Item, Item> ARTIFACT_OF_MAGIC = REGISTRY.register("artifact_of_magic", () -> new Item(new Item.Properties()));
	public static final DeferredHolder<Item, Item> ARTIFACT_OF_DIMENSIONS = REGISTRY.register("artifact_of_dimensions", () -> new Item(new Item.Properties()));
	public static final DeferredHolder<Item, Item> ARTIFACT_OF_LIFE = REGISTRY.register("artifact_of_life", () -> new Item(new Item.Properties()));
	/**
	 * The block is fetched inside the supplier, not at class load, because its holder is bound
	 * only after block registration, which the game performs before item registration.
	 */
	public static final DeferredHolder<Item, Item> RECONSTRUCTION_SMITHING_TABLE = REGISTRY.register("reconstruction_smithing_table", () -> new BlockItem(ArcanumOfWisdomModBlocks.RECONSTRUCTION_SMITHING_TABLE.get(), new Item.Properties()));
}
