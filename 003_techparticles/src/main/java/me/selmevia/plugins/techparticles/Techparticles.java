/*
 * Lets each player pick a particle effect from a nine-slot icon menu opened with the pp command,
 * and shows that effect above them. A choice flows from the menu click handler into
 * makeParticleActive, which records it in the shared particles map keyed by player UUID. A
 * repeating sync task reads that map and calls the matching send method for each online player.
 * The map is written into the config as UUID-string to effect-name pairs on disable and read back
 * on enable.
 */
package me.selmevia.plugins.techparticles;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Techparticles extends JavaPlugin implements Listener {
	/**
	 * Holds each player's current effect. A cleared choice is stored as a null value rather than
	 * removed, so the key is still there for saveConfigCustom to delete from the config.
	 */
	public final HashMap<UUID, ParticleEffect> particles = new HashMap<UUID, ParticleEffect>();
	
    /**
     * The clicked slot index is passed straight through as the effect position, so slots 0 to 8
     * here must line up with the branches in makeParticleActive.
     */
    public IconMenu pMenu = new IconMenu("Choose your particles!", 9, new IconMenu.OptionClickEventHandler() {
        public void onOptionClick(IconMenu.OptionClickEvent event) {
            makeParticleActive(event.getPlayer(), event.getPosition());
            event.setWillClose(true);
        }
     }, this);
	
    public void onDisable() {
    	// Choices are copied into the in-memory config first, then saveConfig writes it out; in
    	// the reverse order the latest choices would not reach the file.
    	saveConfigCustom();
    	saveConfig();
    }
    
    public void onEnable() {
    	//Create the config and save it
    	saveDefaultConfig();
    	// Fills the particles map from the saved config before the menu and scheduler start using
    	// it.
    	loadConfig();
    	//Create and add options into the menu
        pMenu.setOption(0, new ItemStack(Material.GLASS), ChatColor.WHITE + "No Particles", ChatColor.GRAY + "Clear all particles");
        pMenu.setOption(1, new ItemStack(Material.GREEN_RECORD), ChatColor.GREEN + "Happy", ChatColor.GRAY + ":)");
        pMenu.setOption(2, new ItemStack(Material.STONE), ChatColor.WHITE + "Angry", ChatColor.GRAY + ":(");
        pMenu.setOption(3, new ItemStack(Material.ENCHANTMENT_TABLE), ChatColor.WHITE + "Enchanted", ChatColor.GRAY + "You're a wizard harry!");
        pMenu.setOption(4, new ItemStack(Material.OBSIDIAN), ChatColor.WHITE + "Portal", ChatColor.GRAY + "It leads to another world!");
        pMenu.setOption(5, new ItemStack(Material.LAVA_BUCKET), ChatColor.WHITE + "Lava", ChatColor.GRAY + "Ahhh, It's too hot!");
        pMenu.setOption(6, new ItemStack(Material.WATER_BUCKET), ChatColor.WHITE + "Water", ChatColor.GRAY + "Brrr. It's very cold!");
        pMenu.setOption(7, new ItemStack(Material.DIAMOND_SWORD), ChatColor.WHITE + "Critical hit", ChatColor.GRAY + "BOOM! Headshot.");
    	pMenu.setOption(8, new ItemStack(Material.JUKEBOX), ChatColor.WHITE + "Notes", ChatColor.GRAY + "*claps along*");
    	//Register the plugin listeners
    	this.getServer().getPluginManager().registerEvents(this, this);
    	// The menu is registered as its own listener so that its click handling runs.
    	this.getServer().getPluginManager().registerEvents(pMenu, this);
    	//Start the particle sending scheduler
    	this.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
    		 
    	    @Override
    	    public void run() {		
    	        // Skips cleared entries and offline players. Each send method shifts the Location
    	        // it is given, so each call gets a fresh one from getLocation.
    	        for(UUID u : particles.keySet()) {
    	        	//Skip players that are offline
    	        	if(particles.get(u) != null && Bukkit.getPlayer(u) != null) {
    	        		// Only these eight effects are displayed; a stored value that matches none
    	        		// of them is kept in the map but never shown.
    	        		if(particles.get(u).equals(ParticleEffect.HAPPY_VILLAGER)) {
        	        		sendHappyParticle(Bukkit.getPlayer(u).getLocation());
        	        	}else if(particles.get(u).equals(ParticleEffect.ANGRY_VILLAGER)) {
        	        		sendAngryParticle(Bukkit.getPlayer(u).getLocation());
        	        	}else if(particles.get(u).equals(ParticleEffect.ENCHANTMENT_TABLE)) {
        	        		sendEnchantedParticle(Bukkit.getPlayer(u).getLocation());
        	        	}else if(particles.get(u).equals(ParticleEffect.PORTAL)) {
        	        		sendPortalParticle(Bukkit.getPlayer(u).getLocation());
        	        	}else if(particles.get(u).equals(ParticleEffect.DRIP_LAVA)) {
        	        		sendLavaParticle(Bukkit.getPlayer(u).getLocation());
        	        	}else if(particles.get(u).equals(ParticleEffect.DRIP_WATER)) {
        	        		sendWaterParticle(Bukkit.getPlayer(u).getLocation());
        	        	}else if(particles.get(u).equals(ParticleEffect.CRIT)) {
        	        		sendCritParticle(Bukkit.getPlayer(u).getLocation());
        	        	}else if(particles.get(u).equals(ParticleEffect.NOTE)) {
        	        		sendNoteParticle(Bukkit.getPlayer(u).getLocation());
        	        	}
    	        	}
    	        }
    	    }}, 20L, 20L);	
    }
    
    /**
     * Returns true even for other command names, so Bukkit never prints a usage message from here.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	if(cmd.getName().equalsIgnoreCase("pp")) {
			if(sender instanceof Player) {
				pMenu.open((Player)sender);
				sender.sendMessage(ChatColor.WHITE + "Opened Particle menu!");
			} else {
				sender.sendMessage(ChatColor.RED + "You must be a player to execute this command!");
			}
    	}
		return true;
    }
    
    public void makeParticleActive(Player p, int pos) {
    	// Positions outside 0 to 8 match no branch, so nothing is stored and no message is sent.
    	// Position 0 stores null instead of removing the key, which lets saveConfigCustom remove
    	// the saved entry.
    	if(pos == 0) {
    		particles.put(p.getUniqueId(), null);
    		p.sendMessage(ChatColor.WHITE + "Cleared All Particles");
    	} if (pos == 1) {
    		particles.put(p.getUniqueId(), ParticleEffect.HAPPY_VILLAGER);
    		p.sendMessage(ChatColor.WHITE + "Set particles to Happy!");
    	} if (pos == 2) {
    		particles.put(p.getUniqueId(), ParticleEffect.ANGRY_VILLAGER);
    		p.sendMessage(ChatColor.WHITE + "Set particles to Angry!");
    	} if (pos == 3) {
    		particles.put(p.getUniqueId(), ParticleEffect.ENCHANTMENT_TABLE);
    		p.sendMessage(ChatColor.WHITE + "Set particles to Enchanted!");
    	} if (pos == 4) {
    		particles.put(p.getUniqueId(), ParticleEffect.PORTAL);
    		p.sendMessage(ChatColor.WHITE + "Set particles to Portal!");
    	} if (pos == 5) {
    		particles.put(p.getUniqueId(), ParticleEffect.DRIP_LAVA);
    		p.sendMessage(ChatColor.WHITE + "Set particles to Lava!");
    	} if (pos == 6) {
    		particles.put(p.getUniqueId(), ParticleEffect.DRIP_WATER);
    		p.sendMessage(ChatColor.WHITE + "Set particles to Water!");
    	} if (pos == 7) {
    		particles.put(p.getUniqueId(), ParticleEffect.CRIT);
    		p.sendMessage(ChatColor.WHITE + "Set particles to Critical Hit!");
    	} if (pos == 8) {
    		particles.put(p.getUniqueId(), ParticleEffect.NOTE);
    		p.sendMessage(ChatColor.WHITE + "Set particles to Notes!");
    	}
    }
    
    /**
     * Raises the location by two blocks before displaying. The Location passed in is changed in
     * place.
     */
    public void sendHappyParticle(Location loc) {
    	loc.setY(loc.getY() + 2);
    	ParticleEffect.HAPPY_VILLAGER.display(loc, 0f, 0f, 0f, 1, 1);
    }
    
    public void sendAngryParticle(Location loc) {
    	loc.setY(loc.getY() + 2);
    	ParticleEffect.ANGRY_VILLAGER.display(loc, 0f, 0f, 0f, 1, 1);
    }
    
    /**
     * Enchanted, portal and crit effects sit one block up, while the others use two.
     */
    public void sendEnchantedParticle(Location loc) {
    	loc.setY(loc.getY() + 1);
    	ParticleEffect.ENCHANTMENT_TABLE.display(loc, 0f, 0f, 0f, 1, 1);
    }
    
    public void sendPortalParticle(Location loc) {
    	loc.setY(loc.getY() + 1);
    	ParticleEffect.PORTAL.display(loc, 0f, 0f, 0f, 1, 1);
    }
    
    public void sendLavaParticle(Location loc) {
    	loc.setY(loc.getY() + 2);
    	ParticleEffect.DRIP_LAVA.display(loc, 0f, 0f, 0f, 1, 1);
    }
    
    public void sendWaterParticle(Location loc) {
    	loc.setY(loc.getY() + 2);
    	ParticleEffect.DRIP_WATER.display(loc, 0f, 0f, 0f, 1, 1);
    }
    
    public void sendCritParticle(Location loc) {
    	loc.setY(loc.getY() + 1);
    	ParticleEffect.CRIT.display(loc, 0f, 0f, 0f, 1, 1);
    }
    
    public void sendNoteParticle(Location loc) {
    	loc.setY(loc.getY() + 2);
    	ParticleEffect.NOTE.display(loc, 0f, 0f, 0f, 1, 1);
    }
    
    public void saveConfigCustom() {
    	for(UUID u : particles.keySet()) {
    		//Cleared particles are stored as null, which removes the entry
    		this.getConfig().set(u.toString(), particles.get(u) == null ? null : particles.get(u).toString());
    	}
    }
    
    public void loadConfig() {
    	// Reads every key in the root section of the config; each one is expected to be a UUID
    	// string with an effect name as its value.
    	for(String s : this.getConfig().getConfigurationSection("").getValues(true).keySet()) {	
    		// A key that is not a valid UUID, a value that is not a String, or a name that is not
    		// a ParticleEffect constant throws here and stops onEnable partway through.
    		particles.put(UUID.fromString(s), ParticleEffect.valueOf((String)this.getConfig().get(s)));
    	}
    }
}
