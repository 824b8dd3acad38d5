// Stand-in for the Bukkit API (not the real one): what AlternativeDeath calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	PluginManager getPluginManager();

	boolean addRecipe(Recipe recipe);

	Collection<? extends Player> getOnlinePlayers();

	BukkitScheduler getScheduler();

	boolean dispatchCommand(CommandSender sender, String commandLine);

	PluginCommand getPluginCommand(String name);

	Inventory createInventory(InventoryHolder owner, InventoryType type, String title);
}
