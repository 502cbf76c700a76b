// Stand-in for the server API (not the real one): how a slot was clicked.
package org.bukkit.event.inventory;

public enum ClickType {
	LEFT, RIGHT, SHIFT_LEFT
}
