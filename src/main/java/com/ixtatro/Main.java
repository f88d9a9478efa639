/*
 * Starts the plugin and answers four commands itself: essentreload, notice, plug and checkrank.
 * onEnable prepares the config file and then builds the command objects, which register their own
 * executors, so those commands never reach onCommand here. For the rest, onCommand runs a chain of
 * blocks in turn, each testing a permission and then the command name, and each matching block
 * returns true.
 */
package com.ixtatro;

import com.ixtatro.commands.HelpCommand;
import com.ixtatro.commands.EndFlyCommand;
import com.ixtatro.commands.personalfly;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	public void onEnable() {
		System.out.println("'Loading Essent");
		// Defaults from the bundled config.yml are copied into the loaded config, so keys missing
		// from the server's file are filled in when it is next saved.
		getConfig().options().copyDefaults(true);
		System.out.println("Loaded 'Essent': 'CopyDefaults' Option set to true. sectioncode: - getConfig().options().copyDefaults(true); - ");
		// Writes the bundled config.yml to the data folder only when no file exists yet, leaving
		// an edited one untouched.
		saveDefaultConfig();
		System.out.println("Essent Default Config Saved. Essent is by ExampleAuthor (Sample Team)");
		
		new HelpCommand(this);
		new personalfly(this);
		new EndFlyCommand(this);
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Permission is checked before the name, so a sender lacking essent.reload who types
		// essentreload gets the refusal below, then falls through the later blocks to return
		// false.
		if(sender.hasPermission("essent.reload")){
			if(cmd.getName().equalsIgnoreCase("essentreload")){
				reloadConfig();
				saveConfig();
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cReloaded &2Essent&c!"));
				return true;
			}
		} else if(cmd.getName().equalsIgnoreCase("essentreload")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cyou dont have permission to see that!"));
		}
		if(sender.hasPermission("essent.noticeview")){
			if(cmd.getName().equalsIgnoreCase("notice")){
				// Both config strings pass through the & translation, so colour codes in maincolor
				// and notice work; a key with no value and no default appears as the text null.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("maincolor") + "SERVER WIDE NOTICE: &4" + this.getConfig().getString("notice")));
				return true;
			}
		}
		if(sender.hasPermission("essent.plugins")){
			if(cmd.getName().equalsIgnoreCase("plug")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("maincolor") + "the plugins that " +
			this.getConfig().getString("server") + " is suppost to have are " + this.getConfig().getString("plist") + " &chowever, if you are an admin use &2/pl&c or &2/plugins&c to find the plugins!"));
				return true;
			}
		}
		if(sender.hasPermission("essent.checkrank")){
		if(cmd.getName().equalsIgnoreCase("checkrank")){
			// Each rank permission is tested on its own, so a sender holding several gets one line
			// per match, and one holding none gets no lines but still a true result.
			if(sender.hasPermission("essent.adminr")){
				sender.sendMessage("You are admin");
			}
			if(sender.hasPermission("essent.moderatorr")){
				sender.sendMessage("You are mod");
			}
			if(sender.hasPermission("essent.mipr")){
				sender.sendMessage("You are MIP");
			}
			if(sender.hasPermission("essent.developerr")){
				sender.sendMessage("You are developer");
			}
			if(sender.hasPermission("essent.builderr")){
				sender.sendMessage("You are builder");
			}
			if(sender.hasPermission("essent.vip")){
				sender.sendMessage("You are a VIP!");
			}
			if(sender.hasPermission("essent.user")){
				sender.sendMessage("You are a normal user");
			}
			if(sender.hasPermission("essent.cust1")){
				// Custom rank names come from the config keys custone to custten and are sent
				// without colour translation.
				sender.sendMessage("you are " + this.getConfig().getString("custone"));
			}
			if(sender.hasPermission("essent.cust2")){
				sender.sendMessage("you are " + this.getConfig().getString("custtwo"));
			}
			if(sender.hasPermission("essent.cust3")){
				sender.sendMessage("you are " + this.getConfig().getString("custthree"));
			}
			if(sender.hasPermission("essent.cust4")){
				sender.sendMessage("you are " + this.getConfig().getString("custfour"));
			}
			if(sender.hasPermission("essent.cust5")){
				sender.sendMessage("you are " + this.getConfig().getString("custfive"));
			}
			if(sender.hasPermission("essent.cust6")){
				sender.sendMessage("you are " + this.getConfig().getString("custsix"));
			}
			if(sender.hasPermission("essent.cust7")){
				sender.sendMessage("you are " + this.getConfig().getString("custseven"));
			}
			if(sender.hasPermission("essent.cust8")){
				sender.sendMessage("you are " + this.getConfig().getString("custeight"));
			}
			if(sender.hasPermission("essent.cust9")){
				sender.sendMessage("you are " + this.getConfig().getString("custnine"));
			}
			if(sender.hasPermission("essent.cust10")){
				sender.sendMessage("you are " + this.getConfig().getString("custten"));
			}
			return true;
		}
		} else if(cmd.getName().equalsIgnoreCase("checkrank")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou need the essent.checkrank permission to do that!"));
		}
		// Every path that reaches here is refused and returns false, so Bukkit also sends the
		// command's usage text.
		return false;
	}
}
