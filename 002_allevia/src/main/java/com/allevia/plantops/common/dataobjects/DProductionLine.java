package com.allevia.plantops.common.dataobjects;

import com.allevia.plantops.common.constants.ICarrierSublotAccessTypes;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A Production Lines object
 */
@XmlRootElement
@XmlType(name = "DProductionLine", namespace = "dataobjects.common.plantops.allevia.com")
public class DProductionLine
  extends DAbstractResource
  implements IHasWorkInstructions,
             IUDAccessControlled,
             IStateful,
             IDConnectable,
             IDSublotContainer{

  /**
   * Defaults to 1, so a new line reports that access type until a caller sets another.
   */
  private short sublotAccessType = ICarrierSublotAccessTypes.FIFO;

  /**
   * Two capacities: the line's own capacity and the sublot capacity exposed through
   * IDSublotContainer.
   */
  private DMeasuredValue capacity, sublotCapacity;
  private long[] carrierKeys;
  private DConnection[] connections;
  private DObjectState[] currentStates;
  /**
   * Privilege keys are primitive longs; an unset key reads as 0.
   */
  private long deletePrivilegeKey;
  private DGraphInfo[] graphInfos;
  /**
   * Change flags travel with their data so a receiver can tell an intentionally emptied list from
   * one that was not sent; both start false.
   */
  private boolean graphInfosChanged;
  private long locationKey;
  private String locationName;
  private DPort[] ports;
  private long[] productionQueueKeys;
  private long[] storageUnitKeys;
  private long updatePrivilegeKey;
  private long[] workCenterKeys;
  private long[] workInstructionKeys;
  /**
   * Must be set to true together with setWorkInstructionKeys when the keys are meant to be
   * applied; setting the keys alone leaves it false.
   */
  private boolean workInstructionKeysChanged = false;
  private long workInstructionListKey;
  private long workScheduleKey;


  /**
   * Returns the sublot capacity of this Line.
   *
   * @return a DMeasuredValue representing sublot capacity
   */
  @Override
  public DMeasuredValue getSublotCapacity() {
    return sublotCapacity;
  }

  /**
   * Sets the sublot capacity of this Line.
   *
   * @param sublotCapacity the sublot capacity
   */
  @Override
  public void setSublotCapacity(DMeasuredValue sublotCapacity) {
    this.sublotCapacity = sublotCapacity;
  }

  /**
   * Returns the capacity configured for this Line.
   *
   * @return the capacity of this Line
   */
  public DMeasuredValue getCapacity() {
    return capacity;
  }

  /**
   * Get carrier keys
   *
   * @return The carriers key
   */
  @XmlElement(nillable = false)
  public long[] getCarrierKeys() {
    // nillable = false makes JAXB omit the element when the array is null instead of writing an
    // explicit nil.
    return carrierKeys;
  }

  /**
   * Returns the connections of the Line.
   *
   * @return the connection for the Line
   */
  @Override
  public DConnection[] getConnections() {
    return connections;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public DObjectState[] getCurrentStates() {
    return currentStates;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public long getDeletePrivilegeKey() {
    return deletePrivilegeKey;
  }

  /** {@inheritDoc} */
  @Override
  public DGraphInfo[] getGraphInfos() {
    return graphInfos;
  }

  /**
   * Returns the location of this Line.
   *
   * @return the location key
   */
  public long getLocationKey() {
    return locationKey;
  }

  /**
   * The location name
   *
   * @return  The location name
   */
  public String getLocationName() {
    return this.locationName;
  }

  /**
   * Returns the ports of the Line.
   *
   * @return the ports for the Line
   */
  @Override
  public DPort[] getPorts() {
    return ports;
  }

  /**
   * Get production queue
   *
   * @return the production queue keys
   */
  public @XmlElement(nillable = false) long[] getProductionQueueKeys() {
    // Same rule as carrier keys: a null array is left out of the XML rather than marked nil.
    return productionQueueKeys;
  }

  /**
   * Get storage unit keys
   *
   * @return  The storage unit of key
   */
  public @XmlElement(nillable = false) long[] getStorageUnitKeys() {
    return storageUnitKeys;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public long getUpdatePrivilegeKey() {
    return updatePrivilegeKey;
  }

  /**
   * Get the work center key
   *
   * @return The work center key
   */
  public @XmlElement(nillable = false) long[] getWorkCenterKeys() {
    return workCenterKeys;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public @XmlElement(nillable = false) long[] getWorkInstructionKeys() {
    return workInstructionKeys;
  }

  /**
   * {@inheritDoc}
   */
  @Override public long getWorkInstructionListKey() {
    return workInstructionListKey;
  }

  /**
   * Get work schedule key
   *
   * @return the work schedule key
   */
  public long getWorkScheduleKey() {
    return workScheduleKey;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isGraphInfosChanged() {
    return graphInfosChanged;
  }

  /**
   * {@inheritDoc}
   */
  @Override public boolean isWorkInstructionKeysChanged() {
    return workInstructionKeysChanged;
  }

  /**
   * Sets the capacity for this Line.
   *
   * @param capacity This Line's capacity
   */
  public void setCapacity(DMeasuredValue capacity) {
    this.capacity = capacity;
  }

  /**
   * Set carriers keys
   * @param carrierKeys Set carrier keys
   */
  public void setCarrierKeys(long[] carrierKeys) {
    this.carrierKeys = carrierKeys;
  }

  /**
   * Sets the connections for this Line to the supplied connections.
   *
   * @param connections this Line's connection
   */
  @Override
  public void setConnections(DConnection[] connections) {
    this.connections = connections;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setCurrentStates(DObjectState[] currentStates) {
    this.currentStates = currentStates;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setDeletePrivilegeKey(long deletePrivilegeKey) {
    this.deletePrivilegeKey = deletePrivilegeKey;
  }

  /** {@inheritDoc} */
  @Override
  public void setGraphInfos(DGraphInfo[] graphInfos) {
    this.graphInfos = graphInfos;
  }

  /** {@inheritDoc} */
  @Override
  public void setGraphInfosChanged(boolean graphInfosChanged) {
    // Only the flag changes here; the graph infos themselves stay as they were.
    this.graphInfosChanged = graphInfosChanged;
  }

  /**
   * Set the location key
   *
   * @param locationRef The location key
   */
  public void setLocationKey(long locationRef) {
    // Only the key is stored; the location name is set separately and is not kept in step with it.
    this.locationKey = locationRef;
  }

  /**
   * Set the location name.
   *
   * @param locationName The location name.
   */
  public void setLocationName(String locationName) {
    this.locationName = locationName;
  }

  /**
   * Sets the ports for this Line to the supplied ports.
   *
   * @param ports this Line's port
   */
  @Override
  public void setPorts(DPort[] ports) {
    this.ports = ports;
  }

  /**
   * Sets the Production Queues for this Line.
   *
   * @param productionQueues the Production Queues
   */
  public void setProductionQueueKeys(long[] productionQueues) {
    this.productionQueueKeys = productionQueues;
  }

  /**
   * Sets the Storage Units for this Line.
   *
   * @param storageUnitKeys the Storage Units
   */
  public void setStorageUnitKeys(long[] storageUnitKeys) {
    this.storageUnitKeys = storageUnitKeys;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
    this.updatePrivilegeKey = updatePrivilegeKey;
  }

  /**
   * Sets the Work Centers for this Line.
   *
   * @param workCenterKeys the work centers for this Line
   */
  public void setWorkCenterKeys(long[] workCenterKeys) {
    this.workCenterKeys = workCenterKeys;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setWorkInstructionKeys(long[] workInstructionKeys) {
    // Does not raise the changed flag; callers must also call setWorkInstructionKeysChanged.
    this.workInstructionKeys = workInstructionKeys;
  }

  /** {@inheritDoc} */
  @Override
  public void setWorkInstructionKeysChanged(boolean workInstructionKeysChanged) {
    this.workInstructionKeysChanged = workInstructionKeysChanged;
  }

  /**
   * {@inheritDoc}
   */
  @Override public void setWorkInstructionListKey(long workInstructionListKey) {
    this.workInstructionListKey = workInstructionListKey;
  }

  /**
   * Sets the Work Schedule for this Line.
   *
   * @param workScheduleKey the work schedule key
   */
  public void setWorkScheduleKey(long workScheduleKey) {
    this.workScheduleKey = workScheduleKey;
  }

  /**
   * Gets the sublot access type.
   *
   * Code Example:
   *
   * // gets the sublot access type on the production line.
   * short sublotAccessType = line.getSublotAccessType();
   * 
   */
  @Override
  public short getSublotAccessType() {
    return sublotAccessType;
  }

  /**
   * Sets the sublot access type.
   */
  public void setSublotAccessType(short sublotAccessType) {
    // Not marked @Override although the getter is, so only reading the value comes from the
    // container interface.
    this.sublotAccessType = sublotAccessType;
  }

}
