/*
 * Draws the client-side screen for the reconstruction smithing table menu and sends its single
 * button press to the server. The constructor copies the block position and player from the menu
 * and sets the image size to zero, so the inherited init centres leftPos and topPos on the window
 * and every offset below is measured from the screen centre. Each frame, renderBg paints the
 * frame, slot decorations and progress-bar overlays chosen by the RSTLBPlay procedures. render
 * then adds hover tooltips for fixed 24-pixel boxes. init must call super.init first so the red
 * button is placed from the computed centre.
 */
package net.norlebex.arcanumofwisdom.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModScreens;
import net.norlebex.arcanumofwisdom.network.ReconstructionSmithingTableGUIButtonMessage;
import net.norlebex.arcanumofwisdom.procedures.RSTLBPlay0Procedure;
import net.norlebex.arcanumofwisdom.procedures.RSTLBPlay10Procedure;
import net.norlebex.arcanumofwisdom.procedures.RSTLBPlay1Procedure;
import net.norlebex.arcanumofwisdom.procedures.RSTLBPlay2Procedure;
import net.norlebex.arcanumofwisdom.procedures.RSTLBPlay3Procedure;
import net.norlebex.arcanumofwisdom.procedures.RSTLBPlay4Procedure;
import net.norlebex.arcanumofwisdom.procedures.RSTLBPlay5Procedure;
import net.norlebex.arcanumofwisdom.procedures.RSTLBPlay6Procedure;
import net.norlebex.arcanumofwisdom.procedures.RSTLBPlay7Procedure;
import net.norlebex.arcanumofwisdom.procedures.RSTLBPlay8Procedure;
import net.norlebex.arcanumofwisdom.procedures.RSTLBPlay9Procedure;
import net.norlebex.arcanumofwisdom.procedures.RSTLBPlayFULLProcedure;
import net.norlebex.arcanumofwisdom.world.inventory.ReconstructionSmithingTableGUIMenu;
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

public class ReconstructionSmithingTableGUIScreen extends AbstractContainerScreen<ReconstructionSmithingTableGUIMenu> implements ArcanumOfWisdomModScreens.ScreenAccessor {

    private final Level world;
    /**
     * Block position copied from the menu; init's button handler sends these three values with
     * every button message.
     */
    private final int x, y, z;
    /**
     * Player taken from the menu; each frame it is passed to every progress-bar procedure, and the
     * button handler passes it to handleButtonAction.
     */
    private final Player entity;
    private boolean menuStateUpdateActive = false;
    /**
     * Created anew in each init call, so it always refers to the button built from the latest
     * leftPos and topPos.
     */
    ImageButton imagebutton_buttonred;

    /**
     * Picks up the menu's world, position and player before any drawing happens, because renderBg
     * and the button read these fields.
     */
    public ReconstructionSmithingTableGUIScreen(ReconstructionSmithingTableGUIMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // With width and height zero, AbstractContainerScreen computes leftPos as (width - 0) / 2;
        // on a 480-pixel-wide window that is 240, so an offset of -86 puts the frame's left edge
        // at 154.
        this.imageWidth = 0;
        this.imageHeight = 0;
    }

    @Override
    public void updateMenuState(int elementType, String name, Object elementState) {
        menuStateUpdateActive = true;

        menuStateUpdateActive = false;
    }

