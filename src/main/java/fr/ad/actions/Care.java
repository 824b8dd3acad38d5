/*
 * Turns item use, potion drinking and bed entry into cures: a named paper heals fracture, a named
 * brick heals haemorrhage and then fracture, three named potions cure Disease, VirusZ and Thirst,
 * and entering a bed cures tiredness. Each cure calls Death's reset for its condition. It then
 * sets that condition's shared static countdown back to 1 if the countdown is below its limit, and
 * announces recovery when messages are on. Paper and brick also lose one from the stack.
 */
package fr.ad.actions;

import fr.ad.death.Death;
import fr.ad.death.Disease;
import fr.ad.death.Fracture;
import fr.ad.death.Haemorrhage;
import fr.ad.death.Thirst;
import fr.ad.death.Tired;
import fr.ad.death.VirusZ;
import fr.ad.main.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;

public class Care implements Listener{
	
	private Main pl;
	private Death death;
	
	public Care(Main main) {
		this.pl = main;
		death = new Death();
	}
	
	@EventHandler
	public void onCare(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		ItemStack i = e.getItem();
		if (IsCure(i, Material.PAPER, "§cBandage")) {
			HealFracture(p);
			UseOne(i);
		}
		if (IsCure(i, Material.BRICK, "§cMédiKit")) {
			HealHaemorrhage(p);
			HealFracture(p);
			UseOne(i);
		}
	}
	
	@EventHandler
	public void onDrink(PlayerItemConsumeEvent e) {
		Player p = e.getPlayer();
		if (IsCure(e.getItem(), Material.POTION, "§cAntibiotic")) {
			death.ResetDisease(p);
			// A countdown below 31 goes back to 1. With no entry, getOrDefault gives 31, the test
			// fails and no entry is added. The other cures do the same with limits 121, 61, 61,
			// 120 and 120.
			if (Disease.time.getOrDefault(p.getName(), 31) < 31) {
				death.setDiseaseTime(p, 1);
			}
			Recover(p, "Disease");
		}
		if (IsCure(e.getItem(), Material.POTION, "§cVirusZ Antidot")) {
			death.ResetVirusZ(p);
			if (VirusZ.time.getOrDefault(p.getName(), 121) < 121) {
				death.setVirusZTime(p, 1);
			}
			Recover(p, "VirusZ");
		}
		if (IsCure(e.getItem(), Material.POTION, "§cWater Bottle")) {
			death.ResetThirst(p);
			if (Thirst.time.getOrDefault(p.getName(), 61) < 61) {
				death.setThirstTime(p, 1);
			}
			Recover(p, "Thirst");
		}
	}
	
	/**
	 * Bed entries that are already cancelled skip this handler, so a refused bed cures nothing and
	 * says nothing.
	 */
	@EventHandler(ignoreCancelled = true)
	public void onSleep(PlayerBedEnterEvent e) {
		Player p = e.getPlayer();
		death.ResetTired(p);
		if (Tired.time.getOrDefault(p.getName(), 61) < 61) {
			death.setTiredTime(p, 1);
		}
		Recover(p, "Tired");
	}
	
	public void HealFracture(Player p) {
		death.ResetFracture(p);
		if (Fracture.time.getOrDefault(p.getName(), 120) < 120) {
			death.setFractureTime(p, 1);
		}
		Recover(p, "Fracture");
	}
	
	public void HealHaemorrhage(Player p) {
		death.ResetHaemorrhage(p);
		if (Haemorrhage.time.getOrDefault(p.getName(), 120) < 120) {
			death.setHaemorrhageTime(p, 1);
		}
		Recover(p, "Haemorrhage");
	}
	
	public boolean IsCure(ItemStack i, Material type, String name) {
		return i != null && i.getType() == type && i.getItemMeta().hasDisplayName() && i.getItemMeta().getDisplayName().equals(name);
	}
	
	public void UseOne(ItemStack i) {
		i.setAmount(i.getAmount() - 1);
	}
	
	public void Recover(Player p, String name) {
		if (pl.IsActiveMessages()) {
			p.sendMessage(Main.messages.getString("Messages.Recover." + name));
		}
	}
}
