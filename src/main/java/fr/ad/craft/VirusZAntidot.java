/*
 * Registers a shaped crafting recipe from its constructor that yields one potion item renamed
 * VirusZ Antidot with a single lore line.
 */
package fr.ad.craft;

import fr.ad.main.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class VirusZAntidot implements Listener{
	
	private Main pl;

	public VirusZAntidot(Main main) {
		this.pl = main;
		ArrayList<String> VirusZAntidotDesc = new ArrayList<String>();
		VirusZAntidotDesc.add("§aThis antidot cure the virus");
		ItemStack VirusZAntidotItem = new ItemStack(Material.POTION, 1);
		ItemMeta VirusZMeta = VirusZAntidotItem.getItemMeta();
		VirusZMeta.setDisplayName("§cVirusZ Antidot");
		VirusZMeta.setLore(VirusZAntidotDesc);
		VirusZAntidotItem.setItemMeta(VirusZMeta);
		// The meta is set on the item before it is passed in, so the crafted result carries the
		// name and lore.
		ShapedRecipe VirusZAntidotCraft = new ShapedRecipe(VirusZAntidotItem);
		// The top row holds a water bucket, rotten flesh and a gold ingot, left to right. Paper
		// sits in the centre with a glass bottle below it, and the remaining four slots stay
		// empty.
		VirusZAntidotCraft.shape("eci", " p ", " g ");
		VirusZAntidotCraft.setIngredient('e', Material.WATER_BUCKET);
		VirusZAntidotCraft.setIngredient('g', Material.GLASS_BOTTLE);
		VirusZAntidotCraft.setIngredient('p', Material.PAPER);
		VirusZAntidotCraft.setIngredient('i', Material.GOLD_INGOT);
		VirusZAntidotCraft.setIngredient('c', Material.ROTTEN_FLESH);
		Bukkit.getServer().addRecipe(VirusZAntidotCraft);
	}
}
