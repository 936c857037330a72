/*
 * Draws a fixed 427 by 240 container screen: a static table of translated labels, three image
 * buttons and hover tooltips over those buttons. The constructor copies the world, block
 * coordinates and player from the menu, and init places the buttons relative to the leftPos and
 * topPos that super.init computes. Each button click sends a VillagerTradeList2ButtonMessage with
 * its id (0, 1 or 2) to the server and also runs handleButtonAction locally with the same
 * arguments. render lets the parent draw the background, labels and widgets, then adds the
 * tooltips, and Escape closes the container.
 */
package net.norlebex.arcanumofwisdom.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModScreens;
import net.norlebex.arcanumofwisdom.network.VillagerTradeList2ButtonMessage;
import net.norlebex.arcanumofwisdom.world.inventory.VillagerTradeList2Menu;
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

public class VillagerTradeList2Screen extends AbstractContainerScreen<VillagerTradeList2Menu> implements ArcanumOfWisdomModScreens.ScreenAccessor {
	/**
	 * World, position and player come from the menu so that every button message can carry the
	 * same position and act for the same player.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * These fields are reassigned on every init, so after a resize they point at the newly built
	 * buttons, not the first ones.
	 */
	ImageButton imagebutton_buttonred;
	ImageButton imagebutton_custom_arrow_4_up;
	ImageButton imagebutton_custom_arrow_4_down;

