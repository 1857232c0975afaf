/*
 * Holds one parsed log record as a mutable set of public fields, each also reachable through a
 * plain getter and setter, so code may read or write either way and both touch the same state. No
 * method computes or checks anything: every value, including the flags, the time strings and the
 * durations, is whatever a caller last stored. Unset fields stay at Java defaults (null, 0, 0.0 or
 * false). Repeated per-record entries go into the fillVct list of FIllData items, which each
 * record creates once and never replaces.
 */
package model;

import java.sql.Date;
import java.util.Vector;

/**
 * Declares no constructor, so only the implicit no-argument one exists and all state is filled in
 * after creation.
 */
public class FixAppParsedLogRecord extends ParsedLogRecord {

	public String	branchId;
	/**
	 * Unlike branchId and branchSeqNum this is an int, so it reads 0 until set, and 0 cannot be
	 * told apart from a real zero.
	 */
	public int branchNum;
	public String	branchSeqNum;
	public String	system;
	public String	client;
	/**
	 * date and dateTime are separate java.sql.Date fields with no link to each other or to dateStr
	 * and timeStr, so keeping them consistent is up to whoever sets them.
	 */
	public java.sql.Date	date;
	public Date	dateTime;
	public String	dateStr;
	public String	timeStr;
	/**
	 * Paired with timeStr, but nothing here derives one from the other; a caller that changes one
	 * must update both.
	 */
	public long	timeVal;
	public String	sndRcv;
	public String msg;
	public String	TargetCompID;
	public String	OrderID;	
	public String	clntOrderId;
	public String	OrigClOrdID;
	public String symbol;
	public String	side;
	public String	fixMsgType;
	public String ordStatus;
	public String execRptType;
	public String msgType;
	public String exchange;
	public String LastMkt;
	public String ExDestination;	
	/**
	 * No rule ties quantity, exeQty, CumQty and LeavesQty together here, and each setter accepts
	 * any int, negatives included.
	 */
	public int quantity;
	public int exeQty;
	public int CumQty;
	public int LeavesQty;
	public double price;
	public double LastPx;
	public String	timeOfExec;
	public String	localeTimeOfExec;

	public String	trailerDropSeqNum;
	public String	trailerDrop;
	public String	trailerSeqNum;	
		
	/**
	 * These four flags start false on every new record and change only when a caller sets them;
	 * nothing in this class reads them.
	 */
	public boolean	ackTimeCollected = false;
	public boolean	timeCollected = false;
	public boolean	Processed = false;
	public boolean	skip = false;
		
	/**
	 * The receive, ack and fill times are each kept twice, as text and as a long, and the
	 * durations below are plain stored numbers that no method here computes from those times.
	 */
	public String	rcvTimeStr;
	public String	ackTimeStr;
	public String	fillTimeStr;
	public long	rcvTimeVal;
	public long	ackTimeVal;
	public long	fillTimeVal;
	public long AckDuration;
	public long AckToFillDuration;
	public long roundTripDuration;
	
	public String orderType;
	public String sideDesc;
	public String execRptTypeDesc;
	public String fixMsgTypeDesc;

	public String	fromExchTimeStr;
	/**
	 * Unlike the long time values above, this and procDuration are Strings, so any arithmetic on
	 * them needs parsing by the caller first.
	 */
	public String	fromExchTimeVal;
	public String	procDuration;		
	
	/**
	 * A static nested class, so an entry needs no enclosing record and holds no reference to one;
	 * its public fields have no accessors and start at Java defaults.
	 */
	public static class FIllData
	{
		public String	timeStr;
		public long	timeVal;
		public long duration;
		public long roundTripDuration;
		public int qty;
		public double price;
	}
	
	/**
	 * Final and created with the record, so the list can be cleared or appended to but never
	 * swapped out; Vector locks each single call, but a check-then-add across calls still needs
	 * outside locking if threads share it.
	 */
	public final Vector<FIllData> fillVct = new Vector<FIllData>();	

	public long getAckDuration() {
		return AckDuration;
	}

	public void setAckDuration(long ackDuration) {
		// Fields starting with a capital letter, like AckDuration, are assigned without this
		// because the parameter differs in case and so does not shadow the field; renaming the
		// parameter to match the field would turn this into a self-assignment.
		AckDuration = ackDuration;
	}

	public boolean isAckTimeCollected() {
		return ackTimeCollected;
	}

	public void setAckTimeCollected(boolean ackTimeCollected) {
		this.ackTimeCollected = ackTimeCollected;
	}

	public String getAckTimeStr() {
		return ackTimeStr;
	}

	public void setAckTimeStr(String ackTimeStr) {
		this.ackTimeStr = ackTimeStr;
	}

	public long getAckTimeVal() {
		return ackTimeVal;
	}

	public void setAckTimeVal(long ackTimeVal) {
		this.ackTimeVal = ackTimeVal;
	}

	public long getAckToFillDuration() {
		return AckToFillDuration;
	}

