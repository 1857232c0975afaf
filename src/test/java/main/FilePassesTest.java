/*
 * Writes the three log files once, runs the program once in File mode and checks each destination
 * table in its own test against fixed rows. The records and expected rows are static so
 * TablePassesTest and SettingsTest reuse them. Each test only reads what runFilePasses saved, so
 * their order does not matter.
 */
package main;

import static main.Program.bns;
import static main.Program.fix;
import static main.Program.nyse;
import static main.Program.rows;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The program with SourceType=File: the FixApp pass and its aggregation, the BNS pass and the NYSE
 * pass, from the files in logs/.
 */
public class FilePassesTest {
	/**
	 * ORD1 fills in full; ORD2 is cancelled through request ORD2C (41=ORD2). Only the first line
	 * has a Write=> trailer, yet the expected rows give ORD1's exec reports its branch values and
	 * every report the exchange of its order.
	 */
	static final String[] FIXAPP = {
			fix("CLIENTA", "093015250", "I", "Write=>" + "           DRP10000000042ABC 0000001234", "35=D", "11=ORD1",
					"55=IBM", "54=1", "38=100", "44=12.5", "100=NYSE"),
			fix("CLIENTA", "093015300", "O", "8=FIX.4.2", "35=8", "11=ORD1", "54=1", "150=0", "39=0"),
			fix("CLIENTA", "093015900", "O", "8=FIX.4.2", "35=8", "11=ORD1", "54=1", "150=2", "39=2", "32=100"),
			fix("CLIENTB", "093016000", "I", "8=FIX.4.2", "35=D", "11=ORD2", "55=MSFT", "54=2", "38=50", "100=ARCA"),
			fix("CLIENTB", "093016100", "I", "8=FIX.4.2", "35=F", "11=ORD2C", "41=ORD2", "54=2"),
			fix("CLIENTB", "093016250", "O", "8=FIX.4.2", "35=8", "11=ORD2C", "41=ORD2", "54=2", "150=4", "39=4") };
	static final String FIXAPP_QUERY = "select Client, ClientOrderId, FixMsgType, FixMsgTypeDesc, SideDesc, Exchange,"
			+ " trailerDrop, branchId, branchNum, MsgDate, MsgDateTime from fixapplogdump";
	/**
	 * MsgDateTime keeps whole seconds: 093015250 becomes 09:30:15. A line with no trailer gets
	 * null trailerDrop and branchId but branchNum 0.
	 */
	static final List<String> FIXAPP_ROWS = Arrays.asList(
			"CLIENTA|ORD1|D|Order - Single|Buy|NYSE|DRP1|ABC|1234|2026-12-17|2026-12-17 09:30:15",
			"CLIENTA|ORD1|8|Execution Report|Buy|NYSE|DRP1|ABC|1234|2026-12-17|2026-12-17 09:30:15",
			"CLIENTA|ORD1|8|Execution Report|Buy|NYSE|DRP1|ABC|1234|2026-12-17|2026-12-17 09:30:15",
			"CLIENTB|ORD2|D|Order - Single|Sell|ARCA|null|null|0|2026-12-17|2026-12-17 09:30:16",
			"CLIENTB|ORD2C|F|Order Cancel Request|Sell|ARCA|null|null|0|2026-12-17|2026-12-17 09:30:16",
			"CLIENTB|ORD2C|8|Execution Report|Sell|ARCA|null|null|0|2026-12-17|2026-12-17 09:30:16");
	static final String AGGREGATION_QUERY = "select ClientOrderId, rcvTimeVal, AckDuration, AckToFillDuration,"
			+ " RoundTripDuration from fixappaggregation";
	/**
	 * Times are microseconds of the day: 09:30:15.250 is 34215.25 s, so 34215250000. ORD1 acks at
	 * 15.300 (50000) and fills at 15.900 (600000 later, 650000 in all); ORD2C's cancel report
	 * comes 150000 after it.
	 */
	static final List<String> AGGREGATION_ROWS = Arrays.asList(
			"ORD1|34215250000|50000|600000|650000",
			"ORD2|34216000000|null|null|null",
			"ORD2C|34216100000|150000|null|null");

	static final String[] BNS = {
			bns("SESS1", "CLIENTA", "ORD1", Program.BNS_TIMES) };
	static final String BNS_QUERY = "select ClientOrderId, FACTimeTs, InQueueDuration, FixXpDuration, ValidationDuration,"
			+ " RoutingDuration, PersistingDuration, ClientAckDuration, ExchangeDeliveryDuration, FACTime from bnsgenlogdump";
	/**
	 * FACTimeTs is 09:30:15.100000, so 34215100000. InQueueDuration 1 runs from FAC to FixXp, each
	 * later duration is the gap to the next stamp, and ExchangeDeliveryDuration 63 runs from FAC
	 * to the last stamp.
	 */
	static final List<String> BNS_ROWS = Arrays.asList("ORD1|34215100000|1|2|4|8|16|32|63|2026-12-17 09:30:15");

	static final String[] NYSE = {
			nyse(true, "093020000", "R"), "SESSNY", "AB 1234", "BOT", "100 IBM 12.50", "ON 12.50 LMT", "DAY", "INFO",
			nyse(false, "093021000", "R"), "SESSNY", "CD 5678", "SL 200 MSFT 20.00", "UR OUT 200", "END" };
	static final String NYSE_QUERY = "select session, branchId, branchNum, side, quantity, exeQty, symbol, price, exePrice,"
			+ " orderType, execRptType, fillStat, timeVal, dateTime from nyselogdump";
	/**
	 * The fill gives side 1, exeQty 100 and status Filled; the UR OUT cancel gives side 2,
	 * quantity 200, exeQty 0 and null execRptType and fillStat. 09:30:20 is 34220000000
	 * microseconds.
	 */
	static final List<String> NYSE_ROWS = Arrays.asList(
			"SESSNY|AB|1234|1|0|100|IBM|12.5|12.5|LMT|2|Filled|34220000000|2026-12-17 09:30:20",
			"SESSNY|CD|5678|2|200|0|MSFT|20|0|LMT|null|null|34221000000|2026-12-17 09:30:21");

	/** The FixApp and BNS files end with a blank line and the NYSE file starts with one: skipped. */
	@BeforeClass
	public static void runFilePasses() throws Exception {
		Program.write("fixapp.txt", String.join("\n", FIXAPP), "");
		Program.write("bns.txt", String.join("\n", BNS), "");
		Program.write("nyse.txt", "", String.join("\n", NYSE));
		// No settings are added, so all three passes run on the built-in file names.
		Program.run();
	}

	@Test
	public void fixAppMessagesAreSaved() throws Exception {
		assertEquals(FIXAPP_ROWS, rows(FIXAPP_QUERY));
	}

	@Test
	public void aggregationTimesEachInboundOrder() throws Exception {
		assertEquals(AGGREGATION_ROWS, rows(AGGREGATION_QUERY));
	}

	@Test
	public void cancelReportSetsCanceledOnOrderAndCancelRequest() throws Exception {
		assertEquals(Arrays.asList("ORD1|null|null", "ORD2|4|Canceled", "ORD2C|4|Canceled"),
				rows("select ClientOrderId, OrdStatus, OrdStatusDesc from fixappaggregation"));
	}

	@Test
	public void bnsRecordsAreSavedWithStageDurations() throws Exception {
		assertEquals(BNS_ROWS, rows(BNS_QUERY));
	}

	@Test
	public void nyseFillAndCancelAreSaved() throws Exception {
		assertEquals(NYSE_ROWS, rows(NYSE_QUERY));
	}
}
