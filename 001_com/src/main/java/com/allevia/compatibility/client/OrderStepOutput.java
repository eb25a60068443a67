package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DOrderStepOutput;
import com.allevia.plantops.common.utility.GUID;

import java.io.Serializable;

/**
 * Client-side wrapper around a DOrderStepOutput record: the material an order step produces. Its
 * name is a GUID, by which the inputs of later steps reference it; the association itself is held
 * by those inputs.
 */
public class OrderStepOutput extends Dependent implements IBoundObject, INamedUDA, Serializable {

	private DOrderStepOutput mInnerData;

	private transient UDAInstance udaSupport;

	protected OrderStepOutput(Server server) {
		this(new DOrderStepOutput(), server);
		markNew();
		// a new output is named by a new GUID
		try {
			// A failure is dispatched to the event log, not thrown, so the output is still built
			// but may be left without a name.
			super.setName(new GUID().toString());
		} catch (Exception e) {
			EventLog.dispatchException(e, this, "OrderStepOutput()");
		}
	}

	protected OrderStepOutput(DOrderStepOutput innerData, Categorical orderStep) {
		super(innerData, orderStep);
		mInnerData = innerData;
		initialize();
	}

	protected OrderStepOutput(DOrderStepOutput innerData, Server server) {
		super(innerData, server);
		mInnerData = innerData;
		initialize();
	}

	private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, java.io.IOException {
		in.defaultReadObject();
		initialize();
	}

	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		getInnerData();
		out.defaultWriteObject();
	}

	private void initialize() {
		// 120 marks a plain order step output; planned productions use 193
		mInnerData.setObjectType(IObjectTypes.ORDER_STEP_OUTPUT);
		udaSupport = new UDAInstance(this, mInnerData.getUserDefinedAttributes());
	}

	public String getClassType() {
		return "OrderStepOutput";
	}

	protected Object getInnerData() {
		// The lock is the root lock object, not this output's own monitor.
		synchronized (getRootLockObject()) {
			super.getInnerData();
			mInnerData.setUserDefinedAttributes(udaSupport.getInnerData());
			return mInnerData;
		}
	}

	protected void setInnerData(DOrderStepOutput data) {
		synchronized (getRootLockObject()) {
			super.setInnerData(data);
			if (mInnerData != null) {
				udaSupport.cleanup();
				// With null data, udaSupport stays null, so later getUDA or setUDA calls throw
				// NullPointerException until new data is set.
				udaSupport = null;
			}
			mInnerData = data;
			if (mInnerData != null) {
				initialize();
				fireRefreshed();
			}
		}
	}

	/**
	 * The order step that produces this output.
	 */
	public OrderStep getOrderStep() {
		synchronized (getRootLockObject()) {
			// The cast expects the parent to be an OrderStep; any other parent throws
			// ClassCastException.
			return (OrderStep) getParent();
		}
	}

	/**
	 * The part produced; null when none is set or it cannot be read (logged).
	 */
	public Part getPart() {
		synchronized (getRootLockObject()) {
			long key = mInnerData.getPartKey();
			if (key <= 0)
				return null;
			try {
				return (Part) getServerImpl().getPartManager().getObject(key);
			} catch (AlleviaException e) {
				EventLog.logException(e, this, "getPart()");
				return null;
			}
		}
	}

	/**
	 * True if the input references this output; the reference is kept on the input by the
	 * output's GUID.
	 */
	public boolean isOrderStepInputAssociated(OrderStepInput orderStepInput) {
		synchronized (getRootLockObject()) {
			// The check is made on the input's side, and a null input gives false.
			return orderStepInput != null && orderStepInput.isOrderStepOutputAssociated(this);
		}
	}

	synchronized UDAInstance getUDA() {
		return udaSupport;
	}

	public Object getUDA(String name) throws AlleviaException {
		synchronized (getRootLockObject()) {
			return udaSupport.getUDA(name);
		}
	}

	public void setUDA(Object value, String name) throws AlleviaException {
		synchronized (getRootLockObject()) {
			udaSupport.setUDA(value, name);
		}
	}
}
