package model;

/**
 * Loads FIX application log records from a file
 *
 */
public class FixAppFileLoader extends FileLoader
{
	FixAppHashMaps fixAppHashMaps;
	
	
	/**
	 * Initializes the lookup maps and opens the inputReader stream
	 * @param srcConnectionProperties
	 */
	@Override
	public void start(SourceConnectionProperties srcConnectionProperties)
    {
		log.debug("Starting Start method of FileLoader Class");
		log.debug("connectionProperties "+srcConnectionProperties);
		log.debug("connectionProperties.getFileName()  "+srcConnectionProperties.getFileName());
		// These init methods are static, so calling them through the null fixAppHashMaps field
		// does not throw. They must run before any saver looks up descriptions.
		this.fixAppHashMaps.initMsgTypeMap();
		this.fixAppHashMaps.initSideMap();
		this.fixAppHashMaps.initExecRptStatusMap();
		this.fixAppHashMaps.initOrdStatusMap();
		super.start(srcConnectionProperties);
		log.debug("Ending Start method of FileLoader Class");
    }
	
	/**
	 * Fixed-width line layout: system (0-10), client (10-20), date (20-28),
	 * time (28-37), send/receive flag (37), data (38 to end).
	 * Only lines sent or received ("I" or "O") are returned, otherwise null.
	 */
	@Override
	public FixAppLogRecord getNextRecord()
	{
		log.debug("Starting GetNextRecord method of FixAppFileLoader Class");
		
		FixAppLogRecord fixAppLogRecord = new FixAppLogRecord();
		// Lines shorter than 38 characters, such as a blank line, have no flag and are skipped.
		String sndRcv = line.length() > 37 ? line.substring(37,38) : "";
		log.debug("sndRcv "+sndRcv);
		
		if ( ( sndRcv.equalsIgnoreCase("I") ) || (  sndRcv.equalsIgnoreCase("O") ) )
		{
			// System, client and data are trimmed, but date and time keep their fixed widths of 8
			// and 9 characters.
			fixAppLogRecord.setSystem((line.substring(0,10)).trim());
			fixAppLogRecord.setClient((line.substring(10,20)).trim());
			fixAppLogRecord.setDate(line.substring(20,28));
			fixAppLogRecord.setTime(line.substring(28,37));
			fixAppLogRecord.setSend_recv(line.substring(37,38));
			fixAppLogRecord.setData((line.substring(38)).trim());

			log.debug("Ending GetNextRecord method of FixAppFileLoader Class");
			
			return fixAppLogRecord;
		}
		else 
		{
			log.debug("Ending GetNextRecord method of FixAppFileLoader Class");
			
			// The caller must treat null as a skipped line and not as end of input.
			return null;
		}

	}
	
}
