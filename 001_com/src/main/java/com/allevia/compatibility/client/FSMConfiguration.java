package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DFSMConfigurationItem;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.util.List;
import java.util.Vector;

/**
 * Represents a FSM Configuration. It is comprised of configuration items.
 * 
 * 
 * @see com.allevia.plantops.common.dataobjects.DFSMConfiguration
 */
public class FSMConfiguration extends Categorical 
    implements ILinkObject, IUpdateDeleteAccessControlled {

	/**
	 * The data object that we encapsulate.
	 */
	private DFSMConfiguration dConfiguration;

	/**
	 * Support for configuration item list.
	 */
	private FSMConfigItemListSupport configItemListSupport;

	/**
	 * Creates a new FSMConfiguration instance to be a member of the
	 * specified Server.
	 */
	protected FSMConfiguration(Server server) {
		this(new DFSMConfiguration(), server);
		this.markNew();
	}

	/**
	 * Creates a new FSMConfiguration instance for the specified data object
	 * to be a member of the specified Server.
	 */
	protected FSMConfiguration(DFSMConfiguration depConfig, 
		Server server) {
		super(depConfig, server);
		dConfiguration = depConfig;
		// Builds the item list helper on first use and refreshes the existing one afterwards, so
		// listeners attached to it survive setInnerData.
		initialize();
	}

	private void initialize() {
		if (configItemListSupport == null){
			configItemListSupport = new FSMConfigItemListSupport(this, 
			  dConfiguration.getFSMConfigurationItems());
		}
		else {
			configItemListSupport.refresh(dConfiguration.getFSMConfigurationItems());
		}
	}

    /**
     * True or false.
     * 
     * @return boolean    False always.
     */
    public boolean isNameEditable() {
    	return false;
    }

	public String getClassType() {
		return "FSMConfiguration";
	}

	/**
	 * Gets the data object associated with this FSMConfiguration.
	 * @return the data object.
	 */
	protected synchronized Object getInnerData() {
		super.getInnerData();
		// Copies the helper's items and changed flag into the data object, so a save sends the
		// current item list.
		dConfiguration.setFSMConfigurationItems(
			(DFSMConfigurationItem[])configItemListSupport.getInnerData());
			
		dConfiguration.setFSMConfigurationItemsChanged(configItemListSupport.isChanged());
		return dConfiguration;
	}

	/**
	 * Sets the data object encapsulated by this FSMConfiguration
	 * to the specified data object.
	 */
	protected synchronized void setInnerData(DFSMConfiguration dConfiguration) {
		super.setInnerData(dConfiguration);
	    if (this.dConfiguration != null){
	    }
		this.dConfiguration = dConfiguration;
	    // A null argument keeps the old item helper and fires no refresh.
	    if (dConfiguration != null){
	    	initialize();
			fireRefreshed();
	    }
	}

	/**
	 * Deletes this FSMConfiguration from the database only if the specified
	 * access privilege is valid and matches the delete access privilege of
	 * this FSMConfiguration.
	 *
	 * @param time             time of delete
	 * @param aReason          reason for delete
	 * @throws AlleviaException  If the specified access privilege is
	 *                             valid and does not match the delete access
	 *                             privilege of this FSMConfiguration.
	 */
	protected synchronized void delete_(Time time, String aReason, 
		AccessPrivilege accessPrivilege) throws AlleviaException {
		getServerImpl().getFSMConfigurationManager()
		  .delete(this, time, aReason, accessPrivilege);
	}

	protected synchronized void refresh_() throws AlleviaException {
		getServerImpl().getFSMConfigurationManager()
		.refresh(this);
	}

	protected synchronized void save_(Time time, String annotate, 
		AccessPrivilege accessPrivilege) throws AlleviaException {
		// The save is refused for historical data before any server call is made. The saved event
		// fires only if the manager save succeeds.
		disallowTransactionIfHistorical();
		getServerImpl().getFSMConfigurationManager()
		.save(this, time, annotate, accessPrivilege);
		fireSaved();
	}

	private boolean isItemExisting(String oldName, short oldType, long oldKey) {
		return false;
	}

	public synchronized FSMConfigurationItem addConfigurationItem() {

		// Each new item is created with this configuration as its owner, and the whole list is
		// then flagged as changed.
		FSMConfigurationItem item = ManagerSupport.createFSMConfigurationItem(null, this);
		configItemListSupport.addObject(item);
		configurationItemModified();
			
		return item;
	}

	public synchronized boolean removeConfigurationItem(FSMConfigurationItem item) {
		boolean result = configItemListSupport.removeObject(item);
		// The list is flagged as changed even when the item was not present and false is returned.
		configurationItemModified();
		return result;
	}
	public synchronized void  configurationItemModified() {
		configItemListSupport.setChanged(true);
		dConfiguration.setFSMConfigurationItemsChanged(true);
		markChanged();
	}

	public synchronized Vector getConfigurationItems() {
		return (Vector)configItemListSupport.getAllObjects();
	}

	public synchronized short getObjectType() {
		return dConfiguration.getObjectType();
 	}

	/**
	 * Saves changes made to this FSMConfiguration to the database.
	 *
	 * @return A Response object detailing the results and errors of the
	 *         save.
	 */
	public Response save(){
		return save(null, null, null);
	}
	//
	//
	// ILinkObject
	//
	//
	public void getLinkedObject(List list) {
		appendLinks(list, getConfigurationItems());
	}
	/**
	 * Returns true only if obj is an instance of FSMConfiguration and its
	 * key is greater than zero and equal to the key of this FSMConfiguration,
	 * or obj is this FSMConfiguration.
	 *
	 * @param obj  the object to compare with.
	 * @return     true if the objects are equal, false otherwise.
	 */
	public synchronized boolean equals(Object obj) {
	    boolean result = false;
	    if (obj instanceof FSMConfiguration){
	    	// Unsaved objects (key zero or below) are equal only to themselves; saved ones compare
	    	// by key.
	    	if (getKey() <= 0)
	    		result = (this == ((FSMConfiguration) obj));
	    	else
	    		result = getKey() == (((FSMConfiguration) obj).getKey());
	    }
	    return result;
	}

	public synchronized void setUpdatePrivilege(AccessPrivilege accessPrivilege) {
		long old = ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey();
		// A null privilege is stored as key -1. getInnerData is also called for its side effect of
		// syncing the item list.
		long newValue = (accessPrivilege == null) ? -1 :
			accessPrivilege.getKey();
		((IUDAccessControlled) getInnerData()).setUpdatePrivilegeKey(newValue);
		fireAccessPrivilegeChanged("updatePrivilegeKey",old, newValue);
	}
	public synchronized void setDeletePrivilege(AccessPrivilege accessPrivilege) {
		long old = ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey();
		long newValue = (accessPrivilege == null) ? -1 :
			accessPrivilege.getKey();
		((IUDAccessControlled) getInnerData()).setDeletePrivilegeKey(newValue);
		fireAccessPrivilegeChanged("deletePrivilegeKey",old, newValue);
	}
	public synchronized AccessPrivilege getUpdatePrivilege() {
		AccessPrivilege accessPrivilege = null;
		try {
			accessPrivilege =
				(AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(
				((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey());
		} catch (AlleviaException e) {
			// Lookup failures are logged and null is returned instead of being thrown.
			EventLog.logException(e, this, "getUpdatePrivilege()");
		}
		return accessPrivilege;
	}
	public synchronized AccessPrivilege getDeletePrivilege() {
		AccessPrivilege accessPrivilege = null;
		try {
			accessPrivilege =
				(AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(
				((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey());
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getDeletePrivilege()");
		}
		return accessPrivilege;
	}
	//
	//	Support class for configuration list
	//
	class FSMConfigItemListSupport extends DependentListSupport {
		FSMConfigItemListSupport(AbstractClient client, DFSMConfigurationItem[] schemes)
		{
			super(client, schemes);
		}
		protected Class getInnerType() {
			return DFSMConfigurationItem.class;
		}
		protected Object toInnerData(Object anOuterObject) {
			return ((FSMConfigurationItem) anOuterObject).getInnerData();
		}
		protected Object fromInnerData(Object anInnerObject) {
			// Wraps the inner data with the outer FSMConfiguration as owner; owner must be a
			// Categorical.
			return new FSMConfigurationItem((DFSMConfigurationItem) anInnerObject, (Categorical) owner);
		}
	}
}
