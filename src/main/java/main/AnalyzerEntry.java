/*
 * Reads settings from a class-path properties file into source and destination connection objects
 * and a record filter, then runs up to three passes in a fixed order: FixApp, BNS, NYSE. Each pass
 * pairs a loader, a parser and a database saver, and only the FixApp pass gets an Aggregator. The
 * SourceType setting chooses file loaders or database loaders. The pass for each kind runs only
 * when its file name or source table is non-empty. Every pass goes through run, which builds a
 * LogAnalyzer and times it. One srcConnectionProperties object is shared by all passes, and in
 * file mode its file name is overwritten before each pass.
 */
package main;

import java.util.Properties;

import model.Aggregator;
import model.BNSGenDBLoader;
import model.BNSGenDBSaver;
import model.BNSGenFileLoader;
import model.BNSGenParser;
import model.DBSaver;
import model.DestinationConnectionProperties;
import model.Filter;
import model.FixAppDBLoader;
import model.FixAppDBSaver;
import model.FixAppFileLoader;
import model.FixAppParser;
import model.FixParser;
import model.LogAnalyzer;
import model.LogLoader;
import model.NYSEDBLoader;
import model.NYSEDBSaver;
import model.NYSEFileLoader;
import model.NYSEParser;
import model.SourceConnectionProperties;

