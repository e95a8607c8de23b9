/*
 * Tests the mod's per-player variables capability: which players get it, how it is saved and
 * loaded, how it is copied when a player is cloned, and how it is synced to the client player's
 * copy. Each test gets a new TestWorld. The client copy lives in the stub Minecraft's local
 * player, which is made once for the whole run.
 */
package net.mcreator.pisekstinkersenchantments2;

import static net.mcreator.pisekstinkersenchantments2.TestWorld.clientVars;
import static net.mcreator.pisekstinkersenchantments2.TestWorld.post;
import static net.mcreator.pisekstinkersenchantments2.TestWorld.vars;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Function;

import org.junit.jupiter.api.Test;

import net.mcreator.pisekstinkersenchantments2.network.PiseksTinkersEnchantmentsModVariables;
import net.mcreator.pisekstinkersenchantments2.network.PiseksTinkersEnchantmentsModVariables.PlayerVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

class PlayerVariablesTest {
	private final TestWorld world = new TestWorld();

	@Test
	void playersGetTheValuesWhichAreSavedAndLoaded() {
		// A FakePlayer is expected to carry no variables, so vars gives null for it.
		assertNull(vars(new FakePlayer(world.level)));
		vars(world.player).currentTickSynergy = 42;
		vars(world.player).prevDmgBootsBreakable = 7;
		CompoundTag saved = world.player.saveCapabilities();
		// The stub's double getter reads only DoubleTag entries, so getting 42 back shows the
		// value was saved as a double under the capability key.
		assertEquals(42, ((CompoundTag) saved.get("piseks_tinkers_enchantments:player_variables")).m_128459_("currentTickSynergy"));
		ServerPlayer loaded = new ServerPlayer(world.level);
		loaded.loadCapabilities(saved);
		assertEquals(42, vars(loaded).currentTickSynergy);
		assertEquals(7, vars(loaded).prevDmgBootsBreakable);
	}

	/**
	 * Calling this twice on world.player works only if handling Clone revives the removed
	 * original, because vars gives null for a removed player.
	 */
	private PlayerVariables cloneOf(boolean wasDeath) {
		vars(world.player).currentTickEcological = 5;
		vars(world.player).currentTickSynergy = 9;
		vars(world.player).prevDmgMainDense = 3;
		world.player.remove();
		ServerPlayer clone = new ServerPlayer(world.level);
		post(new PlayerEvent.Clone(clone, world.player, wasDeath));
		return vars(clone);
	}

	@Test
	void cloneKeepsTheCountersAndTheRestOnlyWhenNotAfterDeath() {
		PlayerVariables afterReturn = cloneOf(false);
		assertEquals(5, afterReturn.currentTickEcological);
		assertEquals(9, afterReturn.currentTickSynergy);
		assertEquals(3, afterReturn.prevDmgMainDense);
		// After death the two tick counters still carry over, but prevDmgMainDense falls back to
		// 0, unlike the non-death case just above.
		PlayerVariables afterDeath = cloneOf(true);
		assertEquals(5, afterDeath.currentTickEcological);
		assertEquals(9, afterDeath.currentTickSynergy);
		assertEquals(0, afterDeath.prevDmgMainDense);
	}

	@Test
	void theClientCopyFollowsTheServerOnLoginRespawnDimensionChangeAndEachWrite() {
		for (Function<Player, PlayerEvent> event : java.util.List.<Function<Player, PlayerEvent>>of(PlayerEvent.PlayerLoggedInEvent::new, PlayerEvent.PlayerRespawnEvent::new,
				PlayerEvent.PlayerChangedDimensionEvent::new)) {
			// Bumping the value before each event means a match with the client copy shows that
			// this event itself sent a sync.
			vars(world.player).prevDmgLeggingsSlimey++;
			post(event.apply(world.player));
			assertEquals(vars(world.player).prevDmgLeggingsSlimey, clientVars().prevDmgLeggingsSlimey);
		}
		world.tick();
		assertEquals(1, vars(world.player).currentTickEcological);
		// Comparing the whole NBT checks every saved field after the tick has moved
		// currentTickEcological from 0 to 1.
		assertEquals(vars(world.player).writeNBT().toString(), clientVars().writeNBT().toString());
	}

	@Test
	void nothingIsSentFromTheClientAndPacketsOnTheServerChangeNothing() {
		clientVars().debugArmPic = 1;
		Player clientSide = new Player(new Level(true));
		vars(clientSide).debugArmPic = 2;
		// A login for a player in a client-side level must not sync, so the client copy keeps 1
		// rather than taking that player's 2.
		post(new PlayerEvent.PlayerLoggedInEvent(clientSide));
		assertEquals(1, clientVars().debugArmPic);
		PlayerVariables sent = new PlayerVariables();
		sent.debugArmPic = 3;
		NetworkEvent.Context onServer = new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER);
		// Handled in the to-server direction, the message leaves the client copy unchanged, yet
		// the context is still marked handled.
		PiseksTinkersEnchantmentsModVariables.PlayerVariablesSyncMessage.handler(new PiseksTinkersEnchantmentsModVariables.PlayerVariablesSyncMessage(sent), () -> onServer);
		assertEquals(1, clientVars().debugArmPic);
		assertTrue(onServer.getPacketHandled());
	}
}
