package main;

import static main.Program.fix;
import static main.Program.rows;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * The aggregation rules, after a FixApp pass: only the first fill is timed, an exec report for an
 * order with no inbound row adds and changes nothing, and an Order Cancel Reject (35=9) sets
 * status 8 Rejected.
 */
public class AggregatorTest {

	@Test
	public void firstFillOnlyUnknownOrderIgnoredCancelRejectRejected() throws Exception {
		Program.write("fixapp.txt",
				fix("CLIENTA", "093015250", "I", "8=FIX.4.2", "35=D", "11=ORD1", "54=1", "38=100"),
				fix("CLIENTA", "093015300", "O", "8=FIX.4.2", "35=8", "11=ORD1", "150=0", "39=0"),
				fix("CLIENTA", "093015500", "O", "8=FIX.4.2", "35=8", "11=ORD1", "150=1", "39=1", "32=60"),
				fix("CLIENTA", "093015900", "O", "8=FIX.4.2", "35=8", "11=ORD1", "150=2", "39=2", "32=40"),
				fix("CLIENTA", "093016000", "O", "8=FIX.4.2", "35=8", "11=ORDX", "150=0", "39=0"),
				fix("CLIENTA", "093017000", "I", "8=FIX.4.2", "35=D", "11=ORD3", "54=2", "38=10"),
				fix("CLIENTA", "093017500", "O", "8=FIX.4.2", "35=9", "11=ORD3", "39=0"));
		Program.run("BNSFileName=", "NYSEFileName=");
		assertEquals(Arrays.asList("ORD1|34215300000|50000|200000|250000|null|null", "ORD3|null|null|null|null|8|Rejected"),
				rows("select ClientOrderId, ackTimeVal, AckDuration, AckToFillDuration, RoundTripDuration, OrdStatus,"
						+ " OrdStatusDesc from fixappaggregation"));
	}
}
