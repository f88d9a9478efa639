/*
 * Turns flight off for the player who runs /endfly if they hold essent.fly, and confirms this in
 * colour; other players are refused, and senders that are not players get an error.
 */
package com.ixtatro.commands;

import com.ixtatro.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EndFlyCommand implements CommandExecutor{

	private Main plugin;
	public EndFlyCommand(Main plugin) {
		this.plugin = plugin;
		// Registers this object as the endfly executor; getCommand gives null if plugin.yml lacks
		// that command, and this line then throws.
		plugin.getCommand("endfly").setExecutor(this);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("Error: YOU CANT STOP FLYING WITHOUT FLYING IN THE FIRST PLACE!!!!!!?!@?!?@");
			return true;
		}
		Player p = (Player) sender;
		if(p.hasPermission("essent.fly")) {
    		p.setAllowFlight(false);
    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cyou have disabled &2fly &cmode for yourself"));
    		return true;
    	}else {
    		p.sendMessage("sorry, you dont have the essent.fly permission.");
    	}
		// The refusal returns false, so Bukkit follows it with the usage text.
		return false;
	}

}
