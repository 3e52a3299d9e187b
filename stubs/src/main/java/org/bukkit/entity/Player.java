// Stand-in for the game server's API, not the real one.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.InventoryHolder;

public class Player extends HumanEntity implements CommandSender, InventoryHolder {
	private final boolean op;

	public Player(int id, Location location, String name, boolean op) {
		super(id, offlineId(name), location, name);
		this.op = op;
	}

	/** The offline-mode UUID, derived from the name, so it is the same at every join. */
	public static UUID offlineId(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public void sendMessage(String message) {
		System.out.println("[" + getName() + "] " + ChatColor.stripColor(message));
	}

	/** An op holds every permission, anyone else none. */
	public boolean hasPermission(String name) {
		return op;
	}

	public boolean performCommand(String command) {
		return Bukkit.dispatchCommand(this, command);
	}
}
