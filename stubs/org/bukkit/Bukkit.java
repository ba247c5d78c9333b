/* Stand-in for the Bukkit API, not the real one: the server's state, kept by the stand-in server in stubs/standin. */
package org.bukkit;

import java.util.ArrayList;
import java.util.HashSet;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public class Bukkit {

	public static ArrayList<Player> players = new ArrayList<Player>();
	public static HashSet<String> banned = new HashSet<String>();
	public static PluginManager pluginManager = new PluginManager();
	
	public static Player[] getOnlinePlayers() {
		return players.toArray(new Player[0]);
	}
	
	/**
	 * Case-sensitive here; Bukkit's getPlayerExact ignores case.
	 */
	public static Player getPlayerExact(String name) {
		for(Player p : players) {
			if(p.getName().equals(name)) return p;
		} return null;
	}
	
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(owner, size, title);
	}
	
	public static PluginManager getPluginManager() {
		return pluginManager;
	}
}
