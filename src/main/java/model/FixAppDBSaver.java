/*
 * Writes parsed FIX application log records into a database table. intializeConnection opens the
 * connection through the base class, runs the configured create-table statement and prepares one
 * 31-parameter insert. save relies on that insert and binds one record, adding descriptions from
 * the static FixAppHashMaps tables. It derives the date, time value and timestamp through msgTime.
 * Failures inside the try blocks are logged, not thrown.
 */
package model;

import java.sql.Connection;

/**
 * Saves FIX application log records into a database
 *
 */
public class FixAppDBSaver extends DBSaver
{
	/**
	 * The maps are static, so the lookups below read the shared tables through this reference
	 * whatever it holds.
	 */
	FixAppHashMaps fixAppHashMaps;
	/**
	 * Open a connection to the database, create the table and prepare the insert statement
	 * @param destConnectionProperties  Destination connection properties
	 * @return Connection to the database
	 */
	@Override
	public Connection intializeConnection(DestinationConnectionProperties destConnectionProperties)
	{
		log.debug("Starting IntializeConnection method of FixAppDBSaver Class");
		
		// When the base setup fails it returns null and overwrites connection. prepareStatement
		// below then throws and is logged, so on a first call insert stays unset and null is
		// returned.
		connection = super.intializeConnection(destConnectionProperties);
		try
		{

			// This runs on every initialization; if it throws, the error is logged and the insert
			// below is still prepared.
			createTableStatement.execute( destConnectionProperties.getFixAppCreateStatement() );
		}
		catch (Exception ex)
		{
	    	log.error(" ERROR "+ex.getMessage());
		}
		try
		{
	  		// The column list and the placeholders both count 31, and the parameter indexes in
	  		// save follow this column order, so a column change must be made in both places.
	  		insert = connection.prepareStatement(
	  				"INSERT INTO " + destConnectionProperties.getFixAppTable() + " ( " + 
	  				" Client, System, ClientOrderId,  " +
	  				" OrigClOrdID, Symbol, Side, SideDesc, FixMsgType, FixMsgTypeDesc,  " +
	  				" Quantity, ExeQty, Exchange, MsgDate, MsgDateStr, MsgTimeStr, MsgTimeVal, " +
	  				" branchId, branchNum, branchSeqNum, trailerDropSeqNum, trailerDrop, OrderType, trailerSeqNum, " +
	  				" ExecRptType, ExecRptTypeDesc, TimeOfExec, Price, LeavesQty, LocaleTimeOfExec,SndRcv,MsgDateTime " +
	  				")  " +
	  				" VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?)");
			
		}
		catch (Exception ex)
		{
	    	log.error(" ERROR "+ex.getMessage());
		}
		
		log.debug("Ending IntializeConnection method of FixAppDBSaver Class");
        
        return connection;
	}
	
	/**
	 * Load the record to the db
	 * @param parsedRecord
	 * @param loader
	 */
	@Override
	public void save(ParsedLogRecord parsedRecord, LogLoader loader)
	{
		log.debug("Starting Save method of FixAppDBSaver Class");
		
		// The cast is outside the try, so a record of another type throws ClassCastException to
		// the caller instead of being logged.
		FixAppParsedLogRecord fixAppParsedLogRecord = (FixAppParsedLogRecord) parsedRecord;
		
		try
	   	{
			this.insert.setString(1, fixAppParsedLogRecord.client);
			this.insert.setString(2, fixAppParsedLogRecord.system);
			this.insert.setString(3, fixAppParsedLogRecord.clntOrderId);
			this.insert.setString(4, fixAppParsedLogRecord.OrigClOrdID);
			this.insert.setString(5, fixAppParsedLogRecord.symbol);
			this.insert.setString(6, fixAppParsedLogRecord.side);
			// HashMap.get returns null for a code absent from the table, so an unknown side,
			// message type or execution type binds a null description.
			this.insert.setString(7, fixAppHashMaps.sideHashmap.get(fixAppParsedLogRecord.side));
			this.insert.setString(8, fixAppParsedLogRecord.fixMsgType);
			this.insert.setString(9, fixAppHashMaps.msgHashmap.get(fixAppParsedLogRecord.fixMsgType));
			this.insert.setInt(10, fixAppParsedLogRecord.quantity);
			this.insert.setInt(11, fixAppParsedLogRecord.exeQty);
			this.insert.setString(12, fixAppParsedLogRecord.exchange);
			// The derived date, and the time value below, are also written back onto the record.
			fixAppParsedLogRecord.date = msgTime.getSqlDate(fixAppParsedLogRecord.dateStr);
			this.insert.setDate( 13, fixAppParsedLogRecord.date );
			this.insert.setString(14, fixAppParsedLogRecord.dateStr);
			this.insert.setString(15, fixAppParsedLogRecord.timeStr);
			fixAppParsedLogRecord.timeVal = msgTime.getTimeVal(fixAppParsedLogRecord.timeStr, false, "fix");
			this.insert.setLong(16, fixAppParsedLogRecord.timeVal );
			this.insert.setString(17, fixAppParsedLogRecord.branchId);
			this.insert.setInt(18, fixAppParsedLogRecord.branchNum);
			this.insert.setString(19, fixAppParsedLogRecord.branchSeqNum);
			this.insert.setString(20, fixAppParsedLogRecord.trailerDropSeqNum );
			this.insert.setString(21, fixAppParsedLogRecord.trailerDrop );
			// The OrderType column takes the record's msgType field.
			this.insert.setString(22, fixAppParsedLogRecord.msgType );
			this.insert.setString(23, fixAppParsedLogRecord.trailerSeqNum);
			this.insert.setString(24, fixAppParsedLogRecord.execRptType );
			this.insert.setString(25, fixAppHashMaps.execRptStatusHashmap.get(fixAppParsedLogRecord.execRptType));
			this.insert.setString(26, fixAppParsedLogRecord.timeOfExec );
			this.insert.setDouble(27, fixAppParsedLogRecord.price );
			this.insert.setDouble(28, fixAppParsedLogRecord.LeavesQty );
			this.insert.setString(29, fixAppParsedLogRecord.localeTimeOfExec );
			this.insert.setString(30, fixAppParsedLogRecord.sndRcv);
			// The date and time strings are joined with no separator and passed with "fix", like
			// the time value above.
			this.insert.setTimestamp(31,msgTime.getSqlTimeStamp(fixAppParsedLogRecord.dateStr+fixAppParsedLogRecord.timeStr,"fix"));
			
			log.debug(">>>>>>>>>>>>>>>>>>>>>>>>> INSERT <<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
			
	  		// Each successful save inserts exactly one row; a failure while binding or executing
	  		// is logged and that record is dropped.
	  		this.insert.executeUpdate();
	  		
	  	}
	   	catch (Exception ex)
	   	{
			log.error(" ERROR "+ex.getMessage());
	   	}
		
		log.debug("Ending Save method of BNSGenDBSaver Class");
	}
}
