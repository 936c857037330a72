// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. An entity: position, motion, look angle, NBT and data attachments.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;

public abstract class Entity {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private int id = ENTITY_COUNTER.incrementAndGet();
	protected UUID uuid = UUID.randomUUID();
	private Level level;
	private double x, y, z;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot, xRot;
	public float fallDistance;
	protected boolean onGround;
	protected boolean wasTouchingWater;
	private boolean shiftKeyDown;
	private final CompoundTag persistentData = new CompoundTag();
	final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	protected Entity(Level level) {
		this.level = level;
	}

	public Level level() {
		return level;
	}

	/** Stand-in: moves the entity to another level object (dimension change, respawn). */
	public void setLevel(Level level) {
		this.level = level;
	}

	public int getId() {
		return id;
	}

	/** Stand-in: the client copy of an entity takes the server's id. */
	public void setId(int id) {
		this.id = id;
	}

	public UUID getUUID() {
		return uuid;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(x, y, z);
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void teleportTo(double x, double y, double z) {
		setPos(x, y, z);
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 deltaMovement) {
		this.deltaMovement = deltaMovement;
	}

	public void setDeltaMovement(double x, double y, double z) {
		setDeltaMovement(new Vec3(x, y, z));
	}

	public float getYRot() {
		return yRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	public Vec3 getLookAngle() {
		double pitch = xRot * (Math.PI / 180), yaw = -yRot * (Math.PI / 180);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public boolean isShiftKeyDown() {
		return shiftKeyDown;
	}

	public void setShiftKeyDown(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public boolean isInWater() {
		return wasTouchingWater;
	}

	public boolean isInWaterOrBubble() {
		return wasTouchingWater;
	}

	/**
	 * Every entity is 1.8 tall here, so eyes sit 1.62 above the feet, whereas the game takes both
	 * from type and pose.
	 */
	public float getBbHeight() {
		return 1.8f;
	}

	public double getEyeY() {
		return y + getBbHeight() * 0.9;
	}

	/** True when the block at eye height is a full block. */
	public boolean isInWall() {
		// This checks one block's occlusion, whereas the game checks the suffocating blocks in a
		// small box around the eyes and skips entities without physics.
		return level.getBlockState(BlockPos.containing(x, getEyeY(), z)).canOcclude();
	}

	public double distanceToSqr(Vec3 pos) {
		return position().distanceToSqr(pos);
	}

	/**
	 * This gives the class's simple name, whereas the game gives a custom name or the entity
	 * type's translated name.
	 */
	public Component getName() {
		return Component.literal(getClass().getSimpleName());
	}

	public Component getDisplayName() {
		return getName();
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public MinecraftServer getServer() {
		return level.getServer();
	}

	public RegistryAccess registryAccess() {
		return level.registryAccess();
	}

	@SuppressWarnings("unchecked")
	public <T> T getData(AttachmentType<T> type) {
		return (T) attachments.computeIfAbsent(type, t -> type.createDefault());
	}

	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return getData(type.get());
	}

	public <T> T setData(AttachmentType<T> type, T data) {
		attachments.put(type, data);
		return data;
	}

	public <T> T setData(Supplier<AttachmentType<T>> type, T data) {
		return setData(type.get(), data);
	}

	/** Stand-in: copies the attachments that survive death onto the respawned entity. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void copyAttachmentsOnDeath(Entity to) {
		attachments.forEach((type, value) -> {
			if (type.copyOnDeath())
				to.attachments.put(type, ((AttachmentType) type).copy(value, registryAccess()));
		});
	}

	/** An entity whose feet are in a water block is in water. */
	public void tick() {
		// The game's tick also handles fluid pushing, fire and portals, but here it only sets the
		// water flag.
		wasTouchingWater = level.getBlockState(blockPosition()).is(Blocks.WATER);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "['" + getName().getString() + "'/" + id + ", l='" + level.dimension().location() + "', x=" + x + ", y=" + y + ", z=" + z + "]";
	}
}
