/* Stand-in for the Bukkit API, not the real one: a plain class here; the console is one, a player another. */
package org.bukkit.command;

import org.bukkit.ChatColor;

public class CommandSender {

	private String name;
	
	public CommandSender(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + ChatColor.stripColor(message));
	}
}
