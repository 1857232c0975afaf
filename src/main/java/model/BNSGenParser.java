/*
 * Turns one raw entry into a parsed entry with numeric stage timestamps and the durations between
 * them, then keeps it only if it passes the session, client and exchange filters. parse copies the
 * strings, converts each time string through the inherited msgTime helper, subtracts timestamps to
 * fill the durations, and checks the filter last, so filtered-out records still go through the
 * full parse. A null return means either no input or a record the filter rejected.
 */
package model;

import java.sql.Connection;

public class BNSGenParser extends FixParser {
	
	/**
	 * The connection and its properties are not used here; only record and filter affect the
	 * result. filter must not be null, since its getters are called without a check.
	 */
	public BNSGenParsedLogRecord parse(LogRecord record, Connection destConnection,DestinationConnectionProperties destConnectionProperties,Filter filter)
	{
		log.debug("Starting Parse method of BNSGenParser Class");
		
		if (record == null) {
			log.debug("Ending Parse method of BNSGenParser Class");
			return null;
		}
		
		// A record of any other LogRecord subtype throws ClassCastException here.
		BNSGenLogRecord logRecord =  (BNSGenLogRecord)record;
		BNSGenParsedLogRecord parsedRecord = new BNSGenParsedLogRecord();
		
		//BEGIN PARSED VALUES
		
		
		parsedRecord.setClientIdtmp(logRecord.getClientIdtmp());
		parsedRecord.setSessiontmp(logRecord.getSessiontmp());
		parsedRecord.setSysName(logRecord.getSysName());
		parsedRecord.setMsgTimeStr(logRecord.getMsgTimeStr());
		// substring(11,26) takes the 15 characters at indexes 11 through 25 and passes them, with
		// false and bns, to getTimeVal; a time string shorter than 26 characters throws before any
		// filter runs.
		parsedRecord.setMsgTimeTs(msgTime.getTimeVal(parsedRecord.getMsgTimeStr().substring(11,26),false,"bns"));
		
		parsedRecord.setFACTimeStr(logRecord.getFACTimeStr());
		// Reads the raw record's string directly instead of the copy just stored; both are the
		// same reference, so the result matches.
		parsedRecord.setFACTimeTs(msgTime.getTimeVal(logRecord.getFACTimeStr().substring(11,26),false,"bns"));
		
		parsedRecord.setFixXpTimeStr(logRecord.getFixXpTimeStr());
		parsedRecord.setFixXpTimeTs(msgTime.getTimeVal(parsedRecord.getFixXpTimeStr().substring(11,26),false,"bns"));
		
		parsedRecord.setValidateTimeStr(logRecord.getValidateTimeStr());
		parsedRecord.setValidateTimeTs(msgTime.getTimeVal(parsedRecord.getValidateTimeStr().substring(11,26),false,"bns"));
		
		parsedRecord.setRoutingTimeStr(logRecord.getRoutingTimeStr());
		parsedRecord.setRoutingTimeTs(msgTime.getTimeVal(parsedRecord.getRoutingTimeStr().substring(11,26),false,"bns"));
		
		parsedRecord.setPersistTimeStr(logRecord.getPersistTimeStr());
		parsedRecord.setPersistTimeTs(msgTime.getTimeVal(parsedRecord.getPersistTimeStr().substring(11,26),false,"bns"));
		
		parsedRecord.setClientAckTimeStr(logRecord.getClientAckTimeStr());
		parsedRecord.setClientAckTimeTs(msgTime.getTimeVal(parsedRecord.getClientAckTimeStr().substring(11,26),false,"bns"));
		
		parsedRecord.setExchangeDeliveryTimeStr(logRecord.getExchangeDeliveryTimeStr());
		parsedRecord.setExchangeDeliveryTimeTs(msgTime.getTimeVal(parsedRecord.getExchangeDeliveryTimeStr().substring(11,26),false,"bns"));
		
		parsedRecord.setSession(logRecord.getSession());
		parsedRecord.setXP2Instance(logRecord.getXP2Instance());
		parsedRecord.setClientId(logRecord.getClientId());
		parsedRecord.setClientOrderId(logRecord.getClientOrderId());
		
		parsedRecord.setTrailerDropSeqNum(logRecord.getTrailerDropSeqNum());
		
		parsedRecord.setOrderType(logRecord.getOrderType());
 		parsedRecord.setExchId(logRecord.getExchId());
 		// Durations come only after all seven timestamps are set, because each is one timestamp
 		// minus another; moving these lines above the conversions would subtract zeros.
 		parsedRecord.setInQueueDuration( parsedRecord.getFixXpTimeTs() - parsedRecord.getFACTimeTs());
 		parsedRecord.setFixXpDuration( parsedRecord.getValidateTimeTs() - parsedRecord.getFixXpTimeTs());
 		parsedRecord.setValidationDuration( parsedRecord.getRoutingTimeTs() - parsedRecord.getValidateTimeTs());
 		parsedRecord.setRoutingDuration( parsedRecord.getPersistTimeTs() - parsedRecord.getRoutingTimeTs());
 		parsedRecord.setPersistingDuration( parsedRecord.getClientAckTimeTs() - parsedRecord.getPersistTimeTs());
 		parsedRecord.setClientAckDuration(parsedRecord.getExchangeDeliveryTimeTs() - parsedRecord.getClientAckTimeTs());
 		parsedRecord.setExchangeDeliveryDuration( parsedRecord.getExchangeDeliveryTimeTs() - parsedRecord.getFACTimeTs());
 		parsedRecord.setEdgeToEdgeDurationOneWay(parsedRecord.getExchangeDeliveryTimeTs() - parsedRecord.getFixXpTimeTs());
 		parsedRecord.setEdgeToEdgeDurationRoundTrip(0);
 		parsedRecord.setClientAckDurationFromClnSndToClnRcv(0);
 		parsedRecord.setTotalClientAckDurationFromFAC( parsedRecord.getClientAckTimeTs() - parsedRecord.getFACTimeTs() );
 		parsedRecord.setTotalClientAckDurationFromFixXp( parsedRecord.getClientAckTimeTs() - parsedRecord.getFixXpTimeTs() );
 		parsedRecord.setTotalDeliveryDurationFromFAC( parsedRecord.getExchangeDeliveryTimeTs() - parsedRecord.getFACTimeTs());
 		parsedRecord.setTotalDeliveryDurationFromFixXp( parsedRecord.getExchangeDeliveryTimeTs() - parsedRecord.getFixXpTimeTs());
		
		log.debug("Ending Parse method of BNSGenParser Class");
		
			// A null or empty filter value lets every record through for that field; otherwise the
			// match is exact. The exchange check reads ExchId from the raw record, which holds the
			// same value copied into the parsed one.
			if((filter.getSession() == null || filter.getSession().equals("")) || (filter.getSession().equals(parsedRecord.getSessiontmp())))
					if((filter.getClient() == null || filter.getClient().equals("")) || (filter.getClient().equals(parsedRecord.getClientIdtmp())))
						if((filter.getExchange() == null || filter.getExchange().equals("")) || (filter.getExchange().equals(logRecord.getExchId())))
							return parsedRecord;
			
			// Reached when any of the three checks fails.
			return null;
	}

}
