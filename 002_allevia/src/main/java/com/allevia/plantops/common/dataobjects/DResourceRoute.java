/*
 * Holds a resource route as a JAXB-mapped data object: its steps, arcs, reasons, user-defined
 * attributes, access-control info, work-instruction keys, state and privilege keys. Each property
 * is a plain field behind a getter/setter pair, with no validation and no links between setters.
 * JAXB marshals the instance through these getter/setter pairs.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root-element mapping lets an instance be marshalled as a top-level XML document, and the XmlType
 * name and namespace fix its schema type identity.
 */
@XmlRootElement
@XmlType(name="DResourceRoute", namespace = "dataobjects.common.plantops.allevia.com")
public class DResourceRoute extends DCategorical implements IExtendable, IAccessControlled, IHasWorkInstructions, IUDAccessControlled
{
	
	/**
	 * Starts at 32 until a caller or unmarshalled XML sets it.
	 */
	private int iconSize = 32;
	private long initialFormKey;
	private int enforcement = 0;
	
	private String[] reasons;
	private DResourceStep[] resourceSteps;
	private DResourceArc[] resourceArcs;
	private DUDAInstance userDefinedAttributes;
	private DAccessControlInfo accessControlInfo;
	private long workInstructionListKey;
	private long[] workInstructionKeys;
	/**
	 * Nothing else in this class touches this flag, so setWorkInstructionKeys leaves it unchanged
	 * and callers must set it themselves when the keys change.
	 */
	private boolean workInstructionKeysChanged = false;
	private String state;
	private long deletePrivilegeKey;
	private long updatePrivilegeKey;
	
	public DAccessControlInfo getAccessControlInfo()
	{
		return accessControlInfo;
	}
	public int getEnforcement()
	{
		return enforcement;
	}
	public int getIconSize()
	{
		return iconSize;
	}
	public long getInitialFormKey()
	{
		return initialFormKey;
	}
	public String[] getReasons()
	{
		return reasons;
	}
	public DResourceArc[] getResourceArcs()
	{
		return resourceArcs;
	}
	public DResourceStep[] getResourceSteps()
	{
		return resourceSteps;
	}
	public DUDAInstance getUserDefinedAttributes()
	{
		return userDefinedAttributes;
	}
	/**
	 * With nillable false, a null array is left out of the XML instead of written as a nil
	 * element, and each key is written as a repeated element.
	 */
	@XmlElement(nillable=false)
	public long[] getWorkInstructionKeys()
	{
		return workInstructionKeys;
	}
	public boolean isWorkInstructionKeysChanged()
	{
		return workInstructionKeysChanged;
	}
	public long getWorkInstructionListKey()
	{
		return workInstructionListKey;
	}
	public void setAccessControlInfo(DAccessControlInfo accessControlInfo)
	{
		this.accessControlInfo = accessControlInfo;
	}
	public void setEnforcement(int enforcement)
	{
		this.enforcement = enforcement;
	}
	public void setIconSize(int iconSize)
	{
		this.iconSize = iconSize;
	}
	public void setInitialFormKey(long initialFormKey)
	{
		this.initialFormKey = initialFormKey;
	}
	/**
	 * Arrays are kept by reference, so later changes to the caller's array show through the
	 * getter.
	 */
	public void setReasons(String[] reasons)
	{
		this.reasons = reasons;
	}
	public void setResourceArcs(DResourceArc[] resourceArcs)
	{
		this.resourceArcs = resourceArcs;
	}
	public void setResourceSteps(DResourceStep[] resourceSteps)
	{
		this.resourceSteps = resourceSteps;
	}
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes)
	{
		this.userDefinedAttributes = userDefinedAttributes;
	}
	public void setWorkInstructionKeys(long[] workInstructionKeys)
	{
		this.workInstructionKeys = workInstructionKeys;
	}
	public void setWorkInstructionKeysChanged(boolean workInstructionKeysChanged)
	{
		this.workInstructionKeysChanged = workInstructionKeysChanged;
	}
	public void setWorkInstructionListKey(long workInstructionListKey)
	{
		this.workInstructionListKey = workInstructionListKey;
	}

	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	/**
	 * Both privilege keys are primitive longs, so they read 0 until set.
	 */
	public long getDeletePrivilegeKey() {
		return deletePrivilegeKey;
	}
	public long getUpdatePrivilegeKey() {
		return updatePrivilegeKey;
	}
	public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
		this.updatePrivilegeKey = updatePrivilegeKey;
	}
	public void setDeletePrivilegeKey(long deletePrivilegeKey) {
		this.deletePrivilegeKey = deletePrivilegeKey;
	}
	
}
