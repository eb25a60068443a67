package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A connection between ports, owned by a connectable object (site, area, production line, work
 * center, equipment, storage zone, storage unit or carrier). Its directions hold the source and
 * destination ports it links.
 */
@XmlRootElement
@XmlType(name = "DConnection", namespace = "dataobjects.common.plantops.allevia.com")
public class DConnection extends DCategorical implements IExtendable, IStateful {

	/**
	 * The current states, one per state model relationship, in ascending sequence order;
	 * the setter keeps the array as given.
	 */
	private DObjectState[] currentStates;
	/**
	 * Directions are held as the array passed in, without a copy, and are null until set, so
	 * callers check for null before iterating.
	 */
	private DConnectionDirection[] directions;
	/**
	 * A new connection reads as disabled, because the flag defaults to false until setEnabled is
	 * called.
	 */
	private boolean enabled;
	/**
	 * Key and object type of the connectable object that owns the connection.
	 */
	private long ownerKey;
	/**
	 * Owner key and type both start at 0 until set, and only together name the owner, so they are
	 * set as a pair.
	 */
	private short ownerType;
	private String text;
	private DUDAInstance userDefinedAttributes;

	/**
	 * JAXB needs this public no-argument constructor to create instances when unmarshalling.
	 */
	public DConnection() {
	}

	@Override
	public DObjectState[] getCurrentStates() {
		return currentStates;
	}

	@Override
	public void setCurrentStates(DObjectState[] currentStates) {
		this.currentStates = currentStates;
	}

	public DConnectionDirection[] getDirections() {
		return directions;
	}

	public void setDirections(DConnectionDirection[] directions) {
		this.directions = directions;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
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

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
