package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DAccount;
import com.allevia.plantops.common.dataobjects.DContactAddress;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Account wrapper over DAccount holding contact addresses and user defined attributes; most access
 * is synchronized on the instance.
 */
public class Account extends Categorical implements IBoundObject,
		INamedUDA, IUpdateDeleteAccessControlled, Serializable {

	/*---------------------------------------------------------------------
	 * Inner data object
	 */
	private DAccount daccount;
	transient private ContactAddressSupport contactAddressSupport;
	transient private UDAInstance udaSupport;
	private void readObject(ObjectInputStream in) throws ClassNotFoundException,IOException {
		in.defaultReadObject();
		// Both supports are transient, so they are rebuilt from the deserialized DAccount before
		// the object is used.
		initialize(daccount);
		// Add the deserialized account to the account manager's cache.
		ServerImpl.getDefaultServer().getAccountManager().addObjectToCache(this);
	}
	private void writeObject(ObjectOutputStream out) throws IOException {
		// Writes current contact addresses and attribute values into daccount so they are part of
		// the serialized state.
		getInnerData();
		out.defaultWriteObject();
	}
	/*---------------------------------------------------------------------
	 * Static Methods
	 */
	public static final int TOTAL_UDA_COLUMN = 5;
	public static final int TOTAL_UDT_COLUMN = 3;
	public String getClassType() { return "Account"; }
	
	/*---------------------------------------------------------------------
	 * Inner data object
	 */
	protected synchronized Object getInnerData() {
		super.getInnerData();
		daccount.setContactAddresses(contactAddressSupport.getInnerData());
		daccount.setUserDefinedAttributes(udaSupport.getInnerData());
		return daccount;
	}
	
	protected synchronized void setInnerData(DAccount dAccount) {
		super.setInnerData(dAccount);
		// Only the attribute support is released here; the contact address support is simply
		// replaced when initialize runs.
		if (this.daccount != null) {
			udaSupport.cleanup();
			udaSupport = null;
		}
		this.daccount = dAccount;
		if (this.daccount != null) {
			this.initialize(this.daccount);
			// Listeners are told of a refresh only when new data was set, not when the account was
			// cleared to null.
			this.fireRefreshed();
		}
	}
	
	/*---------------------------------------------------------------------
	 * Construction Support
	 */
	protected Account(Server server) {
		this(new DAccount(), server);
		// A default constructed account is flagged new so a later save creates it rather than
		// updating it.
		this.markNew();
	}

	protected Account(DAccount dAccount, Server server) {
		super(dAccount, server);
		this.daccount = dAccount;
		this.initialize(daccount);
	}
	
	private void initialize(DAccount account) {
		// Three contact address slots are created when the stored array is null; otherwise the
		// stored array length is used.
		contactAddressSupport = new ContactAddressSupport(3, account.getContactAddresses());
		udaSupport = new UDAInstance(this, account.getUserDefinedAttributes());
	}
	
	/*---------------------------------------------------------------------
	 * ServerObject Interface
	 */
    public Response delete(Time time, String transactionId) {
        return delete(time, transactionId, null);
    }

    public synchronized Response delete(Time time, String transactionId, AccessPrivilege uda) {
        Response response = new Response();
        try {
            // Exceptions are turned into the returned Response; an empty Response means the delete
            // succeeded.
            Delete(time, transactionId, uda);
        } catch (AlleviaException de) {
            response = de.getResponse();
        }
        return response;
    }

    /**
     * Delete the allevia account.
     * 
     * @param transactionTime
     * @param transactionId
     * @throws AlleviaException
     */
    public void Delete(Time transactionTime, String transactionId) throws AlleviaException {
        Delete(transactionTime, transactionId, null);
    }
    
	/**
	 * Delete the allevia account using its designated delete privilege.
	 * @param transactionTime optional time to be associated with the delete function
	 * @param transactionId optional text to be associated with the delete function
	 * @throws AlleviaException
	 */
	public void DeleteWithCUDSupport(Time transactionTime, String transactionId) throws AlleviaException {
		//Lookup the designated access privileges and route to the common delete function.
		Delete(transactionTime, transactionId, this.getDeletePrivilegeWithCUDSupport());
	}

    /**
     * Delete the allevia account.
     * 
     * @param transactionTime
     * @param transactionId
     * @param accessPrivilege optional AccessPrivilege to be associated with this Delete operation
     * @throws AlleviaException
     */
    public synchronized void Delete(Time transactionTime, String transactionId,
            AccessPrivilege accessPrivilege) throws AlleviaException {
        delete_(transactionTime, transactionId, accessPrivilege);
        // Listeners hear of the delete only after the manager call returns without an exception.
        this.fireDeleted();
    }

    /**
     * Delete the allevia account.
     * @param transactionTime optional time to be associated with the delete function
     * @param transactionId optional text to be associated with the delete function
	 * @param accessPrivilege optional AccessPrivilege to be associated with this Delete operation.
     * @throws AlleviaException
     */
    protected synchronized void delete_(Time transactionTime, String transactionId, 
    		AccessPrivilege accessPrivilege) throws AlleviaException {
        getServerImpl().getAccountManager().delete(this, transactionTime, transactionId, accessPrivilege);
    }

    /*---------------------------------------------------------------------
	 * RefreshableObject Interface
	 */
	/**
	 * Refresh the allevia account.
	 * @throws AlleviaException
	 */
	protected synchronized void refresh_() throws AlleviaException {
		getServerImpl().getAccountManager().refresh(this);
	}

    /*---------------------------------------------------------------------
	 * SaveableObject Interface
	 */
	/**
	 * Save the allevia account.
	 * @param transactionTime optional time to be associated with the save function
	 * @param transactionId optional text to be associated with the save function
	 * @param accessPrivilege optional AccessPrivilege to be associated with this save operation
	 * @throws AlleviaException
	 */
    protected synchronized void save_(Time transactionTime, String transactionId, 
    		AccessPrivilege accessPrivilege) throws AlleviaException {
		getServerImpl().getAccountManager().save(this, transactionTime, transactionId, accessPrivilege);
	}
	/**
	 * Returns the cross reference list for this account.
	 * @return response containing the cross references or any errors
	 */
	public Response xref() {
		Response response = new Response(); 
		try {
			// On failure the response holds the exception's errors and no result.
			response.setResult(xref_());
        } catch (AlleviaException de) {
			response = de.getResponse();
        }
		return response;
	}
	
	/**
	 * Returns the cross reference list for the specified account.
	 * @return Xrefresults which is a vector of XrefResult objects.
	 * @throws AlleviaException
	 */
	protected synchronized XRefResults xref_() throws AlleviaException {
		return getServerImpl().getAccountManager().xref(this);
	}
	
	/**
	 * Saves this account object.
	 * @return response containing any errors from the save procedure
	 */
	public synchronized Response save() {
		//The third parameter is null: no AccessPrivilege is associated with this save operation.
		return save(null, null, null);
	}
	/**
	 * Saves this account object.
	 * @param accessPrivilege optional AccessPrivilege to be associated with this save operation
	 * @return response containing any errors from the save procedure
	 */
	public synchronized Response save(AccessPrivilege accessPrivilege) {
		return save(null, null, accessPrivilege);
	}

	/*-----------------------------------------------------------------------
	 * Object override
	 */
    public synchronized boolean equals(Object obj) {
        boolean retVal = false;
        
        if( obj instanceof Account ) {
            // A key of zero or less means the account has not been stored yet, so only the same
            // instance is equal; stored accounts are equal when keys match.
            if (daccount.getKey() <= 0) {
            	// not committed to DB yet: compare Java object references
                retVal = ( this == (Account)obj);
            } else {
            	// committed: compare keys
                retVal = ( daccount.getKey() == ((Account)obj).getKey() ) ;				
            }
        }
        
        return retVal;
    }

	/*-----------------------------------------------------------------------
	 * IUDAInstance Interface
	 */
	/**
	 * Get the cached UDAInstance.
	 * @return UDAInstance
	 */
	protected synchronized UDAInstance getUDA() {
		return udaSupport;
	}

	public synchronized Object getUDA(String keyName) throws AlleviaException {
		return udaSupport.getUDA(keyName);
	}

	public synchronized void setUDA(Object value, String keyName) throws AlleviaException {
		udaSupport.setUDA(value, keyName);
	}
	
	/*---------------------------------------------------------------------
	 * Attribute accessor methods:
	 */
	public String getAccountId() { return daccount.getId(); }
	
	public synchronized ContactAddress getContactAddress(int index) {
		return contactAddressSupport.getContactAddress(index);
	}
	
	public synchronized double getLastYearRevenue() { return daccount.getLastYearRevenue(); }
	public String getName() { return super.getName(); }
	public synchronized int getNumberOfEmployees() { return daccount.getNumberOfEmployees(); }
	public synchronized String getSicCode() { return daccount.getSicCode(); }
	public synchronized String getStatus() { return daccount.getStatus(); }
	public synchronized String getUDA(int index) {
		// UDA slots are indexed through definition group 5; there are TOTAL_UDA_COLUMN of them.
		return udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(5, index));
	}
	public int getUDACount() {
		return TOTAL_UDA_COLUMN;
	}
	public synchronized Time getUDT(int index) {
		// UDT slots are indexed through definition group 3; there are TOTAL_UDT_COLUMN of them.
		return udaSupport.getUDATime(UDADefinition.getUDTKeyFromIndex(3, index));
	}
	public int getUDTCount() {
		return TOTAL_UDT_COLUMN;
	}
	public synchronized void setAccountId(String value) {
		String old = getAccountId();
		daccount.setId(value);
		firePropertyChange("accountId", old, getAccountId());
	}



	public synchronized void setContactAddress(int index, ContactAddress contactAddress) {
		// A missing address array is replaced with three empty slots before the index check.
		if (daccount.getContactAddresses() == null) {
			daccount.setContactAddresses(new DContactAddress[3]);
		}
 		// An index past the array end is ignored without error or property event.
 		if (index >= daccount.getContactAddresses().length) return;
		ContactAddress old = getContactAddress(index);
		// Both the inner data array and the object held by contactAddressSupport are updated.
		daccount.getContactAddresses()[index] = contactAddress.getInnerData();
		contactAddressSupport.contactAddresses[index] = contactAddress;
		firePropertyChange("contactAddress" + index, old, getContactAddress(index));
	}

    /**
     * sets the object's update privilege key.
     * This is only necessary if the design supports this feature.
     * @param accessPrivilege access privilege which is needed to update the object
     */
	public synchronized void setUpdatePrivilege(AccessPrivilege accessPrivilege) {
		long oldValue = ((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey();
		// A null privilege is stored as key -1.
		long newValue = accessPrivilege == null ? -1: accessPrivilege.getKey();
		((IUDAccessControlled)getInnerData()).setUpdatePrivilegeKey(newValue);
		this.fireAccessPrivilegeChanged("updatePrivilegeKey", oldValue, newValue);
	}
	
	/**
	 * sets the object's delete privilege key.
	 * This is only necessary if the design supports this feature.
	 * @param accessPrivilege access privilege which is needed to delete the object
	 */
	public synchronized void setDeletePrivilege(AccessPrivilege accessPrivilege) {
		long oldValue = ((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey();
		long newValue = accessPrivilege == null ? -1: accessPrivilege.getKey();
		((IUDAccessControlled)getInnerData()).setDeletePrivilegeKey(newValue);
		this.fireAccessPrivilegeChanged("deletePrivilegeKey", oldValue, newValue);
	}
	
	/**
	 * gets the object's update privilege object.
	 * This is only necessary if the design supports this feature.
	 * @return Update access privilege which is needed to update the object
	 */
	public synchronized AccessPrivilege getUpdatePrivilege() {
		AccessPrivilege accessPrivilege = null;
		try {
			// Lookup failures are logged and give null, so callers must handle null.
			accessPrivilege = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(
					((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey());
		} catch (AlleviaException de) {
			EventLog.logException(de, this, "getUpdatePrivilege()");
		}
		return accessPrivilege;
	}
	
	/**
	 * gets the object's delete privilege object.
	 * This is only necessary if the design supports this feature.
	 * @return Delete access privilege which is needed to delete the object
	 */
	public synchronized AccessPrivilege getDeletePrivilege() {
		AccessPrivilege accessPrivilege = null;
		try {
			accessPrivilege = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(
					((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey());
		} catch (AlleviaException de) {
			EventLog.logException(de, this, "getDeletePrivilege()");
		}
		return accessPrivilege;
	}

	public synchronized void setLastYearRevenue(double value) {
		double old = getLastYearRevenue();
		daccount.setLastYearRevenue(value);
		firePropertyChange("lastYearRevenue", old, getLastYearRevenue());
	}
	public void setName(String value) {
		String old = getName();
		daccount.setName(value);
		firePropertyChange("name", old, getName());
	}
	public synchronized void setNumberOfEmployees(int value) {
		int old = getNumberOfEmployees();
		daccount.setNumberOfEmployees(value);
		firePropertyChange("numberOfEmployees", old, getNumberOfEmployees());
	}
	public synchronized void setSicCode(String value) {
		String old = getSicCode();
		daccount.setSicCode(value);
		firePropertyChange("sicCode", old, getSicCode());
	}
	public synchronized void setStatus(String value) {
		String old = getStatus();
		daccount.setStatus(value);
		firePropertyChange("status", old, getStatus());
	}
	public synchronized void setUDA(String value, int index) {
		udaSupport.setUDAString(UDADefinition.getUDAKeyFromIndex(5, index), value);
	}
	public synchronized void setUDT(Time value, int index) {
		udaSupport.setUDATime(UDADefinition.getUDTKeyFromIndex(3, index), value);
	}

	/*---------------------------------------------------------------------
	 * Inner class holding the account's contact addresses.
	 */
	class ContactAddressSupport { 
		/**
		 * count bounds reads and writes even when the stored array is longer or shorter than
		 * count.
		 */
		private int count;
		private ContactAddress[] contactAddresses;
	
		ContactAddressSupport(int count, DContactAddress[] dContactAddresses) {
			this.count = count;
			if (dContactAddresses != null) {
				contactAddresses = new ContactAddress[dContactAddresses.length];
				for (int kk = 0; kk < dContactAddresses.length; kk++) {
					contactAddresses[kk] = new ContactAddress(dContactAddresses[kk], Account.this);
				}
			} else {
				contactAddresses = new ContactAddress[count];
				for (int kk = 0; kk < count; kk++) {
					contactAddresses[kk] = new ContactAddress(Account.this);
				}
			}
		}
		DContactAddress[] getInnerData() {
			DContactAddress[] results = new DContactAddress[contactAddresses.length];
			for (int kk = 0; kk < contactAddresses.length; kk++) {
				results[kk] = contactAddresses[kk].getInnerData();
			}
			return results;
		}
		ContactAddress getContactAddress(int index) {
			ContactAddress results = null;
			// An index outside 0..count-1 or past the array end returns null rather than throwing.
			if ((index >= 0) && (index < count) && (index < contactAddresses.length)) {
				results = contactAddresses[index];
			}
			return results;
		}
		void setContactAddress(int index, ContactAddress contactAddress) {
			// Unlike the getter, an out of range write throws.
			if ((index < 0) || (index >= count)) {
				throw new ArrayIndexOutOfBoundsException("Invalid ContactAddress index");
			}
			contactAddresses[index] = contactAddress;
		}
	}
}
