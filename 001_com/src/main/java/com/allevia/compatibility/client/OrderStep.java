package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ObjectManager;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DOrderStep;
import com.allevia.plantops.common.dataobjects.DOrderStepInput;
import com.allevia.plantops.common.dataobjects.DOrderStepOutput;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * One step of a control recipe as executed: its inputs (the material it consumes) and outputs (the
 * material it produces). Inputs and outputs are dependents held in the step's data and saved with
 * it. Changes made to a single input or output through the order step manager refresh only that
 * child; the step is then marked partially refreshed and cannot be saved as a whole until it is
 * refreshed.
 */
public class OrderStep extends Categorical implements IBoundObject, INamedUDA, Serializable {

	/**
	 * The step's data object: getInnerData copies the UDAs, inputs and outputs into it, and
	 * setInnerData replaces it.
	 */
	private DOrderStep mInnerData;

	/**
	 * These are transient, so initialize rebuilds them from mInnerData after construction, after
	 * deserialization and in setInnerData.
	 */
	private transient UDAInstance udaSupport;
	private transient InputSupport inputSupport;
	private transient OutputSupport outputSupport;

	/**
	 * Set when an input or output was refreshed on its own, so the step's own data may be stale.
	 */
	private transient boolean partiallyRefreshed = false;

	protected OrderStep(Server server) {
		this(newData(IObjectTypes.ORDER_STEP), server);
		// Only this constructor marks the step new; the one taking existing data does not.
		markNew();
	}

	protected OrderStep(DOrderStep innerData, Server server) {
		super(innerData, server);
		mInnerData = innerData;
		initialize();
	}

	/**
	 * A new data object of the given step type (114 order step, 188 process step).
	 */
	static DOrderStep newData(short objectType) {
		DOrderStep data = new DOrderStep();
		// The caller picks the step type, so newData is package-visible for other step classes to
		// reuse.
		data.setObjectType(objectType);
		return data;
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
		// initialize must run after defaultReadObject, because the transient supports come back
		// null.
		initialize();
		// put the step back into the cache of the default server
		getManager(ServerImpl.getDefaultServer()).addObjectToCache(this);
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// copies the UDAs, inputs and outputs into mInnerData before the default write
		getInnerData();
		out.defaultWriteObject();
	}

	private void initialize() {
		// The supports work on the current data arrays; their changes reach mInnerData only when
		// getInnerData copies them back.
		udaSupport = new UDAInstance(this, mInnerData.getUserDefinedAttributes());
		inputSupport = new InputSupport(this, mInnerData.getOrderStepInputs());
		outputSupport = new OutputSupport(this, mInnerData.getOrderStepOutputs());
	}

	/**
	 * The manager that stores this kind of step; process steps have their own.
	 */
	protected ObjectManager getManager(ServerImpl server) {
		return server.getOrderStepManager();
	}

	public String getClassType() {
		return "OrderStep";
	}

	protected synchronized Object getInnerData() {
		// super runs first so the base fields are packed before this class writes its children in.
		super.getInnerData();
		mInnerData.setUserDefinedAttributes(udaSupport.getInnerData());
		// These casts hold only if each support builds its array with the element type from
		// getInnerType; otherwise a ClassCastException is thrown here.
		mInnerData.setOrderStepInputs((DOrderStepInput[]) inputSupport.getInnerData());
		mInnerData.setOrderStepOutputs((DOrderStepOutput[]) outputSupport.getInnerData());
		return mInnerData;
	}

	/**
	 * Replaces the step's data; the inputs and outputs are rebuilt from it, so the step is no
	 * longer partially refreshed.
	 */
	protected synchronized void setInnerData(DOrderStep data) {
		super.setInnerData(data);
		// With null data the old supports are cleaned up but not replaced, and no refresh event is
		// fired.
		if (mInnerData != null) {
			udaSupport.cleanup();
			inputSupport.cleanup();
			outputSupport.cleanup();
		}
		mInnerData = data;
		if (mInnerData != null) {
			initialize();
			// The flag is cleared before fireRefreshed so listeners see a fully refreshed step.
			partiallyRefreshed = false;
			fireRefreshed();
		}
	}

	protected void refresh_() throws AlleviaException {
		// getManager can be overridden, so process steps refresh and save through their own
		// manager.
		getManager(getServerImpl()).refresh(this);
	}

	protected void save_(Time time, String comment, AccessPrivilege privilege) throws AlleviaException {
		getManager(getServerImpl()).save(this, time, comment, privilege);
	}

	/*---- Partial refresh ----*/

	public synchronized boolean isPartiallyRefreshed() {
		return partiallyRefreshed;
	}

	public synchronized void setPartiallyRefreshed(boolean partiallyRefreshed) {
		this.partiallyRefreshed = partiallyRefreshed;
	}

	/*---- References ----*/

