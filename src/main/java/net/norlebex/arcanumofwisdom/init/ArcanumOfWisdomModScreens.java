/*
 * Binds each of the seven menu types to the screen class that draws it, on the client's mod bus
 * only. ScreenAccessor is the hook MenuAccessor calls to push state into an open screen. The
 * static helper draws a living entity turned toward an angle given as two components, leaving the
 * entity's rotation fields as it found them.
 */
package net.norlebex.arcanumofwisdom.init;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import net.norlebex.arcanumofwisdom.client.gui.AOWCommandListGUI2Screen;
import net.norlebex.arcanumofwisdom.client.gui.AOWCommandListGUIScreen;
import net.norlebex.arcanumofwisdom.client.gui.ElytraEnhancerSettingsGUIScreen;
import net.norlebex.arcanumofwisdom.client.gui.ReconstructionSmithingTableGUIScreen;
import net.norlebex.arcanumofwisdom.client.gui.VillagerTradeList2Screen;
import net.norlebex.arcanumofwisdom.client.gui.VillagerTradeList3Screen;
import net.norlebex.arcanumofwisdom.client.gui.VillagerTradeListScreen;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ArcanumOfWisdomModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		event.register(ArcanumOfWisdomModMenus.AOW_COMMAND_LIST_GUI.get(), AOWCommandListGUIScreen::new);
		event.register(ArcanumOfWisdomModMenus.AOW_COMMAND_LIST_GUI_2.get(), AOWCommandListGUI2Screen::new);
		event.register(ArcanumOfWisdomModMenus.ELYTRA_ENHANCER_SETTINGS_GUI.get(), ElytraEnhancerSettingsGUIScreen::new);
		event.register(ArcanumOfWisdomModMenus.RECONSTRUCTION_SMITHING_TABLE_GUI.get(), ReconstructionSmithingTableGUIScreen::new);
		event.register(ArcanumOfWisdomModMenus.VILLAGER_TRADE_LIST.get(), VillagerTradeListScreen::new);
		event.register(ArcanumOfWisdomModMenus.VILLAGER_TRADE_LIST_2.get(), VillagerTradeList2Screen::new);
		event.register(ArcanumOfWisdomModMenus.VILLAGER_TRADE_LIST_3.get(), VillagerTradeList3Screen::new);
	}

	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}

	/**
	 * Each unit of angleXComponent turns the body 20° and the yaw 40° away from 180°, and each
	 * unit of angleYComponent pitches both the camera and the entity by 20°; with angleXComponent
	 * -0.5 the body faces 170° and the yaw 160°.
	 */
	public static void renderEntityInInventoryFollowsAngle(GuiGraphics guiGraphics, int x, int y, int scale, float angleXComponent, float angleYComponent, LivingEntity entity) {
		Quaternionf pose = new Quaternionf().rotateZ((float) Math.PI);
		// Degrees to radians: angleYComponent 1 gives 20 times π/180, about 0.349.
		Quaternionf cameraOrientation = new Quaternionf().rotateX(angleYComponent * 20 * ((float) Math.PI / 180F));
		pose.mul(cameraOrientation);
		float savedBodyRot = entity.yBodyRot;
		float savedYRot = entity.getYRot();
		float savedXRot = entity.getXRot();
		float savedHeadRotO = entity.yHeadRotO;
		float savedHeadRot = entity.yHeadRot;
		entity.yBodyRot = 180.0F + angleXComponent * 20.0F;
		entity.setYRot(180.0F + angleXComponent * 40.0F);
		entity.setXRot(-angleYComponent * 20.0F);
		// Both head fields take the yaw so the head lines up with it and nothing is blended in
		// from the previous head angle.
		entity.yHeadRot = entity.getYRot();
		entity.yHeadRotO = entity.getYRot();
		InventoryScreen.renderEntityInInventory(guiGraphics, x, y, scale, new Vector3f(0, 0, 0), pose, cameraOrientation, entity);
		// Restoring the five saved values keeps the draw from changing how the live entity is
		// shown or ticked afterwards.
		entity.yBodyRot = savedBodyRot;
		entity.setYRot(savedYRot);
		entity.setXRot(savedXRot);
		entity.yHeadRotO = savedHeadRotO;
		entity.yHeadRot = savedHeadRot;
	}
}
