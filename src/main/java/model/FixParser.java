/*
 * Base parser whose parse only logs and returns null; FixAppParser overrides it with real parsing,
 * and LogAnalyzer calls parse once for each record.
 */
package model;

import java.sql.Connection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FixParser {
	static Log log = LogFactory.getLog(FixParser.class);
	@SuppressWarnings("unused")
	MsgTime msgTime;
	
	public ParsedLogRecord parse(final LogRecord record, 
			Connection destConnection, 
			DestinationConnectionProperties destConnectionProperties,
			Filter filter){
		log.debug("Starting Parse method of FixParser Class");
		
		log.debug("Ending Parse method of FixParser Class");
		return null;
	}
}
