/*
 * Handles the /AlternativeDeath or /ad command for players only. With no arguments, it checks each
 * ailment on Death, and for every one whose IsActive check is true it prints the player's counter
 * against a maximum written inline. The help argument lists the subcommands, and shows inv only to
 * operators or holders of the listed permissions. The inv argument opens
 * MedicInventory.AdInventory for permitted players who are in creative mode.
 */
package fr.ad.commands;

import fr.ad.death.Death;
import fr.ad.main.Main;
import fr.ad.objects.MedicInventory;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ad implements CommandExecutor{
	
	private Main pl;
	private Death death;
	
	public ad(Main main) {
		this.pl = main;
		death = new Death();
	}
  
	
	  
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			// The name check ignores case, so the full name and the short alias reach the same
			// branches. Any other command name skips them and still returns true.
			if(cmd.getName().equalsIgnoreCase("AlternativeDeath") || cmd.getName().equalsIgnoreCase("ad")) {
				if(args.length == 0) {
					if(death.IsActiveFracture()) {
						p.sendMessage("§7Fracture: §c"+death.getFracturePorCount(p)+"§7/§c"+(25));
					}
					if(death.IsActiveHaemorrhage()) {
						p.sendMessage("§7Haemorrhage: §c"+death.getHaemorrhagePorCount(p)+"§7/§c"+(30));
					}
					if(death.IsActiveTired()) {
						p.sendMessage("§7Tired: §c"+death.getTiredPorCount(p)+"§7/§c"+(3600));
					}
					if(death.IsActiveThirst()) {
						p.sendMessage("§7Thirst: §c"+death.getThirstPorCount(p)+"§7/§c"+(1800));
					}
					if(death.IsActiveDisease()) {
						p.sendMessage("§7Disease: §c"+death.getDiseasePorCount(p)+"§7/§c"+(20));
					}
					if(death.IsActiveVirusZ()) {
						p.sendMessage("§7VirusZ: §c"+death.getVirusZPorCount(p)+"§7/§c"+(25));
					}
					
				}
				if(args.length > 0) {
					if(args[0].equalsIgnoreCase("help")) {
						if(p.hasPermission("AlternativeDeath.*") || p.hasPermission("AlternativeDeath.help") || p.isOp()) {
							p.sendMessage("§7/ad ");
							p.sendMessage("§7/ad help");
							p.sendMessage("§7/ad inv");
						}else {
							p.sendMessage("§7/ad");
							p.sendMessage("§7/ad help");
						}
					}
					if(args[0].equalsIgnoreCase("inv")) {
						if(p.hasPermission("AlternativeDeath.*") || p.hasPermission("AlternativeDeath.inv") || p.isOp()) {
							if(p.getGameMode() == GameMode.CREATIVE) {
								p.openInventory(MedicInventory.AdInventory());
							}else {
								p.sendMessage("§cYou must be in creative mode !");
							}
						}else {
							p.sendMessage("§cYou don't have the permission !");
						}
					}
				}
			}
			return true;
		}
		// Console and other non-player senders get false, which Bukkit treats as a failed command
		// and answers with the command's usage text.
		return false;
	}
}
