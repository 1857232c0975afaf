package model;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class FixAppParser extends FixParser {
	// Prepared on the first parse and used for every record after it; closed with the connection.
	PreparedStatement relatedRecordPrepStmt = null, exchangePrepStmt = null;

	public FixAppParsedLogRecord parseLogRecord(final FixAppLogRecord fixAppLogRecord) {
	   log.debug("Starting ParseLogRecord method of FixAppParser Class");
		final FixAppParsedLogRecord fixAppParsedLogRecord = new FixAppParsedLogRecord();
		fixAppParsedLogRecord.system = fixAppLogRecord.getSystem();
		fixAppParsedLogRecord.client = fixAppLogRecord.getClient();
		fixAppParsedLogRecord.dateStr = fixAppLogRecord.getDate();
		fixAppParsedLogRecord.timeStr = fixAppLogRecord.getTime();
		fixAppParsedLogRecord.sndRcv = fixAppLogRecord.getSend_recv();

		//Convert the String message into Array for each tag	    
	    
		String[] strArr = fixAppLogRecord.getData().split("\u0001");
		if (strArr.length <=1)
		{
			log.debug("strArr.length <= 1");
			fixAppParsedLogRecord.skip = true;
			log.debug("Ending ParseLogRecord method of FixAppParser Class");
			return fixAppParsedLogRecord;
		}

	   
       
		log.debug(strArr.length);
		for (int i=0; i<strArr.length; i++ ) { // start of for()
			String[] TagVal = strArr[i].split("=");
			if (i==0){
			    String strZero = strArr[0];
			    if (strZero.startsWith("Sending Message to Exchange") || strZero.startsWith("Message Received from Engine") || (strZero.startsWith("Message Receivedto Exchange"))){
			    	log.debug("message starts with");
			    	fixAppParsedLogRecord.skip = true;
			    	log.debug("Ending ParseLogRecord method of FixAppParser Class");
			    	return  fixAppParsedLogRecord;
			    }
					if (strZero.startsWith("Write")){
						String[] vals = strZero.split("=>");
						if (vals.length < 2)
						{
							log.debug("vals.length < 2");
							fixAppParsedLogRecord.skip = true;
							log.debug("Ending ParseLogRecord method of FixAppParser Class");
							return  fixAppParsedLogRecord;
						}
						String br_Trailer_Info = vals[1];
						log.debug("br_Trailer_Info "+br_Trailer_Info);
						
						if (br_Trailer_Info.length()>=15)
							fixAppParsedLogRecord.trailerDrop = br_Trailer_Info.substring(11,15).trim();
						
						if (br_Trailer_Info.length()>=25)
						{
							fixAppParsedLogRecord.trailerSeqNum = br_Trailer_Info.substring(15,25).trim();
							fixAppParsedLogRecord.trailerDropSeqNum = br_Trailer_Info.substring(11,25).trim();
							fixAppParsedLogRecord.branchId = StringUtils.substring(br_Trailer_Info, 25, 29).trim();
							if (fixAppParsedLogRecord.branchId.length() >= 3)
							{
								fixAppParsedLogRecord.branchSeqNum = StringUtils.substring(br_Trailer_Info, 29, 39).trim();
								fixAppParsedLogRecord.branchNum = NumberUtils.stringToInt(fixAppParsedLogRecord.branchSeqNum);
							}
						}
						else
						{
					   		fixAppParsedLogRecord.trailerSeqNum = "";
					   		fixAppParsedLogRecord.trailerDropSeqNum = "";
					   		fixAppParsedLogRecord.branchId = "";
					   		fixAppParsedLogRecord.branchSeqNum = "";
					   		fixAppParsedLogRecord.branchNum = 0;
						}
						fixAppParsedLogRecord.msgType="New";
					}
					if (strZero.startsWith("Sending")){
						int indx = strZero.indexOf("35=");
					    fixAppParsedLogRecord.fixMsgType = strZero.substring(indx+3);
					    if (strZero.startsWith("Sending Ack Message"))
					    	fixAppParsedLogRecord.msgType = "Ack";
						else if (strZero.startsWith("Sending Fill Message"))
					    	fixAppParsedLogRecord.msgType = "Fill";
					}
				}
			
			if (TagVal[0].equals("11") && TagVal.length == 2){
				fixAppParsedLogRecord.clntOrderId = TagVal[1];
			}
			if (TagVal[0].equals("41")){
				if (TagVal.length == 2)
					fixAppParsedLogRecord.OrigClOrdID = TagVal[1];
				log.debug("OrigClOrdId "+fixAppParsedLogRecord.OrigClOrdID);
			}
			if (TagVal[0].equals("56") && TagVal.length == 2){
				fixAppParsedLogRecord.TargetCompID = TagVal[1];
			}
			if (TagVal[0].equals("55")&& TagVal.length == 2){
				fixAppParsedLogRecord.symbol = TagVal[1];
			}
			if (TagVal[0].equals("54") && TagVal.length == 2){
				fixAppParsedLogRecord.side = TagVal[1];
			}
			if (TagVal[0].equals("35")&& TagVal.length == 2){
				fixAppParsedLogRecord.fixMsgType = TagVal[1];
			}
			if (TagVal[0].equals("39") && TagVal.length == 2){
				fixAppParsedLogRecord.ordStatus = TagVal[1];
			}
			if (TagVal[0].equals("150") && TagVal.length == 2){
				fixAppParsedLogRecord.execRptType = TagVal[1];
			}
			if (TagVal[0].equals("9020") && TagVal.length == 2){
				fixAppParsedLogRecord.exchange = TagVal[1];
			}
			if (TagVal[0].equals("30") && TagVal.length == 2){
				fixAppParsedLogRecord.LastMkt = TagVal[1];
			}
			if (TagVal[0].equals("100") ){
				if (TagVal.length == 2)
					fixAppParsedLogRecord.ExDestination = TagVal[1];
				else
					System.out.println("msg");
				}
		   
			if (TagVal[0].equals("37") && TagVal.length == 2){
				fixAppParsedLogRecord.OrderID = TagVal[1].trim();
				
				String OrderID = fixAppParsedLogRecord.OrderID.replace ('\\', ':');
				String[] branchVals = OrderID.split(":");
				if (branchVals.length == 2)
				{
				   String br_num = branchVals[0];
				   String[] brVals;
				   if (br_num.split("_").length > 1){
					   brVals = br_num.split("_");
					   fixAppParsedLogRecord.branchId = brVals[0];
					   fixAppParsedLogRecord.branchSeqNum = brVals[1];
					   fixAppParsedLogRecord.branchNum = Integer.parseInt(fixAppParsedLogRecord.branchSeqNum);
				   }
				}
			}
			if (TagVal[0].equals("38") && TagVal.length == 2){
			    fixAppParsedLogRecord.quantity = (int) Double.parseDouble(TagVal[1]);
			}
			if (TagVal[0].equals("32") && TagVal.length == 2){
				fixAppParsedLogRecord.exeQty = (int) Double.parseDouble(TagVal[1]);
			}
			if (TagVal[0].equals("14") && TagVal.length == 2){
				fixAppParsedLogRecord.CumQty = (int) Double.parseDouble(TagVal[1]);
			}
			if (TagVal[0].equals("151") && TagVal.length == 2){
				if (TagVal[1].startsWith("0.0"))
					TagVal[1] = "0";
				fixAppParsedLogRecord.LeavesQty = (int) Double.parseDouble(TagVal[1]);
			}
			if (TagVal[0].equals("31") && TagVal.length == 2){
				fixAppParsedLogRecord.LastPx =  Double.parseDouble(TagVal[1]);
			}
			if (TagVal[0].equals("44") && TagVal.length == 2){
				fixAppParsedLogRecord.price =  Double.parseDouble(TagVal[1]);
			}
			
			
		    if (TagVal[0].equals("60") && TagVal.length == 2){
				fixAppParsedLogRecord.timeOfExec = TagVal[1];
		    	
		    	int year = Integer.parseInt(TagVal[1].substring(0, 4));
		    	int month = Integer.parseInt(TagVal[1].substring(4, 6));
		    	int day = Integer.parseInt(TagVal[1].substring(6, 8));
		    	int hours = Integer.parseInt(TagVal[1].substring(9, 11));
		    	int min = Integer.parseInt(TagVal[1].substring(12, 14));
		    	int sec = Integer.parseInt(TagVal[1].substring(15, 17));
		    	Calendar calUTC = Calendar.getInstance();  
		 	    DateFormat formatter = new SimpleDateFormat("yyyyMMdd'-'HH.mm.ss"); 
		 	   calUTC.clear();
		 	   TimeZone tz1 = TimeZone.getTimeZone("UTC");
		 	   formatter.setTimeZone(tz1);
		 	   calUTC.set(year,month-1,day,hours,min,sec);
		 	   calUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
			   log.debug(" time in GMT "+ formatter.format(calUTC.getTime()));
		 	   
			  TimeZone tz=TimeZone.getDefault();
			  formatter.setTimeZone(tz);
			  log.debug(" converted time "+formatter.format(calUTC.getTime()));
			  fixAppParsedLogRecord.localeTimeOfExec = formatter.format(calUTC.getTime());
			 	   
			   }

				
	   }  //end of for()
	  log.debug("Ending ParseLogRecord method of FixAppParser Class");
	  return fixAppParsedLogRecord;
	}
	
	private FixAppParsedLogRecord getRelatedRecordInfo(String ClientOrderId, 
			PreparedStatement relatedRecordPrepStmt) throws SQLException {
		log.debug("Starting getRelatedRecordInfo method of FixAppParser Class");
		FixAppParsedLogRecord fixAppParsedLogRecord = new FixAppParsedLogRecord();
		
		relatedRecordPrepStmt.setString(1, ClientOrderId);
		
		final ResultSet rs = relatedRecordPrepStmt.executeQuery();
		log.debug("rs "+rs);
		
	     if (rs.next()) {
	    	 fixAppParsedLogRecord.symbol = rs.getString(1);
	    	 fixAppParsedLogRecord.side = rs.getString(2);
	    	 fixAppParsedLogRecord.quantity = rs.getInt(3);
	    	 fixAppParsedLogRecord.exchange = rs.getString(4);
	    	 fixAppParsedLogRecord.trailerDrop = rs.getString(5);
	    	 fixAppParsedLogRecord.trailerSeqNum = rs.getString(6);
	    	 fixAppParsedLogRecord.trailerDropSeqNum = rs.getString(7);
	    	 fixAppParsedLogRecord.branchId = rs.getString(8);
	    	 fixAppParsedLogRecord.branchNum = rs.getInt(9);
	    	 fixAppParsedLogRecord.branchSeqNum = rs.getString(10);
	    	 fixAppParsedLogRecord.fixMsgType = rs.getString(11);
	     }
	     rs.close();
	     
	     log.debug("Ending GetRelatedRecordInfo method of FixAppParser Class");
	     return fixAppParsedLogRecord;
	}
	
	private String getExchange(String ClientOrderId, 
			PreparedStatement exchangePrepStmt) throws SQLException {
		log.debug("Starting GetExchange method of FixAppParser Class");
		String retVal = null;
		exchangePrepStmt.setString(1, ClientOrderId);
		
		ResultSet rs = exchangePrepStmt.executeQuery();
		
	     if (rs.next()) 
	    	 retVal = rs.getString(1);
	     rs.close();
	  
	     log.debug("Ending GetExchange method of FixAppParser Class");
	     return retVal;
	}
	@Override
	public FixAppParsedLogRecord parse(final LogRecord record, Connection destConnection, 
			DestinationConnectionProperties destConnectionProperties, Filter filter) {
		log.debug("Starting Parse method of FixAppParser Class");
		String relatedRecordSelect = "select Symbol, Side, Quantity, Exchange,  trailerDrop, trailerSeqNum, trailerDropSeqNum, " + 
			 							 "branchId, branchNum, branchSeqNum, FixMsgType " +
		  	                             " from "+destConnectionProperties.getFixAppTable()+" where ClientOrderId = ? ";
		try {
			 if (relatedRecordPrepStmt == null)
				 relatedRecordPrepStmt = destConnection.prepareStatement(relatedRecordSelect);
			 
	   } catch (Exception ex) {
	   	log.error(" ERROR "+ex.getMessage());
	   	}
		
		String exchangeSelect = "select Exchange " +
	                            " from fixapplogdump "+
                                " where ClientOrderId = ? ";
		try {
			 if (exchangePrepStmt == null)
				 exchangePrepStmt = destConnection.prepareStatement(exchangeSelect);
			 
			} catch (Exception ex) {
			  log.error(" ERROR "+ex.getMessage());
			  }
		
		final FixAppLogRecord fixAppLogRecord = (FixAppLogRecord) record;
		
		log.debug("*****************record data****************"+fixAppLogRecord.getData());
		if (fixAppLogRecord.getClient().equalsIgnoreCase("CLRINXP2BK"))
		{
			log.debug("1");
			log.debug("fixAppLogRecord.getClient().equalsIgnoreCase(CLRINXP2BK) "+ fixAppLogRecord.getClient().equalsIgnoreCase("CLRINXP2BK"));
			log.debug("Ending Parse method of FixAppParser Class");
			return null;
		}
		if (fixAppLogRecord.getData().indexOf("11=") == -1 || fixAppLogRecord.getData().indexOf("35=") == -1)
		{
			log.debug("2");
			log.debug("fixAppLogRecord.getData().indexOf(11) == -1"+ (fixAppLogRecord.getData().indexOf("11=") == -1));
			log.debug("fixAppLogRecord.getData().indexOf(35) == -1"+(fixAppLogRecord.getData().indexOf("35=") == -1));
			log.debug("Ending Parse method of FixAppParser Class");
			return null;
		}
		final FixAppParsedLogRecord fixAppParsedLogRecord = parseLogRecord(fixAppLogRecord);
		
		if (fixAppParsedLogRecord == null || fixAppParsedLogRecord.skip || 
				fixAppParsedLogRecord.fixMsgType == null || fixAppParsedLogRecord.sndRcv == null) {
			log.debug("3");
			log.debug("fixAppParsedLogRecord "+fixAppParsedLogRecord);
			log.debug("ixAppParsedLogRecord.skip "+fixAppParsedLogRecord.skip);
			log.debug("fixAppParsedLogRecord.fixMsgType "+fixAppParsedLogRecord.fixMsgType);
			log.debug("fixAppParsedLogRecord.sndRcv "+fixAppParsedLogRecord.sndRcv);
			log.debug("Ending Parse method of FixAppParser Class");
		return null;
		}
	
		if ("ES.IARP005539321".equals(fixAppParsedLogRecord.clntOrderId))
		{
			System.out.println();
		}
			
		if (fixAppParsedLogRecord.fixMsgType.equals("9")){
			fixAppParsedLogRecord.execRptType = "8";
			fixAppParsedLogRecord.ordStatus = "8";
		}
		
		if (fixAppParsedLogRecord.execRptType == null){
			fixAppParsedLogRecord.execRptType = fixAppParsedLogRecord.ordStatus;
		}
	
		if (fixAppParsedLogRecord.exchange == null)
		{
			fixAppParsedLogRecord.exchange = fixAppParsedLogRecord.ExDestination;
			if (fixAppParsedLogRecord.LastMkt != null)
				fixAppParsedLogRecord.exchange = fixAppParsedLogRecord.LastMkt;
		}
		if (fixAppParsedLogRecord.fixMsgType.equalsIgnoreCase("8") || fixAppParsedLogRecord.fixMsgType.equalsIgnoreCase("9"))
		{
			if (fixAppParsedLogRecord.LeavesQty == 0 && fixAppParsedLogRecord.CumQty != 0)
				fixAppParsedLogRecord.LeavesQty = fixAppParsedLogRecord.quantity - fixAppParsedLogRecord.CumQty;
			
			try {
				FixAppParsedLogRecord tempOrdRec = getRelatedRecordInfo(fixAppParsedLogRecord.clntOrderId, relatedRecordPrepStmt);
				
				if (tempOrdRec.fixMsgType != null){
					log.debug("tempOrdRec.fixMsgType != null");
					if (fixAppParsedLogRecord.fixMsgType.equalsIgnoreCase("9")){
						fixAppParsedLogRecord.execRptType = "8";
						fixAppParsedLogRecord.ordStatus = "8";
						fixAppParsedLogRecord.symbol = tempOrdRec.symbol;
						fixAppParsedLogRecord.side = tempOrdRec.side;
						fixAppParsedLogRecord.quantity = tempOrdRec.quantity;
					}
					fixAppParsedLogRecord.trailerDrop = tempOrdRec.trailerDrop;
					fixAppParsedLogRecord.trailerSeqNum = tempOrdRec.trailerSeqNum;
					fixAppParsedLogRecord.trailerDropSeqNum = tempOrdRec.trailerDropSeqNum;
					fixAppParsedLogRecord.branchId = tempOrdRec.branchId;
					fixAppParsedLogRecord.branchNum = tempOrdRec.branchNum;
					fixAppParsedLogRecord.branchSeqNum = tempOrdRec.branchSeqNum;
					if (tempOrdRec.fixMsgType.equalsIgnoreCase("D"))
						fixAppParsedLogRecord.exchange = tempOrdRec.exchange;
					else if (tempOrdRec.fixMsgType.equalsIgnoreCase("F")) {
						if (fixAppParsedLogRecord.exchange == null){
							String exch = getExchange(fixAppParsedLogRecord.OrigClOrdID ,  exchangePrepStmt);
						if (exch != null)
								fixAppParsedLogRecord.exchange = exch;
						}
						
					}
			}
				} catch (Exception ex) {
				   log.error(" ERROR "+ex.getMessage());
				}
		}
		if (fixAppParsedLogRecord.fixMsgType.equalsIgnoreCase("F") && fixAppParsedLogRecord.exchange == null)
		{
			try {
				String exch = getExchange(fixAppParsedLogRecord.OrigClOrdID ,  exchangePrepStmt);
				if (exch != null)
					fixAppParsedLogRecord.exchange = exch;
			}
			catch (Exception ex) {
				log.error(" ERROR "+ex.getMessage());
				}
		}
		log.debug("4");
		log.debug("Ending Parse method of FixAppParser Class");
		if ((filter.getClient() != null && !filter.getClient().equals("") 
				&& !filter.getClient().equals(fixAppParsedLogRecord.client)) ||
		    (filter.getExchange() != null && !filter.getExchange().equals("") 
		        && !filter.getExchange().equals(fixAppParsedLogRecord.exchange))) {
			log.debug("Ending Parse method of FixAppParser Class");
			return null;
		}	
		log.debug("Ending Parse method of FixAppParser Class");
		return fixAppParsedLogRecord;
	}
	
}
