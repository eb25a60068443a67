package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DChecklistInstance;
import com.allevia.plantops.common.dataobjects.DChecklistInstanceItem;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 *
 * Checklist is a checklist instance with its headings, route information and checklist items.
 */
public class Checklist extends Categorical implements IBoundObject, IChildren
{
    public static final int MAX_CHECKBOXHEADING = 2;
    public static final int MAX_DATAITEMHEADING = 5;      
    
    /**
     * Transient and loaded lazily by getRouteName, so it is null again after deserialization until
     * the next lookup.
     */
    private transient Route m_route = null;
    private DChecklistInstance dChecklistInstance;
    /**
     * Transient. readObject rebuilds it from the items stored in the data object.
     */
    private transient ChecklistInstanceItemSupport instanceItemSupport;


    /** @exclude */
    protected Checklist(DChecklistInstance dChecklist, Server server)
    {
        super(dChecklist, server);
        this.dChecklistInstance = dChecklist;
        this.initialize(dChecklist);

    }

    /** @exclude */
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();

        // The item support must be rebuilt before the object is put in the cache, or a cached
        // checklist would have no items. The cache used is the default server's, not necessarily
        // the one the object was created with.
        initialize(dChecklistInstance);

        ServerImpl.getDefaultServer().getChecklistInstanceManager().addObjectToCache(this);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {

      //update the DTO before serialization
      this.getInnerData();

       out.defaultWriteObject();
    }


    /**
     * @exclude
     */
    @Override
    public String getClassType()
    {
        return "Checklist";
    }

    /**
     * @exclude
     * 
     * @throws com.allevia.compatibility.client.AlleviaException
     */
    @Override
    protected synchronized void refresh_() throws AlleviaException
    {

        getServerImpl().getChecklistInstanceManager().refresh(this);

    }

    /**
     * @exclude
     * 
     * @throws com.allevia.compatibility.client.AlleviaException
     */
    @Override
    protected synchronized void save_(Time time, String reason, AccessPrivilege privilege) throws AlleviaException
    {
        getServerImpl().getChecklistInstanceManager().save(this, time, reason, privilege);
    }

    /**
     * @exclude
     */
    /**
     * @return the wrapped instance with its checklist items updated
     */
    @Override
    protected synchronized Object getInnerData()
    {
        super.getInnerData();

        // Copies the current item wrappers back into the data object. writeObject depends on this
        // because the item support itself is not serialized.
        this.dChecklistInstance.setChecklistItems((DChecklistInstanceItem[])this.instanceItemSupport.getInnerData());
  
        return (this.dChecklistInstance);
    }

    /**
     * @exclude
     */
    /**
     * Sets the wrapped object
     * @param ckInstance wrapped object
     */
    protected synchronized void setInnerData(DChecklistInstance ckInstance)
    {
        super.setInnerData(ckInstance);
    
    if (this.dChecklistInstance != null) {
        
    } 
        
  
        // A null instance is accepted here. Item setup and the refreshed event are skipped for it.
        this.dChecklistInstance = ckInstance;

        if (this.dChecklistInstance != null)
        {
  
            initialize(this.dChecklistInstance);
            fireRefreshed();
        }
    }

    private void initialize(DChecklistInstance checklistInstance)
    {
        // The first call creates the item support. Later calls refresh the existing support with
        // the new items instead of replacing it.
        if (this.instanceItemSupport == null)
        {
            this.instanceItemSupport = new ChecklistInstanceItemSupport(this, checklistInstance.getChecklistItems());
        }
        else
        {
            this.instanceItemSupport.refresh(checklistInstance.getChecklistItems());
        }
        
       
    }    
    
    /**
     * Return true if the other object is also a Checklist object with the same key,
     * or the same object when the key is not positive.
     */
    @Override
    public synchronized boolean equals(Object object)
    {
        boolean areTheyEqual = false;

        if (object instanceof Checklist)
        {
            // If the key is not positive, we can't rely on it for equality
            if (this.getKey() <= 0L)
            {
                areTheyEqual = (this == (Checklist) object);
            }
            else
            {
                // otherwise, compare keys
                areTheyEqual = (this.getKey() == ((Checklist) object).getKey());
            }
        }

        return areTheyEqual;
    }

    /**
     * Retrieve this instance's definition's route using the Route Manager.
     *
     */
    protected synchronized void fetchRoute()
    {
        // Check for a valid route ID.
        if (this.getRouteKey() >= 0 && !this.isHistorical())
        {
            try
            {
                m_route = (Route) getServerImpl().getRouteManager().getObject(this.getRouteKey());

            }

            catch (Exception e)
            {
                EventLog.logException(e, this, "fetchRoute()");
            }
        }
    }

    /**
     * @return count of checkboxes associated the instance.
     */
    public synchronized int getCheckboxCount()
    {
        return this.dChecklistInstance.getCheckboxCount();
    }

