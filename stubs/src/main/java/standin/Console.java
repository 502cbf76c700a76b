// The stand-in server's console (not a real server's): starts the server in the working
// directory and reads one action a line from standard input until "stop" or the end of input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;

public class Console {

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		server.start();
		CommandSender console = message -> server.print("[to CONSOLE] " + message);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split(" +");
			try {
				if (words[0].startsWith("/"))
					server.command(console, line);
				else if (words.length > 1 && words[1].startsWith("/"))
					server.command(player(server, words[0]), line.substring(line.indexOf('/')));
				else if (words[0].equals("join"))
					server.join(words[1]);
				else if (words[0].equals("wait"))
					server.ticks(Integer.parseInt(words[1]));
				else
					act(server, player(server, words[1]), words);
			} catch (RuntimeException e) {
				server.print("Cannot read \"" + line + "\": " + e.getMessage());
			}
		}
		server.stop();
	}

	private static Player player(Server server, String name) {
		return Objects.requireNonNull(server.getPlayer(name), "no player " + name);
	}

	private static void act(Server server, Player player, String[] words) {
		Location at = player.getLocation();
		switch (words[0]) {
		case "op" -> player.op = true;
		case "quit" -> server.quit(player);
		case "goto" -> server.move(player, new Location(at.getWorld(), Double.parseDouble(words[2]),
				Double.parseDouble(words[3]), Double.parseDouble(words[4]),
				words.length > 5 ? Float.parseFloat(words[5]) : at.getYaw(),
				words.length > 6 ? Float.parseFloat(words[6]) : at.getPitch()));
		case "hold" -> player.held = Integer.parseInt(words[2]);
		case "rightclick" -> server.rightClick(player, player(server, words[2]));
		case "use" -> server.use(player);
		case "hurt" -> player.setHealth(player.getHealth() - Double.parseDouble(words[2]));
		case "click" -> server.click(player, Integer.parseInt(words[2]), words.length < 4 ? ClickType.LEFT
				: words[3].equals("shift") ? ClickType.SHIFT_LEFT : ClickType.valueOf(words[3].toUpperCase()));
		case "close" -> player.closeInventory();
		case "kill" -> server.kill(player, words.length > 2 ? player(server, words[2]) : null);
		case "look" -> server.print(player.getName() + " at " + at + ", health " + player.getHealth() + " of "
				+ player.getMaxHealth() + ", " + player.gameMode + (player.online ? ", online" : ", offline")
				+ "\n  armour:" + player.getInventory().list(36, 40) + "\n  held slot: " + player.held
				+ "\n  inventory:" + player.getInventory().list(0, 36) + (player.open == null ? ""
						: "\n  menu \"" + player.open.getTitle() + "\":" + player.open.list(0, player.open.getSize())));
		default -> throw new IllegalArgumentException("unknown action " + words[0]);
		}
	}
}
