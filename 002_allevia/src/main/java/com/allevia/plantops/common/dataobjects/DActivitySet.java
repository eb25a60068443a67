package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An activity set definition: a versioned graph of steps and transitions that can be checked out
 * and in like the other definitions.
 */
@XmlRootElement
@XmlType(name = "DActivitySet", namespace = "dataobjects.common.plantops.allevia.com")
public class DActivitySet extends DCategorical implements IAccessControlled, IUDAccessControlled {
	private DAccessControlInfo accessControlInfo;
	private long deletePrivilegeKey;
	private long updatePrivilegeKey;
	private int activityType;
	/**
	 * Only a stored flag. The array setters never set it, so code that replaces links, steps,
	 * transitions or variables must set it too.
	 */
	private boolean elementsChanged;
	/**
	 * Each array may be null, and each is kept and returned by reference, not copied.
	 */
	private DActivitySetLink[] links;
	private DActivitySetStep[] steps;
	private DActivitySetTransition[] transitions;
	private DActivitySetVariable[] variables;

	/**
	 * JAXB creates the object through this constructor. activityType starts at zero and every
	 * array starts null.
	 */
	public DActivitySet() {
	}

	/**
	 * Gets the access control information: check-out user, access level and version.
	 */
	@Override
	public DAccessControlInfo getAccessControlInfo() {
		return accessControlInfo;
	}

	@Override
	public void setAccessControlInfo(DAccessControlInfo accessControlInfo) {
		this.accessControlInfo = accessControlInfo;
	}

	/**
	 * Gets the key of the access privilege required to delete the object.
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
	 * Gets the key of the access privilege required to update the object.
	 */
	@Override
	public long getUpdatePrivilegeKey() {
		return updatePrivilegeKey;
	}

	@Override
	public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
		this.updatePrivilegeKey = updatePrivilegeKey;
	}

	/**
	 * An int code, zero until set. It is stored without any check.
	 */
	public int getActivityType() {
		return activityType;
	}

	public boolean isElementsChanged() {
		return elementsChanged;
	}

	public DActivitySetLink[] getLinks() {
		return links;
	}

	public DActivitySetStep[] getSteps() {
		return steps;
	}

	public DActivitySetTransition[] getTransitions() {
		return transitions;
	}

	public DActivitySetVariable[] getVariables() {
		return variables;
	}

	public void setActivityType(int activityType) {
		this.activityType = activityType;
	}

	public void setElementsChanged(boolean elementsChanged) {
		this.elementsChanged = elementsChanged;
	}

	public void setLinks(DActivitySetLink[] links) {
		this.links = links;
	}

	public void setSteps(DActivitySetStep[] steps) {
		this.steps = steps;
	}

	public void setTransitions(DActivitySetTransition[] transitions) {
		this.transitions = transitions;
	}

	public void setVariables(DActivitySetVariable[] variables) {
		this.variables = variables;
	}
}
