// Stand-in for the server API (not the real one): the game modes the plug-in uses.
package org.bukkit;

public enum GameMode {
	SURVIVAL
}
