// Stand-in for the Bukkit API (not the real one): what AlternativeDeath calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerBedEnterEvent extends PlayerEvent implements Cancellable {
	private boolean cancelled;

	public PlayerBedEnterEvent(Player who) {
		super(who);
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
