/*
 * Reads a text file line by line for log loading. start resolves the file name and opens a reader,
 * and each hasNextRecord call reads the next line into the shared line field. getNextRecord
 * returns null here and is left to subclasses that parse that field. Callers need start first,
 * then hasNextRecord before every getNextRecord, and end last.
 */
package model;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base class for loading log records from a file
 *
 */
public class FileLoader implements LogLoader
{
    static Log log = LogFactory.getLog(FileLoader.class.getName());

	/**
	 * File name storage
	 */
	String fileName;
	
	/**
	 * File connection
	 */
	File inFile ;

	/**
	 * Line reader for the input file
	 */
	BufferedReader inputReader;
	
	/**
	 * Holds the most recent line read by hasNextRecord and keeps it until the next call; it
	 * becomes null once the end of the file is reached.
	 */
	String line ; 

	static Class loaderClass;
	
	/**
	 * Close the inputReader stream
	 */
	public void end()
	{
		log.debug("Starting End method of FileLoader Class");
		
		try
		{
			// The null check lets end run after a failed or skipped start.
			if ( inputReader != null )
				inputReader.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			log.error("ERROR: " + e.getMessage());
		}
		
		log.debug("Ending End method of FileLoader Class");
	}
	
	/** {@inheritDoc} */
	public LogRecord getNextRecord()
	{
		log.debug("Starting GetNextRecord method of FileLoader Class");
		
		LogRecord logRecord = null;
		
		log.debug("Ending GetNextRecord method of FileLoader Class");
		
		return logRecord;
	}

	/**
	 * Opens the inputReader stream, appending ".txt" to the file name if missing
	 * @param srcConnectionProperties
	 */
	public void start(SourceConnectionProperties srcConnectionProperties)
	{
		log.debug("Starting Start method of FileLoader Class");
		log.debug("connectionProperties "+srcConnectionProperties);
		log.debug("connectionProperties.getFileName()  "+srcConnectionProperties.getFileName());
		// Only the exact suffixes .txt and .TXT are kept: "orders" becomes "orders.txt", while
		// "orders.Txt" becomes "orders.Txt.txt".
		if (( srcConnectionProperties.getFileName().endsWith(".txt") ) || ( srcConnectionProperties.getFileName().endsWith(".TXT") ))
    		fileName = srcConnectionProperties.getFileName();
    	else
    		fileName = srcConnectionProperties.getFileName()+ ".txt";
		try
		{
			inputReader = new BufferedReader(new FileReader(fileName));	
		}
		catch( FileNotFoundException e )
		{
			// A missing file is only logged, so inputReader stays null and later hasNextRecord
			// calls fail inside their try and return false.
			log.error("ERROR: " + e.getMessage());
		}
		
		log.debug("Ending Start method of FileLoader Class");
    }

	/**
	 * Pulls in the next line from the inputReader stream name it to line
	 */
	public boolean hasNextRecord()
	{
		log.debug("Starting HasNextRecord method of FileLoader Class");
		
    	log.debug("line "+line);
		try
		{
        	// Each call moves the reader one line forward, so calling it twice without
        	// getNextRecord in between skips a line.
        	if(( line = inputReader.readLine() ) != null) 
			{
	   	      	log.debug("has next record = true");
	            
	            log.debug("Ending HasNextRecord method of FileLoader Class");
				
	      	  	return true;
			}
			else
			{
				log.debug("has next record = false");
         	 	
         	 	log.debug("Ending HasNextRecord method of FileLoader Class");
         	 	
         	 	return false;
			}
		}
	    catch (Exception ex){
			log.error(" ERROR "+ex.getMessage());
			
			log.debug("Ending HasNextRecord method of FileLoader Class");
	    }
	    
 	 	return false;
	}
}
