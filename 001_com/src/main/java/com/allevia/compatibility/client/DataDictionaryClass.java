package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.MessagesManager;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DDataDictionaryElement;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.util.HashMap;
import java.util.Vector;

/**
 * Client-side business object for a data dictionary class. Its state lives in the
 * DDataDictionaryClass DPOJO, and the transient helpers (access control, UDAs, elements) are
 * rebuilt from it after construction, deserialization and every setInnerData.
 */
public class DataDictionaryClass
	extends Categorical
	implements INamedUDA, IAccessControl, IUpdateDeleteAccessControlled,
		IBoundObject, ILinkObject,
		java.io.Serializable {

    /////
    //
    // Instance Data
    //
    /////

    private DDataDictionaryClass dDataDictionaryClass;
	/**
	 * The transient helpers are not serialized. readObject must rebuild them through initialize,
	 * or any getter that touches them would throw NullPointerException after deserialization.
	 */
	private transient DataDictionaryElementSupport
		dataDictionaryElementSupport;
    private transient UDAInstance udaSupport;
    private transient AccessControlSupport accessCtrlSupport;

    /////
    //
    // Creation
    //
    /////

    /**
     *  This is the protected constructor for DataDictionaryClass
     *  
     *  @param server The server object that acts as the DataDictionaryClass
     *  creator
     */
    protected DataDictionaryClass(Server server) {
		// A fresh DPOJO is passed in, so initialize always gets a non-null source here. markNew
		// runs after the helpers exist.
		this(new DDataDictionaryClass(), server);
        markNew();
    }

    /**
     * This is the 'protected' constructor for DataDictionaryClass
     * 
     * @param dataDictionaryClass The DPOJO used to store DataDictionaryClass
     * 		  data
     * @param server The server object that acts as the DataDictionaryClass
     * 		  creator
     */
    protected DataDictionaryClass(DDataDictionaryClass dataDictionaryClass,
			Server server) {
		// The superclass is given the same DPOJO first, so both levels share one data object. The
		// field has to be assigned before initialize, because initialize reads
		// dDataDictionaryClass for the element list.
		super(dataDictionaryClass, server);
		this.dDataDictionaryClass = dataDictionaryClass;
		initialize(dataDictionaryClass);
    }

    /**
     * This method is called when the object is an incoming stream. It is
     * necessary to reinitialize the data fields since they are declared
     * as 'transient'
     * 
     * @exception ClassNotFoundException
     * @exception IOException
     */
	private void readObject(java.io.ObjectInputStream in)
			throws ClassNotFoundException, java.io.IOException {
		// The DPOJO field is restored first, and initialize reads it. The object is registered in
		// the default server's cache, not in the server it came from.
		in.defaultReadObject();
		// rebuild the helpers and register the object in the default server's cache
		initialize(dDataDictionaryClass);
		ServerImpl.getDefaultServer().getDataDictionaryClassManager()
				.addObjectToCache(this);
	}

    /**
     * This method is called when the object is an out going stream. It is
     * necessary to call 'getInnerData()' for consistency reasons
     * 
     * @exception IOException
     */
    private void writeObject(java.io.ObjectOutputStream out)
			throws java.io.IOException {
		// Copies the current helper state (access control, UDAs, elements) into the DPOJO so that
		// the serialized DPOJO matches what the helpers hold.
		getInnerData();      // for consistency reasons
		out.defaultWriteObject();
    }

    //////////////////////////////////////////////////////////////////////
    //
    //
    // Public methods
    //
    /**
     *	Getter method that fetches the business object's class type.
     */

    public String getClassType() {
		return "DataDictionaryClass";
    }

	/**
	 *	Overridden from the base class, copies the data of the supporting
	 *	objects into the DPOJO
	 *
	 *	@see com.allevia.compatibility.client.Categorical
	 */
	protected synchronized Object getInnerData() {
		// The superclass copy runs first. The helper data is then written into the same DPOJO, and
		// the elements-changed flag reflects whether the element support saw any edits.
		super.getInnerData();	
		dDataDictionaryClass.setAccessControlInfo(
			accessCtrlSupport.getInnerData());
		dDataDictionaryClass.setUserDefinedAttributes(
			udaSupport.getInnerData());
		dDataDictionaryClass.setDataDictionaryElements((DDataDictionaryElement[])
			dataDictionaryElementSupport.getInnerData());
		dDataDictionaryClass.setElementsChanged(
			dataDictionaryElementSupport.isChanged());
		return dDataDictionaryClass;
	}

	/**
	 * Nulls all helper objects and reinitializes them using dDataDictionaryClass
	 */
	protected synchronized void setInnerData(
			DDataDictionaryClass dDataDictionaryClass) {
		// When an old DPOJO exists, the UDA helper is cleaned up and both access and UDA helpers
		// are dropped. The element support is kept and later refreshed in place rather than
		// replaced. A null argument leaves the helpers null, and no refresh event is fired.
		super.setInnerData(dDataDictionaryClass);
		if (this.dDataDictionaryClass != null) {
			udaSupport.cleanup();
			udaSupport = null;
			accessCtrlSupport = null;
		}
		this.dDataDictionaryClass = dDataDictionaryClass;
		if (this.dDataDictionaryClass != null) {
			initialize(this.dDataDictionaryClass);
			fireRefreshed();
		}
	}

    /**
     *  Creates all supporting objects
     */
	private void initialize(DDataDictionaryClass dataDictionaryClass) {
		// Access control and UDA helpers are always recreated. The element support is created only
		// the first time. Later calls (from setInnerData or readObject) refresh the existing
		// instance so references to it stay valid.
		accessCtrlSupport = new AccessControlSupport(this,
				dataDictionaryClass.getAccessControlInfo());
		udaSupport = new UDAInstance(this,
				dataDictionaryClass.getUserDefinedAttributes());
		if (dataDictionaryElementSupport == null) {
			// This reads the field dDataDictionaryClass, not the parameter. Callers must assign
			// the field before calling this method.
			dataDictionaryElementSupport = 
				new DataDictionaryElementSupport(this,
					dDataDictionaryClass.getDataDictionaryElements());
		} else {
			dataDictionaryElementSupport.refresh(
				dDataDictionaryClass.getDataDictionaryElements());
		}
	}

    /**
     *	Deletes this DataDictionaryClass at the given time, with a comment
     *	and access privileges.
     *
     *	@param time The time that the object was deleted
     *	@param comment The comment as to why the object was deleted
     *	@param accessPrivilege The privileges of this class to access the
     *	       DataDictionaryClass
     */
    public Response delete(Time time, String comment,
								 AccessPrivilege accessPrivilege) {
		// Wraps Delete so that callers get a Response instead of an exception. On failure the
		// response carried by the exception replaces the empty one.
		Response response = new Response();
		try {
			Delete(time, comment, accessPrivilege);
		}
		catch (AlleviaException e) {
			response = e.getResponse();
		}
		return response;
    }

    /**
     *	Reloads the DataDictionaryClass data from the server
     */
	protected synchronized void refresh_() throws AlleviaException {
		getServerImpl().getDataDictionaryClassManager().refresh(this);
	}

    /**
     *	Deletes this DataDictionaryClass at the given time, with a comment
     *	and access privileges.
     *
     *	@param time The time that the object was deleted
     *	@param comment The comment as to why the object was deleted
     *	@param accessPrivilege The privileges of this class to access the
     *	       DataDictionaryClass
     */
	protected synchronized void delete_(Time time, String comment,
									AccessPrivilege accessPrivilege)
			throws AlleviaException {
		getServerImpl().getDataDictionaryClassManager()
				.delete(this, time, comment, accessPrivilege);
	}

    public synchronized void Delete(Time time, String comment,
							AccessPrivilege accessPrivilege)
			throws AlleviaException {
        // The deleted event fires only if the server delete did not throw.
        delete_(time, comment, accessPrivilege);
        fireDeleted();
    }

    /**
     *	Saves the class to the server, with time, comment and access
     *	privileges.
     *
     * @param accessPrivilege The privileges that the user has over the
     *	      DataDictionaryClass
     * @param time The time that the object was saved
     * @param comment The comment as to why the object was saved
     */
    protected synchronized void save_(Time time, String comment,
							  AccessPrivilege accessPrivilege)
            throws AlleviaException {
        getServerImpl().getDataDictionaryClassManager()
				.save(this, time, comment, accessPrivilege);
    }

    /**
	* Save business object.
	*
	* @return Response Operation status
	*/
    public Response save() {
		// Delegates to the inherited save overload with both arguments null.
		return save(null, null);
    }

    /**
     *	Gets the cross references of this DataDictionaryClass.
     *
     * @return Response The response object containing the result of the operation
     */
    public Response xref() {
		// An empty Response is returned with the cross-reference results as its result. On failure
		// the exception's Response is returned instead.
		Response response = new Response();
		try {
			response.setResult(xref_());
		}
		catch (AlleviaException e) {
			response = e.getResponse();
		}
		return response;
    }

    protected synchronized XRefResults xref_() throws AlleviaException {
		return getServerImpl().getDataDictionaryClassManager().xref(this);
    }

    /**
     *	Logically compares this DataDictionaryClass to another DataDictionaryClass
     *
     *	@param other The other DataDictionaryClass to compare to
     *	@return boolean True if equal, otherwise false
     */
	public synchronized boolean equals(Object other) {
		boolean result = false;
		if (other instanceof DataDictionaryClass) {
			// Unsaved objects (key 0 or below) are equal only to themselves. Saved objects are
			// equal when their keys match. hashCode is not overridden here.
			if (getKey() <= 0) {
				result = this == (DataDictionaryClass)other;
			} else {
				result = getKey() == ((DataDictionaryClass)other).getKey();
			}
		}
		return result;
    }

    /**
     *	Sets the access level for this DataDictionaryClass with the given
     *	access privileges.
     *  
     * @param accessLevel the level of access to set
     * @param accessPrivilege
     * @throws java.lang.Exception
     */
    public synchronized void setAccessLevel(short accessLevel,
			AccessPrivilege accessPrivilege) throws Exception {
		// The server change runs first. The local level and the event are updated only if it does
		// not throw.
		getServerImpl().getDataDictionaryClassManager()
				.changeAccessLevel(this, accessLevel, accessPrivilege);
		accessCtrlSupport.setAccessLevel(accessLevel);
		fireAccessChanged(accessLevel);
    }

    /**
     *	Sets the access level for this DataDictionaryClass without
     *	access privileges
     *
     */
    public void setAccessLevel(short accessLevel) throws Exception {
      setAccessLevel(accessLevel, null);
    }

    /**
     *	Gets the access level for this class
     *
     *	@return The access level for this class
     */
    public synchronized short getAccessLevel() {
		return accessCtrlSupport.getAccessLevel();
    }

    /**
     *	Checks if the object revisioning level of the database allows
     *	checking in and out
     *
     *	@return boolean True if access is supported, false otherwise
     */
    public synchronized boolean canCheckInOut() {
        // revisioning level 2 and above supports check in/out
        return getDBInfo().getObjectRevisioningLevel() >= 2;
    }

    /**
     *	Checks in the DataDictionaryClass.  The force parameter indicates
     *	whether to check it in even if another user has the DataDictionaryClass checked
     *	out.
     *
     *	@param force Indicates whether to check in even though someone else has
     *                the DataDictionaryClass checked out.
     *	@param accessPrivilege The Privileges that determine what the
     *		   user can do with the DataDictionaryClass
     *	@throws Exception
     */
    public synchronized void checkIn(boolean force,
			AccessPrivilege accessPrivilege) throws Exception {
        getServerImpl().getDataDictionaryClassManager()
				.checkIn(this, force, accessPrivilege);
        // A checked-out user key of 0 marks the object as not checked out.
        accessCtrlSupport.setCheckedOutUserKey(0);
        // 2: checked in
        fireAccessChanged(2, force);
    }

    /**
     *	Checks in the DataDictionaryClass.  The force parameter indicates
     *	whether to check it in even if another user has the DataDictionaryClass checked
     *	out.
     *
     *	@param force Indicates whether to check in even though someone else has
     *                the DataDictionaryClass checked out.
     *
     *	@throws Exception
     */
    public void checkIn(boolean force)
			throws Exception {
      checkIn(force, null);
    }

    /**
     *	Checks out the DataDictionaryClass.  The force parameter
     *	indicates whether to check it out even if another user has the DataDictionaryClass
     *	checked out.
     *
     *	@param force Indicates whether to check out even though someone else has
     *                the DataDictionaryClass checked out.
     *	@param accessPrivilege The Privileges that determine what the
     *		   user can do with the DataDictionaryClass
     *	@throws Exception
     */
    public synchronized void checkOut(boolean force,
			AccessPrivilege accessPrivilege) throws Exception {
	// A new AccessPrivilege built from the server is passed here when the accessPrivilege argument
	// is null.
	getServerImpl().getDataDictionaryClassManager().checkOut(this, 
	   force, accessPrivilege != null ? accessPrivilege : new AccessPrivilege(this.getServer()));
        // Records the logged-in user as the one holding the checkout, after the server accepted
        // it.
        accessCtrlSupport.setCheckedOutUserKey(
				getServerImpl().getLoggedUser().getKey());
        // 4: checked out
        fireAccessChanged(4, force);
    }

    /**
     *	Checks out the DataDictionaryClass.  The force parameter
     *	indicates whether to check it out even if another user has the DataDictionaryClass
     *	checked out.
     *
     *	@param force Indicates whether to check out even though someone else has
     *                the DataDictionaryClass checked out.
     *
     *	@throws Exception
     */
    public void checkOut(boolean force)
			throws Exception {
		checkOut(force, null);
    }

    public synchronized void undoCheckOut(AccessPrivilege accessPrivilege)
			throws Exception {
        getServerImpl().getDataDictionaryClassManager().undoCheckOut(this, accessPrivilege);
        accessCtrlSupport.setCheckedOutUserKey(0);
        // 8: check out undone
        fireAccessChanged(8);
    }

    public void undoCheckOut()
			throws Exception {
        undoCheckOut(null);
    }

    public synchronized boolean isCheckedOut() {
        return accessCtrlSupport.isCheckedOut();
    }

    public synchronized User getCheckedOutBy() {
        return accessCtrlSupport.getCheckedOutUser();
    }

    public synchronized void setVersion(int version) {
		accessCtrlSupport.setVersion(version);
    }

    public synchronized int getVersion() {
		return accessCtrlSupport.getVersion();
    }

    public synchronized void setUpdatePrivilege(
			AccessPrivilege accessPrivilege) {
        long old_updatePrivilegeKey =
				((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey();
        // A null privilege is stored as key -1, and the old and new keys are reported to
        // listeners.
        long updatePrivilegeKey = (accessPrivilege == null ? -1 : 
			accessPrivilege.getKey());
        ((IUDAccessControlled)getInnerData()).setUpdatePrivilegeKey(
				updatePrivilegeKey);
		fireAccessPrivilegeChanged("updatePrivilegeKey",
				old_updatePrivilegeKey, updatePrivilegeKey);
    }

    public synchronized void setDeletePrivilege(
			AccessPrivilege accessPrivilege) {
        long old_deletePrivilegeKey =
				((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey();
        // A null privilege is stored as key -1, the same as for the update privilege.
        long deletePrivilegeKey = (accessPrivilege == null ? -1 : 
			accessPrivilege.getKey());
        ((IUDAccessControlled)getInnerData()).setDeletePrivilegeKey(
				deletePrivilegeKey);
        fireAccessPrivilegeChanged("deletePrivilegeKey", old_deletePrivilegeKey,
                                     deletePrivilegeKey);
    }

    public synchronized AccessPrivilege getUpdatePrivilege() {
        AccessPrivilege updatePrivilege = null;
        try {
            // A failed lookup is logged and null is returned, so callers cannot tell a failed
            // lookup apart from a missing privilege.
            updatePrivilege = (AccessPrivilege)getServerImpl()
				.getAccessPrivilegeManager().getObject(((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey());
        } catch (AlleviaException e) {
			EventLog.logException(e, this,
					"getUpdatePrivilege()");
        }
        return updatePrivilege;
    }

    public synchronized AccessPrivilege getDeletePrivilege() {
        AccessPrivilege deletePrivilege = null;
        try {
            deletePrivilege = (AccessPrivilege)getServerImpl()
				.getAccessPrivilegeManager().getObject(((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey());
        } catch (AlleviaException e) {
			EventLog.logException(e, this,
					"getDeletePrivilege()");
        }
        return deletePrivilege;
    }

	protected synchronized void firePropertyChanged() {
		// Fires a generic change with placeholder values so listeners refresh. The old and new
		// values carry no data.
		firePropertyChange("property", "old", "new");
	}

	//////////
	//
	// Bindings of DPOJO properties
	//
	//////////

	/**
	 * @return the bean name followed by the namespace in brackets
	 * @see #setName(String)
	 */
	public String toString() {
		return getBeanName() + " [" + getNameSpace() + "]";
	}

	/**
	 * Bound property.
	 *
	 * @return java.lang.String
	 * @see #setName
	 * @see #addPropertyChangeListener
	 * @see #removePropertyChangeListener
	 */
	public synchronized String getBeanName() {
		return dDataDictionaryClass.getBeanName();
	}

	/**
	 * set the class name
	 *
	 * @param className java.lang.String The class name of the new Java Bean.
	 *		It must exist in the classpath
	 *
	 * @exception java.lang.IllegalArgumentException when the given className
	 *		does not exist in the classpath
	 * @see #getName
	 */
	public synchronized void setName(String className)
			throws IllegalArgumentException {
		// check the classname exists
		try {
			// The name must resolve to a loadable class before anything changes. On failure
			// nothing is modified and IllegalArgumentException is thrown.
			findClassId(className);
		}
		catch (ClassNotFoundException e) {
			EventLog.logException(e, this,
					"setName(" + className + ")");
			throw new IllegalArgumentException("Class " + className +
					" not found");
		}
		super.setName(className);
		// The bean name is the part of the name after the last dot, for example "a.b.Pump" becomes
		// "Pump".
		String shortClassName = getShortClassName(className);
		String oldBeanName = getBeanName(); 
		dDataDictionaryClass.setBeanName(shortClassName);
		firePropertyChange("beanName", oldBeanName, getBeanName());
	}

	/**
	 *
	 * @see #setNameSpace
	 * @see #addPropertyChangeListener
	 * @see #removePropertyChangeListener
	 */
	public synchronized java.lang.String getNameSpace() {
		return dDataDictionaryClass.getNameSpace();
	}

	/**
	 * Setter for PropertyNameSpace
	 *
	 * @param nameSpace java.lang.String The new value for the namespace
	 *
	 * @see #getNameSpace
	 * @see #addPropertyChangeListener
	 * @see #removePropertyChangeListener
	 */
	private void setNameSpace(String nameSpace) {
		String oldNameSpace = getNameSpace();
		dDataDictionaryClass.setNameSpace(nameSpace);
		firePropertyChange("nameSpace", oldNameSpace, getNameSpace());
	}

	/**
	 * Bound property.
	 *
	 * @return java.lang.String
	 * @see #setCategoryId
	 * @see #addPropertyChangeListener
	 * @see #removePropertyChangeListener
	 */
	public synchronized java.lang.String getCategoryId() {
		return dDataDictionaryClass.getCategoryId();
	}

	/**
	 *
	 * @param categoryId java.lang.String
	 * @see #getCategoryId
	 * @see #addPropertyChangeListener
	 * @see #removePropertyChangeListener
	 */
	public synchronized void setCategoryId(
		java.lang.String categoryId) {
		String oldCategoryId = getCategoryId();
		dDataDictionaryClass.setCategoryId(categoryId);
		firePropertyChange("categoryId", oldCategoryId, getCategoryId());
	}

	/**
	 * The default object is not resolved; always returns null.
	 *
	 * @return java.lang.Object
	 * @see #setDefaultObject
	 */
	public synchronized java.lang.Object getDefaultObject() {
		// Only keys above 0 count as set. Either way this method returns null.
		long key = dDataDictionaryClass.getDefaultObjectKey();
		if (0 < key) {
			
		}
		return null;
	}

	/**
	 * Stores the key of the given object as the default object key.
	 *
	 * @param defaultObject Keyed
	 * @see #getDefaultObject
	 */
	public synchronized void setDefaultObject(
		Keyed defaultObject) {
		// defaultObject must not be null.
		dDataDictionaryClass.setDefaultObjectKey(defaultObject.getKey());
	}

	/**
	 * Bound property.
	 *
	 * @return DsMessages
	 * @see #setMessagePack
	 * @see #addPropertyChangeListener
	 * @see #removePropertyChangeListener
	 */
	public synchronized DsMessages getMessagePack()
	{
		DsMessages messages = null;
		long key = dDataDictionaryClass.getMessagePackKey();
		// Keys of 0 or below mean no message pack, and null is returned. A lookup failure also
		// yields null after printing the stack trace.
		if (0 < key) {
			MessagesManager messagesMan = getServerImpl().getMessagesManager();
			try {
				messages = (DsMessages)messagesMan.getObject(key);
			}
			catch(AlleviaException ex) {
				ex.printStackTrace();
			}
		}
		
		return messages;
	}

	/**
	 * 
	 *
	 * @param messagePack DsMessages
	 * @see #getMessagePack
	 * @see #addPropertyChangeListener
	 * @see #removePropertyChangeListener
	 */
	public synchronized void setMessagePack(DsMessages messagePack)
	{
		DsMessages oldPack = getMessagePack();
		// messagePack must not be null. Both the old and new values are fetched from the server to
		// build the event.
		dDataDictionaryClass.setMessagePackKey(messagePack.getKey());
		firePropertyChange("messagePack", oldPack, getMessagePack());
	}

	/**
	 * @return true if the class which support this element may be changed.
	 */
	public synchronized boolean getEditable() {
		return dDataDictionaryClass.isEditable();
	}

	/**
	 * This property may be changed to prevent change the class and its
	 * elements.
	 * @param editable Set to false to prevent modify the element
	 */
	public synchronized void setEditable(boolean editable) {
		boolean oldValue = dDataDictionaryClass.isEditable();
		dDataDictionaryClass.setEditable(editable);
		firePropertyChange("editable", oldValue, editable);
	}

	/**
	 * @return the name of the specific customizer for this class
	 * when it is instantiated as a bean.
	 */
	public synchronized String getCustomizerClassName() {
		return dDataDictionaryClass.getCustomizerClassName();
	}

	/**
	 * Sets the name of the specific customizer for this class when it is
	 * instantiated as a bean.
	 */
	public synchronized void setCustomizerClassName(String customizerClassName) {
		String oldValue = getCustomizerClassName();
		dDataDictionaryClass.setCustomizerClassName(customizerClassName);
		firePropertyChange("customizerClassName", oldValue,
				getCustomizerClassName());
	}

	//////////
	//
	// Public methods
	//
	//////////

	public int getCount() {
		return getDataDictionaryElements().size();
	}

     /**
      * 
      * @param index
      * @return DataDictionaryElement
      */
    public synchronized DataDictionaryElement getDataDictionaryElement(int index) {
        // A bad index throws the Vector's ArrayIndexOutOfBoundsException.
        return (DataDictionaryElement) getDataDictionaryElements().get(index);
    }

	/**
	 * Finds the DataDictionaryElement with the given name
	 * @param name
	 */
	public synchronized DataDictionaryElement getDataDictionaryElement(
			String name) {
		// Returns null when no element has that name.
		return (DataDictionaryElement) getDataDictionaryElementsSet().get(name);
	}

	/**
	 * Returns all the DataDictionaryElements in this DDC
	 * @return Vector vector containing all the DataDictionaryElements
	 */
	public synchronized Vector getDataDictionaryElements() {
		return dataDictionaryElementSupport.getDataDictionaryElements();
	}

	/**
	 * Returns the hashmap containing the DataDictionaryElements for this DDC,
	 * keyed by name.
	 */
	public synchronized HashMap getDataDictionaryElementsSet() {
		return dataDictionaryElementSupport.getDataDictionaryElementsSet();
	}

	/**
	 * adds a DataDictionaryElement with the given name
	 * @param name
	 */
	public synchronized DataDictionaryElement addDataDictionaryElement(
			String name) {
		// The element is named before it is added, so the support can index it by name.
		DataDictionaryElement elem = createDataDictionaryElement();
		elem.setName(name);
		return addDataDictionaryElement(elem);
	}

	/**
	 * adds the given DataDictionaryElement
	 * @param elem
	 */
	public synchronized DataDictionaryElement addDataDictionaryElement(
			DataDictionaryElement elem) {
		return dataDictionaryElementSupport.addObject(elem);
	}

	public synchronized void removeDataDictionaryElement(int index) {
		// The element is looked up by index first, so an invalid index throws before anything is
		// removed.
		dataDictionaryElementSupport.removeObject(
				getDataDictionaryElement(index));
	}

	public synchronized void removeDataDictionaryElement(
			DataDictionaryElement element) {
		dataDictionaryElementSupport.removeObject(element);
	}

	// INamedUDA

	/**
	 * return true if there is at least one DataDictionaryElement defined
	 * in this DataDictionaryClass
	 */
	public boolean hasData() {
		return getCount() > 0;
	}

    protected synchronized UDAInstance getUDA() { return udaSupport; }

    public synchronized Object getUDA(String key) throws AlleviaException {
		return udaSupport.getUDA(key);
	}

    public synchronized void setUDA(Object value, String key)
			throws AlleviaException {
		udaSupport.setUDA(value, key);
	}

	// static helper methods

	/**
	 *	Converts a class to the fully qualified path of the class name.
	 *
	 *	@param javaClass The class to convert
	 *	@return String The path of the class
	 */
	public static String getCompleteClassName(Class javaClass) {
		return javaClass.getName();
	}

	/**
	 *	Gets a short class name for the completed java class
	 *
	 *	@param javaClass The class to convert
	 *	@return String The shortened name of the class
	 */
	public static String getShortClassName(Class javaClass) {
		return getShortClassName(getCompleteClassName(javaClass));
	}

	/**
	 *	Shortens the name of the class
	 *
	 *	@param fullClassName The string containing the fully qualified path of
	 *			the class
	 *	@return String The shortened name of the class
	 */
	public static String getShortClassName(String fullClassName) {
		// With no dot, lastIndexOf returns -1 and the whole name is returned. For example, "Pump"
		// stays "Pump".
		int lastDotIndex = fullClassName.lastIndexOf('.');
		return fullClassName.substring(lastDotIndex + 1);
	}

	/**
	 *	Resolves the class identifier
	 *	@return Class the class associated with the FQN supplied
	 *	@param fullClassName the String containing the FQN for this DDC
	 *	@exception ClassNotFoundException if the class was not resolvable
	 */
	public static Class findClassId(String fullClassName)
			throws ClassNotFoundException {
		Class result = null;
		// Uses the loader that loaded this class. Class.forName is used when that loader is null
		// (the bootstrap loader).
		ClassLoader cl = DataDictionaryClass.class.getClassLoader();
		if (cl == null) {
			result = Class.forName(fullClassName);
		} else {
			result = cl.loadClass(fullClassName);
		}
		return result;
	}

	/**
	 *	Resolves the class identifier
	 *	@return Class the class associated with the FQN supplied, or null
	 *	@param fullClassName the String containing the FQN for this DDC
	 */
	public static Class getClassId(String fullClassName) {
		Class classId = null;
		try {
			// Unlike findClassId, this logs the failure and returns null instead of throwing.
			classId = findClassId(fullClassName);
		}
		catch (ClassNotFoundException e) {
			EventLog.logException(e, DataDictionaryClass.class,
					"getClassId(" + fullClassName + ")");
		}
		return classId;
	}

	/**
	 *	Creates a new DataDictionaryClass for the server, class and namespace
	 *	supplied.
	 *
	 *	@param myServer The server that is the creator of the DataDictionaryClass
	 *	@param javaClass The class of the DataDictionaryClass
	 *	@param nameSpace The namespace of the DataDictionaryClass
	 */
	public static DataDictionaryClass createDataDictionaryClass(
			ServerImpl myServer, Class javaClass, java.lang.String nameSpace) {
		String className = getCompleteClassName(javaClass);
		DataDictionaryClass result = myServer.getDataDictionaryClassManager()
				.createDataDictionaryClass(className);
		// The namespace is set through the private setter, which fires a nameSpace change event.
		result.setNameSpace(nameSpace);
		return result;
	}

	/**
	 *
	 *	Creates a new DataDictionaryClass for the server, class and namespace
	 *	supplied.
	 *
	 *	@param myServer The server that is the creator of the DataDictionaryClass
	 *	@param classType The class type of the DataDictionaryClass
	 *	@param nameSpace The namespace of the DataDictionaryClass
	 */
	public static DataDictionaryClass createDataDictionaryClass(
			ServerImpl myServer, String classType, String nameSpace) {
		// Returns null when the class name cannot be resolved.
		Class javaClass = getClassId(classType);
		if (javaClass != null) {
			return createDataDictionaryClass(myServer, javaClass, nameSpace);
		}
		return null;
	}

	public synchronized DataDictionaryElement createDataDictionaryElement() {
		return new DataDictionaryElement(this);
	}

	/**
	 *	Gets the DataDictionaryClass for the server, class and namespace supplied.
	 *
	 *	@param myServer The server that is the creator of the DataDictionaryClass
	 *	@param javaClass The class of the DataDictionaryClass
	 *	@param nameSpace The namespace of the DataDictionaryClass
	 *	@return DataDictionaryClass The DataDictionaryClass with these attributes
	 *	@exception AlleviaException
	 */
	public static DataDictionaryClass getDataDictionaryClass(
			ServerImpl myServer, Class javaClass, java.lang.String nameSpace)
			throws AlleviaException {
		String className = getCompleteClassName(javaClass);
		return (DataDictionaryClass)myServer.getDataDictionaryClassManager()
				.getObject(className, nameSpace);
	}

	/** 
	 * Forwarder
	 * @param myServer
	 * @param classType
	 * @param nameSpace
	 * @return the DataDictionaryClass for the server, class, and namespace
	 * @throws AlleviaException
	 */
	public static DataDictionaryClass getDataDictionaryClass(
			ServerImpl myServer, String classType, String nameSpace)
			throws AlleviaException {
		Class javaClass = getClassId(classType);
		if (javaClass != null) {
			return getDataDictionaryClass(myServer, javaClass, nameSpace);
		}
		return null;
	}

	/**
	 * Gets the DataDictionaryClass with the specified key
	 *
	 * @param myServer
	 * @param key The key of DataDictionaryClass to get
	 * @return DataDictionaryClass The DataDictionaryClass with the given key
	 * @exception AlleviaException
	 */
	public static DataDictionaryClass getDataDictionaryClass(
			ServerImpl myServer, long key) throws AlleviaException {
		return (DataDictionaryClass)myServer.getDataDictionaryClassManager()
				.getObject(key);
	}

	/**
	 *	Gets the objects that have the given filter criteria
	 *
	 *	@param myServer The server that is the creator of the DataDictionaryClass
	 *	@param theFilter The filter, named filter or name of a named filter
     *  @return List A list of DataDictionaryClass objects matching the filter
	 *	@exception AlleviaException
	 */
	public static java.util.List getFilteredDataDictionaryClasses(
			ServerImpl myServer, Object theFilter)
			throws AlleviaException {
		// The filter may be a named-filter name, a NamedFilter, or a Filter. Each form is reduced
		// to the next one in order. Anything else fails the final cast.
		if (theFilter instanceof String) {
			theFilter = myServer.getNamedFilterManager()
					.getObject((String)theFilter);
		}
		if (theFilter instanceof NamedFilter) {
			theFilter = ((NamedFilter)theFilter).getFilter();
		}
		return myServer.getDataDictionaryClassManager().getObjects((Filter)theFilter);
	}

	public static void clearCache(ServerImpl myServer) {
		myServer.getSiteCache().getDataDictionaryClassCache().clear();
	}

	/**
	 * Appends the message pack, the elements and, for INamedUDA bean
	 * classes, a UDA definition with named items to the list.
	 * @param list a list for the linked objects
	 */
	public void getLinkedObject(java.util.List list) {
		appendLinks(list, getMessagePack());
		appendLinks(list, getDataDictionaryElements());
		try {
			// Failures while resolving the bean class or its UDA definition are logged only. The
			// message pack and element links added above stay in the list.
			Class beanClass = findClassId(getName());
			if (INamedUDA.class.isAssignableFrom(beanClass)) {
				UDADefinition uda = (UDADefinition)getServerImpl().getUDAManager().getObject(ClassUtility.toObjectType(beanClass));
				// A UDA definition is linked only when it has at least one named item.
				if (uda != null && !uda.getNamedItems().isEmpty()) {
					appendLinks(list, uda);
				}
			}
		}
		catch (Exception ex) {
			EventLog.logException(ex, this,
					"getLinkedObject(" + getName() + ")");
		}
	}
}
