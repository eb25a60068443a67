/*
 * Client-side master recipe that wraps a DMasterRecipe record and keeps transient helpers for its
 * material flow connections (MFCs), step capacities, access control, user-defined attributes and
 * its process BOM and route references. The helpers are rebuilt from the record by initialize in
 * the constructors, after deserialization and in setInnerData, and getInnerData copies their state
 * back into the record before serialization. State-model and versioning calls go to the
 * Categorical superclass and hold this object's lock. Delete, save, refresh, cross-reference and
 * access-control operations go to the server's master recipe manager first, then update local
 * access state and fire events. MFCs and step capacities are added through factory methods that
 * check their inputs and assign generated names and keys.
 */
package com.allevia.compatibility.client;

import com.allevia.client.event.AccessControlEvent;
import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IMFCTypes;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DMFC;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DStepCapacity;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;
import com.allevia.plantops.common.utility.VersioningRulesCheckingUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * Lets a master recipe take part in access control, state models, versioning, user-defined
 * attributes and linked-object traversal, while the serializable state stays limited to the inner
 * record.
 */
public class MasterRecipe extends Categorical implements IAccessControl, IBoundObject, IChildren, ILinkObject, INamedUDA, IUpdateDeleteAccessControlled, IStatefulObject, IVPVersionObject, Serializable {

    /**
     * The six helpers are transient, so after deserialization they are null until readObject calls
     * initialize; mInnerData is the only field of this class written to the stream.
     */
    private transient MFCListSupport mfcSupport;
    private transient StepCapacityListSupport stepCapacitySupport;
    private transient AccessControlSupport accessCtrlSupport;
    private transient UDAInstance udaSupport;
	private transient ProcessBOMSupport processBOMSupport;
	private transient RouteSupport routeSupport;
    /**
     * The same record instance is passed to the superclass in the constructor, so changes made
     * through either reference are seen by both.
     */
    private DMasterRecipe mInnerData;

    /**
     * Builds a brand-new recipe on an empty record and marks it new before setting references. If
     * setProcessBOM or setRoute throws, the exception is logged through EventLog and not rethrown,
     * so the object is still created but may lack those references.
     */
    protected MasterRecipe(ProcessBillOfMaterials processBOM, Route route, Server server) {
		this(new DMasterRecipe(), server);
		this.markNew();
		try {
			setProcessBOM(processBOM);
			setRoute(route);
		}
		catch (Exception e) {
			EventLog.dispatchException(e, this, "MasterRecipe()");
		}
    }

    /**
     * Wraps an existing record. initialize must run after mInnerData is assigned because later
     * calls such as getInnerData write back into mInnerData through the helpers it creates.
     */
    protected MasterRecipe(DMasterRecipe data, Server server) {
		super(data, server);
		mInnerData = data;
		initialize(mInnerData);
    }

    /**
     * Default reading restores mInnerData only; initialize rebuilds every transient helper, and
     * with mfcSupport and stepCapacitySupport still null it creates them rather than refreshing
     * them. The restored object is then registered in the default server's master recipe cache.
     */
    private void readObject(ObjectInputStream ois)
	throws ClassNotFoundException, IOException {
		ois.defaultReadObject();
		initialize(mInnerData);
		ServerImpl.getDefaultServer().getMasterRecipeManager().addObjectToCache(this);
    }

    /**
     * getInnerData is called only for its side effect of pushing MFC, step capacity, access, UDA,
     * BOM and route state into mInnerData, so the serialized record matches the live helpers.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
		getInnerData();
		oos.defaultWriteObject();
    }

    /**
     * Throws a State Transition Applied Event.
     * @param time Applied Time of State Transition
     * @param stateName StateModelName containing State Object
     * @param TxnName Name of the Transition to Apply
     * @param comment Optional User Comment
     * @param accessPrivilege Privilege to Apply State Transition Under
     */
    public Response applyTransition(Time time,
									String stateName,
									String TxnName,
									String comment,
									AccessPrivilege accessPrivilege) {
		// Passes a null State Transition Action, so the transition runs without an action
		// instance.
		return applyTransition(time,
							   stateName,
							   TxnName,
							   (STAInstance) null,
							   comment,
							   accessPrivilege);
	}

    /**
     * Throws a State Transition Applied Event.
     * @param time Applied Time of State Transition
     * @param stateName StateModelName containing State Object
     * @param TxnName Name of the Transition to Apply
     * @param comment Optional User Comment
     * @param sta State Transition Action Instance.
     * @param ap Privilege to Apply State Transition Under
     */
    public synchronized Response applyTransition(Time time,
												 String stateName,
												 String TxnName,
												 STAInstance sta,
												 String comment,
												 AccessPrivilege ap) {
		// Adds nothing but this object's lock around the inherited implementation; the other
		// synchronized state-model overrides below follow the same pattern.
		return super.applyTransition(time,
									 stateName,
									 TxnName,
									 sta,
									 comment,
									 ap);
	}

    /**
     * Causes a State Transition.Applied Event.
     * @param time Applied Time of State Transition
     * @param stateName StateModelName containing State Object
     * @param newState Name of New State
     * @param comment Optional User Comment
     * @param ap Privilege to Apply State Transition Under
     */
    public Response changeState(Time time,
								String stateName,
								String newState,
								String comment,
								AccessPrivilege ap) {
		// Same as the six-argument form with a null State Transition Action.
		return changeState(time,
						   stateName,
						   newState,
						   (STAInstance) null,
						   comment,
						   ap);
	}

