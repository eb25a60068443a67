/*
 * Wraps a DAddOn data object as a client facade. Getters and setters read and write the inner
 * DAddOn and fire property-change events. Saving, deleting, refreshing, cross-referencing and
 * jar-blob loading are handed to the server's add-on manager. Two transient helpers, one for
 * access control and one for the message-pack reference, are rebuilt by initialize on
 * construction, on deserialization and whenever new inner data is set. The message-pack key lives
 * in its helper until getInnerData copies it back into DAddOn, so that copy must run before the
 * data is written out. The type is inferred from the class name when no type is stored, and a text
 * ID is only accepted if the linked message pack contains it.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.MessageIdHolder;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IAddOnTypes;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;
import com.allevia.plantops.common.utility.GUID;
import com.talvaria.activity.Activity;
import com.talvaria.activity.IActivity;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * Provides information related to the specific configuration of Plantlligence.  Contains information for ex. programs, user-interface.
 * 
 */
public class AddOn
	extends Categorical
	implements IAddOnTypes, ILinkObject, IUpdateDeleteAccessControlled {

	/////////////////////////////////////////////////////////////////////////////
	// Inner class

	class DsMessagesSupport
		extends ReferenceObjectSupport {
		/**
		 * Binds the reference support to the DsMessages type, with l as the initial key.
		 */
		protected DsMessagesSupport(AbstractClient abstractclient, long l) {
			super(DsMessages.class, abstractclient, l);
		}
	}
	/////////////////////////////////////////////////////////////////////////////

		
	private DAddOn dAddOn;
	
	/**access control support - Compatibility ONLY!*/
	private transient AccessControlSupport accessCtrlSupport;
	
	/**
	 * Holds the current message-pack reference. Its key is the live value until getInnerData
	 * copies it into dAddOn. Being transient, it is null after deserialization until initialize
	 * runs.
	 */
	private transient DsMessagesSupport messagesSupport;

/////////////////////////////////////////////////////////////////////////////////
// Constructors
/////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Construct an {@link AddOn}, but does not persist it in the Database.
	 * 
	 * @param server the Plantlligence system
	 */
	protected AddOn(Server server) {
		// Delegating to the wrapping constructor runs initialize before setType, so the
		// property-change machinery and helpers already exist when the default type is applied.
		this(new DAddOn(), server);
		// setType reads the previously stored type directly, without deriving it from the class
		// name.
		setType(ADDON_TYPE_GUI_ACTIVITY);
		// Flags the facade as new after the defaults are set; nothing is written to the database
		// here.
		markNew();
	}
	
	protected AddOn(DAddOn inner, Server server) {
		super(inner,server);
		// dAddOn must be assigned before initialize, which reads the message-pack key from it.
		dAddOn = inner;
		initialize(dAddOn);
	}
	
////////////////////////////////////////////////////////////////////////////////////
// Serializing
////////////////////////////////////////////////////////////////////////////////////

	private void readObject(ObjectInputStream in)
		throws ClassNotFoundException, IOException {

		// Restores dAddOn but leaves both transient helpers null, so initialize must run before
		// any accessor touches messagesSupport.
		in.defaultReadObject();

		//update the cache on load
		initialize(dAddOn);
		// Registers the restored instance in the add-on manager of the default server, not in one
		// reached through this object.
		ServerImpl.getDefaultServer().getAddOnManager().addObjectToCache(this);
	}

	private void writeObject(ObjectOutputStream out)
		throws IOException {

		// Called only for its side effect of copying the helper's message-pack key into dAddOn, so
		// the serialized data carries the current key.
		getInnerData();

		out.defaultWriteObject();
	}

	
/////////////////////////////////////////////////////////////////////////////////
/** Delete the AddOn from the Database */
/////////////////////////////////////////////////////////////////////////////////
	public Response delete(Time useTime, String obsoleteReason) {
		// Turns the throwing Delete into a result: a fresh Response on success, or the exception's
		// own Response on AlleviaException.
		Response response = new Response();
		try {
			Delete(useTime,obsoleteReason);
		} catch (AlleviaException e) {
			response = e.getResponse();
		}
		return response;
	}

	public synchronized void Delete(Time useTime, String obsoleteReason, AccessPrivilege asPrivilege)
		throws AlleviaException {

		// fireDeleted is reached only if the manager's delete did not throw.
		delete_(useTime,obsoleteReason, asPrivilege);

		fireDeleted();
	}

	public synchronized void Delete(Time useTime, String obsoleteReason)
		throws AlleviaException {

		// Same as the privileged overload but passes a null privilege through to the manager.
		delete_(useTime,obsoleteReason, null);

		fireDeleted();
	}
	
	protected synchronized void delete_(Time useTime, String obsoleteReason, AccessPrivilege asPrivilege )
		throws AlleviaException {

		getServerImpl().getAddOnManager().delete(this, useTime, obsoleteReason, asPrivilege);
	}

	
	////////////////////////////////////////////////////////////////////////////////////
	//
	/**
	 * @see com.allevia.compatibility.client.Keyed#equals(java.lang.Object)
	 */
	////////////////////////////////////////////////////////////////////////////////////
	public synchronized  boolean equals(Object obj) {
		// Unsaved add-ons (key <= 0) are equal only to themselves. Saved ones compare by key, so
		// two separate instances with key 42 are equal.
		boolean equal = false;
		
		if (obj instanceof AddOn) {
			
			if (getKey() <= 0) 
			    equal = this == (AddOn)obj;
			else
				equal = getKey() == ((AddOn) obj).getKey();
		}
		
		return equal;
	}	

	/**
	 * Target links are:
	 * <ol>
	 * <li>MessagePack
	 * </ol>
	 */
	public void getLinkedObject(List result) {
		// Adds the message pack, if any, as this object's only link target.
		appendLinks(result, getMessagePack());
	}

	////////////////////////////////////////////////////////////////////////////////////
	//
	//   Listeners
	//
	////////////////////////////////////////////////////////////////////////////////////
	
	protected synchronized void firePropertyChanged() {
		// Fires a generic change with placeholder names, telling listeners that something changed
		// without naming which property.
		firePropertyChange("property", "old", "new");
	}

	////////////////////////////////////////////////////////////////////////////////////
	//
	//   Property gets
	//
	////////////////////////////////////////////////////////////////////////////////////
	
	protected synchronized String getAuthor() {
		return dAddOn.getAuthor();
	}

	public synchronized String getClassName() {
		return dAddOn.getClassName();
	}
	
	public String getClassType() {
		return "AddOn";
	}
	
	public synchronized String getGuid() {
		return dAddOn.getGuid();
	}			
	
	protected synchronized Object getInnerData()
	{
		// Syncs the base-class data first, then copies the message-pack key held by the helper
		// into dAddOn before returning it.
		super.getInnerData();
		dAddOn.setMessagePackKey(messagesSupport.getInnerData());
		return dAddOn;
	}
 

	public synchronized byte[] getJarBytes() {
		
		// Loads the jar lazily. Only when no blob is cached is it fetched by blob key and stored
		// in dAddOn. On AlleviaException the value stays null, the method returns null, and the
		// next call tries again.
		if (dAddOn.getBlobData() == null) {
			try {
				
				byte[] jarBytes = getServerImpl().getAddOnManager().retrieveBlobFromDB(dAddOn.getBlobKey());
				dAddOn.setBlobData(jarBytes);
			} catch(AlleviaException e) {
				// leave the blob data unset
			}
		}
		
		return dAddOn.getBlobData();
	}

	public String getName() {
		return dAddOn.getName();
	}	

	public synchronized String getSystemVersion() {
		return dAddOn.getSystemVersion();
	}

	public synchronized int getType() {
		try {
			// Infers a type only when none is stored (<= 0) and a class name is set. A class
			// extending Activity becomes NON_GUI and one implementing IActivity becomes GUI.
			// Activity is tested first, so a class matching both counts as NON_GUI. A class
			// matching neither leaves the stored type unchanged.
			if ((dAddOn.getType() <= 0) &&
				(getClassName() != null) &&
				(getClassName().length() > 0)) {
					Class c = Class.forName(getClassName());
					if (Activity.class.isAssignableFrom(c))
						setType(ADDON_TYPE_NON_GUI_ACTIVITY);
					else if (IActivity.class.isAssignableFrom(c))
						setType(ADDON_TYPE_GUI_ACTIVITY);
			}
		} catch(Throwable t) {
			// Any Throwable, such as a class that cannot be loaded, is logged and ignored, and the
			// stored type is returned unchanged.
			EventLog.writeError("AddOn getType() Exception ignore:"+t.getMessage());
			t.printStackTrace();
		}
		
		return dAddOn.getType();
	}	

	public synchronized String getUserVersion() {
		return dAddOn.getUserVersion();
	}

	public synchronized String getFilePath() {
		return dAddOn.getFilePath();
	}	
	
/////////////////////////////////////////////////////////////////////////////////
	//
	//  HELPER FUNCTIONS
	//
/////////////////////////////////////////////////////////////////////////////////

	private void initialize(DAddOn data) {
		// Builds fresh helpers from the given data object's message-pack key, discarding any
		// previous reference state.
		accessCtrlSupport = new AccessControlSupport(this, null);
		messagesSupport   = new DsMessagesSupport(this, data.getMessagePackKey());
	}


/////////////////////////////////////////////////////////////////////////////////
//
//	Property Sets
//
/////////////////////////////////////////////////////////////////////////////////
	
	
	protected synchronized void refresh_() throws AlleviaException {
		
		getServerImpl().getAddOnManager().refresh(this);
		
	}

	/**
	 * Set the author attrribute
	 */
	protected synchronized void setAuthor(String value) {
		
		// Old and new values are both read through the getter, so the event reports what is
		// actually stored.
		String old = getAuthor();
		dAddOn.setAuthor(value);		
		firePropertyChange("author", old, getAuthor());
	}

	public synchronized void setClassName(String value) {
		String old = getClassName();
		dAddOn.setClassName(value);		
		firePropertyChange("className", old, getClassName());
	}

	/** 
	 * Set the GUID for the AddOn.  This field is the unique ID used to identify the 'exact'
	 * program file being used.
	 */
	public synchronized void setGuid(String value) {
		
		// Stores the GUID without firing a property change.
		dAddOn.setGuid(value);		
	}

	/**
	 * <i>Should never be called externally</i>
	 * This method is used to set a new <i>inner</i> data
	 * object. AbstractClient object can reuse a
	 * single facade object to alter multiple data objects.
	 */
	protected synchronized void setInnerData(DAddOn in) {
		
		// Base-class data is replaced first. With a non-null object, both helpers are rebuilt from
		// its message-pack key and listeners get fireRefreshed. With null, dAddOn becomes null and
		// no refresh fires.
		super.setInnerData(in);
		
		if (dAddOn != null)
			accessCtrlSupport = null;

		dAddOn = in;

		if (dAddOn != null) {
			initialize(dAddOn);
			fireRefreshed();
		}
	}

	public synchronized void setJarBytes(byte[] value) {
			
		// Reading the old value through getJarBytes can trigger a database fetch before the blob
		// is replaced.
		byte[] oldValue = getJarBytes();
		dAddOn.setBlobData(value);
		firePropertyChange("jarBytes", oldValue, value);
	}
	
	/** 
	 * Set the name; it must not be null and must not contain '/'.
	 * A changed name gets a new GUID.
	 */
	public void setName(String value) {
		
		 // Null or '/'-containing names throw IllegalArgumentException. A name different from the
		 // current one first gets a new GUID: renaming "Pump" to "Pump2" changes the GUID, while
		 // setting "Pump" again keeps it. A failure creating the GUID is swallowed and the name is
		 // still set.
		 if ((value != null) && (value.indexOf("/") < 0)) {
		 	if (!value.equals(getName())) {
			 	try {
					setGuid(new GUID().toString());
				} catch (Exception e) {
					
				}
			}
			super.setName(value);
		 }
		 else
			 throw new IllegalArgumentException("Invalid name");
	}	

	public synchronized void setSystemVersion(String value) {
		
		dAddOn.setSystemVersion(value);		
	}

	public synchronized void setType(int value) {
		// The old value is read raw from dAddOn. The new value goes through getType, which returns
		// the stored value unchanged when it is positive.
		int old = dAddOn.getType();
		dAddOn.setType(value);		
		firePropertyChange("type", old, getType());
	}	

	public synchronized void setColor(Color value) {
		Color old = getColor();

		// A null color throws NullPointerException from getRGB before anything is stored. The
		// color is kept as its int RGB value.
		dAddOn.setColor(value.getRGB());		
		firePropertyChange("color", old, getColor());		
	}	

	public synchronized Color getColor() {

		// Each call builds a new Color from the stored int. Color(int) treats it as opaque RGB, so
		// any alpha is dropped.
		return new Color(dAddOn.getColor());
	}	

	public synchronized void setUserVersion(String value) {
		
		String old = getUserVersion();
		dAddOn.setUserVersion(value);		
		firePropertyChange("userVersion", old, getUserVersion());
		
	}

	public synchronized void setFilePath(String value) {
		
		// Stores the path without firing a property change.
		dAddOn.setFilePath(value);		
	}	
	
	public Response xref() {
		Response response = new Response();
		
		try {
		   // Wraps the cross-reference results in a Response, or returns the exception's Response
		   // on failure.
		   response.setResult(xref_());
		} catch(AlleviaException de) {
			response = de.getResponse();
		}

		return response;
	}

	protected synchronized XRefResults xref_() throws AlleviaException {
		
		return getServerImpl().getAddOnManager().xref(this);
	}
	
	/**
	 * @see com.allevia.compatibility.client.Categorical#save_(Time,String,AccessPrivilege)
	 */
	protected synchronized void save_(Time useTime, String retDateToReuse, AccessPrivilege accessPrivilege) throws AlleviaException {
				
		// Persistence is done entirely by the add-on manager, with the given time, reuse date and
		// privilege.
		getServerImpl().getAddOnManager().save(this, useTime, retDateToReuse, accessPrivilege);		
	}

	

	////////////////////////////////////////////////////////////////////////////////////
	//
	//   IUpdateDeleteAccessControlled
	//
	////////////////////////////////////////////////////////////////////////////////////
	
	/** 
	 * Set The access privilege that is required to update the object.
	 * A null privilege is stored as the key -1.
	 * @param value   A access privilege required to perform the operation.
	 */
	public synchronized void setUpdatePrivilege(AccessPrivilege value) {
		
		// getInnerData syncs the message-pack key and returns dAddOn, which is read as
		// IUDAccessControlled. A null privilege is stored as -1.
		long oldValue = ((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey();
		long newValue = (value != null ? value.getKey() : -1);
		((IUDAccessControlled)getInnerData()).setUpdatePrivilegeKey(newValue);			
		fireAccessPrivilegeChanged("updatePrivilegeKey", oldValue, newValue );
	}

	/**
	 * set The access privilege that is required to delete the object.
	 * A null privilege is stored as the key -1.
	 * @param value   A access privilege required to perform the operation.
	 */
	public synchronized void setDeletePrivilege(AccessPrivilege value) {
		
		// Same scheme as the update privilege: a null privilege becomes key -1, and the old and
		// new keys are reported to listeners.
		long oldValue = ((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey();
		long newValue = (value != null ? value.getKey() : -1);
		
		((IUDAccessControlled)getInnerData()).setDeletePrivilegeKey(newValue);			
		fireAccessPrivilegeChanged("deletePrivilegeKey", oldValue, newValue);
		
	}

	/**
	 * get The access privilege that is required to update the object.
	 * @return   A AccessPrivilege value
	 */
	public synchronized AccessPrivilege getUpdatePrivilege() {
		AccessPrivilege updatePrivilege = null;
		try {
			// Resolves the stored key through the access-privilege manager. On AlleviaException
			// the error is logged and null is returned.
			updatePrivilege = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey());
		} catch(AlleviaException e) {
			EventLog.logException(e,this,"getUpdatePrivilege()");
		}
		
		return updatePrivilege;
	}

	/**
	 * get The access privilege that is required to delete the object.
	 * @return   A AccessPrivilege value
	 */
	public synchronized AccessPrivilege getDeletePrivilege() {
				
		AccessPrivilege deletePrivilege = null;
		try {
			// Same lookup as getUpdatePrivilege, using the delete key; failures are logged and
			// give null.
			deletePrivilege = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey());
		} catch(AlleviaException e) {
			EventLog.logException(e,this,"getDeletePrivilege()");
		}
		
		return deletePrivilege;
	}
	
	
	/**
	 * Get the flag indicating if the object is modified, new or unmodified or deleted.
	 * @return the modification flag
	 */
	public synchronized short getModificationFlag()
	{
		// Read through getInnerData, so the message-pack key is synced into the data object first.
		return ((DAddOn)getInnerData()).getModificationFlag();
	}
	
	public synchronized String getText() {
		return dAddOn.getText();
	}

	public synchronized void setText(String value) {
		
		String oldValue = getText();
		dAddOn.setText(value);
		
		firePropertyChange("text", oldValue, getText()); 
		
	}

	public synchronized String getTextID() {
		return dAddOn.getTextID();
	}

	public synchronized void setTextID(String id) {
		
		// An empty ID is normalized to null, and null clears without checks. A non-empty ID needs
		// a linked message pack that lists it among its message IDs; otherwise
		// IllegalArgumentException is thrown.
		if (id != null) {
			if (id.length() == 0) {
				id = null;
			} else {
				if (getMessagePack() == null)
					throw new IllegalArgumentException("No message pack associated with this object");

				if (!getMessagePack().getMessageIDs().contains(id))
					throw new IllegalArgumentException("Text ID '" + id + "' not found in '" +
					                                   getMessagePack().getName() + "'");
			}
		}
		
		String oldValue = getTextID();
		dAddOn.setTextID(id);
		
		firePropertyChange("textID", oldValue, getTextID());  
	}

	public synchronized DsMessages getMessagePack() {
		
		return (DsMessages)messagesSupport.getObject();
	}

	public synchronized void setMessagePack(DsMessages messages) {
		
		// Packs that were never saved (key <= 0) are rejected. After the swap, a text ID that the
		// new pack (or a null pack) no longer contains is cleared through setTextID, which fires a
		// textID change.
		if (messages != null) {
			if (messages.getKey() <= 0)
				throw new IllegalArgumentException("Messages '" + messages.getName() +
				                                   "' has not been saved.");
		}

		messagesSupport.setObject(messages);

		String textId = getTextID();

		if ((textId != null) &&
			((getMessagePack() == null) || !getMessagePack().getMessageIDs().contains(textId)))
				setTextID(null);
	}
	
	public boolean hasMessagePack()
	{
		// Resolves the pack through the helper rather than just checking the stored key.
		return (getMessagePack() != null ? true : false);
	}
	
	public synchronized long getMessagePackKey()
	{
		return messagesSupport.getInnerData();
	}
	
	public synchronized void setMessagePackKey(long key)
	{
		try
		{
			// A key <= 0 clears the pack. Any exception, including the rejection of an unsaved
			// pack, is logged and not rethrown, leaving the pack unchanged.
			setMessagePack((key > 0) ? _getDsMessages(key) : null);
		}
		catch(Exception e)
		{
			EventLog.logException(e, this, "setMessagePackKey(" + key + ")");
		}
	}
	
	public synchronized MessageIdHolder getMessageId() {
		DsMessages messages = getMessagePack();

		// The holder gets the pack's name, or null with no pack, together with the current text
		// ID.
		MessageIdHolder holder = new MessageIdHolder();
		holder.setMessagesName((messages != null) ? messages.getName() : null);
		holder.setMessageId(getTextID());

		return holder;
	}

	public void setMessageId(MessageIdHolder holder) {
		// A null holder clears the text ID. Otherwise the ID is checked by setTextID and may throw
		// IllegalArgumentException.
		setTextID((holder != null) ? holder.getMessageId() : null);
	}
	
	protected synchronized String getDisplayName() {
		
		String displayName = null;

		// Prefers the message-pack value for the text ID. It falls back to the plain text when
		// there is no pack, no ID, or the pack gives null.
		if ((getMessagePack() != null) && (getTextID() != null))
			displayName = getMessagePack().getValue(getTextID());

		return ((displayName != null) ? displayName : getText());
	}
	
	public boolean isActivity() {				
		
		// Goes through getType, so an unset type may first be inferred from the class name.
		if (getType() == ADDON_TYPE_GUI_ACTIVITY ||
			getType() == ADDON_TYPE_NON_GUI_ACTIVITY)
			return true;		
		else			
			return false;	
	}
}