	/**
	 * The control recipe this step belongs to; null when it cannot be read (logged).
	 */
	public ControlRecipe getControlRecipe() {
		long key = mInnerData.getControlRecipeKey();
		// Keys of zero or below are never looked up; null is returned without a server call.
		if (key <= 0)
			return null;
		try {
			// Read failures are logged and turned into null, so callers cannot tell a missing
			// recipe from a failed read.
			return (ControlRecipe) getServerImpl().getControlRecipeManager().getObject(key);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getControlRecipe()");
			return null;
		}
	}

	/**
	 * The route step the step executes; null when it has none or it cannot be read (logged).
	 */
	public Step getRouteStep() {
		long key = mInnerData.getRouteStepKey();
		if (key <= 0)
			return null;
		try {
			return (Step) _getObject(IObjectTypes.STEP, key);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getRouteStep()");
			return null;
		}
	}

	/*---- Inputs and outputs ----*/

	/**
	 * All inputs of the step (order step inputs, consumed sublot infos, planned consumptions).
	 */
	synchronized List getInputObjects() {
		return inputSupport.getAllObjects();
	}

	public synchronized OrderStepInput getOrderStepInput(long key) {
		Keyed input = findByKey(inputSupport.getAllObjects(), key);
		// A key match on an object that is not an OrderStepInput gives null, the same as no match.
		return (input instanceof OrderStepInput) ? (OrderStepInput) input : null;
	}

	/**
	 * All outputs of the step (order step outputs and planned productions).
	 */
	public synchronized Vector getOrderStepOutputItems() {
		// The Vector is a copy, so callers can change it without touching the step's list.
		return new Vector(outputSupport.getAllObjects());
	}

	public synchronized OrderStepOutput getOrderStepOutput(long key) {
		Keyed output = findByKey(outputSupport.getAllObjects(), key);
		return (output instanceof OrderStepOutput) ? (OrderStepOutput) output : null;
	}

	/**
	 * The output with the given GUID; outputs are named by their GUID.
	 */
	public synchronized OrderStepOutput getOrderStepOutput(String guid) {
		if (guid == null)
			return null;
		for (Iterator it = outputSupport.getAllObjects().iterator(); it.hasNext();) {
			Object output = it.next();
			// Only OrderStepOutput instances are compared, and the first whose name equals the
			// GUID is returned.
			if (output instanceof OrderStepOutput && guid.equals(((OrderStepOutput) output).getName()))
				return (OrderStepOutput) output;
		}
		return null;
	}

	private static Keyed findByKey(List objects, long key) {
		for (Iterator it = objects.iterator(); it.hasNext();) {
			// Every element must be Keyed or this cast throws ClassCastException; the first key
			// match is returned.
			Keyed obj = (Keyed) it.next();
			if (obj.getKey() == key)
				return obj;
		}
		return null;
	}

	/*---- UDA ----*/

	synchronized UDAInstance getUDA() {
		return udaSupport;
	}

	public synchronized Object getUDA(String name) throws AlleviaException {
		return udaSupport.getUDA(name);
	}

	public synchronized void setUDA(Object value, String name) throws AlleviaException {
		udaSupport.setUDA(value, name);
	}

	/**
	 * Builds the step's input objects; the object type of each data object decides the class.
	 */
	class InputSupport extends DependentListSupport {
		InputSupport(AbstractClient owner, DOrderStepInput[] data) {
			super(owner, data);
		}

		protected Class getInnerType() {
			return DOrderStepInput.class;
		}

		protected Object toInnerData(Object value) {
			return ((Keyed) value).getInnerData();
		}

		protected Object fromInnerData(Object value) {
			DOrderStepInput data = (DOrderStepInput) value;
			switch (data.getObjectType()) {
				// Any object type other than these two becomes a plain OrderStepInput.
				case IObjectTypes.PROCESS_STEP_CONSUMED_SUBLOT_INFO:
					return new ProcessStepConsumedSublotInfo(data, (Categorical) owner);
				case IObjectTypes.PLANNED_CONSUMPTION:
					return new PlannedConsumption(data, (Categorical) owner);
				default:
					return new OrderStepInput(data, (Categorical) owner);
			}
		}
	}

	/**
	 * Builds the step's output objects; planned productions (type 193) have their own class.
	 */
	class OutputSupport extends DependentListSupport {
		OutputSupport(AbstractClient owner, DOrderStepOutput[] data) {
			super(owner, data);
		}

		protected Class getInnerType() {
			return DOrderStepOutput.class;
		}

		protected Object toInnerData(Object value) {
			return ((Keyed) value).getInnerData();
		}

		protected Object fromInnerData(Object value) {
			DOrderStepOutput data = (DOrderStepOutput) value;
			// Any other object type becomes a plain OrderStepOutput.
			if (data.getObjectType() == IObjectTypes.PLANNED_PRODUCTION)
				return new PlannedProduction(data, (Categorical) owner);
			return new OrderStepOutput(data, (Categorical) owner);
		}
	}
}
