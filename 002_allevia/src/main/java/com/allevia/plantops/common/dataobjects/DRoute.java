/*
 * Holds one route as a mutable bean annotated for JAXB, with the XML type name and namespace taken
 * from its annotations. Every setter stores its argument unchanged and every getter returns the
 * stored value, so arrays and nested objects are shared with the caller. No field is checked or
 * derived from another; the only non-zero starting values are iconSize at 32 and the change flag
 * at false. Steps, queues and arcs are kept in three separate arrays, and nothing in this class
 * links them.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A route: the steps, queues and arcs a tracked object goes through, the production lines it can
 * run on, and its revision and effectivity.
 */
@XmlRootElement
@XmlType(name = "DRoute", namespace = "dataobjects.common.plantops.allevia.com")
public class DRoute extends DCategorical
		implements IExtendable, IAccessControlled, IHasWorkInstructions, IUDAccessControlled, IStateful, IVPVersion {

	/**
	 * Null until set; it is read and replaced only through the overriding access control
	 * accessors.
	 */
	private DAccessControlInfo accessControlInfo;
	/**
	 * The current states, one per state model relationship, in ascending sequence order;
	 * the setter keeps the array as given.
	 */
	private DObjectState[] currentStates;
	/**
	 * One of the production line keys; 0 when no default is set.
	 */
	private long defaultProductionLineKey;
	/**
	 * The delete and update privilege keys are plain longs that start at 0; the class only carries
	 * them and checks no privilege itself.
	 */
	private long deletePrivilegeKey;
	/**
	 * Either effectivity bound may stay null, and the setters accept any pair as given, whatever
	 * their order.
	 */
	private DTimestamp effectivityEnd;
	private DTimestamp effectivityStart;
	/**
	 * Default enforcement of the step sequence for the steps of the route.
	 */
	private int enforcement;
	private String extendedRevision;
	/**
	 * Default size of the icons drawn for the nodes of the route.
	 */
	private int iconSize = 32;
	private long initialFormKey;
	/**
	 * Nothing here keeps defaultProductionLineKey and this array in step, so a caller that
	 * replaces one must check the other itself.
	 */
	private long[] productionLineKeys;
	private String[] reasons;
	/**
	 * Object type of the resources the route runs on, e.g. 23 for production lines.
	 */
	private short resourceType;
	private String revision;
	/**
	 * Arcs, queues and steps are null until set, and each setter replaces its whole array.
	 */
	private DRouteArc[] routeArcs;
	private DRouteQueue[] routeQueues;
	private DRouteStep[] routeSteps;
	/**
	 * A single state text kept beside the currentStates array; the two are set separately and
	 * neither is derived from the other.
	 */
	private String state;
	private long updatePrivilegeKey;
	private DUDAInstance userDefinedAttributes;
	private long[] workInstructionKeys;
	/**
	 * Tells the server to store the work instruction keys; setting the keys does not raise it.
	 */
	private boolean workInstructionKeysChanged = false;
	private long workInstructionListKey;

	/**
	 * JAXB needs this public no-argument constructor to create the object before it fills the
	 * properties.
	 */
	public DRoute() {
	}

	@Override
	public DAccessControlInfo getAccessControlInfo() {
		return accessControlInfo;
	}

	@Override
	public void setAccessControlInfo(DAccessControlInfo accessControlInfo) {
		this.accessControlInfo = accessControlInfo;
	}

	@Override
	public DObjectState[] getCurrentStates() {
		return currentStates;
	}

	@Override
	public void setCurrentStates(DObjectState[] currentStates) {
		this.currentStates = currentStates;
	}

	public long getDefaultProductionLineKey() {
		return defaultProductionLineKey;
	}

	public void setDefaultProductionLineKey(long defaultProductionLineKey) {
		this.defaultProductionLineKey = defaultProductionLineKey;
	}

	@Override
	public long getDeletePrivilegeKey() {
		return deletePrivilegeKey;
	}

	@Override
	public void setDeletePrivilegeKey(long deletePrivilegeKey) {
		this.deletePrivilegeKey = deletePrivilegeKey;
	}

	public DTimestamp getEffectivityEnd() {
		return effectivityEnd;
	}

	public void setEffectivityEnd(DTimestamp effectivityEnd) {
		this.effectivityEnd = effectivityEnd;
	}

	public DTimestamp getEffectivityStart() {
		return effectivityStart;
	}

	public void setEffectivityStart(DTimestamp effectivityStart) {
		this.effectivityStart = effectivityStart;
	}

	public int getEnforcement() {
		return enforcement;
	}

	public void setEnforcement(int enforcement) {
		this.enforcement = enforcement;
	}

	public String getExtendedRevision() {
		return extendedRevision;
	}

	public void setExtendedRevision(String extendedRevision) {
		this.extendedRevision = extendedRevision;
	}

	public int getIconSize() {
		return iconSize;
	}

	/**
	 * Accepts any int, including 0 or a negative value; only the field initializer supplies the
	 * default of 32.
	 */
	public void setIconSize(int iconSize) {
		this.iconSize = iconSize;
	}

	public long getInitialFormKey() {
		return initialFormKey;
	}

	public void setInitialFormKey(long initialFormKey) {
		this.initialFormKey = initialFormKey;
	}

	/**
	 * With nillable set to false, JAXB leaves the element out for a null array instead of writing
	 * an explicit nil.
	 */
	@XmlElement(nillable = false)
	public long[] getProductionLineKeys() {
		return productionLineKeys;
	}

	/**
	 * Stores the caller's array itself, so later writes into that array show through
	 * getProductionLineKeys.
	 */
	public void setProductionLineKeys(long[] productionLineKeys) {
		this.productionLineKeys = productionLineKeys;
	}

	public String[] getReasons() {
		return reasons;
	}

	public void setReasons(String[] reasons) {
		this.reasons = reasons;
	}

	public short getResourceType() {
		return resourceType;
	}

	public void setResourceType(short resourceType) {
		this.resourceType = resourceType;
	}

	@Override
	public String getRevision() {
		return revision;
	}

	@Override
	public void setRevision(String revision) {
		this.revision = revision;
	}

	public DRouteArc[] getRouteArcs() {
		return routeArcs;
	}

	public void setRouteArcs(DRouteArc[] routeArcs) {
		this.routeArcs = routeArcs;
	}

	public DRouteQueue[] getRouteQueues() {
		return routeQueues;
	}

	public void setRouteQueues(DRouteQueue[] routeQueues) {
		this.routeQueues = routeQueues;
	}

	public DRouteStep[] getRouteSteps() {
		return routeSteps;
	}

	public void setRouteSteps(DRouteStep[] routeSteps) {
		this.routeSteps = routeSteps;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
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

	/**
	 * The flag changes only through this setter and is never cleared here, so a caller that reuses
	 * the object must reset it itself.
	 */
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
}
