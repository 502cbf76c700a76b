// Stand-in for the server API (not the real one): a player's 36 slots, with the armour in slots
// 36 to 39 beyond them (helmet, chestplate, leggings, boots).
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	public PlayerInventory() {
		super(40, null);
	}

	@Override
	public int getSize() {
		return 36;
	}

	public void setHelmet(ItemStack item) {
		setItem(36, item);
	}

	public void setChestplate(ItemStack item) {
		setItem(37, item);
	}

	public void setLeggings(ItemStack item) {
		setItem(38, item);
	}

	public void setBoots(ItemStack item) {
		setItem(39, item);
	}
}
