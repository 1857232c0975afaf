package main;

import static main.FilePassesTest.BNS;
import static main.FilePassesTest.FIXAPP;
import static main.FilePassesTest.NYSE;
import static main.Program.rows;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * File names from the settings: ${SourceDirectory} and ".txt" are filled in, a missing file gives
 * no records and the pass ends normally, an empty name skips the pass; the create statements make
 * the tables their ${...Table} placeholders name, and one that fails leaves the insert working.
 * A missing SourceType reads the tables; a missing key that the reading needs ends the program.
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

	@Test
	public void failingCreateStatementsStillSaveIntoExistingTables() throws Exception {
		Program.write("fixapp.txt", FIXAPP);
		Program.write("bns.txt", BNS);
		Program.write("nyse.txt", NYSE);
		Program.run();
		assertEquals(0, Program.exitCode(null, "MariaDBFixAppCreateTableStatement=CREATE TABLE ${FixAppTable} (x INT)",
				"MariaDBFixAppAgrCreateTableStatement=CREATE TABLE ${AggregationTable} (x INT)",
				"MariaDBBNSCreateTableStatement=CREATE TABLE ${BnsTable} (x INT)",
				"MariaDBNYSECreateTableStatement=CREATE TABLE ${NyseTable} (x INT)"));
		assertEquals(Arrays.asList("12|9|2|4"), rows("select (select count(*) from fixapplogdump), (select count(*) from"
				+ " fixappaggregation), (select count(*) from bnsgenlogdump), (select count(*) from nyselogdump)"));
	}

	@Test
	public void missingKeys() throws Exception {
		assertEquals(0, Program.exitCode("SourceType"));
		assertEquals(1, Program.exitCode("NYSEFileName"));
	}
}
