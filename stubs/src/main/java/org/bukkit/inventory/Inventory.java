// Stand-in for the Bukkit API (not the real one): what AlternativeDeath calls.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
	void setItem(int index, ItemStack item);

	ItemStack getItem(int index);

	int firstEmpty();

	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	String getTitle();
}
