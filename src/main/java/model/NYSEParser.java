/*
 * Turns the text of received NYSE log messages into NYSEParsedLogRecord fields. The text is split
 * into lines by the two-character CR+NEL delimiter. parse copies the timestamp and direction, then
 * picks one of three handlers by keywords in the text: cancel, reject or fill. Each handler walks
 * the lines in a fixed order, where each search starts past the previous delimiter. It maps side
 * words to the codes "1", "2", "5" and "6" and writes the results into the record it was passed. A
 * parse failure is caught and printed, and the record is returned with whatever was set before the
 * failure.
 */
package model;

import java.sql.Connection;

public class NYSEParser extends FixParser {

	static char CR = '\r';
	static char LF = 0x85; //NEL
	/**
	 * The delimiter is two characters long, which is why each next search and substring starts at
	 * the previous index plus 2.
	 */
	static String CRLF = String.valueOf(CR)+String.valueOf(LF);

/**
 * Parses the NYSELogRecord msgData and populates it in the NYSEParsedLogRecord object.
 * @param logRecord
 * @param destConnection
 * @param desConnProps
 * @param filter
 * @return NYSEParsedLogRecord
 */
	
	@Override
	public NYSEParsedLogRecord parse(LogRecord logRecord, Connection destConnection, DestinationConnectionProperties desConnProps, Filter filter) {
		log.debug("Starting Parse method of NYSEParser Class");
		NYSEParsedLogRecord outboundLogRecord = new NYSEParsedLogRecord();
		NYSELogRecord inboundlogRecord = (NYSELogRecord)logRecord;
		// These fields are copied before dispatch, so every returned record carries them even when
		// no handler matches or a handler fails partway.
		outboundLogRecord.dateStr = inboundlogRecord.dateStr;
		outboundLogRecord.timeStr = inboundlogRecord.timeStr;
		outboundLogRecord.timeVal = msgTime.getTimeVal(outboundLogRecord.timeStr, false, "fix");
		outboundLogRecord.sndRcv  = inboundlogRecord.sndRcv;

		// Only records with direction "R" are parsed, and the checks run in order: text containing
		// "UR OUT" goes to the cancel handler even if it also holds "REJ" and "CXL". Fill needs
		// "BOT" or "SLD" and must contain neither "BUY" nor "STATUS".
		if (inboundlogRecord.msgData.contains("UR OUT") && inboundlogRecord.sndRcv.equalsIgnoreCase("R")) {
			log.debug(">>>>>>>>>>>>>> if");
			outboundLogRecord = handleCancel(inboundlogRecord.msgData, outboundLogRecord);
		} else if (inboundlogRecord.msgData.contains("REJ") && inboundlogRecord.msgData.contains("CXL") && inboundlogRecord.sndRcv.equalsIgnoreCase("R")) {
			log.debug(">>>>>>>>>>>>>>else if");
			outboundLogRecord = handleRej(inboundlogRecord.msgData, outboundLogRecord);
		} else if((inboundlogRecord.msgData.contains("BOT") || inboundlogRecord.msgData.contains("SLD")) && inboundlogRecord.sndRcv.equalsIgnoreCase("R")
				 && !inboundlogRecord.msgData.contains("BUY") && !inboundlogRecord.msgData.contains("STATUS")) {
			log.debug(">>>>>>>>>>>>>> else");
			outboundLogRecord = handleFill(inboundlogRecord.msgData, outboundLogRecord);
		}
		// When no branch matches, the record holds only date, time, timeVal and sndRcv.
		return outboundLogRecord;
	}

	/**
	 * Updates the NYSEParsedLogRecord with Cancel use case based on the NYSE order message data.
	 * @param logRec
	 * @param outboundLogRec
	 * @return NYSEParsedLogRecord
	 */
	
