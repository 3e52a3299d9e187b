// Stand-in for the game server, not the real one: loads the plug-in jars given on the command line and
// turns each line typed at its console into what a player or the world does.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Difficulty;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTameEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Console {
	private final Server server;
	private final World world;
	private final List<File> jars;

	/** Starts a server in the folder, then loads and enables the plug-ins. */
	public Console(File folder, List<File> jars) throws Exception {
		server = new Server(folder);
		world = server.getWorld("world");
		this.jars = jars;
		enablePlugins();
	}

	public static void main(String[] args) throws Exception {
		List<File> jars = new ArrayList<File>();
		for (String arg : args) {
			jars.add(new File(arg));
		}
		Console console = new Console(new File("."), jars);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			if (!console.execute(line)) {
				return;
			}
		}
		console.execute("stop");
	}

	private void enablePlugins() throws Exception {
		PluginManager manager = server.getPluginManager();
		for (File jar : jars) {
			manager.loadPlugin(jar);
		}
		for (Plugin plugin : manager.getPlugins()) {
			manager.enablePlugin(plugin);
		}
	}

	/** Runs one console line; false after "stop". */
	public boolean execute(String line) {
		String[] words = line.trim().split(" +");
		try {
			switch (words[0]) {
			case "join":
				world.addPlayer(words[1], words.length > 2 && words[2].equals("op"));
				System.out.println(words[1] + " joined the game");
				break;
			case "quit":
				world.removeEntity(player(words[1]));
				System.out.println(words[1] + " left the game");
				break;
			case "cmd":
				server.dispatchCommand(words[1].equals("console") ? server.getConsoleSender() : player(words[1]), line.trim().split(" +", 3)[2]);
				break;
			case "block":
				block(words, 1).setType(Material.valueOf(words[4].toUpperCase()));
				break;
			case "click":
				call(new PlayerInteractEvent(player(words[1]), Action.RIGHT_CLICK_BLOCK, block(words, 2)));
				break;
			case "break":
				Block block = block(words, 2);
				if (!call(new BlockBreakEvent(block, player(words[1]))).isCancelled()) {
					block.setType(Material.AIR);
				}
				break;
			case "use":
				call(new PlayerInteractEntityEvent(player(words[1]), entity(words[2])));
				break;
			case "move":
				entity(words[1]).teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
				break;
			case "hurt":
				call(new EntityDamageEvent(entity(words[1])));
				break;
			case "burn":
				call(new EntityCombustEvent(entity(words[1])));
				break;
			case "target":
				call(new EntityTargetEvent(entity(words[1])));
				break;
			case "tame":
				call(new EntityTameEvent(entity(words[1])));
				break;
			case "kill":
				Entity entity = entity(words[1]);
				call(new EntityDeathEvent((LivingEntity) entity));
				world.removeEntity(entity);
				break;
			case "slot":
				Player player = player(words[1]);
				if (player.getOpenInventory() == null) {
					throw new IllegalArgumentException(words[1] + " has no menu open");
				}
				call(new InventoryClickEvent(player.getOpenInventory(), player, Integer.parseInt(words[2])));
				break;
			case "tick":
				// In this stub, game time moves only when a "tick" line is typed, by the given
				// count or by one, so scheduled plug-in tasks run only then; the real server
				// advances its scheduler on its own, about twenty ticks a second.
				for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
					server.getScheduler().tick();
				}
				break;
			case "difficulty":
				world.setDifficulty(Difficulty.valueOf(words[1].toUpperCase()));
				break;
			case "list":
				for (Entity each : world.getEntities()) {
					System.out.println("#" + each.getEntityId() + " " + each.getType() + " " + ChatColor.stripColor(each.getName()) + " " + each.getLocation());
				}
				break;
			case "reload":
				server.getPluginManager().disablePlugins();
				enablePlugins();
				break;
			case "stop":
				server.getPluginManager().disablePlugins();
				return false;
			case "":
				break;
			default:
				System.out.println("Unknown line; README.md lists the lines");
			}
		} catch (Exception e) {
			System.out.println("Error: " + e);
		}
		return true;
	}

	private Event call(Event event) {
		server.getPluginManager().callEvent(event);
		return event;
	}

	private Player player(String name) {
		Player player = server.getPlayerExact(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	/** An entity by its id, or a player by name. */
	private Entity entity(String id) {
		for (Entity entity : world.getEntities()) {
			if (id.equals(String.valueOf(entity.getEntityId()))) {
				return entity;
			}
		}
		return player(id);
	}

	private Block block(String[] words, int first) {
		return world.getBlockAt(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]), Integer.parseInt(words[first + 2]));
	}
}
