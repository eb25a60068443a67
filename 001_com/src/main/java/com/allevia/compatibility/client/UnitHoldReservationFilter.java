/*
 * Builds a unit query that can also constrain the hold reservations linked to each unit. Every
 * hold-reservation constraint and ordering goes into one nested Filter, created on first use and
 * attached to this filter as a KEY subfilter search with the codes (short)2 and (short)5.
 * setInnerData reverses that step for loaded data, taking such a subfilter search out and copying
 * it into the nested filter. Each for/orderBy method returns this so calls can be chained.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IKeyedFilterAttributes;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DSubFilter;

public class UnitHoldReservationFilter extends UnitFilter implements java.io.Serializable {

	/**
	 * Null until the first hold-reservation constraint or ordering is added, and null again after
	 * reset; it is not transient, so it is written along with the filter.
	 */
	Filter holdReservationFilter = null;

	public UnitHoldReservationFilter(Server server) {
		super(server);
	}

	private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, java.io.IOException {
		in.defaultReadObject();
	}

	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		// getInnerData is called for its effect before the default fields are written; its return
		// value is discarded.
		getInnerData();
		out.defaultWriteObject();
	}

	/* (non-Javadoc)
	 * @see com.allevia.compatibility.client.Filter#setInnerData(com.allevia.plantops.common.dataobjects.DFilter)
	 */
	@Override
	protected void setInnerData(DFilter innerData) {
		super.setInnerData(innerData);
		// Looks for a search of the same shape that getHoldReservationFilter adds: attribute KEY,
		// codes 2 and 5, targeting HOLD_RESERVATION objects.
		FilterSearchConstraint holdReservationFilterCon =
			getSearchBySubFilter(KEY, (short)2, (short)5, IObjectTypes.HOLD_RESERVATION);
		if (holdReservationFilterCon != null) {
			DSubFilter hrSubFilter = (DSubFilter) holdReservationFilterCon.getSubFilter().getInnerData();
			// The loaded search is removed before getHoldReservationFilter may attach a new nested
			// filter, so the data does not end up holding the old subfilter search beside the new
			// one.
			removeSearchBy(holdReservationFilterCon);
			getHoldReservationFilter().copyFrom(hrSubFilter);
		}
	}

	public void reset() {
		super.reset();
		// Dropping the reference means the next hold-reservation call builds a fresh nested filter
		// and attaches it again.
		holdReservationFilter = null;
	}

	/**
	 * Lazily creates the nested filter, gives it this filter's object source and attaches it under
	 * KEY, so later calls all add to the same instance.
	 */
	private Filter getHoldReservationFilter() {
		if (holdReservationFilter == null) {
			holdReservationFilter = new Filter(IObjectTypes.HOLD_RESERVATION, getServer());
			holdReservationFilter.setObjectSource(getObjectSource());
			addSearchBy(KEY, (short)2, (short)5, holdReservationFilter);
		}
		return holdReservationFilter;
	}

	public UnitHoldReservationFilter forHoldReservationQueueKeyEqualTo(long queueKey)
	{
		// Queue-key constraints go on attribute 2 of the nested filter; the not-equal variant
		// below differs only in the code passed (3 instead of 1).
		this.getHoldReservationFilter().addSearchBy((short) 2,(short)1, queueKey);
		
		return this;
	}
	
	public UnitHoldReservationFilter forHoldReservationQueueKeyNotEqualTo(long queueKey)
	{
		this.getHoldReservationFilter().addSearchBy((short) 2,(short)3, queueKey);
		
		return this;
	}
	
	public UnitHoldReservationFilter forHoldReservationQueueNameEqualTo(String queueName)
	{
		// The name is matched by a separate route-queue filter, which is then attached to
		// attribute 2 of the nested filter through its KEY attribute.
		RouteQueueFilter queueFilter = new RouteQueueFilter(getServer());
		queueFilter.addSearchBy(IKeyedFilterAttributes.NAME,(short)1, queueName);
		this.getHoldReservationFilter().addSearchBy((short) 2,(short)2,IKeyedFilterAttributes.KEY, queueFilter);
		return this;
	}
	
	public UnitHoldReservationFilter forHoldReservationReasonContaining(String val) {
		getHoldReservationFilter().addSearchBy((short)3, (short)10, val);
		return this;
	}

	public UnitHoldReservationFilter forHoldReservationReasonEqualTo(String val) {
		getHoldReservationFilter().addSearchBy((short)3, (short)1, val);
		return this;
	}

	public UnitHoldReservationFilter forHoldReservationReasonNotEqualTo(String val) {
		getHoldReservationFilter().addSearchBy((short)3, (short)3, val);
		return this;
	}

	public UnitHoldReservationFilter forHoldReservationReasonStartingWith(String val) {
		getHoldReservationFilter().addSearchBy((short)3, (short)8, val);
		return this;
	}


	public UnitHoldReservationFilter forHoldReservationCreationTimeGreaterThanOrEqualTo(Time val) {
		getHoldReservationFilter().addSearchBy((short)4, (short)6, val);
		return this;
	}

	public UnitHoldReservationFilter forHoldReservationCreationTimeLessThan(Time val) {
		getHoldReservationFilter().addSearchBy((short)4, (short)5, val);
		return this;
	}


	public UnitHoldReservationFilter orderByHoldReservationCreationTime(boolean ascending) {
		// Ordering passes 1 when ascending is true and 2 otherwise; the reason ordering below uses
		// the same mapping on attribute 3.
		getHoldReservationFilter().addOrderBy((short)4, (ascending?(short)1:(short)2));
		return this;
	}

	public UnitHoldReservationFilter orderByHoldReservationReason(boolean ascending) {
		getHoldReservationFilter().addOrderBy((short)3, (ascending?(short)1:(short)2));
		return this;
	}
}
