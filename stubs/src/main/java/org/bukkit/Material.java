// Stand-in for the game server's API, not the real one.
package org.bukkit;

public enum Material {
	AIR, STONE, GLASS, WALL_SIGN, SIGN_POST, OBSIDIAN, ENCHANTMENT_TABLE, JUKEBOX, GREEN_RECORD, LAVA_BUCKET, WATER_BUCKET, DIAMOND_SWORD
}