    /**
     * Sized by imageWidth and imageHeight in renderBg, so its drawn area follows the zero size set
     * in the constructor.
     */
    private static final ResourceLocation texture = ResourceLocation.parse("arcanum_of_wisdom:textures/screens/reconstruction_smithing_table_gui.png");

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // Draws the background, slots, items and labels first, so the tooltips below appear on top
        // of them.
        super.render(guiGraphics, mouseX, mouseY, partialTicks);
        // Set by any matched hover box; when set, the inherited item tooltip is skipped so two
        // tooltips never stack.
        boolean customTooltipShown = false;
        // Each box uses strict comparisons, so only the 23 inner pixels react; here mouseX from
        // leftPos + 87 to leftPos + 109 matches, while exactly leftPos + 86 does not. The boxes do
        // not overlap, so at most one custom tooltip shows.
        if (mouseX > leftPos + 86 && mouseX < leftPos + 110 && mouseY > topPos + 71 && mouseY < topPos + 95) {
            guiGraphics.renderTooltip(font, Component.translatable("gui.arcanum_of_wisdom.reconstruction_smithing_table_gui.tooltip_you_can_insert_six_artifact_shar"), mouseX, mouseY);
            customTooltipShown = true;
        }
        // This box lies inside the 32-pixel red button created in init, which spans leftPos + 72
        // to + 104 and topPos - 101 to - 69.
        if (mouseX > leftPos + 76 && mouseX < leftPos + 100 && mouseY > topPos - 97 && mouseY < topPos - 73) {
            guiGraphics.renderTooltip(font, Component.translatable("gui.arcanum_of_wisdom.reconstruction_smithing_table_gui.tooltip_close"), mouseX, mouseY);
            customTooltipShown = true;
        }
        // Covers the 28 by 14 loading bar that renderBg draws at leftPos - 14, topPos - 32,
        // trimmed to a 24-pixel square centred on it.
        if (mouseX > leftPos - 12 && mouseX < leftPos + 12 && mouseY > topPos - 37 && mouseY < topPos - 13) {
            guiGraphics.renderTooltip(font, Component.translatable("gui.arcanum_of_wisdom.reconstruction_smithing_table_gui.tooltip_loading_bar_and_status_indicator"), mouseX, mouseY);
            customTooltipShown = true;
        }
        // Covers the 22-pixel slot frame that renderBg draws at leftPos - 51; the box starts one
        // pixel further left, at - 52.
        if (mouseX > leftPos - 52 && mouseX < leftPos - 28 && mouseY > topPos - 37 && mouseY < topPos - 13) {
            guiGraphics.renderTooltip(font, Component.translatable("gui.arcanum_of_wisdom.reconstruction_smithing_table_gui.tooltip_artifact_shard_input_6x"), mouseX, mouseY);
            customTooltipShown = true;
        }
        // Covers the 22-pixel frame at leftPos + 29, mirroring the input box on the other side of
        // the loading bar.
        if (mouseX > leftPos + 28 && mouseX < leftPos + 52 && mouseY > topPos - 37 && mouseY < topPos - 13) {
            guiGraphics.renderTooltip(font, Component.translatable("gui.arcanum_of_wisdom.reconstruction_smithing_table_gui.tooltip_artifact_output"), mouseX, mouseY);
            customTooltipShown = true;
        }
        // Falls back to the normal slot-item tooltip only when the mouse is over none of the
        // custom boxes.
        if (!customTooltipShown)
            this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        // Resets any leftover tint and turns on alpha blending so transparent parts of the
        // textures below show what lies behind them.
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Draws in call order: later blits paint over earlier ones, so the base frame must come
        // before slots and bars.
        guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
        // The 166-pixel frame starts at -86, -77 from the centre, so it spans -86 to 80
        // horizontally and -77 to 89 vertically.
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/reconstructionsmithingtablegui.png"), this.leftPos + -86, this.topPos + -77, 0, 0, 166, 166, 166, 166);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_frame_1.png"), this.leftPos + -51, this.topPos + -36, 0, 0, 22, 22, 22, 22);
        // The 16-pixel fill sits 3 pixels inside the 22-pixel frame above it: -51 + 3 = -48,
        // leaving a 3-pixel border on each side.
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/black_item.png"), this.leftPos + -48, this.topPos + -33, 0, 0, 16, 16, 16, 16);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_frame_1.png"), this.leftPos + 29, this.topPos + -36, 0, 0, 22, 22, 22, 22);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/black_item.png"), this.leftPos + 32, this.topPos + -33, 0, 0, 16, 16, 16, 16);
        // The base bar is drawn unconditionally, so the area is never blank even when every
        // procedure below returns false.
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/loading_bar_1.png"), this.leftPos + -14, this.topPos + -32, 0, 0, 28, 14, 28, 14);
        // Each procedure is checked once per frame against the player, and every one that returns
        // true draws its overlay at the same 28 by 14 spot. If several are true, the last one
        // drawn stays visible, so the FULL overlay wins over all the others.
        if (RSTLBPlay0Procedure.execute(entity))
            guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/rst_bar_empty.png"), this.leftPos + -14, this.topPos + -32, 0, 0, 28, 14, 28, 14);
        if (RSTLBPlay1Procedure.execute(entity))
            guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/rst_bar_0.png"), this.leftPos + -14, this.topPos + -32, 0, 0, 28, 14, 28, 14);
        if (RSTLBPlay2Procedure.execute(entity))
            guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/rst_bar_1.png"), this.leftPos + -14, this.topPos + -32, 0, 0, 28, 14, 28, 14);
        if (RSTLBPlay3Procedure.execute(entity))
            guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/rst_bar_2.png"), this.leftPos + -14, this.topPos + -32, 0, 0, 28, 14, 28, 14);
        if (RSTLBPlay4Procedure.execute(entity))
            guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/rst_bar_3.png"), this.leftPos + -14, this.topPos + -32, 0, 0, 28, 14, 28, 14);
        if (RSTLBPlay5Procedure.execute(entity))
            guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/rst_bar_4.png"), this.leftPos + -14, this.topPos + -32, 0, 0, 28, 14, 28, 14);
        if (RSTLBPlay6Procedure.execute(entity))
            guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/rst_bar_5.png"), this.leftPos + -14, this.topPos + -32, 0, 0, 28, 14, 28, 14);
        if (RSTLBPlay7Procedure.execute(entity))
            guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/rst_bar_6.png"), this.leftPos + -14, this.topPos + -32, 0, 0, 28, 14, 28, 14);
        if (RSTLBPlay8Procedure.execute(entity))
            guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/rst_bar_7.png"), this.leftPos + -14, this.topPos + -32, 0, 0, 28, 14, 28, 14);
        if (RSTLBPlay9Procedure.execute(entity))
            guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/rst_bar_8.png"), this.leftPos + -14, this.topPos + -32, 0, 0, 28, 14, 28, 14);
        if (RSTLBPlay10Procedure.execute(entity))
            guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/rst_bar_9.png"), this.leftPos + -14, this.topPos + -32, 0, 0, 28, 14, 28, 14);
        // Drawn last of the overlays, so whenever this procedure returns true it covers any
        // numbered bar drawn before it.
        if (RSTLBPlayFULLProcedure.execute(entity))
            guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/rst_bar_full.png"), this.leftPos + -14, this.topPos + -32, 0, 0, 28, 14, 28, 14);
        // Slim 18-pixel frames tile the columns from -63 to 45 in steps of 18, on rows 0, 18, 36
        // and 58. The last row starts 22 below 36, not 18, which leaves a 4-pixel gap after the
        // row that ends at 54.
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + -63, this.topPos + 0, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + 45, this.topPos + 58, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + -81, this.topPos + 18, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + -45, this.topPos + 0, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + 45, this.topPos + 0, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + 63, this.topPos + 18, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + -63, this.topPos + 58, 0, 0, 18, 18, 18, 18);
        // The 22-pixel frames are offset 2 pixels up and left so they centre on an 18-pixel cell;
        // for example, 61 + 2 = 63 matches the slim frame at 63, 18.
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1.png"), this.leftPos + -83, this.topPos + -2, 0, 0, 22, 22, 22, 22);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1.png"), this.leftPos + 61, this.topPos + -2, 0, 0, 22, 22, 22, 22);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1.png"), this.leftPos + 61, this.topPos + 56, 0, 0, 22, 22, 22, 22);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1.png"), this.leftPos + -83, this.topPos + 56, 0, 0, 22, 22, 22, 22);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + -27, this.topPos + 0, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + -9, this.topPos + 0, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + 45, this.topPos + 36, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + 9, this.topPos + 0, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + 27, this.topPos + 0, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + -63, this.topPos + 36, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1.png"), this.leftPos + -83, this.topPos + 34, 0, 0, 22, 22, 22, 22);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1.png"), this.leftPos + 61, this.topPos + 34, 0, 0, 22, 22, 22, 22);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + -63, this.topPos + 18, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + -45, this.topPos + 18, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + -45, this.topPos + 36, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + -27, this.topPos + 18, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + -9, this.topPos + 18, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + 9, this.topPos + 18, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + 27, this.topPos + 18, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + 45, this.topPos + 18, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + -27, this.topPos + 36, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + -9, this.topPos + 36, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + 9, this.topPos + 36, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + 27, this.topPos + 36, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + -45, this.topPos + 58, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + -27, this.topPos + 58, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + -9, this.topPos + 58, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + 9, this.topPos + 58, 0, 0, 18, 18, 18, 18);
        guiGraphics.blit(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/slot_inv_1_slim.png"), this.leftPos + 27, this.topPos + 58, 0, 0, 18, 18, 18, 18);
        // Turns blending back off so later rendering does not inherit the blend state set at the
        // start.
        RenderSystem.disableBlend();
    }

    @Override
    public boolean keyPressed(int key, int b, int c) {
        // 256 is the GLFW code for the Escape key; it closes the container from the player side
        // and returns true so the key is not handled again by the superclass.
        if (key == 256) {
            this.minecraft.player.closeContainer();
            return true;
        }
        // Every other key keeps the inherited handling, such as the inventory key closing the
        // screen.
        return super.keyPressed(key, b, c);
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Label coordinates are relative to leftPos and topPos, which are the screen centre here.
        // The colour -3355444 is 0xFFCCCCCC, an opaque light grey, and false turns off the text
        // shadow.
        guiGraphics.drawString(font, Component.translatable("gui.arcanum_of_wisdom.reconstruction_smithing_table_gui.label_info"), 88, 78, -3355444, false);
    }

    @Override
    public void init() {
        // Must run first: it sets leftPos and topPos, which the button position below depends on.
        super.init();
        // The 32-pixel button spans leftPos + 72 to + 104 and topPos - 101 to - 69, with the first
        // sprite for normal state and the second for hover or focus.
        imagebutton_buttonred = new ImageButton(this.leftPos + 72, this.topPos + -101, 32, 32, new WidgetSprites(ResourceLocation.parse("arcanum_of_wisdom:textures/screens/buttonred.png"), ResourceLocation.parse("arcanum_of_wisdom:textures/screens/buttonredhighlight.png")), e -> {
            // Local copies shadow the fields of the same name; z is read straight from the field,
            // so all three values match the block position either way.
            int x = this.x;
            int y = this.y;
            // Connect this button to button's onclick action procedure
            PacketDistributor.sendToServer(new ReconstructionSmithingTableGUIButtonMessage(0, x, y, z));
            ReconstructionSmithingTableGUIButtonMessage.handleButtonAction(entity, 0, x, y, this.z);
        }) {
            // Draws the selected sprite stretched over the full 32 by 32 area instead of using the
            // default sprite drawing; the second argument picks the highlight texture while
            // hovered or focused.
            @Override
            public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
                guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
            }
        };
        // Registers the button so it is both drawn and receives clicks; a later init call builds
        // and registers a fresh one.
        this.addRenderableWidget(imagebutton_buttonred);
    }
}
