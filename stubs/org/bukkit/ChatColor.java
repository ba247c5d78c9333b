/* Stand-in for the Bukkit API, not the real one: the colours the plugin uses. */
package org.bukkit;

public enum ChatColor {
	AQUA('b'), RED('c'), GOLD('6'), GRAY('7');
	
	private char code;
	
	ChatColor(char code) {
		this.code = code;
	}
	
	public String toString() {
		return "\u00A7" + code;
	}
	
	public static String stripColor(String text) {
		// Strips lowercase codes only; Bukkit's stripColor ignores case.
		return text.replaceAll("\u00A7[0-9a-fk-or]", "");
	}
}
