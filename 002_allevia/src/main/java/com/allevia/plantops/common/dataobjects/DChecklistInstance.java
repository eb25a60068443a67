package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Instances of <code>com.allevia.plantops.common.dataobjects.DChecklistInstance</code> represent
 * instances of a checklist at run time on which the checklist items can be checked off or annotated
 * with data.
 */
@XmlRootElement
@XmlType( name = "DChecklistInstance", namespace = "dataobjects.common.plantops.allevia.com" )
public class DChecklistInstance extends DAbstractChecklist
{
    /**
     * The items array may be null until it is set, and the getter returns this same array without
     * copying it.
     */
    private DChecklistInstanceItem[] checklistItems;
    /**
     * Tracks changes to the item list separately; setChecklistItems never sets this flag, so
     * callers must set it when the items are replaced.
     */
    private boolean checklistItemsChanged = false;
    /**
     * The associated object is identified by a long key together with a String type, and both must
     * describe the same object.
     */
    private long objectKey;
    /**
     * The route is held as a key while the step is held as a name, so both must refer to the same
     * route for the pairing to make sense.
     */
    private long routeKey;
    private String routeStepName;
    /**
     * The checklist is referred to by name rather than by key, so renaming the definition does not
     * change this value.
     */
    private String checklistName;
    private String userName;
    /**
     * Stored as a String here, while DCUDSupport holds its object type as a short.
     */
    private String objectType;

    public DChecklistInstance()
    {
    }

    /**
     * The Checklist items for this checklist instance.
     */
    public DChecklistInstanceItem[] getChecklistItems()
    {
        return checklistItems;
    }

    public boolean isChecklistItemsChanged()
    {
        return checklistItemsChanged;
    }

    /**
     * The name of the checklist this instance is based on.
     */
    public String getChecklistName()
    {
        return checklistName;
    }

    /**
     * The key property of the object this instance is associated with.
     */
    public long getObjectKey()
    {
        return objectKey;
    }

    /**
     * The object type of the object this instance is associated with.
     */
    public String getObjectType()
    {
        return objectType;
    }

    /**
     * The key property of the route this checklist instance is associated with.
     */
    public long getRouteKey()
    {
        return routeKey;
    }

    /**
     * The name of the route step this checklist instance is associated with.
     */
    public String getRouteStepName()
    {
        return routeStepName;
    }

    /**
     * The user name recorded for this checklist instance.
     */
    public String getUserName()
    {
        return userName;
    }

    /**
     * Only the reference is replaced, and the changed flag keeps its previous value.
     */
    public void setChecklistItems( DChecklistInstanceItem[] checklistItems )
    {
        this.checklistItems = checklistItems;
    }

    /**
     * This is the only way the items-changed flag ever becomes true.
     */
    public void setChecklistItemsChanged( boolean checklistItemsChanged )
    {
        this.checklistItemsChanged = checklistItemsChanged;
    }

    public void setChecklistName( String checklistName )
    {
        this.checklistName = checklistName;
    }

    public void setObjectKey( long objectKey )
    {
        this.objectKey = objectKey;
    }

    public void setObjectType( String objectType )
    {
        this.objectType = objectType;
    }

    public void setRouteKey( long routeKey )
    {
        this.routeKey = routeKey;
    }

    public void setRouteStepName( String routeStepName )
    {
        this.routeStepName = routeStepName;
    }

    public void setUserName( String userName )
    {
        this.userName = userName;
    }
}
