/*
 * Tests the particle-menu plug-in through a scripted Console. /pp opens a nine-slot menu for
 * players only. Clicking a slot sets or clears the player's effect and closes the menu a tick
 * later. Every twenty ticks, each online player with an effect gets one particle above them, and
 * choices survive a restart.
 */
package me.selmevia.plugins.techparticles;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import server.Console;

public class TechparticlesTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Console console;

	@Before
	public void start() throws Exception {
		console = new Console(folder.getRoot(), Arrays.asList(new File("target/classes")));
		run("join alice");
	}

	private String run(String... lines) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		for (String line : lines) {
			console.execute(line);
		}
		System.setOut(old);
		return out.toString();
	}

	@Test
	public void ppOpensTheMenuForPlayersOnly() {
		String out = run("cmd alice pp");
		assertTrue(out.contains("[alice] opened menu \"Choose your particles!\" (9 slots)\n[alice]   slot 0 GLASS No Particles: Clear all particles\n"));
		assertTrue(out.contains("[alice]   slot 8 JUKEBOX Notes: *claps along*\n[alice] Opened Particle menu!"));
		assertTrue(run("cmd console pp").contains("[console] You must be a player to execute this command!"));
	}

	@Test
	public void clickingASlotSetsTheEffectAndClosesTheMenu() {
		assertTrue(run("cmd alice pp", "slot alice 8").contains("[alice] Set particles to Notes!\nInventoryClickEvent cancelled"));
		// The menu closes only on the next tick, from the task scheduled by the click.
		assertTrue(run("tick").contains("[alice] closed menu"));
		assertTrue(run("cmd alice pp", "slot alice 0").contains("[alice] Cleared All Particles"));
	}

	@Test
	public void everyTwentyTicksOnlinePlayersWithAnEffectGetIt() {
		run("join bob", "move bob 10 64 10", "join carol", "cmd alice pp", "slot alice 1", "cmd bob pp", "slot bob 3", "cmd carol pp", "slot carol 2", "slot carol 0");
		String out = run("tick 20");
		// The particles appear above the players: at y 66 for alice at 0 64 0, and at y 65 for bob
		// at 10 64 10.
		assertTrue(out.contains("particle VILLAGER_HAPPY x1 at world 0.0 66.0 0.0\n"));
		assertTrue(out.contains("particle ENCHANTMENT_TABLE x1 at world 10.0 65.0 10.0\n"));
		// carol chose slot 2 and then slot 0, which clears, so her angry villager effect is gone.
		assertFalse(out.contains("VILLAGER_ANGRY"));
		assertFalse(run("quit alice", "tick 20").contains("VILLAGER_HAPPY"));
		// The choice is kept while alice is offline and is shown again after she rejoins.
		assertTrue(run("join alice", "tick 20").contains("particle VILLAGER_HAPPY"));
	}

	@Test
	public void choicesOutliveARestart() throws Exception {
		run("cmd alice pp", "slot alice 5", "stop");
		start();
		assertTrue(run("tick 20").contains("particle DRIP_LAVA x1 at world 0.0 66.0 0.0"));
	}
}