	static NYSEParsedLogRecord handleCancel(String logRec, NYSEParsedLogRecord outboundLogRec) {
		// Expects the lines in this order: session, order id, then side/quantity/symbol/price. If
		// a delimiter is missing, indexOf returns -1 and substring throws, which lands in the
		// catch below.
		try {
			int ndx2 = logRec.indexOf(CRLF);
			String SESSION = logRec.substring(0, ndx2).trim();
			// A segment that begins with a NEL character has it removed before use.
			if(SESSION.startsWith("\u0085")) {
				SESSION = SESSION.substring(1);
			}
			outboundLogRec.session = SESSION;

			int ndx3 = logRec.indexOf(CRLF, ndx2+2);
			String ORDERID = logRec.substring(ndx2+2, ndx3);
			if(ORDERID.startsWith("\u0085")) {
				ORDERID = ORDERID.substring(1);
			}
			// For an order line like "AB 0042", branchId is "AB", branchNum is 42 and branchSeqNum
			// keeps the text "0042" with its leading zeros.
			String[] ordIdVals = ORDERID.split(" ");
			String branchId = ordIdVals[0].trim();
			outboundLogRec.branchId = branchId;
			outboundLogRec.branchNum = Integer.parseInt(ordIdVals[1]);
			outboundLogRec.branchSeqNum = ordIdVals[1].trim();


			int ndx4 = logRec.indexOf(CRLF, ndx3+2);
			String SIDE_QTY_SYMBOL_PRICE = logRec.substring(ndx3+2, ndx4);
			if(SIDE_QTY_SYMBOL_PRICE.startsWith("\u0085")) {
				SIDE_QTY_SYMBOL_PRICE = SIDE_QTY_SYMBOL_PRICE.substring(1);
			}
			// A space before SHRT or EXEMPT stays within the side, as in "SLD SHRT 200 MSFT 20.00".
			String[] sqspVals = SIDE_QTY_SYMBOL_PRICE.split(" (?!SHRT|EXEMPT)");
			outboundLogRec.side = sqspVals[0];
			outboundLogRec.quantity = Integer.parseInt(sqspVals[1]);
			// Five tokens mean the symbol has two parts. For example, "BUY 100 ABC W 50.00" gives
			// symbol "ABC W", price 50.0 and type LMT. With "BUY 100 XYZ MKT", the type is "MKT"
			// and price is left unset.
			if(sqspVals.length > 4) {
				outboundLogRec.symbol = sqspVals[2]+ " "+ sqspVals[3];
				if(!sqspVals[4].equalsIgnoreCase("MKT")) {
					outboundLogRec.price = Double.parseDouble(sqspVals[4]);
					outboundLogRec.orderType = "LMT";
				} else {
					outboundLogRec.orderType = sqspVals[4];
				}
			} else {
				outboundLogRec.symbol = sqspVals[2];
				if(!sqspVals[3].equalsIgnoreCase("MKT")) {
					outboundLogRec.price = Double.parseDouble(sqspVals[3]);
					outboundLogRec.orderType = "LMT";
				} else {
					outboundLogRec.orderType = sqspVals[3];
				}
			}
			// Side words map to codes: sells to "2", short sells to "5", exempt short sells to
			// "6", buys to "1". Any other word stays in side as raw text, and an error is printed.
			if(outboundLogRec.side.equalsIgnoreCase("SL") || outboundLogRec.side.equalsIgnoreCase("SLD")) {
				outboundLogRec.side = "2";
			} else if(outboundLogRec.side.equalsIgnoreCase("SSHRT") || outboundLogRec.side.equalsIgnoreCase("SLD SHRT")) {
				outboundLogRec.side = "5";
			} else if (outboundLogRec.side.equalsIgnoreCase("SSTEX") || outboundLogRec.side.equalsIgnoreCase("SSHRT EXEMPT") || outboundLogRec.side.equalsIgnoreCase("SLD SHRT EXEMPT")) { 
				outboundLogRec.side = "6";
			} else if (outboundLogRec.side.equalsIgnoreCase("BUY") || outboundLogRec.side.equalsIgnoreCase("BOT")) {
				outboundLogRec.side = "1";
			} else {
				System.out.println("Error: Unsupported Side (" +outboundLogRec.side +")");
			}


			int ndx5 = logRec.indexOf(CRLF, ndx4+2);
			String UR_OUT_OUTQTY = logRec.substring(ndx4+2, ndx5);
			if(UR_OUT_OUTQTY.startsWith("\u0085")) {
				UR_OUT_OUTQTY = UR_OUT_OUTQTY.substring(1);
			}
			String[] uroutQtyVals = UR_OUT_OUTQTY.split(" ");
			if(uroutQtyVals.length > 2) {
				System.out.println();
			}
			int ndx6 = logRec.indexOf(CRLF, ndx5+2);
			String xx6 = logRec.substring(ndx5+2, ndx6);
			if(xx6.startsWith("\u0085")) {
				xx6 = xx6.substring(1);
			}

		} catch (Exception ex) {
			// Fields assigned before the exception keep their values, and the caller still gets
			// the record.
			System.out.println(logRec);
			ex.printStackTrace();
			System.out.println();
			System.out.println("ERROR: "+ex.getMessage());
		}
		return outboundLogRec;
	}
	
