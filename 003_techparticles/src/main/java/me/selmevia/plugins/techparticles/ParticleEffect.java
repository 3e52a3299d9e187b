/*
 * Maps each selectable effect to a server Particle and shows it by spawning particles in the world
 * of the given center. The offsets set the spread, and speed is passed as the extra value.
 */
package me.selmevia.plugins.techparticles;

import org.bukkit.Location;
import org.bukkit.Particle;

public enum ParticleEffect {
	HAPPY_VILLAGER(Particle.VILLAGER_HAPPY),
	ANGRY_VILLAGER(Particle.VILLAGER_ANGRY),
	ENCHANTMENT_TABLE(Particle.ENCHANTMENT_TABLE),
	PORTAL(Particle.PORTAL),
	DRIP_LAVA(Particle.DRIP_LAVA),
	DRIP_WATER(Particle.DRIP_WATER),
	CRIT(Particle.CRIT),
	NOTE(Particle.NOTE);

	private final Particle particle;

	ParticleEffect(Particle particle) {
		this.particle = particle;
	}

	/** Shows amount particles at center, spread by the offsets and moving at speed. */
	public void display(Location center, float offsetX, float offsetY, float offsetZ, float speed, int amount) {
		center.getWorld().spawnParticle(particle, center, amount, offsetX, offsetY, offsetZ, speed);
	}
}
