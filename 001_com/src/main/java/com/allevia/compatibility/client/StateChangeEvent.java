package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DObjectState;
import com.allevia.plantops.common.dataobjects.DOrderStep;

import java.io.Serializable;
import java.util.EventObject;

public class StateChangeEvent extends EventObject implements Serializable {

	private static final long serialVersionUID = -2303222572160297841L;
	private DObjectState dObjectState;

	private DKeyed dKeyed;

	private short objectType;

	private transient Keyed object;

	private transient ObjectState objectState;

	private STAInstance sta;

	/**
	 * 
	 * @param objectType
	 * @param object
	 * @param objectState
	 * @param server
	 * @param sta
	 */
	public StateChangeEvent(short objectType, Keyed object,
			ObjectState objectState, Server server, STAInstance sta) {
		// The data transfer objects are kept because the live object and state are transient and
		// are lost on serialization.
		super(object);
		this.dKeyed = object.getDataTransferObject();
		this.dObjectState = (DObjectState) objectState.getDataTransferObject();
		this.object = object;
		this.objectState = objectState;
		// order steps carry their own object type
		if (objectType == IObjectTypes.ORDER_STEP) {
			this.objectType = ((DOrderStep) dKeyed).getObjectType();
		} else
			this.objectType = objectType;
		this.sta = sta;

	}

	/**
	 * 
	 * @param sta
	 */
	public void setSTAInstance(STAInstance sta) {
		this.sta = sta;
	}

	/**
	 * 
	 * @return sta
	 */
	public STAInstance getSTAInstance() {
		return sta;
	}

	private void readObject(java.io.ObjectInputStream in)
			throws ClassNotFoundException, java.io.IOException {
		in.defaultReadObject();
	}

	private void writeObject(java.io.ObjectOutputStream out)
			throws java.io.IOException {
		// we can not call getObject here!!!
		out.defaultWriteObject();
	}

	/**
	 * Returns the changed object, creating it from its data object through the
	 * default server if needed.
	 * 
	 * @return the changed object
	 */
	public Keyed getObject() {

		if (object == null) {
			// Types 119 and 120 are rebuilt through the manager for type 114; after
			// deserialization everything goes through the default server.
			if ((objectType != IObjectTypes.ORDER_STEP_INPUT)
					&& (objectType != IObjectTypes.ORDER_STEP_OUTPUT)) {
				object = ServerImpl.getDefaultServer()
						.getObjectManager(objectType).createKeyedObject(
								dKeyed);
			} else {
				object = ServerImpl.getDefaultServer()
						.getObjectManager(IObjectTypes.ORDER_STEP)
						.createKeyedObject(dKeyed);
			}
		}
		return object;
	}

	/**
	 * 
	 * @return the object state
	 */
	public ObjectState getObjectState() {

		if (objectState == null) {
			objectState = ManagerSupport.createObjectState(dObjectState,
					ServerImpl.getDefaultServer());
		}
		return objectState;
	}

	/**
	 * @return the object type
	 */
	public short getObjectType() {
		return objectType;
	}

}
