package fr.ad.death;

import fr.ad.main.Main;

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
						DeathCooldown(p);
						p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 1200, 1));
					} else {
						death.setFracturePorCount(p, 1);
					}
				}
			}
		}
	}
	
	public static int time = 120;
	
	public  void DeathCooldown(Player p) {
		if (time <= 0) {
			time = 120;
		} else {
			Bukkit.getScheduler().runTaskLater(pl, new Runnable() {
				public void run() {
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
					DeathCooldown(p);
				}
			},(long) (0.5 * 40));
		}
	}

}
