/*
 * Holds one parsed entry: every string from the raw record, a numeric timestamp beside each of the
 * seven stage time strings, and the durations between stages. The parser fills the fields in
 * order: strings first, then timestamps, then durations, since each duration is a plain long
 * subtraction of two timestamps already set. No method here computes anything; each getter and
 * setter reads or writes one field, so the durations match the timestamps only if every timestamp
 * is set before the durations built from it. Stages run FAC, FixXp, Validate, Routing, Persist,
 * ClientAck, ExchangeDelivery, and each step duration is the next stage's timestamp minus the
 * current one.
 */
package model;

import java.util.Date;

public class BNSGenParsedLogRecord extends ParsedLogRecord{
	/**
	 * Copies of the raw record's filter fields; the parser's session and client filters read them
	 * from this object after parsing.
	 */
	String ClientIdtmp ; 
	String sessiontmp ; 
	String sysName ; 
	String msgTimeStr ; 
	/**
	 * Each ...Ts field is the value msgTime.getTimeVal returns for characters 11 through 25 of the
	 * matching ...Str field; its unit is whatever that call uses.
	 */
	long msgTimeTs ; 
	String FACTimeStr;
	Date FACTime;
	long FACTimeTs;
	String FixXpTimeStr;
	long FixXpTimeTs;
	String ValidateTimeStr ;
	long ValidateTimeTs ;
	String RoutingTimeStr ; 
	long RoutingTimeTs ;
	String PersistTimeStr ; 
	long PersistTimeTs ;
	String ClientAckTimeStr ; 
	long ClientAckTimeTs ;
	String ExchangeDeliveryTimeStr ; 
	long ExchangeDeliveryTimeTs ;
	String session ; 
	String XP2Instance ; 
	String ClientId ; 
	String ClientOrderId ; 
	String trailerDropSeqNum ;
	String OrderType ; 
 	String ExchId ;  
 	/**
 	 * Step durations, each a difference of two adjacent stage timestamps, with no clamping: if a
 	 * later stage carries an earlier time, the value is negative. For example FAC 1000 and FixXp
 	 * 1250 give InQueueDuration 250, and FixXp 1250 and Validate 1400 give FixXpDuration 150.
 	 */
 	long InQueueDuration;
 	long FixXpDuration;
 	long ValidationDuration;
 	long RoutingDuration;
 	long PersistingDuration;
 	/**
 	 * As the parser sets it, this is ExchangeDeliveryTimeTs minus ClientAckTimeTs, the span from
 	 * the client ack stage to the exchange delivery stage.
 	 */
 	long ClientAckDuration;
 	/**
 	 * Set to ExchangeDeliveryTimeTs minus FACTimeTs, the same subtraction as
 	 * TotalDeliveryDurationFromFAC, so the two hold equal values after parsing.
 	 */
 	long ExchangeDeliveryDuration;
 	/**
 	 * Set to ExchangeDeliveryTimeTs minus FixXpTimeTs, equal to TotalDeliveryDurationFromFixXp
 	 * after parsing.
 	 */
 	long EdgeToEdgeDurationOneWay;
 	/**
 	 * Starts at zero and the parser writes zero again, so both this and the next field stay zero
 	 * for records from that parser.
 	 */
 	long EdgeToEdgeDurationRoundTrip = 0;
 	long ClientAckDurationFromClnSndToClnRcv = 0;
	// Total Client Ack Duration FAC
	long TotalClientAckDurationFromFAC;
	// Total Client Ack Duration Fix XP
	long TotalClientAckDurationFromFixXp;
	// Total Exchange Delivery Duration FAC
	long TotalDeliveryDurationFromFAC;
	// Total Exchange Delivery Duration from Fix Xp
	long TotalDeliveryDurationFromFixXp;
 
