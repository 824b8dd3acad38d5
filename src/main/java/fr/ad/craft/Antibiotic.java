/*
 * Registers a shaped crafting recipe with the server from its constructor, yielding one potion
 * item renamed Antibiotic with a single lore line. All the work happens at construction, and the
 * class declares no event handlers although it implements Listener.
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

public class Antibiotic implements Listener{
	
	private Main pl;

	public Antibiotic(Main main) {
		this.pl = main;
		ArrayList<String> AntibioticDesc = new ArrayList<String>();
		AntibioticDesc.add("§aThis Antibiotic heals disease");
		ItemStack AntibioticItem = new ItemStack(Material.POTION, 1);
		ItemMeta AntibioticMeta = AntibioticItem.getItemMeta();
		AntibioticMeta.setDisplayName("§cAntibiotic");
		AntibioticMeta.setLore(AntibioticDesc);
		AntibioticItem.setItemMeta(AntibioticMeta);
		ShapedRecipe AntibioticCraft = new ShapedRecipe(AntibioticItem);
		// Rows run top to bottom: poppy and water bucket in the top corners, paper in the centre,
		// glass bottle at the bottom middle, and spaces are empty slots.
		AntibioticCraft.shape("p w", " a ", " g ");
		AntibioticCraft.setIngredient('p', Material.POPPY);
		AntibioticCraft.setIngredient('w', Material.WATER_BUCKET);
		AntibioticCraft.setIngredient('a', Material.PAPER);
		AntibioticCraft.setIngredient('g', Material.GLASS_BOTTLE);
		Bukkit.getServer().addRecipe(AntibioticCraft);
	}
}
