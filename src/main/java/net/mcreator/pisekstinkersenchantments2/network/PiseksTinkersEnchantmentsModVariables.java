/*
 * Keeps a set of per-player double values as a Forge capability, saves them to NBT and mirrors
 * them from server to client. PlayerVariablesProvider attaches one PlayerVariables to each
 * non-fake Player and serializes it through writeNBT/readNBT. On login, respawn and dimension
 * change the server sends a PlayerVariablesSyncMessage, and the client handler copies the received
 * values into its own player's instance. On player cloning, two tick counters always carry over,
 * while the remaining fields carry over only when the clone did not come from a death. Any new
 * field has to be added to the declarations, writeNBT, readNBT, clonePlayer and the message
 * handler, or it will silently stop being saved, cloned or synced.
 */
package net.mcreator.pisekstinkersenchantments2.network;

import java.util.function.Supplier;

import net.mcreator.pisekstinkersenchantments2.PiseksTinkersEnchantmentsMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Listens on the mod bus, so the two init methods run during mod loading, before any player events
 * can use the message or capability.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PiseksTinkersEnchantmentsModVariables {

    /**
     * Registers the sync message with buffer as encoder, the FriendlyByteBuf constructor as
     * decoder and handler as consumer; encoder and decoder must use the same format, here one
     * compound tag.
     */
    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        PiseksTinkersEnchantmentsMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
    }

    /**
     * Registers the PlayerVariables type so that PLAYER_VARIABLES_CAPABILITY, built from a token,
     * refers to a registered capability.
     */
    @SubscribeEvent
    public static void init(RegisterCapabilitiesEvent event) {
        event.register(PlayerVariables.class);
    }

    /**
     * Has no bus argument, so these handlers use the default Forge event bus rather than the mod
     * bus.
     */
    @Mod.EventBusSubscriber
    public static class EventBusVariableHandlers {

        @SubscribeEvent
        public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
            // Only sends when f_19853_.m_5776_() is false; if the player has no capability, orElse
            // builds a fresh instance and the client is sent all zeros.
            if (!event.getPlayer().f_19853_.m_5776_())
                (event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getPlayer());
        }

        /**
         * Same condition and fallback as the login sync, so a respawned player's client matches
         * the server's copy.
         */
        @SubscribeEvent
        public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
            if (!event.getPlayer().f_19853_.m_5776_())
                (event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getPlayer());
        }

        /**
         * Re-sends after a dimension change, using the same condition and zero-valued fallback as
         * the login sync.
         */
        @SubscribeEvent
        public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
            if (!event.getPlayer().f_19853_.m_5776_())
                (event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getPlayer());
        }

        /**
         * Copies values from the old player entity to its replacement; the new entity's instance
         * starts at 0 unless overwritten here.
         */
        @SubscribeEvent
        public static void clonePlayer(PlayerEvent.Clone event) {
            // The original is revived before its capability is read, so the lookup on the removed
            // entity can still be answered; if it still yields nothing, orElse supplies zeros and
            // the clone receives zeros.
            event.getOriginal().revive();
            PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
            PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
            // These two tick values carry over whether or not the clone follows a death.
            clone.currentTickEcological = original.currentTickEcological;
            clone.currentTickSynergy = original.currentTickSynergy;
            // Only a clone that did not come from a death copies the other 26 fields; after a
            // death they stay at the clone's default of 0.
            if (!event.isWasDeath()) {
                clone.debugArmPic = original.debugArmPic;
                clone.prevDmgMainDense = original.prevDmgMainDense;
                clone.prevDmgOffDense = original.prevDmgOffDense;
                clone.prevDmgHelmetDense = original.prevDmgHelmetDense;
                clone.prevDmgBodyDense = original.prevDmgBodyDense;
                clone.prevDmgLeggingsDense = original.prevDmgLeggingsDense;
                clone.prevDmgBootsDense = original.prevDmgBootsDense;
                clone.prevDmgDebug = original.prevDmgDebug;
                clone.prevDmgMainDuritae = original.prevDmgMainDuritae;
                clone.prevDmgOffDuritae = original.prevDmgOffDuritae;
                clone.prevDmgHelmetDuritae = original.prevDmgHelmetDuritae;
                clone.prevDmgBodyDuritae = original.prevDmgBodyDuritae;
                clone.prevDmgLeggingsDuritae = original.prevDmgLeggingsDuritae;
                clone.prevDmgBootsDuritae = original.prevDmgBootsDuritae;
                clone.prevDmgMainSlimey = original.prevDmgMainSlimey;
                clone.prevDmgOffSlimey = original.prevDmgOffSlimey;
                clone.prevDmgHelmetSlimey = original.prevDmgHelmetSlimey;
                clone.prevDmgBodySlimey = original.prevDmgBodySlimey;
                clone.prevDmgLeggingsSlimey = original.prevDmgLeggingsSlimey;
                clone.prevDmgBootsSlimey = original.prevDmgBootsSlimey;
                clone.prevDmgMainBreakable = original.prevDmgMainBreakable;
                clone.prevDmgOffBreakable = original.prevDmgOffBreakable;
                clone.prevDmgHelmetBreakable = original.prevDmgHelmetBreakable;
                clone.prevDmgBodyBreakable = original.prevDmgBodyBreakable;
                clone.prevDmgLeggingsBreakable = original.prevDmgLeggingsBreakable;
                clone.prevDmgBootsBreakable = original.prevDmgBootsBreakable;
            }
        }
    }

    /**
     * Shared capability handle; getCapability compares against it by identity to decide whether to
     * answer a lookup.
     */
    public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
    });

    /**
     * Is both the attach listener (default Forge bus) and the per-player capability provider it
     * attaches.
     */
    @Mod.EventBusSubscriber
    private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
        @SubscribeEvent
        public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
            // Only real players get the capability; FakePlayer instances are excluded, so lookups
            // on them fall back to the orElse default wherever it is used.
            if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
                event.addCapability(new ResourceLocation("piseks_tinkers_enchantments", "player_variables"), new PlayerVariablesProvider());
        }

        /**
         * One PlayerVariables per attached provider; every lookup, save and load for that player
         * works on this same object.
         */
        private final PlayerVariables playerVariables = new PlayerVariables();
        /**
         * Wraps the same object, so each getCapability result points at the live instance rather
         * than a copy.
         */
        private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
            // The side argument is ignored; any capability other than PLAYER_VARIABLES_CAPABILITY
            // gets an empty result.
            return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
        }

        @Override
        public Tag serializeNBT() {
            // Saving delegates entirely to writeNBT, so the stored keys are exactly the ones
            // written there.
            return playerVariables.writeNBT();
        }

        @Override
        public void deserializeNBT(Tag nbt) {
            // Loading delegates to readNBT, which overwrites every field in place rather than
            // replacing the instance held by this provider.
            playerVariables.readNBT(nbt);
        }
    }

    /**
     * Holds 28 doubles, each starting at 0; this default is also what orElse fallbacks and fresh
     * clones see.
     */
    public static class PlayerVariables {
        public double currentTickEcological = 0;
        public double currentTickSynergy = 0;
        public double debugArmPic = 0;
        public double prevDmgMainDense = 0;
        public double prevDmgOffDense = 0;
        public double prevDmgHelmetDense = 0;
        public double prevDmgBodyDense = 0;
        public double prevDmgLeggingsDense = 0;
        public double prevDmgBootsDense = 0;
        public double prevDmgDebug = 0;
        public double prevDmgMainDuritae = 0;
        public double prevDmgOffDuritae = 0;
        public double prevDmgHelmetDuritae = 0;
        public double prevDmgBodyDuritae = 0;
        public double prevDmgLeggingsDuritae = 0;
        public double prevDmgBootsDuritae = 0;
        public double prevDmgMainSlimey = 0;
        public double prevDmgOffSlimey = 0;
        public double prevDmgHelmetSlimey = 0;
        public double prevDmgBodySlimey = 0;
        public double prevDmgLeggingsSlimey = 0;
        public double prevDmgBootsSlimey = 0;
        public double prevDmgMainBreakable = 0;
        public double prevDmgOffBreakable = 0;
        public double prevDmgHelmetBreakable = 0;
        public double prevDmgBodyBreakable = 0;
        public double prevDmgLeggingsBreakable = 0;
        public double prevDmgBootsBreakable = 0;

        /**
         * Only a ServerPlayer receives anything; for any other entity this does nothing. The
         * message goes to that one player only and carries this object's current values.
         */
        public void syncPlayerVariables(Entity entity) {
            if (entity instanceof ServerPlayer serverPlayer)
                PiseksTinkersEnchantmentsMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
        }

        /**
         * Each field is written under a key equal to its field name via m_128347_; renaming a key
         * would stop readNBT from finding values saved under the old name.
         */
        public Tag writeNBT() {
            CompoundTag nbt = new CompoundTag();
            nbt.m_128347_("currentTickEcological", currentTickEcological);
            nbt.m_128347_("currentTickSynergy", currentTickSynergy);
            nbt.m_128347_("debugArmPic", debugArmPic);
            nbt.m_128347_("prevDmgMainDense", prevDmgMainDense);
            nbt.m_128347_("prevDmgOffDense", prevDmgOffDense);
            nbt.m_128347_("prevDmgHelmetDense", prevDmgHelmetDense);
            nbt.m_128347_("prevDmgBodyDense", prevDmgBodyDense);
            nbt.m_128347_("prevDmgLeggingsDense", prevDmgLeggingsDense);
            nbt.m_128347_("prevDmgBootsDense", prevDmgBootsDense);
            nbt.m_128347_("prevDmgDebug", prevDmgDebug);
            nbt.m_128347_("prevDmgMainDuritae", prevDmgMainDuritae);
            nbt.m_128347_("prevDmgOffDuritae", prevDmgOffDuritae);
            nbt.m_128347_("prevDmgHelmetDuritae", prevDmgHelmetDuritae);
            nbt.m_128347_("prevDmgBodyDuritae", prevDmgBodyDuritae);
            nbt.m_128347_("prevDmgLeggingsDuritae", prevDmgLeggingsDuritae);
            nbt.m_128347_("prevDmgBootsDuritae", prevDmgBootsDuritae);
            nbt.m_128347_("prevDmgMainSlimey", prevDmgMainSlimey);
            nbt.m_128347_("prevDmgOffSlimey", prevDmgOffSlimey);
            nbt.m_128347_("prevDmgHelmetSlimey", prevDmgHelmetSlimey);
            nbt.m_128347_("prevDmgBodySlimey", prevDmgBodySlimey);
            nbt.m_128347_("prevDmgLeggingsSlimey", prevDmgLeggingsSlimey);
            nbt.m_128347_("prevDmgBootsSlimey", prevDmgBootsSlimey);
            nbt.m_128347_("prevDmgMainBreakable", prevDmgMainBreakable);
            nbt.m_128347_("prevDmgOffBreakable", prevDmgOffBreakable);
            nbt.m_128347_("prevDmgHelmetBreakable", prevDmgHelmetBreakable);
            nbt.m_128347_("prevDmgBodyBreakable", prevDmgBodyBreakable);
            nbt.m_128347_("prevDmgLeggingsBreakable", prevDmgLeggingsBreakable);
            nbt.m_128347_("prevDmgBootsBreakable", prevDmgBootsBreakable);
            return nbt;
        }

        public void readNBT(Tag tag) {
            // The cast throws ClassCastException if the tag is not a CompoundTag; writeNBT always
            // produces one, so saved data from writeNBT passes.
            CompoundTag nbt = (CompoundTag) tag;
            // Each field is read back from the key of the same name with m_128459_, mirroring
            // writeNBT one key for one field.
            currentTickEcological = nbt.m_128459_("currentTickEcological");
            currentTickSynergy = nbt.m_128459_("currentTickSynergy");
            debugArmPic = nbt.m_128459_("debugArmPic");
            prevDmgMainDense = nbt.m_128459_("prevDmgMainDense");
            prevDmgOffDense = nbt.m_128459_("prevDmgOffDense");
            prevDmgHelmetDense = nbt.m_128459_("prevDmgHelmetDense");
            prevDmgBodyDense = nbt.m_128459_("prevDmgBodyDense");
            prevDmgLeggingsDense = nbt.m_128459_("prevDmgLeggingsDense");
            prevDmgBootsDense = nbt.m_128459_("prevDmgBootsDense");
            prevDmgDebug = nbt.m_128459_("prevDmgDebug");
            prevDmgMainDuritae = nbt.m_128459_("prevDmgMainDuritae");
            prevDmgOffDuritae = nbt.m_128459_("prevDmgOffDuritae");
            prevDmgHelmetDuritae = nbt.m_128459_("prevDmgHelmetDuritae");
            prevDmgBodyDuritae = nbt.m_128459_("prevDmgBodyDuritae");
            prevDmgLeggingsDuritae = nbt.m_128459_("prevDmgLeggingsDuritae");
            prevDmgBootsDuritae = nbt.m_128459_("prevDmgBootsDuritae");
            prevDmgMainSlimey = nbt.m_128459_("prevDmgMainSlimey");
            prevDmgOffSlimey = nbt.m_128459_("prevDmgOffSlimey");
            prevDmgHelmetSlimey = nbt.m_128459_("prevDmgHelmetSlimey");
            prevDmgBodySlimey = nbt.m_128459_("prevDmgBodySlimey");
            prevDmgLeggingsSlimey = nbt.m_128459_("prevDmgLeggingsSlimey");
            prevDmgBootsSlimey = nbt.m_128459_("prevDmgBootsSlimey");
            prevDmgMainBreakable = nbt.m_128459_("prevDmgMainBreakable");
            prevDmgOffBreakable = nbt.m_128459_("prevDmgOffBreakable");
            prevDmgHelmetBreakable = nbt.m_128459_("prevDmgHelmetBreakable");
            prevDmgBodyBreakable = nbt.m_128459_("prevDmgBodyBreakable");
            prevDmgLeggingsBreakable = nbt.m_128459_("prevDmgLeggingsBreakable");
            prevDmgBootsBreakable = nbt.m_128459_("prevDmgBootsBreakable");
        }
    }

    /**
     * Carries one PlayerVariables snapshot from server to client, encoded as a single compound
     * tag.
     */
    public static class PlayerVariablesSyncMessage {
        public PlayerVariables data;

        /**
         * Decoding side: builds a fresh PlayerVariables and fills it from the compound tag read
         * from the buffer.
         */
        public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
            this.data = new PlayerVariables();
            this.data.readNBT(buffer.m_130260_());
        }

        /**
         * Sending side: keeps a reference to the given instance, and buffer encodes whatever
         * values it holds when called.
         */
        public PlayerVariablesSyncMessage(PlayerVariables data) {
            this.data = data;
        }

        public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
            // The cast holds because writeNBT always returns a CompoundTag; the decoding
            // constructor reads this tag back with m_130260_.
            buffer.m_130079_((CompoundTag) message.data.writeNBT());
        }

        /**
         * Client-side application of a sync; the work is enqueued through the context rather than
         * run directly on the network call.
         */
        public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
            NetworkEvent.Context context = contextSupplier.get();
            context.enqueueWork(() -> {
                // Only acts when the reception side is not the server, so a message arriving at a
                // server is ignored.
                if (!context.getDirection().getReceptionSide().isServer()) {
                    // Copies field by field into the client player's existing instance, because
                    // the provider's instance is final and cannot be swapped; if the capability is
                    // missing, the values land in a throwaway object and are lost.
                    PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
                    variables.currentTickEcological = message.data.currentTickEcological;
                    variables.currentTickSynergy = message.data.currentTickSynergy;
                    variables.debugArmPic = message.data.debugArmPic;
                    variables.prevDmgMainDense = message.data.prevDmgMainDense;
                    variables.prevDmgOffDense = message.data.prevDmgOffDense;
                    variables.prevDmgHelmetDense = message.data.prevDmgHelmetDense;
                    variables.prevDmgBodyDense = message.data.prevDmgBodyDense;
                    variables.prevDmgLeggingsDense = message.data.prevDmgLeggingsDense;
                    variables.prevDmgBootsDense = message.data.prevDmgBootsDense;
                    variables.prevDmgDebug = message.data.prevDmgDebug;
                    variables.prevDmgMainDuritae = message.data.prevDmgMainDuritae;
                    variables.prevDmgOffDuritae = message.data.prevDmgOffDuritae;
                    variables.prevDmgHelmetDuritae = message.data.prevDmgHelmetDuritae;
                    variables.prevDmgBodyDuritae = message.data.prevDmgBodyDuritae;
                    variables.prevDmgLeggingsDuritae = message.data.prevDmgLeggingsDuritae;
                    variables.prevDmgBootsDuritae = message.data.prevDmgBootsDuritae;
                    variables.prevDmgMainSlimey = message.data.prevDmgMainSlimey;
                    variables.prevDmgOffSlimey = message.data.prevDmgOffSlimey;
                    variables.prevDmgHelmetSlimey = message.data.prevDmgHelmetSlimey;
                    variables.prevDmgBodySlimey = message.data.prevDmgBodySlimey;
                    variables.prevDmgLeggingsSlimey = message.data.prevDmgLeggingsSlimey;
                    variables.prevDmgBootsSlimey = message.data.prevDmgBootsSlimey;
                    variables.prevDmgMainBreakable = message.data.prevDmgMainBreakable;
                    variables.prevDmgOffBreakable = message.data.prevDmgOffBreakable;
                    variables.prevDmgHelmetBreakable = message.data.prevDmgHelmetBreakable;
                    variables.prevDmgBodyBreakable = message.data.prevDmgBodyBreakable;
                    variables.prevDmgLeggingsBreakable = message.data.prevDmgLeggingsBreakable;
                    variables.prevDmgBootsBreakable = message.data.prevDmgBootsBreakable;
                }
            });
            // Marked handled right away, outside the queued work, so it does not wait for the copy
            // to run.
            context.setPacketHandled(true);
        }
    }
}
