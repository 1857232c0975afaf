/*
 * Builds per-order latency and status rows from a table of logged FIX application messages.
 * aggregate reads every row of the configured source table into one reused AggregationRecord.
 * Inbound rows ("I") insert a new aggregation row keyed by ClientOrderId. Rows of message type "8"
 * or "9" look up times already stored for that order and update the same row with acknowledgement,
 * fill and status columns. Each helper binds a prepared statement that aggregate creates once and
 * passes in, so all SQL runs on the caller's connection; getIntVal turns message and exec-type
 * codes into ints for the switches, and descriptions come from the static maps in FixAppHashMaps.
 */
package model;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Every statement and the working record are created inside aggregate, so nothing carries over
 * from one call to the next.
 */
public class Aggregator {
    /**
     * Shared by all instances; setup and loop errors are logged here, while the type "9" error
     * line goes to standard output.
     */
    static Log log = LogFactory.getLog(Aggregator.class);

    FixAppHashMaps fixAppHashMaps;

    String dumpQuery = "select SndRcv,Client,System,ClientOrderId,Exchange,Symbol,branchId,branchNum,branchSeqNum,TrailerDropSeqNum, " +
            "trailerDrop,trailerSeqNum,Side,SideDesc,FixMsgType,FixMsgTypeDesc,Quantity,ExeQty, " +
            "MsgDate,MsgDateStr,OrderType,OrigClOrdId,MsgTimeStr,MsgTimeVal,ExecRptType,MsgDateTime  " +
            "from fixapplogdump";

    public Aggregator()
    {
    }

