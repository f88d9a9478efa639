/*
 * Runs the plug-in end to end through Host: each test types command lines into standard input,
 * captures what is printed and checks either the end of that output or the config file on disk.
 * All tests share that one config file, so it is deleted before each test.
 */
package com.ixtatro;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.plugin.java.Host;
import org.junit.*;

public class MainTest {
	/**
	 * Host builds this as plugins/<plugin.yml name>/config.yml, relative to the working directory.
	 */
	static final Path CONFIG = Path.of("plugins/Essent/config.yml");

	/** Starts the plug-in in the stand-in server, types the lines to it and gives what it printed. */
	static String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// With no lines the input is empty, so Host only enables the plug-in and returns.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
		// UTF-8 keeps the section sign of colour codes intact for the string comparisons.
		System.setOut(new PrintStream(bytes, true, UTF_8));
		try {
			// Host loads plugin.yml and the classes from the "classes" folder under the working
			// directory.
			Host.main(new String[] {"classes"});
		} finally {
			System.setOut(out);
		}
		return bytes.toString(UTF_8);
	}

	@Before
	public void removeConfig() throws IOException {
		Files.deleteIfExists(CONFIG);
	}

	@Test
	public void enablingWritesTheDefaultConfigOnlyWhenNoneExists() throws Exception {
		run();
		assertTrue(Files.readString(CONFIG).contains("custten: custom rank 10"));
		Files.writeString(CONFIG, "server: Mine\n");
		run();
		assertEquals("server: Mine\n", Files.readString(CONFIG));
	}

	@Test
	public void assist() throws Exception {
		assertTrue(run("join a essent.help", "join b", "a: assist", "b: assist", "assist").endsWith(
			"[a] /essentreload - reloads the essent plugin config\n"
			+ "[b] you dont have permission to see that!\n[b] /assist\nyou dont need to know dat boi\n"));
	}

	@Test
	public void flyAndEndfly() throws Exception {
		// 'a: /fly' checks that a leading slash is stripped; each refused player is followed by
		// the usage line because the executors return false.
		assertTrue(run("join a essent.fly", "join b", "a: /fly", "a: endfly", "b: fly", "b: endfly", "fly", "endfly").endsWith(
			"a may fly: true\n[a] \u00a7cyou have enabled \u00a72fly \u00a7cmode for yourself\n"
			+ "a may fly: false\n[a] \u00a7cyou have disabled \u00a72fly \u00a7cmode for yourself\n"
			+ "[b] sorry, you dont have the essent.fly permission.\n[b] /fly\n"
			+ "[b] sorry, you dont have the essent.fly permission.\n[b] /endfly\n"
			+ "Error: only a player can fly!\nError: YOU CANT STOP FLYING WITHOUT FLYING IN THE FIRST PLACE!!!!!!?!@?!?@\n"));
	}

	@Test
	public void essentreloadWritesBackMissingKeys() throws Exception {
		run();
		Files.writeString(CONFIG, "server: Mine\n");
		// The refused player gets the usage text after the refusal; the console holds every
		// permission, so it reloads.
		assertTrue(run("join b", "b: essentreload", "essentreload").endsWith("[b] \u00a7cyou dont have permission to see that!\n"
			+ "[b] /essentreload\n\u00a7cReloaded \u00a72Essent\u00a7c!\n"));
		String config = Files.readString(CONFIG);
		// The user's own value survives, and the default notice key is written back beside it.
		assertTrue(config.contains("server: Mine\n") && config.contains("notice: Welcome to the server!\n"));
	}

	@Test
	public void noticeAndPlugShowTheConfig() throws Exception {
		assertTrue(run("join a essent.noticeview", "join b essent.plugins", "a: notice", "a: plug", "b: plug").endsWith(
			"[a] \u00a76SERVER WIDE NOTICE: \u00a74Welcome to the server!\n[a] /plug\n"
			+ "[b] \u00a76the plugins that this server is suppost to have are Essent \u00a7chowever, if you are an admin use "
			+ "\u00a72/pl\u00a7c or \u00a72/plugins\u00a7c to find the plugins!\n"));
	}

	@Test
	public void checkrankListsEachRankHeld() throws Exception {
		// One line for each rank held: a holds essent.vip and essent.cust3, so two lines.
		assertTrue(run("join a essent.checkrank essent.vip essent.cust3", "join b", "a: checkrank", "b: checkrank").endsWith(
			"[a] You are a VIP!\n[a] you are custom rank 3\n"
			+ "[b] \u00a7cYou need the essent.checkrank permission to do that!\n[b] /checkrank\n"));
	}
}
