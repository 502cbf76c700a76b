// Stand-in for the server API (not the real one): a player, with the state the stand-in server
// keeps for it in its public fields.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements HumanEntity, CommandSender {

	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location;
	private double health = 20;
	public GameMode gameMode = GameMode.SURVIVAL;
	public boolean op;
	public boolean online = true;
	/** The hotbar slot in hand. */
	public int held;
	/** The open menu, or null. */
	public Inventory open;
	public Player killer;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	/** Stable from run to run, so that a map of players is walked in the same order each time. */
	@Override
	public int hashCode() {
		return name.hashCode();
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public boolean isOnline() {
		return online;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[to " + name + "] " + message);
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location to) {
		location = to;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public double getHealth() {
		return health;
	}

	public double getMaxHealth() {
		return 20;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public Player getKiller() {
		return killer;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** The live stack in the held slot; an empty hand holds air. */
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(held);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void openInventory(Inventory menu) {
		open = menu;
	}

	public void closeInventory() {
		Inventory menu = open;
		open = null;
		if (menu != null)
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, menu));
	}
}
