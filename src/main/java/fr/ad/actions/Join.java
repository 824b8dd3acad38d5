/*
 * Listens for players joining the server and passes each one to Death.registerplayer, which is
 * called on the class rather than on an instance.
 */
package fr.ad.actions;

import fr.ad.death.Death;
import fr.ad.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener{
	private Main pl;
	private Death death;
	
	public Join(Main main) {
		this.pl = main;
		death = new Death();
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		Death.registerplayer(p);
	}

}
