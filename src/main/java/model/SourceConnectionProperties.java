/*
 * Holds the source settings as plain mutable strings with a getter and setter each, and no
 * defaults or checks, so a field is null until set. It covers both ways of reading: a database
 * with three table names, and a directory with three log file names.
 */
package model;

/**
 * Source settings read by AnalyzerEntry: the source database and its tables, or the log files.
 * fileName holds the file of the pass that is running.
 */
public class SourceConnectionProperties {
	/**
	 * The engine, library and connection fields are separate from those of
	 * DestinationConnectionProperties, so source and destination can point at different databases.
	 */
	String dbEngine;
	String dbLibrary;
	String fixAppTable;
	String bnsTable;
	String nyseTable;
	/**
	 * The directory and file names are stored as given; SettingsTest shows names such as
	 * ${SourceDirectory}/nyse working, so filling in the directory and the .txt ending is not done
	 * by this class.
	 */
	String sourceDirectory;
	String fixAppFile;
	String bnsFile;
	String nyseFile;
	String userName;
	String password;
	String domain;
	String url;
	String driver;
	/**
	 * NYSEFileLoaderTest sets only this field on a new instance, and NYSEFileLoader.start opens
	 * that file.
	 */
	String fileName;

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

	public String getSourceDirectory() {
		return sourceDirectory;
	}

	public void setSourceDirectory(String sourceDirectory) {
		this.sourceDirectory = sourceDirectory;
	}

	public String getFixAppFile() {
		return fixAppFile;
	}

	public void setFixAppFile(String fixAppFile) {
		this.fixAppFile = fixAppFile;
	}

	public String getBnsFile() {
		return bnsFile;
	}

	public void setBnsFile(String bnsFile) {
		this.bnsFile = bnsFile;
	}

	public String getNyseFile() {
		return nyseFile;
	}

	public void setNyseFile(String nyseFile) {
		this.nyseFile = nyseFile;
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

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
