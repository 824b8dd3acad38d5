/*
 * Gives a chance of disease when a player consumes raw meat, a poisonous potato or a potion, and
 * then drains health once a second until death. A miss adds 1 to the player's disease counter in
 * Death. A hit starts a per-player countdown held in the static time map, and DeathCooldown
 * reschedules that countdown every 20 ticks.
 */
package fr.ad.death;

import fr.ad.main.Main;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Disease implements Listener {

	private Main pl;
	private Death death;
	
	
	public Disease(Main main) {
		pl = main;
		death = new Death();
	}

	@EventHandler
	public void onEat(PlayerItemConsumeEvent e) {
		if (death.IsActiveDisease()) {

			Player p = e.getPlayer();
			
			if (e.getItem() != null) {
				if (e.getItem().getType() == Material.POISONOUS_POTATO 
						|| e.getItem().getType() == Material.PORKCHOP
						|| e.getItem().getType() == Material.SALMON
						|| e.getItem().getType() == Material.COD 
						|| e.getItem().getType() == Material.BEEF 
						|| e.getItem().getType() == Material.RABBIT 
						|| e.getItem().getType() == Material.CHICKEN 
						|| e.getItem().getType() == Material.MUTTON) {
					if (death.IsDisease(p)) {
						// putIfAbsent returns null only when no countdown is running, so repeated
						// hits never stack countdowns.
						if (time.putIfAbsent(p.getName(), 31) == null) {
							DeathCooldown(p);
						}
						// 620 ticks is 31 seconds of nausea at amplifier 1.
						p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 620, 1));
						if (pl.IsActiveMessages()) {
							p.sendMessage(Main.messages.getString("Messages.Hurt.Disease"));
						}
					} else {
						death.AddDiseasePorCount(p, 1);
					}
				}
				if (e.getItem().getType() == Material.POTION) {
					if (death.IsDisease(p)) {
						if (time.putIfAbsent(p.getName(), 31) == null) {
							DeathCooldown(p);
						}
						if (pl.IsActiveMessages()) {
							p.sendMessage(Main.messages.getString("Messages.Hurt.Disease"));
						}
					} else {
						death.AddDiseasePorCount(p, 1);
					}
				}
			}
			
		}
	}
	
	
	public static HashMap<String, Integer> time = new HashMap<>();
	
	/**
	 * Starting at 31, each tick removes 1 health and lowers the count, so after 30 ticks the count
	 * reaches 1 and the player is killed. If health falls to 1 or below first, the player is
	 * killed at once and the count goes to -1, so the next call only removes the entry.
	 */
	public void DeathCooldown(Player p) {
		int time = Disease.time.get(p.getName());
		if (time < 2) {
			if (time == 1) {
				Disease.time.remove(p.getName());
				p.setHealth(0);
			} else if (time <= 0) {
				Disease.time.remove(p.getName());
			}
		} else {
			Bukkit.getScheduler().runTaskLater(pl, new Runnable() {
				public void run() {
					int time = Disease.time.get(p.getName());
					if (p.getHealth() <= 1) {
						p.setHealth(0);
						time = 0;
					} else {
						p.setHealth(p.getHealth() - 1);
					}
					time -= 1;
					Disease.time.put(p.getName(), time);
					DeathCooldown(p);
				}
			},20);
		}
	}
}
