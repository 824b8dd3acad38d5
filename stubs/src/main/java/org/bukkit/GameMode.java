// Stand-in for the Bukkit API (not the real one): what AlternativeDeath calls.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, SPECTATOR
}
