// Stand-in for the game server's API, not the real one.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class HumanEntity extends LivingEntity {
	private final String name;
	private Inventory openInventory;

	protected HumanEntity(int id, UUID uniqueId, Location location, String name) {
		super(id, uniqueId, EntityType.PLAYER, location);
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	/** The menu open before the player, or null. */
	public Inventory getOpenInventory() {
		// This gives null when no menu is open, whereas Bukkit returns an InventoryView.
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		// Bukkit opens the menu silently; this stub prints its title and each filled slot.
		System.out.println("[" + name + "] opened menu \"" + ChatColor.stripColor(inventory.getTitle()) + "\" (" + inventory.getSize() + " slots)");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				String lore = item.getItemMeta().getLore() == null ? "" : ": " + String.join(" / ", item.getItemMeta().getLore());
				System.out.println(ChatColor.stripColor("[" + name + "]   slot " + slot + " " + item.getType() + " " + item.getItemMeta().getDisplayName() + lore));
			}
		}
	}

	public void closeInventory() {
		if (openInventory != null) {
			System.out.println("[" + name + "] closed menu \"" + ChatColor.stripColor(openInventory.getTitle()) + "\"");
			openInventory = null;
		}
	}
}
