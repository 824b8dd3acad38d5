/*
 * Gives a chance of a fracture on fall damage, based on the player's fracture counter in Death,
 * and a miss raises the counter by 1. A hit applies Slowness and starts a 120-step countdown in
 * the static time map that costs 1 health each second.
 */
package fr.ad.death;

import fr.ad.main.Main;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Fracture implements Listener {

	
	private Main pl;
	private Death death;


	public Fracture(Main main) {
		pl = main;
		death = new Death();
	}

	@EventHandler()
	public void onFracture(EntityDamageEvent e) {
		if (death.IsActiveFracture()) {
			if (e.getEntity() instanceof Player) {
				Player p = (Player) e.getEntity();
				if (e.getCause() == EntityDamageEvent.DamageCause.FALL) {
					if (death.IsFracture(p)) {
						if (pl.IsActiveMessages()) {
							p.sendMessage(Main.messages.getString("Messages.Hurt.Fracture"));
						}
						if (time.putIfAbsent(p.getName(), 120) == null) {
							DeathCooldown(p);
						}
						p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 1200, 1));
					} else {
						death.AddFracturePorCount(p, 1);
					}
				}
			}
		}
	}
	
	public static HashMap<String, Integer> time = new HashMap<>();
	
	/**
	 * Reaching 0 only removes the entry, with no final kill. With 1 health lost per tick, a player
	 * at 20 health reaches 1 after 19 ticks and is killed on the next. From 60 down, Slowness at
	 * amplifier 2 is reapplied for 600 ticks each second, and at exactly 30 amplifier 3 is added.
	 */
	public  void DeathCooldown(Player p) {
		int time = Fracture.time.get(p.getName());
		if (time <= 0) {
			Fracture.time.remove(p.getName());
		} else {
			Bukkit.getScheduler().runTaskLater(pl, new Runnable() {
				public void run() {
					int time = Fracture.time.get(p.getName());
					if (p.getHealth() <= 1) {
						p.setHealth(0);
						time = 0;
					} else {
						if (time <= 60) {
							p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 600, 2));
						}
						if (time == 30) {
							p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 600, 3));
						}
						p.setHealth(p.getHealth() - 1);
					}
					time -= 1;
					Fracture.time.put(p.getName(), time);
					DeathCooldown(p);
				}
			},20);
		}
	}

}