    /**
     * Causes a State Transition.Applied Event.
     * @param time Applied Time of State Transition
     * @param stateName StateModelName containing State Object
     * @param newState Name of New State
     * @param sta State Transition Action Instance.
     * @param comment Optional User Comment
     * @param ap Privilege to Apply State Transition Under
     */
    public synchronized Response changeState(Time time,
											 String stateName,
											 String newState,
											 STAInstance sta,
											 String comment,
											 AccessPrivilege ap) {
		return super.changeState(time,
								 stateName,
								 newState,
								 sta,
								 comment,
								 ap);
	}

	/**
	 * Removes the current Flexible State Model of an Object and applies
	 * the given Flexible State Model.
	 * @param time Applied time for the new FSM
	 * @param stateName StateModelName containing State Object
	 * @param aFSM New Flexible State Model to apply to this object
	 * @param comment Optional User Comment
	 * @param privilege Privilege to Apply State Transition Under
	 */
	public synchronized Response changeFSM(Time time,
										   String stateName,
										   FlexibleStateModel aFSM,
										   String comment,
										   AccessPrivilege privilege) {
		return super.changeFSM(time,
							   stateName,
							   aFSM,
							   comment,
							   privilege);
	}

    /**
     * Returns a Vector of States corresponding to
     * All of this Categoriccal's Flexible State Models
     * @returns current State Objects
     */
    public synchronized Vector getCurrentStates() {
		return super.getCurrentStates();
	}

    /**
     * Returns the current State corresponding to the
     * current date based on applied State transitions
     * @param stateName StateModelName containing State Object
     * @returns Object State
     */
    public synchronized ObjectState getCurrentState(String stateName) {
		return super.getCurrentState(stateName);
	}
    /**
     * Returns the current State Name corresponding to the
     * current date based on applied State transitions
     * @param stateName StateModelName containing State Object
     */
    public synchronized String getCurrentStateName(String stateName) {
		return super.getCurrentStateName(stateName);
	}
	/**
	 * Returns the current State corresponding to the
	 * current date based on applied State transitions
	 * @param modelName StateModelName containing State Object
	 * @returns the localized name of the current state.
	 */
	public synchronized String getCurrentLocalizedStateName(String modelName) {
		return super.getCurrentLocalizedStateName(modelName);
	}
    /**
     * Adds a State Model Transition Event Listener to this Instance.
     * @param aListener Listener to Add
     */
    public synchronized void addTransitionEventListener(ITransitionEventListener aListener) {
		super.addTransitionEventListener(aListener);
	}
    /**
     * Removes a State Model Transition Event Listener from this Instance.
     * @param aListener Listener to Remove
     */
    public synchronized void removeTransitionEventListener(ITransitionEventListener aListener) {
		super.removeTransitionEventListener(aListener);
	}
    /**
     * Invokes the testPreTransition on the registered TransitionEventListeners.
     * Stops at the first failure returning the Response;
     * success response otherwise.
     * @param stateName Corresponding State Model Name
     * @param TxnName Apply State Transition Name
     */
    public synchronized Response testPreTransitionEventListeners(String stateName,
																 String TxnName) {
		// The two-argument form forwards a null State Transition Action to the inherited
		// three-argument check.
		return super.testPreTransitionEventListeners(stateName,
													 TxnName,
													 null);
	}

	public synchronized Response testPreTransitionEventListeners(String stateName,
																 String TxnName,
																 STAInstance sta) {
		return super.testPreTransitionEventListeners(stateName,
													 TxnName,
													 sta);
	}

	public synchronized FlexibleStateModel getFlexibleStateModel(String TxnName) {
		return super.getFlexibleStateModel(TxnName);
	}


    /**
     * Unlike the neighbouring state-model methods, this one is not synchronized.
     */
    public boolean isSemanticPropertyDefinedForCurrentState(String stateName, SemanticProperty semanticProperty)
    {
		return super.isSemanticPropertyDefinedForCurrentState(stateName,
															  semanticProperty);
    }
    public String getClassType() {
        return "MasterRecipe";
    }

