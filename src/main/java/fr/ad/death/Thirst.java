/*
 * Rolls thirst for every online player every 40 ticks, starting when this listener is constructed,
 * and keeps rescheduling itself while Thirst stays enabled. A miss adds 1 to the counter, so from
 * 1 it reaches the 1700 threshold after 1699 rounds, about 3398 seconds. A hit starts a 61-step
 * countdown that sends warnings and kills at 1, sparing creative and spectator players.
 */
package fr.ad.death;

import fr.ad.main.Main;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Thirst implements Listener {
	
	private Main pl;
	private Death death;
	
	
	public Thirst(Main main) {
		pl = main;
		death = new Death();
		Counter();
		
	}

	public void Counter() {
		if (death.IsActiveThirst()) {
			Bukkit.getScheduler().runTaskLater(pl, new Runnable() {
				public void run() {
					for (Player p : Bukkit.getOnlinePlayers()) {
						if (death.IsThirst(p)) {
							if (pl.IsActiveMessages()) {
								p.sendMessage(Main.messages.getString("Messages.Hurt.Thirst"));
							}
							// Above the threshold the roll repeats every round, and putIfAbsent
							// keeps it to one countdown per player.
							if (time.putIfAbsent(p.getName(), 61) == null) {
								DeathCooldown(p);
							}
							
							
						} else {
							death.AddThirstPorCount(p, 1);
						}
					}
					Counter();
				}
			},2 * 20);
		}
	}

	public static HashMap<String, Integer> time = new HashMap<>();

	public void DeathCooldown(Player p) {
		int time = Thirst.time.get(p.getName());
		if (time < 2) {
			if (time == 1) {
				if ((p.getGameMode() != GameMode.CREATIVE) && (p.getGameMode() != GameMode.SPECTATOR)) {
					p.setHealth(0);
				}
				time = 0;
			}
			if (time == 0) {
				Thirst.time.remove(p.getName());
			}
		} else {
			Bukkit.getScheduler().runTaskLater(pl, new Runnable() {
				public void run() {
					int time = Thirst.time.get(p.getName());
					if (pl.IsActiveMessages()) {
							if  (time == 40 
									|| time == 30
									|| time == 20
									|| time == 10
									|| time < 7) {
								p.sendMessage(Main.messages.getString("Messages.Hurt.Thirst"));
						}
					}
					time -= 1;
					Thirst.time.put(p.getName(), time);
					DeathCooldown(p);
				}
			},20);

		}
	}
	
}
