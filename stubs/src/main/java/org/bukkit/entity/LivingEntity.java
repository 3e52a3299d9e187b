// Stand-in for the game server's API, not the real one.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

/** Mobs here neither move by themselves, pick up items nor despawn, so those settings change nothing. */
public class LivingEntity extends Entity {
	public LivingEntity(int id, EntityType type, Location location) {
		this(id, UUID.randomUUID(), type, location);
	}

	protected LivingEntity(int id, UUID uniqueId, EntityType type, Location location) {
		super(id, uniqueId, type, location);
	}

	public void setCanPickupItems(boolean pickup) {
	}

	public void setCustomNameVisible(boolean flag) {
	}

	public void setRemoveWhenFarAway(boolean remove) {
	}
}
