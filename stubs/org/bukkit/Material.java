/* Stand-in for the Bukkit API, not the real one: the item types the plugin uses. */
package org.bukkit;

public enum Material {
	DISPENSER, DIAMOND_SWORD, NOTE_BLOCK, SKULL_ITEM
}
