/*
 * Client-side container screen for a settings panel with three text fields and eight buttons. Each
 * field edit is sent through the menu's sendMenuStateUpdate as element type 0, keyed by the
 * field's name. Incoming state arrives through updateMenuState, which writes into the same fields
 * while a flag stops their responders from sending it back. Each button sends a message carrying
 * an index from 0 to 7 plus the stored x, y, z to the server, and runs the same handler on the
 * client. The edit boxes are created in init, so render, keyPressed, resize and updateMenuState
 * all depend on init having run first.
 */
package net.norlebex.arcanumofwisdom.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModScreens;
import net.norlebex.arcanumofwisdom.network.ElytraEnhancerSettingsGUIButtonMessage;
import net.norlebex.arcanumofwisdom.world.inventory.ElytraEnhancerSettingsGUIMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class ElytraEnhancerSettingsGUIScreen extends AbstractContainerScreen<ElytraEnhancerSettingsGUIMenu> implements ArcanumOfWisdomModScreens.ScreenAccessor {
	/**
	 * World, position and player are copied from the menu so the button handlers can pass them
	 * along without going back to the container.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * True only while updateMenuState is writing into the fields, so the responders can tell a
	 * programmatic change from user typing.
	 */
	private boolean menuStateUpdateActive = false;

	/**
	 * Registered with addWidget rather than addRenderableWidget, so they take input and focus but
	 * are drawn by hand in render.
	 */
	EditBox elytraenhancer_volume;
	EditBox elytraenhancer_speed;
	EditBox elytraenhancer_delay;
	Button button_toggle;
	Button button_confirm;
	Button button_confirm1;
	Button button_confirm2;
	ImageButton imagebutton_buttonred;
	ImageButton imagebutton_large_button_back;
	ImageButton imagebutton_large_button_back1;
	ImageButton imagebutton_large_button_back2;

	public ElytraEnhancerSettingsGUIScreen(ElytraEnhancerSettingsGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The superclass centres the panel from these sizes, so leftPos and topPos, and every
		// widget offset built on them, depend on 326 by 175.
		this.imageWidth = 326;
		this.imageHeight = 175;
	}

	/**
	 * Setting a field's value fires its responder, so the flag is raised around the writes to keep
	 * the incoming state from being sent straight back.
	 */
	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		// Only element type 0 with a String state is handled; any other type, a non-string state
		// or an unknown name falls through and changes nothing.
		if (elementType == 0 && elementState instanceof String stringState) {
			if (name.equals("elytraenhancer_volume")) {
				elytraenhancer_volume.setValue(stringState);
			} else if (name.equals("elytraenhancer_speed")) {
				elytraenhancer_speed.setValue(stringState);
			} else if (name.equals("elytraenhancer_delay")) {
				elytraenhancer_delay.setValue(stringState);
			}
		}
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("arcanum_of_wisdom:textures/screens/elytra_enhancer_settings_gui.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The superclass draws the background, the labels and the renderable widgets; the three
		// edit boxes are not in that list, so they are rendered here on top.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		elytraenhancer_volume.render(guiGraphics, mouseX, mouseY, partialTicks);
		elytraenhancer_speed.render(guiGraphics, mouseX, mouseY, partialTicks);
		elytraenhancer_delay.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		// Hover regions use strict bounds; this one covers x from leftPos+150 to leftPos+172,
		// inside the 32-pixel close button placed at leftPos+145, topPos-36.
		if (mouseX > leftPos + 149 && mouseX < leftPos + 173 && mouseY > topPos + -32 && mouseY < topPos + -8) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.tooltip_close"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The reset button at leftPos+113, topPos+27 spans 20 pixels, and this strict region spans
		// x 112 to 134 and y 26 to 48, so it reaches one pixel beyond each edge.
		if (mouseX > leftPos + 111 && mouseX < leftPos + 135 && mouseY > topPos + 25 && mouseY < topPos + 49) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.tooltip_reset_to_standart_volume_06"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Same layout as the region above, shifted down 30 pixels to match the second reset button
		// at topPos+57.
		if (mouseX > leftPos + 111 && mouseX < leftPos + 135 && mouseY > topPos + 55 && mouseY < topPos + 79) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.tooltip_reset_to_standart"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Third reset-button region, at topPos+87; the three vertical ranges do not overlap, so at
		// most one of these tooltips shows at a time.
		if (mouseX > leftPos + 111 && mouseX < leftPos + 135 && mouseY > topPos + 85 && mouseY < topPos + 109) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.tooltip_reset_to_standard_delay_60"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The default slot and item tooltip is drawn only when none of the custom regions matched,
		// so two tooltips never stack.
		if (!customTooltipShown)
			renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets any tint left by earlier drawing and enables standard alpha blending, so
		// transparent pixels in the textures stay see-through.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Passing the texture size equal to the drawn size maps the whole image one-to-one onto
		// the 326 by 175 panel.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// This second, larger image is drawn after the first and starts 23 left and 33 above the
		// panel, so it extends past the panel on every side; its location is parsed on each frame.
		guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/elytraenhancersettingsgui.png"), this.leftPos + -23, this.topPos + -33, 0, 0, 367, 216, 367, 216);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key 256 is the GLFW escape key; it closes the container through the player, so the
		// server side is closed too, and it never reaches the fields.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// A focused field receives the key and its result is returned as is, even when false, so
		// keys such as the inventory key do not reach the default container handling while typing.
		if (elytraenhancer_volume.isFocused())
			return elytraenhancer_volume.keyPressed(key, b, c);
		if (elytraenhancer_speed.isFocused())
			return elytraenhancer_speed.keyPressed(key, b, c);
		if (elytraenhancer_delay.isFocused())
			return elytraenhancer_delay.keyPressed(key, b, c);
		return super.keyPressed(key, b, c);
	}

	/**
	 * super.resize rebuilds the screen through init, which creates new edit boxes, so the typed
	 * text is captured first and written back afterwards. The flag is not raised here, so
	 * restoring the values also fires the responders and sends state updates.
	 */
	@Override
	public void resize(Minecraft minecraft, int width, int height) {
		String elytraenhancer_volumeValue = elytraenhancer_volume.getValue();
		String elytraenhancer_speedValue = elytraenhancer_speed.getValue();
		String elytraenhancer_delayValue = elytraenhancer_delay.getValue();
		super.resize(minecraft, width, height);
		elytraenhancer_volume.setValue(elytraenhancer_volumeValue);
		elytraenhancer_speed.setValue(elytraenhancer_speedValue);
		elytraenhancer_delay.setValue(elytraenhancer_delayValue);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label positions are relative to the panel's top-left corner, and colours are packed ARGB
		// ints; for example -1 is opaque white and -3355444 is 0xFFCCCCCC, a light grey.
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.label_elytra_enhancer_potion_settin"), 65, -10, -16724788, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.label_warnings"), 7, 0, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.label_toggle"), 13, 12, -3355444, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.label_volume"), 14, 33, -3355444, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.label_definitions"), 8, 108, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.label_stall"), 14, 118, -13395457, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.label_terrain_flying_dangerously_clo"), 14, 126, -16737793, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.label_overspeed"), 14, 134, -16737793, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.label_inversion_extreme_pitch_change"), 14, 143, -16737793, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.label_collision_course_heading_direc"), 14, 151, -16737793, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.label_eeps_engine"), 7, 47, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.label_speed"), 14, 58, -3355444, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.label_boost"), 14, 66, -3355444, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.label_eeps_system"), 7, 77, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.label_start_delay"), 14, 93, -3355444, false);
	}

	@Override
	public void init() {
		// The superclass init computes leftPos and topPos, and every widget below is placed from
		// them, so it has to run first.
		super.init();
		elytraenhancer_volume = new EditBox(this.font, this.leftPos + 137, this.topPos + 28, 118, 18, Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.elytraenhancer_volume"));
		// Raises the length limit well above the EditBox default, so long values are not cut off.
		elytraenhancer_volume.setMaxLength(8192);
		// Every change the user makes is sent at once as element type 0 under this field's name;
		// changes made while menuStateUpdateActive is set are not sent.
		elytraenhancer_volume.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "elytraenhancer_volume", content, false);
		});
		elytraenhancer_volume.setHint(Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.elytraenhancer_volume"));
		this.addWidget(this.elytraenhancer_volume);
		elytraenhancer_speed = new EditBox(this.font, this.leftPos + 137, this.topPos + 58, 118, 18, Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.elytraenhancer_speed"));
		elytraenhancer_speed.setMaxLength(8192);
		elytraenhancer_speed.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "elytraenhancer_speed", content, false);
		});
		elytraenhancer_speed.setHint(Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.elytraenhancer_speed"));
		this.addWidget(this.elytraenhancer_speed);
		elytraenhancer_delay = new EditBox(this.font, this.leftPos + 137, this.topPos + 88, 118, 18, Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.elytraenhancer_delay"));
		elytraenhancer_delay.setMaxLength(8192);
		elytraenhancer_delay.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "elytraenhancer_delay", content, false);
		});
		elytraenhancer_delay.setHint(Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.elytraenhancer_delay"));
		this.addWidget(this.elytraenhancer_delay);
		// Index 0; the message goes to the server and the same action runs locally with identical
		// arguments, so both sides handle the press. The locals x and y shadow the fields, while z
		// is read from the field directly.
		button_toggle = Button.builder(Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.button_toggle"), e -> {
			int x = ElytraEnhancerSettingsGUIScreen.this.x;
			int y = ElytraEnhancerSettingsGUIScreen.this.y;
			PacketDistributor.sendToServer(new ElytraEnhancerSettingsGUIButtonMessage(0, x, y, z));
			ElytraEnhancerSettingsGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 260, this.topPos + 6, 56, 20).build();
		this.addRenderableWidget(button_toggle);
		// Confirm buttons 1 to 3 sit at y offsets 27, 57 and 87, one row with each edit box, which
		// sit at 28, 58 and 88.
		button_confirm = Button.builder(Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.button_confirm"), e -> {
			int x = ElytraEnhancerSettingsGUIScreen.this.x;
			int y = ElytraEnhancerSettingsGUIScreen.this.y;
			PacketDistributor.sendToServer(new ElytraEnhancerSettingsGUIButtonMessage(1, x, y, z));
			ElytraEnhancerSettingsGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 257, this.topPos + 27, 61, 20).build();
		this.addRenderableWidget(button_confirm);
		button_confirm1 = Button.builder(Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.button_confirm1"), e -> {
			int x = ElytraEnhancerSettingsGUIScreen.this.x;
			int y = ElytraEnhancerSettingsGUIScreen.this.y;
			PacketDistributor.sendToServer(new ElytraEnhancerSettingsGUIButtonMessage(2, x, y, z));
			ElytraEnhancerSettingsGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 257, this.topPos + 57, 61, 20).build();
		this.addRenderableWidget(button_confirm1);
		button_confirm2 = Button.builder(Component.translatable("gui.arcanum_of_wisdom.elytra_enhancer_settings_gui.button_confirm2"), e -> {
			int x = ElytraEnhancerSettingsGUIScreen.this.x;
			int y = ElytraEnhancerSettingsGUIScreen.this.y;
			PacketDistributor.sendToServer(new ElytraEnhancerSettingsGUIButtonMessage(3, x, y, z));
			ElytraEnhancerSettingsGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 257, this.topPos + 87, 61, 20).build();
		this.addRenderableWidget(button_confirm2);
		// Close button with index 4, drawn through the overriding renderWidget below instead of
		// the default sprite drawing.
		imagebutton_buttonred = new ImageButton(this.leftPos + 145, this.topPos + -36, 32, 32,
				new WidgetSprites(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/buttonred.png"), ResourceLocation.parse("arcanum_of_wisdom:textures/screens/buttonredhighlight.png")), e -> {
			int x = ElytraEnhancerSettingsGUIScreen.this.x;
			int y = ElytraEnhancerSettingsGUIScreen.this.y;
			PacketDistributor.sendToServer(new ElytraEnhancerSettingsGUIButtonMessage(4, x, y, z));
			ElytraEnhancerSettingsGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// sprites.get returns the highlight texture when the button is hovered or focused,
				// and the full texture is drawn at the widget's own 32 by 32 size.
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_buttonred);
		// Reset buttons 5 to 7 sit to the left of each edit box, and their hover tooltips are the
		// three lower regions checked in render.
		imagebutton_large_button_back = new ImageButton(this.leftPos + 113, this.topPos + 27, 20, 20,
				new WidgetSprites(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/large_button_back.png"), ResourceLocation.parse("arcanum_of_wisdom:textures/screens/large_button_back_highlight.png")), e -> {
			int x = ElytraEnhancerSettingsGUIScreen.this.x;
			int y = ElytraEnhancerSettingsGUIScreen.this.y;
			PacketDistributor.sendToServer(new ElytraEnhancerSettingsGUIButtonMessage(5, x, y, z));
			ElytraEnhancerSettingsGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_large_button_back);
		imagebutton_large_button_back1 = new ImageButton(this.leftPos + 113, this.topPos + 57, 20, 20,
				new WidgetSprites(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/large_button_back.png"), ResourceLocation.parse("arcanum_of_wisdom:textures/screens/large_button_back_highlight.png")), e -> {
			int x = ElytraEnhancerSettingsGUIScreen.this.x;
			int y = ElytraEnhancerSettingsGUIScreen.this.y;
			PacketDistributor.sendToServer(new ElytraEnhancerSettingsGUIButtonMessage(6, x, y, z));
			ElytraEnhancerSettingsGUIButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_large_button_back1);
		imagebutton_large_button_back2 = new ImageButton(this.leftPos + 113, this.topPos + 87, 20, 20,
				new WidgetSprites(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/large_button_back.png"), ResourceLocation.parse("arcanum_of_wisdom:textures/screens/large_button_back_highlight.png")), e -> {
			int x = ElytraEnhancerSettingsGUIScreen.this.x;
			int y = ElytraEnhancerSettingsGUIScreen.this.y;
			PacketDistributor.sendToServer(new ElytraEnhancerSettingsGUIButtonMessage(7, x, y, z));
			ElytraEnhancerSettingsGUIButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_large_button_back2);
	}
}
