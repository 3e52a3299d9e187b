/*
 * Lets players bind a chat command to a sign block. /addsign stores a pending command under the
 * player's name; that player's next right-click on a block uses it up, and if the block is a sign
 * it becomes a command sign keyed by location. Right-clicking a registered sign runs its command
 * as the clicking player, and breaking one needs permission. Signs are read from the config on
 * enable and written back on disable.
 */
package me.selmevia.plugins.cmdsigns;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Cmdsigns extends JavaPlugin implements Listener{
	/**
	 * Pending command per player name; a second /addsign before clicking replaces the first.
	 */
	public HashMap<String, String> creators=new HashMap<String, String>();
	/**
	 * Lookups depend on Location equality, so the clicked block's location must match the stored
	 * one exactly.
	 */
	public HashMap<Location, String> signs=new HashMap<Location, String>();
	@Override
	public void onDisable(){
		// Start from an empty section so deleted signs are not written back
		getConfig().set("signs", null);
		int i=0;
		for (Location loc : signs.keySet()){
			// Each sign gets its own numbered entry, so signs that share a command are all kept
			String path="signs."+(i++)+".";
			getConfig().set(path+"location", LocationUtils.fromLocation(loc, true, false));
			getConfig().set(path+"command", signs.get(loc));
		}
		saveConfig();
	}
	@Override
	public void onEnable(){
		getServer().getPluginManager().registerEvents(this, this);
		if (!getDataFolder().exists()){
			saveDefaultConfig();
		}
		if (getConfig().contains("signs")){
			reloadConfig();
			// The keys are the numbered entries that onDisable writes.
			for (String s : getConfig().getConfigurationSection("signs").getKeys(false)){
				Location sloc=LocationUtils.toLocation(getConfig().getString("signs."+s+".location"));
				String scmd=getConfig().getString("signs."+s+".command");
				signs.put(sloc, scmd);
			}
		}
	}
	@EventHandler
	public void onRightClick(PlayerInteractEvent e){
		if(!e.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
			return;
		} else if (creators.containsKey(e.getPlayer().getName())){
			// The pending command is dropped whether or not the clicked block is a sign, so a
			// missed click needs another /addsign.
			if (e.getClickedBlock().getType()==Material.WALL_SIGN||e.getClickedBlock().getType()==Material.SIGN_POST){
				signs.put(e.getClickedBlock().getLocation(), creators.get(e.getPlayer().getName()));
				creators.remove(e.getPlayer().getName());
				e.getPlayer().sendMessage(ChatColor.GREEN+"Created a command sign!");
			} else {
				creators.remove(e.getPlayer().getName());
				e.getPlayer().sendMessage(ChatColor.RED+"That isn't a sign!");
			}
		} else if ((e.getClickedBlock().getType()==Material.WALL_SIGN||e.getClickedBlock().getType()==Material.SIGN_POST)&&(signs.containsKey(e.getClickedBlock().getLocation()))){
			if (e.getPlayer().hasPermission("signcmds.use")){
				e.getPlayer().performCommand(signs.get(e.getClickedBlock().getLocation()));
			}
		}
	}
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e){
		if (signs.containsKey(e.getBlock().getLocation())){
			if (e.getPlayer().hasPermission("signcmds.remove")){
				signs.remove(e.getBlock().getLocation());
				e.getPlayer().sendMessage(ChatColor.GOLD+"Deleted a command sign");
			} else {
				e.getPlayer().sendMessage(ChatColor.RED+"Nope!");
				// Cancelling keeps the block in place, so its map entry stays valid.
				e.setCancelled(true);
			}
		}
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if (cmd.getName().equalsIgnoreCase("addsign")){
			if (args.length>=1&&sender instanceof Player){
				String signCmd="";
				// Joins the arguments with single spaces, e.g. ["give","@p","1"] gives "give @p
				// 1".
				for (String s : args){
					if (args[0]==s){
						signCmd=signCmd+s;
					} else {
						signCmd=signCmd+" "+s;
					}
				}
				creators.put(sender.getName(), signCmd);
				sender.sendMessage(ChatColor.GOLD+"Right click a sign to make it a commandsign with the command "+signCmd);
			} else {
				// Returning false makes Bukkit show the usage text, for console senders or a
				// missing command.
				return false;
			}
		}
		return true;
	}
}
