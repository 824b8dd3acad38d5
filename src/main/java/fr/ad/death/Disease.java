package fr.ad.death;

import fr.ad.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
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
	public void onEat(PlayerInteractEvent e) {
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
						DeathCooldown(p);
						p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 620, 1));
						if (pl.IsActiveMessages()) {
							p.sendMessage(Main.messages.getString("Messages.Hurt.Disease"));
						}
					} else {
						death.SetDiseasePorCount(p, 1);
					}
				}
				if (e.getItem().getType() == Material.POTION) {
					if (death.IsDisease(p)) {
						DeathCooldown(p);
						if (pl.IsActiveMessages()) {
							p.sendMessage(Main.messages.getString("Messages.Hurt.Disease"));
						}
					} else {
						death.SetDiseasePorCount(p, 1);
					}
				}
			}
			
		}
	}
	
	
	public static int time = 31;
	
	public void DeathCooldown(Player p) {
		if (time <= 2) {
			if (time == 1) {
				time = 30;
				p.setHealth(0);
			} else if (time <= 0) {
				time = 31;
			}
		} else {
			Bukkit.getScheduler().runTaskLater(pl, new Runnable() {
				public void run() {
					if (p.getHealth() <= 1) {
						p.setHealth(0);
						time = 0;
					} else {
						p.setHealth(p.getHealth() - 1);
					}
					time -= 1;
					DeathCooldown(p);
				}
			},(long) (0.5 * 40));
		}
	}
}
