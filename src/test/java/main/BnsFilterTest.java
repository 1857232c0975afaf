/*
 * Runs the BNS pass from bns.txt and then from BNSGENLOG on the same three records, and expects
 * the same single survivor both times.
 */
package main;

import static main.Program.BNS_TIMES;
import static main.Program.bns;
import static main.Program.rows;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * The session and client filters of the BNS pass, set to trimmed values, in File and Database mode.
 */
public class BnsFilterTest {
	/**
	 * B1 fails only the session filter and A2 only the client filter, so B2 is the one record that
	 * matches both.
	 */
	static final String[] BNS = { bns("SESS2", "CLIENTB", "B2", BNS_TIMES), bns("SESS1", "CLIENTB", "B1", BNS_TIMES),
			bns("SESS2", "CLIENTA", "A2", BNS_TIMES) };

	@Test
	public void sessionAndClientFiltersKeepOnlyMatchingRecords() throws Exception {
		Program.write("bns.txt", BNS);
		Program.run("FixAppFileName=", "NYSEFileName=", "sessionFilter=SESS2", "clientFilter=CLIENTB");
		assertEquals(Arrays.asList("B2"), rows("select ClientOrderId from bnsgenlogdump"));

		TablePassesTest.createSourceTables();
		TablePassesTest.insertBns(BNS);
		Program.run("SourceType=Database", "sessionFilter=SESS2", "clientFilter=CLIENTB");
		assertEquals(Arrays.asList("B2"), rows("select ClientOrderId from bnsgenlogdump"));
	}
}
