/*
 * Carries one log message between ApplicationLogService and its callers.
 * writeApplicationLogMessage reads every field except the sequence number, which the insert takes
 * from APPLOGSEQUENCE. getApplicationLogMessages fills all seven fields from the query columns in
 * order. The fields are plain values with no checks, so any key (including 0) and any null string
 * or time go to the database as they are.
 */
package com.talvaria.applicationlog.domain;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * One application log message: a row of the APPLICATIONLOG table of the local HSQLDB log
 * database.
 */
public class ApplicationLog implements Serializable {
	/**
	 * Read back from SEQUENCE_NUMBER. It orders query results and decides which messages the
	 * retention count keeps.
	 */
	private long sequenceNumber;
	private long applicationKey;
	private long applicationLogItemKey;
	private long parentApplicationLogItemKey;
	private String applicationLogItemName;
	private String logMessage;
	private Timestamp logTime;

	/** Set by the database when the message is written. */
	public long getSequenceNumber() {
		return sequenceNumber;
	}

	public void setSequenceNumber(long sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	public long getApplicationKey() {
		return applicationKey;
	}

	public void setApplicationKey(long applicationKey) {
		this.applicationKey = applicationKey;
	}

	public long getApplicationLogItemKey() {
		return applicationLogItemKey;
	}

	public void setApplicationLogItemKey(long applicationLogItemKey) {
		this.applicationLogItemKey = applicationLogItemKey;
	}

	public long getParentApplicationLogItemKey() {
		return parentApplicationLogItemKey;
	}

	public void setParentApplicationLogItemKey(long parentApplicationLogItemKey) {
		this.parentApplicationLogItemKey = parentApplicationLogItemKey;
	}

	public String getApplicationLogItemName() {
		return applicationLogItemName;
	}

	public void setApplicationLogItemName(String applicationLogItemName) {
		this.applicationLogItemName = applicationLogItemName;
	}

	public String getLogMessage() {
		return logMessage;
	}

	public void setLogMessage(String logMessage) {
		this.logMessage = logMessage;
	}

	public Timestamp getLogTime() {
		return logTime;
	}

	public void setLogTime(Timestamp logTime) {
		this.logTime = logTime;
	}

	/**
	 * Null fields print as the text "null", e.g. a null name gives "<time> null: <message>". Keys
	 * and the sequence number are left out.
	 */
	public String toString() {
		return logTime + " " + applicationLogItemName + ": " + logMessage;
	}
}
