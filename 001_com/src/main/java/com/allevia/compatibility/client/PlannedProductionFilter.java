/*
 * Builds an order step output filter that matches only planned productions. Chained methods add
 * part, carrier class or storage unit class criteria, and each returns the same filter.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IPartFilterAttributes;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PlannedProductionFilter extends OrderStepOutputFilter implements

		Serializable {

	public PlannedProductionFilter(Server server) {

		super(server);

		// The inherited object-type criterion is removed first, so the planned-production type
		// criterion added next replaces it.
		this.removeSearchBy(OBJECT_TYPE, (short) 1);

		this.forObjectTypeEqualTo(IObjectTypes.PLANNED_PRODUCTION);

	}

	private void readObject(ObjectInputStream ois) throws ClassNotFoundException,

	java.io.IOException {

		ois.defaultReadObject();

	}

	private void writeObject(ObjectOutputStream oos) throws java.io.IOException {

		getInnerData();

		oos.defaultWriteObject();

	}

	public PlannedProductionFilter forPartEqualTo(

	com.allevia.compatibility.client.Part part) {

		// A null part adds no criterion and leaves the filter unchanged.
		if (null != part) {

			addSearchBy(PART_KEY, (short) 1,

			part.getKey());

		}

		return this;

	}

	public PlannedProductionFilter forPartInFilter(PartFilter partFilter) {

		// Matches the part key against the KEY attribute of the parts a nested PartFilter selects,
		// using the (short) 2 form rather than the (short) 1 form used for single keys.
		addSearchBy(PART_KEY, (short) 2,

		IPartFilterAttributes.KEY, partFilter);

		return this;

	}

	public PlannedProductionFilter forCarrierClassEqualTo(CarrierClass carrierClass) {

		// A null carrier class adds nothing; the chain continues on the unchanged filter.
		if (null != carrierClass) {

			addSearchBy(CARRIER_CLASS_KEY, (short) 1,

			carrierClass.getKey());

		}

		return this;

	}

	public PlannedProductionFilter forStorageUnitClassEqualTo(StorageUnitClass storageUnitClass) {

		// A null storage unit class likewise adds no criterion.
		if (null != storageUnitClass) {

			addSearchBy(STORAGE_UNIT_CLASS_KEY, (short) 1,

			storageUnitClass.getKey());

		}

		return this;

	}

}
