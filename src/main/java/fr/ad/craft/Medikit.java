/*
 * Registers a shaped crafting recipe from its constructor whose result is one brick item renamed
 * MédiKit with a single lore line.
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

public class Medikit implements Listener{

	private Main pl;

	public Medikit(Main main) {
		this.pl = main;
		ArrayList<String> MedikitDesc = new ArrayList<String>();
		MedikitDesc.add("§aThis MédiKit heals haemorrhage, fracture ");
		// No amount is given, so the recipe yields a single brick.
		ItemStack MedikitItem = new ItemStack(Material.BRICK);
		ItemMeta MedikitMeta = MedikitItem.getItemMeta();
		MedikitMeta.setDisplayName("§cMédiKit");
		MedikitMeta.setLore(MedikitDesc);
		MedikitItem.setItemMeta(MedikitMeta);
		ShapedRecipe MedikitCraft = new ShapedRecipe(MedikitItem);
		// Fills all nine slots: iron ingots in the four corners, bricks at top and bottom middle,
		// and paper to the left and right of a central poppy.
		MedikitCraft.shape("fbf", "apa", "fbf");
		MedikitCraft.setIngredient('f', Material.IRON_INGOT);
		MedikitCraft.setIngredient('b', Material.BRICK);
		MedikitCraft.setIngredient('p', Material.POPPY);
		MedikitCraft.setIngredient('a', Material.PAPER);
		Bukkit.getServer().addRecipe(MedikitCraft);
	}
}
