/*
 * Gives a chance of bleeding when a player is hit by a player holding a sword or by an arrow,
 * driven by the haemorrhage counter in Death, and a miss raises the counter by 1. A hit starts a
 * 120-step countdown in the static time map, run by DeathCooldown every 20 ticks. The countdown
 * costs 1 health per second and adds Blindness from 60 steps left.
 */
package fr.ad.death;

import fr.ad.main.Main;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.fusesource.jansi.Ansi;

public class Haemorrhage implements Listener {
	
	private Main pl;
	private Death death;
	

	public Haemorrhage(Main main) {
		pl = main;
		death = new Death();
	}

	@EventHandler
	public void onHaemorrhage(EntityDamageByEntityEvent e) {
		if (death.IsActiveHaemorrhage()) {
			if (e.getEntity() instanceof Player) {
				Player p = (Player) e.getEntity();
				// The outer test also lets through any ENTITY_ATTACK damager, but only a
				// HumanEntity or an Arrow reaches an inner branch, so other attackers do nothing
				// here.
				if (e.getDamager() instanceof Player 
						|| e.getDamager() instanceof Arrow 
						|| e.getCause().equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK)) {
					if (e.getDamager() instanceof HumanEntity
							|| e.getDamager() instanceof Player) {
						HumanEntity damager = (HumanEntity) e.getDamager();
						// Only these four sword materials count. Any other item in the main hand,
						// an empty hand included, neither strikes nor raises the counter.
						if (damager.getInventory().getItemInMainHand().getType() == Material.WOODEN_SWORD 
								|| damager.getInventory().getItemInMainHand().getType() == Material.IRON_SWORD
								|| damager.getInventory().getItemInMainHand().getType() == Material.GOLDEN_SWORD
								|| damager.getInventory().getItemInMainHand().getType() == Material.DIAMOND_SWORD) {
							if (death.IsHaemorrhage(p)) {
								if (pl.IsActiveMessages()) {
									// Only the sword branch puts Ansi.Color.RED before the
									// message; the arrow branch sends it plain.
									p.sendMessage(Ansi.Color.RED + Main.messages.getString("Messages.Hurt.Haemorrhage"));
								}
								if (time.putIfAbsent(p.getName(), 120) == null) {
									DeathCooldown(p);
								}
							} else {
								death.AddHaemorrhagePorCount(p, 1);
							}
						}
					} else if (e.getDamager() instanceof Arrow) {
						if (death.IsHaemorrhage(p)) {
							if (pl.IsActiveMessages()) {
								p.sendMessage(Main.messages.getString("Messages.Hurt.Haemorrhage"));
							}
							if (time.putIfAbsent(p.getName(), 120) == null) {
								DeathCooldown(p);
							}
						} else {
							death.AddHaemorrhagePorCount(p, 1);
						}
					}
				}
			}
		}

	}
	
	public static HashMap<String, Integer> time = new HashMap<>();

	
	/**
	 * Same countdown as Fracture, with Blindness in place of Slowness. It ends at 0 without a
	 * kill, or kills once health is 1 or less.
	 */
	public  void DeathCooldown(Player p) {
		int time = Haemorrhage.time.get(p.getName());
		if (time <= 0) {
			Haemorrhage.time.remove(p.getName());
		} else {
			Bukkit.getScheduler().runTaskLater(pl, new Runnable() {
				public void run() {
					int time = Haemorrhage.time.get(p.getName());
					if (p.getHealth() <= 1) {
						p.setHealth(0);
						time = 0;
					} else {
						if (time <= 60) {
							p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 600, 1));
						}
						if (time == 30) {
							p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 600, 2));
						}
						p.setHealth(p.getHealth() - 1);
					}
					time -= 1;
					Haemorrhage.time.put(p.getName(), time);
					DeathCooldown(p);
				}
			},20);
		}
	}
}
