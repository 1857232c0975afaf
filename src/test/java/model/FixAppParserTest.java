/*
 * Runs single Program.fix lines through FixAppFileLoader.getNextRecord and FixAppParser.parse with
 * no file and a null connection, checking which lines are dropped as null and which fields come
 * out. JUnit builds a new instance per test, so a filter set in one test starts empty in the next.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import main.Program;

/**
 * FixAppFileLoader and FixAppParser on single lines, without a database.
 */
public class FixAppParserTest {
	Filter filter = new Filter();

	FixAppParsedLogRecord parse(String client, String flag, String... tags) {
		FixAppFileLoader loader = new FixAppFileLoader();
		// Setting the loader's line field lets getNextRecord work without start opening a file.
		loader.line = Program.fix(client, "093015250", flag, tags);
		FixAppLogRecord record = loader.getNextRecord();
		// A null from the loader is returned as is, so a null result does not tell which step
		// dropped the line.
		return record == null ? null : new FixAppParser().parse(record, null, new DestinationConnectionProperties(), filter);
	}

	@Test
	public void skippedRecords() {
		assertNotNull(parse("CLIENTA", "I", "8=FIX.4.2", "35=D", "11=ORD1"));
		assertNull(parse("CLIENTA", "X", "8=FIX.4.2", "35=D", "11=ORD1"));
		assertNull(parse("CLRINXP2BK", "I", "8=FIX.4.2", "35=D", "11=ORD1"));
		assertNull(parse("CLIENTA", "I", "8=FIX.4.2", "35=D", "55=IBM"));
		assertNull(parse("CLIENTA", "I", "8=FIX.4.2", "11=ORD1", "55=IBM"));
		assertNull(parse("CLIENTA", "O", "Sending Message to Exchange 35=D", "11=ORD1"));
	}

	@Test
	public void execTypeAndOrderStatus() {
		// 35=9 gets 8 for both fields even though its 39 and 150 say 0; a 35=8 without 150 takes
		// execRptType from 39.
		FixAppParsedLogRecord cancelReject = parse("CLIENTA", "O", "8=FIX.4.2", "35=9", "11=ORD1", "39=0", "150=0");
		assertEquals("8|8", cancelReject.execRptType + "|" + cancelReject.ordStatus);
		assertEquals("2", parse("CLIENTA", "O", "8=FIX.4.2", "35=8", "11=ORD1", "39=2").execRptType);
	}

	@Test
	public void exchangeFrom9020Else100With30First() {
		assertEquals("XCHG", parse("CLIENTA", "I", "35=D", "11=ORD1", "9020=XCHG", "100=NYSE", "30=ARCA").exchange);
		assertEquals("NYSE", parse("CLIENTA", "I", "35=D", "11=ORD1", "100=NYSE").exchange);
		assertEquals("ARCA", parse("CLIENTA", "I", "35=D", "11=ORD1", "100=NYSE", "30=ARCA").exchange);
	}

	@Test
	public void clientAndExchangeFilters() {
		filter.setClient("CLIENTB");
		assertNull(parse("CLIENTA", "I", "35=D", "11=ORD1", "100=NYSE"));
		assertNotNull(parse("CLIENTB", "I", "35=D", "11=ORD1", "100=NYSE"));
		filter.setExchange("ARCA");
		assertNull(parse("CLIENTB", "I", "35=D", "11=ORD1", "100=NYSE"));
		assertNotNull(parse("CLIENTB", "I", "35=D", "11=ORD1", "100=ARCA"));
	}

	@Test
	public void shortTrailerOrderIdWithoutUnderscoreAndOddQuantitiesDoNotStopTheParse() {
		// A trailer cut short after 1234 still yields ABC and 1234, and 38=100.0 gives 100. A
		// branch AB with no number and an empty 38 give 0 for both, and 37 keeps its colon.
		FixAppParsedLogRecord order = parse("CLIENTA", "I", "Write=>           DRP10000000042ABC 1234", "35=D", "11=ORD1",
				"38=100.0");
		assertEquals("ABC|1234|100", order.branchId + "|" + order.branchNum + "|" + order.quantity);
		order = parse("CLIENTA", "I", "Write=>           DRP10000000042AB", "35=D", "11=ORD1", "38=");
		assertEquals("AB|0|0", order.branchId + "|" + order.branchNum + "|" + order.quantity);
		assertEquals("ABC:123", parse("CLIENTA", "O", "8=FIX.4.2", "35=8", "11=ORD1", "37=ABC:123", "150=0").OrderID);
	}
}