import org.apache.commons.lang.time.StopWatch;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AnalyzerEntry
{
/**
 * Shared by the static run and main methods, so run's timing lines appear under this class's
 * logger.
 */
static Log log = LogFactory.getLog(AnalyzerEntry.class);


/**
 * Wraps the five pass components in a new LogAnalyzer and hands it both connection objects. It
 * logs the elapsed milliseconds of start at info level. The aggregator may be null, as it is for
 * the BNS and NYSE passes. A runtime exception from start skips the timing log and leaves main
 * uncaught, so any later pass does not run.
 */
static void run(
      LogLoader loader,
      FixParser parser,
      DBSaver dbSaver,
			Aggregator aggregator,
      Filter filter,
      SourceConnectionProperties srcConnectionProperties,
      DestinationConnectionProperties destConnProp
      )
  { //start runMethod
  
  	log.debug(" aggregator " + aggregator);
  	
    LogAnalyzer analyzer = new LogAnalyzer(
        loader,
        parser,
        dbSaver,
        aggregator,
        filter
        );
    // The watch starts after the analyzer is built, so only the work inside start is measured;
    // getTime reports milliseconds.
    StopWatch stopWatch = new StopWatch();
    stopWatch.start();
    analyzer.start(srcConnectionProperties,destConnProp);
    
    stopWatch.stop();
    Long time = stopWatch.getTime();
    log.info("Total Time: "+ time);
    
    log.debug("Ending AnalyzerEntry method");
  } //end runMethod

/**
 * Each read below stops at its first failure, so later keys need not be valid once an earlier one
 * fails. Every pass that follows reuses the same filter and connection objects.
 */
public static void main(String args[])
{
Properties properties= new Properties();
SourceConnectionProperties srcConnectionProperties = new SourceConnectionProperties();
DestinationConnectionProperties destConnectionProperties= new DestinationConnectionProperties();
Filter filter = new Filter();

// These four locals are reassigned for each pass; they start as null so the compiler accepts them
// before either branch assigns them.
LogLoader loader = null;

FixParser parser = null;

DBSaver dbSaver = null;

Aggregator aggregator=null;

// An empty or missing SourceType selects the database branch.
String sourceType ="";

// Any exception here stops the remaining reads, and main then ends with exit status 1 without
// running any pass.
try
	{
 ClassLoader classLoader = ClassLoader.getSystemClassLoader();
		// The file is looked up on the system class path. If it is absent the stream is null and
		// load throws, which the catch below logs before ending the program.
		properties.load(classLoader.getResourceAsStream("bnsPerformance.properties"));
		sourceType = (String) properties.get("SourceType");
            log.debug("sourceType " + sourceType);

		// The engine value prefixes most later source keys: with SourceDBEngine set to X, the
		// library is read from "XSourceDBLibrary". A missing engine key makes the prefix the text
		// "null", so a lookup such as "nullSourceDBLibrary" is done instead.
		srcConnectionProperties.setDbEngine((String)properties.get("SourceDBEngine"));
        log.debug("SourceDBEngine "+srcConnectionProperties.getDbEngine());

		srcConnectionProperties.setDbLibrary((String)properties.get(srcConnectionProperties.getDbEngine()+"SourceDBLibrary"));
        log.debug("SourceDBLibrary "+srcConnectionProperties.getDbLibrary());
		
		srcConnectionProperties.setFixAppTable((String)properties.get(srcConnectionProperties.getDbEngine()+"SourceFixAppTable"));
        log.debug("SourceFixAppTable "+srcConnectionProperties.getFixAppTable());

		srcConnectionProperties.setBnsTable((String)properties.get(srcConnectionProperties.getDbEngine()+"SourceBNSTable"));
        log.debug("SourceBNSTable "+srcConnectionProperties.getBnsTable());

		srcConnectionProperties.setNyseTable((String)properties.get(srcConnectionProperties.getDbEngine()+"SourceNYSETable"));
        log.debug("SourceNYSETable "+srcConnectionProperties.getNyseTable());

		// SourceDirectory is not engine-prefixed; it is only substituted into the three file-name
		// templates below.
		srcConnectionProperties.setSourceDirectory((String) properties.get("SourceDirectory"));
		log.debug("SourceDirectory " + srcConnectionProperties.getSourceDirectory());
		
		srcConnectionProperties.setFixAppFile((String) properties.get("FixAppFileName"));
		log.debug("FixAppFileName " + srcConnectionProperties.getFixAppFile());

		// String.replace swaps every literal "${SourceDirectory}"; for example
		// "${SourceDirectory}/fix.log" with "/data" becomes "/data/fix.log". A missing file-name
		// key or a missing SourceDirectory throws here, so all three file-name keys must exist
		// even in database mode, though their values may be empty.
		srcConnectionProperties.setFixAppFile(srcConnectionProperties.getFixAppFile().replace("${SourceDirectory}", srcConnectionProperties.getSourceDirectory()));
		log.debug("FixAppFileName " + srcConnectionProperties.getFixAppFile());


		srcConnectionProperties.setBnsFile((String) properties.get("BNSFileName"));
		log.debug("BNSFileName " + srcConnectionProperties.getBnsFile());

		srcConnectionProperties.setBnsFile(srcConnectionProperties.getBnsFile().replace("${SourceDirectory}", srcConnectionProperties.getSourceDirectory()));
		log.debug("BNSFileName " + srcConnectionProperties.getBnsFile());


		srcConnectionProperties.setNyseFile((String) properties.get("NYSEFileName"));
		log.debug("NYSEFileName " + srcConnectionProperties.getNyseFile());

		srcConnectionProperties.setNyseFile(srcConnectionProperties.getNyseFile().replace("${SourceDirectory}", srcConnectionProperties.getSourceDirectory()));
		log.debug("NYSEFileName " + srcConnectionProperties.getNyseFile());


		srcConnectionProperties.setUserName((String)properties.get(srcConnectionProperties.getDbEngine()+"SourceDBUserName"));
        log.debug("SourceDBUserName "+srcConnectionProperties.getUserName());

		// The password is read with the engine prefix but never written to the log; only asterisks
		// are logged.
		srcConnectionProperties.setPassword((String)properties.get(srcConnectionProperties.getDbEngine()+"SourceDBPassword"));
        log.debug("SourceDBPassword ****");

		srcConnectionProperties.setDomain((String)properties.get(srcConnectionProperties.getDbEngine()+"SourceDBDomain"));
        log.debug("SourceDBDomain "+srcConnectionProperties.getDomain());

		srcConnectionProperties.setUrl((String)properties.get(srcConnectionProperties.getDbEngine()+"SourceUrl"));
        log.debug("SourceUrl "+srcConnectionProperties.getUrl());

		// Domain is substituted before library, and both values must be present, because replace
		// throws on a null URL or a null replacement.
		srcConnectionProperties.setUrl(srcConnectionProperties.getUrl().replace("${SourceDBDomain}", srcConnectionProperties.getDomain()));
        log.debug("SourceUrl "+srcConnectionProperties.getUrl());

		srcConnectionProperties.setUrl(srcConnectionProperties.getUrl().replace("${SourceDBLibrary}", srcConnectionProperties.getDbLibrary()));
        log.debug("SourceUrl "+srcConnectionProperties.getUrl());

		srcConnectionProperties.setDriver((String)properties.get(srcConnectionProperties.getDbEngine()+"SourceDBDriver"));
        log.debug("SourceDBDriver "+srcConnectionProperties.getDriver());

		// The destination has its own engine prefix, read independently of the source engine, so
		// source and destination may use different engines.
		destConnectionProperties.setDbEngine((String)properties.get("DestDBEngine"));
        log.debug("DestDBEngine "+destConnectionProperties.getDbEngine());
        
        destConnectionProperties.setDbLibrary((String)properties.get(destConnectionProperties.getDbEngine()+"DestDBLibrary"));
        log.debug("DestDBLibrary "+destConnectionProperties.getDbLibrary());
		
		destConnectionProperties.setFixAppTable((String)properties.get(destConnectionProperties.getDbEngine()+"DestFixAppTable"));
        log.debug("DestFixAppTable "+destConnectionProperties.getFixAppTable());

		destConnectionProperties.setBnsTable((String)properties.get(destConnectionProperties.getDbEngine()+"DestBNSTable"));
        log.debug("DestBNSTable "+destConnectionProperties.getBnsTable());

		destConnectionProperties.setNyseTable((String)properties.get(destConnectionProperties.getDbEngine()+"DestNYSETable"));
        log.debug("DestNYSETable "+destConnectionProperties.getNyseTable());

		destConnectionProperties.setUserName((String)properties.get(destConnectionProperties.getDbEngine()+"DestDBUserName"));
        log.debug("DestDBUserName "+destConnectionProperties.getUserName());

		destConnectionProperties.setPassword((String)properties.get(destConnectionProperties.getDbEngine()+"DestDBPassword"));
        log.debug("DestDBPassword ****");
		
        destConnectionProperties.setDomain((String)properties.get(destConnectionProperties.getDbEngine()+"DestDBDomain"));
        log.debug("DestDBDomain "+destConnectionProperties.getDomain());

		destConnectionProperties.setUrl((String)properties.get(destConnectionProperties.getDbEngine()+"DestUrl"));
        log.debug("DestUrl "+destConnectionProperties.getUrl());

		// Same two substitutions as the source URL, each needing a non-null value.
		destConnectionProperties.setUrl(destConnectionProperties.getUrl().replace("${DestDBDomain}", destConnectionProperties.getDomain()));
        destConnectionProperties.setUrl(destConnectionProperties.getUrl().replace("${DestDBLibrary}", destConnectionProperties.getDbLibrary()));
        log.debug("DestUrl "+destConnectionProperties.getUrl());

		destConnectionProperties.setDriver((String)properties.get(destConnectionProperties.getDbEngine()+"DestDBDriver"));
        log.debug("DestDBDriver "+destConnectionProperties.getDriver());		
		
		// The aggregationTable key has no engine prefix; its value is substituted into the
		// aggregation create-statement template on the next lines.
		destConnectionProperties.setAggregationTable((String)properties.get("aggregationTable"));

		// Each create-statement template is keyed by destination engine and gets its table
		// placeholder replaced: ${AggregationTable}, ${FixAppTable}, ${BnsTable} or ${NyseTable}.
		// All four templates are needed here even when their pass later does not run.
		destConnectionProperties.setFixAppAgrCreateStatement((String)properties.get(destConnectionProperties.getDbEngine()+"FixAppAgrCreateTableStatement"));
		destConnectionProperties.setFixAppAgrCreateStatement(destConnectionProperties.getFixAppAgrCreateStatement().replace("${AggregationTable}", destConnectionProperties.getAggregationTable()));		
		
	  destConnectionProperties.setFixAppCreateStatement((String)properties.get(destConnectionProperties.getDbEngine()+"FixAppCreateTableStatement"));
        log.debug("FixAppCreateTableStatement "+destConnectionProperties.getFixAppCreateStatement());

		destConnectionProperties.setFixAppCreateStatement(destConnectionProperties.getFixAppCreateStatement().replace("${FixAppTable}", destConnectionProperties.getFixAppTable()));

		destConnectionProperties.setBnsCreateStatement((String)properties.get(destConnectionProperties.getDbEngine()+"BNSCreateTableStatement"));
        log.debug("BNSCreateTableStatement "+destConnectionProperties.getBnsCreateStatement());

		destConnectionProperties.setBnsCreateStatement(destConnectionProperties.getBnsCreateStatement().replace("${BnsTable}", destConnectionProperties.getBnsTable()));

		destConnectionProperties.setNyseCreateStatement((String)properties.get(destConnectionProperties.getDbEngine()+"NYSECreateTableStatement"));
        log.debug("NYSECreateTableStatement "+destConnectionProperties.getNyseCreateStatement());

		destConnectionProperties.setNyseCreateStatement(destConnectionProperties.getNyseCreateStatement().replace("${NyseTable}", destConnectionProperties.getNyseTable()));

		// The three filter keys are unprefixed; a missing key passes null to the setter.
		filter.setSession((String)properties.get("sessionFilter"));
		
	  filter.setClient((String)properties.get("clientFilter"));
		  
		filter.setExchange((String)properties.get("exchangeFilter"));


	}catch(Exception ex)
		{
		// Status 1 ends the program before any pass, so partly loaded settings are never used.
		log.error("Loading Properties Exception : "+ ex);
		System.exit(1);
		}
		
	
	// The match is exact and case-sensitive. Every other value, including the empty default and a
	// missing key, reads from the database.
	if ("File".equals(sourceType)) 
    {
    // A file-name value that is empty after substitution skips only that pass; the other passes
    // still run in order.
    log.debug("File");
                // Reading from the File
             if(srcConnectionProperties.getFixAppFile()!=null && !srcConnectionProperties.getFixAppFile().equals(""))
                   {
                      loader = new FixAppFileLoader();
                      parser = new FixAppParser();
                      dbSaver = new FixAppDBSaver();
                      // A new Aggregator is made only for the FixApp pass.
                      aggregator= new Aggregator();
			    log.debug(" aggregator " + aggregator);
                      // The file name travels to run inside the shared connection object, so it is
                      // set just before each pass and overwritten by the next one.
                      srcConnectionProperties.setFileName(srcConnectionProperties.getFixAppFile());
                  	run(loader,
                  			parser,
                  			dbSaver,
                  			aggregator,
                  			filter,
                  			srcConnectionProperties,
                        destConnectionProperties);
                   }
          
                if(srcConnectionProperties.getBnsFile()!=null && !srcConnectionProperties.getBnsFile().equals("")) 
                  { 		
                  	// The BNS pass gets no aggregator; run receives null in its place.
                  	loader = new BNSGenFileLoader();
                    parser = new BNSGenParser();
                    dbSaver = new BNSGenDBSaver();
                    srcConnectionProperties.setFileName(srcConnectionProperties.getBnsFile());
                    run(loader,
                        parser,
                        dbSaver,
                        null,
                        filter,
                        srcConnectionProperties,
                        destConnectionProperties);
                  }

          
                if(srcConnectionProperties.getNyseFile()!=null && !srcConnectionProperties.getNyseFile().equals(""))
                   {
                     // Like the BNS pass, the NYSE pass runs with a null aggregator.
                     loader = new NYSEFileLoader();
                     parser = new NYSEParser();
                     dbSaver = new NYSEDBSaver();
                     srcConnectionProperties.setFileName(srcConnectionProperties.getNyseFile());
                     run(loader,
                         parser,
                         dbSaver,
                         null,
                         filter,
                         srcConnectionProperties,
                         destConnectionProperties);
                    }
                  // This shows only the last name set, which is the NYSE file when that pass ran.
                  log.debug(" File Name "+ srcConnectionProperties.getFileName());
                  }
	
	
	
	else
		{	
   // Database passes are selected by non-empty source table names and set no file name; the
   // loaders receive the whole source connection object instead.
   log.debug("Database");
                // Reading from the Database.
                if(srcConnectionProperties.getFixAppTable()!=null && !srcConnectionProperties.getFixAppTable().equals("")) 
                   {
                   	loader = new FixAppDBLoader();
                   	parser = new FixAppParser();
                   	dbSaver = new FixAppDBSaver();
                   	// As in file mode, only the FixApp pass gets a new Aggregator.
                   	aggregator= new Aggregator();
                   	run(loader,
                   			parser,
                   			dbSaver,
                   			aggregator,
                   			filter,
                   			srcConnectionProperties,
                        destConnectionProperties);
                   }


           // The BNS table pass runs after the FixApp pass and reuses the same filter and
           // connection objects.
           if(srcConnectionProperties.getBnsTable()!=null && !srcConnectionProperties.getBnsTable().equals(""))
               {
           	     	loader = new BNSGenDBLoader();
                 parser = new BNSGenParser();
                 dbSaver = new BNSGenDBSaver();
                 run(loader,
                     parser,
                     dbSaver,
                     null,
                     filter,
                     srcConnectionProperties,
                     destConnectionProperties);
               }


           // The NYSE table pass is last, and a runtime exception in an earlier pass keeps it from
           // running.
           if(srcConnectionProperties.getNyseTable()!=null && !srcConnectionProperties.getNyseTable().equals(""))
               {
           	      loader = new NYSEDBLoader();
                  parser = new NYSEParser();
                  dbSaver = new NYSEDBSaver();
                  run(loader,
                      parser,
                      dbSaver,
                      null,
                      filter,
                      srcConnectionProperties,
                      destConnectionProperties);
                }
          }
      } //end main
  
} //end AnalyzerEntry