    /**
     * @return list of checkbox headings associated with the instance.
     */
    public synchronized Vector getCheckboxHeadings()
    {
        if (this.dChecklistInstance.getCheckboxHeadings()!=null)
        {               
            List list = Arrays.asList(this.dChecklistInstance.getCheckboxHeadings());
            return new Vector(list);
        }
        else
            return new Vector();     
    }    

    /**
     *
     * @return list of checklist items associated with the instance.
     */
    public synchronized Vector getChecklistItems()
    {
        return new Vector<ChecklistItem>(this.instanceItemSupport.getAllObjects());
    }    

    /**
     * @return the comment column heading associated with the instance.
     */
    public synchronized String getCommentHeading()
    {
        return this.dChecklistInstance.getCommentHeading();
    }

    /**
     * @return the count of data item columns associated with the instance.
     */
    public synchronized int getDataItemCount()
    {
        return this.dChecklistInstance.getDataItemCount();
    }    

    /**
     * @return list of data item headings associated with an instance.
     */
    public synchronized Vector getDataItemHeadings()
    {
           
        if (this.dChecklistInstance.getDataItemHeadings()!=null) {
          
          List list = Arrays.asList(this.dChecklistInstance.getDataItemHeadings());
          return new Vector(list);
        }  
        else
          return new Vector();
    }    

    /**
     * @return the description column heading associated with the instance.
     */
    public synchronized String getDescriptionHeading()
    {
        return this.dChecklistInstance.getDescriptionHeading();
    }

    /**
     * @return the checklist item heading associated with the instance.
     */
    public synchronized String getItemHeading()
    {
        return this.dChecklistInstance.getItemHeading();
    }

    /**
     * @return name of the definition this instance is applied to.
     */
    @Override
    public String getName()
    {
        return this.dChecklistInstance.getChecklistName();
    }    

    /**
     * @return key of definition's route
     */
    public synchronized long getRouteKey()
    {
        return this.dChecklistInstance.getRouteKey();
    }    

    /**
     * @return name of definition's route.
     */
    public synchronized String getRouteName()
    {
        if (m_route == null)
        {
            // While the route is still null, every call repeats the lookup, so a missing route
            // costs one manager call per getRouteName.
            this.fetchRoute();
        }
        return (m_route != null) ? m_route.getName() : null;
    }
   

    /**
     * @return Get the name of the routestep for the currently associated definition
     */
    public synchronized String getRouteStepName()
    {
        return this.dChecklistInstance.getRouteStepName();
    }

    /**
     * @return Get last modified time of this checklist
     */
    public synchronized Time getSavedTime()
    {
        // Same value as getLastModifiedTime, read from the checklist instance.
        return this.toTime(this.dChecklistInstance.getLastModifiedTime());
    }

    /**
     * @return key of the object that the instance is tracking.
     */
    public synchronized long getTrackedObjectKey()
    {
        return this.dChecklistInstance.getObjectKey();
    }


    /**
     * Get the type of the object that the instance is tracking.
     * @return the tracked object type
     */
    public synchronized String getTrackedObjectType()
    {
        return this.dChecklistInstance.getObjectType();
    }

    /**
     * @return user name of the instance.
     */
    public synchronized String getUserName()
    {
        return this.dChecklistInstance.getUserName();
    }

    /**
     * @return always 0
     */
    public int getVersion()
    {
        // Instances are not versioned here. The value is always 0.
        return 0;
    }

    /**
     * Set route information for DCObject
     */
    @Override
    protected void setupDCInstance(DCInstance dcinstance)
    {
        super.setupDCInstance(dcinstance);

        // getRouteName may trigger a route lookup through the route manager.
        dcinstance.setRouteName(this.getRouteName());

        dcinstance.setRouteKey(this.getRouteKey());

        dcinstance.setRouteStepName(this.getRouteStepName());
    }

    /**
     * Converts Checklist Instance to string
     */
    @Override
    public String toString()
    {
        return "Instance: " + this.dChecklistInstance.getName() + "for definition: " + this.dChecklistInstance.getChecklistName();
    }

    /**
     * @return a list holding the vector of checklist items
     */
    @Override
    public synchronized List getChildren()
    {
        // Returns a one-element list whose single element is the whole item vector.
        List list = new Vector();
        list.add(this.getChecklistItems());
        return list;
    }       

    /**
     * Converts between ChecklistItem wrappers and the DChecklistInstanceItem array kept in the
     * data object.
     */
    class ChecklistInstanceItemSupport extends DependentListSupport
    {
        ChecklistInstanceItemSupport(Checklist ck, DChecklistInstanceItem[] items)
        {
            super(ck, items);
        }
        
        @Override
        protected Class getInnerType()
        {
            return DChecklistInstanceItem.class;
        }
        
        @Override
        protected Object toInnerData(Object o)
        {
            return ((ChecklistItem)o).getInnerData();
        }
        
        @Override
        protected Object fromInnerData(Object o)
        {
            // Each item is wrapped with the owning checklist, so new wrappers are created on every
            // conversion.
            return new ChecklistItem((DChecklistInstanceItem)o, (Checklist)owner);
        }
    }
}
