// Stand-in for the server API (not the real one): who can type a command and be told things.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
