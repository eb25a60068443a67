/*
 * Wraps a DProcessOrderItem record as a bound client object; each getter reads the record and each
 * setter writes it and fires a property change, all under the root lock. User-defined attributes
 * live apart in a UDAInstance built from the record. getInnerData copies them back into the record
 * before returning it, and writeObject calls it first so the serialized record carries current
 * attribute values. setInnerData swaps in a new record, cleaning up the old attribute helper and
 * building one for the new record.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DProcessOrderItem;

import java.io.Serializable;

/**
 * One line of a process order: the part (number and revision) and quantity ordered under a name
 * unique within the order. Items are saved with their process order.
 */
public class ProcessOrderItem extends Dependent implements IBoundObject, INamedUDA, Serializable {

	private DProcessOrderItem mInnerData;

	/**
	 * Not serialized; readObject rebuilds it through initialize after defaultReadObject has
	 * restored mInnerData.
	 */
	private transient UDAInstance udaSupport;

	/**
	 * A new item of the given process order.
	 */
	protected ProcessOrderItem(Categorical processOrder) {
		this(new DProcessOrderItem(), processOrder);
		markNew();
	}

	protected ProcessOrderItem(DProcessOrderItem innerData, Categorical processOrder) {
		super(innerData, processOrder);
		mInnerData = innerData;
		// initialize reads mInnerData, so it must run after the field is assigned.
		initialize();
	}

	protected ProcessOrderItem(DProcessOrderItem innerData, Server server) {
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
		// A new helper each time, bound to this object and to the attributes of the current
		// record.
		udaSupport = new UDAInstance(this, mInnerData.getUserDefinedAttributes());
	}

	public String getClassType() {
		return "ProcessOrderItem";
	}

	protected Object getInnerData() {
		synchronized (getRootLockObject()) {
			super.getInnerData();
			// Pushes the attribute values, including edits made through setUDA, into the record so
			// the returned data is complete.
			mInnerData.setUserDefinedAttributes(udaSupport.getInnerData());
			return mInnerData;
		}
	}

	protected void setInnerData(DProcessOrderItem data) {
		synchronized (getRootLockObject()) {
			super.setInnerData(data);
			// A helper exists only when a record was held; it is cleaned up and dropped before the
			// new record gets its own.
			if (mInnerData != null) {
				udaSupport.cleanup();
				udaSupport = null;
			}
			mInnerData = data;
			if (mInnerData != null) {
				initialize();
				// Listeners are told of the refresh only when a record was actually installed, not
				// when data is null.
				fireRefreshed();
			}
		}
	}

	/**
	 * The database key of the item.
	 */
	public long getOrderItemKey() {
		return getKey();
	}

	/**
	 * Sets the item's name, unique within its order.
	 */
	public void setOrderItem(String orderItem) {
		setName(orderItem);
	}

	/**
	 * The key of the process order the item belongs to.
	 */
	public long getOrderKey() {
		synchronized (getRootLockObject()) {
			return mInnerData.getOrderKey();
		}
	}

	public void setOrderKey(long orderKey) {
		synchronized (getRootLockObject()) {
			long oldValue = mInnerData.getOrderKey();
			mInnerData.setOrderKey(orderKey);
			// The long values are boxed because firePropertyChange takes objects.
			firePropertyChange("orderKey", new Long(oldValue), new Long(orderKey));
		}
	}

	public String getPartNumber() {
		synchronized (getRootLockObject()) {
			return mInnerData.getPartNumber();
		}
	}

	public void setPartNumber(String partNumber) {
		synchronized (getRootLockObject()) {
			String oldValue = mInnerData.getPartNumber();
			mInnerData.setPartNumber(partNumber);
			firePropertyChange("partNumber", oldValue, partNumber);
		}
	}

	public String getPartRevision() {
		synchronized (getRootLockObject()) {
			return mInnerData.getPartRevision();
		}
	}

	public void setPartRevision(String partRevision) {
		synchronized (getRootLockObject()) {
			String oldValue = mInnerData.getPartRevision();
			mInnerData.setPartRevision(partRevision);
			firePropertyChange("partRevision", oldValue, partRevision);
		}
	}

	/**
	 * The quantity ordered; null if not set.
	 */
	public MeasuredValue getQuantity() {
		synchronized (getRootLockObject()) {
			// The stored quantity is converted to a MeasuredValue on each call; a missing quantity
			// stays null.
			return (mInnerData.getQuantity() != null) ? toMeasuredValue(mInnerData.getQuantity()) : null;
		}
	}

	public void setQuantity(MeasuredValue quantity) {
		synchronized (getRootLockObject()) {
			// Old and new values are both read back through getQuantity, so listeners get
			// converted values rather than the argument itself; passing null clears the quantity.
			MeasuredValue oldValue = getQuantity();
			mInnerData.setQuantity(quantity != null ? toMeasuredValue(quantity) : null);
			firePropertyChange("quantity", oldValue, getQuantity());
		}
	}

	/**
	 * Package-level access to the attribute helper, without the root lock the public accessors
	 * take.
	 */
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
