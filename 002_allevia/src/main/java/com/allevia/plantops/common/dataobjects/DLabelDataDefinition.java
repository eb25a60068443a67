/*
 * Combines label variables with access control info, delete and update privilege keys, and
 * user-defined attributes, which come from its three interfaces. Each getter returns exactly what
 * its setter stored, with no validation. Unset references stay null and unset keys stay 0. JAXB
 * maps the getter and setter pairs to XML.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DLabelDataDefinition", namespace = "dataobjects.common.plantops.allevia.com")
public class DLabelDataDefinition extends DCategorical implements IAccessControlled, IUDAccessControlled, IExtendable {
    private DUDAInstance userDefinedAttributes;
    /**
     * The array is stored and returned by reference, not copied, so edits a caller makes to the
     * returned array change this object.
     */
    private DLabelVariable[]  myLabelVariables;
    private DAccessControlInfo accessControlInfo;
    private long deletePrivilegeKey;
    private long updatePrivilegeKey;

    @Override
    public DAccessControlInfo getAccessControlInfo() {
        return accessControlInfo;
    }

    @Override
    public void setAccessControlInfo(DAccessControlInfo accessControlInfo) {
        this.accessControlInfo = accessControlInfo;
    }

    /**
     * The bean property comes from this getter and setter pair, not from the field name, so rename
     * both together.
     */
    public DLabelVariable[] getDLabelVariables() {
        return myLabelVariables;
    }

    public void setDLabelVariables(DLabelVariable[] myLabelVariables) {
        this.myLabelVariables = myLabelVariables;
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
    public long getDeletePrivilegeKey() {
        return deletePrivilegeKey;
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
    public void setDeletePrivilegeKey(long deletePrivilegeKey) {
        this.deletePrivilegeKey = deletePrivilegeKey;
    }
}
