/*
 * Holds one raw FIX application log entry as six unparsed strings, which
 * FixAppFileLoader.getNextRecord produces and FixAppParser.parse reads.
 */
package model;

/**
 * Raw fields of one FIX application log line, from a file or a table.
 */
public class FixAppLogRecord extends LogRecord {
	/**
	 * A Program.fix line holds these in order: system in columns 0-10, client 10-20, date 20-28,
	 * time 28-37, the flag at 37, then the data.
	 */
	String system;
	String client;
	String date;
	String time;
	String send_recv;
	String data;

	public String getSystem() {
		return system;
	}

	public void setSystem(String system) {
		this.system = system;
	}

	public String getClient() {
		return client;
	}

	public void setClient(String client) {
		this.client = client;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getSend_recv() {
		return send_recv;
	}

	public void setSend_recv(String send_recv) {
		this.send_recv = send_recv;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
