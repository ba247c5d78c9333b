/*
 * Stand-in for a Minecraft server, not a real one: loads the plugin that plugin.yml names, then reads
 * lines from standard input: join NAME [PERMISSION ...], quit NAME, NAME /COMMAND [ARGS ...] (NAME may
 * be console), NAME click SLOT, stop. It prints what players see.
 */
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	static JavaPlugin plugin;
	static Map<String, Map<String, String>> commands;
	
	public static void main(String[] args) throws Exception {
		enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				handle(line.trim().split("\\s+"));
			} catch(RuntimeException ex) {
				System.out.println("Could not run \"" + line + "\": " + ex);
			}
		}
		plugin.onDisable();
	}
	
	/** A fresh server, no one online or banned and no listeners, with the plugin created and enabled. */
	@SuppressWarnings("unchecked")
	public static void enable() throws Exception {
		Bukkit.players.clear();
		Bukkit.banned.clear();
		Bukkit.pluginManager = new PluginManager();
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, String>>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init((String) yml.get("name"));
		plugin.onEnable();
	}
	
	public static void handle(String[] w) {
		CommandSender sender = w[0].equals("console") ? new CommandSender("console") : Bukkit.getPlayerExact(w[0]);
		if(w[0].equals("join") && Bukkit.banned.contains(w[1])) {
			System.out.println(w[1] + " is banned");
		} else if(w[0].equals("join")) {
			// A second join under an online name adds another Player here, whereas a real server
			// drops the earlier connection.
			Bukkit.players.add(new Player(w[1], Arrays.asList(w).subList(2, w.length)));
			System.out.println(w[1] + " joined");
		} else if(w[0].equals("quit")) {
			Bukkit.players.remove(Bukkit.getPlayerExact(w[1]));
			System.out.println(w[1] + " left");
		} else if(sender != null && w[1].startsWith("/")) {
			String label = w[1].substring(1);
			if(!commands.containsKey(label)) sender.sendMessage("Unknown command");
			else if(!plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(w, 2, w.length))) {
				sender.sendMessage(commands.get(label).get("usage").replace("<command>", label));
			}
		} else if(sender instanceof Player && ((Player) sender).getOpenInventory() != null && w[1].equals("click")) {
			Inventory top = ((Player) sender).getOpenInventory();
			int raw = Integer.parseInt(w[2]);
			boolean inTop = raw < top.getSize();
			// A click below the top inventory carries no item here, while Bukkit gives the item in
			// the clicked slot of the player's own inventory.
			Bukkit.getPluginManager().callEvent(new InventoryClickEvent((Player) sender, top, raw, inTop ? raw : raw - top.getSize(), inTop ? top.getItem(raw) : null));
		} else System.out.println("Not understood, or " + w[0] + " is offline or has no inventory open: " + String.join(" ", w));
	}
}
