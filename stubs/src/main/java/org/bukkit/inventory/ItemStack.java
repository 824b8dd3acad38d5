// Stand-in for the Bukkit API (not the real one): what AlternativeDeath calls.
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private String name;
	private List<String> lore;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/**
	 * Always builds a meta, whatever the type; Bukkit gives null for air.
	 */
	public ItemMeta getItemMeta() {
		Meta meta = new Meta();
		meta.name = name;
		meta.lore = lore;
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		name = ((Meta) meta).name;
		lore = ((Meta) meta).lore;
		return true;
	}

	public String toString() {
		return type + " x" + amount + (name == null ? "" : " \"" + name + "\"");
	}

	private static class Meta implements ItemMeta {
		private String name;
		private List<String> lore;

		public String getDisplayName() {
			return name;
		}

		public void setDisplayName(String name) {
			this.name = name;
		}

		public boolean hasDisplayName() {
			return name != null;
		}

		public void setLore(List<String> lore) {
			this.lore = lore;
		}
	}
}
