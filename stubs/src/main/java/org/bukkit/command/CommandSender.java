// Stand-in for the Bukkit API (not the real one): what AlternativeDeath calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();

	boolean hasPermission(String name);

	boolean isOp();
}
