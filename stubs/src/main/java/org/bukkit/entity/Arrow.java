// Stand-in for the Bukkit API (not the real one): what AlternativeDeath calls.
package org.bukkit.entity;

public interface Arrow extends Entity {
}