    /**
     * The superclass syncs its own fields first, then each helper's inner data overwrites the
     * matching field of the record. The returned object is mInnerData itself, not a copy, so
     * callers that change it change this recipe.
     */
    protected synchronized Object getInnerData() {
		super.getInnerData();
		mInnerData.setMfc((DMFC[]) mfcSupport.getInnerData());
		mInnerData.setStepCapacities((DStepCapacity[]) stepCapacitySupport.getInnerData());
		mInnerData.setAccessControlInfo(accessCtrlSupport.getInnerData());
		mInnerData.setUserDefinedAttributes(udaSupport.getInnerData());
		mInnerData.setProcessBOMKey(processBOMSupport.getInnerData());
		mInnerData.setRouteKey(routeSupport.getInnerData());
		return mInnerData;
    }
    /**
     * When an old record exists, UDA cleanup runs and the access, UDA, BOM and route helpers are
     * dropped. The MFC and step capacity helpers are kept on purpose so that initialize refreshes
     * them in place. With null data, the dropped helpers are not rebuilt and no refreshed event
     * fires.
     */
    protected synchronized void setInnerData(DMasterRecipe data) {
		super.setInnerData(data);
		if (mInnerData != null) {
			udaSupport.cleanup();
			accessCtrlSupport = null;
			udaSupport = null;
			processBOMSupport = null;
			routeSupport = null;
		}
		mInnerData = data;
		if (mInnerData != null) {
			initialize(mInnerData);
			fireRefreshed();
		}
    }
    /**
     * BOM, route, access and UDA helpers are always created fresh from the record, but the two
     * list helpers are created only on first use and refreshed afterwards, so an existing list
     * object survives a data swap.
     */
    private void initialize(DMasterRecipe data) {
 		processBOMSupport = new ProcessBOMSupport(this, data.getProcessBOMKey());
		routeSupport = new RouteSupport(this, data.getRouteKey());
		if (mfcSupport == null)
			mfcSupport = new MFCListSupport(this, data.getMfc());
		else
			mfcSupport.refresh(data.getMfc());

		if (stepCapacitySupport == null)
			stepCapacitySupport = new StepCapacityListSupport(this, data.getStepCapacities());
		else
			stepCapacitySupport.refresh(data.getStepCapacities());

		accessCtrlSupport = new AccessControlSupport(this, data.getAccessControlInfo());
		udaSupport = new UDAInstance(this, data.getUserDefinedAttributes());
    }

    /**
     * Wraps Delete and turns a AlleviaException into its response; on success an empty Response
     * is returned.
     */
    public Response delete(Time time, String comment, AccessPrivilege accessPrivilege) {
        // Converts a thrown AlleviaException into its Response. Because Delete throws before
        // fireDeleted, listeners are told about a deletion only when the manager call succeeded.
        Response result = new Response();
        try {
            Delete(time, comment, accessPrivilege);
        } catch (AlleviaException e) {
            result = e.getResponse();
        }
        return result;
    }

    /**
     * The manager delete runs first; fireDeleted is reached only if it does not throw.
     */
    public synchronized void Delete(Time time, String comment, AccessPrivilege accessPrivilege) throws AlleviaException {
        delete_(time, comment, accessPrivilege);
        fireDeleted();
    }

    protected synchronized void delete_(Time time, String comment, AccessPrivilege accessPrivilege) throws AlleviaException {
        getServerImpl().getMasterRecipeManager()
			.delete(this, time, comment, accessPrivilege);
    }

    /**
     * The manager reloads this object; any new record presumably arrives through setInnerData,
     * which rebuilds helpers and fires the refreshed event.
     */
    protected synchronized void refresh_() throws AlleviaException {
        getServerImpl().getMasterRecipeManager().refresh(this);
    }

	/**
	 * Uses the inherited two-argument save with no time and no comment.
	 */
	public Response save() {
		return save(null, null);
	}

    protected synchronized void save_(Time time, String comment, AccessPrivilege accessPrivilege) throws AlleviaException {
        getServerImpl().getMasterRecipeManager()
			.save(this, time, comment, accessPrivilege);
    }

    /**
     * A successful cross-reference puts the XRefResults into the Response result; a failure
     * returns the exception's own Response instead.
     */
    public Response xref() {
        Response result = new Response();
        try {
            result.setResult(xref_());
        } catch (AlleviaException e) {
            result = e.getResponse();
        }
        return result;
    }

    protected synchronized XRefResults xref_() throws AlleviaException {
        return getServerImpl().getMasterRecipeManager().xref(this);
    }

    protected synchronized UDAInstance getUDA() {
        return udaSupport;
    }
    public synchronized Object getUDA(String name) throws AlleviaException {
        return udaSupport.getUDA(name);
    }
    public synchronized void setUDA(Object value, String name) throws AlleviaException {
        udaSupport.setUDA(value, name);
    }

    /**
     * The returned list has exactly one element, the Vector of MFCs itself, not the MFCs one by
     * one.
     */
    public synchronized List getChildren() {
        List children = new Vector();
        children.add(getMFCs());
        return children;
    }

    /**
     * Appends MFCs, step capacities, process BOM, route and current states to the caller's list,
     * in that order.
     */
    public void getLinkedObject(List result) {
        appendLinks(result, getMFCs());
        appendLinks(result, getStepCapacities());
        appendLinks(result, getProcessBOM());
        appendLinks(result, getRoute());
        appendLinks(result, getCurrentStates());
    }

    /**
     * Unsaved recipes (key 0 or negative) are equal only to the same instance; saved ones compare
     * by key. For example, two separate objects both with key 42 are equal, while two new objects
     * with key 0 are not.
     */
    public synchronized boolean equals(Object o) {
        boolean result = false;

        if (o instanceof MasterRecipe) {
            if (getKey() <= 0) {
                result = (this == (MasterRecipe) o);
            } else {
                result = (getKey() == ((MasterRecipe) o).getKey());
            }
        }
        return result;
    }

	public void checkIn(boolean updateReferences) throws Exception {
		checkIn(updateReferences, null);
	}

    /**
     * The manager check-in must succeed before the local checked-out user key is reset to 0 and
     * the CHECKIN event fires; on an exception, local state is unchanged.
     */
    public synchronized void checkIn(boolean updateReferences, AccessPrivilege privilege) throws Exception {
        getServerImpl().getMasterRecipeManager().checkIn(this, updateReferences, privilege);
        accessCtrlSupport.setCheckedOutUserKey(0);
        fireAccessChanged(AccessControlEvent.CHECKIN, updateReferences);
    }

