/*
 * Drives the O1v1 plug-in end to end through the test Server. Each test gets a new temp root,
 * boots a server that loads the plug-in from target/classes, and joins alice (an operator) and
 * bob. It then issues commands, moves, clicks, kills, quits and ticks, and checks the exact lines
 * in server.output. The helpers build on each other: arena gives an arena two distinct spots, pair
 * runs invite then accept, and duel starts the fight and waits out the countdown. Checks on
 * config.yml come after server.stop or restart, which run the plug-in's onDisable.
 */
package me.ori;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import me.ori.arena.Arena;
import me.ori.arena.Arenas;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts a stand-in server that loads the plug-in from target/classes by its
 * plugin.yml, with fresh classes, and acts as the players alice (an operator) and bob.
 */
class O1v1Test {

	/**
	 * JUnit makes a new directory for each test, so no config carries over between tests. A
	 * restart inside one test reuses it, so saved files persist.
	 */
	@TempDir
	File root;
	Server server;
	Player alice, bob;

	@BeforeEach
	void boot() throws Exception {
		// The Server constructor points the static Bukkit.server at this instance, so static
		// Bukkit calls reach the newest server after a restart.
		server = new Server(root);
		// The plug-in loader looks at its own classes before its parent's, so every boot starts
		// the plug-in's static state afresh.
		server.load(new File("target/classes"));
		alice = server.join("alice");
		// op is set after the join event has already fired. commandGuards shows that commands
		// answer only operators.
		alice.op = true;
		bob = server.join("bob");
	}

	@AfterEach
	void stop() throws Exception {
		server.stop();
	}

	/**
	 * boot builds a new Server and new players, so the old alice and bob objects must not be used
	 * after this.
	 */
	void restart() throws Exception {
		server.stop();
		boot();
	}

	FileConfiguration config() {
		// Re-reads the file on every call, so it shows whatever was last saved.
		return new FileConfiguration(new File(root, "plugins/O1v1/config.yml"));
	}

	/**
	 * y and z are fixed at 64 and 0, so at(0, 0, 0) equals the server spawn where players join.
	 */
	Location at(double x, float yaw, float pitch) {
		return new Location(server.getWorld("world"), x, 64, 0, yaw, pitch);
	}

	void said(String line) {
		// Matches whole lines exactly; print has already stripped the colour codes.
		assertTrue(server.output.contains(line), "not said: " + line);
	}

	void notSaid(String line) {
		assertFalse(server.output.contains(line), "said: " + line);
	}

	/** alice creates the arena where she stands, then walks to x and sets its second spot there. */
	void arena(String name, double x) {
		// spot1 is wherever alice stands now. After arena("a1", 5), alice stays at x 5, so a
		// following arena("a2", 6) gets spot1 at x 5 and spot2 at x 6.
		server.command(alice, "/O1v1 CreateArena " + name);
		server.move(alice, at(x, 0, 0));
		server.command(alice, "/O1v1 SetPos2 " + name);
	}

	/** inviter invites invited, who accepts; the inviter's menu opens. */
	Inventory pair(Player inviter, Player invited) {
		// The first right-click invites and the reverse click accepts. This needs the stick in the
		// inviter's held slot 0 and at least one arena.
		server.rightClick(inviter, invited);
		server.rightClick(invited, inviter);
		return inviter.open;
	}

	/** alice and bob fight on the arena the menu shows, past the countdown. */
	void duel() {
		pair(alice, bob);
		// Slot 37 holds the emerald block that starts the fight. 120 ticks cover five one-second
		// counts plus the tick that says Fight!.
		server.click(alice, 37, ClickType.LEFT);
		server.ticks(120);
	}

	// One test a job of ../shared/JOBS.md.

