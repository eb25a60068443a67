package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.dataobjects.DSite;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Client-side proxy for a site; only the DSite is serialized, the support objects are transient
 * and get rebuilt from its keys.
 */
public class Site extends StatefulConnectable implements IWorkInstruction, Serializable
{
	private DSite dSite;
	private transient LocationSupport locationSupport;
	private transient AreaListSupport areaSupport;
	private transient WorkInstructionListSupport wiSupport;
	private transient WorkScheduleSupport workScheduleSupport;
	
	/**
	 * construct a new Site belonging to a Server
	 * @param server	the server that would own this site
	 */
	protected Site(Server server)
	{
		// Starts from an empty DSite, so the support objects built in initialize see empty keys;
		// markNew follows so the site is treated as not yet stored.
		this(new DSite(),server);
		markNew();
		setUpDefaultPorts();
	}
	
	/**
	 * construct a site from an DSite
	 * @param dSite
	 */
	protected Site(DSite dSite, Server server)
	{
		super(dSite,server);
		
		this.dSite=dSite;
		// The support objects must exist before any getter runs, since getLocation, getAreas and
		// getInnerData use them without null checks.
		initialize(dSite);
	}
	
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
		// The transient supports come back null after defaultReadObject and are rebuilt from the
		// restored DSite keys.
		initialize(dSite);
		
