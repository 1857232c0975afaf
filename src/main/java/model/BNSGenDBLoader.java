/*
 * Reads BNS log rows from a database table through the connection state inherited from DBLoader.
 * start first runs the parent setup, then issues one select that cuts fixed-width fields out of
 * the msgdta column by position. getNextRecord maps columns 1 to 18 of the current row of
 * inputResultSet onto a new BNSGenLogRecord. It does not advance the cursor, and on any error it
 * logs and returns null.
 */
package model;

public class BNSGenDBLoader extends DBLoader {

	@Override
	public BNSGenLogRecord getNextRecord() {
		// The record is built field by field from columns whose order is set by the select in
		// start: the two trimmed temporary fields, SYSTEMN, MSGTIME, then the fourteen substr
		// columns.
		log.debug("Starting GetNextRecord method of BNSGenDBLoader Class");
		try

		{
			BNSGenLogRecord record = new BNSGenLogRecord();
			record.setClientIdtmp(inputResultSet.getString(1));
			record.setSessiontmp(inputResultSet.getString(2));
			record.setSysName(inputResultSet.getString(3));
			record.setMsgTimeStr(inputResultSet.getString(4));
			record.setFACTimeStr(inputResultSet.getString(5));
			record.setFixXpTimeStr(inputResultSet.getString(6));
			record.setValidateTimeStr(inputResultSet.getString(7));
			record.setRoutingTimeStr(inputResultSet.getString(8));
			record.setPersistTimeStr(inputResultSet.getString(9));
			record.setClientAckTimeStr(inputResultSet.getString(10));
			record.setExchangeDeliveryTimeStr(inputResultSet.getString(11));
			record.setSession(inputResultSet.getString(12));
			record.setXP2Instance(inputResultSet.getString(13));
			record.setClientId(inputResultSet.getString(14));
			record.setClientOrderId(inputResultSet.getString(15));
			record.setTrailerDropSeqNum(inputResultSet.getString(16));
			record.setOrderType(inputResultSet.getString(17));
			record.setExchId(inputResultSet.getString(18));
			log.debug("Ending GetNextRecord method of BNSGenDBLoader Class");			return record;
		} catch (Exception ex) {
			log.error(" ERROR " + ex.getMessage());
			log.debug("Ending GetNextRecord method of BNSGenDBLoader Class");
			// Any failure, such as no current row, yields null instead of an exception.
			return null;
		}
	}

	@Override
	public void start(SourceConnectionProperties srcConnectionProperties) {
		log.debug("Starting Start method of BNSGenDBLoader Class");

		// The query below uses the inherited stmt and dmd, so this call comes first.
		super.start(srcConnectionProperties);
		try {
			// substr is 1-based with a length: substr(msgdta,12,26) takes characters 12 through
			// 37, a 26-character timestamp, and the later timestamps begin every 38 characters.
			String selectStr = " substr(msgdta,12,26) as FACTime, "
					+ " substr(msgdta,50,26) as FIXXPTime, "
					+ " substr(msgdta,88,26) as ValidateTime, "
					+ " substr(msgdta,126,26) as RoutingTime, "
					+ " substr(msgdta,164,26) as PersistTime, "
					+ " substr(msgdta,202,26) as ClientAckTime, "
					+ " substr(msgdta,240,26) as ExchangeDeliveryTime, "
					+ " substr(msgdta,267,10) as session, "
					+ " substr(msgdta,277,1) as XP2Instance, "
					+ " substr(msgdta,278,10) as ClientId, "
					+ " trim(substr(msgdta,288,32)) as ClientOrderId, "
					+ " substr(msgdta,320,11) as trailerDropSeqNum, "
					+ " substr(msgdta,331,3) as OrderType, "
					+ " substr(msgdta,334,4) as ExchId ";

        // ClientIdtmp and Sessiontmp are trimmed copies of the same bytes that ClientId (278,10)
        // and session (267,10) return untrimmed.
        String sqlStatment =
				 "select trim(substr(msgdta,278,10)) as ClientIdtmp, trim(substr(msgdta,267,10)) as Sessiontmp, "
				+ " SYSTEMN, MSGTIME, "
		        + selectStr
				+ " From " + srcConnectionProperties.getDbLibrary()
				+ dmd.getCatalogSeparator() + srcConnectionProperties.getBnsTable();
        	// If building or running the query fails, the error is only logged and inputResultSet
        	// is not reassigned.
        	inputResultSet = stmt.executeQuery(sqlStatment);
		} catch (Exception ex) {
			log.error(" ERROR " + ex.getMessage());
		}
		log.debug("Ending Start method of BNSGenDBLoader Class");
	}
}
