// Stand-in for the game server's API, not the real one.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private final int id;
	private final UUID uniqueId;
	private final EntityType type;
	private Location location;
	private String customName;

	public Entity(int id, UUID uniqueId, EntityType type, Location location) {
		this.id = id;
		this.uniqueId = uniqueId;
		this.type = type;
		this.location = location.clone();
	}

	public int getEntityId() {
		return id;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public EntityType getType() {
		return type;
	}

	/** A copy: changing it does not move the entity. */
	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	/** The custom name, or a player's name. */
	public String getName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}
}
