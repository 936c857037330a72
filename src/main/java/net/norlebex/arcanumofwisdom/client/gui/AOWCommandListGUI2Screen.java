/*
 * Draws a fixed 250 by 195 panel listing mod commands with short descriptions, an entity preview
 * beside it and three image buttons. Rendering happens in layers: renderBg blits the textures, the
 * superclass draws the labels and widgets, and then render adds the entity preview and the hover
 * tooltips. Each button sends an AOWCommandListGUI2ButtonMessage with its id and the menu's
 * position to the server, and also runs the same handler locally for the client player. Escape
 * closes the container rather than only the screen.
 */
package net.norlebex.arcanumofwisdom.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModScreens;
import net.norlebex.arcanumofwisdom.network.AOWCommandListGUI2ButtonMessage;
import net.norlebex.arcanumofwisdom.procedures.GUIEntityReturnDependencyReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.GUIEntityReturnProcedure;
import net.norlebex.arcanumofwisdom.world.inventory.AOWCommandListGUI2Menu;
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

public class AOWCommandListGUI2Screen extends AbstractContainerScreen<AOWCommandListGUI2Menu> implements ArcanumOfWisdomModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	ImageButton imagebutton_buttonred;
	ImageButton imagebutton_custom_arrow_3_left;
	ImageButton imagebutton_custom_arrow_3_right1;

	public AOWCommandListGUI2Screen(AOWCommandListGUI2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Setting the size before the framework calls init lets the superclass centre the panel.
		// On a 427-wide screen, leftPos becomes (427 - 250) / 2 = 88, and every widget and hit box
		// below is offset from it.
		this.imageWidth = 250;
		this.imageHeight = 195;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("arcanum_of_wisdom:textures/screens/aow_command_list_gui_2.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// The preview is drawn only when the procedure returns a LivingEntity. It sits 46 pixels
		// left of the panel near its bottom edge, at scale 35 with both angles fixed at 0.
		if (GUIEntityReturnProcedure.execute(entity) instanceof LivingEntity livingEntity)
			ArcanumOfWisdomModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos - 46, this.topPos + 194, 35, 0, 0, livingEntity);
		// Records whether a button tooltip was drawn, so the default slot tooltip is not drawn on
		// top of it.
		boolean customTooltipShown = false;
		// The strict bounds give a 23-pixel square inside the 32-pixel close button at leftPos +
		// 241. With leftPos 88, the mouse x must be between 334 and 356.
		if (mouseX > leftPos + 245 && mouseX < leftPos + 269 && mouseY > topPos - 21 && mouseY < topPos + 3) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui_2.tooltip_close"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// This box is larger than the 16-pixel arrow under it. The arrow spans leftPos + 75 to 90,
		// but hovering counts from 72 to 94, so the tooltip also appears a few pixels outside the
		// button.
		if (mouseX > leftPos + 71 && mouseX < leftPos + 95 && mouseY > topPos + 149 && mouseY < topPos + 173) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui_2.tooltip_last_page"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 151 && mouseX < leftPos + 175 && mouseY > topPos + 149 && mouseY < topPos + 173) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui_2.tooltip_next_page"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (!customTooltipShown)
			renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// The shader colour is reset to opaque white and blending is turned on so the textures'
		// alpha is honoured. Blending is turned off again at the end so later rendering is
		// unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The last two arguments give the texture's own size, so the whole file is drawn 1:1 at
		// 250 by 195.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// This is drawn after the first texture over the same area, so it lies on top wherever it
		// is opaque.
		guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/settings_bg.png"), this.leftPos + 0, this.topPos + 0, 0, 0, 250, 195, 250, 195);
		// A 32-pixel icon to the left of the panel, shown only when the procedure returns true.
		if (GUIEntityReturnDependencyReturnProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/playerscalemessage.png"), this.leftPos - 62, this.topPos + 173, 0, 0, 32, 32, 32, 32);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is GLFW's Escape key. Closing through the player closes the container menu, and
		// returning true keeps the superclass from handling the key again.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Positions are relative to the panel's top-left corner. Colours are ARGB ints, negative
		// because the alpha byte is 0xFF, so -1 is opaque white and -65536 is opaque red. The
		// trailing false turns off the text shadow.
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui_2.label_arcanum_of_wisdom_settings"), 52, 24, -57238, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui_2.label_aow"), 94, 32, -65536, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui_2.label_page_1_of_2"), 94, 157, -16724941, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui_2.label_overlaychange"), 31, 42, -65485, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui_2.label_allow_or_deny_players_to_change"), 106, 42, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui_2.label_to_change_their_overlays_or"), 43, 50, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui_2.label_them_to_enable_it"), 127, 58, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui_2.label_gamerule"), 31, 67, -65485, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui_2.label_gamerule_but_only"), 121, 67, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui_2.label_for_aow_gamerules"), 127, 76, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui_2.label_debugoverlay"), 31, 85, -65485, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui_2.label_toggle_a_debug_overlay"), 101, 85, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui_2.label_despawn"), 31, 95, -65485, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui_2.label_despawn_any_entity"), 121, 95, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui_2.label_does_not_work_for_players"), 75, 104, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui_2.label_tradelist"), 30, 113, -65485, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui_2.label_open_a_list_of_aow"), 85, 113, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui_2.label_with_villagers"), 142, 121, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui_2.label_cmdlist"), 31, 129, -65485, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.aow_command_list_gui_2.label_open_this_list"), 142, 130, -1, false);
	}

	@Override
	public void init() {
		super.init();
		// The red button reaches above the panel's top edge (topPos - 25) and sends id 0. Its
		// hovered sprite differs from the normal one, so it highlights on hover.
		imagebutton_buttonred = new ImageButton(this.leftPos + 241, this.topPos - 25, 32, 32, new WidgetSprites(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/buttonred.png"), ResourceLocation.parse("arcanum_of_wisdom:textures/screens/buttonredhighlight.png")), e -> {
			int x = this.x;
			int y = this.y;
			// The message goes to the server while the same action runs on the client at once, so
			// both sides handle id 0 with the same coordinates.
			PacketDistributor.sendToServer(new AOWCommandListGUI2ButtonMessage(0, x, y, this.z));
			AOWCommandListGUI2ButtonMessage.handleButtonAction(entity, 0, x, y, this.z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// Picks the sprite for the current active and hover state and draws the whole
				// texture file over the button's area, not a region of the sprite atlas.
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(imagebutton_buttonred);
		// Left arrow with id 1. Both sprite slots use the same file, so it does not change on
		// hover.
		imagebutton_custom_arrow_3_left = new ImageButton(this.leftPos + 75, this.topPos + 153, 16, 16, new WidgetSprites(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/custom_arrow_3_left.png"), ResourceLocation.parse("arcanum_of_wisdom:textures/screens/custom_arrow_3_left.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new AOWCommandListGUI2ButtonMessage(1, x, y, this.z));
			AOWCommandListGUI2ButtonMessage.handleButtonAction(entity, 1, x, y, this.z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(imagebutton_custom_arrow_3_left);
		imagebutton_custom_arrow_3_right1 = new ImageButton(this.leftPos + 156, this.topPos + 153, 16, 16, new WidgetSprites(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/custom_arrow_3_right.png"), ResourceLocation.parse("arcanum_of_wisdom:textures/screens/custom_arrow_3_right.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new AOWCommandListGUI2ButtonMessage(2, x, y, this.z));
			AOWCommandListGUI2ButtonMessage.handleButtonAction(entity, 2, x, y, this.z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		// The buttons are added after super.init so they render and receive clicks. init runs
		// again when the window is resized, which recreates them at the new leftPos and topPos.
		addRenderableWidget(imagebutton_custom_arrow_3_right1);
	}
}
