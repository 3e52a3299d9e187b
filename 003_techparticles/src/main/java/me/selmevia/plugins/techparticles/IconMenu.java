/*
 * Builds a chest menu from icons set by slot and opens a fresh inventory of it for each player.
 * While registered as a listener, it sends a click on a filled slot to the handler as an
 * OptionClickEvent. Menus are told apart only by title, so every click in any inventory with the
 * same title is cancelled. If the handler asks to close, the menu is closed one tick later by a
 * scheduled task.
 */
package me.selmevia.plugins.techparticles;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/**
 * A chest menu of options. Clicks in it are cancelled, so nothing can be taken out; a click on an
 * option goes to the handler.
 */
public class IconMenu implements Listener {
	private final String name;
	private final OptionClickEventHandler handler;
	private final Plugin plugin;
	private final ItemStack[] optionIcons;

	public IconMenu(String name, int size, OptionClickEventHandler handler, Plugin plugin) {
		this.name = name;
		this.handler = handler;
		this.plugin = plugin;
		this.optionIcons = new ItemStack[size];
	}

	public void setOption(int position, ItemStack icon, String name, String... info) {
		ItemMeta meta = icon.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(Arrays.asList(info));
		icon.setItemMeta(meta);
		// position must be below the size given to the constructor, or the array store throws.
		optionIcons[position] = icon;
	}

	public void open(Player player) {
		Inventory inventory = Bukkit.createInventory(player, optionIcons.length, name);
		for (int i = 0; i < optionIcons.length; i++) {
			inventory.setItem(i, optionIcons[i]);
		}
		player.openInventory(inventory);
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		if (!event.getInventory().getTitle().equals(name)) {
			return;
		}
		event.setCancelled(true);
		int slot = event.getRawSlot();
		// The player's own inventory below the menu has raw slots from the menu size upward, so
		// clicks there fail this check and reach no handler.
		if (slot >= 0 && slot < optionIcons.length && optionIcons[slot] != null) {
			final Player player = (Player) event.getWhoClicked();
			OptionClickEvent e = new OptionClickEvent(player, slot);
			handler.onOptionClick(e);
			if (e.willClose) {
				plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					public void run() {
						player.closeInventory();
					}
				}, 1);
			}
		}
	}

	public interface OptionClickEventHandler {
		void onOptionClick(OptionClickEvent event);
	}

	public static class OptionClickEvent {
		private final Player player;
		private final int position;
		/**
		 * This stays false unless the handler calls setWillClose(true), so by default the menu
		 * stays open after a click.
		 */
		private boolean willClose;

		public OptionClickEvent(Player player, int position) {
			this.player = player;
			this.position = position;
		}

		public Player getPlayer() {
			return player;
		}

		public int getPosition() {
			return position;
		}

		public void setWillClose(boolean willClose) {
			this.willClose = willClose;
		}
	}
}
