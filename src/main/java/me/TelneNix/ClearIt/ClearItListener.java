/*
 * Enforces the mute kept by ClearItCommands through its static flag and name list. Chat is
 * cancelled for listed players while the mute is on. A player joining during a mute is added with
 * the same exemption rule that cblock uses. Listed players' commands are cancelled unless they
 * hold clearchat.cblock.
 */
package me.TelneNix.ClearIt;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class ClearItListener implements Listener {
	
	private ClearIt plugin;

	public ClearItListener(ClearIt plugin) {
		this.plugin = plugin;
	}

	
	@EventHandler
	public void onPlayerChat(PlayerChatEvent e) {
		
		// Checking the flag too means a name still in the list blocks nothing once the mute is
		// off.
		if(ClearItCommands.mutestatus && ClearItCommands.mutedp.contains(e.getPlayer().getName())) {
			
			e.setCancelled(true);
			e.getPlayer().sendMessage(ChatColor.DARK_RED + "[ClearIt] " + ChatColor.RED + "Du kannst den Chat momentan nicht verwenden!");
		}
		
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		
		if(ClearItCommands.mutestatus && (!e.getPlayer().isOp() || !e.getPlayer().hasPermission("clearchat.muteo"))) {
			
			ClearItCommands.mutedp.add(e.getPlayer().getName());
			e.getPlayer().sendMessage(ChatColor.DARK_RED + "[ClearIt] " + ChatColor.RED + "Du kannst den Chat momentan nicht verwenden!");
			
		}
		
	}
	
	@EventHandler
	public void onPlayerCommand(PlayerCommandPreprocessEvent e) {
		
		// The cblock node exemption keeps command access for holders, so they can run cblock again
		// to lift the mute.
		if(ClearItCommands.mutestatus && ClearItCommands.mutedp.contains(e.getPlayer().getName()) && !e.getPlayer().hasPermission("clearchat.cblock")) {
			
			e.setCancelled(true);
			e.getPlayer().sendMessage(ChatColor.DARK_RED + "[ClearIt] " + ChatColor.RED + "Du kannst den Chat momentan nicht verwenden!");
		}
		
	}
	
}
