package main;

import static main.Program.bns;
import static main.Program.rows;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * The session and client filters of the BNS pass, set to trimmed values, in File and Database mode.
 */
public class BnsFilterTest {
	static final String[] TIMES = { "15.000000", "15.100000", "15.100001", "15.100003", "15.100007", "15.100015",
			"15.100031", "15.100063" };
	static final String[] BNS = { bns("SESS2", "CLIENTB", "B2", TIMES), bns("SESS1", "CLIENTB", "B1", TIMES),
			bns("SESS2", "CLIENTA", "A2", TIMES) };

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