	public void checkOut(boolean updateReferences) throws Exception {
		checkOut(updateReferences, null);
	}

    /**
     * After a successful manager check-out, the checked-out user is recorded locally as the
     * logged-in user's key, then the CHECKOUT event fires.
     */
    public synchronized void checkOut(boolean updateReferences, AccessPrivilege privilege) throws Exception {
        getServerImpl().getMasterRecipeManager().checkOut(this, updateReferences, privilege);
        accessCtrlSupport.setCheckedOutUserKey(getServerImpl().getLoggedUser().getKey());
        fireAccessChanged(AccessControlEvent.CHECKOUT, updateReferences);
    }

    public synchronized short getAccessLevel() {
        return accessCtrlSupport.getAccessLevel();
    }

    public synchronized  User getCheckedOutBy() {
        return accessCtrlSupport.getCheckedOutUser();
    }

    public synchronized int getVersion() {
        return accessCtrlSupport.getVersion();
    }

    public synchronized boolean isCheckedOut() {
        return accessCtrlSupport.isCheckedOut();
    }

	/**
	 * Uses no access privilege.
	 */
	public void setAccessLevel(short level) throws Exception {
		setAccessLevel(level, null);
	}

    /**
     * The manager must accept the change before the level is stored locally and listeners are
     * notified with the new level.
     */
    public synchronized void setAccessLevel(short level, AccessPrivilege privilege) throws Exception {
        getServerImpl().getMasterRecipeManager().changeAccessLevel(this, level, privilege);
        accessCtrlSupport.setAccessLevel(level);
        fireAccessChanged(level);
    }

    /**
     * Changes only the local access-control version: no manager call and no event.
     */
    public synchronized void setVersion(int version) {
        accessCtrlSupport.setVersion(version);
    }


	public void undoCheckOut() throws Exception {
		undoCheckOut(null);
	}

    /**
     * Like checkIn, the checked-out user key is cleared to 0 only after the manager call returns
     * normally.
     */
    public synchronized void undoCheckOut(AccessPrivilege privilege) throws Exception {
        getServerImpl().getMasterRecipeManager().undoCheckOut(this, privilege);
        accessCtrlSupport.setCheckedOutUserKey(0);
        fireAccessChanged(AccessControlEvent.UNDOCHECKOUT);
    }

    /**
     * Input MFCs take only an in-step. The name is chosen before the key, and the MFC is added to
     * the list last, so the generators below see only existing MFCs.
     */
    public synchronized MFC addInputMFC(ProcessBomItem processBomItem, Step step) {
        if(processBomItem == null)
            throw new IllegalArgumentException("Required Process Bom Item missing");
        if(step == null)
            throw new IllegalArgumentException("Required Step missing");

        // The new MFC is built against this recipe before being added, and its key is set directly
        // on its data through ManagerSupport.
        MFC mfc = new MFC(this);
        mfc.setType(IMFCTypes.MFC_TYPE_INPUT);
        mfc.setName(generateMFCItemName("INPUT"));
        mfc.setReferenceType(IObjectTypes.PROCESS_BOM_ITEM);
        mfc.setProcessBomItem(processBomItem);
        mfc.setInStep(step);
        ManagerSupport.getData(mfc).setKey(generateMFCKey());
        mfcSupport.addObject(mfc);
        return mfc;
    } // addInputMFC(ProcessBomItem, Step)

    public synchronized MFC addInputMFC(Part part, Step step) {
        if(part == null)
            throw new IllegalArgumentException("Required Part missing");
        if(step == null)
            throw new IllegalArgumentException("Required Step missing");

        MFC mfc = new MFC(this);
        mfc.setType(IMFCTypes.MFC_TYPE_INPUT);
        mfc.setName(generateMFCItemName("INPUT"));
        mfc.setReferenceType(IObjectTypes.PART);
        mfc.setPart(part);
        mfc.setInStep(step);
        ManagerSupport.getData(mfc).setKey(generateMFCKey());
        mfcSupport.addObject(mfc);
        return mfc;
    } // addInputMFC(Part, Step)

    /**
     * Transfer MFCs are the only kind that set both an out-step and an in-step, so all three
     * arguments are required.
     */
    public synchronized MFC addTransferMFC(ProcessBomItem processBomItem, Step outstep, Step instep) {
        if(processBomItem == null)
            throw new IllegalArgumentException("Required Process Bom Item missing");
        if(outstep == null)
            throw new IllegalArgumentException("Required out Step missing");
        if(instep == null)
            throw new IllegalArgumentException("Required in Step missing");

        MFC mfc = new MFC(this);
        mfc.setType(IMFCTypes.MFC_TYPE_TRANSFER);
        mfc.setName(generateMFCItemName("TRANSFER"));
        mfc.setReferenceType(IObjectTypes.PROCESS_BOM_ITEM);
        mfc.setProcessBomItem(processBomItem);
        mfc.setOutStep(outstep);
        mfc.setInStep(instep);
        ManagerSupport.getData(mfc).setKey(generateMFCKey());
        mfcSupport.addObject(mfc);
        return mfc;
    } // addTransferMFC(ProcessBomItem, Step, Step)

