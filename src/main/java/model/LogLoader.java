/*
 * LogAnalyzer calls start, then hasNextRecord and getNextRecord in a loop, then end.
 */
package model;

public interface LogLoader {
	void start(SourceConnectionProperties srcConnectionProperties);
	boolean hasNextRecord();
	LogRecord getNextRecord();
	void end();
}
