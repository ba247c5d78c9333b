/*
 * Kicks every online player except the caller, who gets a confirmation message instead; Main calls
 * kickAll from the panel's third slot once the modpanel.kickall permission has been checked.
 */
package nl.welvatix.ModPanel.Selections;

import nl.welvatix.ModPanel.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Kickall implements Listener {

	Main plugin;
	
	public Kickall(Main plugin) {
		this.plugin = plugin;
	}
	
	public void kickAll(Player kicker){
		
		for(Player p : Bukkit.getOnlinePlayers()) {
			if(p != kicker) {
				p.kickPlayer(plugin.prefix + ChatColor.RED + " Everyone has been kicked by " + ChatColor.GOLD + kicker.getName() + ChatColor.RED + ".");
			} else p.sendMessage(plugin.prefix + ChatColor.GRAY + "All players have been kicked!");
		}
	}
}
