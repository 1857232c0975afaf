/*
 * Parsed NYSE log entry whose public fields NYSEDBSaver binds in declaration order to insert
 * parameters 1 to 35. Each field's Java type chooses the setter used there, so a change here needs
 * a matching change in save.
 */
package model;

import java.sql.Date;

public class NYSEParsedLogRecord extends ParsedLogRecord 
{
	public String branchId;
    public int branchNum;
    public String branchSeqNum;
    public String orgBranchId;
    public int orgBranchNum;
    public String orgBranchSeqNum;
    public String side;
    public int quantity;
    public int exeQty;
    public int qtyLeft;
    public String symbol;
    public double price;
    public String execRptType;
    public String execRptTypeDesc;
    public String on;
    public double exePrice;
    public String orderType;
    public String session;
    public String timeInForce;
    public String openCust;
    public String id;
    
    public Date date;
    /**
     * dateStr and timeStr, joined, also give the dateTime column, read as yyyyMMddHHmmss.
     */
    public String dateStr;
    public String timeStr;
    public long timeVal;
    public String sndRcv;

    public String CTRL;
    public String TARGETID;
    public String SENDERID;
    public String MSGSEQNUM;
    public String SNDRCV;
    public String DATE;
    public String TIME;
    public String unknown;
    public String fillStat;
    
}
