/*
 * Runs stick-based 1v1 duels as one Bukkit listener. Right-clicking a player with a stick sends an
 * invite, which is kept in `players` with a 15-second timeout; when the invited player
 * right-clicks the inviter back, the pair moves into the shared `fighters` map (inviter to
 * accepter) and the inviter gets a 54-slot setup menu. Clicks in that menu cycle gear, soups and
 * arena, and its emerald block starts the fight: the arena goes into the shared `map`, both
 * players are teleported, equipped and frozen through `cantmove`, and a countdown runs. Quit and
 * death handlers end a duel, free its arena and send the winner to `lobbyLoc`; join and respawn
 * hand out the stick, and right-clicking soup heals.
 */
package me.ori.listener;

import java.util.HashMap;
import java.util.Map;

import me.ori.arena.Arena;
import me.ori.arena.Arenas;
import me.ori.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Pending invites live in `players`, keyed by the inviter with the invited player as value, so an
 * inviter holds at most one open invite at a time.
 */
public class PlayerInteract implements Listener {

	// Variables
	HashMap<Player, Player> players = new HashMap<Player, Player>();
	/**
	 * For each player with the setup menu open, the index of the arena the sign shows on its next
	 * click; accepting sets it to 1 because the menu opens on arena 0, and it is removed when
	 * Fight starts or the player quits.
	 */
	HashMap<Player, Integer> Acounter = new HashMap<Player, Integer>();
	/**
	 * Per inviter, the id of the task that ends the pending invite after 15 seconds.
	 */
	HashMap<Player, Integer> timeouts = new HashMap<Player, Integer>();

