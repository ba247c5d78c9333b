/* Stand-in for the Bukkit API, not the real one: an online player of the stand-in server. */
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {

	private List<String> permissions;
	private Inventory open;
	
	public Player(String name, List<String> permissions) {
		super(name);
		this.permissions = permissions;
	}
	
	/**
	 * Only the listed names count; Bukkit also grants unset permissions to ops.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}
	
	/** The inventory on top of the view the player has open, or null. */
	public Inventory getOpenInventory() {
		return open;
	}
	
	public void openInventory(Inventory inv) {
		open = inv;
		String text = "opens " + inv.getName() + ":";
		for(int i = 0; i < inv.getSize(); i++) {
			ItemStack item = inv.getItem(i);
			if(item != null) text += " " + i + "=" + item.getItemMeta().getDisplayName();
		} sendMessage(text);
	}
	
	public void closeInventory() {
		open = null;
	}
	
	public void setBanned(boolean banned) {
		if(banned) Bukkit.banned.add(getName());
		else Bukkit.banned.remove(getName());
	}
	
	public void kickPlayer(String reason) {
		open = null;
		Bukkit.players.remove(this);
		System.out.println(getName() + " was kicked: " + ChatColor.stripColor(reason));
	}
}
