// Stand-in for the server API (not the real one): an item; every stack here holds one.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private Material type;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this.type = type;
	}

	public ItemStack(Material type, int amount) {
		this(type);
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	/** A copy, which setItemMeta stores. */
	public ItemMeta getItemMeta() {
		return meta.copy();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta.copy();
	}

	@Override
	public String toString() {
		String name = meta.getDisplayName();
		// Colour codes show as &x, so that look can tell the colours apart.
		return type + (name == null ? "" : " \"" + name.replace('\u00a7', '&') + "\"");
	}
}
