/*
 * Plugin entry point: enabling binds the cme, cma and cblock commands to ClearItCommands and
 * registers ClearItListener, then logs activation, while disabling only logs.
 */
package me.TelneNix.ClearIt;

import org.bukkit.plugin.java.JavaPlugin;

public class ClearIt extends JavaPlugin {
	
	public void onEnable() {
		
		register();
		
		System.out.println("[ClearIt 1.0 by PluginDev aktiviert!]");
	}
	
	public void onDisable() {
		System.out.println("[ClearIt 1.0 by PluginDev deaktiviert!]");
	}
	
	public void register() {
		
		// Each command gets its own executor instance, but the mute state lives in static fields,
		// so all of them act on one shared state.
		getCommand("cme").setExecutor(new ClearItCommands(this));
		getCommand("cma").setExecutor(new ClearItCommands(this));
		getCommand("cblock").setExecutor(new ClearItCommands(this));
		getServer().getPluginManager().registerEvents(new ClearItListener(this), this);
		
	}
	
}
