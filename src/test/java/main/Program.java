package main;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test helper: writes input files, runs the program as the README does (conf/ before the built
 * jar's classes, the built-in settings followed by the given lines) and reads the bnsperf database.
 */
public class Program {
	static final File DIR = new File("target/program");

	/** Writes logs/name under the program's folder, one line each. */
	static void write(String name, String... lines) throws Exception {
		File logs = new File(DIR, "logs");
		logs.mkdirs();
		Files.write(new File(logs, name).toPath(), Arrays.asList(lines));
	}

	/** Drops the destination tables (the program creates them again), then runs the program. */
	static void run(String... settings) throws Exception {
		sql("DROP TABLE IF EXISTS fixapplogdump, fixappaggregation, bnsgenlogdump, nyselogdump");
		assertEquals(0, exitCode(null, settings));
	}

	/** Runs the program on the built-in settings less the key without, then the given lines. */
	static int exitCode(String without, String... settings) throws Exception {
		File conf = new File(DIR, "conf/bnsPerformance.properties");
		conf.getParentFile().mkdirs();
		try (InputStream in = Program.class.getResourceAsStream("/bnsPerformance.properties")) {
			Files.copy(in, conf.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		List<String> lines = new ArrayList<String>(Files.readAllLines(conf.toPath()));
		lines.removeIf(line -> line.startsWith(without + "="));
		lines.addAll(Arrays.asList(settings));
		Files.write(conf.toPath(), lines);
		String classPath = System.getProperty("surefire.test.class.path");
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-cp", "conf" + File.pathSeparator + classPath, "main.AnalyzerEntry")
				.directory(DIR).redirectErrorStream(true).redirectOutput(new File(DIR, "run.log")).start();
		return process.waitFor();
	}

	static Connection connect() throws Exception {
		return DriverManager.getConnection("jdbc:mariadb://localhost/bnsperf", "bnsperf", "bnsperf");
	}

	static void sql(String statement, Object... values) throws Exception {
		try (Connection con = connect(); PreparedStatement ps = con.prepareStatement(statement)) {
			for (int i = 0; i < values.length; i++)
				ps.setObject(i + 1, values[i]);
			ps.execute();
		}
	}

	/** Each row as its columns joined by "|". */
	static List<String> rows(String query) throws Exception {
		List<String> rows = new ArrayList<String>();
		try (Connection con = connect(); ResultSet rs = con.createStatement().executeQuery(query)) {
			while (rs.next()) {
				StringBuilder row = new StringBuilder(String.valueOf(rs.getString(1)));
				for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++)
					row.append('|').append(rs.getString(i));
				rows.add(row.toString());
			}
		}
		return rows;
	}

	/** A FixApp file line; tags are joined by SOH. */
	public static String fix(String client, String time, String flag, String... tags) {
		return String.format("%-10s%-10s20261217%s%s", "FIXSYS", client, time, flag) + String.join("\u0001", tags);
	}

	/** BNS times whose six stage durations are 1, 2, 4, 8, 16 and 32 microseconds. */
	public static final String[] BNS_TIMES = { "15.000000", "15.100000", "15.100001", "15.100003", "15.100007",
			"15.100015", "15.100031", "15.100063" };

	/**
	 * A BNS file line for 2026-12-17 09:30; times are "ss.uuuuuu": message, FAC, FixXp, Validate,
	 * Routing, Persist, ClientAck, ExchangeDelivery.
	 */
	public static String bns(String session, String client, String order, String... times) {
		StringBuilder line = new StringBuilder(String.format("%-10s2026-12-17-09.30.%s", "BNSSYS01", times[0]));
		for (int i = 1; i < times.length; i++)
			line.append(String.format("%" + (i == 1 ? 30 : 12) + "s2026-12-17-09.30.%s", "", times[i]));
		return line + String.format(" %-10s1%-10s%-32s00120000345LMTNYSE", session, client, order);
	}

	/** An NYSE header line; after the first, a header starts with ten NUL characters. */
	public static String nyse(boolean first, String time, String flag) {
		return String.format("%-10s%-10s20261217%s01%s0001%9s", first ? "NYSESYS" : "", "NYSEPROG", time, flag, "1")
				.replaceFirst("^ {10}", "\0\0\0\0\0\0\0\0\0\0");
	}
}
