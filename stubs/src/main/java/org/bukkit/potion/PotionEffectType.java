// Stand-in for the Bukkit API (not the real one): what AlternativeDeath calls.
package org.bukkit.potion;

public abstract class PotionEffectType {
	public static final PotionEffectType SLOW = new PotionEffectType("SLOW") {};
	public static final PotionEffectType BLINDNESS = new PotionEffectType("BLINDNESS") {};
	public static final PotionEffectType CONFUSION = new PotionEffectType("CONFUSION") {};
	public static final PotionEffectType POISON = new PotionEffectType("POISON") {};

	private final String name;

	protected PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
