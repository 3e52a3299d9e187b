// Stand-in for the game server's API, not the real one.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class World {
	private final String name;
	private Difficulty difficulty = Difficulty.NORMAL;
	private final List<Entity> entities = new ArrayList<Entity>();
	private final Map<Location, Block> blocks = new HashMap<Location, Block>();
	private int lastEntityId;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Difficulty getDifficulty() {
		return difficulty;
	}

	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}

	public Block getBlockAt(int x, int y, int z) {
		Location location = new Location(this, x, y, z);
		if (!blocks.containsKey(location)) {
			blocks.put(location, new Block(location));
		}
		return blocks.get(location);
	}

	public List<Entity> getEntities() {
		return new ArrayList<Entity>(entities);
	}

	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = new LivingEntity(++lastEntityId, type, location);
		entities.add(entity);
		return entity;
	}

	/** A player joins at 0 64 0. */
	public Player addPlayer(String name, boolean op) {
		Player player = new Player(++lastEntityId, new Location(this, 0, 64, 0), name, op);
		entities.add(player);
		return player;
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
		// The offsets and extra are ignored and only a line is printed, whereas Bukkit sends the
		// particles to players.
		System.out.println("particle " + particle + " x" + count + " at " + location);
	}
}
