/* Stand-in for the Bukkit API, not the real one: keeps the type and the meta; amount and damage are not used. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

	private Material type;
	private ItemMeta meta;
	
	public ItemStack(Material type) {
		this.type = type;
	}
	
	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
	}
	
	public Material getType() {
		return type;
	}
	
	/**
	 * Same object every call; Bukkit returns a copy.
	 */
	public ItemMeta getItemMeta() {
		if(meta == null) meta = type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
		return meta;
	}
	
	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}
}