	public long getClientAckDuration() {
		return ClientAckDuration;
	}
	public void setClientAckDuration(long clientAckDuration) {
		ClientAckDuration = clientAckDuration;
	}
	public long getClientAckDurationFromClnSndToClnRcv() {
		return ClientAckDurationFromClnSndToClnRcv;
	}
	public void setClientAckDurationFromClnSndToClnRcv(long clientAckDurationFromClnSndToClnRcv) {
		ClientAckDurationFromClnSndToClnRcv = clientAckDurationFromClnSndToClnRcv;
	}
	public String getClientAckTimeStr() {
		return ClientAckTimeStr;
	}
	public void setClientAckTimeStr(String clientAckTimeStr) {
		ClientAckTimeStr = clientAckTimeStr;
	}
	public long getClientAckTimeTs() {
		return ClientAckTimeTs;
	}
	public void setClientAckTimeTs(long clientAckTimeTs) {
		ClientAckTimeTs = clientAckTimeTs;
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
	public long getEdgeToEdgeDurationOneWay() {
		return EdgeToEdgeDurationOneWay;
	}
	public void setEdgeToEdgeDurationOneWay(long edgeToEdgeDurationOneWay) {
		EdgeToEdgeDurationOneWay = edgeToEdgeDurationOneWay;
	}
	public long getEdgeToEdgeDurationRoundTrip() {
		return EdgeToEdgeDurationRoundTrip;
	}
	public void setEdgeToEdgeDurationRoundTrip(long edgeToEdgeDurationRoundTrip) {
		EdgeToEdgeDurationRoundTrip = edgeToEdgeDurationRoundTrip;
	}
	public long getExchangeDeliveryDuration() {
		return ExchangeDeliveryDuration;
	}
	public void setExchangeDeliveryDuration(long exchangeDeliveryDuration) {
		ExchangeDeliveryDuration = exchangeDeliveryDuration;
	}
	public String getExchangeDeliveryTimeStr() {
		return ExchangeDeliveryTimeStr;
	}
	public void setExchangeDeliveryTimeStr(String exchangeDeliveryTimeStr) {
		ExchangeDeliveryTimeStr = exchangeDeliveryTimeStr;
	}
	public long getExchangeDeliveryTimeTs() {
		return ExchangeDeliveryTimeTs;
	}
	public void setExchangeDeliveryTimeTs(long exchangeDeliveryTimeTs) {
		ExchangeDeliveryTimeTs = exchangeDeliveryTimeTs;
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
	public long getFACTimeTs() {
		return FACTimeTs;
	}
	public void setFACTimeTs(long timeTs) {
		FACTimeTs = timeTs;
	}
	public long getFixXpDuration() {
		return FixXpDuration;
	}
	public void setFixXpDuration(long fixXpDuration) {
		FixXpDuration = fixXpDuration;
	}
	public String getFixXpTimeStr() {
		return FixXpTimeStr;
	}
	public void setFixXpTimeStr(String fixXpTimeStr) {
		FixXpTimeStr = fixXpTimeStr;
	}
	public long getFixXpTimeTs() {
		return FixXpTimeTs;
	}
	public void setFixXpTimeTs(long fixXpTimeTs) {
		FixXpTimeTs = fixXpTimeTs;
	}
	public long getInQueueDuration() {
		return InQueueDuration;
	}
	public void setInQueueDuration(long inQueueDuration) {
		InQueueDuration = inQueueDuration;
	}
	public String getMsgTimeStr() {
		return msgTimeStr;
	}
	public void setMsgTimeStr(String msgTimeStr) {
		this.msgTimeStr = msgTimeStr;
	}
	public long getMsgTimeTs() {
		return msgTimeTs;
	}
	public void setMsgTimeTs(long msgTimeTs) {
		this.msgTimeTs = msgTimeTs;
	}
	public String getOrderType() {
		return OrderType;
	}
	public void setOrderType(String orderType) {
		OrderType = orderType;
	}
	public long getPersistingDuration() {
		return PersistingDuration;
	}
	public void setPersistingDuration(long persistingDuration) {
		PersistingDuration = persistingDuration;
	}
	public String getPersistTimeStr() {
		return PersistTimeStr;
	}
	public void setPersistTimeStr(String persistTimeStr) {
		PersistTimeStr = persistTimeStr;
	}
	public long getPersistTimeTs() {
		return PersistTimeTs;
	}
	public void setPersistTimeTs(long persistTimeTs) {
		PersistTimeTs = persistTimeTs;
	}
	public long getRoutingDuration() {
		return RoutingDuration;
	}
	public void setRoutingDuration(long routingDuration) {
		RoutingDuration = routingDuration;
	}
	public String getRoutingTimeStr() {
		return RoutingTimeStr;
	}
	public void setRoutingTimeStr(String routingTimeStr) {
		RoutingTimeStr = routingTimeStr;
	}
	public long getRoutingTimeTs() {
		return RoutingTimeTs;
	}
	public void setRoutingTimeTs(long routingTimeTs) {
		RoutingTimeTs = routingTimeTs;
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

	/**
	 * The five step durations from InQueueDuration to PersistingDuration add up to this value,
	 * since each middle timestamp cancels: with FAC 1000, FixXp 1250, Validate 1400, Routing 1500,
	 * Persist 1600 and ClientAck 1800, the steps are 250, 150, 100, 100 and 200, summing to 800,
	 * which is 1800 minus 1000.
	 */
	public long getTotalClientAckDurationFromFAC() {
		return TotalClientAckDurationFromFAC;
	}
	public void setTotalClientAckDurationFromFAC(long totalClientAckDurationFromFAC) {
		TotalClientAckDurationFromFAC = totalClientAckDurationFromFAC;
	}
	/**
	 * Same as the FAC total but starting one stage later, so it is smaller by InQueueDuration;
	 * with the numbers above, 1800 minus 1250 gives 550.
	 */
	public long getTotalClientAckDurationFromFixXp() {
		return TotalClientAckDurationFromFixXp;
	}
	public void setTotalClientAckDurationFromFixXp(long totalClientAckDurationFromFixXp) {
		TotalClientAckDurationFromFixXp = totalClientAckDurationFromFixXp;
	}
	/**
	 * Adding ClientAckDuration to the FAC client ack total gives this value, since both reduce to
	 * ExchangeDeliveryTimeTs minus FACTimeTs.
	 */
	public long getTotalDeliveryDurationFromFAC() {
		return TotalDeliveryDurationFromFAC;
	}
	public void setTotalDeliveryDurationFromFAC(long totalDeliveryDurationFromFAC) {
		TotalDeliveryDurationFromFAC = totalDeliveryDurationFromFAC;
	}
	public long getTotalDeliveryDurationFromFixXp() {
		return TotalDeliveryDurationFromFixXp;
	}
	public void setTotalDeliveryDurationFromFixXp(long totalDeliveryDurationFromFixXp) {
		TotalDeliveryDurationFromFixXp = totalDeliveryDurationFromFixXp;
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
	public long getValidateTimeTs() {
		return ValidateTimeTs;
	}
	public void setValidateTimeTs(long validateTimeTs) {
		ValidateTimeTs = validateTimeTs;
	}
	public long getValidationDuration() {
		return ValidationDuration;
	}
	public void setValidationDuration(long validationDuration) {
		ValidationDuration = validationDuration;
	}
	public String getXP2Instance() {
		return XP2Instance;
	}
	public void setXP2Instance(String instance) {
		XP2Instance = instance;
	}
	public Date getFACTime() {
		return FACTime;
	}
	public void setFACTime(Date time) {
		FACTime = time;
	}
	
}
