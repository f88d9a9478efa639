/*
 * Turns flight on for a player with essent.fly who runs /fly and sends a coloured confirmation;
 * players without the permission are refused, and senders that are not players get an error.
 */
package com.ixtatro.commands;

import com.ixtatro.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class personalfly implements CommandExecutor{

	private Main plugin;
	public personalfly(Main plugin) {
		this.plugin = plugin;
		plugin.getCommand("fly").setExecutor(this);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("Error: only a player can fly!");
			// Returning true here means no usage text follows the error.
			return true;
		}
		Player p = (Player) sender;
		if(p.hasPermission("essent.fly")) {
    		p.setAllowFlight(true);
    		// &c and &2 become section-sign codes for red and dark green.
    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cyou have enabled &2fly &cmode for yourself"));
    		return true;
    	}else {
    		p.sendMessage("sorry, you dont have the essent.fly permission.");
    	}
		return false;
	}

}
