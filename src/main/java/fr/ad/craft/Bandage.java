/*
 * Registers a shaped crafting recipe from its constructor that yields one paper item renamed
 * Bandage with a single lore line.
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

public class Bandage implements Listener{
	
	private Main pl;

	public Bandage(Main main) {
		this.pl = main;
		ArrayList<String> BandageDesc = new ArrayList<String>();
		BandageDesc.add("§aThis bandage heals fracture ");
		// No amount is given, so the result stack holds one item.
		ItemStack BandageItem = new ItemStack(Material.PAPER);
		ItemMeta BandageMeta = BandageItem.getItemMeta();
		BandageMeta.setDisplayName("§cBandage");
		BandageMeta.setLore(BandageDesc);
		BandageItem.setItemMeta(BandageMeta);
		ShapedRecipe BandageCraft = new ShapedRecipe(BandageItem);
		// A diagonal: paper in the top-left and bottom-right slots, a poppy in the centre, and
		// every other slot empty.
		BandageCraft.shape("p  ", " r ", "  p");
		BandageCraft.setIngredient('p', Material.PAPER);
		BandageCraft.setIngredient('r', Material.POPPY);
		Bukkit.getServer().addRecipe(BandageCraft);
	}
}
