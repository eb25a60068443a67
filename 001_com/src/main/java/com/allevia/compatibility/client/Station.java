package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DStation;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 *  <i><b>Lot Tracker Classic Compatibility Layer</b></i>
 *  <p>
 *  A <B>Station</B> is a logical process workstation which resides within
 *  your work cell. A Station must also specify the default
 *  <I>form</I> to display when method processing at that station.
 *  Typical station names include: ENG, QA, Production, Dept1, etc.	
 */
public class Station extends Categorical
        implements IBoundObject, ILinkObject, INamedUDA, IWorkInstruction, IUpdateDeleteAccessControlled, Serializable
{
	/**
	 * Default constructor.
	 */
	protected Station(Server s)
	{
		// A Station built without server data starts from an empty DStation and is marked new, so
		// the first save inserts it.
		this(new DStation(), s);
		markNew();
	}

	/**
	 * Construct a Station from the StationManager.
	 */
	protected Station(DStation ds, Server s)
	{
		super(ds, s);
		dStation = ds;
		initialize(ds);
	}

	/**
	 * The support fields are transient, so they are rebuilt from the deserialized dStation. The
	 * restored object is then added to the default server's StationManager cache, not the cache of
	 * the server it came from.
	 */
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
		this.initialize(dStation);
		ServerImpl.getDefaultServer().getStationManager().addObjectToCache(this);
	}

	/**
	 * The support objects are transient, so their current state must be copied into dStation
	 * before default serialization writes it.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		getInnerData();
		out.defaultWriteObject();
	}

	/**
	 * Get the object type as a string.
	 * @return String
	 */
	public String getClassType()
	{
		return "Station";
	}

	/**
	 * Copies each support's current state back into the DStation so the returned data object is up
	 * to date. Callers use it for saving, serializing and reading privilege keys.
	 */
	protected synchronized Object getInnerData()
	{
		super.getInnerData();
		// Super runs first so the base fields are written before the Station-specific ones.
		dStation.setUserDefinedAttributes(udaSupport.getInnerData());
		dStation.setInitialFormKey(this.formSupport.getInnerData());
		dStation.setLocationKey(this.locationSupport.getInnerData());
		dStation.setWorkCenterKey(this.wcSupport.getInnerData());
		dStation.setWorkInstructionKeys(wiSupport.getInnerData());
		// The work instruction change flag travels with the keys so the receiver can tell whether
		// the list was edited.
		dStation.setWorkInstructionKeysChanged(this.wiSupport.isChanged());
		return dStation;
	}

	protected synchronized void setInnerData(DStation ds)
	{
		super.setInnerData(ds);
		// The old supports are only torn down when there was previous data. The UDA and work
		// instruction supports are cleaned up before being dropped.
		if (dStation != null)
		{
			udaSupport.cleanup();
			wiSupport.cleanup();
			udaSupport = null;
			this.formSupport = null;
			this.locationSupport = null;
			this.wcSupport = null;
			this.wiSupport = null;
		}
		dStation = ds;
		// A null argument leaves all supports null and fires no refresh event.
		if (dStation != null)
		{
			this.initialize(dStation);
			fireRefreshed();
		}
	}

	/**
	 * Rebuilds every support from the data object. It is called from construction, deserialization
	 * and setInnerData, so those paths stay consistent.
	 */
	private void initialize(DStation ds)
	{
		udaSupport = new UDAInstance(this, ds.getUserDefinedAttributes());
		this.formSupport = new FormSupport(this, ds.getInitialFormKey());
		this.locationSupport = new LocationSupport(this, ds.getLocationKey());
		this.wcSupport = new WorkCenterSupport(this, ds.getWorkCenterKey());
		wiSupport = new WorkInstructionListSupport(this, ds.getWorkInstructionKeys());
	}

	/**
	 * This variant and delete(Time, String, AccessPrivilege) report failure through the returned
	 * Response instead of throwing.
	 */
	public Response delete(Time timeStamp, String comment)
	{
		return this.delete(timeStamp, comment, null);
	}

	/**
	 * Delete the object with an auto generated Delete Audit Trail.
	 * The SQLExceptions may be thrown by the databases implementation,
	 * DSC, or DCI.
	 * @param timeStamp A timestamp to associate with this action
	 * @param comment A comment to associate with this action
	 * @return Response;  - see com.allevia.compatibility.client.Response
	 */
	public Response delete(Time timeStamp, String comment, AccessPrivilege ap)
	{
		Response r = new Response();
		try
		{
			Delete(timeStamp, comment, ap);
		}
		catch (AlleviaException e)
		{
			// On failure the exception's Response replaces the fresh one.
			r = e.getResponse();
		}
		return r;
	}

	public void Delete(Time timeStamp, String comment) throws AlleviaException
	{
		this.Delete(timeStamp, comment, null);
	}

	public void DeleteWithCUDSupport(Time timeStamp, String comment) throws AlleviaException
	{
		// Uses the delete privilege from getDeletePrivilegeWithCUDSupport() instead of passing
		// null.
		this.Delete(timeStamp, comment, this.getDeletePrivilegeWithCUDSupport());
	}

	/**
	 * Delete the object with an auto generated Delete Audit Trail.
	 * The SQLExceptions may be thrown by the databases implementation,
	 * DSC, or DCI.
	 * @param timeStamp A timestamp to associate with this action
	 * @param comment A comment to associate with this action
	 * @exception com.allevia.compatibility.client.AlleviaException May throw a DCI Exception - See
	 * AlleviaException.
	 */
	public synchronized void Delete(Time timeStamp, String comment, AccessPrivilege ap) throws AlleviaException
	{
		// If the manager throws, fireDeleted() is skipped and listeners are not told.
		delete_(timeStamp, comment, ap);
		fireDeleted();
	}

	protected synchronized void delete_(Time timeStamp, String comment, AccessPrivilege ap) throws AlleviaException
	{
		getServerImpl().getStationManager().delete(this, timeStamp, comment, ap);
	}

	/**
	 * Re-fetch the values from the server.
	 *
	 */
	protected synchronized void refresh_() throws AlleviaException
	{
		getServerImpl().getStationManager().refresh(this);
	}

	/**
	 * Saves an objects changes.
	 * If the object is not existing in the data store this method will perform
	 * a insert.  Calling save may throw an SQLException at the intervining implmentation layer.
	 * @return Response
	 */
	public Response save()
	{
		return save(null, null, null);
	}

	/**
	 * Saves an objects changes through the StationManager.
	 * If the object is not existing in the data store this method will perform
	 * a insert.
	 */
	protected synchronized void save_(Time timeStamp, String comment, AccessPrivilege ap) throws AlleviaException
	{
		getServerImpl().getStationManager().save(this, timeStamp, comment, ap);
	}

	/**
	 * @see Categorical.xref()
	 */
	public synchronized Response xref()
	{
		Response r = new Response();
		try
		{
			r.setResult(xref_());
		}
		catch (AlleviaException e)
		{
			r = e.getResponse();
		}
		return r;
	}

	/**
	 * @see Categorical.xref_()
	 */
	protected synchronized XRefResults xref_() throws AlleviaException
	{
		return getServerImpl().getStationManager().xref(this);
	}

	/**
	 * Get the User Defined Attributes for this object.
	 *
	 * @return UDAInstance
	 */
	synchronized UDAInstance getUDA()
	{
		return udaSupport;
	}

