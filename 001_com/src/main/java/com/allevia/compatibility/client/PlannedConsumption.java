/*
 * Presents an order step input data object as a planned consumption: a part, planned and actual
 * quantities and an optional runtime MFC, each stored inside DOrderStepInput as a key or a plain
 * measured value. Related objects are resolved on each call. The part comes through the server's
 * part manager and the runtime MFC through the parent process step's control recipe; a failed
 * lookup is logged and gives null. User-defined attributes live in a transient UDAInstance that
 * initialize rebuilds from the data object and that getInnerData writes back before the data
 * object is returned or serialized. Most reads and writes of the data object hold the root lock
 * object.
 */
package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DOrderStepInput;
import com.allevia.plantops.common.utility.GUID;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class PlannedConsumption extends Dependent implements ILinkObject,

		INamedUDA, IBoundObject, Serializable {

	private DOrderStepInput dOrderStepInput;

	/**
	 * Transient, so readObject rebuilds it; its values reach the data object only through
	 * getInnerData.
	 */
	private transient UDAInstance udaSupport;

	protected PlannedConsumption(Server server) {

		this(new DOrderStepInput(), server);

		// Runs after the delegated constructor has already typed the data object and created the
		// UDA helper.
		markNew();

		assignNewName();

	}

	protected PlannedConsumption(Categorical parent, Part part,

			MeasuredValue plannedQuantity, RuntimeMFC rmfc) {

		this(new DOrderStepInput(), parent);

		markNew();

		assignNewName();

		// A null quantity or part is reported through dispatchException rather than thrown;
		// setPlannedQuantity accepts null and stores no quantity.
		if (plannedQuantity == null)

			EventLog.dispatchException(new Exception(

					"MeasuredValue plannedQuantity must not null"), this,

					"PlannedConsumption()");

		if (part == null)

			EventLog.dispatchException(new Exception("Part must not null"),

					this, "PlannedConsumption()");

		setPlannedQuantity(plannedQuantity);

		dOrderStepInput.setPartKey(part.getKey());

		// The runtime MFC is optional; without it the data object's key is left untouched.
		if (rmfc != null) {

			dOrderStepInput.setRuntimeMFCKey(rmfc.getKey());

		}

	}

	protected PlannedConsumption(DOrderStepInput dOrderStepInput,

			Categorical parent) {

		super(dOrderStepInput, parent);

		this.dOrderStepInput = dOrderStepInput;

		// The object type is stamped here, so a data object from any source is marked as a planned
		// consumption.
		initialize(this.dOrderStepInput);

	}

	protected PlannedConsumption(DOrderStepInput dOrderStepInput, Server server) {

		super(dOrderStepInput, server);

		this.dOrderStepInput = dOrderStepInput;

		initialize(this.dOrderStepInput);

	}

	private void readObject(ObjectInputStream ois) throws ClassNotFoundException,

	java.io.IOException {

		ois.defaultReadObject();

		// Default serialization restores the data object but not the transient helper, so the
		// helper is rebuilt over the restored attributes.
		initialize(dOrderStepInput);

	}

	private void writeObject(ObjectOutputStream oos) throws java.io.IOException {

		// Copies the current UDA values into the data object before the default write, since the
		// helper itself is not serialized.
		getInnerData();

		oos.defaultWriteObject();

	}

	private void assignNewName() {

		try {

			// A new GUID string gives each new instance its own name; a failure is dispatched and
			// construction continues.
			super.setName(new GUID().toString());

		} catch (Exception e) {

			EventLog.dispatchException(e, this, "PlannedConsumption()");

		}

	}

	/**
	 * Every caller passes the current field, so the object type and the UDA helper both apply to
	 * the same data object.
	 */
	private void initialize(DOrderStepInput dOrderStepInput) {

		this.dOrderStepInput.setObjectType(IObjectTypes.PLANNED_CONSUMPTION);

		udaSupport = new UDAInstance(this, dOrderStepInput

		.getUserDefinedAttributes());

	}

	protected Object getInnerData() {

		synchronized (getRootLockObject()) {

			super.getInnerData();

			// Merges the UDA values in and returns the live data object held by this instance.
			dOrderStepInput.setUserDefinedAttributes(udaSupport.getInnerData());

			return dOrderStepInput;

		}

	}

	protected void setInnerData(DOrderStepInput d) {

		synchronized (getRootLockObject()) {

			super.setInnerData(d);

			// reset children

			if (dOrderStepInput != null) {

				// The old helper is released only when there was an old data object; with a null d
				// no new helper is built and no refresh is fired.
				udaSupport.cleanup();

				udaSupport = null;

			}

			dOrderStepInput = d;

			if (dOrderStepInput != null) {

				initialize(dOrderStepInput);

				fireRefreshed();

			}

		}

	}

	public void getLinkedObject(

	List objects) {

	}

	public String getClassType() {

		return "PlannedConsumption";

	}

	public String toString() {

		// With nothing resolved the result is "Part null PlannedQuantity null RMFC null"; the
		// runtime MFC is shown by its key only.
		String desc = "";

		com.allevia.compatibility.client.Part p = getPart();

		com.allevia.compatibility.client.RuntimeMFC r = getRuntimeMFC();

		com.allevia.compatibility.client.MeasuredValue mv = getPlannedQuantity();

		desc += ("Part " + ((p == null) ? "null" : p.toString()));

		desc += (" PlannedQuantity " + ((mv == null) ? "null" : mv.toString()));

		desc += (" RMFC " + ((r == null) ? "null" : (new Long(r.getKey()))));

		return desc;

	}

	public com.allevia.compatibility.client.Part getPart() {

		synchronized (getRootLockObject()) {

			com.allevia.compatibility.client.Part part = null;

			try {

				// A key of zero or below means no part, so no lookup is made and null is returned.
				if (dOrderStepInput.getPartKey() > 0) {

					Keyed keyed = getServerImpl().getPartManager().getObject(

					dOrderStepInput.getPartKey());

					if (keyed != null) {

						part = (com.allevia.compatibility.client.Part) keyed;

					}

				}

			} catch (Exception e) {

				// A failure in the lookup or the cast is logged rather than thrown, which leaves
				// null as the result.
				EventLog.logException(e, this, "getPart()");

			}

			return part;

		}

	}

	public String getPartNumber() {

		// Each of the four part getters resolves the part again and returns null when it cannot be
		// found.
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

	public MeasuredValue getPlannedQuantity() {

		synchronized (getRootLockObject()) {

			MeasuredValue plannedQuantity_p = null;

			if (dOrderStepInput.getPlannedQuantity() != null) {

				try {

					// A new wrapper is built on each call from the stored data and the server.
					plannedQuantity_p = new MeasuredValue(dOrderStepInput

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

		// A null argument, or one with a null value, stores no quantity; otherwise scale, symbol
		// as unit of measure, and value are copied into a new DMeasuredValue.
		if ((plannedQuantity_p != null) && (plannedQuantity_p.getValue() != null)) {

			plannedQuantity_data = new DMeasuredValue();

			plannedQuantity_data.setScale(plannedQuantity_p.getScale());

			plannedQuantity_data.setUnitOfMeasure(plannedQuantity_p.getSymbol());

			plannedQuantity_data.setValue(plannedQuantity_p.getValue());

		}

		dOrderStepInput.setPlannedQuantity(plannedQuantity_data);

	}

	public MeasuredValue getActualQuantity() {

		synchronized (getRootLockObject()) {

			MeasuredValue actualQuantity_p = null;

			if (dOrderStepInput.getActualQuantity() != null) {

				try {

					actualQuantity_p = new MeasuredValue(dOrderStepInput

					.getActualQuantity(), getServerImpl());

				} catch (Exception e) {

					EventLog.logException(e, this, "getActualQuantity()");

				}

			}

			return actualQuantity_p;

		}

	}

	public void setActualQuantity(MeasuredValue actualQuantity_p) {

		DMeasuredValue actualQuantity_data = null;

		if ((actualQuantity_p != null) && (actualQuantity_p.getValue() != null)) {

			actualQuantity_data = new DMeasuredValue();

			actualQuantity_data.setScale(actualQuantity_p.getScale());

			actualQuantity_data.setUnitOfMeasure(actualQuantity_p.getSymbol());

			actualQuantity_data.setValue(actualQuantity_p.getValue());

		}

		dOrderStepInput.setActualQuantity(actualQuantity_data);

	}

	public RuntimeMFC getRuntimeMFC() {

		RuntimeMFC runtimeMFC_p = null;

		try {

			long runtimeMFC_key = dOrderStepInput.getRuntimeMFCKey();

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

	/**
	 * Returns the helper itself without taking the root lock.
	 */
	protected UDAInstance getUDA() {

		return udaSupport;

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
