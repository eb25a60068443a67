package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A template recipe: like a master recipe, but its material flow controls (template MFCs) match
 * materials by pattern instead of naming them. It is access controlled (check in / check out)
 * and shares the user defined attributes of master recipes.
 */
@XmlRootElement
@XmlType(name = "DTemplateRecipe", namespace = "dataobjects.common.plantops.allevia.com")
public class DTemplateRecipe extends DCategorical implements IExtendable, IAccessControlled {

	/**
	 * Null until set. The accessors below are required by IAccessControlled.
	 */
	private DAccessControlInfo accessControlInfo;
	/**
	 * Key of the route the recipe is based on; 0 or less means none.
	 */
	private long routeKey;
	/**
	 * Stored and returned as the same array reference, null until set.
	 */
	private DStepCapacity[] stepCapacities;
	/**
	 * Stored by reference; when the recipe is saved the keys of these MFCs, and the successor
	 * keys that point at them, are replaced by the keys the server assigns.
	 */
	private DTemplateMFC[] templateMfc;
	private DUDAInstance userDefinedAttributes;

	/**
	 * JAXB needs this public no-argument constructor to create instances when unmarshalling.
	 */
	public DTemplateRecipe() {
	}

	@Override
	public DAccessControlInfo getAccessControlInfo() {
		return accessControlInfo;
	}

	public long getRouteKey() {
		return routeKey;
	}

	public DStepCapacity[] getStepCapacities() {
		return stepCapacities;
	}

	public DTemplateMFC[] getTemplateMfc() {
		return templateMfc;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	@Override
	public void setAccessControlInfo(DAccessControlInfo accessControlInfo) {
		this.accessControlInfo = accessControlInfo;
	}

	public void setRouteKey(long routeKey) {
		this.routeKey = routeKey;
	}

	public void setStepCapacities(DStepCapacity[] stepCapacities) {
		this.stepCapacities = stepCapacities;
	}

	/**
	 * Successor keys are resolved against the MFCs of this same array. An MFC and its successor
	 * must both be in it, and each MFC needs a distinct key so the key replacement on save can
	 * tell them apart.
	 */
	public void setTemplateMfc(DTemplateMFC[] templateMfc) {
		this.templateMfc = templateMfc;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
