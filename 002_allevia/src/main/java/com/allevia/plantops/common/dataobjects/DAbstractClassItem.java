package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * This is the base class for a class item.
 */
@XmlRootElement
@XmlType(name="DAbstractClassItem",namespace="dataobjects.common.plantops.allevia.com")
public class DAbstractClassItem extends DDataObject
{
    /**
     * All fields are primitives, so an unset key, parent key or object key reads as 0, not null.
     */
    private short objectSource;
    private long key;
    private int siteNumber;
    private long parentKey;
    private long objectKey;

    /**
     * Returns the key
     * @return key
     */
    public long getKey()
    {
        return key;
    }

    /**
     * Returns the object key
     * @return object key
     */
    public long getObjectKey()
    {
        return objectKey;
    }

    /**
     * Returns the object source
     * @return object source
     */
    public short getObjectSource()
    {
        return objectSource;
    }

    /**
     * Returns the parent key
     * @return parent key
     */
    public long getParentKey()
    {
        return parentKey;
    }

    /**
     * Sets the class items key
     * @param key the key
     */
    public void setKey(long key)
    {
        this.key = key;
    }

    /**
     * Sets the class items object key
     * @param objectKey the object key
     */
    public void setObjectKey(long objectKey)
    {
        this.objectKey = objectKey;
    }

    /**
     * Sets the class items object source
     * @param objectSource the object source
     */
    public void setObjectSource(short objectSource)
    {
        this.objectSource = objectSource;
    }

    /**
     * Sets the class items parent key
     * @param parentKey the parent key
     */
    public void setParentKey(long parentKey)
    {
        this.parentKey = parentKey;
    }
    
    /**
     * Site number has no default other than 0 and is not validated when set.
     */
    public void setSiteNumber(int siteNumber)
    {
    	// Any int is accepted, including negative values.
    	this.siteNumber = siteNumber;
    }
    
    public int getSiteNumber()
    {
    	return siteNumber;
    }

}
