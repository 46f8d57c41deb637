/*
 * Runs the stub server's main end to end: each test feeds console lines through System.in,
 * captures what players are sent from System.out, and compares each player's share with the
 * expected colour-coded text. run clears the static state in ClearItCommands first, and sent
 * filters the capture to one player.
 */
package me.TelneNix.ClearIt;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;

import org.bukkit.Server;
import org.junit.Test;

public class ClearItTest {
	private static final String P = "\u00a74[ClearIt] \u00a7";
	private static final String MUTED = P + "eDu kannst den Chat momentan nicht verwenden!\n";
	private String out;

	private void run(String... lines) throws Exception {
		// Static fields outlive a single test, so a mute left by one test would otherwise carry
		// into the next.
		ClearItCommands.mutedp.clear();
		ClearItCommands.mutestatus = false;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// The script needs no final stop line, because main also ends when the input runs out.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		Server.main(null);
		System.setOut(console);
		out = bytes.toString("UTF-8");
	}

	private String sent(String name) {
		// The multiline pattern deletes each line without this player's prefix, then the prefix
		// itself is stripped, so "[Op] hi\n[Late] x\n" gives "hi\n" for Op.
		return out.replaceAll("(?m)^(?!\\[" + name + "] ).*\n", "").replace("[" + name + "] ", "");
	}

	@Test
	public void startAndStop() throws Exception {
		run("stop");
		assertEquals("[ClearIt 1.0 by PluginDev aktiviert!]\n[ClearIt 1.0 by PluginDev deaktiviert!]\n", out);
	}

	@Test
	public void cmeAndCmaClearChat() throws Exception {
		run("join Cme clearchat.cme", "join Op op", "join Guest", "Cme /cme", "Guest /cme", "Op /cma");
		String cleared = String.join("", Collections.nCopies(120, " \n")) + P + "e";
		String all = cleared + "Chat geleert von: \u00a7aOp\u00a7e.\n";
		assertEquals(cleared + "Dein Chat wurde erfolgreich geleert.\n" + all, sent("Cme"));
		assertEquals(all, sent("Guest").replace("\u00a74[ClearIt] You do not have the permission!\n", ""));
	}

	@Test
	public void cblockMutesAllButExemptOpsUntilUnmuted() throws Exception {
		run("join Admin op clearchat.cblock clearchat.muteo", "join Op op", "join Muteo clearchat.muteo clearchat.cblock", "Admin /cblock",
			"join Exempt op clearchat.muteo", "Exempt /cblock", "join Late", "Op hi", "Op /cme", "Exempt ok", "Muteo /cblock", "Late back");
		String ok = "<Exempt> ok\n";
		String back = P + "eDu kannst den Chat nun wieder verwenden!\n<Late> back\n";
		// Same text as MUTED, with yellow swapped for red.
		String blocked = MUTED.replace("\u00a7e", "\u00a7c");
		assertEquals(P + "aChat deaktiviert!\n" + ok + "<Late> back\n", sent("Admin"));
		assertEquals(MUTED + ok + P + "aChat aktiviert!\n" + back, sent("Muteo"));
		assertEquals(MUTED + blocked + blocked + ok + back, sent("Op"));
		assertEquals(blocked + ok + back, sent("Late"));
	}
}
