// Stand-in for a Minecraft server (not the real one): an online player.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.potion.PotionEffect;

public class StandinPlayer implements Player {
	private final StandinServer server;
	private final String name;
	final StandinInventory inventory = new StandinInventory(36, "inventory");
	Inventory open;
	GameMode mode = GameMode.SURVIVAL;
	boolean op;
	private double health = 20;
	private final Map<PotionEffect, Long> effects = new HashMap<>();

	StandinPlayer(StandinServer server, String name) {
		this.server = server;
		this.name = name;
	}

	public StandinInventory getInventory() {
		return inventory;
	}

	public GameMode getGameMode() {
		return mode;
	}

	public InventoryView openInventory(Inventory inventory) {
		open = inventory;
		return new InventoryView() {};
	}

	public World getWorld() {
		return server;
	}

	/**
	 * The location is always fixed at 0, 64, 0 in this stub, whatever the player did.
	 */
	public Location getLocation() {
		return new Location(server, 0, 64, 0);
	}

	/** As on a 1.13 server: refused while an effect of that type lasts. */
	public boolean addPotionEffect(PotionEffect effect) {
		for (PotionEffect e : active()) {
			if (e.getType() == effect.getType()) {
				return false;
			}
		}
		effects.put(effect, server.now + effect.getDuration());
		return true;
	}

	private List<PotionEffect> active() {
		effects.values().removeIf(end -> end <= server.now);
		return new ArrayList<>(effects.keySet());
	}

	public double getHealth() {
		return health;
	}

	/**
	 * No range check, unlike Bukkit, which throws outside zero to max health; dying here at once
	 * restores 20 health.
	 */
	public void setHealth(double health) {
		this.health = health;
		if (health <= 0) {
			server.callEvent(new PlayerDeathEvent(this));
			server.say(name + " died");
			this.health = 20;
			effects.clear();
		}
	}

	public void sendMessage(String message) {
		server.say("[" + name + "] " + message);
	}

	public String getName() {
		return name;
	}

	/**
	 * Any permission is granted just to ops, unlike Bukkit, which checks the named permission.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public boolean isOp() {
		return op;
	}

	public String toString() {
		return name + ": health " + health + ", " + mode + ", effects " + active() + ", held " + inventory.held
				+ ", " + inventory + (open == null ? "" : ", open " + open);
	}
}
