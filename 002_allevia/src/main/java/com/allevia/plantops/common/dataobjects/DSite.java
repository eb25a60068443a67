package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A site of the plant model. It holds the keys of its areas, its location, time zone and work
 * schedule, its work instructions, connections and ports.
 */
@XmlRootElement
@XmlType(name = "DSite", namespace = "dataobjects.common.plantops.allevia.com")
public class DSite extends DCategorical
		implements IExtendable, IHasWorkInstructions, IUDAccessControlled, IStateful, IDConnectable {

	/**
	 * All arrays here are stored and returned by reference and may be null.
	 */
	private long[] areaKeys;
	private DConnection[] connections;
	/**
	 * The current states, one per state model relationship, in ascending sequence order;
	 * the setter keeps the array as given.
	 */
	private DObjectState[] currentStates;
	private long deletePrivilegeKey;
	private DGraphInfo[] graphInfos;
	/**
	 * Tells the server to store the graph infos; setting the graph infos does not raise it.
	 */
	private boolean graphInfosChanged;
	/**
	 * Location and work schedule are referenced by key only and stay 0 until set.
	 */
	private long locationKey;
	private DPort[] ports;
	/**
	 * Time zone identifier of the site, e.g. "America/Chicago"; empty until set.
	 */
	private String timeZone = "";
	private long updatePrivilegeKey;
	private DUDAInstance userDefinedAttributes;
	private long[] workInstructionKeys;
	/**
	 * Tells the server to store the work instruction keys; setting the keys does not raise it.
	 */
	private boolean workInstructionKeysChanged = false;
	private long workInstructionListKey;
	private long workScheduleKey;

	/**
	 * Public no-arg constructor, which JAXB needs to create sites when unmarshalling.
	 */
	public DSite() {
	}

	/**
	 * With nillable false, a null array is left out of the XML rather than sent as xsi:nil, so on
	 * reading it comes back null, not empty. The same holds for the work instruction keys.
	 */
	@XmlElement(nillable = false)
	public long[] getAreaKeys() {
		return areaKeys;
	}

	public void setAreaKeys(long[] areaKeys) {
		this.areaKeys = areaKeys;
	}

	@Override
	public DConnection[] getConnections() {
		return connections;
	}

	@Override
	public void setConnections(DConnection[] connections) {
		this.connections = connections;
	}

	@Override
	public DObjectState[] getCurrentStates() {
		return currentStates;
	}

	@Override
	public void setCurrentStates(DObjectState[] currentStates) {
		this.currentStates = currentStates;
	}

	@Override
	public long getDeletePrivilegeKey() {
		return deletePrivilegeKey;
	}

	@Override
	public void setDeletePrivilegeKey(long deletePrivilegeKey) {
		this.deletePrivilegeKey = deletePrivilegeKey;
	}

	@Override
	public DGraphInfo[] getGraphInfos() {
		return graphInfos;
	}

	@Override
	public void setGraphInfos(DGraphInfo[] graphInfos) {
		this.graphInfos = graphInfos;
	}

	@Override
	public boolean isGraphInfosChanged() {
		return graphInfosChanged;
	}

	@Override
	public void setGraphInfosChanged(boolean graphInfosChanged) {
		this.graphInfosChanged = graphInfosChanged;
	}

	public long getLocationKey() {
		return locationKey;
	}

	public void setLocationKey(long locationKey) {
		this.locationKey = locationKey;
	}

	@Override
	public DPort[] getPorts() {
		return ports;
	}

	@Override
	public void setPorts(DPort[] ports) {
		this.ports = ports;
	}

	public String getTimeZone() {
		return timeZone;
	}

	/**
	 * Accepts null, so getTimeZone can return null after this call even though the field starts
	 * initialised.
	 */
	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	@Override
	public long getUpdatePrivilegeKey() {
		return updatePrivilegeKey;
	}

	@Override
	public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
		this.updatePrivilegeKey = updatePrivilegeKey;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}

	@Override
	@XmlElement(nillable = false)
	public long[] getWorkInstructionKeys() {
		return workInstructionKeys;
	}

	@Override
	public void setWorkInstructionKeys(long[] workInstructionKeys) {
		this.workInstructionKeys = workInstructionKeys;
	}

	@Override
	public boolean isWorkInstructionKeysChanged() {
		return workInstructionKeysChanged;
	}

	@Override
	public void setWorkInstructionKeysChanged(boolean workInstructionKeysChanged) {
		this.workInstructionKeysChanged = workInstructionKeysChanged;
	}

	@Override
	public long getWorkInstructionListKey() {
		return workInstructionListKey;
	}

	@Override
	public void setWorkInstructionListKey(long workInstructionListKey) {
		this.workInstructionListKey = workInstructionListKey;
	}

	public long getWorkScheduleKey() {
		return workScheduleKey;
	}

	public void setWorkScheduleKey(long workScheduleKey) {
		this.workScheduleKey = workScheduleKey;
	}
}
