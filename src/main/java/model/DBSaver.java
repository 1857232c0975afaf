package model;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base class for loading records into a database
 *
 */
public class DBSaver
{
    /**
     * Shared by every DBSaver instance and subclass; subclasses log through it too.
     */
    static Log log = LogFactory.getLog(DBSaver.class.getName());

    /**
     * DB connection
     */
    Connection connection;

	/**
	 * Insert statement for loading DB
	 */
	PreparedStatement insert;

    MsgTime msgTime;

	Properties prop = new Properties();
	Statement createTableStatement;

	static Class saverClass ;
	
	/**
	 * Loads the driver and opens a connection to the database
	 * @param destConnectionProperties  Destination connection properties
	 * @return Connection to the database, or null if it could not be opened
	 */
	public Connection intializeConnection(DestinationConnectionProperties destConnectionProperties)
	{
		// On any failure this logs and returns null, so callers must check the result before using
		// the connection or createTableStatement.
		log.debug("Starting IntializeConnection method of DBSaver Class");
		try
		{
			// Loads the driver class by name before DriverManager is asked for a connection.
			Class.forName( destConnectionProperties.getDriver() );
			connection = DriverManager.getConnection( destConnectionProperties.getUrl(),
					destConnectionProperties.getUserName(), destConnectionProperties.getPassword() );
			// If this throws, the connection field is already set even though null is returned.
			createTableStatement = connection.createStatement();
			log.debug("Ending IntializeConnection method of DBSaver Class");
			return connection;
		}
		catch (Exception ex){
			log.error(" ERROR "+ex.getMessage());
			log.debug("Ending IntializeConnection method of DBSaver Class");
		}
		return null;
	}
	
	/**
	 * Closes the connection; if none was opened, the resulting exception is caught and only
	 * logged.
	 */
	public void terminateConnection()
	{
		log.debug("Starting TerminateConnection method of DBSaver Class");
		try
		{
			connection.close();
		}
		catch (Exception ex)
		{
			log.error(" ERROR "+ex.getMessage());
		}
		log.debug("Ending TerminateConnection method of DBSaver Class");
	}
	
	/**
	 * Load the record to the db
	 * @param parsedRecord
	 * @param loader
	 */
	public void save(ParsedLogRecord parsedRecord, LogLoader loader)
	{
		// Does nothing here; subclasses override it to write their own record type.
		log.debug("Starting Save method of DBSaver Class");
		
		
		log.debug("Ending Save method of DBSaver Class");
	}
}