    public synchronized MFC addTransferMFC(Part part, Step outstep, Step instep) {
        if(part == null)
            throw new IllegalArgumentException("Required Part missing");
        if(outstep == null)
            throw new IllegalArgumentException("Required out Step missing");
        if(instep == null)
            throw new IllegalArgumentException("Required in Step missing");

        MFC mfc = new MFC(this);
        mfc.setType(IMFCTypes.MFC_TYPE_TRANSFER);
        mfc.setName(generateMFCItemName("TRANSFER"));
        mfc.setReferenceType(IObjectTypes.PART);
        mfc.setPart(part);
        mfc.setOutStep(outstep);
        mfc.setInStep(instep);
        ManagerSupport.getData(mfc).setKey(generateMFCKey());
        mfcSupport.addObject(mfc);
        return mfc;
    } // addTransferMFC(Part, Step, Step)

    /**
     * Output MFCs set only an out-step, like co-product and by-product MFCs.
     */
    public synchronized MFC addOutputMFC(ProcessBomItem processBomItem, Step step) {
        if(processBomItem == null)
            throw new IllegalArgumentException("Required Process Bom Item missing");
        if(step == null)
            throw new IllegalArgumentException("Required Step missing");

        MFC mfc = new MFC(this);
        mfc.setType(IMFCTypes.MFC_TYPE_OUTPUT);
        mfc.setName(generateMFCItemName("OUTPUT"));
        mfc.setReferenceType(IObjectTypes.PROCESS_BOM_ITEM);
        mfc.setProcessBomItem(processBomItem);
        mfc.setOutStep(step);
        ManagerSupport.getData(mfc).setKey(generateMFCKey());
        mfcSupport.addObject(mfc);
        return mfc;
    } // addOutputMFC(ProcessBomItem, Step)

    public synchronized MFC addOutputMFC(Part part, Step step) {
        if(part == null)
            throw new IllegalArgumentException("Required Part missing");
        if(step == null)
            throw new IllegalArgumentException("Required Step missing");

        MFC mfc = new MFC(this);
        mfc.setType(IMFCTypes.MFC_TYPE_OUTPUT);
        mfc.setName(generateMFCItemName("OUTPUT"));
        mfc.setReferenceType(IObjectTypes.PART);
        mfc.setPart(part);
        mfc.setOutStep(step);
        ManagerSupport.getData(mfc).setKey(generateMFCKey());
        mfcSupport.addObject(mfc);
        return mfc;
    } // addOutputMFC(Part, Step)

    /**
     * Same construction as an output MFC, except for the type and the CO-PRODUCT name prefix.
     */
    public synchronized MFC addCoProductMFC(ProcessBomItem processBomItem, Step step) {
        if(processBomItem == null)
            throw new IllegalArgumentException("Required Process Bom Item missing");
        if(step == null)
            throw new IllegalArgumentException("Required Step missing");

        MFC mfc = new MFC(this);
        mfc.setType(IMFCTypes.MFC_TYPE_CO_PRODUCT);
        mfc.setName(generateMFCItemName("CO-PRODUCT"));
        mfc.setReferenceType(IObjectTypes.PROCESS_BOM_ITEM);
        mfc.setProcessBomItem(processBomItem);
        mfc.setOutStep(step);
        ManagerSupport.getData(mfc).setKey(generateMFCKey());
        mfcSupport.addObject(mfc);
        return mfc;
    } // addCoProductMFC(ProcessBomItem, Step)

    public synchronized MFC addCoProductMFC(Part part, Step step) {
        if(part == null)
            throw new IllegalArgumentException("Required Part missing");
        if(step == null)
            throw new IllegalArgumentException("Required Step missing");

        MFC mfc = new MFC(this);
        mfc.setType(IMFCTypes.MFC_TYPE_CO_PRODUCT);
        mfc.setName(generateMFCItemName("CO-PRODUCT"));
        mfc.setReferenceType(IObjectTypes.PART);
        mfc.setPart(part);
        mfc.setOutStep(step);
        ManagerSupport.getData(mfc).setKey(generateMFCKey());
        mfcSupport.addObject(mfc);
        return mfc;
    } // addCoProductMFC(Part, Step)

    /**
     * Same construction as an output MFC, except for the type and the BY-PRODUCT name prefix.
     */
    public synchronized MFC addByProductMFC(ProcessBomItem processBomItem, Step step) {
        if(processBomItem == null)
            throw new IllegalArgumentException("Required Process Bom Item missing");
        if(step == null)
            throw new IllegalArgumentException("Required Step missing");

        MFC mfc = new MFC(this);
        mfc.setType(IMFCTypes.MFC_TYPE_BY_PRODUCT);
        mfc.setName(generateMFCItemName("BY-PRODUCT"));
        mfc.setReferenceType(IObjectTypes.PROCESS_BOM_ITEM);
        mfc.setProcessBomItem(processBomItem);
        mfc.setOutStep(step);
        ManagerSupport.getData(mfc).setKey(generateMFCKey());
        mfcSupport.addObject(mfc);
        return mfc;
    } // addByProductMFC(ProcessBomItem, Step)

