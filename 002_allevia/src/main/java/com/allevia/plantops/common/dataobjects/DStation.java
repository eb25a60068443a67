/*
 * Describes a station with keys to its initial form, work center, location, work-instruction list
 * and delete and update privileges, plus user-defined attributes and a work-instruction key array,
 * all bound to XML through JAXB. The constructor seeds three keys with -1 and the rest start at
 * Java's defaults. The work-instruction array carries a separate change flag that callers must set
 * themselves.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DStation",namespace="dataobjects.common.plantops.allevia.com")
public class DStation extends DCategorical implements IExtendable, IHasWorkInstructions, IUDAccessControlled
{
    /**
     * Only these three keys start at -1; workInstructionListKey and both privilege keys stay at 0,
     * so a caller testing for an unset value must use the matching sentinel.
     */
    public DStation() {
        initialFormKey = -1;
        workCenterKey = -1;
        locationKey = -1;
    }

    private long initialFormKey;
    private long workCenterKey;
    private long locationKey;
    private DUDAInstance userDefinedAttributes;
    private long workInstructionListKey;
    private long[] workInstructionKeys;

    /**
     * setWorkInstructionKeys never touches this flag, so replacing the array leaves it as it was
     * until setWorkInstructionKeysChanged is called.
     */
    private boolean workInstructionKeysChanged;
    private long deletePrivilegeKey;
    private long updatePrivilegeKey;

    public long getInitialFormKey() {
        return initialFormKey;
    }

    public long getLocationKey() {
        return locationKey;
    }

    public DUDAInstance getUserDefinedAttributes() {
        return userDefinedAttributes;
    }

    public long getWorkCenterKey() {
        return workCenterKey;
    }

    /**
     * With nillable false, JAXB writes a null array as no elements instead of a nil-marked
     * element.
     */
    @XmlElement (nillable = false)
    public long[] getWorkInstructionKeys() {
        return workInstructionKeys;
    }

    public boolean isWorkInstructionKeysChanged()
    {
        return workInstructionKeysChanged;
    }

    public long getWorkInstructionListKey() {
        return workInstructionListKey;
    }

    public void setInitialFormKey(long initialFormKey) {
        this.initialFormKey = initialFormKey;
    }

    public void setLocationKey(long locationKey) {
        this.locationKey = locationKey;
    }

    public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
        this.userDefinedAttributes = userDefinedAttributes;
    }

    public void setWorkCenterKey(long workCenterKey) {
        this.workCenterKey = workCenterKey;
    }

    public void setWorkInstructionKeys(long[] workInstructionKeys) {
        this.workInstructionKeys = workInstructionKeys;
    }

    public void setWorkInstructionKeysChanged(boolean workInstructionKeysChanged)
    {
        this.workInstructionKeysChanged = workInstructionKeysChanged;
    }

    public void setWorkInstructionListKey(long workInstructionListKey) {
        this.workInstructionListKey = workInstructionListKey;
    }

    public long getDeletePrivilegeKey() {
        return deletePrivilegeKey;
    }

    public long getUpdatePrivilegeKey() {
        return updatePrivilegeKey;
    }

    public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
        this.updatePrivilegeKey = updatePrivilegeKey;
    }

    public void setDeletePrivilegeKey(long deletePrivilegeKey) 
    {
        this.deletePrivilegeKey = deletePrivilegeKey;
    }
}