	@Test
	void enableReadsArenasAndLobby() throws Exception {
		server.stop();
		// Written while stopped so the next boot reads it: one free arena with spots at x 0 and 5,
		// and a lobby with yaw 90 and pitch 10.
		Files.writeString(new File(root, "plugins/O1v1/config.yml").toPath(),
				"a1: {use: false, spot1: {world: world, x: 0.0, y: 64.0, z: 0.0, pitch: 0.0, yaw: 0.0},\n"
						+ "  spot2: {world: world, x: 5.0, y: 64.0, z: 0.0, pitch: 0.0, yaw: 0.0}}\n"
						+ "lobby: {world: world, x: 9.0, y: 64.0, z: 0.0, pitch: 10.0, yaw: 90.0}\n");
		boot();
		server.command(alice, "/O1v1 Arenas");
		said("[to alice] [O1v1] Arenas: a1");
		duel();
		assertEquals(at(0, 0, 0), alice.getLocation());
		server.kill(bob, alice);
		// The winner is sent to the lobby. at takes yaw before pitch, so this is yaw 90, pitch 10.
		assertEquals(at(9, 90, 10), alice.getLocation());
	}

	@Test
	void stopSavesArenasAndLobbyAndStartReadsThem() throws Exception {
		arena("a1", 5);
		// Both a2's spots and the lobby take yaw 90 and pitch 10 from this spot.
		server.move(alice, at(7, 90, 10));
		server.command(alice, "/O1v1 CreateArena a2");
		server.command(alice, "/O1v1 SetLobby");
		restart();
		// getString renders the stored number as text, so a float yaw reads "90.0".
		assertEquals("90.0", config().getString("a2.spot1.yaw"));
		server.command(alice, "/O1v1 DeleteArena a2");
		restart();
		FileConfiguration saved = config();
		assertFalse(saved.getBoolean("a1.use"));
		assertEquals(5, saved.getDouble("a1.spot2.x"));
		assertNull(saved.get("a2"));
		assertEquals("world", saved.getString("lobby.world"));
		assertEquals("10.0", saved.getString("lobby.pitch"));
		assertEquals("90.0", saved.getString("lobby.yaw"));
		server.command(alice, "/O1v1 Arenas");
		said("[to alice] [O1v1] Arenas: a1");
		// A restart with no changes must write byte-identical text, so loading and saving
		// round-trip.
		String text = Files.readString(new File(root, "plugins/O1v1/config.yml").toPath());
		restart();
		assertEquals(text, Files.readString(new File(root, "plugins/O1v1/config.yml").toPath()));
	}

	@Test
	void helpListsTheCommands() {
		server.command(alice, "/O1v1");
		server.command(alice, "/O1v1 Nonsense");
		// A bare command and an unknown subcommand each print the help header once, so there are
		// exactly 2.
		assertEquals(2, server.output.stream().filter("[to alice] Available Commands:"::equals).count());
		said("[to alice] /O1v1 CreateArena [Arena] - Creates a new arena");
	}

	@Test
	void createArenaPutsBothSpotsAtThePlayer() throws Exception {
		server.move(alice, at(3, 0, 0));
		server.command(alice, "/O1v1 CreateArena a1");
		said("[to alice] [O1v1] a1 was successfully created!");
		server.stop();
		assertEquals(3, config().getDouble("a1.spot1.x"));
		assertEquals(3, config().getDouble("a1.spot2.x"));
	}

	@Test
	void deleteArenaRemovesIt() {
		server.command(alice, "/O1v1 CreateArena a1");
		// The name matches ignoring case, and the reply echoes the name as typed.
		server.command(alice, "/O1v1 DeleteArena A1");
		said("[to alice] [O1v1] A1 was successfully deleted!");
		server.command(alice, "/O1v1 Arenas");
		said("[to alice] [O1v1] There are no arenas.");
	}

	@Test
	void setPosMovesASpot() throws Exception {
		server.command(alice, "/O1v1 CreateArena a1");
		server.move(alice, at(1, 0, 0));
		server.command(alice, "/O1v1 SetPos1 a1");
		said("[to alice] [O1v1] a1 first position was successfully set!");
		server.move(alice, at(2, 0, 0));
		server.command(alice, "/O1v1 SetPos2 a1");
		said("[to alice] [O1v1] a1 second position was successfully set!");
		server.stop();
		assertEquals(1, config().getDouble("a1.spot1.x"));
		assertEquals(2, config().getDouble("a1.spot2.x"));
	}