	/**
	 * Updates the NYSEParsedLogRecord object with the Reject use case based on the NYSE order message data.
	 * @param logRec
	 * @param outboundLogRec
	 * @return NYSEParsedLogRecord
	 */

	static NYSEParsedLogRecord handleRej(String logRec, NYSEParsedLogRecord outboundLogRec) {
		// Expects the lines in this order: session, status, reject, order id, cancel info
		// (sometimes after a replace block), quantity/symbol/price, a time-in-force line, and the
		// original order reference. The status and reject lines are located only to step past
		// them.
		try {
			int ndx2 = logRec.indexOf(CRLF);
			String SESSION = logRec.substring(0, ndx2).trim();
			if(SESSION.startsWith("\u0085")) {
				SESSION = SESSION.substring(1);
			}
			outboundLogRec.session = SESSION;

			int indx = logRec.indexOf(CRLF, ndx2+2);
			String STATUS = logRec.substring(ndx2+2, indx);
			if(STATUS.startsWith("\u0085")) {
				STATUS = STATUS.substring(1);
			}

			int ndx4 = logRec.indexOf(CRLF, indx+2);
			String REJECT = logRec.substring(indx+2, ndx4);
			if(REJECT.startsWith("\u0085")) {
				REJECT = REJECT.substring(1);
			}

			int ndx5 = logRec.indexOf(CRLF, ndx4+2);
			String ORDERID = logRec.substring(ndx4+2, ndx5);
			if(ORDERID.startsWith("\u0085")) {
				ORDERID = ORDERID.substring(1);
			}
			String[] ordIdVals = ORDERID.split(" ");
			String branchId = ordIdVals[0].trim();
			outboundLogRec.branchId = branchId;
			outboundLogRec.branchNum = Integer.parseInt(ordIdVals[1]);
			outboundLogRec.branchSeqNum = ordIdVals[1].trim();

			// This search starts three characters past the previous delimiter, one more than the
			// two-character delimiter itself.
			int ndx6 = logRec.indexOf(CRLF, ndx5+3);
			String ORDERINFO1 = logRec.substring(ndx5+3, ndx6);
			if(ORDERINFO1.startsWith("\u0085")) {
				ORDERINFO1 = ORDERINFO1.substring(1);
			}
			// A replace order block precedes the cancel info; skip over it
			if(ORDERINFO1.startsWith("SL") || ORDERINFO1.startsWith("SSHRT") || ORDERINFO1.startsWith("SSTEX") || ORDERINFO1.startsWith("SSHRT EXEMPT") || ORDERINFO1.startsWith("BUY")) {
				System.out.println();
				String CXL = ORDERINFO1;

				int repWithNdx = logRec.indexOf(CRLF, ndx6+2);
				String replaceWithQTY_SYMBOL_PRICE = logRec.substring(ndx6+2, repWithNdx);
				if(replaceWithQTY_SYMBOL_PRICE.startsWith("\u0085")) {
					replaceWithQTY_SYMBOL_PRICE = replaceWithQTY_SYMBOL_PRICE.substring(1);
				}
				int repWithNdx2 = logRec.indexOf(CRLF, repWithNdx+2);
				String TIF_DUMMY1 = logRec.substring(repWithNdx+2, repWithNdx2);
				if(TIF_DUMMY1.startsWith("\u0085")) {
					TIF_DUMMY1 = TIF_DUMMY1.substring(1);
				}

				ndx6 = logRec.indexOf(CRLF, repWithNdx2+3);
				ORDERINFO1 = logRec.substring(repWithNdx2+3, ndx6);
				if(ORDERINFO1.startsWith("\u0085")) {
					ORDERINFO1 = ORDERINFO1.substring(1);
				}
			}
			// Splitting keeps "SHRT"/"EXEMPT" joined to the side. With three or more tokens, as in
			// "CXL BAL SLD SHRT", the side is the third token; otherwise it is the second.
			String[] sbsVals = ORDERINFO1.split(" (?!SHRT|EXEMPT)");
			if(sbsVals.length > 2) {
				String CXL = sbsVals[0];
				String BAL = sbsVals[1];
				outboundLogRec.side = sbsVals[2];
			} else {
				String CXL = sbsVals[0];
				outboundLogRec.side = sbsVals[1];
			}

			if(outboundLogRec.side.equalsIgnoreCase("SL") || outboundLogRec.side.equalsIgnoreCase("SLD")) {
				outboundLogRec.side = "2";
			} else if(outboundLogRec.side.equalsIgnoreCase("SSHRT") || outboundLogRec.side.equalsIgnoreCase("SLD SHRT")) {
				outboundLogRec.side = "5";
			} else if (outboundLogRec.side.equalsIgnoreCase("SSTEX") || outboundLogRec.side.equalsIgnoreCase("SSHRT EXEMPT") || outboundLogRec.side.equalsIgnoreCase("SLD SHRT EXEMPT")) { 
				outboundLogRec.side = "6";
			} else if(outboundLogRec.side.equalsIgnoreCase("BUY") || outboundLogRec.side.equalsIgnoreCase("BOT")) {
				outboundLogRec.side = "1";
			} else {
				System.out.println("Error: Unsupported Side (" + outboundLogRec.side + ")");
			}

			// Same symbol rule as in the cancel handler: four tokens, like "100 ABC W 50.00", give
			// a two-part symbol "ABC W" and price 50.0.
			int ndx7 = logRec.indexOf(CRLF, ndx6+2);
			String QTY_SYMBOL_PRICE = logRec.substring(ndx6+2, ndx7);
			if(QTY_SYMBOL_PRICE.startsWith("\u0085")) {
				QTY_SYMBOL_PRICE = QTY_SYMBOL_PRICE.substring(1);
			}
			String[] qspVals = QTY_SYMBOL_PRICE.split(" ");
			outboundLogRec.quantity = Integer.parseInt(qspVals[0]);
			if(qspVals.length > 3) {
				outboundLogRec.symbol = qspVals[1]+" "+qspVals[2];
				outboundLogRec.price = Double.parseDouble(qspVals[3]);
			} else {
				outboundLogRec.symbol = qspVals[1];
				outboundLogRec.price = Double.parseDouble(qspVals[2]);
			}

			int ndx8 = logRec.indexOf(CRLF, ndx7+2);
			String TIF_DUMMY1 = logRec.substring(ndx7+2, ndx8);
			if(TIF_DUMMY1.startsWith("\u0085")) {
				TIF_DUMMY1 = TIF_DUMMY1.substring(1);
			}

			int ndx9 = logRec.indexOf(CRLF, ndx8+2);

			String SEQ = logRec.substring(ndx8+2, ndx9);
			if(SEQ.startsWith("\u0085")) {
				SEQ = SEQ.substring(1);
			}
			// If the reference line is empty, the next line is used instead.
			if(SEQ.equalsIgnoreCase("")) {
				int index = logRec.indexOf(CRLF, ndx9+2);
				SEQ = logRec.substring(ndx9+2, index);
				if(SEQ.startsWith("\u0085")) {
					SEQ = SEQ.substring(1);
				}
			}
			// The reference is read as "<prefix> <branch> <number>/<date>". For a token "17/…",
			// orgBranchNum is 17 and orgBranchSeqNum is "17".
			String[] orgOrdIdVals = SEQ.split(" ");
			String re = orgOrdIdVals[0];
			String orgBrId = orgOrdIdVals[1];
			String NUM_DATE = orgOrdIdVals[2];
			String[] numDateVals = NUM_DATE.split("/");
			String orgBrSeqNum = numDateVals[0];
			String DATE = numDateVals[1];
			outboundLogRec.orgBranchId = orgBrId.trim();
			outboundLogRec.orgBranchNum = Integer.parseInt(orgBrSeqNum);
			outboundLogRec.orgBranchSeqNum = orgBrSeqNum.trim();

		} catch (Exception ex) {
			System.out.println(logRec);
			ex.printStackTrace();
			System.out.println();
			System.out.println("ERROR: "+ex.getMessage());
		}
		return outboundLogRec;
	}
	
