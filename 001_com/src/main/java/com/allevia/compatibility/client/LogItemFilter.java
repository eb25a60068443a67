/*
 * Builds search criteria for log items. Each for method calls addSearchBy once, with an attribute
 * constant, a short operator code and the value, and then returns this so that calls can be
 * chained. The same suffix always maps to the same code: EqualTo passes 1, StartingWith 8 and
 * Containing 10, while the sequence range methods pass 4, 6, 5 and 7. Values are handed over as
 * String, int or long, depending on the method.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ILogItemFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class LogItemFilter extends Filter implements ILogItemFilterAttributes, Serializable {

	public LogItemFilter(Server server) {
		// Fixes the object type to LOG_ITEM for every criterion added to this filter.
		super(IObjectTypes.LOG_ITEM, server);
	}

	private void readObject(ObjectInputStream ois) throws ClassNotFoundException,
			IOException {
		ois.defaultReadObject();
	}

	/**
	 * Calls getInnerData before default serialization, so that the accumulated criteria are
	 * written out.
	 */
	private void writeObject(ObjectOutputStream oos) throws IOException {
		this.getInnerData();
		oos.defaultWriteObject();
	}

	public LogItemFilter forLogLevelEqualTo(String value) {
		addSearchBy(LOG_LEVEL, (short) 1, value);
		return this;
	}

	public LogItemFilter forLogLevelContaining(String value) {
		addSearchBy(LOG_LEVEL, (short) 10, value);
		return this;
	}

	public LogItemFilter forSrcIdEqualTo(String value) {
		addSearchBy(SRC_ID, (short) 1, value);
		return this;
	}

	public LogItemFilter forSrcIdStartingWith(String value) {
		addSearchBy(SRC_ID, (short) 8, value);
		return this;
	}

	public LogItemFilter forSrcIdContaining(String value) {
		addSearchBy(SRC_ID, (short) 10, value);
		return this;
	}

	public LogItemFilter forSrcIpAddressEqualTo(String value) {
		addSearchBy(SRC_IP_ADDRESS, (short) 1, value);
		return this;
	}

	public LogItemFilter forSrcIpAddressStartingWith(String value) {
		addSearchBy(SRC_IP_ADDRESS, (short) 8, value);
		return this;
	}

	public LogItemFilter forSrcIpAddressContaining(String value) {
		addSearchBy(SRC_IP_ADDRESS, (short) 10, value);
		return this;
	}

	public LogItemFilter forSrcTypeEqualTo(String value) {
		addSearchBy(SRC_TYPE, (short) 1, value);
		return this;
	}

	public LogItemFilter forSrcTypeStartingWith(String value) {
		addSearchBy(SRC_TYPE, (short) 8, value);
		return this;
	}

	public LogItemFilter forSrcTypeContaining(String value) {
		addSearchBy(SRC_TYPE, (short) 10, value);
		return this;
	}

	/**
	 * Passes the site number as an int. It is the only int-valued criterion here.
	 */
	public LogItemFilter forSiteNumberEqualTo(int value) {
		addSearchBy(SITE_NUMBER, (short) 1, value);
		return this;
	}

	public LogItemFilter forLogEntrySeqEqualTo(long value) {
		addSearchBy(LOG_ENTRY_SEQ, (short) 1, value);
		return this;
	}

	/**
	 * Takes a long, as the other two greater-than and equality sequence methods do.
	 */
	public LogItemFilter forLogEntrySeqGreaterThan(long value) {
		addSearchBy(LOG_ENTRY_SEQ, (short) 4, value);
		return this;
	}

	public LogItemFilter forLogEntrySeqGreaterThanOrEqualTo(long value) {
		addSearchBy(LOG_ENTRY_SEQ, (short) 6, value);
		return this;
	}

	/**
	 * Takes the sequence bound as a String and passes it unchanged to addSearchBy, as the
	 * less-than-or-equal variant also does.
	 */
	public LogItemFilter forLogEntrySeqLessThan(String value) {
		addSearchBy(LOG_ENTRY_SEQ, (short) 5, value);
		return this;
	}

	public LogItemFilter forLogEntrySeqLessThanOrEqualTo(String value) {
		addSearchBy(LOG_ENTRY_SEQ, (short) 7, value);
		return this;
	}

	public LogItemFilter forLogMessageEqualTo(String value) {
		addSearchBy(LOG_MESSAGE, (short) 1, value);
		return this;
	}

	public LogItemFilter forLogMessageStartingWith(String value) {
		addSearchBy(LOG_MESSAGE, (short) 8, value);
		return this;
	}

	public LogItemFilter forLogMessageContaining(String value) {
		addSearchBy(LOG_MESSAGE, (short) 10, value);
		return this;
	}
}
