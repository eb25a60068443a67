package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDCSDefinitionItem;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * The <code>DataCollectionSet</code> class is a wrapper around
 * <code>DDCSDefinition</code> providing a behaviorial interface and decoupling
 * the application from the database entities and behavior.
 * 
 * @see com.allevia.plantops.common.dataobjects.DDCSDefinition
 */
public class DataCollectionSet extends Categorical implements IAccessControl,
		IChildren, ILinkObject, IWorkInstruction,
		IUpdateDeleteAccessControlled, Serializable {
	// Internal data members.....
	private DDCSDefinition ddcsDefinition;

	private transient AccessControlSupport accessCtrlSupport; // must reattach
																// on
																// deserialization!

	private transient WorkInstructionListSupport wiSupport; // must reattach on
															// deserialization!

	private transient DCSDefinitionItemSupport itemSupport; // must reattach on
															// deserialization!

	/**
	 * Internal constructor for a new, empty DataCollectionSet.
	 */
	protected DataCollectionSet(Server server) {
		// A fresh empty definition is wrapped first so the support objects exist, and only then is
		// the object flagged as new, which is what lets setName succeed later.
		this(new DDCSDefinition(), server);
		markNew();
	}

	/**
	 * Internal constructor wrapping an existing definition.
	 */
	protected DataCollectionSet(DDCSDefinition ddcsDefinition, Server server) {
		super(ddcsDefinition, server);
		this.ddcsDefinition = ddcsDefinition;
		// Every support object is transient and built from the definition, so they must exist
		// before any accessor runs; the superclass constructor does not create them.
		initialize(ddcsDefinition); // must explicitly call!

	}

	/**
	 * Custom deserialization: rebuilds the support objects and registers this
	 * object in the DCS manager cache.
	 */
	private void readObject(ObjectInputStream in)
			throws ClassNotFoundException, IOException {
		// The transient support objects are null after default reading, so they are rebuilt from
		// the deserialized definition before anything else touches this object.
		in.defaultReadObject();
		this.initialize(this.ddcsDefinition);
		// Registration goes to the default server's DCS manager, not to the server the object was
		// created with, so a deserialized set always joins that one cache.
		ServerImpl.getDefaultServer().getDcsManager().addObjectToCache(this);
	}

	/**
	 * Custom serialization: transfers the support data into the wrapped
	 * definition before writing.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		// The support objects are transient and would be lost, so their current items, access
		// control and work instruction keys are copied into the serialized definition first.
		this.getInnerData();
		out.defaultWriteObject();
	}

	@Override
	public String getClassType() {
		return "DataCollectionSet";
	}

	/**
	 * Override getInnerData from Categorical. Transfer information from the
	 * managers (WIListSupport etc) to ddcsDefinition. Return the
	 * ddcsDefinition.
	 * 
	 * @return The ddcsDefinition.
	 */
	protected Object getInnerData() {
		// The superclass data is pushed first, then each support object overwrites its own part of
		// the definition, so the returned definition reflects all pending edits.
		super.getInnerData();

		// Set data items.
		ddcsDefinition.setDefinitionItems((DDCSDefinitionItem[]) itemSupport
				.getInnerData());
		// The changed flags travel with the data so the server can tell edited item and work
		// instruction lists from ones that were merely reloaded.
		ddcsDefinition.setDefinitionItemsChanged(itemSupport.isChanged());

		// Set access control.
		ddcsDefinition.setAccessControlInfo(accessCtrlSupport
				.getInnerData());

		// Set work instruction keys.
		ddcsDefinition.setWorkInstructionKeys(wiSupport
				.getInnerData());
		ddcsDefinition.setWorkInstructionKeysChanged(wiSupport.isChanged());

		return ddcsDefinition;
	}

	/**
	 * Set the wrapped object.
	 */
	protected void setInnerData(DDCSDefinition inner) {
		super.setInnerData(inner);
		// A non-null current definition means this is a refresh, not construction; the old work
		// instruction support is cleaned up before being replaced. Item support is kept and
		// refreshed in place by initialize.
		if (this.ddcsDefinition != null) {
			// We are refeshing object, so decouple existing support objects.
			this.wiSupport.cleanup();
			this.accessCtrlSupport = null;
			this.wiSupport = null;
		}
		this.ddcsDefinition = inner;
		// A null inner value leaves the support objects untouched and fires no refresh event.
		if (this.ddcsDefinition != null) {
			// Recreate support managers using new data.
			this.initialize(this.ddcsDefinition);
			this.fireRefreshed();
		}
	}

	/**
	 * Item support is reused when it already exists so existing DataCollectionItem wrappers keep
	 * their identity across a refresh; access control and work instruction support are always
	 * rebuilt.
	 */
	private void initialize(DDCSDefinition definition) {
		if (itemSupport == null) {
			itemSupport = new DCSDefinitionItemSupport(this,
					definition.getDefinitionItems());
		} else {
			itemSupport.refresh(definition.getDefinitionItems());
		}
		accessCtrlSupport = new AccessControlSupport(this,
				definition.getAccessControlInfo());
		wiSupport = new WorkInstructionListSupport(this,
				definition.getWorkInstructionKeys());
	}

	/**
	 * Delete <code>DataCollectionSet</code> from database.
	 * <p>
	 * 
	 * @return Response object for delete request.
	 */
	public synchronized Response delete(Time time, String comments) {
		// The null privilege means no restriction is passed on to the delete.
		return delete(time, comments, null);
	}

	public Response delete(Time time, String comments, AccessPrivilege password) {
		// Failures are not thrown here; the AlleviaException's response replaces the default
		// one, so callers must inspect the returned Response.
		Response response = new Response();
		try {
			Delete(time, comments, password);
		} catch (AlleviaException e) {
			response = e.getResponse();
		}
		return response;
	}

	public synchronized void Delete(Time time, String comments)
			throws AlleviaException {
		Delete(time, comments, null);
	}

	public synchronized void DeleteWithCUDSupport(Time time, String comments)
			throws AlleviaException {
		Delete(time, comments, getDeletePrivilegeWithCUDSupport());
	}

	public synchronized void Delete(Time time, String comments,
			AccessPrivilege password) throws AlleviaException {
		delete_(time, comments, password);
		// Listeners are told of the deletion only after the manager call returns without throwing.
		fireDeleted();
	}

	/**
	 * Pass back DCS to DCS Manager and request is submitted to Server.
	 * 
	 * @param time
	 *            the timestamp
	 * @param comments
	 *            any comments associated with this operation
	 * @param password
	 *            the restriction object
	 */
	protected void delete_(Time time, String comments, AccessPrivilege password)
			throws AlleviaException {
		getServerImpl().getDcsManager().delete(this, time, comments, password);
	}

	/**
	 * Refresh this object through the DCS Manager.
	 */
	protected void refresh_() throws AlleviaException {
		getServerImpl().getDcsManager().refresh(this);
	}

	/**
	 * 
	 * @see com.allevia.compatibility.client.Categorical#save_(com.allevia.compatibility.ui.Time,
	 *      java.lang.String, com.allevia.compatibility.client.AccessPrivilege)
	 */
	protected void save_(Time time, String comments, AccessPrivilege password)
			throws AlleviaException {
		// Pass this object to DCS Manager for processing and storing.
		getServerImpl().getDcsManager().save(this, time, comments, password);
	}

	/**
	 * Perform cross reference on DCS and return the results.
	 * 
	 * @return the cross reference return object
	 */
	public synchronized Response xref() {
		Response response = new Response();
		try {
			response.setResult(xref_());
		} catch (AlleviaException e) {
			response = e.getResponse();
		}
		return response;
	}

	/**
	 * Perform cross reference on DCS and return the results.
	 * 
	 * @return the cross reference return object
	 */
	protected XRefResults xref_() throws AlleviaException {
		// Pass this object to DCS Manager to be xref,ed
		return getServerImpl().getDcsManager().xref(this);
	}

	/**
	 * Ask the DCS Manager whether any data exists for this DCS.
	 * 
	 * @return true if there is data associated with this DCS, false otherwise
	 */
	public synchronized boolean hasData() throws Exception {
		return getServerImpl().getDcsManager().hasData(this);
	}

	/* Name generator -- generates names of the form Item_<number>. */
	private String generateName() {
		/* This is guaranteed to generate unique names for the item. */
		int i = 1;
		// Probes Item_1, Item_2, and so on until a free name is found; with Item_1 and Item_3
		// present the result is Item_2.
		while (getDataCollectionItem("Item_" + i) != null) {
			i++;
		}
		return "Item_" + i;
	}

	/**
	 * Add a new <code>DataCollectionItem</code> with a default name to DCS.
	 * 
	 * @return the newly created item
	 */
	public synchronized DataCollectionItem addDataCollectionItem() {
		DataCollectionItem dataCollectionItem = new DataCollectionItem(this);
		// The name is chosen before the new item is added, so the item itself is never found by
		// the probe.
		String name = generateName();
		dataCollectionItem.setName(name);
		itemSupport.addObject(dataCollectionItem);
		return dataCollectionItem;
	}

	/* Add a DataCollectionItem. Used by internal code. */
	protected synchronized void addDataCollectionItem(
			DataCollectionItem dataCollectionItem) {
		itemSupport.addObject(dataCollectionItem);
	}

	/**
	 * Remove a <code>DataCollectionItem</code> from DCS.
	 */
	public synchronized void removeDataCollectionItem(
			DataCollectionItem dataCollectionItem) {
		itemSupport.removeObject(dataCollectionItem);
	}

	/**
	 * Add a specified work instruction to this DCS.
	 * 
	 * @param workInstruction
	 *            the instruction
	 */
	public synchronized void addWorkInstruction(WorkInstruction workInstruction) {
		wiSupport.addObject(workInstruction);
	}

	/**
	 * Unattach a workInstruction from this DCS
	 * 
	 * @param workInstruction
	 */
	public synchronized void removeWorkInstruction(
			WorkInstruction workInstruction) {
		wiSupport.removeObject(workInstruction);
	}

	/**
	 * Set all WorkInstructions to valueIn.
	 * 
	 * @param valueIn
	 *            the list you wish to add to the DCS
	 */
	public final synchronized void setWorkInstructions(List valueIn) {
		wiSupport.setObjects(valueIn);
	}

	/**
	 * Compare this DCS to another.<br>
	 * 
	 * @param o
	 * @return <b>true</b> if objects are logically identical, <b>false</b>
	 *         otherwise
	 */
	public synchronized boolean equals(Object o) {
		if (o instanceof DataCollectionSet) {
			// A key above zero means the set is stored, and stored sets compare by key; unsaved
			// sets are equal only to themselves.
			if (getKey() > 0) {
				return getKey() == ((DataCollectionSet) o).getKey();
			} else {
				return this == (DataCollectionSet) o;
			}
		} else {
			return false;
		}

	}

	/**
	 * Return a list containing the list of data collection items of this
	 * parent.
	 * 
	 * @return the list of children
	 */
	public synchronized List getChildren() {
		List children = new Vector();
		// The whole item vector is added as a single element, so the returned list holds one
		// entry, not one entry per item.
		children.add(getDataCollectionItems());
		return children;
	}

	public void getLinkedObject(List list) {
		// Work instructions are appended before data collection items.
		appendLinks(list, getWorkInstructions());
		appendLinks(list, getDataCollectionItems());
	}

	/*
	 * ****************************************************************************
	 * Methods from IAccessControl
	 * **************************************************************
	 */

	/* Check in this object without a restriction. */
	public void checkIn(boolean logAction) throws Exception {
		checkIn(logAction, null);
	}

	/**
	 * Check in this object.
	 * 
	 * @param logAction
	 *            <b>true</b> if you wish to log this action taking place
	 * @throws Exception
	 */
	public synchronized void checkIn(boolean logAction,
			AccessPrivilege restriction) throws Exception {
		// Pass this object to DCSDefinition Manager for processing.
		getServerImpl().getDcsManager().checkIn(this, logAction, restriction);
		// Update this object with new info
		accessCtrlSupport.setCheckedOutUserKey(0);
		// 2 is the event code passed for check-in; checkOut passes 4 and undoCheckOut passes 8.
		fireAccessChanged(2, logAction);
	}

	/*
	 * Check this object out without a restriction. See checkOut(boolean,
	 * AccessPrivilege) for more info
	 */
	public void checkOut(boolean logAction) throws Exception {
		checkOut(logAction, null);
	}

	/***
	 * Mark this object as checked out by the logged in user.
	 * 
	 * @param logAction
	 *            <b>true</b> if you wish to log this checkout, otherwise
	 *            <b>false</b>
	 */
	public synchronized void checkOut(boolean logAction,
			AccessPrivilege restriction) throws Exception {
		// Pass this object to DCS Manager for processing.
		getServerImpl().getDcsManager().checkOut(this, logAction, restriction);

		// Update this object with new info
		accessCtrlSupport.setCheckedOutUserKey(getServerImpl().getLoggedUser()
				.getKey());
		fireAccessChanged(4, logAction);
	}

	/**
	 * Get the access level flag associated with this object.
	 * 
	 * @return the access level
	 */
	public synchronized short getAccessLevel() {
		return accessCtrlSupport.getAccessLevel();
	}

	/**
	 * Return the user who checked this DCS out, if any.
	 * <p>
	 * 
	 * @return a <code>User</code> that has this DCS checked out,
	 *         <code>null</code> if there no user
	 */
	public synchronized User getCheckedOutBy() {
		return accessCtrlSupport.getCheckedOutUser();
	}

	/**
	 * Version number associated with this particular DCS.
	 * 
	 * @return the version number
	 */
	public synchronized int getVersion() {
		return accessCtrlSupport.getVersion();
	}

	/**
	 * Checks to see if this DCS is checked out by anyone.
	 * 
	 * @return <b>true</b> if this DCS is checked out, otherwise <b>false</b>
	 */
	public synchronized boolean isCheckedOut() {
		return accessCtrlSupport.isCheckedOut();
	}

	/***
	 * Sets the access level for this DCS.
	 * 
	 * @param accessLevel
	 *            the access level value
	 */
	public void setAccessLevel(short accessLevel) throws Exception {
		setAccessLevel(accessLevel, null);
	}

	/***
	 * Sets the access level for this DCS.
	 * 
	 * @param accessLevel
	 *            the access level value
	 */
	public synchronized void setAccessLevel(short accessLevel,
			AccessPrivilege restriction) throws Exception {
		// Pass this object to DCS Manager for processing.
		getServerImpl().getDcsManager().changeAccessLevel(this, accessLevel,
				null);
		// Update this object with new info.
		accessCtrlSupport.setAccessLevel(accessLevel);
		fireAccessChanged(accessLevel);
	}

	/**
	 * Sets the version for the DCS
	 * 
	 * @param versionNumber
	 *            the version number
	 */
	public synchronized void setVersion(int versionNumber) {
		accessCtrlSupport.setVersion(versionNumber);
	}

	/*
	 * Undo checkout for this object. This clears the checked out user of the
	 * object.
	 */
	public void undoCheckOut() throws Exception {
		undoCheckOut(null);
	}

	/*
	 * Undo checkout for this object. This clears the checked out user of the
	 * object.
	 */
	public synchronized void undoCheckOut(AccessPrivilege restriction)
			throws Exception {
		// Pass this object to DCS Manager for processing
		getServerImpl().getDcsManager().undoCheckOut(this, restriction);
		// Update this object with new info
		accessCtrlSupport.setCheckedOutUserKey(0);
		fireAccessChanged(8);
	}

	/*
	 * *********************************************************************
	 * *** Data Accessor and Setter Methods ***
	 * *********************************************************************
	 */
	/**
	 * Return the author of this <code>DataCollectionSet</code>.
	 * 
	 * @return the author
	 */
	public synchronized String getAuthor() {
		return ddcsDefinition.getAuthor();
	}

	/**
	 * Return the specified DataCollectionItem object
	 * <p>
	 * 
	 * @param itemName
	 *            the name of the <code>DataCollectionItem</code> to return
	 * @return Specified DataCollectionItem Object
	 */
	public synchronized DataCollectionItem getDataCollectionItem(String itemName) {
		return (DataCollectionItem) itemSupport.getObject(itemName);
	}

	/**
	 * Return the collection of <code>DataCollectionItem</code>s of this DCS.
	 * <p>
	 * 
	 * @return a <code>Vector</code> of <code>DataCollectionItem</code> objects
	 *         in a DCS
	 */
	public synchronized Vector getDataCollectionItems() {
		return (Vector) itemSupport.getAllObjects();
	}

	/*
	 * There are many methods that could be implemented by simply generating the
	 * equivalent DataCollectionItem and returning the result of a call to the
	 * corresponding DataCollectionItem's method. This method encapsulates the
	 * retrieval.
	 */
	private DataCollectionItem getDCItem(String itemName)
			throws IllegalArgumentException {
		DataCollectionItem dcItem = getDataCollectionItem(itemName);
		// Every per-item accessor relies on this to turn a missing name into an
		// IllegalArgumentException instead of a null dereference.
		if (dcItem == null) {
			throw new IllegalArgumentException("No item with name: " + itemName);
		}
		return dcItem;
	}

	/*
	 * Get the item names in the correct order
	 */
	public synchronized Vector getItemNames() {
		Vector items = getDataCollectionItems();
		Vector names = new Vector(items.size());
		ListIterator iter = items.listIterator();
		while (iter.hasNext()) {
			DataCollectionItem dcItem = (DataCollectionItem) iter.next();
			names.addElement(dcItem.getName());
		}
		return names;
	}

	/**
	 * Retrieves the lower boundary value.
	 * 
	 * @param itemName
	 *            the item name
	 * @return the value as a double
	 * @exception java.lang.IllegalArgumentException
	 *                if there is no such <code>DataCollectionItem</code>
	 */
	public synchronized double getLowerBoundary(String itemName)
			throws IllegalArgumentException {
		return getDCItem(itemName).getLowerBoundary();
	}

	/**
	 * Retrieves the lower control value.
	 * 
	 * @param itemName
	 *            the item name
	 * @return the value as a double
	 * @exception java.lang.IllegalArgumentException
	 *                if there is no such <code>DataCollectionItem</code>
	 */
	public synchronized double getLowerControl(String itemName)
			throws IllegalArgumentException {
		return getDCItem(itemName).getLowerControl();
	}

	/**
	 * Retrieves the lower spec value.
	 * 
	 * @param itemName
	 *            the item name
	 * @return the value as a double
	 * @exception java.lang.IllegalArgumentException
	 *                if there is no such <code>DataCollectionItem</code>
	 */
	public synchronized double getLowerSpec(String itemName)
			throws IllegalArgumentException {
		return getDCItem(itemName).getLowerSpec();
	}

	/**
	 * Retrieves the mandatory field flag.
	 * 
	 * @return true if this is a mandatory field
	 * @exception java.lang.IllegalArgumentException
	 *                if there is no such <code>DataCollectionItem</code>
	 */
	public synchronized boolean getMandatory(String itemName)
			throws IllegalArgumentException {
		return getDCItem(itemName).getMandatory();
	}

	/**
	 * Return the prompt.
	 * 
	 * @return <code>String</code> containing the prompt
	 * @exception java.lang.IllegalArgumentException
	 *                if there is no such <code>DataCollectionItem</code>
	 */
	public synchronized String getPrompt(String itemName)
			throws IllegalArgumentException {
		return getDCItem(itemName).getPrompt();
	}

	/**
	 * Retrieves information on whether the data within DCS is static or not.
	 * 
	 * @return true if static
	 */
	public synchronized boolean getStatic() {
		return ddcsDefinition.isStaticData();
	}

	/**
	 * Retrieves the target value.
	 * 
	 * @param itemName
	 *            the item name
	 * @return the value as a double
	 * @exception java.lang.IllegalArgumentException
	 *                if there is no such <code>DataCollectionItem</code>
	 */
	public synchronized double getTarget(String itemName)
			throws IllegalArgumentException {
		return getDCItem(itemName).getTarget();
	}

	/**
	 * Retrieves the text length.
	 * 
	 * @param itemName
	 *            the item name
	 * @return the value as an int
	 * @exception java.lang.IllegalArgumentException
	 *                if there is no such <code>DataCollectionItem</code>
	 */
	public synchronized int getTextLength(String itemName)
			throws IllegalArgumentException {
		return getDCItem(itemName).getTextLength();
	}

	/**
	 * Retrieves the text mask.
	 * 
	 * @param itemName
	 *            the item name
	 * @return value as a <code>String</code>
	 * @exception java.lang.IllegalArgumentException
	 *                if there is no such <code>DataCollectionItem</code>
	 */
	public synchronized String getTextMask(String itemName)
			throws IllegalArgumentException {
		return getDCItem(itemName).getTextMask();
	}

	/**
	 * Return the type of the item.
	 * 
	 * @param itemName
	 *            DataCollectionItem name.
	 * @return <code>String</code> containing the type
	 * @exception java.lang.IllegalArgumentException
	 *                if there is no such <code>DataCollectionItem</code>
	 */
	public synchronized String getType(String itemName)
			throws IllegalArgumentException {
		return getDCItem(itemName).getType();
	}

	/**
	 * Retrieves the upper boundary value.
	 * 
	 * @param itemName
	 *            the item name
	 * @return the value as a double
	 * @exception java.lang.IllegalArgumentException
	 *                if there is no such <code>DataCollectionItem</code>
	 */
	public synchronized double getUpperBoundary(String itemName)
			throws IllegalArgumentException {
		return getDCItem(itemName).getUpperBoundary();
	}

	/**
	 * Retrieves the upper control value.
	 * 
	 * @param itemName
	 *            the item name
	 * @return the value as a double
	 * @exception java.lang.IllegalArgumentException
	 *                if there is no such <code>DataCollectionItem</code>
	 */
	public synchronized double getUpperControl(String itemName)
			throws IllegalArgumentException {
		return getDCItem(itemName).getUpperControl();
	}

	/**
	 * Retrieves the upper spec value.
	 * 
	 * @param itemName
	 *            the item name
	 * @return the value as a double
	 * @exception java.lang.IllegalArgumentException
	 *                if there is no such <code>DataCollectionItem</code>
	 */
	public synchronized double getUpperSpec(String itemName)
			throws IllegalArgumentException {
		return getDCItem(itemName).getUpperSpec();
	}

	/**
	 * Fetch all workinstructions associated with itemName.
	 * 
	 * @param itemName
	 *            Name of item.
	 * @return a <code>Vector</code> containing all of the
	 *         <code>WorkInstruction</code> objects for this
	 *         <code>DataCollectionItem</code>
	 */
	public synchronized Vector getWorkInstructions(String itemName)
			throws IllegalArgumentException {
		DataCollectionItem item = getDCItem(itemName);
		return item.getWorkInstructions();
	}

	/**
	 * Retrieve a set of <code>WorkInstruction</code>s that applies to this DCS.<br>
	 * <br>
	 * 
	 * @return a <code>Vector</code> of <code>WorkInstruction</code> objects
	 *         that apply to this DCS
	 */
	public synchronized Vector getWorkInstructions() {
		return (Vector) wiSupport.getAllObjects();
	}

	/**
	 * Checks to see if name is valid
	 * 
	 * @param name
	 *            the name of the object
	 * @return true if valid, false otherwise
	 */
	private boolean isValidName(String name) {
		// The comparison ignores case, so dcs and Dcs are rejected as well.
		if ("DCS".equalsIgnoreCase(name)) {
			return false;
		}

		// A null name passes this check; only names containing a space character are rejected
		// here.
		if (name == null || name.indexOf(' ') == -1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Attach a new <code>author</code> to the <code>DataCollectionSet</code>.
	 * Property change event will be fired.
	 * <p>
	 * 
	 * @param author
	 *            the new <code>author</code>
	 */
	public synchronized void setAuthor(String author) {
		String oldValue = getAuthor();
		ddcsDefinition.setAuthor(author);
		firePropertyChange("author", oldValue, getAuthor());
	}

	/**
	 * Return whether we can set the name.
	 * <p>
	 * 
	 * @return true if object is new, false otherwise
	 */
	public synchronized boolean canSetName() {
		return isNew();
	}

	/**
	 * Replace the current name the <code>DDCSDefinition</code> is referenced
	 * by, by the newName.
	 * <p>
	 * 
	 * @param newName
	 *            the name to set
	 * @exception java.lang.IllegalArgumentException
	 *                if newName is an invalid name i.e.: <code>DCS</code> or
	 *                contains a space character.
	 * @exception java.lang.IllegalStateException
	 *                Name can only be set when <code>DCSDefinition</code> object
	 *                is new
	 */
	public synchronized void setName(String newName) {
		// Names can only be set while the object is new; once stored, the name is fixed.
		if (!canSetName()) // New only.
		{
			throw new IllegalStateException("setName("
					+ (newName != null ? newName : "null") + ")");
		}
		// If newName is invalid, complain.
		if (!isValidName(newName)) {
			throw new IllegalArgumentException("setName("
					+ (newName != null ? newName : "null") + ")");
		}
		// Everything ok, set the name.
		String oldValue = getName();
		ddcsDefinition.setName(newName);
		firePropertyChange("name", oldValue, getName());
	}

	/**
	 * Mark values within DCS as static (true) or dynamic (false). A property
	 * change event is fired.
	 * 
	 * @param b
	 *            value
	 */
	public synchronized void setStatic(boolean b) {
		boolean oldValue = getStatic();
		ddcsDefinition.setStaticData(b);
		firePropertyChange("static", oldValue, getStatic());
	}

	/**
	 * Set the <code>AccessPrivilege</code> for this DCS. If accessPrivilege is
	 * <em>null</em>, the update privilege is removed from this DCS.
	 * <p>
	 * 
	 * @param updatePriv
	 *            <code>AccessPrivilege</code> to associate with this DCS.
	 */
	public synchronized void setUpdatePrivilege(AccessPrivilege updatePriv) {
		// getInnerData also pushes all pending support data into the definition before the key is
		// read.
		long previousValue = ((IUDAccessControlled) this.getInnerData())
				.getUpdatePrivilegeKey();
		// Minus one is stored as the key when no privilege is given.
		long theValue = (updatePriv == null) ? -1 : updatePriv.getKey();

		((IUDAccessControlled) this.getInnerData())
				.setUpdatePrivilegeKey(theValue);
		fireAccessPrivilegeChanged("updatePrivilegeKey",
				previousValue, theValue);
	}

	/**
	 * Set the <code>AccessPrivilege</code> for this DCS. If accessPrivilege is
	 * <em>null</em>, the delete privilege is removed from this DCS.
	 * <p>
	 * 
	 * @param deletePriv
	 *            <code>AccessPrivilege</code> to associate with this DCS.
	 */
	public synchronized void setDeletePrivilege(AccessPrivilege deletePriv) {
		long previousValue = ((IUDAccessControlled) this.getInnerData())
				.getDeletePrivilegeKey();
		// Minus one is stored as the key when no privilege is given.
		long theValue = (deletePriv == null) ? -1 : deletePriv.getKey();

		((IUDAccessControlled) this.getInnerData())
				.setDeletePrivilegeKey(theValue);
		fireAccessPrivilegeChanged("deletePrivilegeKey",
				previousValue, theValue);
	}

	/**
	 * Retrieve the Update <code>AccessPrivilege</code> associated with this
	 * DCS or <em>null</em> if no update privilege is set.
	 * <p>
	 * 
	 * @return Update <code>AccessPrivilege</code> or <em>null</em> if no update
	 *         privilege is set.
	 */
	public synchronized AccessPrivilege getUpdatePrivilege() {
		AccessPrivilege updatePriv = null;
		try {
			long key = ((IUDAccessControlled) this.getInnerData())
					.getUpdatePrivilegeKey();
			updatePriv = (AccessPrivilege) getServerImpl()
					.getAccessPrivilegeManager().getObject(key);
		} catch (AlleviaException de) {
			// A lookup failure is logged and null is returned, so callers cannot tell a failed
			// lookup from no privilege being set.
			EventLog.logException(de, this, "getUpdatePrivilege()");
		}
		return updatePriv;
	}

	/**
	 * Retrieve the delete <code>AccessPrivilege</code> associated with this
	 * DCS or <em>null</em> if no delete privilege is set.
	 * <p>
	 * 
	 * @return delete <code>AccessPrivilege</code> or <em>null</em> if no delete
	 *         privilege is set.
	 */
	public synchronized AccessPrivilege getDeletePrivilege() {
		AccessPrivilege deletePriv = null;
		try {
			long key = ((IUDAccessControlled) this.getInnerData())
					.getDeletePrivilegeKey();
			deletePriv = (AccessPrivilege) getServerImpl()
					.getAccessPrivilegeManager().getObject(key);
		} catch (AlleviaException de) {
			EventLog.logException(de, this, "getDeletePrivilege()");
		}
		return deletePriv;
	}

	/**
	 * Support class.
	 */
	class DCSDefinitionItemSupport extends DependentListSupport {
		/**
		 * Constructor with the owning set and its current definition items.
		 * 
		 * @param updateInner
		 *            the owning set
		 * @param currentValue
		 *            the current definition items
		 */
		DCSDefinitionItemSupport(DataCollectionSet updateInner,
				DDCSDefinitionItem[] currentValue) {
			super(updateInner, currentValue);
		}

		/**
		 * Gets the inner data class.
		 * 
		 * @return the class
		 */
		protected Class getInnerType() {
			return DDCSDefinitionItem.class;
		}

		/**
		 * Gets the inner data object from the object.
		 * 
		 * @param object
		 *            the outer wrapper
		 * @return the inner data
		 */
		protected Object toInnerData(Object object) {
			return ((DataCollectionItem) object).getInnerData();
		}

		/**
		 * The factory method to convert inner data to an outer wrapper.
		 * 
		 * @param currentValue
		 *            the inner data
		 */
		protected Object fromInnerData(Object currentValue) {
			DataCollectionItem tempDataCollectionItem = new DataCollectionItem(
					(DDCSDefinitionItem) currentValue, (DataCollectionSet) owner);
			return tempDataCollectionItem;
		}
	}
}
