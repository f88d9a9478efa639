/*
 * Answers /assist with a list of the plugin's commands for players holding essent.help; the
 * constructor ties the object to the command, so building it in onEnable is all the wiring needed.
 */
package com.ixtatro.commands;

import com.ixtatro.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HelpCommand implements CommandExecutor{

	private Main plugin;
	public HelpCommand(Main plugin) {
		this.plugin = plugin;
		// getCommand returns null when assist is not declared in plugin.yml, which would make this
		// line throw during enable.
		plugin.getCommand("assist").setExecutor(this);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders get a fixed reply and true, so no usage text
		// follows.
		if(!(sender instanceof Player)) {
			sender.sendMessage("you dont need to know dat boi");
			return true;
		}
		Player p = (Player) sender;
		if(p.hasPermission("essent.help")){
		p.sendMessage("Essent Help:");
		p.sendMessage("/assist - shows you help for Essent");
		p.sendMessage("/fly - makes you fly in the air");
		p.sendMessage("/endfly - stops you flying");
		p.sendMessage("/plug - displays plugins for the server");
		p.sendMessage("/checkrank - shows what rank you are");
		p.sendMessage("/notice - shows you a server notice approved by the owner");
		p.sendMessage("/essentreload - reloads the essent plugin config");
	    return true;
		}else {
			p.sendMessage("you dont have permission to see that!");
			return false;
		}
	}

}
