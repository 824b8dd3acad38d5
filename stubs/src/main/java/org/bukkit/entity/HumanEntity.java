// Stand-in for the Bukkit API (not the real one): what AlternativeDeath calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends Entity {
	PlayerInventory getInventory();

	GameMode getGameMode();

	InventoryView openInventory(Inventory inventory);
}
