/*
 * Client screen that shows a fixed table of villager trades over a 427x240 background, with a
 * close button at the top left and a down arrow at the bottom right. The constructor copies the
 * world, block position and player from the menu and sets the panel size before init runs, because
 * the base class centres the panel from imageWidth and imageHeight and init places both buttons
 * relative to the resulting leftPos and topPos. Each button sends a VillagerTradeListButtonMessage
 * carrying its index and the stored x, y, z to the server and also runs handleButtonAction locally
 * with the same arguments. render adds hover tooltips for the two button areas, renderBg draws the
 * background and renderLabels writes every text entry at fixed panel coordinates.
 */
package net.norlebex.arcanumofwisdom.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModScreens;
import net.norlebex.arcanumofwisdom.network.VillagerTradeListButtonMessage;
import net.norlebex.arcanumofwisdom.world.inventory.VillagerTradeListMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Implements the ScreenAccessor interface, whose updateMenuState hook is overridden below.
 */
public class VillagerTradeListScreen extends AbstractContainerScreen<VillagerTradeListMenu> implements ArcanumOfWisdomModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position taken from the menu; it is passed unchanged in every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * True only while updateMenuState is running; because that method's body is empty, it reads
	 * false at every other point.
	 */
	private boolean menuStateUpdateActive = false;
	/**
	 * Both button fields are reassigned each time init runs, so they always refer to the widgets
	 * for the current panel position.
	 */
	ImageButton imagebutton_buttonred;
	ImageButton imagebutton_custom_arrow_4_down;

	public VillagerTradeListScreen(VillagerTradeListMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These must equal the background texture's pixel size, because renderBg passes them as
		// both the drawn region and the full texture size. The base class centres the panel with
		// them, e.g. leftPos = (width - 427) / 2.
		this.imageWidth = 427;
		this.imageHeight = 240;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// The flag is raised and lowered around the update, so anything that checks it can tell a
		// programmatic update from user input.
		menuStateUpdateActive = true;

		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("arcanum_of_wisdom:textures/screens/villager_trade_list.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The base render draws the background, widgets and labels first, so the tooltips drawn
		// afterwards appear on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		// The comparisons are strict, so the hot area is leftPos+2 to leftPos+24 across and
		// topPos+2 to topPos+24 down. That lies inside the 32x32 close button, which spans
		// leftPos-3 to leftPos+28.
		if (mouseX > leftPos + 1 && mouseX < leftPos + 25 && mouseY > topPos + 1 && mouseY < topPos + 25) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.tooltip_close"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Covers leftPos+403 to leftPos+425 across and topPos+216 to topPos+238 down. That is a
		// 23-pixel square surrounding the 16x16 arrow button at leftPos+407 to leftPos+422, so the
		// tooltip also appears slightly outside the button.
		if (mouseX > leftPos + 402 && mouseX < leftPos + 426 && mouseY > topPos + 215 && mouseY < topPos + 239) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.tooltip_scroll_down"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The default slot or item tooltip is drawn only when neither custom tooltip fired, so two
		// tooltips never stack at the cursor.
		if (!customTooltipShown) {
			this.renderTooltip(guiGraphics, mouseX, mouseY);
		}
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The colour tint is reset and blending is enabled so that transparent pixels in the
		// background texture let the screen behind show through. Blending is switched off again
		// afterwards so later drawing is unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Source offset 0,0 and a region equal to the texture size draw the whole image once,
		// unscaled, with its top-left corner at the panel origin.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			// Returning true here keeps the base class from also handling the key.
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates are relative to the panel's top-left corner. Entries sit in three columns at
		// x = 6, 141 and 276 (first price, second price, offered item), and rows are 9 pixels
		// apart starting at y = 26. The calls are not in row order; each entry's position comes
		// only from its y value. Headings, entries and "no trades" notes each use their own shared
		// colour value, and the final false turns off the text shadow.
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_list_of_aow_potions_and_their_re"), 113, 7, -13369345, false);
		// Profession headings share one colour and are placed on the row directly above their
		// trade entries, e.g. the heading at y = 35 precedes entries from y = 44.
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_armorer"), 6, 35, -16711681, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_price_1"), 6, 26, -65485, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_price_2"), 141, 26, -65485, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_combined_artifact"), 6, 44, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_offered_item"), 276, 26, -65485, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_combined_artifact1"), 6, 53, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_diamond_chestplate"), 276, 44, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_netherite_ingot"), 141, 53, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_netherite_chestplate"), 276, 53, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_combined_artifact2"), 6, 62, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_shield"), 141, 62, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_netherite_artifact_shield"), 276, 62, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_artifact_of_materials"), 6, 71, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_diamond"), 141, 71, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_diamond_chestplate1"), 276, 71, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_artifact_of_materials1"), 6, 80, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_5_netherite_ingots"), 141, 80, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_netherite_chestplate1"), 276, 80, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_butcher"), 6, 107, -16711681, false);
		// "No trades" notes use a separate colour and fill the first column of the row below a
		// heading.
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_no_trades"), 6, 116, -6750106, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_cartographer"), 6, 125, -16711681, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_combined_artifact3"), 6, 134, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_encrypted_alchemy_book"), 276, 134, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_cleric"), 6, 152, -16711681, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_artifact_of_materials2"), 6, 161, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_artifact_of_materials3"), 6, 179, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_3_blaze_rods"), 276, 161, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_brewing_stand"), 276, 188, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_combined_artifact4"), 6, 170, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_combined_artifact5"), 6, 188, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_20_blaze_rods"), 276, 179, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_10_ghast_tears"), 276, 170, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_10_blaze_rods"), 6, 206, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_any_secret_potion_item"), 141, 206, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_secret_potion"), 276, 206, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_farmer"), 6, 215, -16711681, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_no_trades1"), 6, 224, -6750106, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_3_netherite_upgrade_templates"), 6, 89, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_artifact_crafting_table"), 276, 89, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_5_encrypted_alchemy_books"), 6, 143, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_combined_artifact6"), 276, 143, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_ominous_bottle"), 6, 197, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_encrypted_alchemy_book1"), 141, 197, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_altar_of_the_alchemist"), 276, 197, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_2_upgrade_templates"), 6, 98, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_iron_pickaxe"), 141, 98, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_1_artifact_laboratory_table"), 276, 98, -12829636, false);
		// Translated placeholder entries fill the middle column on rows whose trade has no second
		// price, so every row keeps all three columns.
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_empty"), 141, 89, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_empty1"), 141, 134, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_empty2"), 141, 143, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_empty3"), 141, 161, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_empty4"), 141, 170, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_empty5"), 141, 179, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_empty6"), 141, 188, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_empty7"), 141, 116, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_empty8"), 276, 116, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_empty9"), 141, 224, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_empty10"), 276, 224, -12829636, false);
		// The page indicator is drawn at a fixed position and never changes in this screen. The
		// down arrow is the only navigation control here.
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_page_1_of_3"), 177, 17, -16777012, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list.label_empty11"), 141, 44, -12829636, false);
	}

	@Override
	public void init() {
		super.init();
		// The offset of -3 makes the 32x32 button overhang the panel's top-left corner by 3
		// pixels. The two sprites are the normal image and the image used when hovered or focused.
		imagebutton_buttonred = new ImageButton(this.leftPos + -3, this.topPos + -3, 32, 32,
				new WidgetSprites(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/buttonred.png"), ResourceLocation.parse("arcanum_of_wisdom:textures/screens/buttonredhighlight.png")), e -> {
			// These locals shadow the fields with the same values, while z is read straight from
			// the field.
			int x = VillagerTradeListScreen.this.x;
			int y = VillagerTradeListScreen.this.y;
			// Index 0 identifies this button. The same action is sent to the server and also
			// applied on the client at once, with identical arguments.
			PacketDistributor.sendToServer(new VillagerTradeListButtonMessage(0, x, y, z));
			VillagerTradeListButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// The chosen image is drawn as a complete standalone texture stretched to the
				// button's width and height, using the texture paths given above rather than the
				// GUI sprite atlas.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_buttonred);
		// At offset 407,220 the 16x16 arrow ends at 423,236, just inside the 427x240 panel's
		// bottom-right corner.
		imagebutton_custom_arrow_4_down = new ImageButton(this.leftPos + 407, this.topPos + 220, 16, 16,
				new WidgetSprites(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/custom_arrow_4_down.png"), ResourceLocation.parse("arcanum_of_wisdom:textures/screens/custom_arrow_5_down.png")), e -> {
			int x = VillagerTradeListScreen.this.x;
			int y = VillagerTradeListScreen.this.y;
			// Index 1 tells the shared handler that the down arrow was pressed rather than the
			// close button.
			PacketDistributor.sendToServer(new VillagerTradeListButtonMessage(1, x, y, z));
			VillagerTradeListButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		// Registering the widget makes the screen draw it and route clicks to it. Because init
		// runs again when the window is resized, the buttons are rebuilt at the new leftPos and
		// topPos.
		this.addRenderableWidget(imagebutton_custom_arrow_4_down);
	}
}
