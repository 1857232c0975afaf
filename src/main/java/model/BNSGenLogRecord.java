/*
 * Holds one raw log entry as plain strings, before any timing is worked out. A parser casts the
 * generic record to this type, copies each field into a parsed record, and turns each of the seven
 * stage time strings into a number by reading characters 11 through 25 of it. No field is checked
 * or converted here, so the length and form of each time string must already meet the parser's
 * needs.
 */
package model;

public class BNSGenLogRecord extends LogRecord {
	/**
	 * The ...tmp fields are copied to the parsed record unchanged; the parser's session and client
	 * filters compare with them. They play no part in timing.
	 */
	String ClientIdtmp ; 
	String sessiontmp ; 
	String sysName ; 
	/**
	 * The parser cuts each time string from here down with substring(11,26), so each must hold at
	 * least 26 characters; a shorter string throws StringIndexOutOfBoundsException and a null one
	 * throws NullPointerException.
	 */
	String msgTimeStr ; 
	/**
	 * FACTimeStr is the earliest stage in the parser's chain: its parsed value is subtracted from
	 * later stages for the in-queue duration and the from-FAC totals.
	 */
	String FACTimeStr;
	String FixXpTimeStr;
	String ValidateTimeStr ;
	String RoutingTimeStr ; 
	String PersistTimeStr ; 
	String ClientAckTimeStr ; 
	/**
	 * ExchangeDeliveryTimeStr is the last stage; every delivery duration the parser computes ends
	 * at its parsed value.
	 */
	String ExchangeDeliveryTimeStr ; 
	/**
	 * ExchId is the field the parser's exchange filter checks. Each filter match is exact and
	 * case-sensitive, through String.equals.
	 */
	String session ; 
	String XP2Instance ; 
	String ClientId ; 
	String ClientOrderId ; 
	/**
	 * Kept as text and copied as is; nothing parses it as a number.
	 */
	String trailerDropSeqNum ;
	String OrderType ; 
 	String ExchId ; 
	
 public String getClientAckTimeStr() {
		return ClientAckTimeStr;
	}
	public void setClientAckTimeStr(String clientAckTimeStr) {
		ClientAckTimeStr = clientAckTimeStr;
	}
	public String getClientId() {
		return ClientId;
	}
	public void setClientId(String clientId) {
		ClientId = clientId;
	}
	public String getClientIdtmp() {
		return ClientIdtmp;
	}
	public void setClientIdtmp(String clientIdtmp) {
		ClientIdtmp = clientIdtmp;
	}
	public String getClientOrderId() {
		return ClientOrderId;
	}
	public void setClientOrderId(String clientOrderId) {
		ClientOrderId = clientOrderId;
	}
	 public String getExchangeDeliveryTimeStr() {
		return ExchangeDeliveryTimeStr;
	}
	public void setExchangeDeliveryTimeStr(String exchangeDeliveryTimeStr) {
		ExchangeDeliveryTimeStr = exchangeDeliveryTimeStr;
	}
	public String getExchId() {
		return ExchId;
	}
	public void setExchId(String exchId) {
		ExchId = exchId;
	}
	public String getFACTimeStr() {
		return FACTimeStr;
	}
	public void setFACTimeStr(String timeStr) {
		FACTimeStr = timeStr;
	}
	public String getFixXpTimeStr() {
		return FixXpTimeStr;
	}
	public void setFixXpTimeStr(String fixXpTimeStr) {
		FixXpTimeStr = fixXpTimeStr;
	}
	public String getMsgTimeStr() {
		return msgTimeStr;
	}
	public void setMsgTimeStr(String msgTimeStr) {
		this.msgTimeStr = msgTimeStr;
	}
	public String getOrderType() {
		return OrderType;
	}
	public void setOrderType(String orderType) {
		OrderType = orderType;
	}
	public String getPersistTimeStr() {
		return PersistTimeStr;
	}
	public void setPersistTimeStr(String persistTimeStr) {
		PersistTimeStr = persistTimeStr;
	}
	public String getRoutingTimeStr() {
		return RoutingTimeStr;
	}
	public void setRoutingTimeStr(String routingTimeStr) {
		RoutingTimeStr = routingTimeStr;
	}
	public String getSession() {
		return session;
	}
	public void setSession(String session) {
		this.session = session;
	}
	public String getSessiontmp() {
		return sessiontmp;
	}
	public void setSessiontmp(String sessiontmp) {
		this.sessiontmp = sessiontmp;
	}
	public String getSysName() {
		return sysName;
	}
	public void setSysName(String sysName) {
		this.sysName = sysName;
	}
	public String getTrailerDropSeqNum() {
		return trailerDropSeqNum;
	}
	public void setTrailerDropSeqNum(String trailerDropSeqNum) {
		this.trailerDropSeqNum = trailerDropSeqNum;
	}
	public String getValidateTimeStr() {
		return ValidateTimeStr;
	}
	public void setValidateTimeStr(String validateTimeStr) {
		ValidateTimeStr = validateTimeStr;
	}
	public String getXP2Instance() {
		return XP2Instance;
	}
	public void setXP2Instance(String instance) {
		XP2Instance = instance;
	}
	
	
	
}
