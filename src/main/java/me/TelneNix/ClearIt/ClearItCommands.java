/*
 * Handles three player commands: cme floods the caller's own chat with blank lines, cma does the
 * same for every online player, and cblock toggles a global chat mute. The mute flag and the list
 * of muted names are static, so ClearItListener reads the same state to block chat and commands.
 * Senders that are not players always get false.
 */
package me.TelneNix.ClearIt;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearItCommands implements CommandExecutor {

	private ClearIt plugin;
	
	/**
	 * Holds player names, not Player objects, so membership checks compare against the name each
	 * player has at check time.
	 */
	public static ArrayList<String> mutedp = new ArrayList<String>();
	/**
	 * True while the global mute is on; only cblock flips it.
	 */
	public static boolean mutestatus = false;
	
	
	public ClearItCommands(ClearIt plugin) {
		this.plugin = plugin;
	}

	
	/**
	 * Permission denials also return true; false comes back only for non-player senders or when no
	 * branch below handles the command.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player player = (Player) sender;
			
			if(cmd.getName().equalsIgnoreCase("cme")) {
				
				// Either the permission node or operator status is enough.
				if(player.hasPermission("clearchat.cme") || player.isOp()) {
					
					// Push old messages out of view with blank lines
					for(int x = 0; x < 120; x++) {
						
						player.sendMessage(" ");
						
						// The confirmation is sent right after the 120th blank line (x == 119), so
						// it is the last line on screen.
						if(x == 119) {
							player.sendMessage(ChatColor.DARK_RED + "[ClearIt] " + ChatColor.YELLOW + "Dein Chat wurde erfolgreich geleert.");
						}
						
					}
					
					return true;
					
				} else {
					player.sendMessage(ChatColor.DARK_RED + "[ClearIt] You do not have the permission!");
					return true;
				}
				
			}
			
			if(cmd.getName().equalsIgnoreCase("cma")) {
				
				if(player.hasPermission("clearchat.cma") || player.isOp()) {
					
					for(Player p : Bukkit.getOnlinePlayers()) {
						
						for(int x = 0; x < 120; x++) {
							
							p.sendMessage(" ");
							
							if(x == 119) {
								// Each recipient is told the name of the sender who cleared the
								// chat.
								p.sendMessage(ChatColor.DARK_RED + "[ClearIt] " + ChatColor.YELLOW + "Chat geleert von: "
									+ ChatColor.GREEN + sender.getName() + ChatColor.YELLOW + ".");
								
							}
							
						}
						
					}
					
					return true;
					
				} else {
					player.sendMessage(ChatColor.DARK_RED + "[ClearIt] You do not have the permission!");
					return true;
				}
				
			
			}
			
			// Operator status alone does not open this branch; without the cblock node, control
			// falls through to the check below.
			if(cmd.getName().equalsIgnoreCase("cblock") && player.hasPermission("clearchat.cblock")) {
				
				mutestatus = !mutestatus;
				
				if(mutestatus) {
					sender.sendMessage(ChatColor.DARK_RED + "[ClearIt] " + ChatColor.GREEN + "Chat deaktiviert!");
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "[ClearIt] " + ChatColor.GREEN + "Chat aktiviert!");
				}
				
				
				for(Player p : Bukkit.getOnlinePlayers()) {
					
					// A player is exempt only when they are an operator and also hold
					// clearchat.muteo; for example, an op without that node is still muted.
					if(mutestatus && (!p.isOp() || !p.hasPermission("clearchat.muteo"))) {
						
						mutedp.add(p.getName());
						p.sendMessage(ChatColor.DARK_RED + "[ClearIt] " + ChatColor.YELLOW + "Du kannst den Chat momentan nicht verwenden!");
						
					}
					
					// Only names found in the list get the unmute notice.
					if(!mutestatus && mutedp.contains(p.getName())) {
						
						mutedp.remove(p.getName());
						p.sendMessage(ChatColor.DARK_RED + "[ClearIt] " + ChatColor.YELLOW + "Du kannst den Chat nun wieder verwenden!");
						
					}
					
				}
				
				return true;
			}
			
			// A command that matched no branch above ends here: the sender gets the denial message
			// unless they are an op holding the cblock node, in which case false is returned.
			if(!sender.isOp() || !sender.hasPermission("clearchat.cblock")) {
				sender.sendMessage(ChatColor.DARK_RED + "[ClearIt] You do not have the permission!");
				return true;
			}
			
		}
		
	return false;
		
	}
	
}
