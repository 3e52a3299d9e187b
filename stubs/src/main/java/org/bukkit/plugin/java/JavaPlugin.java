// Stand-in for the game server's API, not the real one.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
	private Server server;
	private String name;
	private String version;
	private File dataFolder;
	private URLClassLoader classLoader;
	private Logger logger;
	private FileConfiguration config;

	/** Called by the plugin manager right after it creates the plug-in. */
	public final void init(Server server, final String name, String version, File dataFolder, URLClassLoader classLoader) {
		this.server = server;
		this.name = name;
		this.version = version;
		this.dataFolder = dataFolder;
		this.classLoader = classLoader;
		logger = new Logger(name, null) {
			@Override
			public void log(LogRecord record) {
				System.out.println("[" + record.getLevel() + "] [" + name + "] " + ChatColor.stripColor(record.getMessage()));
			}
		};
	}

	public Server getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public Logger getLogger() {
		return logger;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** Reads config.yml in the data folder; a missing file gives an empty configuration. */
	public void reloadConfig() {
		// Bukkit also sets the jar's config.yml as defaults, but here keys missing from the file
		// get no default.
		config = new FileConfiguration();
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) {
			config.load(file);
		}
	}

	public void saveConfig() {
		dataFolder.mkdirs();
		getConfig().save(new File(dataFolder, "config.yml"));
	}

	/** Copies the jar's own config.yml into the data folder, unless one is there. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		URL resource = classLoader.findResource("config.yml");
		// Bukkit throws when the jar has no config.yml, but here the call just returns.
		if (file.exists() || resource == null) {
			return;
		}
		dataFolder.mkdirs();
		try (InputStream in = resource.openStream()) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
