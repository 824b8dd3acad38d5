/*
 * Listens for player deaths and passes each dying player to ResetPlayer on the Death instance this
 * listener creates for itself.
 */
package fr.ad.actions;

import fr.ad.death.Death;
import fr.ad.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Die implements Listener{
	
	private Main pl;
	private Death death;
	
	
	public Die(Main main) {
		this.pl = main;
		death = new Death();
	}
	
	@EventHandler
	public void onPlayerDies(PlayerDeathEvent e) {
		Player p = e.getEntity();
		death.ResetPlayer(p);
	}
}