	public VillagerTradeList2Screen(VillagerTradeList2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These must be set before init, because the parent centres the panel from them: with a
		// scaled window width of 480, leftPos = (480 - 427) / 2 = 26.
		this.imageWidth = 427;
		this.imageHeight = 240;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	/**
	 * The texture is drawn at its full size in one blit, so the image must be 427 by 240 to line
	 * up with the hard-coded label and button offsets.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("arcanum_of_wisdom:textures/screens/villager_trade_list_2.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The parent draws first, so the tooltips below are painted over the panel, labels and
		// buttons.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		// The hover test uses strict inequalities, so it covers leftPos+2 to leftPos+24. That sits
		// inside the close button, which spans leftPos-3 to leftPos+29: at mouseX = leftPos+1 no
		// tooltip shows, at leftPos+2 it does.
		if (mouseX > leftPos + 1 && mouseX < leftPos + 25 && mouseY > topPos + 1 && mouseY < topPos + 25) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.tooltip_close"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// This area surrounds the top-right arrow button, drawn at leftPos+407 to leftPos+423 and
		// topPos+4 to topPos+20.
		if (mouseX > leftPos + 403 && mouseX < leftPos + 427 && mouseY > topPos + 0 && mouseY < topPos + 24) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.tooltip_scroll_down"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// This area surrounds the bottom-right arrow button, drawn at leftPos+407 to leftPos+423
		// and topPos+220 to topPos+236.
		if (mouseX > leftPos + 402 && mouseX < leftPos + 426 && mouseY > topPos + 215 && mouseY < topPos + 239) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.tooltip_scroll_down1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The default slot tooltip is drawn only when no button tooltip was drawn, so two tooltips
		// never stack at the cursor.
		if (!customTooltipShown) {
			this.renderTooltip(guiGraphics, mouseX, mouseY);
		}
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resetting the shader colour to opaque white keeps an earlier tint from colouring the
		// background. Blending lets transparent pixels in the texture show what lies behind.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Blending is switched off again so later draws in the frame are not blended by accident.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW Escape key code. Closing goes through the player rather than only the
		// screen, and other keys fall through to the default handling.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel's top-left corner. Colours are packed ARGB
		// ints, which are negative because the alpha byte sets the sign bit. This first label is
		// the title line at x 113.
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_list_of_aow_potions_and_their_re"), 113, 7, -13369345, false);
		// The three column headers sit at x 6, 141 and 276, and every table row below reuses those
		// x values. Rows are 9 pixels apart, starting at y 26.
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_price_1"), 6, 26, -65485, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_price_2"), 141, 26, -65485, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_offered_item"), 276, 26, -65485, false);
		// Each profession heading takes one row at x 6 in its own colour. The entry rows under it
		// fill the three columns at the same y: for example, y 53 holds
		// label_1_artifact_of_fluids, label_5_emeralds and label_1_heart_of_the_sea.
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_fisherman"), 6, 35, -16711681, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_1_artifact_of_life"), 6, 44, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_20_prismarine_shards"), 276, 44, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_1_artifact_of_fluids"), 6, 53, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_1_heart_of_the_sea"), 276, 53, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_1_combined_artifact"), 6, 62, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_1_combined_artifact1"), 6, 71, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_1_combined_artifact2"), 6, 80, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_2_nautilus_shells"), 276, 62, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_1_heart_of_the_sea1"), 276, 71, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_25_prismarine_shards"), 276, 80, -12829636, false);
		// The second-price column is drawn out of row order here; each label still lands in its
		// row because only the y value decides placement.
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_5_emeralds"), 141, 53, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_empty"), 141, 44, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_empty1"), 141, 62, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_empty2"), 141, 71, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_empty3"), 141, 80, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_fletcher"), 6, 89, -16711681, false);
		// A profession with no entries gets a no_trades label in its own colour, with filler keys
		// at the same y in the other two columns.
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_no_trades"), 6, 98, -6750106, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_empty4"), 141, 98, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_empty5"), 276, 98, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_leatherworker"), 6, 107, -16711681, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_no_trades1"), 6, 116, -6750106, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_empty6"), 141, 116, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_empty7"), 276, 116, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_librarian"), 6, 125, -16711681, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_1_artifact_of_dimensions"), 6, 134, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_2_emeralds"), 141, 134, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_1_upgrade_template"), 276, 134, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_1_artifact_of_life1"), 6, 143, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_1_emerald"), 141, 143, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_8_bottle_o_enchanting"), 276, 143, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_1_artifact_of_materials"), 6, 152, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_10_echo_shards"), 276, 152, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_1_artifact_of_magic"), 6, 161, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_1_recovery_compass"), 276, 161, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_1_combined_artifact3"), 6, 170, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_1_encrypted_alchemy_book"), 276, 170, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_empty8"), 141, 152, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_empty9"), 141, 170, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_empty10"), 141, 161, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_5_ominous_trial_keys"), 6, 179, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_2_emeralds1"), 141, 179, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_1_altar_of_the_alchemist"), 276, 179, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_mason"), 6, 188, -16711681, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_no_trades2"), 6, 197, -6750106, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_empty11"), 141, 197, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_empty12"), 276, 197, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_shepherd"), 6, 206, -16711681, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_no_trades3"), 6, 215, -6750106, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_empty13"), 141, 215, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_empty14"), 276, 215, -12829636, false);
		// The page indicator is drawn last, at x 177 and y 17, between the title line and the
		// column headers.
		guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_2.label_page_2_of_3"), 177, 17, -16777012, false);
	}

	@Override
	public void init() {
		// super.init runs first because it sets leftPos and topPos, which every button position
		// below depends on.
		super.init();
		// The close button is 32 by 32 and shifted 3 pixels up and left, so it overhangs the
		// panel's top-left corner.
		imagebutton_buttonred = new ImageButton(this.leftPos - 3, this.topPos - 3, 32, 32,
				new WidgetSprites(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/buttonred.png"), ResourceLocation.parse("arcanum_of_wisdom:textures/screens/buttonredhighlight.png")), e -> {
					int x = this.x;
					int y = this.y;
					// The same id and position are sent to the server and handled on the client,
					// so both sides run the action for button 0.
					PacketDistributor.sendToServer(new VillagerTradeList2ButtonMessage(0, x, y, this.z));
					VillagerTradeList2ButtonMessage.handleButtonAction(entity, 0, x, y, this.z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// The chosen sprite is drawn as a standalone texture stretched to the button size.
				// The two-sprite WidgetSprites returns the second image when the button is hovered
				// or focused and the first otherwise.
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_buttonred);
		// The up arrow is 16 by 16 at leftPos+407, topPos+4, inside the top-right tooltip area.
		// Clicks send id 1.
		imagebutton_custom_arrow_4_up = new ImageButton(this.leftPos + 407, this.topPos + 4, 16, 16,
				new WidgetSprites(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/custom_arrow_4_up.png"), ResourceLocation.parse("arcanum_of_wisdom:textures/screens/custom_arrow_5_up.png")), e -> {
					int x = this.x;
					int y = this.y;
					// As with the close button, the message goes to the server and the same action
					// also runs locally.
					PacketDistributor.sendToServer(new VillagerTradeList2ButtonMessage(1, x, y, this.z));
					VillagerTradeList2ButtonMessage.handleButtonAction(entity, 1, x, y, this.z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_custom_arrow_4_up);
		// The down arrow mirrors the up arrow at topPos+220, near the panel's bottom edge, and
		// uses a second image for its hovered state.
		imagebutton_custom_arrow_4_down = new ImageButton(this.leftPos + 407, this.topPos + 220, 16, 16,
				new WidgetSprites(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/custom_arrow_4_down.png"), ResourceLocation.parse("arcanum_of_wisdom:textures/screens/custom_arrow_5_down.png")), e -> {
			int x = this.x;
			int y = this.y;
			// Button id 2 is the down arrow.
			PacketDistributor.sendToServer(new VillagerTradeList2ButtonMessage(2, x, y, this.z));
			// Id 2 is handled locally with the same arguments sent to the server, matching buttons
			// 0 and 1.
			VillagerTradeList2ButtonMessage.handleButtonAction(entity, 2, x, y, this.z);
		}) {

			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// The same drawing override as the other buttons, so all three use full-texture
				// images rather than atlas sprites.
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_custom_arrow_4_down);
	}
}
