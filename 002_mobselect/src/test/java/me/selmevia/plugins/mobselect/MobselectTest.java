/*
 * Tests the mob-binding plug-in through a scripted Console. mscreate spawns a named mob bound to a
 * command where the player stands, and right-clicking it runs that command. Bound mobs are kept
 * from damage, burning, targeting and taming, dead ones are removed, and bound mobs are held at
 * their spot, all across a reload. Underscores in names and commands come out as spaces, as the
 * expected output shows.
 */
package me.selmevia.plugins.mobselect;

import static org.junit.Assert.assertEquals;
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

public class MobselectTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Console console;

	// alice is #1; the pig she binds to "say hi" is #2
	@Before
	public void start() throws Exception
	{
		console = new Console(folder.getRoot(), Arrays.asList(new File("target/classes")));
		// alice stands at 5 70 5, so the pig, entity #2, spawns there.
		run("join alice", "move alice 5 70 5", "cmd alice mscreate &aBob_the_pig pig say_hi");
	}

	private String run(String... lines)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		for (String line : lines)
		{
			console.execute(line);
		}
		System.setOut(old);
		return out.toString();
	}

	@Test
	public void mscreateSpawnsANamedMobWhereThePlayerStands()
	{
		String out = run("cmd alice mscreate Cavey cave_spider warp_home", "list");
		assertTrue(out.contains("[alice] Command:[warp home]"));
		assertTrue(out.contains("#2 PIG Bob the pig world 5.0 70.0 5.0\n#3 CAVE_SPIDER Cavey world 5.0 70.0 5.0"));
	}

	@Test
	public void mscreateErrors()
	{
		assertTrue(run("cmd console mscreate a pig c").contains("[console] You must be a player to perform this command!"));
		assertTrue(run("cmd alice mscreate a pig").contains("[alice] /mscreate <name> <type> <command>"));
		// An unknown type falls back to a zombie, which list then shows as #3.
		assertTrue(run("cmd alice mscreate a dragon c", "list").contains("Couldn't Find mob, Defaulting to [ZOMBIE]\n[alice] SpawnInfo:[START]"));
		assertTrue(run("list").contains("#3 ZOMBIE a"));
		// In peaceful nothing is spawned, so no entity #4 exists afterwards.
		assertTrue(run("difficulty peaceful", "cmd alice mscreate a creeper c").contains("[alice] [ERROR] The game is in peaceful!"));
		assertFalse(run("list").contains("#4"));
	}

	@Test
	public void rightClickRunsTheCommandAndIsCancelled()
	{
		// The bound command runs as alice; say is no plug-in command in the stub server, so it
		// gets the unknown-command reply, and the interaction is cancelled.
		assertTrue(run("use alice 2").contains("alice issued server command: /say hi\n[alice] Unknown command. Type \"/help\" for help.\nPlayerInteractEntityEvent cancelled"));
	}

	@Test
	public void boundMobsAreKeptSafeAndOthersAreNot()
	{
		assertEquals("EntityDamageEvent cancelled\nEntityCombustEvent cancelled\nEntityTargetEvent cancelled\nEntityTameEvent cancelled\n", run("hurt 2", "burn 2", "target 2", "tame 2"));
		// alice is no bound mob, so none of these events is cancelled and nothing is printed.
		assertEquals("", run("hurt alice", "burn alice", "target alice", "tame alice"));
	}

	@Test
	public void deadMobIsDropped()
	{
		assertTrue(run("kill 2").contains("Entity id 2 died! Removing...\n[INFO] [Mobselect] Removed successfully!"));
	}

	@Test
	public void deadMobIsDroppedFromTheSavedOnes()
	{
		// Reloading after the kill must not try to restore the dead pig.
		assertFalse(run("reload", "kill 2", "reload").contains("Failed loading an entity!"));
	}

	@Test
	public void boundMobStaysAtItsSpot()
	{
		// One tick is enough for the freeze task to pull the pig back to 5 70 5.
		assertTrue(run("move 2 9 9 9", "tick", "list").contains("#2 PIG Bob the pig world 5.0 70.0 5.0"));
	}

	@Test
	public void bindingsOutliveReload()
	{
		assertFalse(run("reload").contains("Failed"));
		assertTrue(run("use alice 2").contains("/say hi"));
		assertTrue(run("move 2 9 9 9", "tick", "list").contains("#2 PIG Bob the pig world 5.0 70.0 5.0"));
	}
}