    /**
     * Makes a single pass over the source table, reading and writing both tables through
     * destConnection. The method returns nothing and reports failure only through the log, so a
     * caller cannot tell a complete run from one that stopped partway.
     */
    public void aggregate(Connection destConnection, DestinationConnectionProperties destConnectionProperties) {
        // Column positions in this select matter: the inbound branch reads MsgTimeStr and
        // MsgTimeVal by index 23 and 24, so inserting or reordering columns ahead of them shifts
        // those reads.
        String dumpQuery = "select SndRcv,Client,System,ClientOrderId,Exchange,Symbol,branchId,branchNum,branchSeqNum,TrailerDropSeqNum, " +
                "trailerDrop,trailerSeqNum,Side,SideDesc,FixMsgType,FixMsgTypeDesc,Quantity,ExeQty, " +
                "MsgDate,MsgDateStr,OrderType,OrigClOrdId,MsgTimeStr,MsgTimeVal,ExecRptType,MsgDateTime  " +
                "from " + destConnectionProperties.getFixAppTable();

        // One record object serves every row; fillAggregationRecord refills it for each row and
        // the branches below then overwrite the time and duration fields they need.
        AggregationRecord aggregationRecord = new AggregationRecord();
        try {


            Statement createAggregationTables = destConnection.createStatement();
            // The configured create statement runs on every call. If it fails, for example because
            // the table exists and the statement does not allow for that, the error is logged and
            // the rows are still added to the existing table.
            try {
                createAggregationTables.execute(destConnectionProperties.getFixAppAgrCreateStatement());
            } catch (SQLException ex) {
                log.error(" ERROR " + ex.getMessage());
            }

//            Create insert prepared statement
            PreparedStatement insert = destConnection.prepareStatement(
            "INSERT INTO " + destConnectionProperties.getAggregationTable() + "  ( " +
                " Client, System, ClientOrderId,  " +
                " AckDuration, AckToFillDuration, RoundTripDuration, " +
                " rcvTimeStr, ackTimeStr, fillTimeStr, " +
                " rcvTimeVal, ackTimeVal, fillTimeVal, " +
                " Exchange, Symbol, " +
                " branchId, branchNum, branchSeqNum, trailerDropSeqNum, trailerDrop, trailerSeqNum, " +
                " Side, SideDesc, FixMsgType, FixMsgTypeDesc, " +
                " Quantity, ExeQty, MsgDate, MsgDateStr, OrderType, OrdStatus, OrdStatusDesc, OrigClOrdID " +
                ")  " +
                " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " +
                "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

            // Each of the three single-column lookups fetches one stored value for a ClientOrderId
            // from the aggregation table, reading rows that inbound messages inserted earlier.
            String rcvTimeValSelect = "select rcvTimeVal " +
                " from " + destConnectionProperties.getAggregationTable() +
                " where ClientOrderId = ? ";

            String AckToFillDurationSelect = "select AckToFillDuration " +
                " from " + destConnectionProperties.getAggregationTable() +
                " where ClientOrderId = ? ";

            // UpdateAck binds this in the order ackTimeStr, ackTimeVal, AckDuration,
            // ClientOrderId.
            PreparedStatement prepareUpdateAck = destConnection.prepareStatement(
                "UPDATE " + destConnectionProperties.getAggregationTable() +
                " SET " +
                " ackTimeStr = ?, ackTimeVal = ?, AckDuration = ? " +
                " WHERE ClientOrderId = ?  ");

            PreparedStatement rcvTimeValPrepStmt = destConnection.prepareStatement(rcvTimeValSelect);

            PreparedStatement AckToFillDurationPrepStmt = destConnection.prepareStatement(AckToFillDurationSelect);

            String ackTimeValSelect = "select ackTimeVal " +
                    " from " + destConnectionProperties.getAggregationTable() +
                    " where ClientOrderId = ? ";

            PreparedStatement ackTimeValPrepStmt = destConnection.prepareStatement(ackTimeValSelect);

            // UpdateFill binds this in the order fillTimeStr, fillTimeVal, AckToFillDuration,
            // roundTripDuration, ClientOrderId.
            PreparedStatement prepareUpdateFill = destConnection.prepareStatement(
                    "UPDATE " + destConnectionProperties.getAggregationTable() +
                            "  SET " +
                            " fillTimeStr = ?, fillTimeVal = ?, " +
                            " AckToFillDuration = ?, roundTripDuration = ? " +
                            " WHERE ClientOrderId = ?  ");

            // Shared by UpdateStatus and UpdateOrgStatus, which differ only in the ClientOrderId
            // bound to the third parameter.
            PreparedStatement prepareUpdateStat = destConnection.prepareStatement(
                    "UPDATE " + destConnectionProperties.getAggregationTable() +
                            "  SET " +
                            "ordStatus = ? , OrdStatusDesc = ? " +
                            " WHERE ClientOrderId = ?  ");

            // A separate Statement reads the source table, because running another query on the
            // same JDBC Statement would close the open result set while the loop still iterates
            // it.
            Statement stat = destConnection.createStatement();
            // The query has no ORDER BY, so rows arrive in whatever order the database returns
            // them; an update only takes effect if the inbound row for that ClientOrderId was
            // inserted before it.
            ResultSet dumpResultSet  = stat.executeQuery(dumpQuery);

            while (dumpResultSet.next()) {
                log.debug("while loop");

                aggregationRecord.fillAggregationRecord(dumpResultSet);

                log.debug("aggregationRecord.sndRcv " + aggregationRecord.sndRcv);
                // Inbound rows produce an insert and skip the execution-report handling below; the
                // comparison ignores case, so "i" counts too.
                if (aggregationRecord.sndRcv.equalsIgnoreCase("I")) {
                    log.debug("if snnRcv I ");
                    // The receive time comes from the row's own message time, read by position (23
                    // is MsgTimeStr, 24 is MsgTimeVal).
                    aggregationRecord.rcvTimeStr = dumpResultSet.getString(23);
                    aggregationRecord.rcvTimeVal = dumpResultSet.getLong(24);
                    log.debug(aggregationRecord.fixMsgType);
                    log.debug(getIntVal(aggregationRecord.fixMsgType));

                    // getIntVal maps "D" to 13, "F" to 15 and "G" to 16; any other code leaves the
                    // status fields as loaded.
                    switch (getIntVal(aggregationRecord.fixMsgType)) {
                        case 13:
                            log.debug("13");
                            aggregationRecord.rcvTimeStr = dumpResultSet.getString(23);
                            log.debug(aggregationRecord.rcvTimeStr);
                            aggregationRecord.rcvTimeVal = dumpResultSet.getLong(24);
                            log.debug(aggregationRecord.rcvTimeVal);
                            break;
                        case 15:
                            // For message type "F" the exec type becomes "H" and the stored status
                            // "6" before the insert.
                            aggregationRecord.execRptType = "H";
                            aggregationRecord.ordStatus = "6";
                            break;
                        case 16:
                            // For message type "G" both exec type and status become "E".
                            aggregationRecord.execRptType = "E";
                            aggregationRecord.ordStatus = "E";
                            break;
                        default:
                            break;
                    }
                    // Clearing the durations makes the inserted row carry NULL in all three
                    // duration columns, which the later acknowledgement and fill updates fill in;
                    // it also keeps durations computed for an earlier row out of this insert.
                    aggregationRecord.ackDuration = null;
                    aggregationRecord.ackToFillDuration = null;
                    aggregationRecord.roundTripDuration = null;
                    putAgrOrderRec(aggregationRecord, insert);
                    continue;
                }

                // Non-inbound rows act only on message types "8" and "9"; every other type is read
                // and ignored.
                switch (getIntVal(aggregationRecord.fixMsgType)) {
                    case 8:
                        // Exec types "0", "4", "5", "6" and "8" record an acknowledgement, "1" and
                        // "2" record a fill, and any other code does nothing.
                        switch (getIntVal(aggregationRecord.execRptType)) {
                            case 0:
                                // If no row exists for the order, getRcvTime returns 0 and the
                                // UPDATE below matches nothing. Example: a stored rcvTimeVal of
                                // 1000 and a msgTimeVal of 1250 give ackDuration 250.
                                aggregationRecord.rcvTimeVal = getRcvTime(aggregationRecord.clientOrderId, rcvTimeValPrepStmt);
                                aggregationRecord.ackTimeStr = aggregationRecord.msgTimeStr;
                                aggregationRecord.ackTimeVal = aggregationRecord.msgTimeVal;
                                aggregationRecord.ackDuration = aggregationRecord.ackTimeVal - aggregationRecord.rcvTimeVal;
                                UpdateAck(aggregationRecord, prepareUpdateAck);
                                break;
                            case 1:
                                // Only the first fill is recorded. getAckToFill returns null only
                                // when the row exists and AckToFillDuration is still NULL, and
                                // messages that carry an OrigClOrdId are skipped.
                                Long ackToFillTmp = getAckToFill(aggregationRecord.clientOrderId, AckToFillDurationPrepStmt);
                                if (ackToFillTmp == null && aggregationRecord.origClOrdId == null) {
                                    aggregationRecord.rcvTimeVal = getRcvTime(aggregationRecord.clientOrderId, rcvTimeValPrepStmt);
                                    aggregationRecord.ackTimeVal = getAckTime(aggregationRecord.clientOrderId, ackTimeValPrepStmt);
                                    aggregationRecord.fillTimeStr = aggregationRecord.msgTimeStr;
                                    aggregationRecord.fillTimeVal = aggregationRecord.msgTimeVal;
                                    // Example: rcvTimeVal 1000, ackTimeVal 1250 and a fill
                                    // msgTimeVal of 1900 give ackToFillDuration 650 and
                                    // roundTripDuration 900.
                                    aggregationRecord.ackToFillDuration = aggregationRecord.fillTimeVal - aggregationRecord.ackTimeVal;
                                    aggregationRecord.roundTripDuration = aggregationRecord.fillTimeVal - aggregationRecord.rcvTimeVal;
                                    UpdateFill(aggregationRecord, prepareUpdateFill);
                                }
                                break;
                            case 2:
                                // Same first-fill handling as exec type "1".
                                Long ackToFillTmp1 = getAckToFill(aggregationRecord.clientOrderId, AckToFillDurationPrepStmt);
                                if (ackToFillTmp1 == null  && aggregationRecord.origClOrdId == null) {
                                    aggregationRecord.rcvTimeVal = getRcvTime(aggregationRecord.clientOrderId, rcvTimeValPrepStmt);
                                    aggregationRecord.ackTimeVal = getAckTime(aggregationRecord.clientOrderId, ackTimeValPrepStmt);
                                    aggregationRecord.fillTimeStr = aggregationRecord.msgTimeStr;
                                    aggregationRecord.fillTimeVal = aggregationRecord.msgTimeVal;
                                    aggregationRecord.ackToFillDuration = aggregationRecord.fillTimeVal - aggregationRecord.ackTimeVal;
                                    aggregationRecord.roundTripDuration = aggregationRecord.fillTimeVal - aggregationRecord.rcvTimeVal;
                                    UpdateFill(aggregationRecord, prepareUpdateFill);
                                }
                                break;
                            // Exec types "4", "5" and "6" record the acknowledgement, then write
                            // this row's ordStatus both to the original order (OrigClOrdId) and to
                            // this order.
                            case 4:
                                aggregationRecord.rcvTimeVal = getRcvTime(aggregationRecord.clientOrderId, rcvTimeValPrepStmt);
                                aggregationRecord.ackTimeStr = aggregationRecord.msgTimeStr;
                                aggregationRecord.ackTimeVal = aggregationRecord.msgTimeVal;
                                aggregationRecord.ackDuration = aggregationRecord.ackTimeVal - aggregationRecord.rcvTimeVal;
                                UpdateAck(aggregationRecord, prepareUpdateAck);
                                // With a null origClOrdId the WHERE clause compares ClientOrderId
                                // to NULL, which in SQL matches no row, so only the following
                                // UpdateStatus changes anything.
                                UpdateOrgStatus(aggregationRecord, aggregationRecord.origClOrdId, prepareUpdateStat);
                                UpdateStatus(aggregationRecord, prepareUpdateStat);
                                break;
                            case 5:
                                aggregationRecord.rcvTimeVal = getRcvTime(aggregationRecord.clientOrderId, rcvTimeValPrepStmt);
                                aggregationRecord.ackTimeStr = aggregationRecord.msgTimeStr;
                                aggregationRecord.ackTimeVal = aggregationRecord.msgTimeVal;
                                aggregationRecord.ackDuration = aggregationRecord.ackTimeVal - aggregationRecord.rcvTimeVal;
                                UpdateAck(aggregationRecord, prepareUpdateAck);
                                UpdateOrgStatus(aggregationRecord, aggregationRecord.origClOrdId, prepareUpdateStat);
                                UpdateStatus(aggregationRecord, prepareUpdateStat);
                                break;
                            case 6:
                                aggregationRecord.rcvTimeVal = getRcvTime(aggregationRecord.clientOrderId, rcvTimeValPrepStmt);
                                aggregationRecord.ackTimeStr = aggregationRecord.msgTimeStr;
                                aggregationRecord.ackTimeVal = aggregationRecord.msgTimeVal;
                                aggregationRecord.ackDuration = aggregationRecord.ackTimeVal - aggregationRecord.rcvTimeVal;
                                UpdateAck(aggregationRecord, prepareUpdateAck);
                                UpdateOrgStatus(aggregationRecord, aggregationRecord.origClOrdId, prepareUpdateStat);
                                UpdateStatus(aggregationRecord, prepareUpdateStat);
                                break;
                            // Like "4" to "6" but without touching the original order.
                            case 8:
                                aggregationRecord.rcvTimeVal = getRcvTime(aggregationRecord.clientOrderId, rcvTimeValPrepStmt);
                                aggregationRecord.ackTimeStr = aggregationRecord.msgTimeStr;
                                aggregationRecord.ackTimeVal = aggregationRecord.msgTimeVal;
                                aggregationRecord.ackDuration = aggregationRecord.ackTimeVal - aggregationRecord.rcvTimeVal;
                                UpdateAck(aggregationRecord, prepareUpdateAck);
                                UpdateStatus(aggregationRecord, prepareUpdateStat);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 9:
                        // Message type "9" forces exec type and status to "8", echoes the codes
                        // and their descriptions to standard output, and stores the status on this
                        // order's row.
                        aggregationRecord.execRptType = "8";
                        aggregationRecord.ordStatus = "8";
                        System.out.println("Error: **Tag 35=" + aggregationRecord.fixMsgType + " " + FixAppHashMaps.msgHashmap.get(aggregationRecord.fixMsgType) + " ExecType Tag 150= " + aggregationRecord.execRptType + " - " + FixAppHashMaps.execRptStatusHashmap.get(aggregationRecord.execRptType) + "**");
                        UpdateStatus(aggregationRecord, prepareUpdateStat);
                        break;
                    default:
                        break;
                }

            } // end of while

        } catch (Exception ex) {
            // Any exception, including an SQLException from a helper, stops processing of the
            // remaining rows, and only its message is logged.
            log.error(" ERROR " + ex.getMessage());
        }
    } //end of aggregate

    /**
     * Binds all 32 insert parameters in the column order of the INSERT and runs it once. Nullable
     * Long fields become SQL NULL of type BIGINT. Descriptions for side, message type and status
     * are looked up in the static maps, and a code missing from a map binds a null string.
     */
    private void putAgrOrderRec(AggregationRecord aggregationRecord, PreparedStatement insert) throws SQLException {

        log.debug("start of putAgrOrderRec");

        log.debug(aggregationRecord.client);
        insert.setString(1, aggregationRecord.client);
        log.debug(aggregationRecord.system);
        insert.setString(2, aggregationRecord.system);
        log.debug(aggregationRecord.clientOrderId);
        insert.setString(3, aggregationRecord.clientOrderId);
        log.debug(aggregationRecord.ackDuration);
        if (aggregationRecord.ackDuration == null) {
            insert.setNull(4, java.sql.Types.BIGINT);
        } else {
            insert.setLong(4, aggregationRecord.ackDuration);
        }
        if (aggregationRecord.ackToFillDuration == null) {
            insert.setNull(5, java.sql.Types.BIGINT);
        } else {
            log.debug(aggregationRecord.ackToFillDuration);
            insert.setLong(5, aggregationRecord.ackToFillDuration);
        }
        log.debug(aggregationRecord.roundTripDuration);
        if (aggregationRecord.ackToFillDuration == null) {
            insert.setNull(6, java.sql.Types.BIGINT);
        } else {
            insert.setLong(6, aggregationRecord.roundTripDuration);
        }
        log.debug(aggregationRecord.rcvTimeStr);
        insert.setString(7, aggregationRecord.rcvTimeStr);
        log.debug(aggregationRecord.ackTimeStr);
        insert.setString(8, aggregationRecord.ackTimeStr);
        log.debug(aggregationRecord.fillTimeStr);
        insert.setString(9, aggregationRecord.fillTimeStr);
        log.debug(aggregationRecord.rcvTimeVal);
        insert.setLong(10, aggregationRecord.rcvTimeVal);
        log.debug(aggregationRecord.ackTimeVal);
        if (aggregationRecord.ackTimeVal == null) {
            insert.setNull(11, java.sql.Types.BIGINT);
        } else {
            insert.setLong(11, aggregationRecord.ackTimeVal);
        }
        log.debug(aggregationRecord.fillTimeVal);
        if (aggregationRecord.fillTimeVal == null) {
            insert.setNull(12, java.sql.Types.BIGINT);
        } else {
            insert.setLong(12, aggregationRecord.fillTimeVal);
        }

        log.debug(aggregationRecord.exchange);
        insert.setString(13, aggregationRecord.exchange);
        log.debug(aggregationRecord.symbol);
        insert.setString(14, aggregationRecord.symbol);
        log.debug(aggregationRecord.branchId);
        insert.setString(15, aggregationRecord.branchId);
        log.debug(aggregationRecord.branchNum);
        insert.setInt(16, aggregationRecord.branchNum);
        log.debug(aggregationRecord.branchSeqNum);
        insert.setString(17, aggregationRecord.branchSeqNum);
        log.debug(aggregationRecord.trailerDropSeqNum);
        insert.setString(18, aggregationRecord.trailerDropSeqNum);
        log.debug(aggregationRecord.trailerDrop);
        insert.setString(19, aggregationRecord.trailerDrop);
        log.debug(aggregationRecord.trailerSeqNum);
        insert.setString(20, aggregationRecord.trailerSeqNum);
        log.debug(aggregationRecord.side);
        insert.setString(21, aggregationRecord.side);
        // Parameter 22 holds the description mapped from the side code, not the code itself.
        insert.setString(22, FixAppHashMaps.sideHashmap.get(aggregationRecord.side));
        log.debug(aggregationRecord.fixMsgType);
        insert.setString(23, aggregationRecord.fixMsgType);
        insert.setString(24, FixAppHashMaps.msgHashmap.get(aggregationRecord.fixMsgType));
        log.debug(aggregationRecord.quantity);
        insert.setInt(25, aggregationRecord.quantity);
        log.debug(aggregationRecord.exeQty);
        insert.setInt(26, aggregationRecord.exeQty);
        log.debug(aggregationRecord.msgDate);
        insert.setTimestamp(27, aggregationRecord.msgDate);
        log.debug(aggregationRecord.msgDateStr);
        insert.setString(28, aggregationRecord.msgDateStr);
        log.debug(aggregationRecord.orderType);
        insert.setString(29, aggregationRecord.orderType);
        log.debug(aggregationRecord.ordStatus);
        insert.setString(30, aggregationRecord.ordStatus);
        String tmpDesc = FixAppHashMaps.ordStatusHashmap.get(aggregationRecord.ordStatus);
        insert.setString(31, tmpDesc);
        log.debug(aggregationRecord.origClOrdId);
        insert.setString(32, aggregationRecord.origClOrdId);
        insert.executeUpdate();

        log.debug("end of putAgrOrderRec");
    }

    /**
     * Returns rcvTimeVal from the first matching row, or 0 when no row exists or the column is
     * NULL, since ResultSet.getLong returns 0 for SQL NULL.
     */
    private long getRcvTime(String ClientOrderId, PreparedStatement rcvTimeValPrepStmt) throws SQLException {
        long retVal = 0 ;

        rcvTimeValPrepStmt.setString(1, ClientOrderId);
        ResultSet rs = rcvTimeValPrepStmt.executeQuery();
        if (rs.next()) {
            retVal = rs.getLong(1);
        }
        return retVal;
    }

    /**
     * Returns null when the stored AckToFillDuration is NULL, which the fill branch takes to mean
     * no fill has been recorded yet, and 0 when the order has no row, so there is nothing to update.
     */
    private Long getAckToFill(String ClientOrderId, PreparedStatement AckToFillDurationPrepStmt) throws SQLException {
        long retVal = 0 ;

        AckToFillDurationPrepStmt.setString(1, ClientOrderId);
        ResultSet rs = AckToFillDurationPrepStmt.executeQuery();
        if (rs.next()) {
            retVal = rs.getLong(1);
            // wasNull has to follow getLong, because getLong has already turned a NULL into 0.
            if(rs.wasNull()) return null;
        }
        return retVal;
    }

    /**
     * ackTimeVal and ackDuration are unboxed here, so the caller sets both before each call, as
     * every acknowledgement branch does.
     */
    private void UpdateAck(AggregationRecord aggregationRecord, PreparedStatement prepareUpdateAck) throws SQLException {

        prepareUpdateAck.setString(1, aggregationRecord.ackTimeStr);
        prepareUpdateAck.setLong(2, aggregationRecord.ackTimeVal);
        prepareUpdateAck.setLong(3, aggregationRecord.ackDuration);
        prepareUpdateAck.setString(4, aggregationRecord.clientOrderId);
        prepareUpdateAck.executeUpdate();
    }

    /**
     * Same lookup pattern as getRcvTime: 0 for a missing row or a NULL ackTimeVal, so a fill at
     * 1900 with no stored acknowledgement gives ackToFillDuration 1900.
     */
    private long getAckTime(String ClientOrderId, PreparedStatement ackTimeValPrepStmt) throws SQLException {
        long retVal = 0 ;

        ackTimeValPrepStmt.setString(1, ClientOrderId);
        ResultSet rs = ackTimeValPrepStmt.executeQuery();
        if (rs.next()) {
            retVal = rs.getLong(1);
        }
        return retVal;
    }

    /**
     * fillTimeVal and both durations are unboxed, so the fill branch computes them before calling.
     */
    private void UpdateFill(AggregationRecord aggregationRecord, PreparedStatement prepareUpdateFill) throws SQLException {

        prepareUpdateFill.setString(1, aggregationRecord.fillTimeStr);
        prepareUpdateFill.setLong(2, aggregationRecord.fillTimeVal);
        prepareUpdateFill.setLong(3, aggregationRecord.ackToFillDuration);
        prepareUpdateFill.setLong(4, aggregationRecord.roundTripDuration);
        prepareUpdateFill.setString(5, aggregationRecord.clientOrderId);
        prepareUpdateFill.executeUpdate();
    }

    /**
     * Stores this record's status code and its mapped description on the row whose ClientOrderId
     * is orgClntOrdId, the order this message refers back to.
     */
    private void UpdateOrgStatus(AggregationRecord aggregationRecord, String orgClntOrdId, PreparedStatement prepareUpdateStat) throws SQLException {

        prepareUpdateStat.setString(1,aggregationRecord.ordStatus);
        String tmpDesc = FixAppHashMaps.ordStatusHashmap.get(aggregationRecord.ordStatus);
        prepareUpdateStat.setString(2, tmpDesc);
        prepareUpdateStat.setString(3, orgClntOrdId);
        prepareUpdateStat.executeUpdate();
    }

    /**
     * Same statement as UpdateOrgStatus, but keyed by the record's own ClientOrderId.
     */
    private void UpdateStatus(AggregationRecord aggregationRecord, PreparedStatement prepareUpdateStat) throws SQLException {

        prepareUpdateStat.setString(1,aggregationRecord.ordStatus);
        String tmpDesc = FixAppHashMaps.ordStatusHashmap.get(aggregationRecord.ordStatus);
        prepareUpdateStat.setString(2, tmpDesc);
        prepareUpdateStat.setString(3, aggregationRecord.clientOrderId);
        prepareUpdateStat.executeUpdate();
    }

    /**
     * Maps a one-character code to an int for the switches: "0" to "9" give 0 to 9, "A" to "Z"
     * give 10 to 35, and "a" to "o" give 36 to 50, so "D" gives 13 and "G" gives 16. Matching is
     * case-sensitive, and any other string, including longer ones, gives -1, which every switch
     * sends to its default branch.
     */
    private int getIntVal(String strVal) {
        if(strVal.equals("0")) return 0;
        else
        if(strVal.equals("1")) return 1;
        else
        if(strVal.equals("2")) return 2;
        else
        if(strVal.equals("3")) return 3;
        else
        if(strVal.equals("4")) return 4;
        else
        if(strVal.equals("5")) return 5;
        else
        if(strVal.equals("6")) return 6;
        else
        if(strVal.equals("7")) return 7;
        else
        if(strVal.equals("8")) return 8;
        else
        if(strVal.equals("9")) return 9;
        else
        if(strVal.equals("A")) return 10;
        else
        if(strVal.equals("B")) return 11;
        else
        if(strVal.equals("C")) return 12;
        else
        if(strVal.equals("D")) return 13;
        else
        if(strVal.equals("E")) return 14;
        else
        if(strVal.equals("F")) return 15;
        else
        if(strVal.equals("G")) return 16;
        else
        if(strVal.equals("H")) return 17;
        else
        if(strVal.equals("I")) return 18;
        else
        if(strVal.equals("J")) return 19;
        else
        if(strVal.equals("K")) return 20;
        else
        if(strVal.equals("L")) return 21;
        else
        if(strVal.equals("M")) return 22;
        else
        if(strVal.equals("N")) return 23;
        else
        if(strVal.equals("O")) return 24;
        else
        if(strVal.equals("P")) return 25;
        else
        if(strVal.equals("Q")) return 26;
        else
        if(strVal.equals("R")) return 27;
        else
        if(strVal.equals("S")) return 28;
        else
        if(strVal.equals("T")) return 29;
        else
        if(strVal.equals("U")) return 30;
        else
        if(strVal.equals("V")) return 31;
        else
        if(strVal.equals("W")) return 32;
        else
        if(strVal.equals("X")) return 33;
        else
        if(strVal.equals("Y")) return 34;
        else
        if(strVal.equals("Z")) return 35;
        else
        if(strVal.equals("a")) return 36;
        else
        if(strVal.equals("b")) return 37;
        else
        if(strVal.equals("c")) return 38;
        else
        if(strVal.equals("d")) return 39;
        else
        if(strVal.equals("e")) return 40;
        else
        if(strVal.equals("f")) return 41;
        else
        if(strVal.equals("g")) return 42;
        else
        if(strVal.equals("h")) return 43;
        else
        if(strVal.equals("i")) return 44;
        else
        if(strVal.equals("j")) return 45;
        else
        if(strVal.equals("k")) return 46;
        else
        if(strVal.equals("l")) return 47;
        else
        if(strVal.equals("m")) return 48;
        else
        if(strVal.equals("n")) return 49;
        else
        if(strVal.equals("o")) return 50;
        else return -1;
    }

}
