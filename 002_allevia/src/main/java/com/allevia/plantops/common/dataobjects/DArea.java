package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A <code>DArea</code> represents a specific Area. It holds keys of its
 * sub-areas, production lines, storage zones and work instructions, as well as
 * its location, time zone, connections and ports.
 * 
 */
@XmlRootElement

@XmlType(name = "DArea", namespace = "dataobjects.common.plantops.allevia.com")

public class DArea extends DCategorical implements IExtendable, IHasWorkInstructions,IUDAccessControlled, IStateful, IDConnectable {
    /**
     * Key arrays in this class are stored by reference without copying, so a caller that changes
     * the array afterwards changes this area too.
     */
    private long []areaKeys;
	private DConnection[] connections;
	private DObjectState[] currentStates;
    private long deletePrivilegeKey;
	private DGraphInfo[] graphInfos;
	private boolean graphInfosChanged;
	private long locationKey;
	/**
	 * Starts as an empty string rather than null, but the setter accepts null, so readers cannot
	 * rely on it being non-null.
	 */
	private String timeZone = "";
    private DPort[] ports;
	private long []productionLineKeys;
	private long []storageZoneKeys;
    private long updatePrivilegeKey;
	private DUDAInstance userDefinedAttributes;
	private long []workInstructionKeys;
	/**
	 * Marks that the work instruction keys were set on purpose and should be persisted; the setter
	 * for the keys does not raise this flag itself.
	 */
	private boolean workInstructionKeysChanged = false;
	private long workInstructionListKey;
	private long workScheduleKey;

	public DArea() { }

	/**
	 * With nillable false, a null array is left out of the XML rather than written as a nil
	 * element.
	 */
	@XmlElement ( nillable=false )
    public long[] getAreaKeys() {
		return areaKeys;
	}

	/**
	 * Gets the connections of the area.
	 */
	@Override
	 public DConnection[] getConnections() {
		return connections;
	}

	/**
	 * Gets an object containing information about the current persisted state of the object. The object states are returned in ascending sequence order.
	 * 
    */
    @Override
    public DObjectState[] getCurrentStates() {
        return currentStates;
    }

    @Override
    public long getDeletePrivilegeKey() {
        return deletePrivilegeKey;
    }	
	/**
	 * Gets the area graphical user interface information.
	 */
	@Override
	public DGraphInfo[] getGraphInfos() {
		return graphInfos;
	}

	/**
	 * Gets the unique identifier of the location object for this area.
	 */
	public long getLocationKey() {
		return locationKey;
	}

	/**
	 * Gets the ports associated with the object
	 */
	@Override
	public DPort[] getPorts() {
		return ports;
	}

	/**
	 * Gets the time zone identifier for the area
	 */
	public String getTimeZone() {
		return timeZone;
	}

	/**
	 * Sets the time zone identifier for the area
	 * 
	 */
	public void setTimeZone(String timezone) {
		this.timeZone = timezone;
	}
	
	/**
	 * As with the other key arrays, a null value is omitted from the XML output.
	 */
	@XmlElement ( nillable=false )
	public long[] getProductionLineKeys() {
		return productionLineKeys;
	}
	

	@XmlElement ( nillable=false )
	public long[] getStorageZoneKeys() {
		return storageZoneKeys;
	}

    @Override
    public long getUpdatePrivilegeKey() {
        return updatePrivilegeKey;
    }
    
	/**
	 * Gets the <code>DUDAInstance</code> (User Defined Attribute)
	 */
	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	/**
	 * Gets an array of Work Instruction keys contained in this Area.
	 * <i>WARNING:</i> This function may return null.
	 *
	 * @return long[] - An array of longs containing the Work Instruction keys
	 */
	@Override
	@XmlElement ( nillable=false )
	public long[] getWorkInstructionKeys() {
		// May be null when no keys were set; callers must check before iterating.
		return workInstructionKeys;
	}

