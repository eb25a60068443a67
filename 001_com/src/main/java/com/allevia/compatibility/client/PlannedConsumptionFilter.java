/*
 * Builds an order step input filter that matches only planned consumptions, narrowed by part
 * through chained calls that each return the same filter.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IPartFilterAttributes;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PlannedConsumptionFilter extends OrderStepInputFilter implements

		Serializable {

	public PlannedConsumptionFilter(Server server) {

		super(server);

		// The inherited object-type criterion is removed first, so the planned-consumption type
		// criterion replaces it.
		this.removeSearchBy(OBJECT_TYPE, (short) 1);

		this.forObjectTypeEqualTo(IObjectTypes.PLANNED_CONSUMPTION);

	}

	private void readObject(ObjectInputStream ois) throws ClassNotFoundException,

	java.io.IOException {

		ois.defaultReadObject();

	}

	private void writeObject(ObjectOutputStream oos) throws java.io.IOException {

		getInnerData();

		oos.defaultWriteObject();

	}

	public PlannedConsumptionFilter forPartKeyEqualTo(long key) {

		addSearchBy(PART_KEY, (short) 1, key);

		return this;

	}

	public PlannedConsumptionFilter forPartEqualTo(

	com.allevia.compatibility.client.Part part) {

		// A null part adds no criterion and leaves the filter unchanged.
		if (null != part) {

			addSearchBy(PART_KEY, (short) 1,

			part.getKey());

		}

		return this;

	}

	public PlannedConsumptionFilter forPartInFilter(PartFilter partFilter) {

		// Matches the part key against the KEY attribute of the parts that a nested PartFilter
		// selects, using the (short) 2 form.
		addSearchBy(PART_KEY, (short) 2,

		IPartFilterAttributes.KEY, partFilter);

		return this;

	}

}
