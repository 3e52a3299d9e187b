// Stand-in for the game server's API, not the real one.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Loads plug-in jars, keeps their commands and listeners, and calls events. */
public class PluginManager {
	private final Server server;
	private final File pluginsFolder;
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final Map<Listener, Plugin> listeners = new LinkedHashMap<Listener, Plugin>();

	public PluginManager(Server server, File pluginsFolder) {
		this.server = server;
		this.pluginsFolder = pluginsFolder;
	}

	/** Reads the jar's (or class folder's) plugin.yml and creates its main class in a class loader of its own. */
	@SuppressWarnings("unchecked")
	public Plugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> yml;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		String name = (String) yml.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(server, name, String.valueOf(yml.get("version")), new File(pluginsFolder, name), loader);
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) yml.get("commands");
		if (declared != null) {
			for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
				commands.put(entry.getKey().toLowerCase(), new Command(entry.getKey(), (String) entry.getValue().get("usage"), plugin));
			}
		}
		plugins.add(plugin);
		return plugin;
	}

	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	/**
	 * Bukkit's PluginManager has no getCommand; there, commands are looked up through the server.
	 */
	public Command getCommand(String name) {
		return commands.get(name);
	}

	/**
	 * Bukkit skips a plug-in that is already enabled, but this stub keeps no enabled flag, so each
	 * call logs and runs onEnable again.
	 */
	public void enablePlugin(Plugin plugin) {
		JavaPlugin javaPlugin = (JavaPlugin) plugin;
		javaPlugin.getLogger().info("Enabling " + javaPlugin.getName() + " v" + javaPlugin.getVersion());
		javaPlugin.onEnable();
	}

	/** Disables every plug-in and forgets it, with its commands, listeners and tasks. */
	public void disablePlugins() {
		for (JavaPlugin plugin : plugins) {
			plugin.getLogger().info("Disabling " + plugin.getName() + " v" + plugin.getVersion());
			plugin.onDisable();
			server.getScheduler().cancelTasks(plugin);
		}
		plugins.clear();
		commands.clear();
		listeners.clear();
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.put(listener, plugin);
	}

	/** Runs every @EventHandler method whose one parameter fits the event. */
	public void callEvent(Event event) {
		for (Map.Entry<Listener, Plugin> entry : new ArrayList<Map.Entry<Listener, Plugin>>(listeners.entrySet())) {
			for (Method method : entry.getKey().getClass().getMethods()) {
				// Only public methods are found, and handlers run in registration order; Bukkit
				// also registers non-public handler methods and orders them by priority.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1 && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(entry.getKey(), event);
					} catch (ReflectiveOperationException e) {
						System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to " + entry.getValue().getName() + ": " + e.getCause());
					}
				}
			}
		}
		if (event instanceof Cancellable && event.isCancelled()) {
			System.out.println(event.getClass().getSimpleName() + " cancelled");
		}
	}
}