    public synchronized MFC addByProductMFC(Part part, Step step) {
        if(part == null)
            throw new IllegalArgumentException("Required Part missing");
        if(step == null)
            throw new IllegalArgumentException("Required Step missing");

        MFC mfc = new MFC(this);
        mfc.setType(IMFCTypes.MFC_TYPE_BY_PRODUCT);
        mfc.setName(generateMFCItemName("BY-PRODUCT"));
        mfc.setReferenceType(IObjectTypes.PART);
        mfc.setPart(part);
        mfc.setOutStep(step);
        ManagerSupport.getData(mfc).setKey(generateMFCKey());
        mfcSupport.addObject(mfc);
        return mfc;
    } // addByProductMFC(Part, Step)

    // New MFCs get temporary negative keys below the lowest existing one
    private long generateMFCKey() {
        // Starting at 0 keeps the result at -1 or lower even when the list is empty or all keys
        // are positive. For example, keys 15, -1 and -3 give a minimum of -3 and a new key of -4;
        // an empty list gives -1.
        long retval = 0;
        ListIterator iter = getMFCs().listIterator();
        while(iter.hasNext())
        {
            retval = Math.min(retval, ((Keyed) iter.next()).getKey());
        } // while
        return retval - 1;
    } // generateMFCKey()

    /**
     * Counts up from 1 and returns the first prefix+number not already used as an MFC name. Gaps
     * are reused: with INPUT1 and INPUT3 present, the result is INPUT2.
     */
    private String generateMFCItemName(String item_type) {
        int idx = 1;

        while(getMFC(item_type+idx) != null)
            idx++;

        return item_type+idx;
    } // generateMFCItemName(String)

    /**
     * Before removal, every MFC whose successor is this exact instance has its successor cleared,
     * so no remaining MFC points at the removed one.
     */
    public synchronized void removeMFC(MFC mfc) {
        ListIterator iter = mfcSupport.getAllObjects().listIterator();
        while(iter.hasNext()) {
            MFC anMFC = (MFC) iter.next();
            if(anMFC.getSuccessor() == mfc)
            anMFC.setSuccessor(null);
        }
        mfcSupport.removeObject(mfc);
    }

    public synchronized MFC getMFC(String name) {
        return (MFC) mfcSupport.getObject(name);
    }

    public synchronized MFC getMFC(long key) {
        return (MFC) mfcSupport.getObject(key);
    }

    /**
     * Returns a new Vector, so adding to or removing from it does not change the recipe's MFCs.
     */
    public synchronized Vector getMFCs() {
        return new Vector(mfcSupport.getAllObjects());
    }

    /**
     * Returns the existing capacity when one already matches the step by equals, so this method
     * never creates a second capacity for the same step.
     */
    public synchronized StepCapacity addStepCapacity(Step step) {
        if(step == null)
            throw new IllegalArgumentException("Required Step missing");

        StepCapacity item = getStepCapacity(step);
        if(item == null)
        {
            item = new StepCapacity(step, this);
            stepCapacitySupport.addObject(item);
        }

        return item;
    } // addStepCapacity(Step)

    /**
     * Matches the original's step to a step of this recipe's route by name and copies only the
     * capacity value. If the route has no step with that name, nothing is added. No check is made
     * for an existing capacity on that step.
     */
    public synchronized void copyStepCapacity(StepCapacity orig_item) throws Exception {
        Step old_step = orig_item.getStep();
        Step new_step = getRoute().getStep(old_step.getName());
		if(new_step != null) {
			StepCapacity new_item = new StepCapacity(new_step, this);
			new_item.setCapacity(orig_item.getCapacity());
			stepCapacitySupport.addObject(new_item);
		} // if
    } // copyStepCapacity(StepCapacity)

    public synchronized void removeStepCapacity(StepCapacity capacity) {
        stepCapacitySupport.removeObject(capacity);
    }

    /**
     * Linear scan comparing steps with equals; a null step or no match gives null.
     */
    public synchronized StepCapacity getStepCapacity(Step step) {
        if(step != null) {
    		ListIterator iter = stepCapacitySupport.getAllObjects().listIterator();
			while(iter.hasNext()) {
				StepCapacity step_cap = (StepCapacity) iter.next();
				if(step.equals(step_cap.getStep()))
					return step_cap;
			}
        } // if
        return null;
    }

    public synchronized Vector getStepCapacities() {
        return new Vector(stepCapacitySupport.getAllObjects());
    }

    /**
     * The part comes from the process BOM's produced part, not from a field of the recipe.
     */
    public synchronized Part getPart() {
        return getProcessBOM().getPartProduced();
    }

	public ProcessBillOfMaterials getProcessBOM() {
		return (ProcessBillOfMaterials) processBOMSupport.getObject();
	}

	/**
	 * Once any MFC exists, the process BOM cannot be changed and a plain Exception is thrown. This
	 * keeps existing MFCs consistent with the BOM their items came from.
	 */
	public synchronized void setProcessBOM(ProcessBillOfMaterials processBOM) throws Exception {
		if(getMFCs().size() > 0)
			throw new Exception();

		processBOMSupport.setObject(processBOM);
	}

	public Route getRoute() {
		return (Route) routeSupport.getObject();
	}

	/**
	 * Same guard as setProcessBOM: the route is fixed once MFCs exist, since MFC steps belong to
	 * it.
	 */
	public synchronized void setRoute(Route route) throws Exception {
		if(getMFCs().size() > 0)
			throw new Exception();

		routeSupport.setObject(route);
	}

	/**
	 * Sets the route without the MFC-count check that setRoute applies.
	 */
	protected synchronized void _setRoute(Route route) {
		routeSupport.setObject(route);
	}

