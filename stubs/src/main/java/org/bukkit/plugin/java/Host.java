// Stand-in for a Bukkit server: loads one plug-in (its jar or classes folder) from its plugin.yml,
// enables it, then runs each line typed: "join NAME PERMISSION...", "NAME: COMMAND ARGS..." for that
// player, or a command of the console, which holds every permission.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class Host {
	public static void main(String[] args) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Host.class.getClassLoader());
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.file = new File("plugins/" + yml.get("name"), "config.yml");
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, entry) -> plugin.commands.put(name,
			new Command(name, entry == null ? "/<command>" : entry.getOrDefault("usage", "/<command>"), plugin)));
		plugin.onEnable();
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) {
				System.out.println(message);
			}
			public boolean hasPermission(String permission) {
				return true;
			}
		};
		Map<String, CommandSender> players = new HashMap<>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) {
			int colon = line.indexOf(':');
			CommandSender sender = colon < 0 ? console : players.get(line.substring(0, colon).trim());
			String[] words = line.substring(colon + 1).trim().split("\\s+");
			String label = words[0].replaceFirst("^/", "");
			Command command = plugin.getCommand(label.toLowerCase());
			if(colon < 0 && label.equals("join") && words.length > 1) {
				players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
			} else if(sender == null) {
				System.out.println("Unknown player: " + line.substring(0, colon));
			} else if(command == null) {
				System.out.println("Unknown command: " + label);
			} else {
				command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
			}
		}
	}
}
