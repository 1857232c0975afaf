/*
 * Loads the FilePassesTest records into the three source tables, runs the program once with
 * SourceType=Database and expects the FilePassesTest rows. FixApp lines and NYSE header lines are
 * cut at the fixed columns that their Program helpers write.
 */
package main;

import static main.Program.rows;
import static main.Program.sql;
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The program with SourceType=Database: the records of FilePassesTest, put in the source tables of
 * stubs/source-tables.sql, give the same rows as the file passes.
 */
public class TablePassesTest {

	@BeforeClass
	public static void runTablePasses() throws Exception {
		createSourceTables();
		for (String line : FilePassesTest.FIXAPP)
			sql("INSERT INTO FIXAPPLOG VALUES (?, ?, ?, ?, ?, ?)", line.substring(0, 10).trim(),
					line.substring(10, 20).trim(), line.substring(20, 28), line.substring(28, 37), line.substring(37, 38),
					line.substring(38));
		insertBns(FilePassesTest.BNS);
		String[] nyse = FilePassesTest.NYSE;
		// start is a header; end walks to the next line that begins with NUL, which is the next
		// header, or to the end. The lines between become the message data, each ended by CR and
		// U+0085 as NYSEFileLoader does.
		for (int start = 0, end; start < nyse.length; start = end) {
			StringBuilder data = new StringBuilder();
			for (end = start + 1; end < nyse.length && !nyse[end].startsWith("\0"); end++)
				data.append(nyse[end]).append("\r\u0085");
			String h = nyse[start];
			// Header columns: 0-10 and 10-20 trimmed, date 20-28, time 28-37, then 37-39, the flag
			// at 39, 40-44, and 44-53 trimmed.
			sql("INSERT INTO NYSELOG VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", h.substring(0, 10).trim(),
					h.substring(10, 20).trim(), h.substring(20, 28), h.substring(28, 37), h.substring(37, 39),
					h.substring(39, 40), h.substring(40, 44), h.substring(44, 53).trim(), data.toString());
		}
		Program.run("SourceType=Database");
	}

	/** Makes the source tables of stubs/source-tables.sql and empties them. */
	static void createSourceTables() throws Exception {
		// Runs only the semicolon-separated pieces that contain CREATE; the DELETEs then empty the
		// tables whether or not they already held rows.
		for (String statement : new String(Files.readAllBytes(Paths.get("stubs/source-tables.sql"))).split(";"))
			if (statement.contains("CREATE"))
				sql(statement);
		sql("DELETE FROM FIXAPPLOG");
		sql("DELETE FROM BNSGENLOG");
		sql("DELETE FROM NYSELOG");
	}

	/** A BNSGENLOG row for each BNS file line. */
	static void insertBns(String... lines) throws Exception {
		for (String line : lines)
			sql("INSERT INTO BNSGENLOG VALUES (?, ?, ?)", line.substring(0, 8), line.substring(10, 36),
					line.substring(55));
	}

	@Test
	public void fixAppRowsAndTheirAggregationAreSaved() throws Exception {
		assertEquals(FilePassesTest.FIXAPP_ROWS, rows(FilePassesTest.FIXAPP_QUERY));
		assertEquals(FilePassesTest.AGGREGATION_ROWS, rows(FilePassesTest.AGGREGATION_QUERY));
	}

	@Test
	public void bnsRowsAreSavedWithStageDurations() throws Exception {
		assertEquals(FilePassesTest.BNS_ROWS, rows(FilePassesTest.BNS_QUERY));
	}

	@Test
	public void nyseFillAndCancelAreSaved() throws Exception {
		assertEquals(FilePassesTest.NYSE_ROWS, rows(FilePassesTest.NYSE_QUERY));
	}
}
