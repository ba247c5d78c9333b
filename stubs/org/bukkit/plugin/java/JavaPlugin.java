/* Stand-in for the Bukkit API, not the real one: the base of a plugin that the stand-in server loads. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin {

	private String name;
	private Logger logger = Logger.getAnonymousLogger();
	
	/** Called by the stand-in server with the name plugin.yml gives. */
	public void init(String name) {
		this.name = name;
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				System.out.println("[" + JavaPlugin.this.name + "] " + record.getMessage());
			}
			public void flush() {}
			public void close() {}
		});
	}
	
	public void onEnable() {}
	
	public void onDisable() {}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}
	
	public Logger getLogger() {
		return logger;
	}
	
	/** Writes config.yml into the data folder; the stand-in keeps no values, so it is empty. */
	public void saveConfig() {
		File config = new File("plugins/" + name, "config.yml");
		config.getParentFile().mkdirs();
		try {
			new FileWriter(config).close();
		} catch(IOException ex) {
			logger.severe("Could not save config to " + config + ": " + ex);
		}
	}
}