		// A site read from a stream is registered with the default server's site manager cache,
		// not with the server that wrote it.
		ServerImpl.getDefaultServer().getSiteManager().addObjectToCache(this);
	}
	
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// Copies the support objects' state into dSite first, so the serialized DSite holds
		// current keys rather than the values from construction.
		getInnerData();
		out.defaultWriteObject();
	}
	
	/**
	 * Returns the class-type string.
	 */
	public String getClassType()
	{
		return "Site";
	}

	/**
	 * Return the inner data of this client-side proxy.
	 * The inner data is synchronized with the transient data, if needed.
	 * The transient data may contain deep (transient) objects not included in 
	 * the inner data.
	 */
	protected synchronized Object getInnerData()
	{
		super.getInnerData();
		
		//synchronized data of transient objects with dSite
		//before returning
		dSite.setLocationKey(locationSupport.getInnerData());
		// Each support keeps its own working copy; until these setters run, dSite can hold stale
		// keys.
		dSite.setAreaKeys(areaSupport.getInnerData());
		dSite.setWorkInstructionKeys(wiSupport.getInnerData());
		// The work instruction change flag travels along with the keys, so the receiver can tell
		// whether the list was edited.
		dSite.setWorkInstructionKeysChanged(wiSupport.isChanged());
		dSite.setUserDefinedAttributes(udaSupport.getInnerData());
		dSite.setWorkScheduleKey(workScheduleSupport.getInnerData());
		
		return dSite;
	}
	
	/**
	 * Set the inner data of this client-side proxy.
	 * The inner data is synchronized with the transient data, if needed.
	 * The transient data may contain deep (transient) objects not included in 
	 * the inner data.
	 * @param dSite	inner data
	 */
	protected synchronized void setInnerData(DSite dSite)
	{
		super.setInnerData(dSite);
		
		// On the first call dSite is still null and there are no supports to release, so cleanup
		// is skipped.
		if (this.dSite!=null)
		{
			//cleanup transient data structure
			areaSupport.cleanup();
			wiSupport.cleanup();
			udaSupport.cleanup();

			// The old supports are dropped before the new DSite arrives, so none of them can write
			// old keys into the new data.
			locationSupport   = null;
			areaSupport       = null;
			wiSupport         = null;
			udaSupport        = null;
			workScheduleSupport = null;
		}
		
		this.dSite=dSite;
		
		// Passing null leaves the site with null supports and fires no refresh; later getters
		// would then throw NullPointerException.
		if (this.dSite!=null)
		{
			initialize(this.dSite);
			fireRefreshed();
		}
	}

	/**
	 * Initialize the transient part of Site.
	 * @param dSite	the DSite for create the transient part
	 */
	private void initialize(DSite dSite)
	{
		//setup transient data structure
		locationSupport = new LocationSupport(this, dSite.getLocationKey());
		areaSupport     = new AreaListSupport(this, dSite.getAreaKeys());
		wiSupport       = new WorkInstructionListSupport(this, dSite.getWorkInstructionKeys());
		udaSupport      = new UDAInstance(this, dSite.getUserDefinedAttributes());
		workScheduleSupport = new WorkScheduleSupport(this, dSite.getWorkScheduleKey());
	}
	
	public Response delete(Time when, String reason)
	{
		// A null access privilege is passed through to the site manager.
		return delete(when,reason,null);
	}
	
	public Response delete(Time when, String reason, AccessPrivilege accessPrivilege)
	{
		Response response=new Response();
		try
		{
			Delete(when,reason,accessPrivilege);
		}
		catch (AlleviaException de)
		{
			// Failures come back inside the Response rather than as an exception; on success the
			// Response is empty.
			response=de.getResponse();
		}
		return response;
	}
	
	/**
	 * Deletes a site object.
	 * @param when the time when the delete takes place.
	 * @param reason the reason for this delete.
	 * @throws AlleviaException
	 */
	public void Delete(Time when, String reason) throws AlleviaException
	{
		Delete(when,reason,null);
	}
	
	public void DeleteWithCUDSupport(Time when, String reason) throws AlleviaException
	{
		Delete(when,reason,getDeletePrivilegeWithCUDSupport());
	}

	/**
	 * Deletes a site object, assoc to an access privilege.
	 * @param when the time when the delete takes place.
	 * @param reason the reason for this delete.
	 * @param ap access-privilege
	 * @throws AlleviaException
	 */
	public synchronized void Delete(Time when, String reason,
		AccessPrivilege ap) throws AlleviaException
	{
		delete_(when,reason,ap);
		// Listeners are told of the delete only after delete_ returns; if it throws, no event
		// fires.
		fireDeleted();
	}
	
	protected synchronized void delete_(final Time when, final String reason,
		final AccessPrivilege ap) throws AlleviaException
	{
		getServerImpl().getSiteManager().delete(this,when, reason,ap);
	}
	
	protected synchronized void refresh_() throws AlleviaException
	{
		getServerImpl().getSiteManager().refresh(this);
	}
	
	protected synchronized void save_(final Time when, final String reason,
		final AccessPrivilege ap) throws AlleviaException
	{
		getServerImpl().getSiteManager().save(this, when, reason, ap);
	}
		
	public Response xref()
	{
		Response response=new Response();
		try
		{
			response.setResult(xref_());
		}
		catch (AlleviaException de)
		{
			response=de.getResponse();
		}
		return response;
	}
	
	protected synchronized XRefResults xref_() throws AlleviaException
	{
		return getServerImpl().getSiteManager().xref(this);
	}
	
	public Response save()
	{
		return save(null,null,null);
	}

	public Response save(AccessPrivilege ap)
	{
		return save(null,null,ap);
	}
	
	public synchronized boolean equals(Object obj)
	{
		boolean equal=false;
		if (obj instanceof Site)
		{
			// A key of zero or below means the site is not yet stored, so only the same instance
			// counts as equal; stored sites compare by key. hashCode is not overridden here.
			if (dSite.getKey()<=0)
				equal=(this==(Site)obj); //client-side equality test
			else
				equal=(dSite.getKey()==((Site)obj).getKey()); //server-side equality test
		}
		return equal;
	}
	
	/**
	 * Remove an object from this Site if this object is another Connectable.
	 * @param obj the Keyed object to be removed from this site.
	 * @throws AlleviaException
	 */
	public synchronized void removeObject(Keyed obj) throws AlleviaException
	{
		// Removing an area leaves its connections in place; removeArea removes them as well. A
		// Location or WorkSchedule argument just clears that link, and any other type is ignored.
		if      (obj instanceof Area) //keep the connections
		{   areaSupport.removeObject(obj);
		}
		else if (obj instanceof Location)
			locationSupport.setObject(null);
		else if (obj instanceof WorkSchedule)
			workScheduleSupport.setObject(null);
	}
	
	public void getLinkedObject(List linkedObj)
	{
		appendLinks(linkedObj, getLocation());
		appendLinks(linkedObj, getAreas());
		appendLinks(linkedObj, getWorkInstructions());
		appendLinks(linkedObj, getCurrentStates());
		appendLinks(linkedObj, getWorkSchedule());
	}
	
	//
	// implements IWorkInstruction interface
	//
	public final synchronized void addWorkInstruction(WorkInstruction wi)
	{
		wiSupport.addObject(wi);
	}
	
	public final synchronized void removeWorkInstruction(WorkInstruction wi)
	{
		wiSupport.removeObject(wi);
	}
	
	public final synchronized Vector getWorkInstructions()
	{
		return (Vector)wiSupport.getAllObjects();
	}
	
	protected synchronized void setWorkInstructions(List objs)
	{
		wiSupport.setObjects(objs);
	}
	
	//
	// areas support
	//
	public synchronized void addArea(Area area) throws IllegalArgumentException
	{
		areaSupport.addObject(area);
	}
	
	public synchronized void removeArea(Area area) throws Exception
	{
		// Connections to the area are removed before the area itself, so no connection is left
		// pointing at an area that is no longer in the site.
		List connections = getConnections(area);
		Iterator iter = connections.iterator();
		while(iter.hasNext())
		{
			removeConnection((Connection) iter.next());
		}
		areaSupport.removeObject(area);
	}
	
	public synchronized Vector getAreas()
	{
		return (Vector)areaSupport.getAllObjects();
	}
	
	protected synchronized void setAreas(List objs)
	{
		areaSupport.setObjects(objs);
	}

    /**
     * Gets the time zone identifier of this site.
     *         
     * @return Time zone name.
     */
    public String getTimeZone()
    {
        return dSite.getTimeZone();
    }
    
    /**
     * Sets the time zone identifier of this site, e.g. "America/Chicago".
     * 
     * @param newTimeZone time zone identifier.
     */
    public void setTimeZone(String newTimeZone)
    {
        String oldTimeZone = getTimeZone();
        dSite.setTimeZone(newTimeZone);
        // The new value is read back through getTimeZone, so listeners get what dSite stored
        // rather than the raw argument.
        firePropertyChange("time_zone", oldTimeZone, getTimeZone());
    }

    public synchronized Location getLocation()
    {
    	return (Location)this.locationSupport.getObject();
    }

    public synchronized long getLocationKey()
    {
        // Returns the key held by the support, which can differ from dSite's key until
        // getInnerData syncs them.
        return this.locationSupport.getInnerData();
    }
    
	public synchronized void setLocation(Location location)
	{
		this.locationSupport.setObject(location);
	}

    public synchronized WorkSchedule getWorkSchedule()
    {
		return (WorkSchedule)this.workScheduleSupport.getObject();
    }
    
    public synchronized long getWorkScheduleKey()
    {
		return this.workScheduleSupport.getInnerData();
    }
    
	public synchronized void setWorkSchedule(WorkSchedule workSchedule)
	{
		this.workScheduleSupport.setObject(workSchedule);
	}
	
    /**
     * Get the Name property.
     * Returns the Name.
     */
    public String getName()
    {
		return super.getName();
    }
    
    /**
     * Set the Name property.
     * Sets the Name.
     * @param value new Name
     */
    public synchronized void setName(String value)
    {
        String oldName = getName();
        dSite.setName(value);
        // Unlike setTimeZone, this setter is synchronized.
        firePropertyChange("name", oldName, getName());
    }
}
