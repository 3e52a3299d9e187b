package me.selmevia.plugins.cmdsigns;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class LocationUtils{
	/**
	 * Writes "x,y,z", led by the world's name when withWorld is set and followed by ",yaw,pitch"
	 * when withRotation is set.
	 */
	public static String fromLocation(Location loc, boolean withWorld, boolean withRotation){
		String s=loc.getX()+","+loc.getY()+","+loc.getZ();
		if (withWorld){
			s=loc.getWorld().getName()+","+s;
		}
		if (withRotation){
			s=s+","+loc.getYaw()+","+loc.getPitch();
		}
		return s;
	}
	// Reads what fromLocation wrote: an even number of parts means the world's name leads.
	public static Location toLocation(String s){
		String[] parts=s.split(",");
		int i=parts.length%2==0 ? 1 : 0;
		float yaw=parts.length>4 ? Float.parseFloat(parts[i+3]) : 0;
		float pitch=parts.length>4 ? Float.parseFloat(parts[i+4]) : 0;
		return new Location(i==1 ? Bukkit.getWorld(parts[0]) : null, Double.parseDouble(parts[i]), Double.parseDouble(parts[i+1]), Double.parseDouble(parts[i+2]), yaw, pitch);
	}
}
