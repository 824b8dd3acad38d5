// Stand-in for a Minecraft server (not the real one): a chest-like inventory, also a player's.
package standin;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandinInventory implements PlayerInventory {
	private final ItemStack[] items;
	private final String title;
	int held;

	public StandinInventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public ItemStack getItem(int index) {
		return items[index] == null || items[index].getAmount() <= 0 ? null : items[index];
	}

	public int firstEmpty() {
		for (int i = 0; i < items.length; i++) {
			if (getItem(i) == null) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Each stack goes whole into the first empty slot, without merging into partial stacks or
	 * splitting at the maximum stack size as Bukkit does.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < stacks.length; i++) {
			if (firstEmpty() < 0) {
				left.put(i, stacks[i]);
			} else {
				items[firstEmpty()] = stacks[i];
			}
		}
		return left;
	}

	int size() {
		return items.length;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack getItemInMainHand() {
		return getItem(held) == null ? new ItemStack(Material.AIR, 0) : getItem(held);
	}

	public String toString() {
		StringBuilder s = new StringBuilder(title + " {");
		for (int i = 0; i < items.length; i++) {
			if (getItem(i) != null) {
				s.append(" ").append(i).append(": ").append(items[i]).append(";");
			}
		}
		return s + " }";
	}
}
