/*
 * Writes parsed NYSE records to a destination table. intializeConnection has to run before save:
 * it takes the connection from the superclass, runs the configured create statement and prepares
 * one insert. save reuses that insert for every record, binding the record's fields and executing
 * it once. Errors in either method are logged rather than thrown, so a failed prepare leaves
 * insert as it was for save.
 */
package model;

import java.sql.Connection;

public class NYSEDBSaver extends DBSaver
{

    public NYSEDBSaver()
    {
        super();
    }

    /**
     * Runs the configured create statement before preparing the insert. An exception from the
     * create statement, such as a table that exists already, is logged and the insert is still
     * prepared.
     */
    public Connection intializeConnection(DestinationConnectionProperties destConnectionProperties)
    {

        log.debug("Starting IntializeConnection method of FixAppDBSaver Class");
        connection = super.intializeConnection(destConnectionProperties);

        try
        {
            createTableStatement.execute(destConnectionProperties.getNyseCreateStatement());
        }
        catch (Exception ex)
        {
            log.error(" ERROR " + ex.getMessage());
        }
        try
        {
            // The column list and the 36 placeholders must stay in step with the parameter indexes
            // in save; adding a column means changing all three.
            insert = connection.prepareStatement("insert into "
                    + destConnectionProperties.getNyseTable()
                    + " (branchId,branchNum,branchSeqNum,orgBranchId,orgBranchNum,orgBranchSeqNum,side, "
                    + " quantity,exeQty,qtyLeft,symbol,price,execRptType,execRptTypeDesc,isOn, "
                    + " exePrice,orderType,session,timeInForce,openCust,id,date,dateStr,timeStr,"
                    + " timeVal,sndRcv,ctrl,targetId,senderId,msgSeqNum,sndRcv2,date2,time2,unknown,fillStat,dateTime)"
                    + " values "
                    + " (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); ");

        }

        catch (Exception ex)
        {

            log.error(" ERROR " + ex.getMessage());

        }

        log.debug("Ending IntializeConnection method of FixAppDBSaver Class");
        return connection;
    }

    public void save(ParsedLogRecord parsedRecord, LogLoader loader)
    {
        log.debug("Starting Save method of NYSEDBSaver Class");
        // The cast sits outside the try, so a record of another type throws ClassCastException to
        // the caller instead of being logged.
        NYSEParsedLogRecord nyseParsedLogRecord = (NYSEParsedLogRecord) parsedRecord;

        try
        {
            // Indexes 1 to 35 follow the column order of the prepared insert and the field order
            // of NYSEParsedLogRecord.
            insert.setString(1, nyseParsedLogRecord.branchId);
            insert.setInt(2, nyseParsedLogRecord.branchNum);
            insert.setString(3, nyseParsedLogRecord.branchSeqNum);
            insert.setString(4, nyseParsedLogRecord.orgBranchId);
            insert.setInt(5, nyseParsedLogRecord.orgBranchNum);
            insert.setString(6, nyseParsedLogRecord.orgBranchSeqNum);
            insert.setString(7, nyseParsedLogRecord.side);
            insert.setInt(8, nyseParsedLogRecord.quantity);
            insert.setInt(9, nyseParsedLogRecord.exeQty);
            insert.setInt(10, nyseParsedLogRecord.qtyLeft);
            insert.setString(11, nyseParsedLogRecord.symbol);
            insert.setDouble(12, nyseParsedLogRecord.price);
            insert.setString(13, nyseParsedLogRecord.execRptType);
            insert.setString(14, nyseParsedLogRecord.execRptTypeDesc);
            insert.setString(15, nyseParsedLogRecord.on);
            insert.setDouble(16, nyseParsedLogRecord.exePrice);
            insert.setString(17, nyseParsedLogRecord.orderType);
            insert.setString(18, nyseParsedLogRecord.session);
            insert.setString(19, nyseParsedLogRecord.timeInForce);
            insert.setString(20, nyseParsedLogRecord.openCust);
            insert.setString(21, nyseParsedLogRecord.id);
            

            insert.setDate(22, nyseParsedLogRecord.date);
            insert.setString(23, nyseParsedLogRecord.dateStr);
            insert.setString(24, nyseParsedLogRecord.timeStr);
            insert.setLong(25, nyseParsedLogRecord.timeVal);
            insert.setString(26, nyseParsedLogRecord.sndRcv);
            insert.setString(27, nyseParsedLogRecord.CTRL);
            insert.setString(28, nyseParsedLogRecord.TARGETID);
            insert.setString(29, nyseParsedLogRecord.SENDERID);
            insert.setString(30, nyseParsedLogRecord.MSGSEQNUM);
            insert.setString(31, nyseParsedLogRecord.SNDRCV);
            insert.setString(32, nyseParsedLogRecord.DATE);
            insert.setString(33, nyseParsedLogRecord.TIME);
            insert.setString(34, nyseParsedLogRecord.unknown);
            insert.setString(35, nyseParsedLogRecord.fillStat);

            // dateTime is rebuilt from dateStr and timeStr read as yyyyMMddHHmmss, so an 8-digit
            // date plus 093005123 becomes that date at 09:30:05 and the milliseconds are dropped.
            // A string that does not parse throws before execute, so that row is not written.
            insert.setTimestamp(36, MsgTime.getSqlTimeStamp(nyseParsedLogRecord.dateStr
                    + nyseParsedLogRecord.timeStr, "nyse"));
            insert.execute();

        } catch (Exception ex)
        {

            log.debug("Ending Save method of NYSEDBSaver Class");

            // Any binding, timestamp or execute failure is logged, this record is skipped and the
            // method returns normally.
            log.error(" ERROR " + ex.getMessage());
        }

    }

}