	public void setAckToFillDuration(long ackToFillDuration) {
		AckToFillDuration = ackToFillDuration;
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

	public String getClntOrderId() {
		return clntOrderId;
	}

	public void setClntOrderId(String clntOrderId) {
		this.clntOrderId = clntOrderId;
	}

	public int getCumQty() {
		return CumQty;
	}

	public void setCumQty(int cumQty) {
		CumQty = cumQty;
	}

	public java.sql.Date getDate() {
		return date;
	}

	/**
	 * Keeps the reference passed in, not a copy; java.sql.Date is mutable, so later changes to
	 * that object also change this record.
	 */
	public void setDate(java.sql.Date date) {
		this.date = date;
	}

	public String getDateStr() {
		return dateStr;
	}

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

	public String getExchange() {
		return exchange;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public String getExDestination() {
		return ExDestination;
	}

	public void setExDestination(String exDestination) {
		ExDestination = exDestination;
	}

	public String getExecRptType() {
		return execRptType;
	}

	public void setExecRptType(String execRptType) {
		this.execRptType = execRptType;
	}

	public String getExecRptTypeDesc() {
		return execRptTypeDesc;
	}

	public void setExecRptTypeDesc(String execRptTypeDesc) {
		this.execRptTypeDesc = execRptTypeDesc;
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

	public long getFillTimeVal() {
		return fillTimeVal;
	}

	public void setFillTimeVal(long fillTimeVal) {
		this.fillTimeVal = fillTimeVal;
	}

	/**
	 * Returns the record's own list, not a copy, so changes made through the result show up in
	 * this record; there is no setter because the field is final.
	 */
	public Vector<FIllData> getFillVct() {
		return fillVct;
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

	public String getFromExchTimeStr() {
		return fromExchTimeStr;
	}

	public void setFromExchTimeStr(String fromExchTimeStr) {
		this.fromExchTimeStr = fromExchTimeStr;
	}

	/**
	 * Returns text even though its name matches the long-valued time fields.
	 */
	public String getFromExchTimeVal() {
		return fromExchTimeVal;
	}

	public void setFromExchTimeVal(String fromExchTimeVal) {
		this.fromExchTimeVal = fromExchTimeVal;
	}

	public String getLastMkt() {
		return LastMkt;
	}

	public void setLastMkt(String lastMkt) {
		LastMkt = lastMkt;
	}

	public double getLastPx() {
		return LastPx;
	}

	public void setLastPx(double lastPx) {
		LastPx = lastPx;
	}

	public int getLeavesQty() {
		return LeavesQty;
	}

	public void setLeavesQty(int leavesQty) {
		LeavesQty = leavesQty;
	}

	public String getLocaleTimeOfExec() {
		return localeTimeOfExec;
	}

	public void setLocaleTimeOfExec(String localeTimeOfExec) {
		this.localeTimeOfExec = localeTimeOfExec;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public String getOrderID() {
		return OrderID;
	}

	public void setOrderID(String orderID) {
		OrderID = orderID;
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

	public String getOrigClOrdID() {
		return OrigClOrdID;
	}

	public void setOrigClOrdID(String origClOrdID) {
		OrigClOrdID = origClOrdID;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getProcDuration() {
		return procDuration;
	}

	public void setProcDuration(String procDuration) {
		this.procDuration = procDuration;
	}

	/**
	 * The Processed field is public as well, so direct writes to it bypass this accessor and the
	 * matching setter.
	 */
	public boolean isProcessed() {
		return Processed;
	}

	public void setProcessed(boolean processed) {
		Processed = processed;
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

	public long getRcvTimeVal() {
		return rcvTimeVal;
	}

	public void setRcvTimeVal(long rcvTimeVal) {
		this.rcvTimeVal = rcvTimeVal;
	}

	public long getRoundTripDuration() {
		return roundTripDuration;
	}

	public void setRoundTripDuration(long roundTripDuration) {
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

	public boolean isSkip() {
		return skip;
	}

	public void setSkip(boolean skip) {
		this.skip = skip;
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

	public String getTargetCompID() {
		return TargetCompID;
	}

	public void setTargetCompID(String targetCompID) {
		TargetCompID = targetCompID;
	}

	public boolean isTimeCollected() {
		return timeCollected;
	}

	public void setTimeCollected(boolean timeCollected) {
		this.timeCollected = timeCollected;
	}

	public String getTimeOfExec() {
		return timeOfExec;
	}

	public void setTimeOfExec(String timeOfExec) {
		this.timeOfExec = timeOfExec;
	}

	public String getTimeStr() {
		return timeStr;
	}

	public void setTimeStr(String timeStr) {
		this.timeStr = timeStr;
	}

	public long getTimeVal() {
		return timeVal;
	}

	public void setTimeVal(long timeVal) {
		this.timeVal = timeVal;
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

	public Date getDateTime() {
		return dateTime;
	}

	/**
	 * Like setDate, this keeps the caller's mutable java.sql.Date object itself, so changing that
	 * object later also changes dateTime here.
	 */
	public void setDateTime(Date dateTime) {
		this.dateTime = dateTime;
	}
	
	
}
