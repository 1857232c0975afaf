/*
 * Parses one fixed-width text line from the inherited line field into a BNSGenLogRecord. It cuts
 * by character position the same fields that the database loader extracts with substr.
 */
package model;

public class BNSGenFileLoader extends FileLoader {


    @Override
    public BNSGenLogRecord getNextRecord() {
    	log.debug("Starting GetNextRecord method of BNSGenFileLoader Class");
    	// A line shorter than the record, such as a blank line, is skipped.
    	if (line.length() < 392) return null;
    	// Java substring ends are exclusive, so substring(66,92) is 26 characters. The last field
    	// ends at 392, so the length check above keeps every cut in range.
    	BNSGenLogRecord record = new BNSGenLogRecord();

    	// The temporary client and session fields are trimmed copies of the untrimmed ClientId and
    	// Session cuts below.
    	record.setClientIdtmp(line.substring(332, 342).trim());
    	record.setSessiontmp(line.substring(321, 331).trim());
    	record.setSysName(line.substring(0, 8));
    	record.setMsgTimeStr(line.substring(10, 36));
    	record.setFACTimeStr(line.substring(66, 92));
    	record.setFixXpTimeStr(line.substring(104,130));
    	record.setValidateTimeStr(line.substring(142,168));
    	record.setRoutingTimeStr(line.substring(180,206));
    	record.setPersistTimeStr(line.substring(218,244));
    	record.setClientAckTimeStr(line.substring(256,282));
    	record.setExchangeDeliveryTimeStr(line.substring(294,320));
    	record.setSession(line.substring(321,331));
    	record.setXP2Instance(line.substring(331,332));
    	record.setClientId(line.substring(332,342));
    	record.setClientOrderId(line.substring(342,374).trim());
    	record.setTrailerDropSeqNum(line.substring(374,385));
    	record.setOrderType(line.substring(385,388));
    	record.setExchId(line.substring(388,392));
    	log.debug("Ending GetNextRecord method of BNSGenFileLoader Class");
    	return record;
    }
}
