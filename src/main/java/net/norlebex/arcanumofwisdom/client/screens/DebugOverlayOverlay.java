/*
 * Draws a text readout of the local player's movement, position, attributes and surroundings over
 * the in-game GUI on every frame that a gating procedure allows. The one handler reads the GUI
 * size and the client player, then pairs fixed translatable labels with values returned by one
 * procedure per quantity, placing each string at a pixel offset from the screen centre. Nothing is
 * stored between frames, so every value is fetched again each time the GUI renders. Procedures
 * that work on a place receive the level and the player's coordinates; the rest receive the
 * player.
 */
package net.norlebex.arcanumofwisdom.client.screens;

import net.norlebex.arcanumofwisdom.procedures.ActiveRaidReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.AirPositionReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.AttackDamageReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.AttackSpeedReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.BPSReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.BlockReachReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.DebugOverlayDisplayOverlayIngameProcedure;
import net.norlebex.arcanumofwisdom.procedures.DeltaMovementXReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.DeltaMovementYReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.DeltaMovementZReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.DimensionIDReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.EEPSDelayReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.EEPSDelayTimerReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.EEPSHSpeedBoostReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.EEPSVolumeReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.EntityReachReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.EyltraFlyingReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.FallDamageMultReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.GravityReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.HealthReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.JumpStrenghtReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.LookAngleVectorXReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.LookAngleVectorYReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.LookAngleVectorZReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.MovementKmhReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.MovementMphReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.MovementSpeedReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.PositionXReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.PositionYReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.PositionZReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.SafeFallReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.SunlightPositionReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.WaterPositionReturnProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * Registers the static handler on the client side only, since it reads the client-only Minecraft
 * instance and its local player.
 */
