/*
 * Rolls tiredness for every online player every 40 ticks and reschedules itself while Tired is
 * enabled. From 1, the 3500 threshold takes 3499 misses, about 6998 seconds. A hit starts a
 * 61-step countdown that warns, blinds and finally kills, except in creative or spectator mode.
 */
package fr.ad.death;

import fr.ad.main.Main;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Tired implements Listener {
	
	private Main pl;
	private Death death;
	

	public Tired(Main main) {
		pl = main;
		death = new Death();
		Counter();
	}

	public void Counter() {
		if (death.IsActiveTired()) {
			Bukkit.getScheduler().runTaskLater(pl, new Runnable() {
				public void run() {
					for (Player p : Bukkit.getOnlinePlayers()) {
						if (death.IsTired(p)) {
							if (pl.IsActiveMessages()) {
								p.sendMessage(Main.messages.getString("Messages.Hurt.Tired"));
							}
							if (time.putIfAbsent(p.getName(), 61) == null) {
								DeathCooldown(p);
							}
						} else {
							death.AddTiredPorCount(p, 1);
						}
					}
					Counter();
				}
			},2 * 20);
		}
	}

	public static HashMap<String, Integer> time = new HashMap<>();

	/**
	 * The first tick reads 61, so Blindness at amplifier 1 is applied from 60 down and amplifier 2
	 * is added at 30. Warnings go out at 40, 30, 20, 10 and below 7. After 60 ticks the count
	 * reaches 1 and the player is killed, with no health drained along the way.
	 */
	public void DeathCooldown(Player p) {
		int time = Tired.time.get(p.getName());
		if (time < 2) {
			if (time == 1) {
				if ((p.getGameMode() != GameMode.CREATIVE) && (p.getGameMode() != GameMode.SPECTATOR)) {
					p.setHealth(0);
				}
				time = 0;
			}
			if (time == 0) {
				Tired.time.remove(p.getName());
			}
		} else {
			Bukkit.getScheduler().runTaskLater(pl, new Runnable() {
				public void run() {
					int time = Tired.time.get(p.getName());
					if (pl.IsActiveMessages()) {
						if  (time == 40 
								|| time == 30
								|| time == 20
								|| time == 10
								|| time < 7) {
							p.sendMessage(Main.messages.getString("Messages.Hurt.Tired"));
						}
					}
					if (time <= 60) {
						p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 600, 1));
					}
					if (time == 30) {
						p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 600, 2));
					}
					time -= 1;
					Tired.time.put(p.getName(), time);
					DeathCooldown(p);
				}
			},20);
		}
	}
	
}
