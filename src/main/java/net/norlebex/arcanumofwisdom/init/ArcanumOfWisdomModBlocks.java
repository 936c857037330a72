/*
 * Declares the block deferred register under the mod id and its single block, which the mod
 * constructor hands to the mod bus.
 */
package net.norlebex.arcanumofwisdom.init;

import net.norlebex.arcanumofwisdom.ArcanumOfWisdomMod;
import net.norlebex.arcanumofwisdom.block.ReconstructionSmithingTableBlock;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ArcanumOfWisdomModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(Registries.BLOCK, ArcanumOfWisdomMod.MODID);
	/**
	 * The supplier runs during block registration; before that, get() on this holder fails, which
	 * is why the item register calls it only inside its own supplier.
	 */
	public static final DeferredHolder<Block, Block> RECONSTRUCTION_SMITHING_TABLE = REGISTRY.register("reconstruction_smithing_table", () -> new ReconstructionSmithingTableBlock());
}
