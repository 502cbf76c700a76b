package me.ori.main;

import java.util.ArrayList;
import java.util.HashMap;

import me.ori.arena.Arena;
import me.ori.arena.Arenas;
import me.ori.commands.O1v1;
import me.ori.listener.PlayerInteract;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static Main m;

	public static Main getInstance() {
		return m;
	}

	public Location lobbyLoc = null;

	/**
	 * Maakt een verzameling aan van alle uitdagers en tegenstanders
	 */
	public HashMap<Player, Player> fighters = new HashMap<Player, Player>();
	/**
	 * Lijst gevuld met spelers die niet mogen bewegen
	 */
	public ArrayList<Player> cantmove = new ArrayList<Player>();
	/**
	 * Koppelt spelers aan een arena
	 */
	public HashMap<Player, Arena> map = new HashMap<Player, Arena>();

	public void onEnable() {
		// getInstance() returns null until this line runs, so it is set before arena loading and
		// command registration.
		m = this;

		Arenas.getArenas().reloadArenas();

		// Without lobby.world, or when its world is not loaded, lobbyLoc stays null.
		if (getConfig().getString("lobby.world") != null) {
			World world = Bukkit.getWorld(getConfig().getString("lobby.world"));
			double x = getConfig().getDouble("lobby.x");
			double y = getConfig().getDouble("lobby.y");
			double z = getConfig().getDouble("lobby.z");
			// When lobby.world is set, lobby.pitch and lobby.yaw must exist too; Float.parseFloat
			// throws on a missing value.
			float pitch = Float.parseFloat(getConfig().getString("lobby.pitch"));
			float yaw = Float.parseFloat(getConfig().getString("lobby.yaw"));

			// Location takes yaw before pitch, the reverse of the order read above.
			if (world != null)
				lobbyLoc = new Location(world, x, y, z, yaw, pitch);
		}

		getCommand("O1v1").setExecutor(new O1v1());
		Bukkit.getPluginManager().registerEvents(new PlayerInteract(), this);
	}

	public void onDisable() {
		// onderstaande code wordt uitgevoerd bij het uitschakelen van de plugin
		Arenas.getArenas().saveArenas();

		// With no lobby set, none is written; saveArenas has already cleared the old lobby keys.
		if (lobbyLoc != null) {
			getConfig().set("lobby.world", lobbyLoc.getWorld().getName());
			getConfig().set("lobby.x", lobbyLoc.getX());
			getConfig().set("lobby.y", lobbyLoc.getY());
			getConfig().set("lobby.z", lobbyLoc.getZ());
			getConfig().set("lobby.pitch", lobbyLoc.getPitch());
			getConfig().set("lobby.yaw", lobbyLoc.getYaw());
		}

		saveConfig();

	}

}