	/**
	 * Checks run in a fixed order: no arenas, then a pair already in `fighters`, then the pending
	 * invites (a repeat invite, or an acceptance), then an inviter who already has an open invite,
	 * and only then a new invite.
	 */
	@EventHandler
	public void onPlayerInteract(PlayerInteractEntityEvent event) {
		// Stick player Interact
		if ((event.getPlayer() instanceof Player)
				&& (event.getRightClicked() instanceof Player)) {

			// Setup
			Player player = event.getPlayer();
			Player target = (Player) event.getRightClicked();
			// Any stick in hand triggers this; its type is checked but not its display name.
			if (player.getItemInHand().getType() == Material.STICK) {

				// Arena Lists
				if (Arenas.getArenas().getList().isEmpty()
						|| Arenas.getArenas().getList() == null) {
					player.sendMessage(ChatColor.GOLD + "["
							+ ChatColor.GRAY + "O1v1" + ChatColor.GOLD + "] "
							+ ChatColor.RED + "There is no arenas at this moment!");
					return;
				}

				// Checks

				// Alright so when some one invites someone, the
				// invites goes to the hashmap called Players.

				if (Main.getInstance().fighters != null
						&& !Main.getInstance().fighters.isEmpty())
					for (Map.Entry<Player, Player> fEntry : Main.getInstance().fighters
							.entrySet())
						if (fEntry.getKey().getName()
								.equalsIgnoreCase(target.getName())
								&& fEntry.getValue().getName()
										.equalsIgnoreCase(player.getName())) {
							// `fighters` is keyed by inviter, so this matches when the target
							// invited this player earlier and the two are already in setup or
							// fighting.
							player.sendMessage(ChatColor.GOLD + "["
									+ ChatColor.GRAY + "O1v1" + ChatColor.GOLD
									+ "] " + ChatColor.RED
									+ "He is now editing your fight state!");
							return;
						}

				// Both directions of each pending invite are matched by case-insensitive player
				// name, not by object identity.
				if (players != null && !players.isEmpty())
					for (Map.Entry<Player, Player> entry : players.entrySet()) {
						// if Player A Already Invited playerB
						if (entry.getValue().getName()
								.equalsIgnoreCase(target.getName())
								&& entry.getKey().getName()
										.equalsIgnoreCase(player.getName())) {
							player.sendMessage(ChatColor.GOLD + "["
									+ ChatColor.GRAY + "O1v1" + ChatColor.GOLD
									+ "] " + ChatColor.RED
									+ "You already invited " + target.getName()
									+ "!");
							return;
						}

						// if Player B Accepted Player A invite
						if (entry.getValue().getName()
								.equalsIgnoreCase(player.getName())
								&& entry.getKey().getName()
										.equalsIgnoreCase(target.getName())) {
							// This is the accept case: the entry's key is the target (the inviter)
							// and its value is the clicking player.
							target.sendMessage(ChatColor.GOLD + "["
									+ ChatColor.GRAY + "O1v1" + ChatColor.GOLD
									+ "] " + ChatColor.YELLOW + player.getName()
									+ " accepted your battle!");
							player.sendMessage(ChatColor.GOLD + "["
									+ ChatColor.GRAY + "O1v1" + ChatColor.GOLD
									+ "] " + ChatColor.YELLOW + "You accepted "
									+ target.getName() + " battle!");

							// Setup & Open Inventory

							players.remove(target);
							// The id removed from `timeouts` for the inviter is the one the
							// 15-second task got when the invite was made.
							Bukkit.getScheduler().cancelTask(timeouts.remove(target));

							// The inviter becomes the key, and the click handler only honours
							// Fight and Exit for keys of `fighters`, so the inviter alone controls
							// the setup.
							Main.getInstance().fighters.put(target, player);
							// 1v1 Inventory
							Inventory inv = Bukkit.createInventory(null, 54,
									ChatColor.RED + "O1v1 By DuelSmith");

							// Items
							ItemStack LeatherHelmet = new ItemStack(
									Material.LEATHER_HELMET);
							ItemStack LeatherChest = new ItemStack(
									Material.LEATHER_CHESTPLATE);
							ItemStack LeatherLeg = new ItemStack(
									Material.LEATHER_LEGGINGS);
							ItemStack LeatherBoots = new ItemStack(
									Material.LEATHER_BOOTS);
							ItemStack WoodSword = new ItemStack(
									Material.WOOD_SWORD);
							ItemStack Soups = new ItemStack(
									Material.MUSHROOM_SOUP);
							ItemMeta SoupsM = Soups.getItemMeta();
							SoupsM.setDisplayName(ChatColor.YELLOW + "V");
							Soups.setItemMeta(SoupsM);

							// The sign starts on the first arena, green when it is free and red
							// when it is in use; Fight later looks the arena up by this name with
							// its colours stripped.
							ItemStack arenas = new ItemStack(Material.SIGN, 1);
							ItemMeta arenasM = arenas.getItemMeta();
							if (!Arenas.getArenas().getList().get(0)
									.getUse())
								arenasM.setDisplayName(ChatColor.GREEN
										+ Arenas.getArenas().getList().get(0)
												.getName());

							else
								arenasM.setDisplayName(ChatColor.RED
										+ Arenas.getArenas().getList().get(0)
												.getName());
							arenas.setItemMeta(arenasM);

							ItemStack Start = new ItemStack(
									Material.EMERALD_BLOCK, 1);
							ItemMeta StartM = Start.getItemMeta();
							StartM.setDisplayName(ChatColor.GREEN + "Fight!");
							Start.setItemMeta(StartM);

							ItemStack Exit = new ItemStack(
									Material.REDSTONE_BLOCK, 1);
							ItemMeta ExitM = Exit.getItemMeta();
							ExitM.setDisplayName(ChatColor.RED + "Exit!");
							Exit.setItemMeta(ExitM);

							// Blank-named panes fill the rest of the menu; clicking one matches no
							// branch in the click handler, so the click is only cancelled.
							ItemStack GLASS = new ItemStack(
									Material.STAINED_GLASS_PANE, 1);
							ItemMeta GlassMeta = GLASS.getItemMeta();
							GlassMeta.setDisplayName(" ");
							GLASS.setItemMeta(GlassMeta);

							// Setting
							inv.setItem(0, arenas);
							// The click handler and Fight read these same slots (0 arena,
							// 13/22/31/40 armour, 20 sword, 24 soups, 37 Fight, 43 Exit), so the
							// layout must change in all three places together.
							inv.setItem(13, LeatherHelmet);
							inv.setItem(22, LeatherChest);
							inv.setItem(31, LeatherLeg);
							inv.setItem(40, LeatherBoots);
							inv.setItem(20, WoodSword);
							inv.setItem(24, Soups);
							inv.setItem(37, Start);
							inv.setItem(43, Exit);

							// Only slots still empty after the placements above get a pane, so no
							// set item is overwritten.
							for (int i = 0; i < inv.getSize(); i++)
								if (inv.getItem(i) == null
										|| inv.getItem(i).getType() == Material.AIR)
									inv.setItem(i, GLASS);

							// Only the inviter is shown the menu; the accepting player waits.
							target.openInventory(inv);

							Acounter.put(target, 1);
							return;
						}
					}

				// Reached only when no pending invite links the two players; a player whose invite
				// to someone else is still open cannot send a second one.
				if (players.containsKey(player)) {
					player.sendMessage(ChatColor.GOLD + "["
							+ ChatColor.GRAY + "O1v1" + ChatColor.GOLD + "] "
							+ ChatColor.RED
							+ "You have to wait, you are already invited someone!");
					return;
				}

				player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GRAY
						+ "O1v1" + ChatColor.GOLD + "] " + ChatColor.GRAY
						+ "You have invited " + target.getName()
						+ " to a 1v1 battle!");
				target.sendMessage(ChatColor.GOLD + "[" + ChatColor.GRAY
						+ "O1v1" + ChatColor.GOLD + "] " + ChatColor.GRAY
						+ player.getName() + " has invited you to a 1v1 battle");
				target.sendMessage(ChatColor.GOLD + "[" + ChatColor.GRAY
						+ "O1v1" + ChatColor.GOLD + "] " + ChatColor.GRAY
						+ "You have 15 seconds to accept the battle.");
				target.sendMessage(ChatColor.GOLD + "[" + ChatColor.GRAY
						+ "O1v1" + ChatColor.GOLD + "] " + ChatColor.GRAY
						+ "To accept right click " + player.getName()
						+ " with the stick");
				players.put(player, target);
				// 15 * 20 ticks = 300 ticks, 15 seconds at 20 ticks per second. Accepting an invite
				// cancels this task, so only invites still pending get the timeout messages.
				timeouts.put(player, Bukkit.getScheduler().scheduleSyncDelayedTask(
						Main.getInstance(), new Runnable() {

							@Override
							public void run() {
								// If the invite was accepted or already cleared, the inviter is no
								// longer a key, so neither player gets a message; `contain` also
								// counts the inviter appearing as someone else's invited player.
								if (contain(player)) {
									target.sendMessage(ChatColor.GOLD + "["
											+ ChatColor.GRAY + "O1v1"
											+ ChatColor.GOLD + "]"
											+ ChatColor.GRAY
											+ " You didnt accept "
											+ player.getName()
											+ " battle request.");
									player.sendMessage(ChatColor.GOLD + "["
											+ ChatColor.GRAY + "O1v1"
											+ ChatColor.GOLD + "] "
											+ ChatColor.GRAY
											+ target.getName()
											+ " didnt accept your battle request!");
									// Clearing the invite lets the inviter send a new one.
									players.remove(player);
								}
							}
						}, 15 * 20L));
			}
		}
	}

	// Functions
	public boolean contain(Player player) {
		// True when the player is an inviter or an invited player in any pending invite.
		if (players.containsKey(player) || players.containsValue(player))
			return true;
		else
			return false;
	}

	@EventHandler
	public void onInventoryClose(InventoryCloseEvent event) {
		// The title is compared with its colours stripped, the same text the menu was created
		// with, so other inventories are ignored.
		if (!ChatColor.stripColor(event.getInventory().getTitle())
				.equalsIgnoreCase("O1v1 By DuelSmith"))
			return;
		Player player = (Player) event.getPlayer();
		// Only the inviter's close counts, and only before Fight, because Fight adds the inviter
		// to `map`; closing the menu during setup therefore cancels the duel.
		if (Main.getInstance().fighters.containsKey(player)
				&& !Main.getInstance().map.containsKey(player)) {
			player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GRAY
					+ "O1v1" + ChatColor.GOLD + "] "
					+ ChatColor.GRAY + "You have cancled the battle!");
			Main.getInstance().fighters
					.get(player)
					.sendMessage(
							ChatColor.GOLD + "[" + ChatColor.GRAY + "O1v1"
									+ ChatColor.GOLD + "] " + ChatColor.GRAY
									+ player.getName()
									+ " has cancled the battle!");
			// Removing the pair lets either player invite again.
			Main.getInstance().fighters.remove(player);
		}
	}

	/**
	 * Every click that reaches the end is cancelled so nothing can be taken out of the menu; the
	 * early returns for empty slots and other inventories leave those clicks alone.
	 */
	@EventHandler
	public void InventoryItemClick(InventoryClickEvent event) {
		Inventory inv = event.getInventory();
		Player player = (Player) event.getWhoClicked();
		ItemStack item = event.getCurrentItem();
		if (item == null || item.getType() == Material.AIR)
			return;

		if (!ChatColor.stripColor(inv.getTitle()).equalsIgnoreCase(
				"O1v1 By DuelSmith"))
			return;

		// Some Items
		// Armor

		ItemStack DiaHelmet = new ItemStack(Material.DIAMOND_HELMET);
		ItemStack DiaChest = new ItemStack(Material.DIAMOND_CHESTPLATE);
		ItemStack DiaLeg = new ItemStack(Material.DIAMOND_LEGGINGS);
		ItemStack DiaBoots = new ItemStack(Material.DIAMOND_BOOTS);

		ItemStack GoldHelmet = new ItemStack(Material.GOLD_HELMET);
		ItemStack GoldChest = new ItemStack(Material.GOLD_CHESTPLATE);
		ItemStack GoldLeg = new ItemStack(Material.GOLD_LEGGINGS);
		ItemStack GoldBoots = new ItemStack(Material.GOLD_BOOTS);

		ItemStack IronHelmet = new ItemStack(Material.IRON_HELMET);
		ItemStack IronChest = new ItemStack(Material.IRON_CHESTPLATE);
		ItemStack IronLeg = new ItemStack(Material.IRON_LEGGINGS);
		ItemStack IronBoots = new ItemStack(Material.IRON_BOOTS);

		ItemStack LeatherHelmet = new ItemStack(Material.LEATHER_HELMET);
		ItemStack LeatherChest = new ItemStack(Material.LEATHER_CHESTPLATE);
		ItemStack LeatherLeg = new ItemStack(Material.LEATHER_LEGGINGS);
		ItemStack LeatherBoots = new ItemStack(Material.LEATHER_BOOTS);

		// Swords
		ItemStack DiaSword = new ItemStack(Material.DIAMOND_SWORD);
		ItemStack GoldSword = new ItemStack(Material.GOLD_SWORD);
		ItemStack IronSword = new ItemStack(Material.IRON_SWORD);
		ItemStack WoodSword = new ItemStack(Material.WOOD_SWORD);

		// Soups
		ItemStack Soups = new ItemStack(Material.MUSHROOM_SOUP);
		ItemMeta SoupsM = Soups.getItemMeta();
		SoupsM.setDisplayName(ChatColor.YELLOW + "V");
		Soups.setItemMeta(SoupsM);

		ItemStack NoSoups = new ItemStack(Material.BOWL);
		ItemMeta NoSoupsM = NoSoups.getItemMeta();
		NoSoupsM.setDisplayName(ChatColor.YELLOW + "X");
		NoSoups.setItemMeta(NoSoupsM);

		// Only plain left and right clicks change the menu. Armour pieces cycle leather, gold,
		// iron, diamond, then back to leather; the sword cycles wood, gold, iron, diamond; soup
		// and bowl swap. Matching is by item type alone and the slot written is fixed, so clicking
		// an iron chestplate always writes a diamond one to slot 22.
		if (event.getClick() == ClickType.RIGHT
				|| event.getClick() == ClickType.LEFT) {
			// Helmet
			if (item.getType() == LeatherHelmet.getType())
				inv.setItem(13, GoldHelmet);
			else if (item.getType() == GoldHelmet.getType())
				inv.setItem(13, IronHelmet);
			else if (item.getType() == IronHelmet.getType())
				inv.setItem(13, DiaHelmet);
			else if (item.getType() == DiaHelmet.getType())
				inv.setItem(13, LeatherHelmet);
			// Chest
			if (item.getType() == LeatherChest.getType())
				inv.setItem(22, GoldChest);
			else if (item.getType() == GoldChest.getType())
				inv.setItem(22, IronChest);
			else if (item.getType() == IronChest.getType())
				inv.setItem(22, DiaChest);
			else if (item.getType() == DiaChest.getType())
				inv.setItem(22, LeatherChest);
			// Leg
			if (item.getType() == LeatherLeg.getType())
				inv.setItem(31, GoldLeg);
			else if (item.getType() == GoldLeg.getType())
				inv.setItem(31, IronLeg);
			else if (item.getType() == IronLeg.getType())
				inv.setItem(31, DiaLeg);
			else if (item.getType() == DiaLeg.getType())
				inv.setItem(31, LeatherLeg);
			// Boots
			if (item.getType() == LeatherBoots.getType())
				inv.setItem(40, GoldBoots);
			else if (item.getType() == GoldBoots.getType())
				inv.setItem(40, IronBoots);
			else if (item.getType() == IronBoots.getType())
				inv.setItem(40, DiaBoots);
			else if (item.getType() == DiaBoots.getType())
				inv.setItem(40, LeatherBoots);
			// Sword
			else if (item.getType() == WoodSword.getType())
				inv.setItem(20, GoldSword);
			else if (item.getType() == GoldSword.getType())
				inv.setItem(20, IronSword);
			else if (item.getType() == IronSword.getType())
				inv.setItem(20, DiaSword);
			else if (item.getType() == DiaSword.getType())
				inv.setItem(20, WoodSword);
			// Soups
			else if (item.getType() == Soups.getType())
				inv.setItem(24, NoSoups);
			else if (item.getType() == NoSoups.getType())
				inv.setItem(24, Soups);
			// Arenas
			else if (item.getType() == Material.SIGN) {
				// The counter wraps to 0 when it reaches the arena count. With 3 arenas, accepting
				// sets 1, the clicks show arenas 1 and 2, the counter reaches 3, is reset to 0,
				// arena 0 is shown and the counter becomes 1.
				if (Acounter.get(player) == Arenas.getArenas().getList().size()) {
					Acounter.put(player, 0);
				}
				// The name is written onto the clicked sign stack, which Fight later reads from
				// slot 0.
				ItemMeta im = item.getItemMeta();
				Arena arena = Arenas.getArenas().getList()
						.get(Acounter.get(player));
				// The colour reflects whether the arena was in use at the moment of the click.
				if (!arena.getUse()) {
					im.setDisplayName(ChatColor.GREEN + arena.getName());
				} else {
					im.setDisplayName(ChatColor.RED + arena.getName());
				}
				item.setItemMeta(im);
				Acounter.put(player, Acounter.get(player) + 1);
			}
			// Exit
			else if (item.getType() == Material.REDSTONE_BLOCK) {
				// Only the inviter can exit; a click by the other player matches no entry and is
				// simply cancelled.
				if (Main.getInstance().fighters.containsKey(player)) {
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GRAY
							+ "O1v1" + ChatColor.GOLD + "]" + ChatColor.GRAY
							+ " You have cancled the battle!");
					Main.getInstance().fighters
							.get(player)
							.sendMessage(
									ChatColor.GOLD + "[" + ChatColor.GRAY
											+ "O1v1" + ChatColor.GOLD + "] "
											+ ChatColor.GRAY + player.getName()
											+ " has cancled the battle!");
					// The pair is removed before the menu closes, so the close handler finds no
					// entry and does not send the cancel message a second time.
					Main.getInstance().fighters.remove(player);
					player.closeInventory();
				}

			}
			// Fight
			else if (item.getType() == Material.EMERALD_BLOCK) {
				if (Main.getInstance().fighters.containsKey(player)) {
					Player target = Main.getInstance().fighters.get(player);
					// The accepting player may have left during setup; the pair is dropped and the
					// menu closed.
					if (!target.isOnline()) {
						player.sendMessage(ChatColor.RED
								+ target.getName() + " has logged out.");
						Main.getInstance().fighters.remove(player);
						player.closeInventory();
						return;
					}
					// The arena comes from the sign's display name, so the arena's name must match
					// it exactly once colours are stripped.
					Arena arena = Arenas.getArenas().getArenaByName(
							ChatColor.stripColor(inv.getItem(0).getItemMeta()
									.getDisplayName()));
					// The sign colour may be stale, so availability is checked again when Fight is
					// pressed.
					if (arena.getUse()) {
						player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GRAY
								+ "O1v1" + ChatColor.GOLD + "] " + ChatColor.RED
								+ "The arena is taken.");
						event.setCancelled(true);
						return;
					}
					Acounter.remove(player);
					// From here on the inviter has a `map` entry, so closing the menu no longer
					// cancels the duel.
					Main.getInstance().map.put(player, arena);
					cleanPlayer(player);
					cleanPlayer(target);
					player.teleport(arena.getSpot1());
					target.teleport(arena.getSpot2());
					// Marking the arena in use makes any later Fight press on it report that the
					// arena is taken.
					arena.setUse(true);
					// The gear is read from the menu's fixed slots, and the same stacks are handed
					// to both players so they get matching kits.
					ItemStack helmet = inv.getItem(13);
					ItemStack chest = inv.getItem(22);
					ItemStack leg = inv.getItem(31);
					ItemStack boots = inv.getItem(40);
					ItemStack sword = inv.getItem(20);
					boolean soups = false;
					// Slot 24 holds either a soup or a bowl; only a soup turns soups on.
					if (inv.getItem(24).getType() == Material.MUSHROOM_SOUP)
						soups = true;
					setArmor(player, helmet, chest, leg, boots, sword, soups);
					setArmor(target, helmet, chest, leg, boots, sword, soups);
					// Both players stay frozen by the move handler until the countdown sends
					// Fight!.
					Main.getInstance().cantmove.add(player);
					Main.getInstance().cantmove.add(target);
					// The countdown first runs 20 ticks after Fight is pressed and then every 20
					// ticks: it sends 5, 4, 3, 2, 1, and "Fight!" on the sixth run, about 6
					// seconds in, when it unfreezes both players. Each countdown keeps its own task
					// id in `run` so the task can cancel itself.
					final int[] run = new int[1];
					run[0] = Bukkit.getScheduler().scheduleSyncRepeatingTask(
							Main.getInstance(), new Runnable() {
								int i = 5;

								@Override
								public void run() {
									if (i > 0) {
										player.sendMessage(ChatColor.GOLD + "["
												+ ChatColor.GRAY + "O1v1"
												+ ChatColor.GOLD + "]"
												+ ChatColor.GRAY + " " + i);
										target.sendMessage(ChatColor.GOLD + "["
												+ ChatColor.GRAY + "O1v1"
												+ ChatColor.GOLD + "]"
												+ ChatColor.GRAY + " " + i);
										i--;
									} else if (i <= 0) {
										player.sendMessage(ChatColor.GOLD + "["
												+ ChatColor.GRAY + "O1v1"
												+ ChatColor.GOLD + "]"
												+ ChatColor.GRAY + " Fight!");
										target.sendMessage(ChatColor.GOLD + "["
												+ ChatColor.GRAY + "O1v1"
												+ ChatColor.GOLD + "]"
												+ ChatColor.GRAY + " Fight!");
										Main.getInstance().cantmove
												.remove(player);
										Main.getInstance().cantmove
												.remove(target);
										Bukkit.getServer().getScheduler()
												.cancelTask(run[0]);
									}

								}
							}, 20L, 20L);
				}
			}

		}
		// Reached by every click that did not return early, including those on the menu's own
		// buttons.
		event.setCancelled(true);
	}

	/**
	 * Puts the player in survival mode with full health.
	 */
	public void cleanPlayer(Player player) {
		player.setGameMode(GameMode.SURVIVAL);
		player.setHealth(player.getMaxHealth());
	}

	/**
	 * Clears the whole inventory, then puts on the four armour pieces and adds the sword first so
	 * it takes the first free slot.
	 */
	public void setArmor(Player player, ItemStack helmet, ItemStack chest,
			ItemStack leg, ItemStack boots, ItemStack sword, boolean soups) {
		player.getInventory().clear();
		player.getInventory().setHelmet(helmet);
		player.getInventory().setChestplate(chest);
		player.getInventory().setLeggings(leg);
		player.getInventory().setBoots(boots);
		player.getInventory().addItem(sword);
		if (soups) {
			// The loop calls addItem getSize() minus 1 times, one soup per call; soup does not
			// stack, so each call fills one free slot, and calls after the inventory is full add
			// nothing.
			for (int i = 1; i < player.getInventory().getSize(); i++) {
				player.getInventory().addItem(
						new ItemStack(Material.MUSHROOM_SOUP, 1));
			}
		}
	}

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
		Player player = event.getPlayer();
		// Every move, including turning the head, is reset to the previous position while the
		// player is frozen.
		if (Main.getInstance().cantmove.contains(player))
			event.setTo(event.getFrom());
	}

	@EventHandler
	public void onPlayerSpawn(PlayerRespawnEvent event) {
		// Any stick in the inventory counts, so a player who already has one gets no second.
		if (!event.getPlayer().getInventory().contains(Material.STICK)) {
			ItemStack stick = new ItemStack(Material.STICK, 1);
			ItemMeta stickM = stick.getItemMeta();
			stickM.setDisplayName(ChatColor.YELLOW + "O1v1 Stick");
			stick.setItemMeta(stickM);
			event.getPlayer().getInventory().addItem(stick);
		}
	}

	@EventHandler
	public void playerJoin(PlayerJoinEvent event) {
		// Gives the same named stick on join as on respawn, unless the player already has any
		// stick.
		if (!event.getPlayer().getInventory().contains(Material.STICK)) {
			ItemStack stick = new ItemStack(Material.STICK, 1);
			ItemMeta stickM = stick.getItemMeta();
			stickM.setDisplayName(ChatColor.YELLOW + "O1v1 Stick");
			stick.setItemMeta(stickM);
			event.getPlayer().getInventory().addItem(stick);
		}
	}

	@EventHandler
	public void SoupRightClick(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		// Right-clicking soup, in the air or on a block, is always cancelled so the vanilla use
		// never happens; healing only happens below 20 health.
		if (player.getItemInHand().getType() == Material.MUSHROOM_SOUP
				&& (event.getAction() == Action.RIGHT_CLICK_AIR || event
						.getAction() == Action.RIGHT_CLICK_BLOCK)) {
			event.setCancelled(true);
			if (player.getHealth() < 20) {
				int soup = 7;
				// Heals 7 points capped at maximum health: at 16 of 20 health, 16 + 7 = 23 exceeds
				// 20, so health becomes 20.
				player.setHealth(((player.getHealth() + soup) > player
						.getMaxHealth()) ? player.getMaxHealth() : player
						.getHealth() + soup);
				// The soup in hand becomes a bowl, so each soup heals once.
				player.getItemInHand().setType(Material.BOWL);
			}
		}

	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		// The arena index is dropped whether or not the player was in a duel.
		if (Acounter.containsKey(player))
			Acounter.remove(player);
		// The player who left may be the inviter (a key of `fighters`) or the accepting player (a
		// value).
		if (Main.getInstance().fighters.containsKey(player)
				|| Main.getInstance().fighters.containsValue(player)) {
			Player target = null;
			// When the inviter leaves, the pair is removed and, if the fight had started, its
			// arena is freed.
			if (Main.getInstance().fighters.containsKey(player)) {
				target = Main.getInstance().fighters.get(player);
				Main.getInstance().fighters.remove(player);
				if (Main.getInstance().map.containsKey(player)) {
					Main.getInstance().map.get(player).setUse(false);
					Main.getInstance().map.remove(player);
				}
			} else if (Main.getInstance().fighters.containsValue(player)) {
				// When the accepting player leaves, the inviter is found by name and the loop
				// stops at the first match.
				for (Map.Entry<Player, Player> entry : Main.getInstance().fighters
						.entrySet()) {
					if (entry.getValue().getName()
							.equalsIgnoreCase(player.getName())) {
						target = entry.getKey();
						if (Main.getInstance().map.containsKey(target))
							Main.getInstance().fighters.remove(target);
						if (Main.getInstance().map.containsKey(target)) {
							Main.getInstance().map.get(target).setUse(false);
							Main.getInstance().map.remove(target);
						}
						break;
					}
				}
			}
			// `target` stays null only if neither branch found the other player.
			if (target == null) {
				Main.getInstance().getServer().getLogger().info(ChatColor.RED + "[O1v1] ERR: Please report me.");
				return;
			}
			target.sendMessage(ChatColor.GOLD + "[" + ChatColor.GRAY + "O1v1"
					+ ChatColor.GOLD + "]" + ChatColor.GREEN + " You won "
					+ ChatColor.GRAY + player.getName() + ChatColor.GREEN + "!");
			// The other player is told they won, stripped of inventory and armour, given a stick
			// if needed, and sent to the lobby.
			target.getInventory().clear();
			target.getInventory().setHelmet(null);
			target.getInventory().setChestplate(null);
			target.getInventory().setLeggings(null);
			target.getInventory().setBoots(null);
			if (!target.getInventory().contains(Material.STICK)) {
				ItemStack stick = new ItemStack(Material.STICK, 1);
				ItemMeta stickM = stick.getItemMeta();
				stickM.setDisplayName(ChatColor.YELLOW + "O1v1 Stick");
				stick.setItemMeta(stickM);
				target.getInventory().addItem(stick);
			}
			// Without a lobby location the winner stays where they are and the server log says so.
			if (Main.getInstance().lobbyLoc == null) {
				Main.getInstance().getServer().getLogger().info(ChatColor.RED + "[O1v1] ERR: Please set the lobby loc.");
				Main.getInstance().getServer().getLogger().info(ChatColor.RED + "[O1v1] ERR: Use /setlobby to solve it.");
			} else
				target.teleport(Main.getInstance().lobbyLoc);
		}
	}

	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event) {
		// Only deaths with a player as killer count; other deaths end no duel here.
		if (!(event.getEntity() instanceof Player)
				|| !(event.getEntity().getKiller() instanceof Player))
			return;
		Player player = event.getEntity();
		Player killer = event.getEntity().getKiller();
		if (Main.getInstance().fighters.containsKey(player)
				|| Main.getInstance().fighters.containsValue(player)) {
			// Whichever of the two is the inviter key has its pair removed.
			if (Main.getInstance().fighters.containsKey(player)) {
				Main.getInstance().fighters.remove(player);
			} else if (Main.getInstance().fighters.containsKey(killer)) {
				Main.getInstance().fighters.remove(killer);
			}
			player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GRAY + "O1v1"
					+ ChatColor.GOLD + "]" + ChatColor.GRAY + " You lost!");
			killer.sendMessage(ChatColor.GOLD + "[" + ChatColor.GRAY + "O1v1"
					+ ChatColor.GOLD + "]" + ChatColor.GREEN + " You won "
					+ ChatColor.GRAY + player.getName() + ChatColor.GREEN + "!");
			// `map` is keyed by the inviter only, so one of these two checks frees the arena.
			if (Main.getInstance().map.containsKey(killer)) {
				Main.getInstance().map.get(killer).setUse(false);
				Main.getInstance().map.remove(killer);
			}
			if (Main.getInstance().map.containsKey(player)) {
				Main.getInstance().map.get(player).setUse(false);
				Main.getInstance().map.remove(player);
			}
			// The loser drops nothing and no death message is shown.
			event.getDrops().clear();
			event.setDeathMessage(null);
			// The winner is healed to full and reset to survival before being stripped, given a
			// stick and sent to the lobby.
			cleanPlayer(killer);
			killer.getInventory().clear();
			killer.getInventory().setHelmet(null);
			killer.getInventory().setChestplate(null);
			killer.getInventory().setLeggings(null);
			killer.getInventory().setBoots(null);
			if (!killer.getInventory().contains(Material.STICK)) {
				ItemStack stick = new ItemStack(Material.STICK, 1);
				ItemMeta stickM = stick.getItemMeta();
				stickM.setDisplayName(ChatColor.YELLOW + "O1v1 Stick");
				stick.setItemMeta(stickM);
				killer.getInventory().addItem(stick);
			}
			if (Main.getInstance().lobbyLoc == null) {
				Main.getInstance().getServer().getLogger().info(ChatColor.RED + "[O1v1] ERR: Please set the lobby loc.");
				Main.getInstance().getServer().getLogger().info(ChatColor.RED + "[O1v1] ERR: Use /setlobby to solve it.");
			} else
				killer.teleport(Main.getInstance().lobbyLoc);
		}
	}
}
