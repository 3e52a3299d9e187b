// Stand-in for the game server's API, not the real one.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
	String getName();

	Server getServer();
}
