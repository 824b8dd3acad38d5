/*
 * Bukkit plugin entry point that sets up two YAML configurations and the game listeners. On enable
 * it binds one command executor under two command names and registers players who are already
 * online with Death. It then checks whether Config.yml has a "Death" key, and only when it is
 * missing writes a default list of death causes and default messages. Last, it registers the
 * listeners. Both configurations are static fields loaded once from plugins/AlternativeDeath, and
 * the defaults are saved back to those same paths.
 */
package fr.ad.main;

import fr.ad.actions.Care;
import fr.ad.actions.Die;
import fr.ad.actions.Join;
import fr.ad.actions.Leave;
import fr.ad.commands.ad;
import fr.ad.craft.Antibiotic;
import fr.ad.craft.Bandage;
import fr.ad.craft.Medikit;
import fr.ad.craft.VirusZAntidot;
import fr.ad.craft.WaterBottle;
import fr.ad.death.Death;
import fr.ad.death.Disease;
import fr.ad.death.Fracture;
import fr.ad.death.Haemorrhage;
import fr.ad.death.Thirst;
import fr.ad.death.Tired;
import fr.ad.death.VirusZ;
import fr.ad.objects.MedicInventory;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
  /**
   * Loaded during class initialisation, before onEnable runs, from a path relative to the server's
   * working directory; an absent file yields an empty configuration, which is what makes
   * CheckConfigurationFiles return false on first start.
   */
  public static FileConfiguration death = YamlConfiguration.loadConfiguration(new File("plugins/AlternativeDeath/Config.yml"));
  public static FileConfiguration messages = YamlConfiguration.loadConfiguration(new File("plugins/AlternativeDeath/Messages.yml"));
 
  /**
   * Stays false when the check passes, because the write step is then skipped.
   */
  boolean writefile = false;
  boolean checkfile = false;
  
  
	public void onEnable() {
		System.out.println("[AlternativeDeath] > Start");
		
		this.getCommand("AlternativeDeath").setExecutor(new ad(this));
		this.getCommand("ad").setExecutor(new ad(this));
		
        // Players online when the plugin enables, for example after a reload, get no join event,
        // so they are registered here.
        onPlayers();
	    PluginManager pm = this.getServer().getPluginManager();
	    checkfile = CheckConfigurationFiles();
	    System.out.println("[AlternativeDeath] > FileConfiguration = "+checkfile);
	    
	    // Existing files are left untouched; defaults are written only when the check fails, so
	    // edits a server owner made survive restarts.
	    if (!checkfile) {
		    writefile = WriteConfigurationFiles();
	    }
	    
	    if (writefile) {
		    System.out.println("[AlternativeDeath] > Write configuration files = "+writefile);	    	
	    }

	    pm.registerEvents(new Haemorrhage(this), this);
	    pm.registerEvents(new Fracture(this), this);
	    pm.registerEvents(new Tired(this), this);
	    pm.registerEvents(new Thirst(this), this);
	    pm.registerEvents(new Disease(this), this);
	    pm.registerEvents(new VirusZ(this), this);
	    pm.registerEvents(new Join(this), this);
	    pm.registerEvents(new Leave(this), this);
	    pm.registerEvents(new Die(this), this);
	    pm.registerEvents(new Care(this), this);
	    pm.registerEvents(new MedicInventory(this), this);
	    pm.registerEvents(new Bandage(this), this);
	    pm.registerEvents(new Medikit(this), this);
	    pm.registerEvents(new WaterBottle(this), this);
	    pm.registerEvents(new Antibiotic(this), this);
	    pm.registerEvents(new VirusZAntidot(this), this);
		

	}
 
    public void onPlayers() {    	
    	for (Player p: Bukkit.getOnlinePlayers()) {
    		Death.registerplayer(p);

    }
   
}
    
    /**
     * Only the presence of the "Death" key in Config.yml is tested; Messages.yml is never
     * inspected, so it is rewritten only together with Config.yml.
     */
    public boolean CheckConfigurationFiles() {
    	if (death.contains("Death")) {
    		return true;
    	}else {
    		return false;
    	}
    	

    }
    
    public boolean WriteConfigurationFiles() {
    	death.createSection("Death");
    	// "Death" is a section at this point, not a list, so getStringList returns an empty list;
    	// set then replaces the section with the list of six cause names in this order.
    	List<String> list = death.getStringList("Death");
		list.add("VirusZ");
		list.add("Haemorrhage");
		list.add("Fracture");
		list.add("Disease");
		list.add("Tired");	
		list.add("Thirst");
		death.set("Death", list);		
		// A failed save only prints the stack trace; the method goes on and still returns true, so
		// onEnable reports a successful write.
		try {
			death.save("plugins/AlternativeDeath/Config.yml");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
    
		messages.createSection("Messages");
		// Hurt and Recover are keyed by the same six cause names used in the Death list; §c and §a
		// are Minecraft red and green colour codes.
		messages.set("Messages.Active", true);
		messages.createSection("Messages.Hurt");
		messages.createSection("Messages.Recover");
		messages.set("Messages.Hurt.Haemorrhage", "§cYou bleed");
		messages.set("Messages.Hurt.Fracture", "§cYou have a fracture");
		messages.set("Messages.Hurt.Tired", "§cYou will die of tired");
		messages.set("Messages.Hurt.Thirst", "§cYou will die of thirst");
		messages.set("Messages.Hurt.Disease", "§cYou are sick");
		messages.set("Messages.Hurt.VirusZ", "§cYou have been contaminated");
		messages.set("Messages.Recover.Haemorrhage", "§aYou are not bleeding");
		messages.set("Messages.Recover.Fracture", "§aYou no longer have a fracture");
		messages.set("Messages.Recover.Tired", "§aYou are not tired anymore");
		messages.set("Messages.Recover.Thirst", "§cYou are not thirsty");
		messages.set("Messages.Recover.Disease", "§cYou are no longer sick");
		messages.set("Messages.Recover.VirusZ", "§cYou are no longer contaminated");
		
		try {
			messages.save("plugins/AlternativeDeath/Messages.yml");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return true;

    }
    
    public boolean IsActiveMessages() {
		// Returns false both when the key is false and when it is absent or not a boolean.
		if (messages.getBoolean("Messages.Active")) {
			return true;
		}else {
			return false;
		}
		
    }
 
	public void onDisable() {
		
	}

}
