package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IWorkOrderFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The Filter implementation for work orders (Order). Each method adds a search-by attribute to the
 * query and returns this filter, so calls can be chained.
 */
public class OrderFilter extends Filter implements IWorkOrderFilterAttributes, Serializable {

	/**
	 * Creates a filter for the given server.
	 */
	public OrderFilter(Server server) {
		super(IObjectTypes.ORDER, server);
	}

	/**
	 * Restores the fields only; writeObject packed the criteria into them before writing.
	 */
	private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
		ois.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream oos) throws IOException {
		// pack up data
		getInnerData();
		oos.defaultWriteObject();
	}

	/**
	 * Selects the order with exactly this order number (the order's name).
	 */
	public OrderFilter forOrderNumberEqualTo(String orderNumber) {
		// Returns this filter so further criteria can be chained onto the same query.
		addSearchBy(NAME, (short) 1, orderNumber);
		return this;
	}

	/**
	 * Selects the orders of the given site; used together with historical filters.
	 */
	public OrderFilter forSiteNumberEqualTo(int siteNumber) {
		// The site number goes in as an int, unlike the order number, which is passed as a String.
		addSearchBy(SITE_NUMBER, (short) 1, siteNumber);
		return this;
	}
}
