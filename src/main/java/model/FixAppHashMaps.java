/*
 * Static lookup tables turn FIX code strings into readable names for side, order status, execution
 * report type and message type. Each init method fills one table, and the maps start empty, so
 * lookups return null until it runs. A repeated call only rewrites the same keys with the same
 * values. Both FixApp loaders call all four init methods in start, and FixAppDBSaver.save reads
 * the side, message type and execution report tables.
 */
package model;

import java.util.HashMap;

public class FixAppHashMaps
{
	/**
	 * The four maps are independent, and each init method writes only one of them, so calling one
	 * leaves the others as they were.
	 */
	public static final HashMap<String,String> execRptStatusHashmap=new HashMap<String,String>();
	public static final HashMap<String,String> ordStatusHashmap=new HashMap<String,String>();
	public static final HashMap<String,String> msgHashmap=new HashMap<String,String>();
	public static final HashMap<String,String> sideHashmap=new HashMap<String,String>();
	
	/**
	 * Keys "1" through "9" are single-digit side codes; any other string, including a blank or a
	 * multi-character value, maps to nothing.
	 */
	public static void initSideMap()
	{
		sideHashmap.put("1","Buy");
	    sideHashmap.put("2","Sell");
	    sideHashmap.put("3","Buy minus");
	    sideHashmap.put("4","Sell plus");
	    sideHashmap.put("5","Sell short");
	    sideHashmap.put("6","Sell short exempt");
	    sideHashmap.put("7","Undisclosed");
	    sideHashmap.put("8","Cross");
	    sideHashmap.put("9","Cross short");
	}
	
	/**
	 * Keys run from "0" to "9" and then "A" to "E", fifteen entries in all.
	 */
	public static void initOrdStatusMap()
	{
		ordStatusHashmap.put("0", "New");
		ordStatusHashmap.put("1", "Partially filled");
		ordStatusHashmap.put("2", "Filled");
		ordStatusHashmap.put("3", "Done for day");
		ordStatusHashmap.put("4", "Canceled");
		ordStatusHashmap.put("5", "Replaced");
		ordStatusHashmap.put("6", "Pending Cancel");
		ordStatusHashmap.put("7", "Stopped");
		ordStatusHashmap.put("8", "Rejected");
		ordStatusHashmap.put("9", "Suspended");
		ordStatusHashmap.put("A", "Pending New");
		ordStatusHashmap.put("B", "Calculated");
		ordStatusHashmap.put("C", "Expired");
		ordStatusHashmap.put("D", "Accepted for bidding");
		ordStatusHashmap.put("E", "Pending Replace");
	}
	
	/**
	 * Repeats the fifteen order status entries and adds "F" through "I", nineteen entries in all;
	 * save looks up the execution report type here.
	 */
	public static void initExecRptStatusMap()
	{
		execRptStatusHashmap.put("0", "New");
		execRptStatusHashmap.put("1", "Partially filled");
		execRptStatusHashmap.put("2", "Filled");
		execRptStatusHashmap.put("3", "Done for day");
		execRptStatusHashmap.put("4", "Canceled");
		execRptStatusHashmap.put("5", "Replaced");
		execRptStatusHashmap.put("6", "Pending Cancel");
		execRptStatusHashmap.put("7", "Stopped");
		execRptStatusHashmap.put("8", "Rejected");
		execRptStatusHashmap.put("9", "Suspended");
		execRptStatusHashmap.put("A", "Pending New");
		execRptStatusHashmap.put("B", "Calculated");
		execRptStatusHashmap.put("C", "Expired");
		execRptStatusHashmap.put("D", "Accepted for bidding");
		execRptStatusHashmap.put("E", "Pending Replace");
		execRptStatusHashmap.put("F", "Trade (partial fill or fill)");
		execRptStatusHashmap.put("G", "Trade Correct");    
		execRptStatusHashmap.put("H", "Trade Cancel");
		execRptStatusHashmap.put("I", "Order Status");
	}
	
	/**
	 * Keys are case-sensitive, so "A" (Logon) and "a" (Quote Status Request) are separate entries.
	 * The upper-case keys skip "I", "O" and "U", so those codes return null.
	 */
	public static void initMsgTypeMap()
	{
		msgHashmap.put("0", "Heartbeat");
	    msgHashmap.put("1", "Test Request");
	    msgHashmap.put("2", "Resend Request");
	    msgHashmap.put("3", "Reject");
	    msgHashmap.put("4", "Sequence Reset");
	    msgHashmap.put("5", "Logout");
	    msgHashmap.put("6", "Indication of Interest");
	    msgHashmap.put("7", "Advertisement");
	    msgHashmap.put("8", "Execution Report");
	    msgHashmap.put("9", "Order Cancel Reject");
	    msgHashmap.put("A", "Logon");
	    msgHashmap.put("B", "News");
	    msgHashmap.put("C", "Email");
	    msgHashmap.put("D", "Order - Single");
	    msgHashmap.put("E", "Order - List");
	    msgHashmap.put("F", "Order Cancel Request");
	    msgHashmap.put("G", "Order Cancel/Replace Request");
	    msgHashmap.put("H", "Order Status Request");
	    msgHashmap.put("J", "Allocation");
	    msgHashmap.put("K", "List Cancel Request");
	    msgHashmap.put("L", "List Execute");
	    msgHashmap.put("M", "List Status Request");
	    msgHashmap.put("N", "List Status");
	    msgHashmap.put("P", "Allocation ACK");
	    msgHashmap.put("Q", "Don't Know Trade(DK)");
	    msgHashmap.put("R", "Quote Request");
	    msgHashmap.put("S", "Quote");
	    msgHashmap.put("T", "Settlement Instructions");
	    msgHashmap.put("V", "Market Data Request");
	    msgHashmap.put("W", "Market Data-Snapshot/Full Refresh");
	    msgHashmap.put("X", "Market Data-Incremental Refresh");
	    msgHashmap.put("Y", "Market Data Request Reject");
	    msgHashmap.put("Z", "Quote Cancel");
	    msgHashmap.put("a", "Quote Status Request");
	    msgHashmap.put("b", "Quote Acknowledgement");
	    msgHashmap.put("c", "Security Definition Request");
	    msgHashmap.put("d", "Security Definition");
	    msgHashmap.put("e", "Security Status Request");
	    msgHashmap.put("f", "Security Status");
	    msgHashmap.put("g", "Trading Session Status Request");
	    msgHashmap.put("h", "Trading Session Status");
	    msgHashmap.put("i", "Mass Quote");
	    msgHashmap.put("j", "Business Message Reject");
	    msgHashmap.put("k", "Bid Request");
	    msgHashmap.put("l", "Bid Response");
	    // Lower-case keys run from "a" to "m" with none skipped, and "m" is the last entry.
	    msgHashmap.put("m", "List Strike Price");
	}
	
}