	/**
	 * Updates the NYSEParsedLogRecord object with Fill use case based on the NYSE order message data.
	 * @param logRec
	 * @param outboundLogRec
	 * @return NYSEParsedLogRecord
	 */

	static NYSEParsedLogRecord handleFill(String logRec, NYSEParsedLogRecord outboundLogRec) {
		// Expects the lines in this order: session, order id, side, executed
		// quantity/symbol/price, order price/type, then a time-in-force or fill status line. The
		// executed values go to exeQty/exePrice, and the order's own price goes to price.
		try {
			int ndx2 = logRec.indexOf(CRLF);
			String SESSION = logRec.substring(0, ndx2).trim();
			if(SESSION.startsWith("\u0085")) {
				SESSION = SESSION.substring(1);
			}
			outboundLogRec.session = SESSION;

			int ndx3 = logRec.indexOf(CRLF, ndx2+2);
			String ORDERID = logRec.substring(ndx2+2, ndx3);
			if(ORDERID.startsWith("\u0085")) {
				ORDERID = ORDERID.substring(1);
			}
			String[] ordIdVals = ORDERID.split(" ");
			String branchId = ordIdVals[0].trim();
			outboundLogRec.branchId = branchId;
			outboundLogRec.branchNum = Integer.parseInt(ordIdVals[1]);
			outboundLogRec.branchSeqNum = ordIdVals[1].trim();


			int ndx4 = logRec.indexOf(CRLF, ndx3+2);
			// The side line is compared whole, so a multi-word side like "SLD SHRT" matches
			// without any split.
			String SIDE = logRec.substring(ndx3+2, ndx4);
			if(SIDE.startsWith("\u0085")) {
				SIDE = SIDE.substring(1);
			}
			outboundLogRec.side = SIDE;
			if(SIDE.equalsIgnoreCase("SL") || SIDE.equalsIgnoreCase("SLD")) {
				outboundLogRec.side = "2";
			} else if(SIDE.equalsIgnoreCase("SSHRT") || SIDE.equalsIgnoreCase("SLD SHRT")) {
				outboundLogRec.side = "5";
			} else if (SIDE.equalsIgnoreCase("SSTEX") || SIDE.equalsIgnoreCase("SSHRT EXEMPT") || SIDE.equalsIgnoreCase("SLD SHRT EXEMPT")) { 
				outboundLogRec.side = "6";
			} else if (SIDE.equalsIgnoreCase("BUY") || SIDE.equalsIgnoreCase("BOT")) {
				outboundLogRec.side = "1";
			} else {
				System.out.println("Error: Unsupported Side (" +outboundLogRec.side +")");
			}


			int ndx5 = logRec.indexOf(CRLF, ndx4+2);
			String QTY_SYMBOL_PRICE = logRec.substring(ndx4+2, ndx5);
			if(QTY_SYMBOL_PRICE.startsWith("\u0085")) {
				QTY_SYMBOL_PRICE = QTY_SYMBOL_PRICE.substring(1);
			}
			String[] qspVals = QTY_SYMBOL_PRICE.split(" ");
			outboundLogRec.exeQty = Integer.parseInt(qspVals[0]);
			if(qspVals.length > 3) {
				outboundLogRec.symbol = qspVals[1]+" "+qspVals[2];
				outboundLogRec.exePrice = Double.parseDouble(qspVals[3]);
			} else {
				outboundLogRec.symbol = qspVals[1];
				outboundLogRec.exePrice = Double.parseDouble(qspVals[2]);
			}


			int ndx6 = logRec.indexOf(CRLF, ndx5+2);

			String ORDPRICE = logRec.substring(ndx5+2, ndx6);
			if(ORDPRICE.startsWith("\u0085")) {
				ORDPRICE = ORDPRICE.substring(1);
			}
			String[] ordPrVals = ORDPRICE.split(" ");

			// Without "MKT", the line is read as marker, price, type. With "MKT", it is marker,
			// type, and price stays unset.
			if(!ORDPRICE.contains("MKT")) {
				outboundLogRec.on = ordPrVals[0];
				outboundLogRec.price = Double.parseDouble(ordPrVals[1]);
				outboundLogRec.orderType = ordPrVals[2];
			} else {
				outboundLogRec.on = ordPrVals[0];
				outboundLogRec.orderType = ordPrVals[1];
			}

			int ndx7 = logRec.indexOf(CRLF, ndx6+2);

			String TIF = logRec.substring(ndx6+2, ndx7);
			if(TIF.startsWith("\u0085")) {
				TIF = TIF.substring(1);
			}
			// One token "DAY" or "OPG" marks Filled (type "2"). Two tokens starting "FILLS" also
			// mark Filled. Three or more mark Partially filled (type "1"), and when the first
			// token is "LVS", the second becomes qtyLeft, so "LVS 300 …" gives qtyLeft 300. Any
			// other shape leaves the status fields unset.
			String[] tifVals = TIF.split(" ");

			if(tifVals.length == 1) {
				if(tifVals[0].equalsIgnoreCase("DAY") || tifVals[0].equalsIgnoreCase("OPG") ) {
					outboundLogRec.fillStat = "Filled";
					outboundLogRec.execRptTypeDesc = "Filled";
					outboundLogRec.execRptType = "2";
				}
			} else if (tifVals.length > 2) {
				outboundLogRec.fillStat = "Partially filled";
				outboundLogRec.execRptTypeDesc = "Partially filled";
				outboundLogRec.execRptType = "1";
				if(tifVals[0].equalsIgnoreCase("LVS")) {
					outboundLogRec.qtyLeft = Integer.parseInt(tifVals[1]);
				}
			} else if(tifVals.length == 2){
				if(tifVals[0].equalsIgnoreCase("FILLS")) {
					outboundLogRec.fillStat = "Filled";
					outboundLogRec.execRptTypeDesc = "Filled";
					outboundLogRec.execRptType = "2";
				}
			}



			int ndx8 = logRec.indexOf(CRLF, ndx7+2);

			String ORDERINFO2 = logRec.substring(ndx7+2, ndx8);

		} catch (Exception ex) {
			System.out.println(logRec);
			ex.printStackTrace();
			System.out.println();
			System.out.println("ERROR: "+ex.getMessage());
		}
		return outboundLogRec;
	}

}
