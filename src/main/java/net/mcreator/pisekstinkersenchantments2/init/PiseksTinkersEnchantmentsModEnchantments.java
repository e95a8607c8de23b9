/*
 * Registers the mod's enchantments with Forge's enchantment registry under the
 * "piseks_tinkers_enchantments" namespace through a deferred register. Each static field pairs a
 * registry path with a supplier that builds one enchantment object, but Forge runs those suppliers
 * only when the enchantment registry is filled, not when this class loads. For that to happen,
 * REGISTRY has to be attached to the mod event bus during mod construction, before registry events
 * fire. Other code reaches each enchantment through its RegistryObject field, which resolves to
 * the live instance only after registration.
 */
package net.mcreator.pisekstinkersenchantments2.init;

import net.mcreator.pisekstinkersenchantments2.enchantment.AmbitiousEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.AmphibiousEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.AquadynamicEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.AridiculousEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.AutoforgeEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.AutosmeltEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.BaconliciousEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.BeheadingEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.BlessedEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.BreakableEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.CalcicEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.ChargedEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.ColdBloodedEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.CombustibleEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.CrudeEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.DenseEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.DramaticEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.DuritaeEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.EcologicalEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.FireStormEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.FracturedEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.FreezingEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.GlowingEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.HellishEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.HolyEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.InvigoratingEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.LightweightEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.PetramorEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.PoisonousEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.PrecipitateEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.PricklyEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.SlimeyEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.SpikyEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.SpinyEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.StalwartEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.SuperheatEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.SuperhotEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.SynergyEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.TastyEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.ThermalInversionEnchantment;
import net.mcreator.pisekstinkersenchantments2.enchantment.WellEstablishedEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state: initializing the class runs every register call top to bottom, so all
 * entries are queued the first time the class is touched, which has to happen before the registry
 * event fires.
 */
