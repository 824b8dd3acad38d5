/*
 * Registers a shaped crafting recipe from its constructor that yields a stack of potion items
 * renamed Water Bottle with one lore line.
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

public class WaterBottle implements Listener{
	
	private Main pl;

	
	public WaterBottle(Main main) {
		this.pl = main;
		
		ArrayList<String> WaterBottleDesc = new ArrayList<String>();
		WaterBottleDesc.add("§aThis bottle soothes your thirst");
		
		// The amount of 5 makes each craft produce five bottles instead of one.
		ItemStack WaterBottle = new ItemStack(Material.POTION, 5);
		ItemMeta WaterBottleMeta = WaterBottle.getItemMeta();
		WaterBottleMeta.setDisplayName("§cWater Bottle");
		WaterBottleMeta.setLore(WaterBottleDesc);
		WaterBottle.setItemMeta(WaterBottleMeta);
		
		ShapedRecipe WaterBottleCraft = new ShapedRecipe(WaterBottle);
		// Uses a single centre column: water bucket on top, paper in the middle and glass bottle
		// at the bottom, with both side columns left empty.
		WaterBottleCraft.shape(" e ", " p ", " g ");
		WaterBottleCraft.setIngredient('e', Material.WATER_BUCKET);
		WaterBottleCraft.setIngredient('g', Material.GLASS_BOTTLE);
		WaterBottleCraft.setIngredient('p', Material.PAPER);
		Bukkit.getServer().addRecipe(WaterBottleCraft);
	}

}
