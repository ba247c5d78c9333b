package nl.welvatix.ModPanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

import standin.Server;

/** Drives the stand-in server as a user does: lines in, what it prints out. */
public class MainTest {

	/**
	 * Runs the server over the given lines and returns all it printed; since the lines end without
	 * stop, end of input ends the loop and the plugin is still disabled, which is why outputs end
	 * with the disabled message.
	 */
	static String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out, true));
		try {
			Server.main(new String[0]);
		} finally {
			// Restoring System.out in finally keeps later output on the console even when the
			// server throws.
			System.setOut(old);
		}
		return out.toString();
	}
	
	/**
	 * Counts non-overlapping occurrences from how much text removing them deletes: in "ab ab" with
	 * "ab", 5 - 1 = 4 characters go, and 4 / 2 = 2.
	 */
	static int count(String out, String line) {
		return (out.length() - out.replace(line, "").length()) / line.length();
	}
	
	@Test
	public void enableAndStop() throws Exception {
		// Deleting the config first makes the later isFile check prove the plugin wrote it during
		// this run.
		File config = new File("plugins/ModPanel/config.yml");
		config.delete();
		assertEquals("[ModPanel] ModPanel 2.1 succesfully enabled.\n[ModPanel] Thank you for using my plugin.\n"
				+ "[ModPanel] ModPanel 2.1 has been disabled.\n", run("stop"));
		assertTrue(config.isFile());
	}
	
	@Test
	public void modpanelOpensThePanel() throws Exception {
		String out = run("join Alice modpanel.use", "join Bob", "Alice /modpanel", "Bob /modpanel", "console /modpanel");
		assertTrue(out.contains("[Alice] opens ModPanel V2.1 - Select option: 0=Kick 1=Ban 2=Kickall\n"));
		assertTrue(out.contains("[Bob] [ModPanel] You don't have the permission for that.\n"));
		assertTrue(out.contains("[console] /modpanel\n"));
		// Only the console's usage reply contains this text, so neither player got the usage
		// reply.
		assertEquals(1, count(out, " /modpanel\n"));
	}
	
	@Test
	public void kickMenuKicksTheClickedPlayer() throws Exception {
		// Slot 0 opens the kick menu listing the other players, slot 1 there kicks Carol, and her
		// rejoin is accepted, so a kick does not ban.
		String out = run("join Alice modpanel.use modpanel.kick", "join Bob", "join Carol", "Alice /modpanel", "Alice click 0", "Alice click 1", "join Carol");
		assertTrue(out.contains("[Alice] opens ModPanel V2.1 - Kick: 0=Bob 1=Carol\n"));
		assertTrue(out.contains("Carol was kicked: [ModPanel]  You have been kicked by Alice.\n"));
		assertFalse(out.contains("Bob was kicked"));
		assertTrue(out.endsWith("Carol joined\n[ModPanel] ModPanel 2.1 has been disabled.\n"));
		// Alice plus P1 to P59 gives 59 other players; the newline right after 53=P54 shows the
		// menu stops at 54 heads, slots 0 to 53.
		String[] sixty = new String[62];
		sixty[0] = "join Alice modpanel.use modpanel.kick";
		for(int i = 1; i < 60; i++) sixty[i] = "join P" + i;
		sixty[60] = "Alice /modpanel";
		sixty[61] = "Alice click 0";
		assertTrue(run(sixty).contains(" 52=P53 53=P54\n"));
	}
	
	@Test
	public void banMenuBansTheClickedPlayer() throws Exception {
		String out = run("join Alice modpanel.use modpanel.ban", "join Bob", "Alice /modpanel", "Alice click 1", "Alice click 0", "join Bob");
		assertTrue(out.contains("[Alice] opens ModPanel V2.1 - Ban: 0=Bob\n"));
		assertTrue(out.contains("Bob was kicked: [ModPanel]  You have been banned by Alice.\n"));
		assertTrue(out.endsWith("Bob is banned\n[ModPanel] ModPanel 2.1 has been disabled.\n"));
	}
	
	@Test
	public void kickallKicksEveryoneElse() throws Exception {
		// Drives the server directly rather than through run, so the player objects stay
		// reachable.
		Server.enable();
		Server.handle("join Alice modpanel.use modpanel.kickall".split(" "));
		Server.handle("join Bob".split(" "));
		Server.handle("Alice /modpanel".split(" "));
		Player alice = Bukkit.getPlayerExact("Alice");
		// Raw slot 11 with slot 2 is a click on slot 2 of Alice's own inventory below a 9-slot
		// panel; it must not act as the Kickall button, so both players stay online.
		Bukkit.getPluginManager().callEvent(new InventoryClickEvent(alice, alice.getOpenInventory(), 9 + 2, 2, new ItemStack(Material.NOTE_BLOCK)));
		assertEquals(2, Bukkit.getOnlinePlayers().length);
		// run starts a fresh server, so the earlier players are gone; here the Kickall button
		// kicks Bob and Carol but not Alice.
		String out = run("join Alice modpanel.use modpanel.kickall", "join Bob", "join Carol", "Alice /modpanel", "Alice click 2");
		assertTrue(out.contains("[Alice] [ModPanel] All players have been kicked!\n"));
		assertEquals(2, count(out, " was kicked: [ModPanel]  Everyone has been kicked by Alice."));
		assertFalse(out.contains("Alice was kicked"));
	}
	
	@Test
	public void panelButtonsNeedTheirPermission() throws Exception {
		// With only modpanel.use, each of the three buttons answers with the permission message,
		// opens no menu and kicks no one.
		String out = run("join Alice modpanel.use", "join Bob", "Alice /modpanel", "Alice click 0", "Alice /modpanel", "Alice click 1", "Alice /modpanel", "Alice click 2");
		assertEquals(3, count(out, "[Alice] [ModPanel] You don't have the permission to do that."));
		assertFalse(out.contains("opens ModPanel V2.1 - K") || out.contains("opens ModPanel V2.1 - B") || out.contains("was kicked"));
	}
	
	@Test
	public void targetLeftAfterTheMenuOpened() throws Exception {
		// Bob leaves between the menu opening and the click on his head, once in the kick menu and
		// once in the ban menu, and each click reports the logout instead of acting.
		String out = run("join Alice modpanel.use modpanel.kick modpanel.ban", "join Bob", "Alice /modpanel", "Alice click 0", "quit Bob", "Alice click 0",
				"join Bob", "Alice /modpanel", "Alice click 1", "quit Bob", "Alice click 0");
		assertEquals(2, count(out, "[Alice] [ModPanel] That player just logged out!"));
		assertFalse(out.contains("was kicked"));
	}
}