	@Test
	void arenasListsTheNames() {
		server.command(alice, "/O1v1 Arenas");
		said("[to alice] [O1v1] There are no arenas.");
		server.command(alice, "/O1v1 CreateArena a");
		server.command(alice, "/O1v1 CreateArena b");
		server.command(alice, "/O1v1 Arenas");
		said("[to alice] [O1v1] Arenas: a, b");
	}

	@Test
	void setLobbySetsTheWinnersSpot() throws Exception {
		server.move(alice, at(9, 0, 0));
		server.command(alice, "/O1v1 SetLobby");
		said("[to alice] [O1v1] Successfully set The winner teleport location spot!");
		server.stop();
		assertEquals(9, config().getDouble("lobby.x"));
	}

	@Test
	void commandGuards() {
		// A lambda serves as the console sender, since CommandSender has one method. Neither it
		// nor the non-operator bob gets any reply.
		server.command(message -> server.print("[to CONSOLE] " + message), "/O1v1");
		server.command(bob, "/O1v1");
		assertTrue(server.output.stream().noneMatch(line -> line.startsWith("[to CONSOLE]") || line.startsWith("[to bob]")));
		arena("a1", 5);
		// bob is made an operator so that only the pairing refuses his command.
		bob.op = true;
		pair(alice, bob);
		server.command(alice, "/O1v1 Arenas");
		server.command(bob, "/O1v1 Arenas");
		said("[to alice] [O1v1] You cant use commands while you are fighting!");
		said("[to bob] [O1v1] You cant use commands while you are fighting!");
	}

	@Test
	void joinAndRespawnGiveAStick() {
		ItemStack stick = alice.getInventory().getItem(0);
		assertEquals(Material.STICK, stick.getType());
		assertEquals("\u00a7eO1v1 Stick", stick.getItemMeta().getDisplayName());
		// bob is the one killed. Every slot is emptied, so the stick in slot 0 comes from the
		// respawn.
		server.kill(bob, alice);
		assertEquals(Material.STICK, bob.getInventory().getItem(0).getType());
	}

	@Test
	void inviteRulesAndExpiry() {
		Player carol = server.join("carol");
		server.rightClick(alice, bob);
		said("[to alice] [O1v1] There is no arenas at this moment!");
		arena("a1", 5);
		// Slot 1 is empty, so the click sends no invite.
		alice.held = 1;
		server.rightClick(alice, bob);
		notSaid("[to alice] [O1v1] You have invited bob to a 1v1 battle!");
		alice.held = 0;
		server.rightClick(alice, bob);
		said("[to alice] [O1v1] You have invited bob to a 1v1 battle!");
		said("[to bob] [O1v1] alice has invited you to a 1v1 battle");
		server.rightClick(alice, bob);
		said("[to alice] [O1v1] You already invited bob!");
		server.rightClick(alice, carol);
		said("[to alice] [O1v1] You have to wait, you are already invited someone!");
		// The invite expires after exactly 300 ticks (15 seconds): at 299 nothing is said yet.
		server.ticks(299);
		notSaid("[to alice] [O1v1] bob didnt accept your battle request!");
		server.ticks(1);
		said("[to alice] [O1v1] bob didnt accept your battle request!");
		said("[to bob] [O1v1] You didnt accept alice battle request.");
		// After the expiry, this click accepts nothing, so no menu opens for alice.
		server.rightClick(bob, alice);
		assertNull(alice.open);
	}

	@Test
	void acceptOpensTheMenu() {
		arena("a1", 5);
		Inventory menu = pair(alice, bob);
		said("[to alice] [O1v1] bob accepted your battle!");
		assertEquals("\u00a7cO1v1 By DuelSmith", menu.getTitle());
		// 54 slots make six rows of nine.
		assertEquals(54, menu.getSize());
		assertEquals("\u00a7aa1", menu.getItem(0).getItemMeta().getDisplayName());
		Material[] kit = { Material.LEATHER_HELMET, Material.LEATHER_CHESTPLATE, Material.LEATHER_LEGGINGS, Material.LEATHER_BOOTS };
		for (int i = 0; i < 4; i++)
			assertEquals(kit[i], menu.getItem(13 + 9 * i).getType());
		assertEquals(Material.WOOD_SWORD, menu.getItem(20).getType());
		assertEquals(Material.MUSHROOM_SOUP, menu.getItem(24).getType());
		assertEquals(Material.EMERALD_BLOCK, menu.getItem(37).getType());
		assertEquals(Material.REDSTONE_BLOCK, menu.getItem(43).getType());
		assertEquals(Material.STAINED_GLASS_PANE, menu.getItem(53).getType());
	}

