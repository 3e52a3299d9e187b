// Stand-in for the game server's API, not the real one.
package org.bukkit;

public enum Particle {
	VILLAGER_HAPPY, VILLAGER_ANGRY, ENCHANTMENT_TABLE, PORTAL, DRIP_LAVA, DRIP_WATER, CRIT, NOTE
}
