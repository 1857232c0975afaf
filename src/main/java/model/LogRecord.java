/*
 * Empty base type for loaded records; parsers cast it to their concrete record type.
 */
package model;

public class LogRecord {
}
