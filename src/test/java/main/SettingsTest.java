package main;

import static main.FilePassesTest.NYSE;
import static main.Program.rows;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * File names from the settings: ${SourceDirectory} and ".txt" are filled in, a missing file gives
 * no records and the pass ends normally, an empty name skips the pass; the create statements make
 * the tables their ${...Table} placeholders name.
 */
public class SettingsTest {

	@Test
	public void fileNamesAndTableNamesFromTheSettings() throws Exception {
		Program.write("nyse.txt", NYSE);
		Program.run("FixAppFileName=${SourceDirectory}/missing.txt", "BNSFileName=",
				"NYSEFileName=${SourceDirectory}/nyse");
		assertEquals(Arrays.asList("fixappaggregation", "fixapplogdump", "nyselogdump"),
				rows("select table_name from information_schema.tables where table_schema = 'bnsperf' and table_name"
						+ " in ('fixapplogdump', 'fixappaggregation', 'bnsgenlogdump', 'nyselogdump') order by table_name"));
		assertEquals(Arrays.asList("0|2"),
				rows("select (select count(*) from fixappaggregation), (select count(*) from nyselogdump)"));
	}
}
