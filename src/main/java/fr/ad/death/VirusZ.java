/*
 * Gives a chance of infection when a zombie damages a player, driven by the VirusZ counter in
 * Death, and a miss raises the counter by 1. A hit applies four effects and starts a 121-step
 * countdown in the static time map.
 */
package fr.ad.death;

import fr.ad.main.Main;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class VirusZ implements Listener {

	private Main pl;
	private Death death;
	
	
	public VirusZ(Main main) {
		pl = main;
		death = new Death();
	}
	


	@EventHandler
	public void onVirusZ(EntityDamageByEntityEvent e) {
		if (death.IsActiveVirusZ()) {
			if (e.getEntity() instanceof Player) {
				Player p = (Player) e.getEntity();
				if (e.getDamager() instanceof Zombie) {
					if (death.IsVirusZ(p)) {
						if (pl.IsActiveMessages()) {
							p.sendMessage(Main.messages.getString("Messages.Hurt.VirusZ"));
						}
						// 2400 ticks is 120 seconds.
						p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 2400, 2));
						p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 2400, 2));
						p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 2400, 2));
						p.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 2400, 1));
						if (time.putIfAbsent(p.getName(), 121) == null) {
							DeathCooldown(p);
						}
					} else {
						death.AddVirusZPorCount(p, 1);
					}
				}
			}
		}
	}

	public static HashMap<String, Integer> time = new HashMap<>();

	/**
	 * Starting at 121, each tick removes 1 health, and after 120 ticks the count reaches 1 and the
	 * player is killed. If health falls to 1 or below earlier, the player is killed at once and
	 * the count is set to -1, so the next call removes the entry.
	 */
	public void DeathCooldown(Player p) {
		int time = VirusZ.time.get(p.getName());
		if (time < 2) {
			if (time == 1) {
				p.setHealth(0);
				time = 0;
			}
			if (time <= 0) {
				VirusZ.time.remove(p.getName());
			}
		} else {
			Bukkit.getScheduler().runTaskLater(pl, new Runnable() {
				public void run() {
					int time = VirusZ.time.get(p.getName());
					if (p.getHealth() <= 1) {
						p.setHealth(0);
						time = 0;
					} else {
						p.setHealth(p.getHealth() - 1);
					}
					time -= 1;
					VirusZ.time.put(p.getName(), time);
					DeathCooldown(p);
				}
			},20);

		}
	}
	
}
