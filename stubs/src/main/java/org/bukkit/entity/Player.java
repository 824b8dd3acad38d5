// Stand-in for the Bukkit API (not the real one): what AlternativeDeath calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public interface Player extends HumanEntity, CommandSender {
	boolean addPotionEffect(PotionEffect effect);

	double getHealth();

	void setHealth(double health);
}
