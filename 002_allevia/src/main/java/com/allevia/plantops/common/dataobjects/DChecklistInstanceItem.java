/*
 * A JAXB data object for one item within a run-time checklist instance. It adds to
 * DAbstractChecklistItem the owning instance's key, a linked object's key and type, an integer
 * check state, a comment and an array of data strings. Each accessor reads or writes one field
 * directly, with no validation.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Instances of <code>com.allevia.plantops.common.dataobjects.DChecklistInstanceItem</code> represent
 * items on a checklist instance.
 */
@XmlRootElement
@XmlType( name = "DChecklistInstanceItem", namespace = "dataobjects.common.plantops.allevia.com" )
public class DChecklistInstanceItem extends DAbstractChecklistItem
{
    /**
     * Numeric keys default to 0 until set, as primitive long fields.
     */
    private long instanceKey;
    private long objectKey;
    /**
     * Holds any int value the caller sets, and no range is checked, so the meaning of each number
     * rests with the callers.
     */
    private int checkState;
    private String comment;
    /**
     * Stored and returned by reference, so changes made to the caller's array after setData are
     * seen through getData, and the array stays null until it is set.
     */
    private String[] data;
    private String objectType;

    public DChecklistInstanceItem()
    {
    }

    /**
     * The current check state of the item in the checklist instance.
     */
    public int getCheckState()
    {
        return checkState;
    }

    public String getComment()
    {
        return comment;
    }

    public String[] getData()
    {
        return data;
    }

    /**
     * The key of the checklist instance to which this item is associated.
     */
    public long getInstanceKey()
    {
        return instanceKey;
    }

    public long getObjectKey()
    {
        return objectKey;
    }

    public String getObjectType()
    {
        return objectType;
    }

    public void setCheckState( int checkState )
    {
        this.checkState = checkState;
    }

    public void setComment( String comment )
    {
        this.comment = comment;
    }

    public void setData( String[] data )
    {
        this.data = data;
    }

    public void setInstanceKey( long instanceKey )
    {
        this.instanceKey = instanceKey;
    }

    public void setObjectKey( long objectKey )
    {
        this.objectKey = objectKey;
    }

    public void setObjectType( String objectType )
    {
        this.objectType = objectType;
    }
}
