/*
 * Once built, schedules a task for every tick that teleports each of the plugin's entities back to
 * its spot in frozen whenever its location differs from that spot.
 */
package me.selmevia.plugins.mobselect;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;

public class EntityFreeze
{
	// Entity UUID, the location it is kept at
	public static HashMap<UUID, Location> frozen = new HashMap<UUID, Location>();

	public EntityFreeze(final Mobselect plugin)
	{
		plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable()
		{
			public void run()
			{
				for (LivingEntity e : plugin.entities.keySet())
				{
					Location loc = frozen.get(e.getUniqueId());
					if (loc != null && !loc.equals(e.getLocation()))
					{
						e.teleport(loc);
					}
				}
			}
		}, 1L, 1L);
	}
}
