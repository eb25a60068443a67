package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB-bound library file with author, binary content and an integer type code, plus access
 * control.
 */
@XmlRootElement
@XmlType(name = "DLibrary", namespace = "dataobjects.common.plantops.allevia.com")
public class DLibrary extends DCategorical implements IAccessControlled, IUDAccessControlled {

    private String author;
    
    /**
     * Held and returned by reference without copying.
     */
    private byte[] blobData;
    
    /**
     * The type code is not checked here; any int is accepted.
     */
    private int type;        
    
    private DAccessControlInfo accessControlInfo;
    
    /**
     * Primitive privilege keys default to zero when not assigned.
     */
    private long deletePrivilegeKey;
    
    private long updatePrivilegeKey;
    
    /**
     * Retrieves the access control information associated with this class
     * 
     * @return The access control information.
     */
    @Override
    public DAccessControlInfo getAccessControlInfo() {
        return accessControlInfo;
    }

    /**
     * Retrieves the author of this library file.
     * 
     * @return The library author.
     */
    public String getAuthor() {
        return author;
    }

    /**
     * Retrieves the Blob Data of this library file.
     * 
     * @return The blobdata for this library file.
     */
    public byte[] getBlobData() {
        return blobData;
    }

    /**
     * Retrieves the type of this library file.
     * 
     * @return The type of this library file.
     */
    public int getType() {
        return type;
    }

    /**
     * Sets the access control information associated with this class
     * 
     * @param accessControlInfo The access control information.
     */
    @Override
    public void setAccessControlInfo(DAccessControlInfo accessControlInfo) {
        this.accessControlInfo = accessControlInfo;
    }

    /**
     * Sets the author of this library file.
     * 
     * @param author The library author.
     */
    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Sets the Blob Data of this library file.
     * 
     * @param blobData The blobdata for this library file.
     */
    public void setBlobData(byte[] blobData) {
        this.blobData = blobData;
    }

    /**
     * Sets the type of this library file.
     * 
     * @param type The type of this library file.
     */
    public void setType(int type) {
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
