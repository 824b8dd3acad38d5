/*
 * Listens for players leaving the server and passes each leaving player to RemoveDeathPlayer on
 * the Death instance this listener creates in its constructor.
 */
package fr.ad.actions;

import fr.ad.death.Death;
import fr.ad.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Leave implements Listener{
	private Main pl;
	private Death death;
	
	public Leave(Main main) {
		this.pl = main;
		death = new Death();
	}
  
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		death.RemoveDeathPlayer(p);
	}

}
