/*
 * Registers sound events under the arcanum_of_wisdom namespace, with one DeferredHolder per sound,
 * and every entry is built the same way from a path string. Each holder's registry id and its
 * event's location share that path, so code that plays a sound through a holder and the client
 * looking up its definition use the same id. Nothing is created at class load: the suppliers run
 * when REGISTRY, once attached to the mod event bus, receives the sound-event registration, and
 * only then do the holders resolve.
 */
package net.norlebex.arcanumofwisdom.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ArcanumOfWisdomModSounds {
    //Registering sounds
    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "arcanum_of_wisdom");
    /**
     * REGISTRY has to stay declared above every holder, because static fields initialise in source
     * order and each initializer calls REGISTRY.register. If it were moved below, it would still
     * be null here and class initialisation would fail. The registry name and the location path
     * are separate literals that must match, such as act_extended_research in both places giving
     * arcanum_of_wisdom:act_extended_research.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> ACT_EXTENDED_RESEARCH = REGISTRY.register("act_extended_research", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "act_extended_research")));
    /**
     * createVariableRangeEvent ties audible distance to playback volume instead of fixing it.
     * Volumes up to 1.0 carry 16 blocks, while 2.0 reaches 32 and 3.0 reaches 48.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> ACT_RESEARCH = REGISTRY.register("act_research", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "act_research")));
    /**
     * Calling get on any of these holders before the sound-event registry has fired fails, because
     * the holder is still unbound.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> ADJUSTABLE_BOTTLE_OF_ENCHANTING = REGISTRY.register("adjustable_bottle_of_enchanting", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "adjustable_bottle_of_enchanting")));
    /**
     * The register name becomes a ResourceLocation as soon as register is called during class
     * initialisation. A path with characters outside lowercase letters, digits, underscore,
     * hyphen, dot and slash therefore makes loading this class throw.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> ALT_COMBINE = REGISTRY.register("alt_combine", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "alt_combine")));
    public static final DeferredHolder<SoundEvent, SoundEvent> ALT_DESTROY = REGISTRY.register("alt_destroy", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "alt_destroy")));
    public static final DeferredHolder<SoundEvent, SoundEvent> ALT_EXTRACT = REGISTRY.register("alt_extract", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "alt_extract")));
    /**
     * Each path also needs a matching key in the namespace's sounds.json; without one, the event
     * is still registered but has no sound files to play.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> AOTA_DECRYPTING_GUI = REGISTRY.register("aota_decrypting_gui", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "aota_decrypting_gui")));
    public static final DeferredHolder<SoundEvent, SoundEvent> AOTA_DECRYPTING_WORK = REGISTRY.register("aota_decrypting_work", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "aota_decrypting_work")));
    public static final DeferredHolder<SoundEvent, SoundEvent> AOTA_POTIONS_WORK = REGISTRY.register("aota_potions_work", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "aota_potions_work")));
    public static final DeferredHolder<SoundEvent, SoundEvent> ARTIFACT_OF_LIFE_ENTITY_DETECTED = REGISTRY.register("artifact_of_life_entity_detected", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "artifact_of_life_entity_detected")));
    public static final DeferredHolder<SoundEvent, SoundEvent> ARTIFACT_FOUND = REGISTRY.register("artifact_found", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "artifact_found")));
    public static final DeferredHolder<SoundEvent, SoundEvent> ARTIFACT_OF_DEFORMATION_SCALE_DOWN = REGISTRY.register("artifact_of_deformation_scale_down", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "artifact_of_deformation_scale_down")));


    public static final DeferredHolder<SoundEvent, SoundEvent> ARTIFACT_OF_DEFORMATION_SCALE_UP = REGISTRY.register("artifact_of_deformation_scale_up", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "artifact_of_deformation_scale_up")));
    public static final DeferredHolder<SoundEvent, SoundEvent> ARTIFACT_OF_DIMENSIONS_TRIGGER = REGISTRY.register("artifact_of_dimensions_trigger", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "artifact_of_dimensions_trigger")));
    /**
     * The four loot entries are distinct events with ids ending in 1 to 4. Nothing here groups
     * them, so any choice between them is up to the caller, and each needs its own sounds.json
     * key.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> ARTIFACT_OF_MATERIALS_LOOT1 = REGISTRY.register("artifact_of_materials_loot1", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "artifact_of_materials_loot1")));
    public static final DeferredHolder<SoundEvent, SoundEvent> ARTIFACT_OF_MATERIALS_LOOT2 = REGISTRY.register("artifact_of_materials_loot2", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "artifact_of_materials_loot2")));
    public static final DeferredHolder<SoundEvent, SoundEvent> ARTIFACT_OF_MATERIALS_LOOT3 = REGISTRY.register("artifact_of_materials_loot3", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "artifact_of_materials_loot3")));
    public static final DeferredHolder<SoundEvent, SoundEvent> ARTIFACT_OF_MATERIALS_LOOT4 = REGISTRY.register("artifact_of_materials_loot4", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "artifact_of_materials_loot4")));


    /**
     * The holders refer only to REGISTRY and never to one another, so they can be reordered or
     * regrouped as long as each stays below REGISTRY.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> ARTIFACT_USE = REGISTRY.register("artifact_use", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "artifact_use")));
    public static final DeferredHolder<SoundEvent, SoundEvent> DIMENSIONAL_TRAVEL_GUI = REGISTRY.register("dimensional_travel_gui", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "dimensional_travel_gui")));
    /**
     * A second entry with an existing path, such as another grace_of_the_arcana_effect_end, makes
     * register throw and stops class initialisation.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> GRACE_OF_THE_ARCANA_EFFECT_DEATH_BLOCK = REGISTRY.register("grace_of_the_arcana_effect_death_block", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "grace_of_the_arcana_effect_death_block")));
    public static final DeferredHolder<SoundEvent, SoundEvent> GRACE_OF_THE_ARCANA_EFFECT_END = REGISTRY.register("grace_of_the_arcana_effect_end", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "grace_of_the_arcana_effect_end")));
    public static final DeferredHolder<SoundEvent, SoundEvent> GRACE_OF_THE_ARCANA_EFFECT_STARTED = REGISTRY.register("grace_of_the_arcana_effect_started", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "grace_of_the_arcana_effect_started")));
    public static final DeferredHolder<SoundEvent, SoundEvent> HOLY_BRANCH_SEC_ABILITY = REGISTRY.register("holy_branch_sec_ability", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "holy_branch_sec_ability")));
    public static final DeferredHolder<SoundEvent, SoundEvent> HOLY_BRANCH_ULT_ABILITY = REGISTRY.register("holy_branch_ult_ability", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "holy_branch_ult_ability")));
    /**
     * Short paths such as naa_equip are stored exactly as written, giving
     * arcanum_of_wisdom:naa_equip, and asset keys and id lookups must use that literal form.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> NAA_EQUIP = REGISTRY.register("naa_equip", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "naa_equip")));
    public static final DeferredHolder<SoundEvent, SoundEvent> NAS_USE_ARTIFACT = REGISTRY.register("nas_use_artifact", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "nas_use_artifact")));
    /**
     * The three rst_work entries are separate events, and choosing between fail, success and
     * success_rare happens outside this class.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> RST_WORK_FAIL = REGISTRY.register("rst_work_fail", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "rst_work_fail")));
    public static final DeferredHolder<SoundEvent, SoundEvent> RST_WORK_SUCCESS = REGISTRY.register("rst_work_success", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "rst_work_success")));
    public static final DeferredHolder<SoundEvent, SoundEvent> RST_WORK_SUCCESS_RARE = REGISTRY.register("rst_work_success_rare", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "rst_work_success_rare")));
    public static final DeferredHolder<SoundEvent, SoundEvent> SHADOW_POWER_START = REGISTRY.register("shadow_power_start", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "shadow_power_start")));
    /**
     * Adding a sound takes one holder here with identical registry name and path, plus its
     * sounds.json entry; REGISTRY collects every register call, so no other list needs updating.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> UPDATE_EFFECTS_AFTER_DEATH = REGISTRY.register("update_effects_after_death", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "update_effects_after_death")));
    public static final DeferredHolder<SoundEvent, SoundEvent> WISDOM_EFFECT_END = REGISTRY.register("wisdom_effect_end", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "wisdom_effect_end")));
    /**
     * The elytraenhancer entries write that prefix as one word, as in
     * arcanum_of_wisdom:elytraenhancer_stall, unlike the elytra_enhancer_flying particle id, so
     * asset keys must match this spelling.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> ELYTRAENHANCER_OVERSPEED = REGISTRY.register("elytraenhancer_overspeed", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "elytraenhancer_overspeed")));
    public static final DeferredHolder<SoundEvent, SoundEvent> ELYTRAENHANCER_STALL = REGISTRY.register("elytraenhancer_stall", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "elytraenhancer_stall")));
    public static final DeferredHolder<SoundEvent, SoundEvent> ELYTRAENHANCER_INVERSION = REGISTRY.register("elytraenhancer_inversion", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "elytraenhancer_inversion")));
    public static final DeferredHolder<SoundEvent, SoundEvent> ELYTRAENHANCER_TERRAIN = REGISTRY.register("elytraenhancer_terrain", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "elytraenhancer_terrain")));
    /**
     * The namespace literal appears in create and in every ResourceLocation, and all copies must
     * stay equal. A different namespace in a location would give the event an id outside this mod,
     * while the holder keeps the arcanum_of_wisdom one.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> ELYTRAENHANCER_COLLISIONCOURSE = REGISTRY.register("elytraenhancer_collisioncourse", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "elytraenhancer_collisioncourse")));
    
}
