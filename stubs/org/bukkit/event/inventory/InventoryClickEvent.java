/* Stand-in for the Bukkit API, not the real one: a click in the view a player has open. */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

	private Player who;
	private Inventory inventory;
	private int rawSlot;
	private int slot;
	private ItemStack current;
	private boolean cancelled;
	
	/** inventory is the one on top of the view; rawSlot counts across the view, slot within the clicked inventory. */
	public InventoryClickEvent(Player who, Inventory inventory, int rawSlot, int slot, ItemStack current) {
		this.who = who;
		this.inventory = inventory;
		this.rawSlot = rawSlot;
		this.slot = slot;
		this.current = current;
	}
	
	public Player getWhoClicked() {
		return who;
	}
	
	public Inventory getInventory() {
		return inventory;
	}
	
	public int getRawSlot() {
		return rawSlot;
	}
	
	public int getSlot() {
		return slot;
	}
	
	public ItemStack getCurrentItem() {
		return current;
	}
	
	/**
	 * Only stored here; in Bukkit a cancelled click moves no item.
	 */
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
