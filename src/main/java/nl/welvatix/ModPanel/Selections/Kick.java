/*
 * Lists every other online player as a head in a menu and kicks the one clicked. openInv builds
 * the menu with no holder and the title "ModPanel V2.1 - Kick", and onInvClick acts only on an
 * inventory matching both. It takes the target name from the head's display name with the colour
 * stripped and looks the player up by exact name.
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

public class Kick implements Listener {

	Main plugin;
	
	public Kick(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// No item may be placed in or taken from the menu, empty slots included.
		if(e.getInventory().getHolder() == null && e.getInventory().getName().equals(ChatColor.RED + "ModPanel V2.1 - Kick")) e.setCancelled(true);
		if(e.getCurrentItem() != null) {
			if(e.getInventory().getHolder() == null && e.getInventory().getName().equals(ChatColor.RED + "ModPanel V2.1 - Kick")) {
				if(e.getCurrentItem().getType() == Material.SKULL_ITEM) {
					String name = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
					Player kick = Bukkit.getPlayerExact(name);
					// The target may have logged out since the menu opened, in which case the
					// lookup returns null.
					if(kick == null) {
						p.closeInventory();
						p.sendMessage(plugin.prefix + ChatColor.RED + "That player just logged out!");
					} else {
						kick.kickPlayer(plugin.prefix + ChatColor.RED + " You have been kicked by " + ChatColor.GOLD + p.getName() + ChatColor.RED + ".");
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
		// With only the opener online, length minus one is 0, the loop never runs and the size is
		// 0 slots; 10 online gives 9 others and 1 row.
		if (lines > 6) lines = 6;
		
		Inventory inv = Bukkit.createInventory(null, lines * 9, ChatColor.RED + "ModPanel V2.1 - Kick");
		int itemSlot = 0;
		
		for(int i = 0; i < players.length && itemSlot < inv.getSize(); i++){
			Player head = players[i];
			// Compared by reference to leave the opener out of their own menu.
			if(head != p){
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
}
