/*
 * Holds a part class as a JAXB-mapped categorical object: its member parts, its user-defined
 * attributes and the privilege keys used for update and delete access control. Every accessor just
 * reads or writes its field.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DPartClass",
         namespace="dataobjects.common.plantops.allevia.com")
        
public class DPartClass extends DCategorical 
						implements IExtendable, IUDAccessControlled
						

{
	private DPartClassPart partClassParts [] ;
	/**
	 * Starts false and is not set by setPartClassParts; callers that replace the members must set
	 * it through setPartClassPartsChanged.
	 */
	private boolean partClassPartsChanged = false; 
	private DUDAInstance userDefinedAttributes;
	private long deletePrivilegeKey;
	private long updatePrivilegeKey;

	public DPartClassPart [] getPartClassParts() {
		return partClassParts;
	}
	
	public void setPartClassPartsChanged(boolean _partClassPartsChanged)
	{
	    partClassPartsChanged=_partClassPartsChanged;
	}
	
    public boolean isPartClassPartsChanged() 	
    {
	    return partClassPartsChanged;
	}
    
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}
	
	public void setPartClassParts(DPartClassPart [] _pcp) 
	{
		// Keeps the caller's array by reference, without copying it or checking for null.
		partClassParts = _pcp;
	}
	
	public void setUserDefinedAttributes(DUDAInstance uda) {
		userDefinedAttributes = uda;
	}

	public long getDeletePrivilegeKey()
	{
	    return this.deletePrivilegeKey;
	}    
	
	
	public long getUpdatePrivilegeKey()
	{
	    return this.updatePrivilegeKey;
	}
	
	public void setUpdatePrivilegeKey(long _privKey)
	{
	    this.updatePrivilegeKey=_privKey;
	}

	public void setDeletePrivilegeKey(long _privKey)
	{
	    this.deletePrivilegeKey=_privKey;
	}
}
