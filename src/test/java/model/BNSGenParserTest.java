package model;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import main.Program;

/**
 * The BNS exchange filter (the stage durations are checked by the file and table pass tests).
 */
public class BNSGenParserTest {

	@Test
	public void exchangeFilterKeepsOnlyThatExchange() {
		BNSGenFileLoader loader = new BNSGenFileLoader();
		loader.line = Program.bns("SESS1", "CLIENTA", "ORD1", Program.BNS_TIMES);
		BNSGenLogRecord record = loader.getNextRecord();
		Filter filter = new Filter();
		filter.setExchange("NYSE");
		assertNotNull(new BNSGenParser().parse(record, null, null, filter));
		filter.setExchange("ARCA");
		assertNull(new BNSGenParser().parse(record, null, null, filter));
	}
}
