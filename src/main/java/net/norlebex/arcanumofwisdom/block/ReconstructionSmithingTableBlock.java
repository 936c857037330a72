/*
 * A block of strength 2.5 whose behaviour lives in two procedures, each called with its block
 * coordinates: random display ticks feed one, and a click with an empty hand opens a GUI through
 * the other.
 */
package net.norlebex.arcanumofwisdom.block;

import net.norlebex.arcanumofwisdom.procedures.OpenReconstructionSmithingTableGUIProcedure;
import net.norlebex.arcanumofwisdom.procedures.ReconstructionSmithingTableOnRandomClientDisplayTickProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ReconstructionSmithingTableBlock extends Block {
	public ReconstructionSmithingTableBlock() {
		super(BlockBehaviour.Properties.of().strength(2.5f));
	}

	@Override
	public void animateTick(BlockState blockstate, Level world, BlockPos pos, RandomSource random) {
		super.animateTick(blockstate, world, pos, random);
		// Runs after the default animation step on each random display tick the game gives this
		// block.
		ReconstructionSmithingTableOnRandomClientDisplayTickProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
	}

	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		super.useWithoutItem(blockstate, world, pos, entity, hit);
		OpenReconstructionSmithingTableGUIProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), entity);
		// SUCCESS is returned whatever the procedure did, and the base class result from the call
		// above is discarded.
		return InteractionResult.SUCCESS;
	}
}
