/*
 * Runs one pass over a log source: opens the loader, then for each record fetches it, parses it
 * with the destination connection and filter, and saves any non-null result. After the loop it
 * aggregates, closes the destination and ends the loader, logging the time of each step from one
 * StopWatch.
 */
package model;

import java.sql.Connection;

import org.apache.commons.lang.time.StopWatch;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LogAnalyzer {	
	static Log log = LogFactory.getLog(LogAnalyzer.class);	
	private LogLoader loader = null;
	private FixParser parser = null;
	private DBSaver dbSaver = null;
	private Aggregator aggregator = null;
	private Filter filter = null;
	public LogAnalyzer(LogLoader loader, FixParser parser, DBSaver dbSaver, Aggregator aggregator, Filter filter){
		this.loader = loader;
		this.parser = parser;
		this.dbSaver = dbSaver;
		this.aggregator = aggregator;
		this.filter = filter;
	}
	
	public void start(SourceConnectionProperties srcConnectionProperties, 
			DestinationConnectionProperties destConnectionPoperties){
		log.debug("Starting Start method of LogAnalyzer Class");
		StopWatch stopWatch = new StopWatch();
		stopWatch.start();
		loader.start(srcConnectionProperties);
		stopWatch.stop();
		log.info("Time to start Connection "+ stopWatch.getTime());
		
		ParsedLogRecord parsedRecord = null;
		LogRecord record = null;
		
		Connection destConnection = null;
		
		// Without a saver the destination connection stays null, and the parser and aggregator
		// then receive null.
		if(dbSaver != null){
			destConnection = dbSaver.intializeConnection(destConnectionPoperties);
		}
		
		while(loader.hasNextRecord()){
			stopWatch.start();
			record = loader.getNextRecord();
			log.debug("record "+record);
			stopWatch.stop();
			log.info("Time to get next record "+ stopWatch.getTime());
		log.debug("Parsing record");
			// Cleared each cycle so that a null record or a missing parser never saves the
			// previous cycle's result again.
			parsedRecord = null;
			stopWatch.start();
			if(record != null && parser != null){
				log.debug("record not null");
				parsedRecord = parser.parse(record, destConnection, destConnectionPoperties, filter);
			}
			stopWatch.stop();
			log.info("Time to parse record "+ stopWatch.getTime());
			log.debug("parsedRecord "+parsedRecord);
			// A null from parse means the record was skipped, filtered out or parsed by the base
			// class, so nothing is saved; the saver also receives the loader.
			if(parsedRecord != null && dbSaver != null){
				 log.debug("parsed record not null");
				stopWatch.start();
				dbSaver.save(parsedRecord, loader);
				stopWatch.stop();
				log.info("Time to save record to database "+ stopWatch.getTime());
			}
			log.debug(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> END OF CYCLE >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		}	
		log.debug(" aggregator "+aggregator);
		// Runs once, after every record is consumed, on the same connection and before it is
		// terminated.
		if(aggregator != null){
			stopWatch.start();
			aggregator.aggregate(destConnection, 
					destConnectionPoperties);
			stopWatch.stop();
			log.info("Time to perform aggregation "+ stopWatch.getTime());
		
		}
		if(dbSaver != null){
			dbSaver.terminateConnection();
		}
		stopWatch.start();
		loader.end();
		stopWatch.stop();
		log.info("Time to end connection "+ stopWatch.getTime());
		log.debug("Ending Start method");
	}

}
