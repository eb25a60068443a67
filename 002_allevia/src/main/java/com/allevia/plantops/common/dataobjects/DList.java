package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB-bound list of items with access control. The duplicate flag and the change flag are stored
 * here but not enforced by this class.
 */
@XmlRootElement
@XmlType(name = "DList", namespace = "dataobjects.common.plantops.allevia.com")
public class DList extends DCategorical implements IAccessControlled, IUDAccessControlled {
    /**
     * The array is kept by reference and may be null. Nothing here checks it against
     * allowDuplicates.
     */
    private DListItem[] listItems;
    
    private DAccessControlInfo accessControlInfo;
    
    /**
     * This flag is set only through its setter. Replacing listItems does not update it.
     */
    private boolean listItemsChanged = false;
    
    /**
     * Defaults to false. It only records the setting and does not filter duplicates.
     */
    private boolean allowDuplicates = false;
    
    /**
     * Both short codes are stored unchecked and default to zero.
     */
    private short type;
    
    private short objectType;    
    
    /**
     * Primitive privilege keys read as zero until set.
     */
    private long deletePrivilegeKey;
    
    private long updatePrivilegeKey;

    /**
     * Returns the access control information associated with this List object.
     * @return DAccessControlInfo produces the access control info object for this List instance.
     */
    @Override
    public DAccessControlInfo getAccessControlInfo() {
        return accessControlInfo;
    }

    /**
     * Returns a DList attribute List items.
     * @return ListItems. Returns the contained DListItem objects.
     */
    public DListItem[] getListItems() {
        return listItems;
    }

    /**
     * @return The listItemsChanged.
     */
    public boolean isListItemsChanged() {
        return listItemsChanged;
    }

    /**
     * Allows a client to set the access control info.
     * 
     * @param accessControlInfo Set access control information to the list.
     */
    @Override
    public void setAccessControlInfo(DAccessControlInfo accessControlInfo) {
        this.accessControlInfo = accessControlInfo;
    }

    /**
     * Sets a DList attribute List items.
     * @param listItems - Sets the List Items
     */
    public void setListItems(DListItem[] listItems) {
       this.listItems = listItems;
    }

    /**
     * @param listItemsChanged The listItemsChanged to set.
     */
    public void setListItemsChanged(boolean listItemsChanged) {
        this.listItemsChanged = listItemsChanged;
    }

    /**
     * Allows the user to know if this list allows duplicate data values.
     * @return <CODE>true</CODE> -- indicates duplicate values are allowed.
     */
    public boolean isAllowDuplicates() {
        return allowDuplicates;
    }

    /**
     * Allows you to specify if the list allows duplicate data values.
     * @param allowDuplicates <CODE>true</CODE> if duplicate values are allowed.
     */
    public void setAllowDuplicates(boolean allowDuplicates) {
        this.allowDuplicates = allowDuplicates;
    }

    public short getObjectType() {
        return objectType;
    }

    public short getType() {
        return type;
    }

    public void setObjectType(short objectType) {
        this.objectType = objectType;
    }

    public void setType(short type) {
        this.type = type;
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
