/*
 * Carries a version configuration as a data object: a categorical entry with access control data,
 * delete and update privilege keys, an object type, user-defined attributes and an array of
 * configuration items. Accessors read and write the fields directly. The items array is kept by
 * reference, and its change flag is a separate field that setting the array does not touch.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * VPVersionConfiguration
 * 
 * VPVersionConfigurations specify sets for versionable objects that will hold configuration for them. This
 * configuration is organized as a set of configuration items.
 */
@XmlRootElement
@XmlType(name = "DVPVersionConfiguration" , namespace = "dataobjects.common.plantops.allevia.com")
public class DVPVersionConfiguration extends DCategorical implements IExtendable, IUDAccessControlled {

	private DAccessControlInfo accessControlInfo;
    
    private long deletePrivilegeKey;

    private short objectType;
    
    private long updatePrivilegeKey;
    
    private DUDAInstance userDefinedAttributes;
    
    /**
     * The setter stores the array it is given, and the getter hands back that same array, so edits
     * a caller makes to its slots show in this object.
     */
    private DVPVersionConfigItem[] vPVersionConfigurationItems;
    
    /**
     * Starts false and is not set by setVPVersionConfigurationItems; it changes only through its
     * own setter.
     */
    private boolean vPVersionConfigurationItemsChanged;

    public DAccessControlInfo getAccessControlInfo() {
    	return this.accessControlInfo;
    }

    public long getDeletePrivilegeKey() {
    	return this.deletePrivilegeKey;
    }

    public short getObjectType() {
    	return this.objectType;
    }

    public long getUpdatePrivilegeKey() {
    	return this.updatePrivilegeKey;
    }

    public DUDAInstance getUserDefinedAttributes() {
    	return this.userDefinedAttributes;
    }

    public DVPVersionConfigItem[] getVPVersionConfigurationItems() {
    	return this.vPVersionConfigurationItems;
    }

    public boolean isVPVersionConfigurationItemsChanged() {
    	return this.vPVersionConfigurationItemsChanged;
    }

    public void setAccessControlInfo(DAccessControlInfo value) {
    	this.accessControlInfo = value;
    }

    public void setDeletePrivilegeKey(long value) {
    	this.deletePrivilegeKey = value;
    }

    public void setObjectType(short value) {
    	this.objectType = value;
    }

    public void setUpdatePrivilegeKey(long value) {
    	this.updatePrivilegeKey = value;
    }

    public void setUserDefinedAttributes(DUDAInstance value) {
    	this.userDefinedAttributes = value;
    }

    public void setVPVersionConfigurationItems(DVPVersionConfigItem[] value) {
    	this.vPVersionConfigurationItems = value;
    }

    public void setVPVersionConfigurationItemsChanged(boolean value) {
    	this.vPVersionConfigurationItemsChanged = value;
    }

}
