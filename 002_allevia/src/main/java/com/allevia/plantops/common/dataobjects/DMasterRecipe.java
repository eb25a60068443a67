package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A master recipe: the route and process BOM used to make a product, with the material flow
 * controls (MFCs) that tie BOM items to route steps and the capacities of the steps. Control
 * recipes are created from it.
 * <p>
 * The recipe is versioned (revision, extended revision, effectivity period), access controlled
 * and stateful.
 */
@XmlRootElement
@XmlType(name = "DMasterRecipe", namespace = "dataobjects.common.plantops.allevia.com")
public class DMasterRecipe extends DCategorical
		implements IExtendable, IAccessControlled, IUDAccessControlled, IStateful, IVPVersion {

	private DAccessControlInfo accessControlInfo;
	/**
	 * Held by reference. Code that reads the states relies on ascending sequence order.
	 */
	private DObjectState[] currentStates;
	private long deletePrivilegeKey;
	/**
	 * Both effectivity bounds are null until set.
	 */
	private DTimestamp effectivityEnd;
	private DTimestamp effectivityStart;
	private String extendedRevision;
	/**
	 * Stored by reference; the array can hold changed and added MFCs.
	 */
	private DMFC[] mfc;
	/**
	 * The BOM key and the route key read 0 until set.
	 */
	private long processBOMKey;
	private String revision;
	private long routeKey;
	/**
	 * Held by reference and null until set.
	 */
	private DStepCapacity[] stepCapacities;
	private long updatePrivilegeKey;
	private DUDAInstance userDefinedAttributes;

	/**
	 * No-arg constructor that JAXB needs for unmarshalling.
	 */
	public DMasterRecipe() {
	}

	@Override
	public DAccessControlInfo getAccessControlInfo() {
		return accessControlInfo;
	}

	/**
	 * Gets the current states of the recipe, in ascending sequence order.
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
	 * Gets the end of the effectivity period; null means open-ended.
	 */
	public DTimestamp getEffectivityEnd() {
		return effectivityEnd;
	}

	public DTimestamp getEffectivityStart() {
		return effectivityStart;
	}

	public String getExtendedRevision() {
		return extendedRevision;
	}

	/**
	 * Gets the material flow controls of the recipe.
	 */
	public DMFC[] getMfc() {
		return mfc;
	}

	public long getProcessBOMKey() {
		return processBOMKey;
	}

	@Override
	public String getRevision() {
		return revision;
	}

	public long getRouteKey() {
		return routeKey;
	}

	public DStepCapacity[] getStepCapacities() {
		return stepCapacities;
	}

	@Override
	public long getUpdatePrivilegeKey() {
		return updatePrivilegeKey;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	@Override
	public void setAccessControlInfo(DAccessControlInfo accessControlInfo) {
		this.accessControlInfo = accessControlInfo;
	}

	/**
	 * Sets the current states; they must be in ascending sequence order.
	 */
	@Override
	public void setCurrentStates(DObjectState[] currentStates) {
		// Stores the array as given, without sorting or checking its order. The caller must sort
		// it before the call.
		this.currentStates = currentStates;
	}

	@Override
	public void setDeletePrivilegeKey(long deletePrivilegeKey) {
		this.deletePrivilegeKey = deletePrivilegeKey;
	}

	/**
	 * Null leaves the period open-ended. Nothing here checks that the end lies after the start.
	 */
	public void setEffectivityEnd(DTimestamp effectivityEnd) {
		this.effectivityEnd = effectivityEnd;
	}

	public void setEffectivityStart(DTimestamp effectivityStart) {
		this.effectivityStart = effectivityStart;
	}

	public void setExtendedRevision(String extendedRevision) {
		this.extendedRevision = extendedRevision;
	}

	/**
	 * Keeps the caller's array itself, so later edits to it change this recipe's MFCs.
	 */
	public void setMfc(DMFC[] mfc) {
		this.mfc = mfc;
	}

	public void setProcessBOMKey(long processBOMKey) {
		this.processBOMKey = processBOMKey;
	}

	@Override
	public void setRevision(String revision) {
		this.revision = revision;
	}

	public void setRouteKey(long routeKey) {
		this.routeKey = routeKey;
	}

	public void setStepCapacities(DStepCapacity[] stepCapacities) {
		this.stepCapacities = stepCapacities;
	}

	@Override
	public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
		this.updatePrivilegeKey = updatePrivilegeKey;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
