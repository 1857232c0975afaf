package model;

/**
 * Session, client and exchange filters; a null or empty value lets every record through.
 */
public class Filter {
	String session;
	String client;
	String exchange;

	public String getSession() {
		return session;
	}

	public void setSession(String session) {
		this.session = session;
	}

	public String getClient() {
		return client;
	}

	public void setClient(String client) {
		this.client = client;
	}

	public String getExchange() {
		return exchange;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}
}
