/*
 * Presents an order step output data object as a planned production: a part, a runtime MFC,
 * planned and actual quantities, and either a carrier class or a storage unit class, each related
 * object kept in DOrderStepOutput only as a key. Getters resolve keys through the server's
 * managers. The runtime MFC is resolved instead through the parent process step's control recipe.
 * Any failure is logged and gives null. The step and the description are read through the resolved
 * runtime MFC. Setters write keys or measured values into the data object and call markChanged.
 * User-defined attributes live in a transient UDAInstance that initialize rebuilds from the data
 * object after construction and after deserialization.
 */
package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DOrderStepOutput;
import com.allevia.plantops.common.utility.GUID;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PlannedProduction extends Dependent implements

		INamedUDA, IBoundObject, Serializable {

	private DOrderStepOutput dOrderStepOutput;

	/**
	 * Transient, so default serialization skips it and initialize rebuilds it.
	 */
	private transient UDAInstance udaSupport;

	protected PlannedProduction(Server server) {

		this(new DOrderStepOutput(), server);

		// The delegated constructor has already typed the data object and built the UDA helper;
		// this step flags the instance as new and gives it a GUID name.
		markNew();

		assignNewName();

	}

	protected PlannedProduction(DOrderStepOutput dOrderStepOutput,

			Categorical parent) {

		super(dOrderStepOutput, parent);

		this.dOrderStepOutput = dOrderStepOutput;

		initialize();

	}

	protected PlannedProduction(DOrderStepOutput dOrderStepOutput, Server server) {

		super(dOrderStepOutput, server);

		this.dOrderStepOutput = dOrderStepOutput;

		initialize();

	}

	/**
	 * The two creating constructors differ only in whether a carrier class or a storage unit class
	 * is set.
	 */
	protected PlannedProduction(Categorical parent, Part part,

			RuntimeMFC runtimeMFC, MeasuredValue mv, CarrierClass carrierClass) {

		this(new DOrderStepOutput(), parent);

		markNew();

		assignNewName();

		// A null quantity or part is reported through dispatchException rather than thrown.
		if (mv == null)

			EventLog.dispatchException(new Exception(

					"MeasuredValue must not null"), this, "PlannedProduction("

					+ ")");

		if (part == null)

			EventLog.dispatchException(new Exception("Part must not null"),

					this, "PlannedProduction()");

		dOrderStepOutput.setPartKey(part.getKey());

		dOrderStepOutput.setRuntimeMFCKey(runtimeMFC.getKey());

		setPlannedQuantity(mv);

		// A null carrier class is stored as key -1, which getCarrierClass reads back as null.
		setCarrierClass(carrierClass);

	}

	protected PlannedProduction(Categorical parent, Part part,

			RuntimeMFC runtimeMFC, MeasuredValue mv,

			StorageUnitClass storageUnitClass) {

		this(new DOrderStepOutput(), parent);

		markNew();

		assignNewName();

		if (mv == null)

			EventLog.dispatchException(new Exception(

					"MeasuredValue must not null"), this, "PlannedProduction("

					+ ")");

		if (part == null)

			EventLog.dispatchException(new Exception("Part must not null"),

					this, "PlannedProduction()");

		dOrderStepOutput.setPartKey(part.getKey());

		dOrderStepOutput.setRuntimeMFCKey(runtimeMFC.getKey());

		setPlannedQuantity(mv);

		setStorageUnitClass(storageUnitClass);

	}

	private void readObject(ObjectInputStream ois) throws ClassNotFoundException,

	java.io.IOException {

		ois.defaultReadObject();

		// Rebuilds the transient UDA helper over the restored data object.
		initialize();

	}

	private void writeObject(ObjectOutputStream oos) throws java.io.IOException {

		// Invoked before the default write; the returned object is discarded.
		getInnerData();

		oos.defaultWriteObject();

	}

	private void assignNewName() {

		try {

			super.setName(new GUID().toString());

		} catch (Exception e) {

			EventLog.dispatchException(e, this, "PlannedConsumption()");

		}

	}

	private void initialize() {

		// Marks whichever data object is wrapped as a planned production, no matter which
		// constructor or the deserialization path produced it.
		dOrderStepOutput.setObjectType(IObjectTypes.PLANNED_PRODUCTION);

		udaSupport = new UDAInstance(this, dOrderStepOutput

		.getUserDefinedAttributes());

	}

	public String getClassType() {

		return "PlannedProduction";

	}

	public RuntimeMFC getRuntimeMFC() {

		RuntimeMFC runtimeMFC_p = null;

		try {

			long runtimeMFC_key = dOrderStepOutput.getRuntimeMFCKey();

			// A key of zero or below means none; a parent that is not a ProcessStep throws a
			// ClassCastException that the catch logs, returning null.
			if (runtimeMFC_key > 0)

				runtimeMFC_p = ((ProcessStep) getParent())

				.getProcessStepControlRecipe().getRuntimeMFC(

								runtimeMFC_key);

		} catch (Exception e) {

			EventLog.logException(e, this, "getRuntimeMFC()");

		}

		return runtimeMFC_p;

	}

	public Step getStep() {

		Step step = null;

		// Returns null when no runtime MFC resolves, so callers must handle a missing step.
		RuntimeMFC rm = getRuntimeMFC();

		if (rm != null)

			step = rm.getStep();

		return step;

	}

	public String getDescription() {

		// The description is taken from the runtime MFC rather than stored here, and is null when
		// none resolves.
		String rmfc_desc = null;

		RuntimeMFC rm = getRuntimeMFC();

		if (rm != null)

			rmfc_desc = rm.getDescription();

		return rmfc_desc;

	}

	public com.allevia.compatibility.client.Part getPart() {

		synchronized (getRootLockObject()) {

			com.allevia.compatibility.client.Part part = null;

			try {

				long key = dOrderStepOutput.getPartKey();

				// Keys of zero or below, including the -1 that setPart(null) writes, skip the
				// lookup and give null.
				if (key > 0) {

					Keyed keyed = getServerImpl().getPartManager().getObject(key);

					if (keyed != null) {

						part = (com.allevia.compatibility.client.Part) keyed;

					}

				}

			} catch (Exception e) {

				// A failure in the lookup or the cast is logged and yields null.
				EventLog.logException(e, this, "getPart()");

			}

			return part;

		}

	}

	/**
	 * Each part getter resolves the part again and returns null when it is missing.
	 */
	public String getPartNumber() {

		String part_number = null;

		com.allevia.compatibility.client.Part p = getPart();

		if (p != null)

			part_number = p.getPartNumber();

		return part_number;

	}

	public String getPartRevision() {

		String revision = null;

		com.allevia.compatibility.client.Part p = getPart();

		if (p != null)

			revision = p.getPartRevision();

		return revision;

	}

	public String getPartName() {

		String name = null;

		com.allevia.compatibility.client.Part p = getPart();

		if (p != null)

			name = p.getName();

		return name;

	}

	public String getPartDescription() {

		String description = null;

		com.allevia.compatibility.client.Part p = getPart();

		if (p != null)

			description = p.getDescription();

		return description;

	}

	public void setPart(

	com.allevia.compatibility.client.Part part) {

		synchronized (getRootLockObject()) {

			if (part == null) {

				// -1 marks no part; for example, setPart(null) followed by getPart() returns null
				// without a manager lookup.
				dOrderStepOutput.setPartKey(-1);

			} else {

				dOrderStepOutput.setPartKey(part.getKey());

			}

			// Flags the object as modified whether or not the key actually changed.
			markChanged();

		}

	}

	public CarrierClass getCarrierClass() {

		synchronized (getRootLockObject()) {

			CarrierClass carrierClass = null;

			try {

				long key = dOrderStepOutput.getCarrierClassKey();

				// Only positive keys are looked up, so the -1 from setCarrierClass(null) reads
				// back as null.
				if (key > 0) {

					Keyed keyed = getServerImpl().getCarrierClassManager().getObject(key);

					if (keyed != null) {

						carrierClass = (CarrierClass) keyed;

					}

				}

			} catch (Exception e) {

				// A failure in the lookup or the cast is logged, and null is returned.
				EventLog.logException(e, this, "getCarrierClass()");

			}

			return carrierClass;

		}

	}

	public String getCarrierClassName() {

		String carrierClass_name = null;

		// Null when no carrier class resolves.
		CarrierClass carrierClass = getCarrierClass();

		if (carrierClass != null)

			carrierClass_name = carrierClass.getName();

		return carrierClass_name;

	}

	public void setCarrierClass(CarrierClass carrierClass) {

		synchronized (getRootLockObject()) {

			if (carrierClass == null) {

				dOrderStepOutput.setCarrierClassKey(-1);

			} else {

				dOrderStepOutput.setCarrierClassKey(carrierClass.getKey());

			}

			markChanged();

		}

	}

	public StorageUnitClass getStorageUnitClass() {

		synchronized (getRootLockObject()) {

			StorageUnitClass storageUnitClass = null;

			try {

				long key = dOrderStepOutput.getStorageUnitClassKey();

				if (key > 0) {

					// Same rule as the carrier class: only positive keys reach the storage unit
					// class manager.
					Keyed keyed = getServerImpl().getStorageUnitClassManager().getObject(key);

					if (keyed != null) {

						storageUnitClass = (StorageUnitClass) keyed;

					}

				}

			} catch (Exception e) {

				EventLog.logException(e, this, "getStorageUnitClass()");

			}

			return storageUnitClass;

		}

	}

	public String getStorageUnitClassName() {

		String storageUnitClass_name = null;

		// Null when no storage unit class resolves.
		StorageUnitClass storageUnitClass = getStorageUnitClass();

		if (storageUnitClass != null)

			storageUnitClass_name = storageUnitClass.getName();

		return storageUnitClass_name;

	}

	public void setStorageUnitClass(StorageUnitClass storageUnitClass) {

		synchronized (getRootLockObject()) {

			if (storageUnitClass == null) {

				// -1 marks no storage unit class, which getStorageUnitClass then skips.
				dOrderStepOutput.setStorageUnitClassKey(-1);

			} else {

				dOrderStepOutput.setStorageUnitClassKey(storageUnitClass.getKey());

			}

			markChanged();

		}

	}

	public MeasuredValue getPlannedQuantity() {

		synchronized (getRootLockObject()) {

			MeasuredValue plannedQuantity_p = null;

			if (dOrderStepOutput.getPlannedQuantity() != null) {

				try {

					// A new wrapper is built on each call from the stored data and the server;
					// construction errors are logged and null is returned.
					plannedQuantity_p = new MeasuredValue(dOrderStepOutput

					.getPlannedQuantity(), getServerImpl());

				} catch (Exception e) {

					EventLog.logException(e, this, "getPlannedQuantity()");

				}

			}

			return plannedQuantity_p;

		}

	}

	public void setPlannedQuantity(MeasuredValue plannedQuantity_p) {

		DMeasuredValue plannedQuantity_data = null;

		// A null argument or null value clears the stored quantity; otherwise scale, symbol as
		// unit, and value are copied into a new DMeasuredValue, and markChanged runs either way.
		if ((plannedQuantity_p != null) && (plannedQuantity_p.getValue() != null)) {

			plannedQuantity_data = new DMeasuredValue();

			plannedQuantity_data.setScale(plannedQuantity_p.getScale());

			plannedQuantity_data.setUnitOfMeasure(plannedQuantity_p.getSymbol());

			plannedQuantity_data.setValue(plannedQuantity_p.getValue());

		}

		dOrderStepOutput.setPlannedQuantity(plannedQuantity_data);

		markChanged();

	}

	public MeasuredValue getActualQuantity() {

		synchronized (getRootLockObject()) {

			MeasuredValue actualQuantity_p = null;

			if (dOrderStepOutput.getActualQuantity() != null) {

				try {

					actualQuantity_p = new MeasuredValue(dOrderStepOutput

					.getActualQuantity(), getServerImpl());

				} catch (Exception e) {

					EventLog.logException(e, this, "getActualQuantity()");

				}

			}

			return actualQuantity_p;

		}

	}

	/**
	 * Private, so the actual quantity is set only from inside this class; it follows the same null
	 * rule as setPlannedQuantity.
	 */
	private void setActualQuantity(MeasuredValue actualQuantity_p) {

		DMeasuredValue actualQuantity_data = null;

		if ((actualQuantity_p != null) && (actualQuantity_p.getValue() != null)) {

			actualQuantity_data = new DMeasuredValue();

			actualQuantity_data.setScale(actualQuantity_p.getScale());

			actualQuantity_data.setUnitOfMeasure(actualQuantity_p.getSymbol());

			actualQuantity_data.setValue(actualQuantity_p.getValue());

		}

		dOrderStepOutput.setActualQuantity(actualQuantity_data);

		markChanged();

	}

	public String toString() {

		// With nothing resolved the result is "Part null PlannedQuantity null RMFC null
		// CarrierClass null"; the storage unit class is not included.
		String desc = "";

		com.allevia.compatibility.client.Part p = getPart();

		com.allevia.compatibility.client.RuntimeMFC r = getRuntimeMFC();

		com.allevia.compatibility.client.MeasuredValue mv = getPlannedQuantity();

		com.allevia.compatibility.client.CarrierClass cc = getCarrierClass();

		desc += ("Part " + ((p == null) ? "null" : p.toString()));

		desc += (" PlannedQuantity " + ((mv == null) ? "null" : mv.toString()));

		desc += (" RMFC " + ((r == null) ? "null" : (new Long(r.getKey()))));

		desc += (" CarrierClass " + ((cc == null) ? "null" : (cc.getName())));

		return desc;

	}

	protected UDAInstance getUDA() {

		synchronized (getRootLockObject()) {

			// Returns the helper under the root lock.
			return udaSupport;

		}

	}

	public Object getUDA(String udaName) throws AlleviaException {

		synchronized (getRootLockObject()) {

			// Named attribute access is delegated to the helper under the root lock; its
			// exceptions propagate to the caller.
			return udaSupport.getUDA(udaName);

		}

	}

	public void setUDA(Object value, String udaName) throws AlleviaException {

		synchronized (getRootLockObject()) {

			udaSupport.setUDA(value, udaName);

		}

	}

}
