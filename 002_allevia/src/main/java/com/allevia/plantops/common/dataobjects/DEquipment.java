package com.allevia.plantops.common.dataobjects;

import com.allevia.plantops.common.constants.ICarrierSublotAccessTypes;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A piece of equipment in the plant model. It holds its location, work schedule, the work center
 * it belongs to, the keys of the equipment it contains, its capacities, and whether it is a tool.
 */
@XmlRootElement
@XmlType(name = "DEquipment", namespace = "dataobjects.common.plantops.allevia.com")
public class DEquipment extends DAbstractResource
		implements IHasWorkInstructions, IUDAccessControlled, IStateful, IDConnectable, IDSublotContainer {

	/**
	 * Total capacity of the equipment. It is held apart from sublotCapacity, and both are null
	 * until set.
	 */
	private DMeasuredValue capacity;
	/**
	 * Connections and ports are stored as given. The getters return the same arrays, so a caller
	 * editing them changes this object.
	 */
	private DConnection[] connections;
	/**
	 * The current states, one per state model relationship, in ascending sequence order;
	 * the setter keeps the array as given.
	 */
	private DObjectState[] currentStates;
	/**
	 * Both privilege keys stay 0 until set.
	 */
	private long deletePrivilegeKey;
	/**
	 * Keys of the equipment contained in this equipment.
	 */
	private long[] equipmentKeys;
	private DGraphInfo[] graphInfos;
	/**
	 * Tells the server to store the graph infos; setting the graph infos does not raise it.
	 */
	private boolean graphInfosChanged;
	/**
	 * Stays 0 until set. The location name is set separately and does not follow it.
	 */
	private long locationKey;
	/**
	 * Name of the location, sent along with its key; the two are not checked against each other.
	 */
	private String locationName;
	private DPort[] ports;
	/**
	 * Starts at 1, the access type new equipment gets.
	 */
	private short sublotAccessType = ICarrierSublotAccessTypes.FIFO;
	private DMeasuredValue sublotCapacity;
	/**
	 * False by default, so equipment is not a tool unless this is set.
	 */
	private boolean tool;
	private long updatePrivilegeKey;
	/**
	 * Key of the work center the equipment is assigned to; 0 when it is not assigned.
	 */
	private long workCenterKey;
	private long[] workInstructionKeys;
	/**
	 * Tells the server to store the work instruction keys; setting the keys does not raise it.
	 */
	private boolean workInstructionKeysChanged = false;
	/**
	 * Separate from the work instruction keys. Setting it never touches
	 * workInstructionKeysChanged.
	 */
	private long workInstructionListKey;
	/**
	 * Stays 0 until set.
	 */
	private long workScheduleKey;

	public DEquipment() {
	}

	public DMeasuredValue getCapacity() {
		return capacity;
	}

	public void setCapacity(DMeasuredValue capacity) {
		this.capacity = capacity;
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

	/**
	 * With nillable false, a null array is written as no element at all rather than as a nil
	 * element.
	 */
	@XmlElement(nillable = false)
	public long[] getEquipmentKeys() {
		return equipmentKeys;
	}

	public void setEquipmentKeys(long[] equipmentKeys) {
		this.equipmentKeys = equipmentKeys;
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

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	@Override
	public DPort[] getPorts() {
		return ports;
	}

	@Override
	public void setPorts(DPort[] ports) {
		this.ports = ports;
	}

	@Override
	public short getSublotAccessType() {
		return sublotAccessType;
	}

	/**
	 * Any short is stored; the value is not checked against the known access types.
	 */
	public void setSublotAccessType(short sublotAccessType) {
		this.sublotAccessType = sublotAccessType;
	}

	@Override
	public DMeasuredValue getSublotCapacity() {
		return sublotCapacity;
	}

	@Override
	public void setSublotCapacity(DMeasuredValue sublotCapacity) {
		this.sublotCapacity = sublotCapacity;
	}

	public boolean isTool() {
		return tool;
	}

	public void setTool(boolean tool) {
		this.tool = tool;
	}

	@Override
	public long getUpdatePrivilegeKey() {
		return updatePrivilegeKey;
	}

	@Override
	public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
		this.updatePrivilegeKey = updatePrivilegeKey;
	}

	public long getWorkCenterKey() {
		return workCenterKey;
	}

	public void setWorkCenterKey(long workCenterKey) {
		this.workCenterKey = workCenterKey;
	}

	/**
	 * With nillable false, a null array is written as no element rather than as a nil element.
	 */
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
