package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A storage zone: an area at a location that groups storage units and carriers.
 */
@XmlRootElement
@XmlType(name = "DStorageZone", namespace = "dataobjects.common.plantops.allevia.com")
public class DStorageZone extends DCategorical
        implements IExtendable, IUDAccessControlled, IStateful, IDConnectable {

    private long locationKey;
    /**
     * The key arrays are stored as given. Nothing here checks for duplicate keys or keeps them in
     * line with the location of the zone.
     */
    private long[] storageUnitKeys;
    private long[] carrierKeys;
    private DUDAInstance userDefinedAttributes;
    private DObjectState[] currentStates;
    /**
     * Both privilege keys start at 0. By their getter comments, the zone needs no privilege to
     * delete or update until a key is set.
     */
    private long deletePrivilegeKey;
    private long updatePrivilegeKey;
    private DConnection[] connections;
    private DGraphInfo[] graphInfos;
    /**
     * Only a caller sets this flag. setGraphInfos stores the new array without raising it.
     */
    private boolean graphInfosChanged;
    private DPort[] ports;

    /**
     * JAXB needs this public no-argument constructor. A fresh zone has location key 0 and null
     * arrays.
     */
    public DStorageZone() {
    }

    public long getLocationKey() {
        return locationKey;
    }

    public void setLocationKey(long locationKey) {
        this.locationKey = locationKey;
    }

    /**
     * Keys of the storage units in the zone; a null array is left out of the XML.
     */
    @XmlElement(nillable = false)
    public long[] getStorageUnitKeys() {
        return storageUnitKeys;
    }

    /**
     * An empty array and a null array both produce no elements in the XML. After a round trip, the
     * reader cannot tell "no storage units" from "not sent".
     */
    public void setStorageUnitKeys(long[] storageUnitKeys) {
        this.storageUnitKeys = storageUnitKeys;
    }

    /**
     * Keys of the carriers in the zone; a null array is left out of the XML.
     */
    @XmlElement(nillable = false)
    public long[] getCarrierKeys() {
        return carrierKeys;
    }

    public void setCarrierKeys(long[] carrierKeys) {
        this.carrierKeys = carrierKeys;
    }

    /**
     * The user defined attributes (UDA values) of this object.
     */
    @Override
    public DUDAInstance getUserDefinedAttributes() {
        return userDefinedAttributes;
    }

    @Override
    public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
        this.userDefinedAttributes = userDefinedAttributes;
    }

    /**
     * The current states of the object, in ascending sequence order; the order is the caller's to
     * keep.
     */
    @Override
    public DObjectState[] getCurrentStates() {
        return currentStates;
    }

    @Override
    public void setCurrentStates(DObjectState[] currentStates) {
        this.currentStates = currentStates;
    }

    /**
     * Key of the access privilege needed to delete the object; 0 or below means none.
     */
    @Override
    public long getDeletePrivilegeKey() {
        return deletePrivilegeKey;
    }

    @Override
    public void setDeletePrivilegeKey(long deletePrivilegeKey) {
        this.deletePrivilegeKey = deletePrivilegeKey;
    }

    /**
     * Key of the access privilege needed to update the object; 0 or below means none.
     */
    @Override
    public long getUpdatePrivilegeKey() {
        return updatePrivilegeKey;
    }

    @Override
    public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
        this.updatePrivilegeKey = updatePrivilegeKey;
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
    public DGraphInfo[] getGraphInfos() {
        return graphInfos;
    }

    @Override
    public void setGraphInfos(DGraphInfo[] graphInfos) {
        this.graphInfos = graphInfos;
    }

    /**
     * Set by the caller when the graph infos should be saved; setGraphInfos leaves it alone.
     */
    @Override
    public boolean isGraphInfosChanged() {
        return graphInfosChanged;
    }

    @Override
    public void setGraphInfosChanged(boolean graphInfosChanged) {
        this.graphInfosChanged = graphInfosChanged;
    }

    @Override
    public DPort[] getPorts() {
        return ports;
    }

    @Override
    public void setPorts(DPort[] ports) {
        this.ports = ports;
    }
}
