package model;

public class FixAppDBLoader extends DBLoader
{
	
	FixAppHashMaps fixAppHashMaps;
	/**
	 * Set the sql string and run it to get back a resultSet
	 * @param srcConnectionProperties
	 */
	@Override
	public void start(SourceConnectionProperties srcConnectionProperties)
    {
		log.debug("Starting Start method of FixAppDBLoader Class");
		
		super.start(srcConnectionProperties);
		
		try
		{
			// Column order here fixes the 1-based indexes read in getNextRecord. On failure
			// inputResultSet keeps its previous value.
			inputResultSet = stmt.executeQuery(
					 "select  FIXAPPLOG_SYSTEM, FIXAPPLOG_CLIENT, FIXAPPLOG_DATE," +
					 " FIXAPPLOG_TIME, FIXAPPLOG_SEND_RECV, FIXAPPLOG_DATA " +
					 " from " + srcConnectionProperties.getDbLibrary() + dmd.getCatalogSeparator() + srcConnectionProperties.getFixAppTable());
		}
		catch (Exception ex){
			log.error(" ERROR "+ex.getMessage());
		}

        // These are static maps that are also read by FixAppDBSaver; filling them again just puts
        // the same entries.
        FixAppHashMaps.initMsgTypeMap();
        FixAppHashMaps.initSideMap();
        FixAppHashMaps.initExecRptStatusMap();
        FixAppHashMaps.initOrdStatusMap();
		log.debug("Ending Start method of FixAppDBLoader Class");
    }
	
	/**
	 * Only records sent or received ("I" or "O") are returned
	 * @return returns a logrecord based off of the resultset, or null if the record is skipped
	 */
	@Override
	public FixAppLogRecord getNextRecord()
	{
		log.debug("Starting GetNextRecord method of FixAppDBLoader Class");
		
		try
		{
			// Reads the current row without moving the cursor; a null flag throws and is caught,
			// giving null.
			String sndRcv = inputResultSet.getString(5);
			
			// The flag is matched case-insensitively, so "i" and "o" pass as well.
			if (( sndRcv.equalsIgnoreCase("I") ) || ( sndRcv.equalsIgnoreCase("O") ))
			{
				FixAppLogRecord fixAppLogRecord = new FixAppLogRecord();
				fixAppLogRecord.setSystem(inputResultSet.getString(1));
				fixAppLogRecord.setClient(inputResultSet.getString(2));
				fixAppLogRecord.setDate(inputResultSet.getString(3));
				fixAppLogRecord.setTime(inputResultSet.getString(4));
				fixAppLogRecord.setSend_recv(sndRcv);
				fixAppLogRecord.setData(inputResultSet.getString(6));
				
				log.debug("Ending GetNextRecord method of FixAppDBLoader Class");
		
				return fixAppLogRecord;
			}
			
			log.debug("Ending GetNextRecord method of FixAppDBLoader Class");
		}
		catch( Exception ex ) 
		{
			log.error("Ending GetNextRecord method of FixAppDBLoader Class");
		}
		
		// Reached both for skipped rows and for read errors.
		return null;
	}
}
