// Stand-in for the game server's API, not the real one.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final World world = new World("world");
	private final PluginManager pluginManager;
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println("[console] " + ChatColor.stripColor(message));
		}

		public String getName() {
			return "console";
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	/** The server keeps its plug-ins' folders in plugins/ under the given folder. */
	public Server(File folder) {
		pluginManager = new PluginManager(this, new File(folder, "plugins"));
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public List<World> getWorlds() {
		return Collections.singletonList(world);
	}

	public World getWorld(String name) {
		// Only the exact name matches here; Bukkit's world lookup ignores case.
		return world.getName().equals(name) ? world : null;
	}

	public Player getPlayer(UUID id) {
		for (Entity entity : world.getEntities()) {
			if (entity instanceof Player && entity.getUniqueId().equals(id)) {
				return (Player) entity;
			}
		}
		return null;
	}

	public Player getPlayerExact(String name) {
		return getPlayer(Player.offlineId(name));
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		// Bukkit's dispatchCommand logs no such line; this stub prints an issued-command line for
		// every sender.
		System.out.println(sender.getName() + " issued server command: /" + commandLine);
		String[] words = commandLine.split(" ");
		Command command = pluginManager.getCommand(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
