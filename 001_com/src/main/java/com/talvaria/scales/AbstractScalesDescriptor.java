/*
 * Describes one configured scale by its identifier, serial number, weighing ranges and value
 * formatter; subclasses decide how a driver for it is built. getDsMessages reaches the server's UI
 * message texts without holding a server reference: it parses a value with the formatter and
 * follows that value's unit of measure manager to the server. Every failure along that chain gives
 * null.
 */
package com.talvaria.scales;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.client.MeasuredValueFormat;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.manager.UnitOfMeasureManager;
import com.allevia.plantops.common.measuredvalue.IMeasuredValue;
import com.talvaria.scales.driver.IScalesDriver;

public abstract class AbstractScalesDescriptor {

	private String identifier;

	private String serialNumber;

	private Range[] ranges;

	private MeasuredValueFormat mvFormatter;

	/** 
	 * Do not allow creating uninitialized instances 
	 * of AbstractScalesDescriptor.
	 */
	@SuppressWarnings("unused")
	private AbstractScalesDescriptor() {
		super();
	}

	/**
	 * The ranges array is kept as passed, so getRanges returns that same array and changes to it
	 * are seen by every user of the descriptor.
	 */
	protected AbstractScalesDescriptor(
		String identifier, String serialNumber, Range[] ranges,
		MeasuredValueFormat mvFormatter ) {

		this.identifier = identifier;
		this.serialNumber = serialNumber;
		this.ranges = ranges;
		this.mvFormatter = mvFormatter;
	}

	public String getIdentifier() {
		return identifier;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public Range[] getRanges() {
		return ranges;
	}

	public MeasuredValueFormat getMvFormatter() {
		return mvFormatter;
	}

	public abstract IScalesDriver createScalesDriver();

	/**
	 * Null here means "no localized texts", and DefaultOfflineControl then keeps its English
	 * defaults.
	 */
	public DsMessages getDsMessages() {
		if (mvFormatter == null) {
			return null;
		}

		// Parse a dummy value to reach the unit of measure manager and thus the server
		IMeasuredValue mv = null;
		try {
			mv = mvFormatter.parse("1 %");
		} catch (Exception e) {
			return null;
		}

		ServerImpl server;
		try {
			// Any exception, including a ClassCastException when the manager is not a
			// UnitOfMeasureManager, yields null.
			server =
					((UnitOfMeasureManager) mv.getUnitOfMeasureManager())
						.getServer();
		} catch (Exception e1) {
			return null;
		}
		if (server == null) {
			return null;
		}
		DsMessages messages;
		try {
			messages = server.getMessagesManager().getUIMessages();
		} catch (AlleviaException e2) {
			return null;
		}
		return messages;
	}
}
