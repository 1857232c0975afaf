/*
 * Reads NYSE debug log rows from a database table. start runs a select of nine columns on the
 * library and table named in the connection properties, joined by the metadata's catalog
 * separator, and getNextRecord copies the current row into a NYSELogRecord in select order.
 */
package model;

public class NYSEDBLoader extends DBLoader
{

	public NYSEDBLoader()
	{
		super();
	}

	/**
	 * Reads whichever row inputResultSet points at without moving it; any exception, such as there
	 * being no current row, is logged and null is returned.
	 */
	public NYSELogRecord getNextRecord()
	{
		log.debug("Starting GetNextRecord method of NYSEDBLoader Class");
		try 
		{
			NYSELogRecord nyseLogRecord = new NYSELogRecord();
			
			nyseLogRecord.dbgSystem = (inputResultSet.getString(1));
			nyseLogRecord.dbgProg = (inputResultSet.getString(2));

			nyseLogRecord.dateStr = (inputResultSet.getString(3));
			nyseLogRecord.timeStr = (inputResultSet.getString(4));
			nyseLogRecord.instance = (inputResultSet.getString(5));
			nyseLogRecord.sndRcv = (inputResultSet.getString(6));
			nyseLogRecord.dbgLineDrop = (inputResultSet.getString(7));
			nyseLogRecord.dbgSeqNum = (inputResultSet.getString(8));
			nyseLogRecord.msgData = (inputResultSet.getString(9));

			log.debug("Ending GetNextRecord method of NYSEDBLoader Class");
			return nyseLogRecord;
		}
		catch (Exception ex)
		{
			log.error(" ERROR " + ex.getMessage());
		}
		log.debug("Ending GetNextRecord method of NYSEDBLoader Class");
		return null;
	}

	public void start(SourceConnectionProperties srcConnectionProperties)
	{

		log.debug("Starting Start method of FixAppDBLoader Class");
		// The query runs after super.start, and a failure is only logged.
		super.start(srcConnectionProperties);
		try
		{
			inputResultSet = stmt
					.executeQuery("select "
							+ " DBG_SYSTEM, DBG_PROGRAM, DBG_DATE, DBG_TIME, DBG_INSTANCE, DBG_SEND_RECV, DBG_LINE_DROP, DBG_SEQUENCE_NBR, DBG_STRING"
							+ " from " + srcConnectionProperties.getDbLibrary()
							+ dmd.getCatalogSeparator() + srcConnectionProperties.getNyseTable());

		} catch (Exception ex)
		{
			log.error(" ERROR " + ex.getMessage());
		}

		log.debug("Ending Start method of FixAppDBLoader Class");
	}

	

}
