// Stand-in for the Bukkit API (not the real one): what AlternativeDeath calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerItemConsumeEvent extends PlayerEvent {
	private final ItemStack item;

	public PlayerItemConsumeEvent(Player who, ItemStack item) {
		super(who);
		this.item = item;
	}

	public ItemStack getItem() {
		return item;
	}
}
