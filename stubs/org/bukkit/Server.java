// Stand-in for a Bukkit server.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, Command> commands = new LinkedHashMap<String, Command>();
	private final PluginManager pluginManager = new PluginManager();

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for(String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			server.commands.put(name, new Command(name));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		String line;
		while(in.hasNextLine() && !(line = in.nextLine()).equals("stop")) {
			server.console(line.split(" "));
		}
		plugin.onDisable();
	}

	private void console(String[] words) throws Exception {
		Player player = players.get(words[0]);
		if(words[0].equals("join")) {
			boolean op = words.length > 2 && words[2].equals("op");
			player = new Player(words[1], op, Arrays.asList(words).subList(op ? 3 : 2, words.length));
			players.put(words[1], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if(!words[1].startsWith("/")) {
			// Listeners can only cancel here; real Bukkit chat events also carry the message,
			// format and recipients.
			if(pluginManager.callEvent(new PlayerChatEvent(player))) {
				for(Player p : players.values()) {
					p.sendMessage("<" + String.join(" ", words).replaceFirst(" ", "> "));
				}
			}
		} else if(pluginManager.callEvent(new PlayerCommandPreprocessEvent(player))) {
			String label = words[1].substring(1);
			if(commands.containsKey(label)) {
				// Runs the executor without checking any permission plugin.yml gives the command,
				// which real Bukkit checks first.
				commands.get(label).execute(player, label, Arrays.copyOfRange(words, 2, words.length));
			} else {
				player.sendMessage("Unknown command.");
			}
		}
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}
}
