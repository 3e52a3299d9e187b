/*
 * Drives the command-sign plug-in through a scripted Console and checks what it prints. The tests
 * cover arming with addsign, turning a sign into a command sign by clicking it, running its
 * command on later clicks, deleting it by breaking it, and keeping signs across reload and
 * restart. Each test gets a fresh server in a temporary folder, with alice as op, bob without op,
 * and a wall sign at 1 64 1. run redirects System.out so that everything printed for its lines is
 * returned as one string.
 */
package me.selmevia.plugins.cmdsigns;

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

public class CmdsignsTest{
	@Rule
	public TemporaryFolder folder=new TemporaryFolder();
	private Console console;

	@Before
	public void start() throws Exception{
		console=new Console(folder.getRoot(), Arrays.asList(new File("target/classes")));
		run("join alice op", "join bob", "block 1 64 1 WALL_SIGN");
	}

	private String run(String... lines){
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		PrintStream old=System.out;
		// The stream flushes on every println, so all output is in the buffer before toString
		// reads it.
		System.setOut(new PrintStream(out, true));
		for (String line : lines){
			console.execute(line);
		}
		System.setOut(old);
		return out.toString();
	}

	@Test
	public void addsignArmsWithTheWordsJoinedElseShowsUsage(){
		assertTrue(run("cmd alice addsign spawn me now").contains("[alice] Right click a sign to make it a commandsign with the command spawn me now"));
		assertTrue(run("cmd alice addsign").contains("[alice] /addsign <command...>"));
		assertTrue(run("cmd console addsign spawn").contains("[console] /addsign <command...>"));
	}

	@Test
	public void armedClickOnSignCreatesItAndOnOtherBlockDisarms(){
		run("block 2 64 2 SIGN_POST", "block 3 64 3 STONE");
		assertTrue(run("cmd alice addsign spawn me", "click alice 2 64 2").contains("[alice] Created a command sign!"));
		assertTrue(run("cmd alice addsign spawn me", "click alice 3 64 3").contains("[alice] That isn't a sign!"));
		// The stone click on the previous line disarmed alice, so clicking the sign now creates
		// nothing.
		assertFalse(run("click alice 1 64 1").contains("Created"));
	}

	@Test
	public void clickRunsTheCommandOnlyWithPermission(){
		run("cmd alice addsign spawn me", "click alice 1 64 1");
		assertTrue(run("click alice 1 64 1").contains("alice issued server command: /spawn me"));
		// bob is no op, and a non-op holds no permission in the stub server, so his click
		// dispatches nothing.
		assertFalse(run("click bob 1 64 1").contains("issued"));
	}

	@Test
	public void breakingDeletesOnlyWithPermission(){
		run("cmd alice addsign spawn me", "click alice 1 64 1");
		assertTrue(run("break bob 1 64 1").contains("[bob] Nope!\nBlockBreakEvent cancelled"));
		assertTrue(run("click alice 1 64 1").contains("/spawn me"));
		assertTrue(run("break alice 1 64 1").contains("[alice] Deleted a command sign"));
		// After the break, a new sign at the same spot is a plain sign again.
		assertFalse(run("block 1 64 1 WALL_SIGN", "click alice 1 64 1").contains("/spawn me"));
	}

	@Test
	public void signsOutliveReloadAndRestart() throws Exception{
		run("cmd alice addsign spawn me", "click alice 1 64 1", "reload");
		assertTrue(run("click alice 1 64 1").contains("alice issued server command: /spawn me"));
		run("block 2 64 2 SIGN_POST", "cmd alice addsign spawn me", "click alice 2 64 2", "block 3 64 3 SIGN_POST", "cmd alice addsign warp a_b", "click alice 3 64 3", "stop");
		// start builds a new Console on the same temporary folder, so the data saved by the
		// stopped server is read back.
		start();
		assertTrue(run("click alice 1 64 1").contains("alice issued server command: /spawn me"));
		// The blocks are set again here so that the saved signs at 2 and 3 have sign blocks to
		// click.
		run("block 2 64 2 SIGN_POST", "block 3 64 3 SIGN_POST");
		assertTrue(run("click alice 2 64 2").contains("alice issued server command: /spawn me"));
		assertTrue(run("click alice 3 64 3").contains("alice issued server command: /warp a_b"));
	}
}
