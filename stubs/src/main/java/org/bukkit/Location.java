// Stand-in for the Bukkit API (not the real one): what AlternativeDeath calls.
package org.bukkit;

public class Location {
	private final double x, y, z;

	/**
	 * The world argument is dropped, though Bukkit's Location keeps it.
	 */
	public Location(World world, double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public String toString() {
		return x + " " + y + " " + z;
	}
}
