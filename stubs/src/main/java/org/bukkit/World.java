// Stand-in for the Bukkit API (not the real one): what AlternativeDeath calls.
package org.bukkit;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
	Item dropItem(Location location, ItemStack item);
}
