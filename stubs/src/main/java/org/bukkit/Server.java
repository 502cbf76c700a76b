// Stand-in for the Minecraft server (not the real one): one world, the plug-ins of plugins/
// loaded by their plugin.yml, and plain methods for what players and time do. Everything it
// prints, the players' messages and its log, goes to the console and to output.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final File root;
	private final World world = new World("world");
	public final Location spawn = new Location(world, 0, 64, 0, 0, 0);
	private final Logger logger = Logger.getAnonymousLogger();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	/** Every line printed so far, colour codes stripped. */
	public final List<String> output = new ArrayList<>();

	/** A server whose working directory is root. */
	public Server(File root) {
		this.root = root;
		Bukkit.server = this;
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				print("[" + record.getLevel() + "] " + record.getMessage());
				if (record.getThrown() != null)
					record.getThrown().printStackTrace();
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	public void print(String line) {
		line = ChatColor.stripColor(line);
		System.out.println(line);
		output.add(line);
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	/** A player who joined, online or not, or null. */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	/** Loads and enables each plug-in jar in plugins/. */
	public void start() {
		File[] jars = new File(root, "plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars)
			try {
				load(jar);
			} catch (Exception e) {
				logger.log(Level.SEVERE, "Could not load " + jar, e);
			}
	}

	/**
	 * Loads a plug-in, a jar or a classes folder, by its plugin.yml, and enables it. Its class
	 * loader looks in the plug-in before its parent, so each load gets fresh classes.
	 */
	@SuppressWarnings("unchecked")
	public void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> found = findLoadedClass(name);
					try {
						return found != null ? found : findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}
		};
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		Map<String, Command> commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
		Map<String, Object> declared = (Map<String, Object>) description.get("commands");
		if (declared != null)
			declared.keySet().forEach(label -> commands.put(label, new Command()));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(root, "plugins/" + name), commands);
		plugins.add(plugin);
		logger.info("Enabling " + name);
		plugin.onEnable();
	}

	/** Disables the plug-ins and closes their class loaders. */
	public void stop() throws IOException {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
			((URLClassLoader) plugin.getClass().getClassLoader()).close();
		}
		plugins.clear();
	}

	/** A player joins at spawn, in survival with full health. */
	public Player join(String name) {
		Player player = new Player(name, spawn);
		players.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	/** The sender types a command line, such as "/O1v1 CreateArena a1". */
	public void command(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		for (JavaPlugin plugin : plugins) {
			Command command = plugin.getCommand(words[0]);
			if (command != null) {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command.");
	}

	/** The player walks to a spot and stands where the PlayerMoveEvent's to says. */
	public void move(Player player, Location to) {
		PlayerMoveEvent event = new PlayerMoveEvent(player, player.getLocation(), to);
		pluginManager.callEvent(event);
		player.teleport(event.getTo());
	}

	/** The player right-clicks another player with the item in hand. */
	public void rightClick(Player player, Player other) {
		pluginManager.callEvent(new PlayerInteractEntityEvent(player, other));
	}

	/** The player right-clicks the air with the item in hand. */
	public void use(Player player) {
		pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
	}

	/** The player clicks a slot of the open menu; a click left uncancelled takes the item out. */
	public void click(Player player, int slot, ClickType click) {
		if (player.open == null)
			throw new IllegalStateException(player.getName() + " has no menu open");
		InventoryClickEvent event = new InventoryClickEvent(player, player.open, slot, click);
		pluginManager.callEvent(event);
		if (!event.isCancelled())
			event.getInventory().setItem(slot, null);
	}

	/**
	 * The player is killed, by another player or (killer null) by anything else, drops the whole
	 * inventory and armour, and respawns at spawn with full health.
	 */
	public void kill(Player player, Player killer) {
		List<ItemStack> drops = new ArrayList<>();
		for (int slot = 0; slot < 40; slot++)
			if (player.getInventory().getItem(slot) != null) {
				drops.add(player.getInventory().getItem(slot));
				player.getInventory().setItem(slot, null);
			}
		player.killer = killer;
		PlayerDeathEvent event = new PlayerDeathEvent(player, drops, player.getName()
				+ (killer == null ? " died" : " was slain by " + killer.getName()));
		pluginManager.callEvent(event);
		player.killer = null;
		if (event.getDeathMessage() != null)
			print(event.getDeathMessage());
		if (!drops.isEmpty())
			print(player.getName() + " dropped" + drops);
		player.teleport(spawn);
		player.setHealth(player.getMaxHealth());
		pluginManager.callEvent(new PlayerRespawnEvent(player));
	}

	/** The player leaves and is offline. */
	public void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		player.online = false;
	}

	/** Time passes, 20 ticks a second. */
	public void ticks(int count) {
		for (int i = 0; i < count; i++)
			scheduler.tick();
	}
}
