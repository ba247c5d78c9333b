/*
 * Runs the plugin: on enable it builds a one-row chest menu holding Kick, Ban and Kickall items,
 * /modpanel opens it for players with modpanel.use, and onInvClick turns clicks on its first three
 * slots into the matching action. The panel is recognised by its title text and each option by its
 * slot, so the item order in onEnable and the slot numbers in onInvClick must agree. Kick and Ban
 * open their own menus and handle clicks there through the listeners registered in onEnable, while
 * Kickall acts at once.
 */
package nl.welvatix.ModPanel;

import java.util.ArrayList;

import nl.welvatix.ModPanel.Selections.Ban;
import nl.welvatix.ModPanel.Selections.Kick;
import nl.welvatix.ModPanel.Selections.Kickall;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {  
	
	/**
	 * These instances serve only the calls from onInvClick; the listeners registered in onEnable
	 * are separate objects, which works because each holds nothing but the plugin reference.
	 */
	Kick kick = new Kick(this);
	Ban ban = new Ban(this);
	Kickall kickAll = new Kickall(this);
	
	public Inventory modpanel;
	/**
	 * Put in front of chat and kick messages here and in the selection classes.
	 */
	public String prefix = ChatColor.GRAY + "[" + ChatColor.RED + "ModPanel" + ChatColor.GRAY + "] ";
	
	public void onEnable() {
	
		// Kickall is not registered because it has no event handlers.
		Bukkit.getPluginManager().registerEvents(this, this);
		Bukkit.getPluginManager().registerEvents(new Kick(this), this);
		Bukkit.getPluginManager().registerEvents(new Ban(this), this);
		
		getLogger().info("ModPanel 2.1 succesfully enabled.");
		getLogger().info("Thank you for using my plugin.");
		
		// The title must keep the text "Select option", since onInvClick identifies the panel by
		// it.
		modpanel = Bukkit.createInventory(null, 9, ChatColor.RED + "ModPanel V2.1 - Select option");
		//KICK Item
		ItemStack kick = new ItemStack(Material.DISPENSER);
		ItemMeta kickM = kick.getItemMeta();
		kickM.setDisplayName(ChatColor.GOLD + "Kick");
		
		ArrayList<String> kickL = new ArrayList<String>();
		kickL.add(ChatColor.AQUA + "Kicks a specific player.");
		kickM.setLore(kickL);
		kick.setItemMeta(kickM);
		//BAN Item
		ItemStack ban = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta banM = ban.getItemMeta();
		banM.setDisplayName(ChatColor.GOLD + "Ban");
		
		ArrayList<String> banL = new ArrayList<String>();
		banL.add(ChatColor.AQUA + "Bans a specific player.");
		banM.setLore(banL);
		ban.setItemMeta(banM);
		//Kickall Item
		ItemStack kickAll = new ItemStack(Material.NOTE_BLOCK);
		ItemMeta kickAllMeta = kickAll.getItemMeta();
		kickAllMeta.setDisplayName(ChatColor.GOLD + "Kickall");
		
		ArrayList<String> kickAllL = new ArrayList<String>();
		kickAllL.add(ChatColor.AQUA + "Kicks all online players.");
		kickAllMeta.setLore(kickAllL);
		kickAll.setItemMeta(kickAllMeta);
		
		// addItem fills the first free slots in order, giving Kick slot 0, Ban slot 1 and Kickall
		// slot 2, which are the raw slots onInvClick checks.
		modpanel.addItem(kick, ban, kickAll);
		
	}
		
	public void onDisable() {
		getLogger().info("ModPanel 2.1 has been disabled.");
		saveConfig();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Returning false makes Bukkit show the command's usage text, which is what console
		// senders get.
		if(sender instanceof Player) {
			Player p = (Player) sender;
			
			if(cmd.getName().equalsIgnoreCase("modpanel")) {
				if(p.hasPermission("modpanel.use")) {
					p.openInventory(modpanel);
				} else p.sendMessage(prefix + ChatColor.RED + "You don't have the permission for that.");
				// True even when the permission is missing, so that only the denial message
				// appears.
				return true;
			} return false;
		} return false;
	}
	
	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// No item may be placed in, moved into or taken from the panel, empty slots included.
		if(e.getInventory().getName().contains("Select option")) e.setCancelled(true);
		if(e.getCurrentItem() != null) {
			// Any open inventory whose title contains "Select option" is treated as the panel;
			// e.getRawSlot() counts across the whole view, where the panel is on top.
			if(e.getInventory().getName().contains("Select option") && (e.getRawSlot() == 0)) {
				// Each option checks its own permission, and either way the panel is closed first,
				// before the next menu opens or players are kicked.
				if(p.hasPermission("modpanel.kick")) {
					p.closeInventory();
					kick.openInv(p);
				} else {
					p.closeInventory();
					p.sendMessage(prefix + ChatColor.RED + "You don't have the permission to do that.");
				} e.setCancelled(true);
			} else if(e.getInventory().getName().contains("Select option") && (e.getRawSlot() == 1)) {
				if(p.hasPermission("modpanel.ban")) {
					p.closeInventory();
					ban.openInv(p);
				} else {
					p.closeInventory();
					p.sendMessage(prefix + ChatColor.RED + "You don't have the permission to do that.");
				} e.setCancelled(true);
			} else if(e.getInventory().getName().contains("Select option") && (e.getRawSlot() == 2)) {
				if(p.hasPermission("modpanel.kickall")) {
					p.closeInventory();
					kickAll.kickAll(p);
				} else {
					p.closeInventory();
					p.sendMessage(prefix + ChatColor.RED + "You don't have the permission to do that.");
				} e.setCancelled(true);
			}
		}
	}
}
