/*
 * Wraps a DRouteOperation data object as a client-side route operation, sending persistence,
 * deletion, cross-reference, check-in/out and access-level changes to the server's operation
 * manager. Seven transient support helpers are built from the data object's fields by initialize.
 * getInnerData copies their state back into the data object before it is saved or serialized.
 * setInnerData tears the helpers down and rebuilds them when the data object is replaced. Java
 * deserialization rebuilds the helpers and registers the restored object in the default server's
 * operation manager cache.
 */
package com.allevia.compatibility.client;

import com.allevia.client.event.AccessControlEvent;
import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;

public class Operation extends Categorical implements IAccessControl,IBoundObject,
		IDataCollection, ILinkObject, INamedUDA, IWorkInstruction, IUpdateDeleteAccessControlled,
		IStatefulObject, Serializable
{
	/**
	 * Number of indexed UDA columns: getUDACount reports it, and getUDA(int)/setUDA(String,int)
	 * pass it with the column index to UDADefinition.getUDAKeyFromIndex to get the attribute key.
	 */
	protected final static int TOTAL_UDA_COLUMN = 5;
	/**
	 * The same data object handed to the superclass constructor, and the only non-transient field
	 * declared here, so it is what default serialization writes for this class.
	 */
	private DRouteOperation dOperation;	
	/**
	 * Every helper below is rebuilt from dOperation by initialize, and an edit held in a helper
	 * reaches dOperation only when getInnerData copies it back.
	 */
	private transient AccessControlSupport accessCtrlSupport;
	private transient UDAInstance udaSupport;
	private transient ChecklistSupport checklistSupport;
	private transient FormSupport formSupport;
	private transient ImageSupport imageSupport;
	private transient DCSDefinitionListSupport dcsSupport;
	private transient WorkInstructionListSupport wiSupport;
	
	/**
	 * markNew runs only after the delegated constructor has built every helper around the fresh,
	 * empty data object.
	 */
	protected Operation(Server server) 
	{
		this (new DRouteOperation(),server);
		markNew();
	}
	
	protected Operation(DRouteOperation dOperation, Server server) 
	{
		// The superclass must be constructed first; the field is assigned before initialize so
		// both see the same data object.
		super(dOperation,server);

		this.dOperation = dOperation;	
		initialize(dOperation);		
	}

	/**
	 * After defaultReadObject the transient helpers are null, so initialize must run before any
	 * accessor is used; the object is then cached in the default server's manager rather than the
	 * server it was first created with.
	 */
	private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
	  ois.defaultReadObject();
	  // Indiscriminant initialization of transients is done here.
	  initialize(dOperation);	
	  // manually add this object to the manager's cache.
	  ServerImpl.getDefaultServer().getOperationManager().addObjectToCache(this);
	}

	/**
	 * getInnerData is called only for its effect of flushing helper state into dOperation, so the
	 * written data object carries current edits; its return value is ignored.
	 */
	private void writeObject(ObjectOutputStream oos) throws IOException {
	  getInnerData();	  
	  oos.defaultWriteObject();
	}


    /**
     * Passes a null context object to the six-argument overload, which takes the instance lock.
     */
    public Response applyTransition(Time now, String fsm, String transition, String contextString, AccessPrivilege accessPrivilege) {
      return applyTransition(now, fsm, transition, null, contextString, accessPrivilege);
    }

    /**
     * The synchronized overrides here and below add the instance lock around the superclass
     * state-machine calls; the unsynchronized overloads reach the lock only through them.
     */
    public synchronized Response applyTransition(Time now, String fsm, String transition, STAInstance contextObject, String contextString, AccessPrivilege accessPrivilege) {
      return super.applyTransition(now, fsm, transition, contextObject, contextString, accessPrivilege);
    }

    public Response changeState(Time now, String fsm, String state, String contextString, AccessPrivilege accessPrivilege) {
      return changeState(now, fsm, state, null, contextString, accessPrivilege);
    }

    public synchronized Response changeState(Time now, String fsm, String state, STAInstance contextObject, String contextString, AccessPrivilege accessPrivilege) {
      return super.changeState(now, fsm, state, contextObject, contextString, accessPrivilege);
    }
    
    public synchronized Response changeFSM(Time now, String currentFSMName, FlexibleStateModel newFSM, String contextString, AccessPrivilege accessPrivilege) {
      return super.changeFSM(now, currentFSMName, newFSM, contextString, accessPrivilege);
    }
    
    public synchronized Vector getCurrentStates() {
        return super.getCurrentStates();
    }

    public synchronized ObjectState getCurrentState(String fsm) {
        return super.getCurrentState(fsm);
    }
    
    public synchronized String getCurrentStateName(String fsm) {
        return super.getCurrentStateName(fsm);
    }

    public synchronized String getCurrentLocalizedStateName(String fsm) {
        return super.getCurrentLocalizedStateName(fsm);
    }

    public synchronized void addTransitionEventListener(ITransitionEventListener tel) {
      super.addTransitionEventListener(tel);
    }

    public synchronized void removeTransitionEventListener(ITransitionEventListener tel) {
      super.removeTransitionEventListener(tel);
    }

    /**
     * Unlike most state-machine methods, the listener tests are not synchronized here.
     */
    public Response testPreTransitionEventListeners(String fsm, String transition) {
      return super.testPreTransitionEventListeners(fsm, transition, null);
    }

    public Response testPreTransitionEventListeners(String fsm, String transition, STAInstance contextObject) {
      return super.testPreTransitionEventListeners(fsm, transition, contextObject);
    }

    public synchronized FlexibleStateModel getFlexibleStateModel(String fsm) {
      return super.getFlexibleStateModel(fsm);
    }  

    public synchronized boolean isSemanticPropertyDefinedForCurrentState(String fsm, SemanticProperty property) {
      return super.isSemanticPropertyDefinedForCurrentState(fsm, property);
    }



	public String getClassType() {
		return "Operation";
	}
	
	/**
	 * The superclass flushes its own state first; then each helper's state, plus the changed flags
	 * of the DCS and work-instruction key lists, is written into dOperation. Requires initialize
	 * to have run, since every helper is dereferenced.
	 */
	protected synchronized Object getInnerData() {
		super.getInnerData();

	  dOperation.setAccessControlInfo(accessCtrlSupport.getInnerData());
	  dOperation.setUserDefinedAttributes(udaSupport.getInnerData());

	  dOperation.setChecklistKey(checklistSupport.getInnerData());
	  dOperation.setInitialFormKey(formSupport.getInnerData());
	  dOperation.setImageKey(imageSupport.getInnerData());

	  dOperation.setDcsKeys(dcsSupport.getInnerData());
	  dOperation.setDcsKeysChanged(dcsSupport.isChanged());
    
	  dOperation.setWorkInstructionKeys(wiSupport.getInnerData());
	  dOperation.setWorkInstructionKeysChanged(wiSupport.isChanged());

		return dOperation;
	}
	
	/**
	 * Replaces the data object. An existing one first has its UDA, DCS and work-instruction
	 * helpers cleaned up, and all seven helpers are cleared. A non-null replacement gets fresh
	 * helpers and a refresh event; with null, the helpers stay null and no event fires.
	 */
	protected synchronized void setInnerData(DRouteOperation dOperation) {
		super.setInnerData(dOperation);
		
		if (this.dOperation != null) {
      udaSupport.cleanup();
      dcsSupport.cleanup();
      wiSupport.cleanup();
      
			accessCtrlSupport = null;
      udaSupport = null;
      
      checklistSupport = null;
			formSupport = null;
			imageSupport = null;
			
			dcsSupport = null;
			wiSupport = null;
		}
		
		this.dOperation = dOperation;
		
		if (this.dOperation != null) {
			initialize(this.dOperation);
			
			fireRefreshed();
		}		
	}
	
	/**
	 * Each helper is bound to this operation and to the key or info read from the data object;
	 * these reads must stay paired with the setters in getInnerData.
	 */
	private void initialize(DRouteOperation dOperation) {
    accessCtrlSupport = new AccessControlSupport(this, dOperation.getAccessControlInfo());
    
    udaSupport = new UDAInstance(this, dOperation.getUserDefinedAttributes());    
	  
	  checklistSupport = new ChecklistSupport(this, dOperation.getChecklistKey());
		formSupport = new FormSupport(this, dOperation.getInitialFormKey());
		imageSupport = new ImageSupport(this, dOperation.getImageKey());
		
		dcsSupport = new DCSDefinitionListSupport(this, dOperation.getDcsKeys());
	
		wiSupport = new WorkInstructionListSupport(this, dOperation.getWorkInstructionKeys());
	}
	
	public Response delete(Time now, String contextString) {
        return delete(now, contextString, null);        
	}

	/**
	 * An AlleviaException becomes the returned Response; success returns a fresh Response, and
	 * other exceptions still propagate.
	 */
	public Response delete(Time now, String contextString, AccessPrivilege accessPrivilege) {		
		Response response = new Response();
		
		try {			
			Delete(now, contextString, accessPrivilege);
		} 
		catch (AlleviaException e) {
			response =	e.getResponse();
		}		

		return response;		
	}	

	public void Delete(Time now, String contextString) throws AlleviaException {	
        Delete(now, contextString, null);
	}
	
	/**
	 * Same as Delete, but with the privilege from getDeletePrivilegeWithCUDSupport instead of
	 * null.
	 */
	public void DeleteWithCUDSupport(Time now, String contextString) throws AlleviaException {	
	    Delete(now, contextString, getDeletePrivilegeWithCUDSupport());
	}

	/**
	 * fireDeleted is reached only if the manager's delete returned without throwing.
	 */
	public synchronized void Delete(Time now, String changeReason, AccessPrivilege accessPrivilege ) throws AlleviaException
	{
		delete_(now, changeReason, accessPrivilege);
		fireDeleted();		
	} 

	protected synchronized void delete_(Time now, String changeReason, AccessPrivilege accessPrivilege) 
			throws AlleviaException 
	{
		getServerImpl().getOperationManager().delete(this, now, changeReason,accessPrivilege);
	} 

	protected synchronized void refresh_() throws AlleviaException {
		getServerImpl().getOperationManager().refresh(this);
	}
	
	/**
	 * Delegates to the three-argument save with null time, change reason and privilege.
	 */
	public Response save() {
    return save(null, null, null);
	} 
	
	  /**
	   * The historical check runs before the manager call, so a failing check throws before
	   * anything is sent to the manager.
	   */
	  protected synchronized void save_(Time now, String changeReason,AccessPrivilege accessPrivilege) throws AlleviaException
	  {
		    disallowTransactionIfHistorical();
		    getServerImpl().getOperationManager().save(this, now, changeReason,accessPrivilege);
	  } 
	
	/**
	 * On success the XRefResults are set as the Response result; an AlleviaException is returned
	 * as its own response.
	 */
	public Response xref() {
		Response response = new Response();
		
		try {
			XRefResults results = xref_();
			response.setResult(results);			
		} 
		catch (AlleviaException e) {
			response = e.getResponse();
		}
		
		return response;
	}
	
	protected synchronized XRefResults xref_() throws AlleviaException {
		return getServerImpl().getOperationManager().xref(this);
	}
	
	protected synchronized UDAInstance getUDA() {
	    return udaSupport;
	}
	
	public synchronized Object getUDA(String name) throws AlleviaException{
	    return udaSupport.getUDA(name);
	}
	
	public synchronized void setUDA(Object value, String name) throws AlleviaException {
	    udaSupport.setUDA(value,name);
	}
	
	public synchronized String getUDA(int col) {
	    return udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN,col));
	}
	
	public synchronized void setUDA(String value, int col) {
	    udaSupport.setUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN,col),value);
	}
	
	public int getUDACount(){
	    return TOTAL_UDA_COLUMN;
	}
	
	/**
	 * Appends checklist, form, image, work instructions, data collections and current states, in
	 * that order. This method is not synchronized, so each getter takes the lock separately.
	 */
	public void getLinkedObject(List list){
	    appendLinks(list,getChecklist());
	    appendLinks(list,getForm());
	    appendLinks(list,getImage());
	    appendLinks(list,getWorkInstructions());
	    appendLinks(list,getDataCollections());
      appendLinks(list, getCurrentStates());
	}

	public synchronized void addDataCollection(DataCollectionSet dcs) {
		dcsSupport.addObject(dcs);
	}


	public synchronized void removeDataCollection(DataCollectionSet dcs) {
		dcsSupport.removeObject(dcs);
	}


	public synchronized void addWorkInstruction(WorkInstruction wi) {
		wiSupport.addObject(wi);
	}


	public synchronized void removeWorkInstruction(WorkInstruction wi) {
		wiSupport.removeObject(wi);
	}
	
	/**
	 * Two unsaved operations with key 0 are equal only if they are the same instance. With key 42,
	 * any Operation whose key is 42 is equal.
	 */
	public synchronized boolean equals(Object object) {
		boolean result = false;
		
		if (object instanceof Operation) {
			// Without a positive key only the same instance counts as equal
			if (getKey() <=0 ){
				result = (this == (Operation) object);
			}
			else{
				result = (getKey() == ((Operation) object).getKey());
			}
		}
		
		return result;		
	}

	public void checkIn(boolean immediate) throws Exception {
        checkIn(immediate, null);
  }

	/**
	 * The local checked-out user key is cleared to 0, and the CHECKIN event fired, only if the
	 * manager call returns normally.
	 */
	public synchronized void checkIn(boolean immediate, AccessPrivilege accessPrivilege) throws Exception {
      getServerImpl().getOperationManager().checkIn(this, immediate, accessPrivilege);
      accessCtrlSupport.setCheckedOutUserKey(0);
      fireAccessChanged(AccessControlEvent.CHECKIN, immediate);
  }

  public void checkOut(boolean immediate) throws Exception {
        checkOut(immediate, null);
  }

	/**
	 * Records the logged-in user's key as the checked-out user after the manager accepts the
	 * check-out.
	 */
	public synchronized void checkOut(boolean immediate, AccessPrivilege accessPrivilege) throws Exception {
      getServerImpl().getOperationManager().checkOut(this, immediate, accessPrivilege);
      accessCtrlSupport.setCheckedOutUserKey(getServerImpl().getLoggedUser().getKey()); 
      fireAccessChanged(AccessControlEvent.CHECKOUT, immediate);
  }

    public synchronized short getAccessLevel() {
        return accessCtrlSupport.getAccessLevel();
    }

    public synchronized User getCheckedOutBy() {
        return accessCtrlSupport.getCheckedOutUser();
    }

    public synchronized int getVersion() {
        return accessCtrlSupport.getVersion();
    }

    public synchronized boolean isCheckedOut() {
        return accessCtrlSupport.isCheckedOut();
    }

    public void setAccessLevel(short accessLevel) throws Exception {
        setAccessLevel(accessLevel, null);
    }
    
    /**
     * The server change comes first, so a thrown exception leaves the local level and listeners
     * untouched.
     */
    public synchronized void setAccessLevel(short accessLevel, AccessPrivilege accessPrivilege) throws Exception {
        getServerImpl().getOperationManager().changeAccessLevel(this, accessLevel, accessPrivilege);
        accessCtrlSupport.setAccessLevel(accessLevel);
        fireAccessChanged(accessLevel);
    }
    
    /**
     * Changes only the local access-control helper; no manager call or event follows.
     */
    public synchronized void setVersion(int version) {
        accessCtrlSupport.setVersion(version);
    }

    public void undoCheckOut() throws Exception {
        undoCheckOut(null);
    }

    /**
     * Mirrors checkIn's local clearing, but the event carries no immediate flag.
     */
    public synchronized void undoCheckOut(AccessPrivilege accessPrivilege) throws Exception {
        getServerImpl().getOperationManager().undoCheckOut(this, accessPrivilege);
        accessCtrlSupport.setCheckedOutUserKey(0);
        fireAccessChanged(AccessControlEvent.UNDOCHECKOUT);
    }
    
    public Vector getCollections(){
        return getDataCollections();
    }
    
    public synchronized Vector getDataCollections() {
        // The cast requires the helper to hand back a Vector.
        return (Vector)dcsSupport.getAllObjects();
    }
	
	public synchronized int getCycleDuration() {
		return dOperation.getCycleDuration();
	}
    
    public synchronized ChecklistDefinition getChecklist() {
		return (ChecklistDefinition)checklistSupport.getObject();
	}

	
	protected synchronized long getChecklistKey() {
		return dOperation.getChecklistKey();
	}

	public synchronized boolean getFailure() {
		return dOperation.isFailure();
	}

    public synchronized DeAnzaForm getForm() {
		return (DeAnzaForm) formSupport.getObject();
	}

	public synchronized DsImage getImage() {
		return (DsImage) imageSupport.getObject();
	}

	public synchronized boolean getValueAdded() {
		return dOperation.isValueAdded();
	}
    
    public synchronized Vector getWorkInstructions() {
        return (Vector)wiSupport.getAllObjects();
    }

	
	/**
	 * The old value is read before the set, so the property-change event carries both old and new
	 * durations.
	 */
	public synchronized void setCycleDuration(int cycleDuration) {
		int oldDuration = dOperation.getCycleDuration();
		dOperation.setCycleDuration(cycleDuration);
		
		firePropertyChange("cycleDuration", oldDuration, cycleDuration);
	}

	public synchronized void setChecklist(ChecklistDefinition definition) {
		checklistSupport.setObject(definition);
	}

	protected synchronized void setDataCollections(List dataCollections) {
		dcsSupport.setObjects(dataCollections);
	}

	public synchronized void setFailure(boolean state) {
		boolean oldState = dOperation.isFailure();
		dOperation.setFailure(state);
		
		firePropertyChange("failure", oldState, state);
	}

	public synchronized void setForm(DeAnzaForm form) {
		formSupport.setObject(form);
	}
    
    /**
     * A null image, an image without a holder, or a holder without an icon passes. Otherwise the
     * icon may be at most 32 pixels in each dimension: 32x32 passes, but 33x16 throws
     * IllegalArgumentException.
     */
    protected synchronized void canSetImage(DsImage image) throws Exception {
        ImageIcon icon = null;
        
        if (image != null && image.getImageHolder() != null)
            icon = image.getImageHolder().getImageIcon();
        
        if (icon != null && (icon.getIconHeight() > 32 || icon.getIconWidth() > 32)) {
            throw new IllegalArgumentException("Image '" + image.toString() + "' too big.");
        }
    }

	/**
	 * The size check comes first, so a rejected image leaves the current image reference
	 * unchanged.
	 */
	public synchronized void setImage(DsImage image) throws Exception {
        canSetImage(image);
		imageSupport.setObject(image);
	}

	public synchronized void setValueAdded(boolean state) {
		boolean oldState = dOperation.isValueAdded();
		dOperation.setValueAdded(state);
		
		firePropertyChange("valueAdded", oldState, state);		
	}

	protected synchronized void setWorkInstructions(List workInstructions) {
		wiSupport.setObjects(workInstructions);
	}
	
	/**
	 * A null privilege is stored as key -1. Each getInnerData call flushes helper state before the
	 * key is read or written, and the event reports old and new keys.
	 */
	public synchronized void setUpdatePrivilege(AccessPrivilege accessPrivilege)
	{
		long oldKey = ((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey();
		long newKey = accessPrivilege == null ? -1 : accessPrivilege.getKey();

		((IUDAccessControlled)getInnerData()).setUpdatePrivilegeKey(newKey);
		fireAccessPrivilegeChanged("updatePrivilegeKey", oldKey, newKey);
	}

	public synchronized void setDeletePrivilege(AccessPrivilege accessPrivilege)
	{
		long oldKey = ((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey();
		long newKey = accessPrivilege == null ? -1 : accessPrivilege.getKey();

		((IUDAccessControlled)getInnerData()).setDeletePrivilegeKey(newKey);
		fireAccessPrivilegeChanged("deletePrivilegeKey", oldKey, newKey);
	}

	/**
	 * Looks up the stored update-privilege key through the access privilege manager; an
	 * AlleviaException is logged and null is returned.
	 */
	public synchronized AccessPrivilege getUpdatePrivilege()
	{
		AccessPrivilege accessPrivilege = null;

		try
		{
			accessPrivilege = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey());
		}
		catch (AlleviaException e)
		{
			EventLog.logException(e, this, "getUpdatePrivilege()");
		}

		return accessPrivilege;
	}

	/**
	 * Same lookup as getUpdatePrivilege, but for the delete-privilege key.
	 */
	public synchronized AccessPrivilege getDeletePrivilege()
	{
		AccessPrivilege accessPrivilege = null;

		try
		{
			accessPrivilege = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey());
		}
		catch (AlleviaException e)
		{
			EventLog.logException(e, this, "getDeletePrivilege()");
		}

		return accessPrivilege;
	}


	/**
	 * Binds ReferenceObjectSupport to DsImage, so the image key read in initialize resolves to
	 * that type.
	 */
	class ImageSupport extends ReferenceObjectSupport {
		ImageSupport(AbstractClient client, long objectKey) {
			super(DsImage.class, client, objectKey);
		}
	}

	/**
	 * Binds ReferenceObjectSupport to ChecklistDefinition for the checklist key.
	 */
	class ChecklistSupport extends ReferenceObjectSupport {
		ChecklistSupport(AbstractClient client, long objectKey) {
			super(ChecklistDefinition.class, client, objectKey);
		}
	}
}
