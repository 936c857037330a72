// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The client's own player: it falls under its gravity, lands on blocks, and tells the server where it is and how it moves.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundContainerClosePacket;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;

public class LocalPlayer extends Player {
	private final Minecraft minecraft;
	public final ClientPacketListener connection;

	public LocalPlayer(Minecraft minecraft, ClientLevel level, ClientPacketListener connection, GameProfile profile) {
		super(level, profile);
		this.minecraft = minecraft;
		this.connection = connection;
	}

	@Override
	public void displayClientMessage(Component message, boolean actionBar) {
		minecraft.showMessage(message, actionBar);
	}

	@Override
	public boolean isCreative() {
		PlayerInfo info = connection.getPlayerInfo(getUUID());
		return info != null && info.getGameMode() == GameType.CREATIVE;
	}

	@Override
	public void closeContainer() {
		connection.send(new ServerboundContainerClosePacket(containerMenu.containerId));
		clientSideCloseContainer();
	}

	public void clientSideCloseContainer() {
		super.closeContainer();
		minecraft.setScreen(null);
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		setYRot(yRot);
		setXRot(xRot);
		setDeltaMovement(Vec3.ZERO);
	}

	/** Moves by the motion, stops on blocks, then applies gravity and drag. */
	private void travel() {
		// A flying player does not move at all here, while in the game it still moves, only
		// without gravity.
		if (getAbilities().flying)
			return;
		Vec3 m = getDeltaMovement();
		double ny = getY() + m.y;
		double my = m.y;
		boolean ground = false;
		if (m.y <= 0) {
			for (int by = (int) Math.floor(getY()); by >= (int) Math.floor(ny); by--) {
				// Only the single column the player moves into is checked, and only vertically, so
				// walls never stop horizontal motion as the game's bounding-box collisions do.
				if (by + 1 <= getY() + 1e-7 && level().getBlockState(BlockPos.containing(getX() + m.x, by, getZ() + m.z)).canOcclude()) {
					ny = by + 1;
					my = 0;
					ground = true;
					break;
				}
			}
		} else if (level().getBlockState(BlockPos.containing(getX() + m.x, ny + getBbHeight(), getZ() + m.z)).canOcclude()) {
			ny = Math.floor(ny + getBbHeight()) - getBbHeight();
			my = 0;
		}
		setPos(getX() + m.x, ny, getZ() + m.z);
		onGround = ground;
		double friction = ground ? 0.546 : 0.91;
		setDeltaMovement(m.x * friction, (my - getAttributeValue(Attributes.GRAVITY)) * 0.98, m.z * friction);
	}

	@Override
	public void tick() {
		travel();
		super.tick();
		// The position is sent on every tick, while the game sends it only when it changed or
		// after 20 ticks.
		sendPosition();
	}

	/** Tells the server where the player is, how it moves and where it looks. */
	public void sendPosition() {
		connection.send(new ServerboundMovePlayerPacket(getX(), getY(), getZ(), getDeltaMovement(), getYRot(), getXRot(), onGround));
	}
}