//START INTERFACE INamedUDA IMPLEMENTATION

	/**
	 * Get a GO UDA value associated with this Station object.
	 * @param uda     String
	 * @return Object
	 */
	public synchronized Object getUDA(String uda) throws AlleviaException
	{
		return udaSupport.getUDA(uda);
	}

	/**
	 * Set a GO UDA value associated with this Station object.
	 * @param val     Object
	 * @param fieldName     String
	 */
	public synchronized void setUDA(Object val, String fieldName) throws AlleviaException
	{
		udaSupport.setUDA(val, fieldName);
	}

	/**
	 * Get the value of the User Defined Attribute (UDA) at the indicated index.
	 * @param index     The 0 relative index into the list of UDAs.
	 * @return String
	 */
	public synchronized String getUDA(int index)
	{
		// The index is 0-relative. Valid indexes match getUDACount(), which is TOTAL_UDA_COLUMN.
		String key = UDADefinition.getUDAKeyFromIndex(5, index);
		return udaSupport.getUDAString(key);
	}

	/**
	 * Set the value of the UDA at the indicated index.
	 * @param val     String
	 * @param index     int
	 */
	public synchronized void setUDA(String val, int index)
	{
		String key = UDADefinition.getUDAKeyFromIndex(5, index);
		udaSupport.setUDAString(key, val);
	}

	/**
	 * Get the UDA count.
	 * @return int
	 */
	public int getUDACount()
	{
		// Kept equal to TOTAL_UDA_COLUMN.
		return 5;
	}