	/**
	 * Returns the DWorkInstructionList key.
	 */
	@Override
	public long getWorkInstructionListKey() {
		return workInstructionListKey;
	}

	/**
	 * Gets the work schedule key.
	 */
	public long getWorkScheduleKey() {
		return workScheduleKey;
	}

	/**
	 * Indicates whether to update graph infos
	 */
	@Override
	public boolean isGraphInfosChanged() {
		return graphInfosChanged;
	}

	/**
	 * Indicates whether the WI keys have been changed.
	 *
	 * @return True if the WI keys have been explicitly set and should persist
	 */
	@Override
	public boolean isWorkInstructionKeysChanged() {
		return workInstructionKeysChanged;
	}

	/**
	 * Stores the given array as is; null is accepted.
	 */
	public void setAreaKeys(long []areas) {
		this.areaKeys = areas;
	}

	/**
	 * Sets the connections of the area
	 */
	@Override
	public void setConnections(DConnection []connections) {
		this.connections = connections;
	}

	/**
	 * Sets the current states of the object. The object states must be in ascending sequence order.
	 * 
    */
    @Override
    public void setCurrentStates(DObjectState[] currentStates) {
        // The caller must pass the states in ascending sequence order; this setter does not sort
        // or check them.
        this.currentStates = currentStates;
    }

    @Override
    public void setDeletePrivilegeKey(long deletePrivilegeKey) {
        this.deletePrivilegeKey = deletePrivilegeKey;
    }	
    
    
    
	/**
	 * Sets the area graphical user interface information
	 */
	@Override
	public void setGraphInfos(DGraphInfo[] graphInfos) {
		this.graphInfos = graphInfos;
	}

	/**
	 * Sets whether to update graph infos
	 */
	@Override
	public void setGraphInfosChanged(boolean graphInfosChanged) {
		// Needs to be set together with the graph infos when they should be updated, because the
		// setter for the graph infos leaves this flag alone.
		this.graphInfosChanged = graphInfosChanged;
	}


	public void setLocationKey(long locationKey) {
		this.locationKey = locationKey;
	}

	/**
	 * Sets the ports associated with the <code>DArea</code>
	 */
	@Override
	public void setPorts(DPort[] ports) {
		this.ports = ports;
	}

	public void setProductionLineKeys(long []productionLineKeys) {
		this.productionLineKeys = productionLineKeys;
	}

	
	public void setStorageZoneKeys(long []storageZoneKeys) {
		this.storageZoneKeys = storageZoneKeys;
	}

    @Override
    public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
        this.updatePrivilegeKey = updatePrivilegeKey;
    }	
    
	/**
	 * Sets the <code>DUDAInstance</code> (User Defined Attributes) for an
	 * <code>DArea</code>
	 */
	@Override
	public void setUserDefinedAttributes(DUDAInstance uda) {
		userDefinedAttributes = uda;
	}

	/**
	 * Sets an array of longs containing the Work Instruction keys for this Area
	 *
	 * @param keys
	 *            - An array of longs containing the Work Instruction keys
	 */
	@Override
	public void setWorkInstructionKeys(long[] keys) {
		// Does not set the changed flag; call setWorkInstructionKeysChanged(true) as well so the
		// new keys are persisted.
		this.workInstructionKeys = keys;
	}

	/**
	 * Sets whether the Work Instruction keys have been changed.
	 *
	 * @param changed
	 *            - True if the WI keys have been updated.
	 */
	@Override
	public void setWorkInstructionKeysChanged(boolean changed) {
		this.workInstructionKeysChanged = changed;
	}

	/**
	 * Sets the DWorkInstructionList key.
	 */
	@Override
	public void setWorkInstructionListKey(long workInstructionListKey) {
		this.workInstructionListKey = workInstructionListKey;
	}

	/**
	 * Sets the work schedule key.
	 */
	public void setWorkScheduleKey(long workScheduleKey) {
		this.workScheduleKey = workScheduleKey;
	}
}
