/* Stand-in for the Bukkit API, not the real one: a plain class here. */
package org.bukkit.inventory;

public class Inventory {

	private InventoryHolder holder;
	private String name;
	private ItemStack[] items;
	
	public Inventory(InventoryHolder holder, int size, String name) {
		this.holder = holder;
		this.name = name;
		items = new ItemStack[size];
	}
	
	public String getName() {
		return name;
	}
	
	public InventoryHolder getHolder() {
		return holder;
	}
	
	public int getSize() {
		return items.length;
	}
	
	public ItemStack getItem(int index) {
		return items[index];
	}
	
	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}
	
	/**
	 * Unlike Bukkit, which merges stacks and returns leftovers, an item finding no empty slot is
	 * silently dropped here.
	 */
	public void addItem(ItemStack... add) {
		for(ItemStack item : add) {
			for(int i = 0; i < items.length; i++) {
				if(items[i] == null) {
					items[i] = item;
					break;
				}
			}
		}
	}
}