@EventBusSubscriber({Dist.CLIENT})
public class DebugOverlayOverlay {
   // HIGHEST priority makes this run before lower-priority listeners of the same Pre event, and
   // the Pre event comes before the GUI layers for the frame are drawn.
   @SubscribeEvent(
      priority = EventPriority.HIGHEST
   )
   public static void eventHandler(RenderGuiEvent.Pre event) {
      // Both sizes are in scaled GUI units, so the layout scales with the GUI scale setting. Every
      // x and y below is w / 2 or h / 2 plus a fixed offset, using integer division; for example,
      // with a 427 by 240 GUI, w / 2 is 213 and the left column at w / 2 - 209 lands at x = 4.
      int w = event.getGuiGraphics().guiWidth();
      int h = event.getGuiGraphics().guiHeight();
      // These defaults are what the place-based procedures receive when no player exists, for
      // example on the title screen: a null level and the origin.
      Level world = null;
      double x = 0;
      double y = 0;
      double z = 0;
      // Can be null outside a world; it is passed on unchecked to the gate and to every value
      // procedure.
      Player entity = Minecraft.getInstance().player;
      // getY gives the feet height, so the place-based procedures test the block level of the
      // player's feet, not the eyes.
      if (entity != null) {
         world = entity.level();
         x = entity.getX();
         y = entity.getY();
         z = entity.getZ();
      }

      // Every draw call sits inside this check, so when the gate returns false nothing at all is
      // drawn and none of the value procedures run that frame.
      if (DebugOverlayDisplayOverlayIngameProcedure.execute(entity)) {
         // The title sits near the top centre; with h = 240, h / 2 - 117 puts it at y = 3. The
         // final false argument to each drawString turns off the drop shadow.
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_debug_overlay_active"), w / 2 - 55, h / 2 - 117, -13369549, false);
         // Left column: each heading uses colour -408320 and has its values stacked below it,
         // mostly about 11 pixels apart.
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_look_angle_vector"), w / 2 - 209, h / 2 - 116, -408320, false);
         // The X, Y and Z rows use three distinct colours (-65485, -16711885, -16750849), and the
         // same three are reused for the position and motion rows and for the axis labels further
         // right.
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, LookAngleVectorXReturnProcedure.execute(entity), w / 2 - 209, h / 2 - 107, -65485, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, LookAngleVectorYReturnProcedure.execute(entity), w / 2 - 209, h / 2 - 96, -16711885, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, LookAngleVectorZReturnProcedure.execute(entity), w / 2 - 209, h / 2 - 85, -16750849, false);
         // The axis labels sit on the same row as the look-angle heading, 12 pixels apart, as a
         // colour key for the rows below.
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_x"), w / 2 - 90, h / 2 - 116, -65485, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_y"), w / 2 - 78, h / 2 - 116, -16711885, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_z"), w / 2 - 66, h / 2 - 116, -16750849, false);
         // Position values run from h / 2 - 66 to h / 2 - 44, just under this heading.
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_position"), w / 2 - 209, h / 2 - 74, -408320, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, PositionXReturnProcedure.execute(entity), w / 2 - 209, h / 2 - 66, -65485, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, PositionYReturnProcedure.execute(entity), w / 2 - 209, h / 2 - 55, -16711885, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, PositionZReturnProcedure.execute(entity), w / 2 - 209, h / 2 - 44, -16750849, false);
         // Delta movement is the player's motion per tick, read by the three procedures below with
         // the same axis colours.
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_delta_movement"), w / 2 - 209, h / 2 - 33, -408320, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, DeltaMovementXReturnProcedure.execute(entity), w / 2 - 209, h / 2 - 25, -65485, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, DeltaMovementYReturnProcedure.execute(entity), w / 2 - 209, h / 2 - 14, -16711885, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, DeltaMovementZReturnProcedure.execute(entity), w / 2 - 209, h / 2 - 3, -16750849, false);
         // The air, water and sky blocks are drawn below the speed and elytra rows, not in the
         // order they appear here; air is at h / 2 + 77, water at + 58, sky at + 96.
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_air_position"), w / 2 - 209, h / 2 + 77, -408320, false);
         // The first place-based value: it gets the level and the player's feet coordinates
         // instead of the player. With no player this becomes a null level at the origin.
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, AirPositionReturnProcedure.execute(world, x, y, z), w / 2 - 209, h / 2 + 85, -1, false);
         // Unlike the air and sky checks, the water state is read from the player itself.
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_in_water"), w / 2 - 209, h / 2 + 58, -408320, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, WaterPositionReturnProcedure.execute(entity), w / 2 - 209, h / 2 + 66, -1, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_sky_position"), w / 2 - 209, h / 2 + 96, -408320, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, SunlightPositionReturnProcedure.execute(world, x, y, z), w / 2 - 209, h / 2 + 104, -1, false);
         // The speed heading and the km/h and mph labels are all at x = w / 2 - 209, at h / 2 + 8,
         // + 18 and + 28.
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_speed_kmh_rnd"), w / 2 - 209, h / 2 + 8, -408320, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_kmh"), w / 2 - 209, h / 2 + 18, -1, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_mph"), w / 2 - 209, h / 2 + 28, -1, false);
         // Both speed values are indented to w / 2 - 183, 26 pixels right of their labels, so they
         // share rows with the km/h and mph labels.
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, MovementMphReturnProcedure.execute(entity), w / 2 - 183, h / 2 + 28, -16711681, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, MovementKmhReturnProcedure.execute(entity), w / 2 - 183, h / 2 + 17, -16711681, false);
         // The elytra heading and its value sit between the speed rows and the water block.
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_elytra_flying"), w / 2 - 209, h / 2 + 39, -408320, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, EyltraFlyingReturnProcedure.execute(entity), w / 2 - 209, h / 2 + 48, -1, false);
         // Right column: attribute labels at w / 2 + 72 or + 73, each value drawn on the same row,
         // 9 pixels apart, after its label.
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_attribute_base"), w / 2 + 72, h / 2 - 112, -408320, false);
         // The x offset of each value (+103, +129, +124 and so on) is fixed per row so that the
         // value begins after its label; it does not measure the text, so longer translated labels
         // could overlap their values.
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_gravity"), w / 2 + 72, h / 2 - 103, -1, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, GravityReturnProcedure.execute(entity), w / 2 + 103, h / 2 - 103, -1, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_mov_speed"), w / 2 + 72, h / 2 - 94, -1, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, MovementSpeedReturnProcedure.execute(entity), w / 2 + 129, h / 2 - 94, -1, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_jump_strenght"), w / 2 + 72, h / 2 - 85, -1, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, JumpStrenghtReturnProcedure.execute(entity), w / 2 + 124, h / 2 - 85, -1, false);
         // The damage and speed labels are drawn before their values; order does not matter here
         // because the strings sit at different coordinates.
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_att_damage"), w / 2 + 73, h / 2 - 76, -1, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_att_speed"), w / 2 + 73, h / 2 - 67, -1, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, AttackDamageReturnProcedure.execute(entity), w / 2 + 125, h / 2 - 76, -1, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, AttackSpeedReturnProcedure.execute(entity), w / 2 + 130, h / 2 - 67, -1, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_max_hp"), w / 2 + 73, h / 2 - 58, -1, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, HealthReturnProcedure.execute(entity), w / 2 + 114, h / 2 - 58, -1, false);
         // The block reach row is at h / 2 - 48, 10 pixels below max health, and entity reach is 9
         // pixels below that.
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_block_reach"), w / 2 + 73, h / 2 - 48, -1, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_entity_reach"), w / 2 + 73, h / 2 - 39, -1, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, BlockReachReturnProcedure.execute(entity), w / 2 + 135, h / 2 - 48, -1, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, EntityReachReturnProcedure.execute(entity), w / 2 + 140, h / 2 - 39, -1, false);
         // Safe fall and the fall damage multiplier finish the attribute list, with their values
         // at +125 and +156.
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_safe_fall"), w / 2 + 73, h / 2 - 30, -1, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, SafeFallReturnProcedure.execute(entity), w / 2 + 125, h / 2 - 30, -1, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_fall_dam_mult"), w / 2 + 73, h / 2 - 21, -1, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, FallDamageMultReturnProcedure.execute(entity), w / 2 + 156, h / 2 - 21, -1, false);
         // A second right-hand column at w / 2 + 92 starts here: headings in colour -408320 with
         // the value 8 pixels below each.
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_active_raid"), w / 2 + 92, h / 2 - 12, -408320, false);
         // The raid check is place-based like the air and sky checks, so it uses the level and the
         // feet coordinates.
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, ActiveRaidReturnProcedure.execute(world, x, y, z), w / 2 + 92, h / 2 - 4, -1, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_dimension_id"), w / 2 + 92, h / 2 + 6, -408320, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, DimensionIDReturnProcedure.execute(entity), w / 2 + 92, h / 2 + 14, -1, false);
         // The three EEPS headings are drawn first at h / 2 + 24, + 42 and + 60, then their values
         // 8 pixels under each in the lines that follow.
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_eeps_hsb"), w / 2 + 92, h / 2 + 24, -408320, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_eeps_vol"), w / 2 + 92, h / 2 + 42, -408320, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_eeps_delay"), w / 2 + 92, h / 2 + 60, -408320, false);
         // The boost, volume and delay values pair with the headings above in that order.
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, EEPSHSpeedBoostReturnProcedure.execute(entity), w / 2 + 92, h / 2 + 32, -1, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, EEPSVolumeReturnProcedure.execute(entity), w / 2 + 92, h / 2 + 50, -1, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, EEPSDelayReturnProcedure.execute(entity), w / 2 + 92, h / 2 + 68, -1, false);
         // The delay timer heading and value finish this column at h / 2 + 78 and + 86.
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_eeps_delay_timer"), w / 2 + 92, h / 2 + 78, -408320, false);
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, EEPSDelayTimerReturnProcedure.execute(entity), w / 2 + 92, h / 2 + 86, -1, false);
         // The BPS label shares the speed heading's row (h / 2 + 8) but is shifted to w / 2 - 143.
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.arcanum_of_wisdom.debug_overlay.label_bps"), w / 2 - 143, h / 2 + 8, -408320, false);
         // The BPS value is drawn 26 pixels right of its label and in the same heading colour,
         // -408320, not in the plain value colour -1.
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, BPSReturnProcedure.execute(entity), w / 2 - 117, h / 2 + 8, -408320, false);
      }

   }
}