//END INTERFACE INamedUDA IMPLEMENTATION

	/**
	 * Used to notify this object that an object it references may have been deleted.
	 * @param o     Object
	 */
	synchronized public void removeObject(Keyed o)
	{
		// Only the reference of the matching type is cleared. Objects of any other type are
		// ignored.
		if (o instanceof Location)
		{
			// Clearing a single reference sets it to null, whereas work instructions are removed
			// one at a time from the list.
			locationSupport.setObject(null);
		}
		else if (o instanceof DeAnzaForm)
		{
			formSupport.setObject(null);
		}
		else if (o instanceof WorkCenter)
		{
			wcSupport.setObject(null);
		}
		else if (o instanceof WorkInstruction)
		{
			wiSupport.removeObject(o);
		}
	}

	/**
	 * Adds a single WorkInstruction to the Station.
	 * @param w WorkInstruction
	 * @see removeWorkInstruction
	 */
	public synchronized void addWorkInstruction(WorkInstruction w)
	{
		wiSupport.addObject(w);
	}

	/**
	 * Remove a single WorkInstruction from the Station.
	 * @param w WorkInstruction
	 * @see addWorkInstruction
	 */
	public synchronized void removeWorkInstruction(WorkInstruction w)
	{
		wiSupport.removeObject(w);
	}

	/**
	 * Set all the WorkInstructions.
	 * @param v List
	 */
	public final synchronized void setWorkInstructions(List v)
	{
		wiSupport.setObjects(v);
	}

	/**
	 * Collect linked objects.
	 * @param al List
	 */
	public void getLinkedObject(List al)
	{
		// Links are collected in a fixed order: form, location, work center, then work
		// instructions.
		appendLinks(al, this.getForm());
		appendLinks(al, this.getLocation());
		appendLinks(al, this.getWorkCenter());
		appendLinks(al, this.getWorkInstructions());
	}

	/**
	 * Is the argument equal to this object.
	 * @param o Object - Object to compare with this object
	 */
	public synchronized boolean equals(Object o)
	{
		boolean result = false;
		if (o instanceof Station)
		{
			// A key of 0 or less means the Station is not yet persisted. Such a Station is equal
			// only to itself, and persisted ones compare by key.
			if (getKey() <= 0)
				result = this == ((Station) o);
			else result = getKey() == ((Station) o).getKey();
		}
		return result;
	}

	/**
	 * Get the location where the station resides.
	 * @return Location The Location
	 * @see setLocation
	 */
	public synchronized Location getLocation()
	{
		return (Location) locationSupport.getObject();
	}

	private long getLocationKey()
	{
		return locationSupport.getInnerData();
	}

	/**
	 * @return The initial form that Go should pull up at this station (sequences to this form when on this station).
	 * @see setForm
	 */
	public synchronized DeAnzaForm getForm()
	{
		return (DeAnzaForm) formSupport.getObject();
	}

	/**
	 * Get the WorkCenter for this Station.
	 *
	 * @return WorkCenter
	 * @see setWorkCenter
	 */
	public synchronized WorkCenter getWorkCenter()
	{
		return (WorkCenter) wcSupport.getObject();
	}

	private long getWorkCenterKey()
	{
		return wcSupport.getInnerData();
	}

	/**
	 * Get a vector of WorkInstructions for this Station.
	 * @return Vector The collected WorkInstructions
	 * @see setWorkInstructions
	 * @see addWorkInstruction
	 * @see removeWorkInstruction
	 */
	public synchronized Vector getWorkInstructions()
	{
		return (Vector) wiSupport.getAllObjects();
	}

	/**
	 * Set the initial form.
	 * @param form DeAnzaForm
	 * @see getForm
	 */
	public synchronized void setForm(DeAnzaForm form)
	{
		formSupport.setObject(form);
	}

	/**
	 * Set the station location.
	 *
	 * @param loc Location
	 * @see getLocation
	 */
	public synchronized void setLocation(Location loc)
	{
		locationSupport.setObject(loc);
	}

	/**
	 * Set the WorkCenter.
	 * @param wc WorkCenter
	 * @see getWorkCenter
	 */
	public synchronized void setWorkCenter(WorkCenter wc)
	{
		wcSupport.setObject(wc);
	}

	protected void setupDCInstance(DCInstance datacon)
	{
		super.setupDCInstance(datacon);
		// With no location set, an empty string is passed instead of null.
		datacon.setLocation(this.getLocation() != null ? this.getLocation().toString() : "");
	}

	/**
	 * Get the string representation of the object.
	 * @return String
	 */
	public String toString()
	{
		return getName();
	}

	class WorkCenterSupport extends ReferenceObjectSupport
	{
		WorkCenterSupport(AbstractClient owner, long key)
		{
			super(WorkCenter.class, owner, key);
		}

	}

	class LocationSupport extends ReferenceObjectSupport
	{
		LocationSupport(AbstractClient owner, long key)
		{
			super(Location.class, owner, key);
		}
	}

	public synchronized void setUpdatePrivilege(AccessPrivilege ap)
	{
		// Calling getInnerData() here also flushes all support state into the data object before
		// the key is read.
		long oldVal = ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey();
		// A null privilege is stored as key -1.
		long newVal = ap == null ? -1 : ap.getKey();
		((IUDAccessControlled) getInnerData()).setUpdatePrivilegeKey(newVal);
		// Listeners receive both the old and new keys.
		fireAccessPrivilegeChanged("updatePrivilegeKey", oldVal, newVal);
	}

	public synchronized void setDeletePrivilege(AccessPrivilege ap)
	{
		long oldVal = ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey();
		long newVal = ap == null ? -1 : ap.getKey();
		((IUDAccessControlled) getInnerData()).setDeletePrivilegeKey(newVal);
		fireAccessPrivilegeChanged("deletePrivilegeKey", oldVal, newVal);
	}

	public synchronized AccessPrivilege getUpdatePrivilege()
	{
		AccessPrivilege ap = null;
		try
		{
			// A lookup failure is logged and the method returns null, so callers cannot tell "no
			// privilege" from "lookup failed".
			ap = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager()
			                                      .getObject(((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey());
		}
		catch (AlleviaException e)
		{
			EventLog.logException(e, this, "getUpdatePrivilege()");
		}
		return ap;
	}

	public synchronized AccessPrivilege getDeletePrivilege()
	{
		AccessPrivilege ap = null;
		try
		{
			ap = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager()
			                                      .getObject(((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey());
		}
		catch (AlleviaException e)
		{
			EventLog.logException(e, this, "getDeletePrivilege()");
		}
		return ap;
	}

	public static final int TOTAL_UDA_COLUMN = 5;
	/**
	 * Only dStation is serialized. The transient supports below are rebuilt from it by
	 * initialize().
	 */
	private DStation dStation;
	private transient UDAInstance udaSupport;
	private transient FormSupport formSupport;
	private transient LocationSupport locationSupport;
	private transient WorkCenterSupport wcSupport;
	private transient WorkInstructionListSupport wiSupport;
}
