/*
 * Builds NYSELogRecord values by hand with a fixed date and time, and checks what NYSEParser.parse
 * derives from received (R) and sent (S) messages under an empty Filter.
 */
package model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * NYSEParser on message data as the loaders build it: lines each ended by CR and U+0085.
 */
public class NYSEParserTest {

	static NYSEParsedLogRecord parse(String sndRcv, String... lines) {
		NYSELogRecord record = new NYSELogRecord();
		record.dateStr = "20261217";
		record.timeStr = "093020000";
		record.sndRcv = sndRcv;
		// The last line gets the CR and U+0085 ending too, as in the msgData that NYSEFileLoader
		// builds.
		record.msgData = String.join("\r\u0085", lines) + "\r\u0085";
		return new NYSEParser().parse(record, null, null, new Filter());
	}

	@Test
	public void rejectTakesOriginalOrderFromReferenceLine() {
		// In a REJ message the branch comes from the line after REJ, the side from the words after
		// CXL BAL, and the original branch from the RE line, even past a blank line.
		NYSEParsedLogRecord rej = parse("R", "SESSNY", "STATUS", "REJ", "GH 4321", " CXL BAL SL", "100 IBM 12.50", "DAY",
				"RE AB 1234/20261217");
		assertEquals("GH|2|AB|1234", rej.branchId + "|" + rej.side + "|" + rej.orgBranchId + "|" + rej.orgBranchNum);
		rej = parse("R", "SESSNY", "STATUS", "REJ", "GH 4321", " CXL BAL SL", "100 IBM 12.50", "DAY", "",
				"RE AB 1234/20261217");
		assertEquals("AB|1234", rej.orgBranchId + "|" + rej.orgBranchNum);
	}

	@Test
	public void sideWordsBecomeCodes() {
		// One-word and two-word forms give the same codes: SL and SLD 2, BUY and BOT 1, the short
		// forms 5, the exempt forms 6.
		String[][] sides = { { "SL", "2" }, { "SLD", "2" }, { "SSHRT", "5" }, { "SSTEX", "6" }, { "BUY", "1" }, { "BOT", "1" },
				{ "SLD SHRT", "5" }, { "SSHRT EXEMPT", "6" }, { "SLD SHRT EXEMPT", "6" } };
		for (String[] side : sides) {
			NYSEParsedLogRecord cancel = parse("R", "SESSNY", "CD 5678", side[0] + " 200 MSFT 20.00", "UR OUT 200", "END");
			assertEquals(side[1] + "|200|MSFT", cancel.side + "|" + cancel.quantity + "|" + cancel.symbol);
		}
		NYSEParsedLogRecord rej = parse("R", "SESSNY", "STATUS", "REJ", "GH 4321", " CXL BAL SLD SHRT", "100 IBM 12.50", "DAY",
				"RE AB 1234/20261217");
		assertEquals("5", rej.side);
	}

	@Test
	public void marketPriceSetsOrderTypeAndNoPrice() {
		NYSEParsedLogRecord cancel = parse("R", "SESSNY", "CD 5678", "SL 200 MSFT MKT", "UR OUT 200", "END");
		assertEquals("MKT|0.0", cancel.orderType + "|" + cancel.price);
	}

	@Test
	public void leavesGivesPartialFill() {
		// LVS 40 makes the fill partial: status Partially filled, execRptType 1, qtyLeft 40.
		NYSEParsedLogRecord fill = parse("R", "SESSNY", "AB 1234", "BOT", "60 IBM 12.50", "ON 12.50 LMT", "LVS 40 SHARES",
				"INFO");
		assertEquals("Partially filled|1|40", fill.fillStat + "|" + fill.execRptType + "|" + fill.qtyLeft);
	}

	@Test
	public void sentRecordKeepsOnlyDateTimeAndFlag() {
		// 09:30:20 gives timeVal 34220000000; branchId and side stay null and exeQty 0 although
		// the body carries them.
		NYSEParsedLogRecord sent = parse("S", "SESSNY", "AB 1234", "BOT", "60 IBM 12.50", "ON 12.50 LMT", "DAY", "INFO");
		assertEquals("20261217|093020000|34220000000|S|null|null|0",
				sent.dateStr + "|" + sent.timeStr + "|" + sent.timeVal + "|" + sent.sndRcv + "|" + sent.branchId + "|"
						+ sent.side + "|" + sent.exeQty);
	}
}
