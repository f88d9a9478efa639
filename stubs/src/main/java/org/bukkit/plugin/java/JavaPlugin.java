// Stand-in for Bukkit's JavaPlugin: the commands of its plugin.yml and its config.yml in plugins/NAME.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.URL;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.command.*;
import org.yaml.snakeyaml.*;

public abstract class JavaPlugin implements CommandExecutor {
	final Map<String, Command> commands = new HashMap<>();
	File file;
	private Config config;

	public void onEnable() {}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}
	public Command getCommand(String name) {
		return commands.get(name);
	}
	public Config getConfig() {
		if(config == null) reloadConfig();
		return config;
	}
	public void reloadConfig() {
		if(config == null) config = new Config();
		try {
			config.defaults = read(getClass().getResource("/config.yml"));
			config.values = read(file.exists() ? file.toURI().toURL() : null);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	private static Map<String, Object> read(URL url) throws IOException {
		if(url == null) return new LinkedHashMap<>();
		try(InputStream in = url.openStream()) {
			Map<String, Object> map = new Yaml().load(in);
			return map == null ? new LinkedHashMap<>() : map;
		}
	}
	public void saveDefaultConfig() {
		if(!file.exists()) try(InputStream in = getClass().getResourceAsStream("/config.yml")) {
			file.getParentFile().mkdirs();
			Files.copy(in, file.toPath());
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	/**
	 * A failed write throws UncheckedIOException here, while Bukkit's saveConfig logs the
	 * IOException and carries on.
	 */
	public void saveConfig() {
		Config config = getConfig();
		if(config.copyDefaults) config.defaults.forEach(config.values::putIfAbsent);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try(Writer out = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(config.values, out);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Stand-in for Bukkit's FileConfiguration and its options: the values on disk over the bundled defaults. */
	public static class Config {
		private Map<String, Object> values, defaults;
		private boolean copyDefaults;
		public Config options() {
			return this;
		}
		public Config copyDefaults(boolean copyDefaults) {
			this.copyDefaults = copyDefaults;
			return this;
		}
		/**
		 * Keys are looked up only at the top level, unlike Bukkit, where a dotted key such as
		 * "a.b" reads a nested section.
		 */
		public String getString(String key) {
			return Objects.toString(values.getOrDefault(key, defaults.get(key)), null);
		}
	}
}
