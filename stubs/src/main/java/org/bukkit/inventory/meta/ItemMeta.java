// Stand-in for the Bukkit API (not the real one): what AlternativeDeath calls.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {
	String getDisplayName();

	void setDisplayName(String name);

	boolean hasDisplayName();

	void setLore(List<String> lore);
}
