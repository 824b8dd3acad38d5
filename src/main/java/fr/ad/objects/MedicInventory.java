/*
 * Builds a five-slot hopper menu titled "AlternativeDeath" that holds five named medical items. It
 * also handles clicks in any inventory carrying that title. Each click is cancelled, and when it
 * lands on one of the five items, the clicker receives a fresh single copy. Items are recognised
 * by material plus the exact coloured display name, so the item definitions in AdInventory and in
 * the click handler must be kept identical for the menu to keep working.
 */
package fr.ad.objects;

import fr.ad.main.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MedicInventory implements Listener{
	
	 private Main pl;
	 
	public MedicInventory(Main main)
	   {
	     pl = main;
	   }
	 

	/**
	 * Static, so callers need no listener instance; each call builds a new inventory with no
	 * holder, leaving the title as the only thing the click handler can match on.
	 */
	public static Inventory AdInventory() {
		
		Inventory inv = Bukkit.createInventory(null, InventoryType.HOPPER, "AlternativeDeath");
		
		
		ArrayList<String> BandageDesc = new ArrayList<String>();
		BandageDesc.add("§aThis bandage heals fracture ");
		ItemStack Bandage = new ItemStack(Material.PAPER, 1);
		ItemMeta BandageMeta = Bandage.getItemMeta();
		BandageMeta.setDisplayName("§cBandage");
		BandageMeta.setLore(BandageDesc);
		Bandage.setItemMeta(BandageMeta);
		
		ArrayList<String> MedikitDesc = new ArrayList<String>();
		MedikitDesc.add("§aThis MédiKit heals haemorrhage, fracture ");
		ItemStack Medikit = new ItemStack(Material.BRICK, 1);
		ItemMeta MedikitMeta = Medikit.getItemMeta();
		MedikitMeta.setDisplayName("§cMédiKit");
		MedikitMeta.setLore(MedikitDesc);
		Medikit.setItemMeta(MedikitMeta);
		
		ArrayList<String> AntibioticDesc = new ArrayList<String>();
		AntibioticDesc.add("§aThis Antibiotic heals disease");
		// Three items share Material.POTION, so only their display names tell them apart when
		// clicked.
		ItemStack Antibiotic = new ItemStack(Material.POTION, 1);
		ItemMeta AntibioticMeta = Antibiotic.getItemMeta();
		AntibioticMeta.setDisplayName("§cAntibiotic");
		AntibioticMeta.setLore(AntibioticDesc);
		Antibiotic.setItemMeta(AntibioticMeta);
		
		ArrayList<String> VirusZAntidotDesc = new ArrayList<String>();
		VirusZAntidotDesc.add("§aThis antidot cure the virus");
		ItemStack VirusZAntidot = new ItemStack(Material.POTION, 1);
		ItemMeta VirusZMeta = VirusZAntidot.getItemMeta();
		VirusZMeta.setDisplayName("§cVirusZ Antidot");
		VirusZMeta.setLore(VirusZAntidotDesc);
		VirusZAntidot.setItemMeta(VirusZMeta);
		
		ArrayList<String> WaterBottleDesc = new ArrayList<String>();
		WaterBottleDesc.add("§aThis bottle soothes your thirst");
		ItemStack WaterBottle = new ItemStack(Material.POTION, 1);
		ItemMeta WaterBottleMeta = WaterBottle.getItemMeta();
		WaterBottleMeta.setDisplayName("§cWater Bottle");
		WaterBottleMeta.setLore(WaterBottleDesc);
		WaterBottle.setItemMeta(WaterBottleMeta);
		
		
		// A hopper has exactly five slots, 0 to 4, filled left to right as Bandage, MédiKit,
		// Antibiotic, VirusZ Antidot, Water Bottle.
		inv.setItem(4, WaterBottle);
		inv.setItem(3, VirusZAntidot);
		inv.setItem(2, Antibiotic);
		inv.setItem(1, Medikit);
		inv.setItem(0, Bandage);
		
		return inv;
	}
	
	@EventHandler
	public void OnInventoryInteract(InventoryClickEvent e)
	{
		// The title compare ignores case, so any inventory titled, say, "alternativedeath" is
		// treated as this menu.
		if ((e.getInventory() == null) || (!e.getInventory().getTitle().equalsIgnoreCase("AlternativeDeath"))) {
			return;
	     }
		// Cancelling stops menu items from being taken or moved; because getInventory is the top
		// inventory of the view, clicks in the player's own slots are cancelled too while the menu
		// is open.
		e.setCancelled(true);
		
		// Clicking an item in the menu hands the player a fresh copy (dropped if the inventory is full)
		Player p = (Player)e.getWhoClicked();
		// Clicking an empty slot can give a null current item, which would make the getType calls
		// below fail.
		if (e.getCurrentItem() != null) {

			// The material is checked first and the name second; a plain paper item without the
			// Bandage name gives nothing.
			if (e.getCurrentItem().getType() == Material.PAPER) {
				ItemStack i = e.getCurrentItem();
				if ("§cBandage".equalsIgnoreCase(i.getItemMeta().getDisplayName())) {
				ArrayList<String> BandageDesc = new ArrayList<String>();
				BandageDesc.add("§aThis bandage heals fracture ");
				ItemStack Bandage = new ItemStack(Material.PAPER, 1);
				ItemMeta BandageMeta = Bandage.getItemMeta();
				BandageMeta.setDisplayName("§cBandage");
				BandageMeta.setLore(BandageDesc);
				Bandage.setItemMeta(BandageMeta);	
				// firstEmpty returns -1 when every slot is occupied, in which case the item is
				// dropped at the player's feet instead of being added.
				if (p.getInventory().firstEmpty() < 0) {
					p.getWorld().dropItem(p.getLocation(), Bandage);
				}else {
					p.getInventory().addItem(Bandage);
				}
							
				}			
			}
			
			if (e.getCurrentItem().getType() == Material.BRICK) {
				ItemStack i = e.getCurrentItem();
				if ("§cMédiKit".equalsIgnoreCase(i.getItemMeta().getDisplayName())) {
				ArrayList<String> MedikitDesc = new ArrayList<String>();
				MedikitDesc.add("§aThis MédiKit heals haemorrhage, fracture ");
				ItemStack Medikit = new ItemStack(Material.BRICK, 1);
				ItemMeta MedikitMeta = Medikit.getItemMeta();
				MedikitMeta.setDisplayName("§cMédiKit");
				MedikitMeta.setLore(MedikitDesc);
				Medikit.setItemMeta(MedikitMeta);
				if (p.getInventory().firstEmpty() < 0) {
					p.getWorld().dropItem(p.getLocation(), Medikit);
				}else {
					p.getInventory().addItem(Medikit);
				}
				}				
			}
			
			// The three potion checks are separate ifs, but at most one name can match, so one
			// click gives at most one item.
			if (e.getCurrentItem().getType() == Material.POTION) {
				ItemStack i = e.getCurrentItem();
				if ("§cWater Bottle".equalsIgnoreCase(i.getItemMeta().getDisplayName())) {
					ArrayList<String> WaterBottleDesc = new ArrayList<String>();
					WaterBottleDesc.add("§aThis bottle soothes your thirst");
					ItemStack WaterBottle = new ItemStack(Material.POTION, 1);
					ItemMeta WaterBottleMeta = WaterBottle.getItemMeta();
					WaterBottleMeta.setDisplayName("§cWater Bottle");
					WaterBottleMeta.setLore(WaterBottleDesc);
					WaterBottle.setItemMeta(WaterBottleMeta);
					if (p.getInventory().firstEmpty() < 0) {
						p.getWorld().dropItem(p.getLocation(), WaterBottle);
					}else {
						p.getInventory().addItem(WaterBottle);
					}				
					}
				if ("§cAntibiotic".equalsIgnoreCase(i.getItemMeta().getDisplayName())) {
					ArrayList<String> AntibioticDesc = new ArrayList<String>();
					AntibioticDesc.add("§aThis Antibiotic heals disease");
					ItemStack Antibiotic = new ItemStack(Material.POTION, 1);
					ItemMeta AntibioticMeta = Antibiotic.getItemMeta();
					AntibioticMeta.setDisplayName("§cAntibiotic");
					AntibioticMeta.setLore(AntibioticDesc);
					Antibiotic.setItemMeta(AntibioticMeta);
					if (p.getInventory().firstEmpty() < 0) {
						p.getWorld().dropItem(p.getLocation(), Antibiotic);
					}else {
						p.getInventory().addItem(Antibiotic);
					}				
					}
				if ("§cVirusZ Antidot".equalsIgnoreCase(i.getItemMeta().getDisplayName())) {
					ArrayList<String> VirusZAntidotDesc = new ArrayList<String>();
					VirusZAntidotDesc.add("§aThis antidot cure the virus");
					ItemStack VirusZAntidot = new ItemStack(Material.POTION, 1);
					ItemMeta VirusZMeta = VirusZAntidot.getItemMeta();
					VirusZMeta.setDisplayName("§cVirusZ Antidot");
					VirusZMeta.setLore(VirusZAntidotDesc);
					VirusZAntidot.setItemMeta(VirusZMeta);
					if (p.getInventory().firstEmpty() < 0) {
						p.getWorld().dropItem(p.getLocation(), VirusZAntidot);
					}else {
						p.getInventory().addItem(VirusZAntidot);
					}				
					}
			}
					
			

		}
	}

}
