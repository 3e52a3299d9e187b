// Stand-in for the game server's API, not the real one.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

/** A command from a plugin.yml, run by the plug-in that declares it. */
public class Command {
	private final String name;
	private final String usage;
	private final JavaPlugin owner;

	public Command(String name, String usage, JavaPlugin owner) {
		this.name = name;
		this.usage = usage;
		this.owner = owner;
	}

	public String getName() {
		return name;
	}

	/** Sends the sender the usage when the plug-in's onCommand returns false. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		if (owner.onCommand(sender, this, label, args)) {
			return true;
		}
		sender.sendMessage(usage);
		return false;
	}
}
