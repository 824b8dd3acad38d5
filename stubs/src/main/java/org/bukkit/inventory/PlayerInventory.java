// Stand-in for the Bukkit API (not the real one): what AlternativeDeath calls.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
	ItemStack getItemInMainHand();
}