	@Test
	void menuClicksCycleTheChoices() {
		arena("a1", 5);
		arena("a2", 6);
		Inventory menu = pair(alice, bob);
		Material[] helmets = { Material.GOLD_HELMET, Material.IRON_HELMET, Material.DIAMOND_HELMET, Material.LEATHER_HELMET };
		Material[] swords = { Material.GOLD_SWORD, Material.IRON_SWORD, Material.DIAMOND_SWORD, Material.WOOD_SWORD };
		// Any click on slots 13 and 20 cycles gold, iron, diamond, leather/wood. After four clicks
		// each is back at its start.
		for (int i = 0; i < 4; i++) {
			server.click(alice, 13, ClickType.LEFT);
			assertEquals(helmets[i], menu.getItem(13).getType());
			server.click(alice, 20, ClickType.RIGHT);
			assertEquals(swords[i], menu.getItem(20).getType());
		}
		// One click moves the chestplate, leggings and boots from leather to gold.
		for (int slot : new int[] { 22, 31, 40 }) {
			server.click(alice, slot, ClickType.LEFT);
			assertTrue(menu.getItem(slot).getType().name().startsWith("GOLD_"));
		}
		server.click(alice, 24, ClickType.LEFT);
		assertEquals(Material.BOWL, menu.getItem(24).getType());
		server.click(alice, 24, ClickType.LEFT);
		assertEquals(Material.MUSHROOM_SOUP, menu.getItem(24).getType());
		// The arena slot cycles through the arenas in creation order and wraps from a2 back to a1.
		server.click(alice, 0, ClickType.LEFT);
		assertEquals("\u00a7aa2", menu.getItem(0).getItemMeta().getDisplayName());
		server.click(alice, 0, ClickType.LEFT);
		assertEquals("\u00a7aa1", menu.getItem(0).getItemMeta().getDisplayName());
		// If these clicks were left uncancelled, Server.click would empty the slot. So the pane
		// staying and the helmet staying leather show that both were cancelled and ignored.
		server.click(alice, 1, ClickType.LEFT);
		server.click(alice, 13, ClickType.SHIFT_LEFT);
		assertEquals(Material.STAINED_GLASS_PANE, menu.getItem(1).getType());
		assertEquals(Material.LEATHER_HELMET, menu.getItem(13).getType());
	}

	@Test
	void exitOrCloseCancels() {
		arena("a1", 5);
		pair(alice, bob);
		server.click(alice, 43, ClickType.LEFT);
		assertNull(alice.open);
		said("[to alice] [O1v1] You have cancled the battle!");
		said("[to bob] [O1v1] alice has cancled the battle!");
		server.output.clear();
		pair(alice, bob);
		// Closing the menu cancels just as the exit button does.
		alice.closeInventory();
		said("[to bob] [O1v1] alice has cancled the battle!");
		server.output.clear();
		// The accept message appears again, so a cancel leaves neither player still paired.
		pair(alice, bob);
		said("[to alice] [O1v1] bob accepted your battle!");
	}

