/*
 * Writes parsed BNS records into a destination table. intializeConnection gets the connection from
 * DBSaver, runs the configured create-table statement and prepares one insert covering 31 columns.
 * save then binds every field of a BNSGenParsedLogRecord to that insert and executes it once per
 * record. save depends on the insert that intializeConnection prepares, so the connection must be
 * initialized first. Errors in either step are logged and not rethrown.
 */
package model;

import java.sql.Connection;

public class BNSGenDBSaver extends DBSaver {

		@Override
		public Connection intializeConnection(DestinationConnectionProperties destConnectionProperties) {
			log.debug("Starting IntializeConnection method of BNSGenDBSaver Class");
			connection = super.intializeConnection(destConnectionProperties);

        	try
                {
        		// A failure here, for example when the table already exists, is only logged, and
        		// the insert is still prepared.
        		createTableStatement.execute(destConnectionProperties.getBnsCreateStatement());
                }
                catch (Exception ex)
                {
            	log.error(" ERROR " + ex);
                }
        	try
                {

        		// Parameter positions in save follow this column list: FACTimeTs is 1, the
        		// thirteen durations are 17 to 30 and the FACTime timestamp is 31.
        		insert = connection.prepareStatement ("INSERT INTO " + destConnectionProperties.getBnsTable() + " ( "
        				+ " FACTimeTs, FIXXPTime, ValidateTime, RoutingTime,  "
        				+ " PersistTime, ClientAckTime, ExchangeDeliveryTime,  "
        				+ " FixSession, XP2Instance, ClientId, ClientOrderId,  "
        				+ " TrailerDropSeqNum, OrderType, ExchangeId, SystemName, MsgTime, "
        				+ " InQueueDuration, FixXpDuration, ValidationDuration,  "
        				+ " RoutingDuration, PersistingDuration, ClientAckDuration, "
        				+ " ExchangeDeliveryDuration,  "
        				+ " TotalClientAckDurationFromFAC, TotalClientAckDurationFromFixXp, "
        				+ " TotalDeliveryDurationFromFAC, TotalDeliveryDurationFromFixXp,  "
        				+ " EdgeToEdgeDurationOneWay, "
        				+ " EdgeToEdgeDurationRoundTrip,  ClientAckDurationFromClnSndToClnRcv,FACTime)  "
        				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
        				+ " ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)");

                }
                catch (Exception ex)
                {
            	log.error(" ERROR " + ex);
                }
        	log.debug("Ending IntializeConnection method of BNSGenDBSaver Class");

            return connection;
		}

		@Override
		public void save(ParsedLogRecord parsedRecord, LogLoader loader) {
			log.debug("Starting Save method of BNSGenDBSaver Class");
			// The cast sits outside the try, so a record of another type throws ClassCastException
			// to the caller instead of being logged.
			BNSGenParsedLogRecord parsed = (BNSGenParsedLogRecord)parsedRecord;
			try {

				// The stage timestamps go in as long values; the string form of the FAC time is
				// stored separately at position 31.
				insert.setLong(1, parsed.getFACTimeTs());
				insert.setLong(2, parsed.getFixXpTimeTs());
				insert.setLong(3, parsed.getValidateTimeTs());
				insert.setLong(4, parsed.getRoutingTimeTs());
				insert.setLong(5, parsed.getPersistTimeTs());
				insert.setLong(6, parsed.getClientAckTimeTs());
				insert.setLong(7, parsed.getExchangeDeliveryTimeTs());
				insert.setString(8, parsed.getSession());
				insert.setString(9, parsed.getXP2Instance());
				insert.setString(10, parsed.getClientId());
				insert.setString(11, parsed.getClientOrderId());
				insert.setString(12, parsed.getTrailerDropSeqNum());
				insert.setString(13, parsed.getOrderType());
				insert.setString(14, parsed.getExchId());
				insert.setString(15, parsed.getSysName());
				insert.setLong(16, parsed.getMsgTimeTs());

				// Durations are bound as doubles, unlike the long timestamps above.
				insert.setDouble(17, parsed.getInQueueDuration());
				insert.setDouble(18, parsed.getFixXpDuration());
				insert.setDouble(19, parsed.getValidationDuration());
				insert.setDouble(20, parsed.getRoutingDuration());
				insert.setDouble(21, parsed.getPersistingDuration());
				insert.setDouble(22, parsed.getClientAckDuration());
				insert.setDouble(23, parsed.getExchangeDeliveryDuration());

				insert.setDouble(24, parsed.getTotalClientAckDurationFromFAC());
				insert.setDouble(25, parsed.getTotalClientAckDurationFromFixXp());
				insert.setDouble(26, parsed.getTotalDeliveryDurationFromFAC());
				insert.setDouble(27, parsed.getTotalDeliveryDurationFromFixXp());
				insert.setDouble(28, parsed.getEdgeToEdgeDurationOneWay());
				insert.setDouble(29, parsed.getEdgeToEdgeDurationRoundTrip());
				insert.setDouble(30, parsed.getClientAckDurationFromClnSndToClnRcv());
				log.debug(">>>>>>>>>>>>>>BNSGenParsedLogRecord.getFACTimeStr() " +parsed.getFACTimeStr());
				// MsgTime.getSqlTimeStamp turns the FAC time string into an SQL timestamp using
				// the "bns" format, so column 31 holds a date-time value while column 1 holds the
				// numeric one.
				insert.setTimestamp(31, MsgTime.getSqlTimeStamp(parsed.getFACTimeStr(),
						"bns"));

				// Each call inserts one row; if binding or executing fails, the error is logged
				// and that record is dropped.
				insert.executeUpdate();

			} catch (Exception ex) {
				log.error(" ERROR " + ex.getMessage());
			}
			log.debug("Ending Save method of BNSGenDBSaver Class");
    }
}
