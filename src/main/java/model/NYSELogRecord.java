/*
 * One raw NYSE log entry: text header columns plus its message data.
 */
package model;

public class NYSELogRecord extends LogRecord
{

	String dbgSystem;
	String dbgProg;

	String dateStr;
	String timeStr;
	String instance;
	String sndRcv;
	String dbgLineDrop;
	String dbgSeqNum;
	String msgData;

}
