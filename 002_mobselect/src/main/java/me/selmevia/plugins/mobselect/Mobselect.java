/*
 * Runs the plugin's clickable mobs: a player spawns a named, non-despawning mob bound to a
 * command, and right-clicking that mob later runs the command as the clicking player. The entities
 * map is the shared state; spawnEntity and loadEntities fill it, and each event handler scans it
 * to decide whether an event concerns one of these mobs. For each such mob the handlers cancel
 * interaction, damage, burning, targeting and taming, and drop the mob on death. The map is
 * written to the config on disable and rebuilt on enable by looking up each saved UUID among the
 * loaded entities, so a mob not loaded at startup is not registered.
 */
package me.selmevia.plugins.mobselect;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Difficulty;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTameEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Mobselect extends JavaPlugin implements Listener
{
	// Entity, command run when it is right-clicked
	public HashMap<LivingEntity, String> entities = new HashMap<LivingEntity, String>();
	/**
	 * Created last in onEnable, after loadEntities has already filled the static
	 * EntityFreeze.frozen map.
	 */
	public EntityFreeze freeze = null;

	/**
	 * Writes every registered mob to the config so loadEntities can rebuild the map on the next
	 * enable.
	 */
	public void onDisable()
	{
		saveEntities();
	}

	/**
	 * Listeners are registered before loading, and loading fills EntityFreeze.frozen before the
	 * EntityFreeze instance exists; that map is static, so the order works.
	 */
	public void onEnable()
	{
		this.getServer().getPluginManager().registerEvents(this, this);
		loadEntities();
		this.freeze = new EntityFreeze(this);
	}

	/**
	 * Finds the clicked entity by a linear scan of the keys; for a registered mob the command runs
	 * with the clicking player as sender and the vanilla interaction is cancelled.
	 */
	@EventHandler
	public void interact(PlayerInteractEntityEvent e)
	{
		for (Entity en : entities.keySet())
		{
			if (e.getRightClicked().equals(en))
			{
				// The command runs with the player's own permissions, not the console's.
				Bukkit.dispatchCommand(e.getPlayer(), entities.get(en));
				e.setCancelled(true);
			}
		}
	}

	/**
	 * Cancels every kind of damage to a registered mob, whatever the cause.
	 */
	@EventHandler
	public void damage(EntityDamageEvent event)
	{
		for (LivingEntity e : entities.keySet())
		{
			if (event.getEntity().equals(e))
			{
				event.setCancelled(true);
			}
		}
	}

	/**
	 * Each mob is stored as "entities.<uuid>" with its command as value. Keys already in the
	 * config are only overwritten, never cleared here, so an entry whose mob was not found at load
	 * stays in the file and is tried again on the next load.
	 */
	public void saveEntities()
	{
		for (Entity e : entities.keySet())
		{
			String s = entities.get(e);
			getConfig().set("entities." + e.getUniqueId(), s);
		}
		saveConfig();
	}

	/**
	 * Rebuilds the map from "entities.<uuid>" entries; with no such section nothing is loaded and
	 * the map stays empty.
	 */
	public void loadEntities()
	{
		if (!getConfig().contains("entities"))
		{
			return;
		}
		ConfigurationSection configSection = getConfig().getConfigurationSection("entities");
		// getKeys(false) returns only direct children, i.e. the UUID strings.
		for (String key : configSection.getKeys(false))
		{
			// getEntity scans every loaded entity in every world, so a mob in an unloaded chunk
			// returns null and goes to the failure branch below.
			if (getEntity(key) != null && getConfig().contains("entities." + key))
			{
				try
				{
					// A saved UUID that now belongs to a non-living entity throws
					// ClassCastException here, which the catch logs.
					LivingEntity e = (LivingEntity) getEntity(key);
					String s = getConfig().getString("entities." + key);
					// The mob's position at load time is recorded under its UUID, the same step
					// spawnEntity performs for new mobs.
					EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
					entities.put(e, s);
				} catch (Exception e)
				{
					getLogger().severe("Error loading an entity!");
				}
			} else
			{
				getLogger().severe(ChatColor.RED + "Failed loading an entity!");
			}

		}
	}

	/**
	 * Matches by the UUID's string form across all worlds' loaded entities and returns the first
	 * match, or null when none is loaded; the cost grows with the total entity count.
	 */
	public Entity getEntity(String s)
	{
		for (World w : Bukkit.getWorlds())
		{
			for (Entity e : w.getEntities())
			{
				if (e.getUniqueId().toString().equals(s))
				{
					return e;
				}
			}
		}
		return null;
	}

	/**
	 * Handles /mscreate <name> <type> <command>. Underscores stand for spaces in each argument,
	 * since arguments are split on spaces. Example: "/mscreate &aShop_Keeper villager warp_shop"
	 * spawns a villager named "Shop Keeper" in green and binds it to "warp shop".
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (cmd.getName().equalsIgnoreCase("mscreate"))
		{
			// Spawning uses the sender's world and location, so the console is refused.
			if (!(sender instanceof Player))
			{
				sender.sendMessage(ChatColor.RED + "You must be a player to perform this command!");
				return true;
			}
			// Returning false makes Bukkit show the command's usage text.
			if (args.length < 3)
			{
				return false;
			}
			LivingEntity e = spawnEntity(args[0], args[1], (Player) sender);
			// spawnEntity returns null when it refuses a spawn, so nothing is registered and no
			// summary is shown.
			if (e != null)
			{
				entities.put(e, args[2].replaceAll("_", " "));
				sender.sendMessage(ChatColor.GRAY + "SpawnInfo:[" + ChatColor.BOLD + "START" + ChatColor.RESET + "" + ChatColor.GRAY + "]");
				sender.sendMessage(ChatColor.GRAY + "Name:" + "[" + args[0] + "]");
				sender.sendMessage(ChatColor.GRAY + "Type:" + "[" + args[1] + "]");
				sender.sendMessage(ChatColor.GRAY + "Command:" + "[" + args[2].replaceAll("_", " ") + "]");
				sender.sendMessage(ChatColor.GRAY + "SpawnInfo:[" + ChatColor.BOLD + "END" + ChatColor.RESET + "" + ChatColor.GRAY + "]");
			}
		}
		// Every other command name and every handled case returns true, so usage is shown only for
		// too few arguments.
		return true;
	}

	/**
	 * Matches the type case-insensitively after underscores become spaces, so "cave_spider"
	 * reaches the "CAVE SPIDER" branch. Every branch spawns at the player's position, sets the
	 * '&'-coloured name visibly, stops item pickup and despawning, and records the UUID and
	 * location in EntityFreeze.frozen. Hostile types, and the zombie fallback, return null on
	 * peaceful difficulty after telling the player.
	 */
	public LivingEntity spawnEntity(String name, String type, Player p)
	{
		type = type.replaceAll("_", " ");
		name = name.replaceAll("_", " ");

		if (type.equalsIgnoreCase("chicken"))
		{
			LivingEntity e = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.CHICKEN);
			e.setCanPickupItems(false);
			// translateAlternateColorCodes turns '&' codes into colour codes, so "&aBob" shows
			// "Bob" in green.
			e.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			e.setCustomNameVisible(true);
			// Keeps the mob from despawning when no player is nearby, so the bound command remains
			// reachable.
			e.setRemoveWhenFarAway(false);
			EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
			return e;

		} else if (type.equalsIgnoreCase("cow"))
		{
			LivingEntity e = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.COW);
			e.setCanPickupItems(false);
			e.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			e.setCustomNameVisible(true);
			e.setRemoveWhenFarAway(false);
			EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
			return e;

		} else if (type.equalsIgnoreCase("ocelot"))
		{
			LivingEntity e = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.OCELOT);
			e.setCanPickupItems(false);
			e.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			e.setCustomNameVisible(true);
			e.setRemoveWhenFarAway(false);
			EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
			return e;
		} else if (type.equalsIgnoreCase("pig"))
		{
			LivingEntity e = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.PIG);
			e.setCanPickupItems(false);
			e.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			e.setCustomNameVisible(true);
			e.setRemoveWhenFarAway(false);
			EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
			return e;

		} else if (type.equalsIgnoreCase("sheep"))
		{
			LivingEntity e = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.SHEEP);
			e.setCanPickupItems(false);
			e.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			e.setCustomNameVisible(true);
			e.setRemoveWhenFarAway(false);
			EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
			return e;

		} else if (type.equalsIgnoreCase("HORSE"))
		{
			LivingEntity e = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.HORSE);
			e.setCanPickupItems(false);
			e.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			e.setCustomNameVisible(true);
			e.setRemoveWhenFarAway(false);
			EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
			return e;
		} else if (type.equalsIgnoreCase("SQUID"))
		{
			LivingEntity e = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.SQUID);
			e.setCanPickupItems(false);
			e.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			e.setCustomNameVisible(true);
			e.setRemoveWhenFarAway(false);
			EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
			return e;
		} else if (type.equalsIgnoreCase("BAT"))
		{
			LivingEntity e = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.BAT);
			e.setCanPickupItems(false);
			e.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			e.setCustomNameVisible(true);
			e.setRemoveWhenFarAway(false);
			EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
			return e;
		} else if (type.equalsIgnoreCase("VILLAGER"))
		{
			LivingEntity e = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.VILLAGER);
			e.setCanPickupItems(false);
			e.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			e.setCustomNameVisible(true);
			e.setRemoveWhenFarAway(false);
			EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
			return e;
		} else if (type.equalsIgnoreCase("MOOSHROOM") || type.equalsIgnoreCase("MOOSHROM"))
		{
			LivingEntity e = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.MUSHROOM_COW);
			e.setCanPickupItems(false);
			e.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			e.setCustomNameVisible(true);
			e.setRemoveWhenFarAway(false);
			EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
			return e;
		} else if (type.equalsIgnoreCase("CAVE SPIDER"))
		{
			// Each hostile branch checks difficulty before spawning and returns null without
			// creating anything.
			if (p.getWorld().getDifficulty().equals(Difficulty.PEACEFUL))
			{
				p.sendMessage(ChatColor.RED + "[ERROR] The game is in peaceful!");
				return null;
			}
			LivingEntity e = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.CAVE_SPIDER);
			e.setCanPickupItems(false);
			e.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			e.setCustomNameVisible(true);
			e.setRemoveWhenFarAway(false);
			EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
			return e;
		} else if (type.equalsIgnoreCase("ENDERMAN"))
		{
			if (p.getWorld().getDifficulty().equals(Difficulty.PEACEFUL))
			{
				p.sendMessage(ChatColor.RED + "[ERROR] The game is in peaceful!");
				return null;
			}
			LivingEntity e = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDERMAN);
			e.setCanPickupItems(false);
			e.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			e.setCustomNameVisible(true);
			e.setRemoveWhenFarAway(false);
			EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
			return e;
		} else if (type.equalsIgnoreCase("SPIDER"))
		{
			if (p.getWorld().getDifficulty().equals(Difficulty.PEACEFUL))
			{
				p.sendMessage(ChatColor.RED + "[ERROR] The game is in peaceful!");
				return null;
			}
			LivingEntity e = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.SPIDER);
			e.setCanPickupItems(false);
			e.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			e.setCustomNameVisible(true);
			e.setRemoveWhenFarAway(false);
			EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
			return e;
		} else if (type.equalsIgnoreCase("WOLF"))
		{
			LivingEntity e = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.WOLF);
			e.setCanPickupItems(false);
			e.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			e.setCustomNameVisible(true);
			e.setRemoveWhenFarAway(false);
			EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
			return e;
		} else if (type.equalsIgnoreCase("ZOMBIE PIGMAN"))
		{
			if (p.getWorld().getDifficulty().equals(Difficulty.PEACEFUL))
			{
				p.sendMessage(ChatColor.RED + "[ERROR] The game is in peaceful!");
				return null;
			}
			LivingEntity e = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.PIG_ZOMBIE);
			e.setCanPickupItems(false);
			e.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			e.setCustomNameVisible(true);
			e.setRemoveWhenFarAway(false);
			EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
			return e;
		} else if (type.equalsIgnoreCase("BLAZE"))
		{
			if (p.getWorld().getDifficulty().equals(Difficulty.PEACEFUL))
			{
				p.sendMessage(ChatColor.RED + "[ERROR] The game is in peaceful!");
				return null;
			}
			LivingEntity e = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.BLAZE);
			e.setCanPickupItems(false);
			e.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			e.setCustomNameVisible(true);
			e.setRemoveWhenFarAway(false);
			EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
			return e;
		} else if (type.equalsIgnoreCase("CREEPER"))
		{
			if (p.getWorld().getDifficulty().equals(Difficulty.PEACEFUL))
			{
				p.sendMessage(ChatColor.RED + "[ERROR] The game is in peaceful!");
				return null;
			}
			LivingEntity e = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.CREEPER);
			e.setCanPickupItems(false);
			e.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			e.setCustomNameVisible(true);
			e.setRemoveWhenFarAway(false);
			EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
			return e;
		} else if (type.equalsIgnoreCase("GHAST"))
		{
			if (p.getWorld().getDifficulty().equals(Difficulty.PEACEFUL))
			{
				p.sendMessage(ChatColor.RED + "[ERROR] The game is in peaceful!");
				return null;
			}
			LivingEntity e = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.GHAST);
			e.setCanPickupItems(false);
			e.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			e.setCustomNameVisible(true);
			e.setRemoveWhenFarAway(false);
			EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
			return e;
		} else if (type.equalsIgnoreCase("MAGMA CUBE"))
		{
			if (p.getWorld().getDifficulty().equals(Difficulty.PEACEFUL))
			{
				p.sendMessage(ChatColor.RED + "[ERROR] The game is in peaceful!");
				return null;
			}
			LivingEntity e = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.MAGMA_CUBE);
			e.setCanPickupItems(false);
			e.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			e.setCustomNameVisible(true);
			e.setRemoveWhenFarAway(false);
			EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
			return e;
		} else if (type.equalsIgnoreCase("SILVERFISH"))
		{
			if (p.getWorld().getDifficulty().equals(Difficulty.PEACEFUL))
			{
				p.sendMessage(ChatColor.RED + "[ERROR] The game is in peaceful!");
				return null;
			}
			LivingEntity e = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.SILVERFISH);
			e.setCanPickupItems(false);
			e.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			e.setCustomNameVisible(true);
			e.setRemoveWhenFarAway(false);
			EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
			return e;
		} else if (type.equalsIgnoreCase("SKELETON"))
		{
			if (p.getWorld().getDifficulty().equals(Difficulty.PEACEFUL))
			{
				p.sendMessage(ChatColor.RED + "[ERROR] The game is in peaceful!");
				return null;
			}
			LivingEntity e = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.SKELETON);
			e.setCanPickupItems(false);
			e.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			e.setCustomNameVisible(true);
			e.setRemoveWhenFarAway(false);
			EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
			return e;
		} else if (type.equalsIgnoreCase("SLIME"))
		{
			if (p.getWorld().getDifficulty().equals(Difficulty.PEACEFUL))
			{
				p.sendMessage(ChatColor.RED + "[ERROR] The game is in peaceful!");
				return null;
			}
			LivingEntity e = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.SLIME);
			e.setCanPickupItems(false);
			e.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			e.setCustomNameVisible(true);
			e.setRemoveWhenFarAway(false);
			EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
			return e;
		} else if (type.equalsIgnoreCase("SPIDER JOCKEY"))
		{
			if (p.getWorld().getDifficulty().equals(Difficulty.PEACEFUL))
			{
				p.sendMessage(ChatColor.RED + "[ERROR] The game is in peaceful!");
				return null;
			}
			LivingEntity e = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.ZOMBIE);
			e.setCanPickupItems(false);
			e.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			e.setCustomNameVisible(true);
			e.setRemoveWhenFarAway(false);
			EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
			return e;
		} else if (type.equalsIgnoreCase("WITCH"))
		{
			if (p.getWorld().getDifficulty().equals(Difficulty.PEACEFUL))
			{
				p.sendMessage(ChatColor.RED + "[ERROR] The game is in peaceful!");
				return null;
			}
			LivingEntity e = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.WITCH);
			e.setCanPickupItems(false);
			e.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			e.setCustomNameVisible(true);
			e.setRemoveWhenFarAway(false);
			EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
			return e;
		} else if (type.equalsIgnoreCase("ZOMBIE"))
		{
			if (p.getWorld().getDifficulty().equals(Difficulty.PEACEFUL))
			{
				p.sendMessage(ChatColor.RED + "[ERROR] The game is in peaceful!");
				return null;
			}
			LivingEntity e = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.ZOMBIE);
			e.setCanPickupItems(false);
			e.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			e.setCustomNameVisible(true);
			e.setRemoveWhenFarAway(false);
			EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
			return e;
		} else
		{
			p.sendMessage(ChatColor.RED + "Couldn't Find mob, Defaulting to [ZOMBIE]");
			if (p.getWorld().getDifficulty().equals(Difficulty.PEACEFUL))
			{
				p.sendMessage(ChatColor.RED + "[ERROR] The game is in peaceful!");
				return null;
			}
			LivingEntity e = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.ZOMBIE);
			e.setCanPickupItems(false);
			e.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			e.setCustomNameVisible(true);
			e.setRemoveWhenFarAway(false);
			EntityFreeze.frozen.put(e.getUniqueId(), e.getLocation());
			return e;
		}
	}

	/**
	 * Removes a dead mob from both the map and the config so it is not saved or loaded again; the
	 * config change reaches disk only with the next saveConfig.
	 */
	@EventHandler
	public void entityDie(EntityDeathEvent event)
	{
		// At most one key matches, so the loop ends after the first match.
		for (LivingEntity e : entities.keySet())
		{
			if (e.equals(event.getEntity()))
			{
				getLogger().info(ChatColor.RED + "Entity id " + e.getEntityId() + " died! Removing...");
				try
				{
					entities.remove(e);
					getConfig().set("entities." + e.getUniqueId(), null);
				} catch (Exception ex)
				{
					getLogger().severe(ChatColor.RED + "Couldn't Remove");
				} finally
				{
					getLogger().info(ChatColor.RED + "Removed successfully!");
				}
				// the map was changed, so the key iteration must stop here
				break;
			}
		}
	}

	/**
	 * Cancels combustion of registered mobs, for example undead burning in daylight.
	 */
	@EventHandler
	public void entityLight(EntityCombustEvent e)
	{
		for (LivingEntity entity : entities.keySet())
		{
			if (e.getEntity().equals(entity))
			{
				e.setCancelled(true);
			}
		}
	}

	/**
	 * getEntity here is the entity doing the targeting, so registered mobs never pick a target.
	 */
	@EventHandler
	public void entityTarget(EntityTargetEvent event)
	{
		for (LivingEntity e : entities.keySet())
		{
			if (event.getEntity().equals(e))
			{
				event.setCancelled(true);
			}
		}
	}

	/**
	 * Cancels taming so wolves, ocelots or horses spawned this way cannot be claimed by a player.
	 */
	@EventHandler
	public void entityTame(EntityTameEvent event)
	{
		for (LivingEntity e : entities.keySet())
		{
			if (event.getEntity().equals(e))
			{
				event.setCancelled(true);
			}
		}
	}

}