public class PiseksTinkersEnchantmentsModEnchantments {
	/**
	 * The namespace string becomes the first half of every id, so "ambitious" below ends up as
	 * piseks_tinkers_enchantments:ambitious. It must be lowercase and should match the mod id.
	 * DeferredRegister rejects a path registered twice on it, and it refuses new entries once
	 * registration has fired, so a field added here after that point fails at class load.
	 */
	public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister
			.create(ForgeRegistries.ENCHANTMENTS, "piseks_tinkers_enchantments");
	/**
	 * The lambda defers construction: Forge calls it once during registration and stores the
	 * result. Calling AMBITIOUS.get() before then fails because the handle has nothing bound yet.
	 */
	public static final RegistryObject<Enchantment> AMBITIOUS = REGISTRY.register("ambitious", () -> new AmbitiousEnchantment());
	public static final RegistryObject<Enchantment> AMPHIBIOUS = REGISTRY.register("amphibious", () -> new AmphibiousEnchantment());
	public static final RegistryObject<Enchantment> AQUADYNAMIC = REGISTRY.register("aquadynamic", () -> new AquadynamicEnchantment());
	public static final RegistryObject<Enchantment> ARIDICULOUS = REGISTRY.register("aridiculous", () -> new AridiculousEnchantment());
	public static final RegistryObject<Enchantment> AUTOFORGE = REGISTRY.register("autoforge", () -> new AutoforgeEnchantment());
	public static final RegistryObject<Enchantment> AUTOSMELT = REGISTRY.register("autosmelt", () -> new AutosmeltEnchantment());
	public static final RegistryObject<Enchantment> BACONLICIOUS = REGISTRY.register("baconlicious", () -> new BaconliciousEnchantment());
	public static final RegistryObject<Enchantment> BEHEADING = REGISTRY.register("beheading", () -> new BeheadingEnchantment());
	public static final RegistryObject<Enchantment> BLESSED = REGISTRY.register("blessed", () -> new BlessedEnchantment());
	public static final RegistryObject<Enchantment> BREAKABLE = REGISTRY.register("breakable", () -> new BreakableEnchantment());
	public static final RegistryObject<Enchantment> CALCIC = REGISTRY.register("calcic", () -> new CalcicEnchantment());
	/**
	 * Paths must satisfy resource location rules (lowercase letters, digits, underscore, dash,
	 * dot, slash), so two-word names use an underscore, as in cold_blooded. The path also feeds
	 * the translation key enchantment.piseks_tinkers_enchantments.cold_blooded used by language
	 * files.
	 */
	public static final RegistryObject<Enchantment> COLD_BLOODED = REGISTRY.register("cold_blooded", () -> new ColdBloodedEnchantment());
	public static final RegistryObject<Enchantment> COMBUSTIBLE = REGISTRY.register("combustible", () -> new CombustibleEnchantment());
	public static final RegistryObject<Enchantment> CRUDE = REGISTRY.register("crude", () -> new CrudeEnchantment());
	public static final RegistryObject<Enchantment> DENSE = REGISTRY.register("dense", () -> new DenseEnchantment());
	public static final RegistryObject<Enchantment> DRAMATIC = REGISTRY.register("dramatic", () -> new DramaticEnchantment());
	/**
	 * Only the string passed to register forms the id. The Java field name is free to differ, but
	 * by the pattern here both spell the same word, with the field in upper case.
	 */
	public static final RegistryObject<Enchantment> DURITAE = REGISTRY.register("duritae", () -> new DuritaeEnchantment());
	public static final RegistryObject<Enchantment> ECOLOGICAL = REGISTRY.register("ecological", () -> new EcologicalEnchantment());
	public static final RegistryObject<Enchantment> FIRE_STORM = REGISTRY.register("fire_storm", () -> new FireStormEnchantment());
	public static final RegistryObject<Enchantment> FRACTURED = REGISTRY.register("fractured", () -> new FracturedEnchantment());
	public static final RegistryObject<Enchantment> FREEZING = REGISTRY.register("freezing", () -> new FreezingEnchantment());
	public static final RegistryObject<Enchantment> GLOWING = REGISTRY.register("glowing", () -> new GlowingEnchantment());
	public static final RegistryObject<Enchantment> HELLISH = REGISTRY.register("hellish", () -> new HellishEnchantment());
	public static final RegistryObject<Enchantment> HOLY = REGISTRY.register("holy", () -> new HolyEnchantment());
	/**
	 * CHARGED sits outside the alphabetical run of its neighbours. Field order only decides the
	 * order in which entries are queued and does not change any id, so moving this line is
	 * harmless, while editing the "charged" string is not.
	 */
	public static final RegistryObject<Enchantment> CHARGED = REGISTRY.register("charged", () -> new ChargedEnchantment());
	public static final RegistryObject<Enchantment> INVIGORATING = REGISTRY.register("invigorating", () -> new InvigoratingEnchantment());
	public static final RegistryObject<Enchantment> LIGHTWEIGHT = REGISTRY.register("lightweight", () -> new LightweightEnchantment());
	/**
	 * Enchanted items and books save the full namespaced id string, so renaming or deleting a path
	 * such as "petramor" leaves items already saved with the old id pointing at an enchantment
	 * that no longer exists.
	 */
	public static final RegistryObject<Enchantment> PETRAMOR = REGISTRY.register("petramor", () -> new PetramorEnchantment());
	public static final RegistryObject<Enchantment> POISONOUS = REGISTRY.register("poisonous", () -> new PoisonousEnchantment());
	public static final RegistryObject<Enchantment> PRECIPITATE = REGISTRY.register("precipitate", () -> new PrecipitateEnchantment());
	public static final RegistryObject<Enchantment> PRICKLY = REGISTRY.register("prickly", () -> new PricklyEnchantment());
	public static final RegistryObject<Enchantment> SLIMEY = REGISTRY.register("slimey", () -> new SlimeyEnchantment());
	public static final RegistryObject<Enchantment> SPIKY = REGISTRY.register("spiky", () -> new SpikyEnchantment());
	public static final RegistryObject<Enchantment> SPINY = REGISTRY.register("spiny", () -> new SpinyEnchantment());
	public static final RegistryObject<Enchantment> STALWART = REGISTRY.register("stalwart", () -> new StalwartEnchantment());
	/**
	 * superheat and superhot are distinct paths and distinct classes. Because ids only have to be
	 * unique as strings, similar names are allowed, but a copy-pasted duplicate string is rejected
	 * at load.
	 */
	public static final RegistryObject<Enchantment> SUPERHEAT = REGISTRY.register("superheat", () -> new SuperheatEnchantment());
	public static final RegistryObject<Enchantment> SUPERHOT = REGISTRY.register("superhot", () -> new SuperhotEnchantment());
	public static final RegistryObject<Enchantment> SYNERGY = REGISTRY.register("synergy", () -> new SynergyEnchantment());
	public static final RegistryObject<Enchantment> TASTY = REGISTRY.register("tasty", () -> new TastyEnchantment());
	/**
	 * Each supplier creates a fresh object with no arguments, so the enchantment classes are
	 * expected to have a public no-argument constructor that sets up their own rarity, category
	 * and slots.
	 */
	public static final RegistryObject<Enchantment> THERMAL_INVERSION = REGISTRY.register("thermal_inversion", () -> new ThermalInversionEnchantment());
	/**
	 * Last queued entry. A new enchantment is added by declaring another field in this class with
	 * a unique lowercase path and a supplier for its class. Initialization order then queues it
	 * along with the rest when the class loads.
	 */
	public static final RegistryObject<Enchantment> WELL_ESTABLISHED = REGISTRY.register("well_established", () -> new WellEstablishedEnchantment());
}