	@Test
	void fightStartsAfterTheCountdown() throws Exception {
		arena("a1", 5);
		arena("a2", 6);
		pair(alice, bob);
		// Starting the fight restores health from 3 to 20.
		bob.setHealth(3);
		server.click(alice, 13, ClickType.LEFT);
		server.click(alice, 37, ClickType.LEFT);
		// The inviter goes to the chosen arena's spot1 and the invited player to its spot2.
		assertEquals(at(0, 0, 0), alice.getLocation());
		assertEquals(at(5, 0, 0), bob.getLocation());
		assertEquals(20, bob.getHealth());
		assertEquals(GameMode.SURVIVAL, bob.gameMode);
		// Armour fills slots 36 to 39, helmet first and boots last. The sword goes in slot 0 and
		// the soup in 35.
		assertEquals(Material.GOLD_HELMET, bob.getInventory().getItem(36).getType());
		assertEquals(Material.LEATHER_BOOTS, bob.getInventory().getItem(39).getType());
		assertEquals(Material.WOOD_SWORD, bob.getInventory().getItem(0).getType());
		assertEquals(Material.MUSHROOM_SOUP, bob.getInventory().getItem(35).getType());
		// The count runs 5 down to 1, one line every 20 ticks. After 100 ticks Fight! is still
		// unsaid.
		for (int i = 5; i > 0; i--) {
			server.ticks(20);
			said("[to bob] [O1v1] " + i);
		}
		notSaid("[to bob] [O1v1] Fight!");
		Player carol = server.join("carol"), dave = server.join("dave");
		pair(carol, dave);
		// a1 is taken, so carol picks a2 before starting a second countdown that overlaps the
		// first.
		server.click(carol, 0, ClickType.LEFT);
		server.click(carol, 37, ClickType.LEFT);
		server.ticks(20);
		said("[to alice] [O1v1] Fight!");
		server.ticks(120);
		// Each countdown messages only its own pair, so alice sees Fight! once even while dave's
		// countdown runs.
		assertEquals(1, server.output.stream().filter("[to alice] [O1v1] Fight!"::equals).count());
		said("[to dave] [O1v1] Fight!");
		server.stop();
		// An arena in a running fight is saved with use true.
		assertTrue(config().getBoolean("a1.use"));
	}

	@Test
	void frozenPlayersCannotMove() {
		arena("a1", 5);
		pair(alice, bob);
		server.click(alice, 37, ClickType.LEFT);
		// During the countdown, the plug-in sets the move event's destination back, so bob stays
		// on his spot. After the countdown he moves freely.
		server.move(bob, at(8, 0, 0));
		assertEquals(at(5, 0, 0), bob.getLocation());
		server.ticks(120);
		server.move(bob, at(8, 0, 0));
		assertEquals(at(8, 0, 0), bob.getLocation());
	}

	@Test
	void soupHeals() {
		bob.getInventory().setItem(1, new ItemStack(Material.MUSHROOM_SOUP));
		bob.getInventory().setItem(2, new ItemStack(Material.MUSHROOM_SOUP));
		// At full health the soup is not used up.
		bob.held = 1;
		server.use(bob);
		assertEquals(Material.MUSHROOM_SOUP, bob.getInventory().getItem(1).getType());
		bob.setHealth(10);
		// Soup at 10 health heals 7, to 17, and turns into a bowl. At 17 another soup stops at the
		// cap of 20.
		server.use(bob);
		assertEquals(17, bob.getHealth());
		assertEquals(Material.BOWL, bob.getInventory().getItem(1).getType());
		bob.held = 2;
		server.use(bob);
		assertEquals(20, bob.getHealth());
	}

	@Test
	void deathInADuel() throws Exception {
		arena("a1", 5);
		server.move(alice, at(9, 0, 0));
		server.command(alice, "/O1v1 SetLobby");
		duel();
		// A death with no killer does not end the duel.
		server.kill(alice, null);
		notSaid("[to alice] [O1v1] You lost!");
		server.output.clear();
		bob.setHealth(4);
		// The loser's death message and drops are cleared. The winner is healed, sent to the
		// lobby, stripped of the duel kit and given the stick.
		server.kill(alice, bob);
		said("[to bob] [O1v1] You won alice!");
		said("[to alice] [O1v1] You lost!");
		notSaid("alice was slain by bob");
		assertTrue(server.output.stream().noneMatch(line -> line.startsWith("alice dropped")));
		assertEquals(20, bob.getHealth());
		assertEquals(at(9, 0, 0), bob.getLocation());
		assertNull(bob.getInventory().getItem(36));
		assertFalse(bob.getInventory().contains(Material.WOOD_SWORD));
		assertTrue(bob.getInventory().contains(Material.STICK));
		assertEquals(Material.STICK, alice.getInventory().getItem(0).getType());
		// Once the duel is over, the normal death message is printed again.
		server.kill(bob, alice);
		said("bob was slain by alice");
		server.stop();
		assertFalse(config().getBoolean("a1.use"));
	}

