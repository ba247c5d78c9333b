/*
 * Lists every other online player as a head in a menu and bans the one clicked. openInv builds the
 * menu with no holder and the title "ModPanel V2.1 - Ban", and onInvClick reacts only to an
 * inventory matching both, reading the target's name back from the head's display name. The target
 * is marked banned and then kicked with a message naming who banned them.
 */
package nl.welvatix.ModPanel.Selections;

import nl.welvatix.ModPanel.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class Ban implements Listener {

	public Ban(Main plugin) {
		this.plugin = plugin;
	}
	Main plugin;
	
	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// No item may be placed in or taken from the menu, empty slots included.
		if(e.getInventory().getHolder() == null && e.getInventory().getName().equals(ChatColor.RED + "ModPanel V2.1 - Ban")) e.setCancelled(true);
		p.sendMessage("BAN 1");
		if(e.getCurrentItem() != null) {
			p.sendMessage("BAN 1");
			if(e.getInventory().getHolder() == null && e.getInventory().getName().equals(ChatColor.RED + "ModPanel V2.1 - Ban")) {
				p.sendMessage("BAN 2");
				if(e.getCurrentItem().getType() == Material.SKULL_ITEM) {
					p.sendMessage("BAN 3");
					// openInv sets the display name to gold plus the player's name, so stripping
					// the colour leaves the exact name that getPlayerExact needs.
					String name = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
					Player ban = Bukkit.getPlayerExact(name);
					// Null when the target left after the menu was opened.
					if(ban == null) {
						p.closeInventory();
						p.sendMessage(plugin.prefix + ChatColor.RED + "That player just logged out!");
					} else {
						 banPlayer(ban);
						 ban.kickPlayer(plugin.prefix + ChatColor.RED + " You have been banned by " + ChatColor.GOLD + p.getName() + ChatColor.RED + ".");
						 p.closeInventory();
					}
				} e.setCancelled(true);
			}
		}
	}
	
	public void openInv(Player p) { 
		int lines = 0;
		Player[] players = Bukkit.getOnlinePlayers();
		// rows of nine slots for the other online players, at most six rows
		while (lines * 9 < Bukkit.getOnlinePlayers().length - 1) lines++;
		// Worked example: 12 online gives 11 others and 2 rows (18 slots); 60 online gives 7 rows,
		// clamped to the 54-slot maximum.
		if (lines > 6) lines = 6;
		 
	 	Inventory inv = Bukkit.createInventory(null, lines * 9, ChatColor.RED + "ModPanel V2.1 - Ban");
		int itemSlot = 0;
	 	
		// Heads stop when the menu is full.
		for (int i = 0; i < players.length && itemSlot < inv.getSize(); i++) {
			Player head = players[i];
			if(head != p) {
				// Data value 3 makes the skull a player head, and setOwner then shows that
				// player's skin.
				ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
				SkullMeta meta = (SkullMeta) item.getItemMeta();
			meta.setOwner(head.getName());
				meta.setDisplayName(ChatColor.GOLD + head.getName());
				item.setItemMeta(meta);
				inv.setItem(itemSlot, item);
				itemSlot++;
			}
		} p.openInventory(inv);
	}
	
	public void banPlayer(Player p) {
		p.setBanned(true);
	}
}
