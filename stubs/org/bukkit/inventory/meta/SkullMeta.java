/* Stand-in for the Bukkit API, not the real one: the meta of a player's head. */
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {

	private String owner;
	
	public void setOwner(String owner) {
		this.owner = owner;
	}
}
