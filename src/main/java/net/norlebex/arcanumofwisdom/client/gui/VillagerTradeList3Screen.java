/*
 * Shows a fixed, read-only trade table on a 427×240 panel that belongs to VillagerTradeList3Menu.
 * renderBg draws the background texture, renderLabels writes every table cell as translated text,
 * and render adds hover tooltips for the two corner buttons. init builds those buttons against the
 * leftPos/topPos the superclass has just computed. Each button click both sends a
 * VillagerTradeList3ButtonMessage to the server and runs the same handler on the client, passing
 * button id 0 or 1 plus the block position taken from the menu.
 */
package net.norlebex.arcanumofwisdom.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModScreens;
import net.norlebex.arcanumofwisdom.network.VillagerTradeList3ButtonMessage;
import net.norlebex.arcanumofwisdom.world.inventory.VillagerTradeList3Menu;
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

public class VillagerTradeList3Screen extends AbstractContainerScreen<VillagerTradeList3Menu> implements ArcanumOfWisdomModScreens.ScreenAccessor {
	/**
	 * World, block position and player are copied from the menu once, so button messages always
	 * carry the position the menu was opened with.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	ImageButton imagebutton_buttonred;
	ImageButton imagebutton_custom_arrow_4_up;

	public VillagerTradeList3Screen(VillagerTradeList3Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes feed the superclass centring and are also used by renderBg as the blit size,
		// so they must match the texture's pixel dimensions.
		this.imageWidth = 427;
		this.imageHeight = 240;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("arcanum_of_wisdom:textures/screens/villager_trade_list_3.png");

	@Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The superclass draws the background, labels and widgets first, so tooltips drawn
		// afterwards sit on top of everything.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		// The bounds are strict, so the close tooltip shows for offsets 2 to 24 on each axis,
		// inside the 32-pixel close button that starts 3 pixels outside the panel corner.
		if (mouseX > leftPos + 1 && mouseX < leftPos + 25 && mouseY > topPos + 1 && mouseY < topPos + 25) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.tooltip_close"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// This region spans offsets 404 to 426 horizontally, around the 16-pixel arrow button at
		// 407 to 423. It does not overlap the close region, so at most one custom tooltip is drawn
		// per frame.
		if (mouseX > leftPos + 403 && mouseX < leftPos + 427 && mouseY > topPos + 0 && mouseY < topPos + 24) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.tooltip_scroll_down"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The usual slot/item tooltip is skipped whenever a custom one was shown, so two tooltips
		// never stack.
		if (!customTooltipShown) {
			renderTooltip(guiGraphics, mouseX, mouseY);
		}
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The shader colour is reset to opaque white so a tint left by earlier drawing does not
		// colour the texture. Blending is enabled so transparent pixels in the PNG show the world
		// behind.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The texture size passed equals the drawn size, so the whole image maps 1:1 onto the
		// panel, with no scaling or cropping.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Blending is switched off again so the state does not leak into whatever is rendered
		// next.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is GLFW's Escape key code. Returning true consumes it, so the superclass never
		// handles Escape a second time.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// Every other key, including the inventory key, goes through the normal container
		// handling.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel's top-left corner, so the table moves with
		// the centred panel. Colours are packed ARGB ints that are negative because the alpha byte
		// is FF; for example, -12829636 is 0xFF3C3C3C, an opaque dark grey. The final false turns
		// off the drop shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_list_of_aow_potions_and_their_re"), 113, 7, -13369345, false);
		// Column headers in red mark the three columns at x = 6, 141 and 276. Each body row below
		// uses those same three x values.
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_price_1"), 6, 26, -65485, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_price_2"), 141, 26, -65485, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_offered_item"), 276, 26, -65485, false);
		// Cyan section headings sit at y = 35, 71 and 143. Rows under each heading step down by 9
		// pixels, e.g. 44, 53, 62 under the first heading.
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_toolsmith"), 6, 35, -16711681, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_8_emeralds"), 6, 44, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_empty"), 141, 44, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_2_artifact_shards"), 276, 44, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_weaponsmith"), 6, 71, -16711681, false);
		// Draw order does not affect placement, so a row at y = 89 may be issued before the one at
		// y = 80. To move an entry, only its coordinates need changing.
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_1_artifact_of_dimensions"), 6, 89, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_1_artifact_of_dimensions1"), 6, 80, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_5_netherite_ingots"), 141, 80, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_5_diamonds"), 141, 89, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_1_netherite_sword"), 276, 80, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_1_artifact_of_deformation"), 6, 98, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_5_emeralds"), 141, 98, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_1_artifact_of_materials"), 276, 98, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_1_diamond_sword"), 276, 89, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_1_artifact_of_magic"), 6, 62, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_1_artifact_of_magic1"), 6, 53, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_15_artifact_shards"), 276, 53, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_4_encrypted_alchemy_books"), 276, 62, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_empty1"), 141, 53, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_empty2"), 141, 62, -12829636, false);
		// The third section runs from y = 152 down to y = 224. With a 9-pixel font line, the last
		// row ends near the panel's 240-pixel bottom, so adding rows here would overflow the
		// texture.
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_wandering_trader"), 6, 143, -16711681, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_8_emeralds1"), 6, 152, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_empty3"), 141, 152, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_2_artifact_shards1"), 276, 152, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_32_artifact_shards"), 6, 161, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_12_emeralds"), 141, 161, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_1_combined_artifact"), 276, 161, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_1_combined_artifact1"), 6, 170, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_empty4"), 141, 170, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_38_artifact_shards"), 276, 170, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_1_artifact_of_magic2"), 6, 179, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_1_artifact_of_fluids"), 141, 179, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_1_artifact_of_materials1"), 276, 179, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_42_emeralds"), 6, 188, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_42_emeralds1"), 6, 197, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_36_emeralds"), 6, 215, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_38_emeralds"), 6, 206, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_6_artifact_shards"), 141, 188, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_6_artifact_shards1"), 141, 197, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_6_artifact_shards2"), 141, 206, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_6_artifact_shards3"), 141, 215, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_1_artifact_of_materials2"), 276, 188, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_1_artifact_of_dimensions2"), 276, 197, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_1_artifact_of_deformation1"), 276, 206, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_1_artifact_of_life"), 276, 215, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_1_artifact_of_fluids1"), 6, 224, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_12_artifact_shards"), 141, 224, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_1_artifact_of_magic3"), 276, 224, -12829636, false);
		// The page indicator sits between the title at y = 7 and the headers at y = 26, in opaque
		// blue (0xFF0000CC).
		guiGraphics.drawString(this.font, Component.translatable("gui.arcanum_of_wisdom.villager_trade_list_3.label_page_3_of_3"), 177, 17, -16777012, false);
	}

	@Override
	public void init() {
		// super.init() must run first because it sets leftPos and topPos by centring
		// imageWidth/imageHeight. For a 480-wide window, leftPos = (480 - 427) / 2 = 26. Each init
		// call therefore builds new buttons at the current centred position.
		super.init();
		// The close button is 32×32 at offset (-3, -3), so it overhangs the panel's top-left
		// corner. The two sprites are the normal and highlighted images.
		this.imagebutton_buttonred = new ImageButton(this.leftPos - 3, this.topPos - 3, 32, 32, new WidgetSprites(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/buttonred.png"), ResourceLocation.parse("arcanum_of_wisdom:textures/screens/buttonredhighlight.png")), e -> {
			int x = this.x;
			int y = this.y;
			// The message carries button id 0 and the menu's block position. Sending it before the
			// local call means the server is notified even if the client-side handler closes the
			// screen.
			PacketDistributor.sendToServer(new VillagerTradeList3ButtonMessage(0, x, y, this.z));
			// The same action runs immediately on the client with the local player, so client-side
			// effects do not wait for a server round trip.
			VillagerTradeList3ButtonMessage.handleButtonAction(this.entity, 0, x, y, this.z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				// The sprite is picked from the active and hover/focus state. Passing the widget
				// size as the texture size stretches the whole image to exactly fill the button.
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_buttonred);
		// The arrow button is 16×16 at offset (407, 4), inside the top-right corner, and swaps to
		// a second image when highlighted.
		this.imagebutton_custom_arrow_4_up = new ImageButton(this.leftPos + 407, this.topPos + 4, 16, 16, new WidgetSprites(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/custom_arrow_4_up.png"), ResourceLocation.parse("arcanum_of_wisdom:textures/screens/custom_arrow_5_up.png")), e -> {
			int x = this.x;
			int y = this.y;
			// Button id 1 is what distinguishes this button from the close button in the shared
			// message type and its handler.
			PacketDistributor.sendToServer(new VillagerTradeList3ButtonMessage(1, x, y, this.z));
			VillagerTradeList3ButtonMessage.handleButtonAction(this.entity, 1, x, y, this.z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				// The draw matches the close button's: the whole texture is scaled to the 16×16
				// widget according to its active and hover state.
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		// Registering the button both draws it and routes mouse clicks to it. A button that is
		// constructed but not added here would be neither visible nor clickable.
		this.addRenderableWidget(this.imagebutton_custom_arrow_4_up);
	}
}
