package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A port of a connectable object, where connections start or end.
 */
@XmlRootElement
@XmlType(name = "DPort", namespace = "dataobjects.common.plantops.allevia.com")
public class DPort extends DCategorical implements IExtendable, IStateful {

	/**
	 * The current states, one per state model relationship, in ascending sequence order;
	 * the setter keeps the array as given.
	 */
	private DObjectState[] currentStates;
	/**
	 * Edge of the owner's graphical shape the port is drawn on.
	 */
	private short edgeAssociation;
	/**
	 * Defaults to false, so a port made by the no-argument constructor is disabled until
	 * setEnabled(true) is called.
	 */
	private boolean enabled;
	/**
	 * Connections ending at and starting from this port.
	 */
	private DConnection[] inComingConnections;
	/**
	 * Both connection arrays are null, not empty, until set. The setters keep the caller's array,
	 * so later edits to it show here.
	 */
	private DConnection[] outGoingConnections;
	/**
	 * Key and object type of the connectable object that owns the port.
	 */
	private long ownerKey;
	/**
	 * A new port has owner key 0 and owner type 0 until both are set.
	 */
	private short ownerType;
	private String text;
	/**
	 * Port type: 1 input, 2 output, 3 bidirectional, 4 internal, 5 internal bidirectional.
	 */
	private short type;
	private DUDAInstance userDefinedAttributes;

	public DPort() {
	}

	@Override
	public DObjectState[] getCurrentStates() {
		return currentStates;
	}

	@Override
	public void setCurrentStates(DObjectState[] currentStates) {
		this.currentStates = currentStates;
	}

	public short getEdgeAssociation() {
		return edgeAssociation;
	}

	public void setEdgeAssociation(short edgeAssociation) {
		this.edgeAssociation = edgeAssociation;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public DConnection[] getInComingConnections() {
		return inComingConnections;
	}

	public void setInComingConnections(DConnection[] inComingConnections) {
		this.inComingConnections = inComingConnections;
	}

	public DConnection[] getOutGoingConnections() {
		return outGoingConnections;
	}

	public void setOutGoingConnections(DConnection[] outGoingConnections) {
		this.outGoingConnections = outGoingConnections;
	}

	public long getOwnerKey() {
		return ownerKey;
	}

	public void setOwnerKey(long ownerKey) {
		this.ownerKey = ownerKey;
	}

	public short getOwnerType() {
		return ownerType;
	}

	public void setOwnerType(short ownerType) {
		this.ownerType = ownerType;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public short getType() {
		return type;
	}

	/**
	 * Any short is stored. A new port holds 0, which is none of the listed port types, until this
	 * is called.
	 */
	public void setType(short type) {
		this.type = type;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
