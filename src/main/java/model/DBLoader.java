/*
 * Reads log records from a database over JDBC: start opens the connection and a statement from the
 * source properties, hasNextRecord steps a result set forward, and end closes the connection.
 * start must run before the others, since they use the fields it sets, and failures are logged
 * rather than thrown.
 */
package model;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DBLoader implements LogLoader {
	static Log log = LogFactory.getLog(DBLoader.class);
	Connection con;
	ResultSet inputResultSet;
	DatabaseMetaData dmd;
	Statement stmt;
	
	public void end() {
		log.debug("Starting End method of DBLoader Class");
		try
		{
			// start may fail and leave con null, so end checks before closing.
			if(con!=null)
				con.close();
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			log.error("ERROR: " + e.getMessage());
		}
		
		 
		 log.debug("Ending End method of DBLoader Class");
	}
	
	
	public LogRecord getNextRecord() {
		log.debug("Starting GetNextRecord method of DBLoader Class");
		
		log.debug("Ending GetNextRecord method of DBLoader Class");
		
		return null;
	}

	
	public void start(SourceConnectionProperties srcConnectionProperties) {
    	log.debug("Starting Start method of DBLoader Class");
		
		try 
    	{
    		
    		
		 // Loads the driver class by name so DriverManager can find it before the connection is
		 // opened.
		 Class.forName(srcConnectionProperties.getDriver());
		 con=DriverManager.getConnection(srcConnectionProperties.getUrl(), srcConnectionProperties.getUserName(), srcConnectionProperties.getPassword());
		
		 dmd=con.getMetaData();
		 stmt = con.createStatement();
		 
		 
		 
    	} 
    	catch (Exception sqle) 
    	{
    		// Any failure, a missing driver class included, is only logged; start returns normally
    		// and later calls see whatever fields were set before it.
    		log.error("ERROR: " + sqle.getMessage());
    		
    	}
		
		
		
		log.debug("Ending Start method of DBLoader Class");
	}

	
	public boolean hasNextRecord()
	{
		log.debug("Starting HasNextRecord method of DBLoader Class");
		
				
		try {
			// Each call moves the cursor one row, so calling this twice without reading skips a
			// row.
			if(inputResultSet.next()) {
				
				log.debug("Ending HasNextRecord method of DBLoader Class");
				
				return true;
			}
			else
			{
				log.debug("Ending HasNextRecord method of DBLoader Class");
				
				return false;
			}
			
		} catch (Exception ex) {
			// An exception returns false, the same answer as the end of the data.
			log.error(" ERROR " + ex.getMessage());
			
			
		}
		
		log.debug("Ending HasNextRecord method of DBLoader Class");
		
		return false;
	}
	
		
	
}