	@Test
	void quitInADuel() throws Exception {
		arena("a1", 5);
		duel();
		// Quitting counts as a loss. With no lobby set, the plug-in only logs an error, yet it
		// still clears the winner's kit and gives the stick.
		server.quit(bob);
		said("[to alice] [O1v1] You won bob!");
		said("[INFO] [O1v1] ERR: Please set the lobby loc.");
		assertEquals(Material.STICK, alice.getInventory().getItem(0).getType());
		assertNull(alice.getInventory().getItem(36));
		server.stop();
		assertFalse(config().getBoolean("a1.use"));
	}

	// The rules and error paths the jobs rest on.

	@Test
	void commandRefusalsAndUsageLines() {
		server.command(alice, "/O1v1 CreateArena a1");
		// The name check ignores case, so A1 clashes with a1.
		server.command(alice, "/O1v1 CreateArena A1");
		said("[to alice] [O1v1] The name is taken.");
		// Each of these subcommands prints its usage line when the arena name is missing.
		for (String sub : new String[] { "CreateArena", "DeleteArena", "SetPos1", "SetPos2" }) {
			server.command(alice, "/O1v1 " + sub);
			said("[to alice] /O1v1 " + sub + " [Arena]");
		}
		server.command(alice, "/O1v1 DeleteArena b");
		server.command(alice, "/O1v1 SetPos1 b");
		server.command(alice, "/O1v1 SetPos2 b");
		assertEquals(3, server.output.stream().filter(line -> line.endsWith("This arena is not exist.")).count());
	}

	@Test
	void arenaIsReadyOnlyWhenItsSpotsDiffer() {
		Location spot = at(0, 0, 0);
		// This Arenas comes from the test class path, not the plug-in's loader. isReady needs two
		// spots that are both set and not equal.
		assertFalse(Arenas.getArenas().isReady(new Arena("a", spot, spot, false)));
		assertFalse(Arenas.getArenas().isReady(new Arena("a", spot, null, false)));
		assertTrue(Arenas.getArenas().isReady(new Arena("a", spot, at(1, 0, 0), false)));
	}

	@Test
	void fightRefusedOnATakenArenaOrWithTheOpponentGone() {
		arena("a1", 5);
		arena("a2", 6);
		duel();
		Player carol = server.join("carol"), dave = server.join("dave");
		Inventory menu = pair(carol, dave);
		// An arena in use is listed in red rather than green.
		assertEquals("\u00a7ca1", menu.getItem(0).getItemMeta().getDisplayName());
		server.click(carol, 37, ClickType.LEFT);
		said("[to carol] [O1v1] The arena is taken.");
		// The refused start leaves carol at spawn.
		assertEquals(at(0, 0, 0), carol.getLocation());
		server.click(carol, 0, ClickType.LEFT);
		server.click(carol, 37, ClickType.LEFT);
		// After she picks a2, carol stands on a2's spot1 at x 5.
		assertEquals(at(5, 0, 0), carol.getLocation());
		Player erin = server.join("erin"), frank = server.join("frank");
		pair(erin, frank);
		// When the opponent has left before the start, the menu closes with an unprefixed notice.
		server.quit(frank);
		server.click(erin, 37, ClickType.LEFT);
		said("[to erin] frank has logged out.");
		assertNull(erin.open);
	}

	@Test
	void quitOfTheInvitedPlayerWithTwoDuelsGoing() {
		arena("a1", 5);
		arena("a2", 6);
		Player carol = server.join("carol"), dave = server.join("dave");
		pair(alice, bob);
		pair(carol, dave);
		// carol starts her fight while alice and bob are still only paired. When dave, the invited
		// player, quits, carol wins.
		server.click(carol, 37, ClickType.LEFT);
		server.quit(dave);
		said("[to carol] [O1v1] You won dave!");
	}

	@Test
	void arenasAreNotReadWithoutALobby() throws Exception {
		arena("a1", 5);
		// With no lobby set, the arenas list comes back empty after a restart.
		restart();
		server.command(alice, "/O1v1 Arenas");
		said("[to alice] [O1v1] There are no arenas.");
	}
}
