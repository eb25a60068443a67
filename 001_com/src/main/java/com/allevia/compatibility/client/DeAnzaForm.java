package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.manager.Saveable;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;
import com.allevia.plantops.utility.IFormCategorical;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * The compatibility layer class representing de Anza form.
 */
public class DeAnzaForm extends Categorical
    implements IAccessControl, IFormCategorical, IUpdateDeleteAccessControlled, Serializable {

    private DForm dForm;
    /**
     * Not serialized; readObject rebuilds it from dForm.
     */
    private transient AccessControlSupport accessCtrlSupport;
    /**
     * When set, save_ serializes it into the form blob before saving.
     */
    private Saveable saveable;
	/**
	 * DeAnzaForm constructor
     * @param server the server this form belongs to
     */
	protected DeAnzaForm(Server server) {
		this(new DForm(), server);
		// Marked new because the inner DForm was just created and has never been stored.
		this.markNew();
	}
    /**
     * Create the copy of the DForm object.
     */
	protected DeAnzaForm(DForm innerData, Server server) {
		super(innerData, server);
		this.dForm = innerData;
		initialize(innerData);
	}
	/**
	 * Custom read ovject method to from the stream.
	 */
	private void readObject(ObjectInputStream in)
		throws ClassNotFoundException, IOException {
		// Immediately read defaults from the input stream.
		in.defaultReadObject();

		// access control support is not serializable,
		// we have to rebuild it by hand.
		initialize(dForm);
        // A deserialized form is registered in the default server's form cache.
        ServerImpl.getDefaultServer().getFormManager().addObjectToCache(this);
	}
	/**
	 * Custom writeObject method to write to the stream.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		// Make sure the inner data object is synchronized
		// and ready to be written.
		// Access control support is not serializable, so
		// we can't utilize a default parent's method
        getInnerData();

		// We suppose that defaults me be written as is.
		out.defaultWriteObject();
	}

	/**
	 * Returns the type of the object.
	 */
	public String getClassType() {
		return "ClientForm";
	}
	
	
	/**
	 * Get the inner data object for this object.
	 * Inner data object is the object, which is used on the server side.
	 * Its value will be synchronized with other inner data objects.
	 */
	protected Object getInnerData() {
		super.getInnerData();
		// Copies the live access-control state into the DForm before the DForm is returned or
		// serialized.
		dForm.setAccessControlInfo(accessCtrlSupport.getInnerData());
		return dForm;
	}
	

	/**
	 * Set new inner data object for this object
	 */
	protected void setInnerData(DForm innerData) {
		super.setInnerData(innerData);
		// The old support object is dropped without any cleanup call.
		if (this.dForm != null) {
			// dispose old inner data version if any
			if (accessCtrlSupport != null) {
			    accessCtrlSupport = null;
			}
		}
		this.dForm = innerData;
		// A null DForm leaves accessCtrlSupport null, so later access-control calls fail.
		if (this.dForm != null) {
			// initialize using new inner data object
			initialize(this.dForm);
			fireRefreshed();
		}
	}

	/**
	 * Initialize object fields.
	 */
	private void initialize(DForm dForm) {
		accessCtrlSupport = new AccessControlSupport(this, dForm.getAccessControlInfo());
	}


	public Response delete( Time deleted, String reason ) {
		return delete(deleted, reason, null);
	}
	
	public Response delete( Time deleted, String reason, AccessPrivilege updateDeletePrivilege)
	{
		Response ret = new Response();
		// Errors are returned inside the Response instead of being thrown; a successful delete
		// returns an empty Response.
		try {
			this.Delete(deleted, reason, updateDeletePrivilege);
		}
		catch ( AlleviaException ex ) {
			ret = ex.getResponse();
		}
		return ret;
	}
	/**
	 * Deletes this form as of time <code>deleted</code> with reason description provided
	 */
	public void Delete( Time deleted, String reason ) throws AlleviaException {
		Delete(deleted, reason, null);
	}
	/**
	 * Deletes this object as of time <code>deleted</code> with reason description provided,
	 * checking the delete privilege obtained with CUD support.
	 */
	public void DeleteWithCUDSupport(Time deleted, String reason) throws AlleviaException {
		Delete(deleted, reason, getDeletePrivilegeWithCUDSupport());
	}
	/**
	 * Deletes this object as of time <code>deleted</code> with reason description provided. Specifyes the privilege to check.
	 */
	public void Delete( Time deleted, String reason, AccessPrivilege toCheck ) throws AlleviaException {
		delete_(deleted, reason, toCheck);
		// Listeners hear about the deletion only after the server delete succeeds, since an
		// exception skips this call.
		fireDeleted();        
	}
	/**
	 * See description of <code>Delete</code> for details.
	 */
	protected void delete_( Time deleted, String reason, AccessPrivilege toCheck ) throws AlleviaException {
		getServerImpl().getFormManager().delete(this, deleted, reason, toCheck);
	}

	/**
	 * Reloads this form from the server.
	 */
	protected void refresh_() throws AlleviaException {
		getServerImpl().getFormManager().refresh(this);
	}
	
	/**
	 * Stores the current values in the database as of time <code>saved</code>.
	 */
	protected void save_( Time saved, String reason, AccessPrivilege updatePrivilege ) throws AlleviaException {
	    if (saveable != null) {
			// The saveable content replaces the form blob before every save, so it overwrites any
			// earlier setForm.
			setForm(saveable.toByteArray());
	    }
		getServerImpl().getFormManager().save(this, saved, reason, updatePrivilege);
	}
	
	/**
	 * Returns the cross references of this object wrapped in a response.
	 */
	public Response xref() {
		Response ret = new Response();
		try {
			ret.setResult(xref_());
		}
		catch ( AlleviaException ex ) {
			ret = ex.getResponse();
		}
		return ret;
	}
	
	/**
	 * Returns the cross references of this object.
	 */
	protected XRefResults xref_() throws AlleviaException {
		return getServerImpl().getFormManager().xref(this);
	}
	
	public boolean equals(Object x) {
		boolean eq = false;
		if (x instanceof DeAnzaForm) {
			// A key of 0 or less means the form has no stored identity, so only the same instance
			// counts as equal. No matching hashCode is defined in this class.
			if (getKey() <= 0) {
				eq = (this == (DeAnzaForm)x);
	        }
			else {
				eq =  getKey() ==((DeAnzaForm)x).getKey();
			}
		}
		return eq;
	}
	/* 
	 * @see com.allevia.compatibility.client.IAccessControl#checkIn(boolean)
	 */
	public void checkIn(boolean toUser) throws Exception {
	    checkIn(toUser, null);
	}
	/* 
	 * @see com.allevia.compatibility.client.IAccessControl#checkIn(boolean, com.allevia.compatibility.client.AccessPrivilege)
	 */
	public void checkIn(boolean toUser, AccessPrivilege updateDeletePrivilege) throws Exception {
	    getServerImpl().getFormManager().checkIn(this, toUser, updateDeletePrivilege);
	    // The local state changes only after the server call succeeds; key 0 means nobody has it
	    // checked out.
	    accessCtrlSupport.setCheckedOutUserKey(0);
	    fireAccessChanged(2, toUser);
	}
	/* 
	 * @see com.allevia.compatibility.client.IAccessControl#checkOut(boolean)
	 */
	public void checkOut(boolean fromUser) throws Exception {
	    checkOut(fromUser, null);
	}
	/* 
	 * @see com.allevia.compatibility.client.IAccessControl#checkOut(boolean, com.allevia.compatibility.client.AccessPrivilege)
	 */
	public void checkOut(boolean fromUser, AccessPrivilege updateDeletePrivilege) throws Exception {
	    getServerImpl().getFormManager().checkOut(this, fromUser, updateDeletePrivilege);
	    // After a checkout the form is recorded as held by the logged-in user.
	    accessCtrlSupport.setCheckedOutUserKey(getServerImpl().getLoggedUser().getKey());
	    fireAccessChanged(4, fromUser);
	}
	/* 
	 * @see com.allevia.compatibility.client.IAccessControl#getAccessLevel()
	 */
	public short getAccessLevel() {
		return accessCtrlSupport.getAccessLevel();
	}
	/* 
	 * @see com.allevia.compatibility.client.IAccessControl#getCheckedOutBy()
	 */
	public User getCheckedOutBy() {
		return accessCtrlSupport.getCheckedOutUser();
	}
	/* 
	 * @see com.allevia.compatibility.client.IAccessControl#getVersion()
	 */
	public int getVersion() {
		return accessCtrlSupport.getVersion();
	}
	/* 
	 * @see com.allevia.compatibility.client.IAccessControl#isCheckedOut()
	 */
	public boolean isCheckedOut() {
		return accessCtrlSupport.isCheckedOut();
	}
	/* 
	 * @see com.allevia.compatibility.client.IAccessControl#setAccessLevel(short)
	 */
	public void setAccessLevel(short accessLevel) throws Exception {
	    setAccessLevel(accessLevel, null);
	}
	/* 
	 * @see com.allevia.compatibility.client.IAccessControl#setAccessLevel(short, com.allevia.compatibility.client.AccessPrivilege)
	 */
	public void setAccessLevel(short accessLevel, AccessPrivilege updateDeletePrivilege) throws Exception {
	    getServerImpl().getFormManager().changeAccessLevel(this, accessLevel, updateDeletePrivilege);
	    accessCtrlSupport.setAccessLevel(accessLevel);
	    fireAccessChanged(accessLevel);
	}
	/* 
	 * @see com.allevia.compatibility.client.IAccessControl#setVersion(int)
	 */
	public void setVersion(int version) {
		accessCtrlSupport.setVersion(version);
	}

    /* 
     * @see com.allevia.compatibility.client.IAccessControl#undoCheckOut()
     */
    public void undoCheckOut() throws Exception {
        undoCheckOut(null);
    }

    /* 
     * @see com.allevia.compatibility.client.IAccessControl#undoCheckOut(com.allevia.compatibility.client.AccessPrivilege)
     */
    public void undoCheckOut(AccessPrivilege userToCheck) throws Exception {
        getServerImpl().getFormManager().undoCheckOut(this, userToCheck);
        accessCtrlSupport.setCheckedOutUserKey(0);
        fireAccessChanged(8);
    }

    protected void fireScriptChanged() {
        // The placeholder "old" and "new" values differ, so listeners are always notified.
        firePropertyChange("script", (Object) "old", (Object) "new");        
    }

    protected void firePropertyChanged() {
        firePropertyChange("property", (Object) "old", (Object) "new");        
    }

    protected void setSaveable(Saveable s) {
        saveable = s;
    }

    protected String getAuthor() { return dForm.getAuthor(); }
    public byte[] getForm() { return dForm.getBlobData(); }
    public String getName() { return dForm.getName(); }

    protected void setAuthor(String newAuthor) {
        String currentValue = getAuthor();
        dForm.setAuthor(newAuthor);
        firePropertyChange("author", currentValue, getAuthor());
    }

    public void setForm(byte[] newForm) {
        byte[] currentValue = getForm();
        dForm.setBlobData(newForm);
        firePropertyChange("form", currentValue, getForm());
    }

    public void setName(String name) {
        // Names containing "/" or made only of blanks are rejected; a null name passes this check
        // and skips the cache comparison below.
        if ((name != null) && ((name.indexOf("/") >= 0) || (name.trim().equals("")))) {
            throw new IllegalArgumentException("Invalid name");
        }

        Map formCache = ServerImpl.getDefaultServer().getSiteCache().getFormCache();
        Collection values = formCache.values();
        for (Iterator it = values.iterator(); it.hasNext();) {
            Object o = it.next();
            if (o instanceof DeAnzaForm) {
                DeAnzaForm f = (DeAnzaForm) o;
                // Uniqueness is checked against every other cached form, so setting
                // the current name again is allowed.
                if (name != null && !equals(f) && name.equals(f.getName())) {
                    throw new IllegalArgumentException("An object named " + name + " already exists.");
                }
            }
        }
        super.setName(name);
    }

    public void setUpdatePrivilege(AccessPrivilege updatePrivilege) {
        long oldValue = ((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey();
        // A null privilege is stored as key -1.
        long newValue = (updatePrivilege == null)?-1:updatePrivilege.getKey();
        ((IUDAccessControlled)getInnerData()).setUpdatePrivilegeKey(newValue);
        fireAccessPrivilegeChanged("updatePrivilegeKey", oldValue, newValue);
    }
    public void setDeletePrivilege(AccessPrivilege deletePrivilege) {
        long oldValue = ((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey();
        long newValue = (deletePrivilege == null)?-1:deletePrivilege.getKey();
        ((IUDAccessControlled)getInnerData()).setDeletePrivilegeKey(newValue);
        fireAccessPrivilegeChanged("deletePrivilegeKey", oldValue, newValue);                
    }

    public AccessPrivilege getUpdatePrivilege() {
        AccessPrivilege result = null;
        try {
            // A lookup failure is logged and null is returned instead of throwing.
            result = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey());
        } catch (AlleviaException ex) {
            EventLog.logException(ex, this, "getUpdatePrivilege()");            
        }
        return result;
    }
    public AccessPrivilege getDeletePrivilege() {
        AccessPrivilege result = null;
        try {
            result = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey());
        } catch (AlleviaException ex) {
            EventLog.logException(ex, this, "getDeletePrivilege()");            
        }
        return result;        
    }
}
