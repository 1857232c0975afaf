/*
 * Writes a two-message NYSE file and reads it through the start, hasNextRecord, getNextRecord and
 * end calls of NYSEFileLoader.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

import main.Program;

/**
 * NYSEFileLoader: a message ends at the next line that starts with ten NUL characters, which is
 * the next header.
 */
public class NYSEFileLoaderTest {

	@Test
	public void messageEndsAtLineOfTenNuls() throws Exception {
		File file = new File("target/nyse-loader.txt");
		Files.write(file.toPath(), Arrays.asList(Program.nyse(true, "093020000", "R"), "SESSNY", "AB 1234",
				Program.nyse(false, "093021000", "S"), "EF 9"));
		SourceConnectionProperties source = new SourceConnectionProperties();
		source.setFileName(file.getPath());
		NYSEFileLoader loader = new NYSEFileLoader();
		loader.start(source);
		assertTrue(loader.hasNextRecord());
		NYSELogRecord first = loader.getNextRecord();
		// Time and flag come from the header; msgData holds only the body lines, each ended by CR
		// and U+0085, and stops before the next header.
		assertEquals("093020000|R|SESSNY\r\u0085AB 1234\r\u0085", first.timeStr + "|" + first.sndRcv + "|" + first.msgData);
		assertTrue(loader.hasNextRecord());
		NYSELogRecord second = loader.getNextRecord();
		assertEquals("093021000|S|EF 9\r\u0085", second.timeStr + "|" + second.sndRcv + "|" + second.msgData);
		// hasNextRecord turns false once the last message, with its single body line, has been
		// returned.
		assertFalse(loader.hasNextRecord());
		loader.end();
	}
}