	/**
	 * Production lines come from the route.
	 */
	public Vector getProductionLines() {
		return getRoute().getProductionLines();
	}

	/**
	 * Holds the process BOM reference by key, starting from the key stored in the record;
	 * getInnerData writes its key back as the process BOM key.
	 */
	class ProcessBOMSupport extends ReferenceObjectSupport {
		protected ProcessBOMSupport(AbstractClient child, long key) {
			super(ProcessBillOfMaterials.class, child, key);
		}
	}

	/**
	 * Same as ProcessBOMSupport, but for the route key.
	 */
	class RouteSupport extends ReferenceObjectSupport {
		protected RouteSupport(AbstractClient child, long key) {
			super(Route.class, child, key);
		}
	}

	/**
	 * Converts between MFC objects and DMFC records; records loaded from data become MFCs owned by
	 * this list's owner.
	 */
	class MFCListSupport extends DependentListSupport {
		MFCListSupport(AbstractClient client, DMFC[] data) {
			super(client, data);
		}
		protected Class getInnerType() {
			return DMFC.class;
		}
		protected Object toInnerData(Object obj) {
			return ((MFC) obj).getInnerData();
		}
		protected Object fromInnerData(Object obj) {
			return new MFC((DMFC) obj, (Categorical) owner);
		}
    }

    /**
     * Same conversion scheme as MFCListSupport, for StepCapacity and DStepCapacity.
     */
    class StepCapacityListSupport extends DependentListSupport {
        StepCapacityListSupport(AbstractClient client, DStepCapacity[] data) {
            super(client, data);
        }

        protected Class getInnerType() {
            return DStepCapacity.class;
        }

        protected Object toInnerData(Object obj) {
            return ((StepCapacity) obj).getInnerData();
        }

        protected Object fromInnerData(Object obj) {
            return new StepCapacity((DStepCapacity) obj, (Categorical) owner);
        }
    }

    /**
     * Formats the name with getRevision, so a NOT_VERSIONED revision shows as empty.
     */
    public synchronized String toString() {
        return AbstractClient.Utility.format(getName(), getRevision());
    }

    /**
     * A null privilege is stored as key -1. getInnerData also syncs all helpers into the record
     * before the key is read and written, and the event carries the old and new keys.
     */
    public synchronized void setUpdatePrivilege(AccessPrivilege privilege) {
		long oldKey = ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey();
		long newKey = ((privilege == null) ? -1L : privilege.getKey());
		((IUDAccessControlled) getInnerData()).setUpdatePrivilegeKey(newKey);
		fireAccessPrivilegeChanged("updatePrivilegeKey", oldKey, newKey);
    }

    public synchronized void setDeletePrivilege(AccessPrivilege privilege) {
		long oldKey = ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey();
		long newKey = ((privilege == null) ? -1L : privilege.getKey());
		((IUDAccessControlled) getInnerData()).setDeletePrivilegeKey(newKey);
		fireAccessPrivilegeChanged("deletePrivilegeKey", oldKey, newKey);
    }

