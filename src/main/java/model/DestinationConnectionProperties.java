/*
 * Holds the destination settings as plain mutable strings, one getter and setter pair for each,
 * with no checking, copying or defaulting, so a field stays null until its setter runs. The fields
 * have package access, so code in package model can also read and write them directly.
 * FixAppParserTest hands a freshly built, all-null instance to FixAppParser.parse.
 */
package model;

/**
 * Destination settings read by AnalyzerEntry: the database, its tables and the statements that
 * create them.
 */
public class DestinationConnectionProperties {
	String dbEngine;
	String dbLibrary;
	/**
	 * One table name for each of the three log kinds; aggregationTable below adds a fourth, for
	 * the per-order rows of the FixApp pass.
	 */
	String fixAppTable;
	String bnsTable;
	String nyseTable;
	String userName;
	String password;
	String domain;
	/**
	 * url and driver are independent strings; nothing here checks that they match the engine named
	 * in dbEngine.
	 */
	String url;
	String driver;
	String aggregationTable;
	/**
	 * The create statements are only stored here: this class neither runs them nor fills in any
	 * placeholder they hold, such as the ${FixAppTable} form SettingsTest writes.
	 */
	String fixAppAgrCreateStatement;
	String fixAppCreateStatement;
	String bnsCreateStatement;
	String nyseCreateStatement;

	public String getDbEngine() {
		return dbEngine;
	}

	public void setDbEngine(String dbEngine) {
		this.dbEngine = dbEngine;
	}

	public String getDbLibrary() {
		return dbLibrary;
	}

	public void setDbLibrary(String dbLibrary) {
		this.dbLibrary = dbLibrary;
	}

	public String getFixAppTable() {
		return fixAppTable;
	}

	public void setFixAppTable(String fixAppTable) {
		this.fixAppTable = fixAppTable;
	}

	public String getBnsTable() {
		return bnsTable;
	}

	public void setBnsTable(String bnsTable) {
		this.bnsTable = bnsTable;
	}

	public String getNyseTable() {
		return nyseTable;
	}

	public void setNyseTable(String nyseTable) {
		this.nyseTable = nyseTable;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDriver() {
		return driver;
	}

	public void setDriver(String driver) {
		this.driver = driver;
	}

	public String getAggregationTable() {
		return aggregationTable;
	}

	public void setAggregationTable(String aggregationTable) {
		this.aggregationTable = aggregationTable;
	}

	public String getFixAppAgrCreateStatement() {
		return fixAppAgrCreateStatement;
	}

	public void setFixAppAgrCreateStatement(String fixAppAgrCreateStatement) {
		this.fixAppAgrCreateStatement = fixAppAgrCreateStatement;
	}

	public String getFixAppCreateStatement() {
		return fixAppCreateStatement;
	}

	public void setFixAppCreateStatement(String fixAppCreateStatement) {
		this.fixAppCreateStatement = fixAppCreateStatement;
	}

	public String getBnsCreateStatement() {
		return bnsCreateStatement;
	}

	public void setBnsCreateStatement(String bnsCreateStatement) {
		this.bnsCreateStatement = bnsCreateStatement;
	}

	public String getNyseCreateStatement() {
		return nyseCreateStatement;
	}

	public void setNyseCreateStatement(String nyseCreateStatement) {
		this.nyseCreateStatement = nyseCreateStatement;
	}
}
