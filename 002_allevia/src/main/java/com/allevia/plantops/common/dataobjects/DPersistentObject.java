/*
 * Wraps a stored object as a keyed, auditable data record: a class name, raw byte content,
 * creation and last-modified timestamps, audit info and an auto-delete flag. All accessors read or
 * assign fields directly. Nothing checks that the timestamps are in order or that the bytes match
 * the class name.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DPersistentObject",
         namespace="dataobjects.common.plantops.allevia.com")
         
public class DPersistentObject extends DKeyed 
                               implements IAuditable

{
    private String className;
    /**
     * Held by reference: setBlobData keeps the caller's array and getBlobData hands back that same
     * array, so edits on either side are shared.
     */
    private byte[] blobData;
    private DTimestamp  creationTime;
    private DTimestamp  lastModifiedTime;
    private DAuditInfo  auditInfo;
    /**
     * Defaults to true, so a new object is marked for auto-delete until setAutoDelete(false) is
     * called.
     */
    private boolean    autoDelete  = true;
    
    public DPersistentObject()
    {
        super();
    }

    /*implements IAuditable*/
    public DAuditInfo getAuditInfo()
    {
        return auditInfo;
    }

    public byte[] getBlobData()
    {
        return blobData;
    }
    
    public String getClassName()
    {
        return className;
    }
    
    public DTimestamp getCreationTime()
    {
        return creationTime;
    }
    
    public DTimestamp getLastModifiedTime()
    {
        return lastModifiedTime;
    }
    
    /*implements IAuditable*/
    public void setAuditInfo(DAuditInfo _auditInfo)
    {
        auditInfo = _auditInfo;
    }

    public void setBlobData(byte[] _blobData)
    {
        blobData = _blobData;
    }
    
    public void setClassName(String _className)
    {
        className = _className;
    }
    
    public void setCreationTime(DTimestamp _creationTime)
    {
        creationTime = _creationTime;
    }
    
    public void setLastModifiedTime(DTimestamp _lastModifiedTime )
    {
        lastModifiedTime = _lastModifiedTime ;
    }
    
    public boolean isAutoDelete() {
		return autoDelete;
	}

	public void setAutoDelete(boolean _autoDelete) {
		this.autoDelete = _autoDelete;
	}
}
