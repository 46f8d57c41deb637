// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final boolean op;
	private final List<String> permissions;

	public Player(String name, boolean op, List<String> permissions) {
		this.name = name;
		this.op = op;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		// Prints name-prefixed to standard output instead of messaging the client.
		System.out.println("[" + name + "] " + message);
	}
}