    /**
     * Looks up the privilege by the stored key; a manager error is logged and null is returned, so
     * callers cannot tell a failed lookup from a missing privilege.
     */
    public synchronized AccessPrivilege getUpdatePrivilege() {
		AccessPrivilege aPrivilege = null;

		try {
	       	aPrivilege = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager()
				.getObject(((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey());
		}
		catch (AlleviaException e) {
			EventLog.logException(e, this, "getUpdatePrivilege()");
		}
     	return aPrivilege;
    }

    public synchronized AccessPrivilege getDeletePrivilege() {
		AccessPrivilege aPrivilege = null;

		try {
	       	aPrivilege = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager()
				.getObject(((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey());
		}
		catch (AlleviaException e) {
			EventLog.logException(e, this, "getDeletePrivilege()");
		}
     	return aPrivilege;
    }

	/**
	 * The event carries the old value as a Time but the new value as the raw stored timestamp.
	 */
	public synchronized void setEffectivityStart(Time aTime) {
		Time oldTime = toTime(mInnerData.getEffectivityStart());
		mInnerData.setEffectivityStart(toTimestamp(aTime));
		firePropertyChange("validityStartTime", oldTime, mInnerData.getEffectivityStart());
	}

	/**
	 * When no start is stored, a new default Time is returned instead of null.
	 */
	public synchronized Time getEffectivityStart() {
		Time aTime = toTime(mInnerData.getEffectivityStart());
		return (aTime != null) ? aTime : new Time();
	}

	public synchronized void setEffectivityEnd(Time aTime) {
		Time oldTime = toTime(mInnerData.getEffectivityEnd());
		mInnerData.setEffectivityEnd(toTimestamp(aTime));
		firePropertyChange("validityEndTime", oldTime, mInnerData.getEffectivityEnd());
	}

	/**
	 * When no end is stored, 9999-12-31 is returned, so an open-ended validity never yields null.
	 */
	public synchronized Time getEffectivityEnd() {
		Time aTime = toTime(mInnerData.getEffectivityEnd());
		return (aTime != null) ? aTime : new Time(9999,12,31);
	}

    /**
     * Maps the marker NOT_VERSIONED to an empty string; a null revision is returned as null. Not
     * synchronized.
     */
    public String getRevision(){
        String val = mInnerData.getRevision();
        if("NOT_VERSIONED".equals(val))
            val = "";
        return val;
    }

    public synchronized void setRevision(String value){
		String oldRevision = mInnerData.getRevision();
        mInnerData.setRevision( value );
		firePropertyChange("revision", oldRevision, value);
    }

    /**
     * Fires under the property name firstLevel, not extendedRevision.
     */
    public synchronized void setExtendedRevision(String value){
		String oldRevision = mInnerData.getExtendedRevision();
        mInnerData.setExtendedRevision( value );
		firePropertyChange("firstLevel", oldRevision, value);
    }

    /**
     * NOT_VERSIONED becomes empty, and null falls back to the raw revision without that mapping.
     * For example, a null extended revision with revision NOT_VERSIONED returns NOT_VERSIONED.
     */
    public String getExtendedRevision()
    {
        String val = mInnerData.getExtendedRevision();
        if("NOT_VERSIONED".equals(val))
            val = "";
        else if ( val == null )
            val = mInnerData.getRevision();
        return val;
    }

	/**
	 * Gets the current Versioning Definition Object State for this object.
	 *
	 */
	public ObjectState getCurrentVersioningState()
	{
		// Versioning state is the current state of the reserved versioning relationship's state
		// model.
		return getCurrentState( VersioningRulesCheckingUtil.VERSIONING_RESERVED_RELATIONSHIP_NAME );
	}

	/**
	 * This is not applicable for MasterRecipe.
	 *
	 * @return 0 as the VP Version Rank is not defined for MasterRecipe
	 */
	public int getVPVersionRank() {
		return 0;
	}

   	/**
     * Causes a State Transition.Applied Event.
     * @param time Applied Time of State Transition
     * @param stateName StateModelName containing State Object
     * @param newState Name of New State
	 * @param aP Access Privilege for the version object
     */
	public synchronized Response changeVersioningState( Time time,
		                                                String stateName,
		                                                String newState,
                                                        AccessPrivilege aP)
	{
		return super.changeVersioningState( time, stateName, newState, aP );
	}

	/**
	* Removes the current versioning definition object from this categorical
	 * Will also remove any Categorical's that need to be versioned with respect
	 * to the given one if they are versioned with respect to this one.
	*/
	public synchronized Response removeFromVersioningFSM(Time time, FlexibleStateModel aFSM, String comment, AccessPrivilege aP)
	{
		return super.removeFromVersioningFSM(time, aFSM, comment, aP);
	}

	/**
	 * Adds to this models VP Relationship definition with respect to the given Categorical
	 * using the given FSM and transition errors
	 *
	 * @param notVersionedTransitionName Name of the transition to next state for the NotVersioned VP State.
	 * @param reservedTransitionName Name of the transition to next state for the Reserved VP State.
	 * @param fsm FSM to be used for Versioning definition with respect to given Categorical.
	 * @param author Any optional comments.
	 * @param aP Access Privilege.
	 */
	public synchronized Response addToVersioningFSM(String notVersionedTransitionName,
													String reservedTransitionName,
													Time effStartTime,
													Time effEndTime,
													Time tempTime,
													FlexibleStateModel fsm,
                                                    String author,
                                                    AccessPrivilege aP)
	{
		return super.addToVersioningFSM(notVersionedTransitionName,
										reservedTransitionName,
										effStartTime,
										effEndTime,
										tempTime,
										fsm,
                                        author,
										aP);
	}

	/**
	 * Applies a versioning transition for this MasterRecipe without a State Transition Action.
	 */
	public synchronized StateChangeResponse applyVersioningTransition(Time time,
																	  String stateName,
																	  String tranName,
																	  String author,
																	  AccessPrivilege aP) throws AlleviaException
	{
		// Passes no State Transition Action and tags the call with the MASTER_RECIPE object type.
		return super.applyVersioningTransition(time,
											   stateName,
											   null,
											   tranName,
											   author,
											   aP,
                                               IObjectTypes.MASTER_RECIPE);
	}

	/**
	 * Applies a versioning transition for this MasterRecipe with the given State Transition Action.
	 */
	public synchronized StateChangeResponse applyVersioningTransition(Time time,
																	  String stateName,
																	  STAInstance aSTAInstance,
																	  String tranName,
																	  String author,
																	  AccessPrivilege aP) throws AlleviaException
	{
		return super.applyVersioningTransition(time,
											   stateName,
											   aSTAInstance,
											   tranName,
											   author,
											   aP,
                                               IObjectTypes.MASTER_RECIPE);
	}


	/**
	 * Gets the version hierarchy for this MasterRecipe
	 *
	 * @return VersionHierarchyRoot returns version hierarchy for this MasterRecipe
	 */
	public synchronized VersionHierarchyRoot getVPHierarchyTreeInfo() throws AlleviaException
	{
		// The hierarchy is fetched from the manager by this recipe's key and the MASTER_RECIPE
		// type.
		return getServerImpl().getMasterRecipeManager().getVPHierarchy(this.getKey(), IObjectTypes.MASTER_RECIPE);
	}

	public String getUniqueName()
	{
		// Joins the raw stored name with the mapped revision, so a NOT_VERSIONED revision
		// contributes an empty string.
		return AbstractClient.Utility.concat(mInnerData.getName(), getRevision());
	}
}
