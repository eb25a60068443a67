package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.filtering.ICarrierFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterCarrierFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A filter on work center / carrier associations.
 */

public class WorkCenterCarrierFilter extends Filter implements IWorkCenterCarrierFilterAttributes, Serializable {

	/**
	 * Constructor specifying the server.
	 */

	public WorkCenterCarrierFilter(Server server) {
		super((short) 224, server);
	}

	private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
		ois.defaultReadObject();	// this calls the default serialization behavior
	}

	private void writeObject(ObjectOutputStream oos) throws IOException {
		getInnerData();
		oos.defaultWriteObject();
	}

	/* (non-Javadoc)
	 * @see com.allevia.compatibility.client.Filter#isSubFilterOnly()
	 */
	protected boolean isSubFilterOnly() {
		return true;
	}
	
	/**
	 * Filter a specific work center.
	 */
	public WorkCenterCarrierFilter forWorkCenterKeyEqualTo(long value) {
		// Returns this so criteria can be chained.
		addSearchBy(PARENT_KEY, (short) 1, value);
		return this;
	}

	/**
	 * Filter a specific carrier.
	 */
	public WorkCenterCarrierFilter forCarrierKeyEqualTo(long value) {
		addSearchBy(CHILD_KEY, (short) 1, value);
		return this;
	}

	/**
	 * Filter a specific site number.
	 */
	public WorkCenterCarrierFilter forSiteNumberEqualTo(int value) {
		addSearchBy(SITE_NUMBER, (short) 1, value);
		return this;
	}

	/**
	 * Only include carriers that match a particular carrier filter.
	 */
	public WorkCenterCarrierFilter forChildCarriersIn(CarrierFilter filter) {
		// Uses attribute 3, the same one forCarrierKeyEqualTo uses, so the nested carrier filter
		// restricts the carrier key. The second argument is 2 here and 1 in the key-equality form.
		addSearchBy(CHILD_KEY, (short) 2, ICarrierFilterAttributes.KEY, filter);
		return this;
	}

	/**
	 * Only include work centers that match a particular work center filter.
	 */
	public WorkCenterCarrierFilter forParentWorkCentersIn(WorkCenterFilter filter) {
		// Likewise pairs attribute 2, the work center key, with a nested work center filter.
		addSearchBy(PARENT_KEY, (short) 2, IWorkCenterFilterAttributes.KEY, filter);
		return this;
	}

}
