/*
 * A client-side container screen that shows the first page of a command reference: fixed text
 * labels over a 250x195 background, a preview of an entity beside the panel, and two image
 * buttons. The constructor copies the world, block position and player from the menu. The base
 * class's init places the panel using imageWidth and imageHeight, so the constructor sets them
 * before any widget is positioned from leftPos and topPos. Each button click sends an
 * AOWCommandListGUIButtonMessage with an id (0 for the red button, 1 for the arrow) to the server
 * and runs handleButtonAction locally with the same arguments.
 */
package net.norlebex.arcanumofwisdom.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModScreens;
import net.norlebex.arcanumofwisdom.network.AOWCommandListGUIButtonMessage;
import net.norlebex.arcanumofwisdom.procedures.GUIEntityReturnProcedure;
import net.norlebex.arcanumofwisdom.world.inventory.AOWCommandListGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class AOWCommandListGUIScreen extends AbstractContainerScreen<AOWCommandListGUIMenu> implements ArcanumOfWisdomModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	ImageButton imagebutton_buttonred;
	ImageButton imagebutton_custom_arrow_3_right;

	public AOWCommandListGUIScreen(AOWCommandListGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes match the background textures, so each blit maps them 1:1. The base class
		// centres the panel with them; for a 480-pixel-wide window, leftPos = (480 - 250) / 2 =
		// 115.
		this.imageWidth = 250;
		this.imageHeight = 195;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;

		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("arcanum_of_wisdom:textures/screens/aow_command_list_gui.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// The preview is drawn only when the procedure returns a LivingEntity. It is placed 46
		// pixels left of the panel at its bottom edge, with scale 35.
		if (GUIEntityReturnProcedure.execute(entity) instanceof LivingEntity livingEntity)
			ArcanumOfWisdomModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos - 46, this.topPos + 194, 35, 0, 0, livingEntity);
		boolean customTooltipShown = false;
		// The strict bounds give a hover zone of x from leftPos+246 to +268 and y from topPos-20
		// to +2. That zone lies inside the 32x32 red button, which spans leftPos+241..273 and
		// topPos-25..+7.
		if (mouseX > leftPos + 245 && mouseX < leftPos + 269 && mouseY > topPos - 21 && mouseY < topPos + 3) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.tooltip_close"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// This zone covers x from leftPos+150 to +172 and y from topPos+151 to +173. It extends a
		// few pixels beyond the 16x16 arrow button at leftPos+154..170, topPos+153..169.
		if (mouseX > leftPos + 149 && mouseX < leftPos + 173 && mouseY > topPos + 150 && mouseY < topPos + 174) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.tooltip_next_page"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The default slot tooltip is drawn only when neither custom tooltip was drawn, so the two
		// never overlap.
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// The shader colour is reset to opaque white so a tint left by earlier drawing does not
		// colour the background. Blending lets transparent texture pixels show what lies behind
		// them.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The second texture is drawn at the same origin and size after the first, so it covers it
		// wherever it is opaque.
		guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/settings_bg.png"), this.leftPos + 0, this.topPos + 0, 0, 0, 250, 195, 250, 195);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates are relative to the panel's top-left corner. Command names sit in a column
		// at x=31 with red-toned colours such as -65536 (0xFFFF0000). Descriptions use -1 (opaque
		// white), and longer ones continue on the next row, 8 pixels down. The final false turns
		// off the text shadow.
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.label_arcanum_of_wisdom_settings"), 52, 24, -57238, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.label_aow"), 94, 32, -65536, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.label_wisdom"), 31, 44, -65485, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.label_set_or_reset_wisdom_points"), 80, 44, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.label_refresh"), 31, 52, -65485, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.label_clean_corrupted_variables"), 85, 52, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.label_scale"), 31, 60, -65485, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.label_set_or_reset_the_scale_of_entiti"), 85, 60, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.label_entities_or_reset_the_algorithm"), 54, 68, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.label_loadsecmods"), 31, 76, -65485, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.label_toggle_connected_features"), 116, 76, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.label_potions"), 31, 84, -65485, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.label_add_or_remove_potions_from_the"), 80, 84, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.label_the_aota_discovery_list"), 95, 92, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.label_dimensionaltravel"), 31, 100, -65485, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.label_teleport_to_any"), 137, 100, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.label_dimension_with_idpreset"), 90, 108, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.label_sm"), 31, 116, -65485, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.label_toggle_the_aow_startup_warnings"), 54, 116, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.label_support"), 31, 125, -65485, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.label_get_explanations_or_help"), 90, 125, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.label_advancement"), 31, 134, -65485, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.label_grant_or_revoke_all_aow"), 95, 134, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.label_advancements_at_the_same_time"), 65, 142, -1, false);
		// This label is the page indicator, drawn just above the arrow button that the tooltip
		// calls next page.
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui.label_page_1_of_2"), 94, 157, -16724941, false);
	}

	@Override
	public void init() {
		super.init();
		// The button is placed from leftPos and topPos, so it must be built after super.init() has
		// computed them. It sits above the panel's top-right corner and overhangs the 250-wide
		// panel by 23 pixels on the right.
		imagebutton_buttonred = new ImageButton(this.leftPos + 241, this.topPos - 25, 32, 32, new WidgetSprites(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/buttonred.png"), ResourceLocation.parse("arcanum_of_wisdom:textures/screens/buttonredhighlight.png")), e -> {
			int x = this.x;
			int y = this.y;
			// The same button id and position go to the server in a packet and are also applied at
			// once on the client through handleButtonAction.
			PacketDistributor.sendToServer(new AOWCommandListGUIButtonMessage(0, x, y, z));
			AOWCommandListGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// This draws the chosen texture whole, scaled to the widget's size. sprites.get
				// picks the highlight texture when the button is active and hovered or focused.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0f, 0f, width, height, width, height);
			}
		};
		// Registering the widget makes the screen draw it and pass it mouse input. The field keeps
		// a reference to it.
		this.addRenderableWidget(imagebutton_buttonred);
		// Both sprite textures are the same file, so this button looks the same when hovered. Its
		// click sends id 1 through the same client and server path as the red button.
		imagebutton_custom_arrow_3_right = new ImageButton(this.leftPos + 154, this.topPos + 153, 16, 16, new WidgetSprites(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/custom_arrow_3_right.png"), ResourceLocation.parse("arcanum_of_wisdom:textures/screens/custom_arrow_3_right.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new AOWCommandListGUIButtonMessage(1, x, y, z));
			AOWCommandListGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0f, 0f, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_custom_arrow_3_right);
	}
}
