/*
 * Holds one order message row, its identifying and order fields plus timing fields, for later
 * aggregation. fillAggregationRecord overwrites the row-sourced fields from the ResultSet's
 * current row, clears the receive, ack and fill timing fields and seeds ordStatus from the exec
 * report type. Callers then fill the durations and time pairs through the setters; the class
 * computes none of them and does not keep each Str field consistent with its Val partner. One
 * static logger serves every instance, and setLog swaps it for all of them at once.
 */
package model;

import java.sql.ResultSet;
import java.sql.Timestamp;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AggregationRecord {
	/**
	 * Static, so it is shared by every instance, and fillAggregationRecord writes its errors here.
	 */
	static Log log = LogFactory.getLog(AggregationRecord.class);
	String sndRcv;
	String client;
	String system;
	String clientOrderId;
	String exchange;
	String symbol;
	String branchId;
	/**
	 * Filled with getInt, so a SQL NULL in that column arrives as 0 rather than as a missing
	 * value.
	 */
	int branchNum;
	String branchSeqNum;
	String trailerDropSeqNum;
	String trailerDrop;
	String trailerSeqNum;
	String side;
	String sideDesc;
	String fixMsgType;
	String fixMsgTypeDesc;
	/**
	 * Both quantities are primitive ints read with getInt, so a NULL quantity and a real zero look
	 * the same here.
	 */
	int quantity;
	int exeQty;
	Timestamp msgDate;
	String msgDateStr;
	String orderType;
	String origClOrdId;
	String msgTimeStr;
	/**
	 * Although declared as Long, fillAggregationRecord sets it from getLong, so after a fill it is
	 * never null; a NULL column becomes 0.
	 */
	Long msgTimeVal;
	/**
	 * The three durations are null after every fill and stay null until a caller sets them, so
	 * null means "not computed for this row".
	 */
	Long ackDuration;
	Long ackToFillDuration;
	Long roundTripDuration;
	/**
	 * The receive, ack and fill time strings and their Long values are cleared on each fill; null
	 * marks a stage not yet seen, which a time of 0 could not.
	 */
	String rcvTimeStr;
	String ackTimeStr;
	String fillTimeStr;
	Long rcvTimeVal;
	Long ackTimeVal;
	Long fillTimeVal;
	String execRptType;
	/**
	 * Seeded from execRptType on each fill and changed afterwards only through setOrdStatus.
	 */
	String ordStatus;
	String ordStatusDesc;
	/**
	 * The exchange duration and the to and from exchange time fields are never written by
	 * fillAggregationRecord, only by their setters.
	 */
	Long atExchangeDuration;
	String toExchangeTimeStr;
	String fromExchangeTimeStr;
	Long toExchangeTimeVal;
	Long fromExchangeTimeVal;

	public Long getAtExchangeDuration() {
		return atExchangeDuration;
	}

	public void setAtExchangeDuration(Long atExchangeDuration) {
		this.atExchangeDuration = atExchangeDuration;
	}

	public String getFromExchangeTimeStr() {
		return fromExchangeTimeStr;
	}

	public void setFromExchangeTimeStr(String fromExchangeTimeStr) {
		this.fromExchangeTimeStr = fromExchangeTimeStr;
	}

	public Long getFromExchangeTimeVal() {
		return fromExchangeTimeVal;
	}

	public void setFromExchangeTimeVal(Long fromExchangeTimeVal) {
		this.fromExchangeTimeVal = fromExchangeTimeVal;
	}

	public String getOrdStatusDesc() {
		return ordStatusDesc;
	}

	public void setOrdStatusDesc(String ordStatusDesc) {
		this.ordStatusDesc = ordStatusDesc;
	}

	public String getToExchangeTimeStr() {
		return toExchangeTimeStr;
	}

	public void setToExchangeTimeStr(String toExchangeTimeStr) {
		this.toExchangeTimeStr = toExchangeTimeStr;
	}

	public Long getToExchangeTimeVal() {
		return toExchangeTimeVal;
	}

	public void setToExchangeTimeVal(Long toExchangeTimeVal) {
		this.toExchangeTimeVal = toExchangeTimeVal;
	}

	public static Log getLog() {
		return log;
	}

	/**
	 * Replaces the logger for every instance at once, including the one used on the fill error
	 * path.
	 */
	public static void setLog(Log log) {
		AggregationRecord.log = log;
	}

	public Long getAckDuration() {
		return ackDuration;
	}

	public void setAckDuration(Long ackDuration) {
		this.ackDuration = ackDuration;
	}

	public String getAckTimeStr() {
		return ackTimeStr;
	}

	public void setAckTimeStr(String ackTimeStr) {
		this.ackTimeStr = ackTimeStr;
	}

	public Long getAckTimeVal() {
		return ackTimeVal;
	}

	public void setAckTimeVal(Long ackTimeVal) {
		this.ackTimeVal = ackTimeVal;
	}

	public Long getAckToFillDuration() {
		return ackToFillDuration;
	}

	public void setAckToFillDuration(Long ackToFillDuration) {
		this.ackToFillDuration = ackToFillDuration;
	}

	public String getBranchId() {
		return branchId;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	public int getBranchNum() {
		return branchNum;
	}

	public void setBranchNum(int branchNum) {
		this.branchNum = branchNum;
	}

	public String getBranchSeqNum() {
		return branchSeqNum;
	}

	public void setBranchSeqNum(String branchSeqNum) {
		this.branchSeqNum = branchSeqNum;
	}

	public String getClient() {
		return client;
	}

	public void setClient(String client) {
		this.client = client;
	}

	public String getClientOrderId() {
		return clientOrderId;
	}

	public void setClientOrderId(String clientOrderId) {
		this.clientOrderId = clientOrderId;
	}

	public String getExchange() {
		return exchange;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public String getExecRptType() {
		return execRptType;
	}

	public void setExecRptType(String execRptType) {
		this.execRptType = execRptType;
	}

	public int getExeQty() {
		return exeQty;
	}

	public void setExeQty(int exeQty) {
		this.exeQty = exeQty;
	}

	public String getFillTimeStr() {
		return fillTimeStr;
	}

	public void setFillTimeStr(String fillTimeStr) {
		this.fillTimeStr = fillTimeStr;
	}

	public Long getFillTimeVal() {
		return fillTimeVal;
	}

	public void setFillTimeVal(Long fillTimeVal) {
		this.fillTimeVal = fillTimeVal;
	}

	public String getFixMsgType() {
		return fixMsgType;
	}

	public void setFixMsgType(String fixMsgType) {
		this.fixMsgType = fixMsgType;
	}

	public String getFixMsgTypeDesc() {
		return fixMsgTypeDesc;
	}

	public void setFixMsgTypeDesc(String fixMsgTypeDesc) {
		this.fixMsgTypeDesc = fixMsgTypeDesc;
	}

	public Timestamp getMsgDate() {
		return msgDate;
	}

	public void setMsgDate(Timestamp msgDate) {
		this.msgDate = msgDate;
	}

	public String getMsgDateStr() {
		return msgDateStr;
	}

	public void setMsgDateStr(String msgDateStr) {
		this.msgDateStr = msgDateStr;
	}

	public String getMsgTimeStr() {
		return msgTimeStr;
	}

	public void setMsgTimeStr(String msgTimeStr) {
		this.msgTimeStr = msgTimeStr;
	}

	public Long getMsgTimeVal() {
		return msgTimeVal;
	}

	public void setMsgTimeVal(Long msgTimeVal) {
		this.msgTimeVal = msgTimeVal;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrdStatus() {
		return ordStatus;
	}

	public void setOrdStatus(String ordStatus) {
		this.ordStatus = ordStatus;
	}

	public String getOrigClOrdId() {
		return origClOrdId;
	}

	public void setOrigClOrdId(String origClOrdId) {
		this.origClOrdId = origClOrdId;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public String getRcvTimeStr() {
		return rcvTimeStr;
	}

	public void setRcvTimeStr(String rcvTimeStr) {
		this.rcvTimeStr = rcvTimeStr;
	}

	public Long getRcvTimeVal() {
		return rcvTimeVal;
	}

	public void setRcvTimeVal(Long rcvTimeVal) {
		this.rcvTimeVal = rcvTimeVal;
	}

	public Long getRoundTripDuration() {
		return roundTripDuration;
	}

	public void setRoundTripDuration(Long roundTripDuration) {
		this.roundTripDuration = roundTripDuration;
	}

	public String getSide() {
		return side;
	}

	public void setSide(String side) {
		this.side = side;
	}

	public String getSideDesc() {
		return sideDesc;
	}

	public void setSideDesc(String sideDesc) {
		this.sideDesc = sideDesc;
	}

	public String getSndRcv() {
		return sndRcv;
	}

	public void setSndRcv(String sndRcv) {
		this.sndRcv = sndRcv;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public String getSystem() {
		return system;
	}

	public void setSystem(String system) {
		this.system = system;
	}

	public String getTrailerDrop() {
		return trailerDrop;
	}

	public void setTrailerDrop(String trailerDrop) {
		this.trailerDrop = trailerDrop;
	}

	public String getTrailerDropSeqNum() {
		return trailerDropSeqNum;
	}

	public void setTrailerDropSeqNum(String trailerDropSeqNum) {
		this.trailerDropSeqNum = trailerDropSeqNum;
	}

	public String getTrailerSeqNum() {
		return trailerSeqNum;
	}

	public void setTrailerSeqNum(String trailerSeqNum) {
		this.trailerSeqNum = trailerSeqNum;
	}

	/**
	 * Overwrites this record from the row resultSet currently points at, reading by column
	 * position, so the query's select list must keep this order. It never calls next(); the caller
	 * moves the cursor. Any exception is logged and thrown on as an IllegalStateException, so the
	 * caller never goes on with a record that is only partly filled from this row.
	 */
	public void fillAggregationRecord(ResultSet resultSet) {
		try {
			// getString gives null for a SQL NULL, so any of these String fields can be null after
			// a fill.
			sndRcv = resultSet.getString(1);
			client = resultSet.getString(2);
			system = resultSet.getString(3);

			clientOrderId = resultSet.getString(4);
			exchange = resultSet.getString(5);
			symbol = resultSet.getString(6);
			branchId = resultSet.getString(7);
			// As with the other int and long reads below, a NULL column yields 0 here.
			branchNum = resultSet.getInt(8);

			branchSeqNum = resultSet.getString(9);
			trailerDropSeqNum = resultSet.getString(10);
			trailerDrop = resultSet.getString(11);
			trailerSeqNum = resultSet.getString(12);
			side = resultSet.getString(13);
			sideDesc = resultSet.getString(14);
			fixMsgType = resultSet.getString(15);
			fixMsgTypeDesc = resultSet.getString(16);
			quantity = resultSet.getInt(17);
			exeQty = resultSet.getInt(18);
			// The typed timestamp and the string form on the next line are read separately, so
			// nothing here checks that they agree.
			msgDate = resultSet.getTimestamp(26);
			msgDateStr = resultSet.getString(20);
			orderType = resultSet.getString(21);
			origClOrdId = resultSet.getString(22);
			msgTimeStr = resultSet.getString(23);
			// getLong returns the primitive 0 on a SQL NULL, and that value is boxed, so
			// msgTimeVal becomes 0 and not null.
			msgTimeVal = resultSet.getLong(24);
			execRptType = resultSet.getString(25);

			// Timing values are not part of the result set and are reset here
			ackDuration = null;
			ackToFillDuration = null;
			roundTripDuration = null;

			rcvTimeStr = null;
			ackTimeStr = null;
			fillTimeStr = null;

			// The values are set to null rather than 0, so later code can tell a stage that has
			// not been recorded from one at time 0.
			rcvTimeVal = null;
			ackTimeVal = null;
			fillTimeVal = null;

			// ordStatus starts as the row's ExecRptType: the exec types that update the status
			// (4, 5, 6 and 8) are the codes of the status they stand for. ordStatusDesc,
			// atExchangeDuration and the to/from exchange time fields keep what they held, so a
			// reused instance carries them over from an earlier row.
			ordStatus = execRptType;
		} catch (Exception ex) {
			// Only the message is logged; the full stack trace travels with the wrapped exception
			// thrown next.
			log.error(" ERROR " + ex.getMessage());
			throw new IllegalStateException(ex);
		}
	}

}
