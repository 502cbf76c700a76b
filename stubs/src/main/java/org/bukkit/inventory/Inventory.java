// Stand-in for the server API (not the real one): numbered slots of items, with a title.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class Inventory {

	private final String title;
	private final ItemStack[] items;

	public Inventory(int slots, String title) {
		items = new ItemStack[slots];
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	/** The live stack in the slot, or null. */
	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/** Puts the item in the first empty slot, if there is one. */
	public void addItem(ItemStack item) {
		for (int i = 0; i < getSize(); i++)
			if (items[i] == null) {
				items[i] = item;
				return;
			}
	}

	public boolean contains(Material type) {
		for (int i = 0; i < getSize(); i++)
			if (items[i] != null && items[i].getType() == type)
				return true;
		return false;
	}

	public void clear() {
		Arrays.fill(items, 0, getSize(), null);
	}

	/** The filled slots from one slot up to another, as SLOT:MATERIAL "name". */
	public String list(int from, int to) {
		StringBuilder text = new StringBuilder();
		for (int i = from; i < to; i++)
			if (items[i] != null)
				text.append(' ').append(i).append(':').append(items[i]);
		return text.toString();
	}
}
