package com.allevia.compatibility.client;

import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.manager.ProcessOrderManager;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.IProcessBomItemProcessingTypes;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DProcessBomItem;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;
import com.allevia.plantops.common.utility.VersioningRulesCheckingUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Vector;

/**
 * A bill of materials describing the items needed to produce a part.
 * A process bom may be linked to a process order item (runtime bom).
 *
 */
public class ProcessBillOfMaterials extends Categorical implements IBoundObject, IChildren, ILinkObject, INamedUDA, IWorkInstruction, IUpdateDeleteAccessControlled, IStatefulObject, IVPVersionObject, Serializable {
    private transient ProcessBomItemListSupport itemListSupport;
    private DProcessBom mInnerData = null;

    private transient MeasuredValueSupport targetQuantitySupport;
    private transient UDAInstance udaSupport;        // Cache UDAs
    private transient PartSupport partSupport;
    private transient WorkInstructionListSupport wiSupport;

    protected ProcessBillOfMaterials(Part part, Server server) {
        this(new DProcessBom(), server);

        // The bom is marked new before the part and quantity are set, so those first values are
        // part of the initial unsaved state.
        markNew();

        try {
            setPartProduced(part);
            // A new bom starts with a zero target quantity instead of none.
            setTargetQuantity(toMeasuredValue(BigDecimal.valueOf(0), 0, null));
        } catch (Exception e) {
            // A failure while setting defaults is reported and not thrown, so the constructor
            // still returns an object, possibly without a part or quantity.
            EventLog.dispatchException(e, this, "ProcessBillOfMaterials()");
        }
    }

    protected ProcessBillOfMaterials(DProcessBom data, Server server) {
        super(data, server);

        mInnerData = data;
        initialize(mInnerData);

        // Keys of zero or below are all normalized to -1, so a bom that is not tied to a process
        // order item has a single marker value; isRuntimeBom and isStandardBom both rely on the
        // sign of this key.
        if(data.getProcessOrderItemKey()<=0) {
            mInnerData.setProcessOrderItemKey(-1);
        }
    }

    /**
     * A method that get invoked when a ProcessBillOfMaterials obj is
     * deserialized.
     */
    private void readObject(ObjectInputStream stream)
        throws ClassNotFoundException, IOException
    {
        stream.defaultReadObject();

        // Only mInnerData survives deserialization, so every transient support object is rebuilt
        // from it before the instance is used.
        initialize(mInnerData);

        // after deserialization this instance is also
        // added to the manager's cache
        ServerImpl serverImpl = ServerImpl.getDefaultServer();
        // The deserialized instance is registered with the default server's process bom manager
        // cache, so the lookup returns this object rather than a separate copy.
        serverImpl.getProcessBomManager().addObjectToCache(this);
    }

    /**
     * A method that is overridden to call getInnerData () that causes
     * the support objects to write their inner data
     * to the Inner Object.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        // The support objects are transient and hold the live edits, so getInnerData must copy
        // their state into mInnerData before the default serialization writes it; otherwise
        // unsaved changes to items, quantity, UDAs, part and work instructions would be lost in
        // the stream.
        getInnerData();
        stream.defaultWriteObject();
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IStatefulObject#applyTransition(com.allevia.compatibility.ui.Time, java.lang.String, java.lang.String, java.lang.String, com.allevia.compatibility.client.AccessPrivilege)
     */
    public Response applyTransition(Time transitionTime, String fsmName,
            String transitionName, String comment, AccessPrivilege accessPrivilege) {
        // The overload without an STA instance passes null for it.
        return applyTransition(transitionTime, fsmName, transitionName, null, comment, accessPrivilege);
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IStatefulObject#applyTransition(com.allevia.compatibility.ui.Time, java.lang.String, java.lang.String, com.allevia.compatibility.client.STAInstance, java.lang.String, com.allevia.compatibility.client.AccessPrivilege)
     */
    public synchronized Response applyTransition(Time transitionTime, String fsmName,
            String transitionName, STAInstance staInstance, String comment, AccessPrivilege accessPrivilege) {
        return super.applyTransition(transitionTime, fsmName, transitionName, staInstance, comment, accessPrivilege);
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IStatefulObject#changeState(com.allevia.compatibility.ui.Time, java.lang.String, java.lang.String, java.lang.String, com.allevia.compatibility.client.AccessPrivilege)
     */
    public Response changeState(Time transitionTime, String fsmName,
            String toStateName, String comment, AccessPrivilege accessPrivilege) {
        return changeState(transitionTime, fsmName, toStateName, null, comment, accessPrivilege);
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IStatefulObject#changeState(com.allevia.compatibility.ui.Time, java.lang.String, java.lang.String, com.allevia.compatibility.client.STAInstance, java.lang.String, com.allevia.compatibility.client.AccessPrivilege)
     */
    public synchronized Response changeState(Time transitionTime,
            String fsmName, String toStateName, STAInstance staInstance, String comment,
            AccessPrivilege accessPrivilege) {
        return super.changeState(transitionTime, fsmName, toStateName, staInstance, comment, accessPrivilege);
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IStatefulObject#changeFSM(com.allevia.compatibility.ui.Time, java.lang.String, com.allevia.compatibility.client.FlexibleStateModel, java.lang.String, com.allevia.compatibility.client.AccessPrivilege)
     */
    public synchronized Response changeFSM(Time transitionTime, String fromFsmName, FlexibleStateModel toFsm,
            String comment, AccessPrivilege accessPrivilege) {
        return super.changeFSM(transitionTime, fromFsmName, toFsm, comment, accessPrivilege);
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IStatefulObject#getCurrentStates()
     */
    public synchronized Vector getCurrentStates() {
        return super.getCurrentStates();
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IStatefulObject#getCurrentState(java.lang.String)
     */
    public synchronized ObjectState getCurrentState(String fsmName) {
        return super.getCurrentState(fsmName);
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IStatefulObject#getCurrentStateName(java.lang.String)
     */
    public synchronized String getCurrentStateName(String fsmName) {
        return super.getCurrentStateName(fsmName);
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IStatefulObject#getCurrentLocalizedStateName(java.lang.String)
     */
    public synchronized String getCurrentLocalizedStateName(String fsmName) {
        return super.getCurrentLocalizedStateName(fsmName);
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IStatefulObject#addTransitionEventListener(com.allevia.compatibility.event.ITransitionEventListener)
     */
    public synchronized void addTransitionEventListener(ITransitionEventListener listener) {
        super.addTransitionEventListener(listener);
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IStatefulObject#removeTransitionEventListener(com.allevia.compatibility.event.ITransitionEventListener)
     */
    public synchronized void removeTransitionEventListener(ITransitionEventListener listener) {
        super.removeTransitionEventListener(listener);
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IStatefulObject#testPreTransitionEventListeners(java.lang.String, java.lang.String)
     */
    public Response testPreTransitionEventListeners(String fsmName,
            String transitionName) {
        // The overload without an STA instance passes null for it.
        return super.testPreTransitionEventListeners(fsmName, transitionName, null);
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IStatefulObject#testPreTransitionEventListeners(java.lang.String, java.lang.String, com.allevia.compatibility.client.STAInstance)
     */
    public Response testPreTransitionEventListeners(String fsmName,
            String transitionName, STAInstance staInstance) {
        return super.testPreTransitionEventListeners(fsmName, transitionName, staInstance);
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IStatefulObject#getFlexibleStateModel(java.lang.String)
     */
    public synchronized FlexibleStateModel getFlexibleStateModel(String fsmName) {
        return super.getFlexibleStateModel(fsmName);
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IStatefulObject#isSemanticPropertyDefinedForCurrentState(java.lang.String, com.allevia.compatibility.client.SemanticProperty)
     */
    public synchronized boolean isSemanticPropertyDefinedForCurrentState(
            String fsmName, SemanticProperty property) {
        return super.isSemanticPropertyDefinedForCurrentState(fsmName, property);
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.AbstractClient#getClassType()
     */
    public String getClassType() {
        return "ProcessBom";
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.AbstractClient#getInnerData()
     */
    protected synchronized Object getInnerData() {
        super.getInnerData();

        // Each support writes its current state back into mInnerData, which makes the returned
        // object a full snapshot for saving or serializing; the changed flags tell the receiver
        // whether the item and work instruction lists were edited.
        mInnerData.setBomItems(
            (com.allevia.plantops.common.dataobjects.DProcessBomItem[])
            itemListSupport.getInnerData());
        mInnerData.setBomItemsChanged(itemListSupport.isChanged());

        mInnerData.setTargetQuantity(targetQuantitySupport.getInnerData());
        mInnerData.setUserDefinedAttributes(udaSupport.getInnerData());
        mInnerData.setPartProducedKey(partSupport.getInnerData());
        mInnerData.setWorkInstructionKeys(wiSupport.getInnerData());
        mInnerData.setWorkInstructionKeysChanged(wiSupport.isChanged());

        return mInnerData;
    }

    /**
     * Replace the inner data object and rebuild the support objects.
     *
     * @param data new data object (could be null)
     */
    protected synchronized void setInnerData(DProcessBom data) {
        super.setInnerData(data);

        // Cleanup only runs when data was already set, and it leaves itemListSupport in place
        // because initialize refreshes that one instead of recreating it.
        if (mInnerData != null) {
            udaSupport.cleanup();
            wiSupport.cleanup();
            targetQuantitySupport = null;
            udaSupport = null;
            partSupport = null;
            wiSupport = null;
        }

        mInnerData = data;

        if (mInnerData != null) {
            initialize(mInnerData);
            // Listeners are notified only after the supports are rebuilt, so any reads they make
            // see the new data.
            fireRefreshed();
        }
    }

    /**
     * Helper method to create the support objects from the data object.
     *
     * @param data pb object
     */
    private void initialize(DProcessBom data) {
        // The item list support is refreshed in place rather than replaced, so it stays the same
        // object across setInnerData calls; the other supports are rebuilt from scratch on every
        // call.
        if (itemListSupport == null)
            itemListSupport = new ProcessBomItemListSupport(this,
                data.getBomItems());
        else
            itemListSupport.refresh(data.getBomItems());
        targetQuantitySupport = new MeasuredValueSupport(this,
                data.getTargetQuantity());
        udaSupport = new UDAInstance(this, data.getUserDefinedAttributes());
        partSupport = new PartSupport(this, data.getPartProducedKey());
        wiSupport = new WorkInstructionListSupport(this, data.getWorkInstructionKeys());
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.AbstractClient#refresh_()
     */
    protected synchronized void refresh_() throws AlleviaException {
        getServerImpl().getProcessBomManager().refresh(this);
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.AbstractClient#save_(com.allevia.compatibility.ui.Time, java.lang.String, com.allevia.compatibility.client.AccessPrivilege)
     */
    protected synchronized void save_(Time ts, String comment,
            AccessPrivilege accessPrivilege) throws AlleviaException {

        // A historical bom is blocked before anything is sent to the manager.
        disallowTransactionIfHistorical();
        
        getServerImpl().getProcessBomManager().save(this, ts, comment, accessPrivilege);
    }

    /**
     * Get UDA instance.  <BR><BR>
     *
     * @return UDAInstance
     */
    synchronized UDAInstance getUDA() {
        return udaSupport;
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.INamedUDA#getUDA(java.lang.String)
     */
    public synchronized Object getUDA(String uda) throws AlleviaException {
        return udaSupport.getUDA(uda);
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.INamedUDA#setUDA(java.lang.Object, java.lang.String)
     */
    public synchronized void setUDA(Object value, String uda) throws AlleviaException {
        udaSupport.setUDA(value, uda);
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.AbstractClient#getName()
     */
    public String getName() {
        // concatenate bom name and revision as process bom name
        return Utility.concat(getBomName(), getBomRevision());
    }
    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IWorkInstruction#addWorkInstruction(com.allevia.compatibility.client.WorkInstruction)
     */
    public synchronized void addWorkInstruction(WorkInstruction wi) {
        wiSupport.addObject(wi);
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IWorkInstruction#removeWorkInstruction(com.allevia.compatibility.client.WorkInstruction)
     */
    public synchronized void removeWorkInstruction(WorkInstruction wi) {
        wiSupport.removeObject(wi);
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IWorkInstruction#setWorkInstructions(java.util.List)
     */
    public final synchronized void setWorkInstructions(List wis) {
        wiSupport.setObjects(wis);
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IChildren#getChildren()
     */
    public synchronized List getChildren() {
        List children = new Vector();
        // The list holds a single element, the vector of bom items, not the items one by one.
        children.add(getBomItems());
        return children;
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.ILinkObject#getLinkedObject(java.util.List)
     */
    public void getLinkedObject(List linkedObjects) {
        // 1. BOM Items
        appendLinks(linkedObjects, getBomItems());

        // 2. Part Produced
        appendLinks(linkedObjects, getPartProduced());

        // 3. Work Instruction
        appendLinks(linkedObjects, getWorkInstructions());

        // 4. objectState
        appendLinks(linkedObjects, getCurrentStates());

        // 5. unitOfMeasure
        if(getTargetQuantity() != null) {
            // The unit of measure is looked up only when a target quantity exists, because the
            // quantity can be set to null.
            appendLinks(linkedObjects, (UnitOfMeasure)getTargetQuantity().getUnitOfMeasure());
        }
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.AbstractClient#equals(java.lang.Object)
     */
    public synchronized boolean equals(Object pb) {
        boolean result = false;

        if (pb instanceof ProcessBillOfMaterials) {
            // An unsaved bom has key -1, so two unsaved boms would look equal by key; identity is
            // used instead until the object has a real key.
            if ( this.getKey() == -1 ) { // this object is not saved
                result = (this == (ProcessBillOfMaterials) pb) ? true : false;
            }
            else {
                // Once saved, two separate instances with the same key are equal even when their
                // in-memory data differs.
                result = (this.getKey() == ((ProcessBillOfMaterials) pb).getKey()) ? true : false;
            }
        }

        return result;
    }

    /**
     * Get a BoM item with given key.  <BR><BR>
     *
     * @param key pbi key
     * @return bom item (could be null)
     */
    public synchronized ProcessBomItem getBomItem(long key) {
        return (ProcessBomItem) itemListSupport.getObject(key);
    }

    /**
     * Get a BoM item with given name.  <BR><BR>
     *
     * @param name item name
     * @return bom item (could be null)
     */
    public synchronized ProcessBomItem getBomItem(String name) {
        return (ProcessBomItem) itemListSupport.getObject(name);
    }

    /**
     * Get a vector of all BoM items.  <BR><BR>
     *
     * @return vector of bom items
     */
    public synchronized Vector getBomItems() {
        // A new Vector is returned, so adding to or removing from it leaves the bom's item list
        // unchanged; use addBomItem and removeBomItem for that.
        return new Vector(itemListSupport.getAllObjects());
    }

    /**
     * Get the process bom name.  <BR><BR>
     *
     * @return String
     */
    public String getBomName() {
        return mInnerData.getBomName();
    }

    /**
     * Get the process bom revision.  <BR><BR>
     *
     * @return String
     */
    public String getBomRevision() {
        
        /*
         * Return an empty string instead of NOT_VERSIONED
         * if the bom doesn't hold any version.
         */
        
        String rev = mInnerData.getRevision();
            
        // The NOT_VERSIONED marker is shown as an empty string, so getName, toString and
        // getRevision never contain it.
        if("NOT_VERSIONED".equals(rev)) {
            return "";
        }
       
        return mInnerData.getRevision();
           
        
    }

    /**
     * Get the Part produced.  <BR><BR>
     *
     * @return Part (could be null)
     */
    public Part getPartProduced() {
        return (Part) partSupport.getObject();
    }

    /**
     * Get the target quantity.  <BR><BR>
     *
     * @return MeasuredValue
     */
    public synchronized MeasuredValue getTargetQuantity() {
        return targetQuantitySupport.getObject();
    }

    /**
     * Add a bom item to the process bom.  The name
     * of the pbi will be auto-generated internally.  <BR><BR>
     *
     * @param part the part object
     * @return ProcessBomItem newly created
     */
    public ProcessBomItem addBomItem(Part part) {
        // A null part gives an item with null part number and revision; no exception is raised
        // here.
        return addBomItem(part != null ? part.getPartNumber() : null,
                          part != null ? part.getPartRevision() : null);
    }

    /**
     * Add a bom item to the process bom.  The name
     * of the pbi will be auto-generated internally.  <BR><BR>
     *
     * @param partNumber the part's part number
     * @param partRevision the part's revision
     * @return ProcessBomItem newly created
     */
    public synchronized ProcessBomItem addBomItem(String partNumber, String partRevision) {
        // The item name is generated before the item is added, so generateName only sees the
        // existing items and cannot collide with this one.
        ProcessBomItem  pbi = new ProcessBomItem(this);
        
        pbi.setName(generateName());
        pbi.setPartNumber(partNumber);
        pbi.setPartRevision(partRevision);
        // A new item always starts with processing type 0.
        pbi.setProcessingType(IProcessBomItemProcessingTypes.INPUT);
        
        itemListSupport.addObject(pbi);
        
        return pbi;
    }

    /**
     * Add a bom item to the process bom.
     * <BR><BR>
     *
     * @param pbi process bom item object
     */
    public synchronized void addBomItem(ProcessBomItem pbi) {

    	// On a historical bom the call does nothing and gives no error, so the item is neither
    	// added nor reparented.
    	if (isHistorical()) {
    		return;
    	}
    	
        pbi.setParent(this);
        // The item takes the bom's current key, which is still the unsaved key if the bom has not
        // been saved yet.
        pbi.setBomKey(mInnerData.getKey());
        itemListSupport.addObject(pbi);
    }

    private String generateName() {
        int i = 1;

        // The lowest free number is chosen, so gaps are reused. For example, with BomItem1 and
        // BomItem3 present the new item is named BomItem2.
        while (getBomItem("BomItem" + i) != null) {
            i++;
        }

        return "BomItem" + i;
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IWorkInstruction#getWorkInstructions()
     */
    public synchronized Vector getWorkInstructions() {
        return (Vector)wiSupport.getAllObjects();
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IWorkInstruction#getRevision()
     */
    public String getRevision() {
        return getBomRevision();
    }

    /**
     * Remove a BoM item from the process bom.  <BR><BR>
     *
     * @param pbi Process Bom Item to be removed
     */
    public synchronized void removeBomItem(ProcessBomItem pbi) {
        itemListSupport.removeObject(pbi);
    }

    /**
     * Save data to the data store.  <BR><BR>
     */
    public Response save() {
        // Saves with null time and null comment.
        return save(null, null);
    }

    /**
     * Set the process bom name.  <BR><BR>
     *
     * @param name new name
     */
    public synchronized void setBomName(String name) {
        // The old bom name and old full name are read before the change because the name is built
        // from the bom name and revision, so both property events must report the value they had
        // before.
        String  oldBomName = getBomName();
        String      oldName = getName();

        mInnerData.setBomName(name);

        firePropertyChange("bomName", oldBomName, getBomName());
        firePropertyChange("name", oldName, getName());
    }

    /**
     * Set the process bom revision.  <BR><BR>
     *
     * @param rev new revision
     */
    public synchronized void setBomRevision(String rev) {
        // Same as setBomName: the revision feeds into getName, so a "name" change event is fired
        // along with the "revision" event.
        String oldRev  = getRevision();
        String oldName = getName();

        mInnerData.setRevision(rev);

        firePropertyChange("revision", oldRev, getRevision());
        firePropertyChange("name", oldName, getName());
    }

    /**
     * Set the Part Produced.  <BR><BR>
     *
     * @param part the new part object (could be null)
     */
    public synchronized void setPartProduced(Part part) throws Exception {
        partSupport.setObject(part);
    }

    /**
     * Set the target quantity.  <BR><BR>
     *
     * @param qty the new target quantity (could be null)
     */
    public synchronized void setTargetQuantity(MeasuredValue qty) throws Exception {
        MeasuredValue oldVal = getTargetQuantity();

        targetQuantitySupport.setObject(qty);

        firePropertyChange("targetQuantity", oldVal, qty);
    }

    /**
     * Get the string representation of this process bom.  <BR><BR>
     *
     * @return String
     */
    public String toString() {
        return Utility.format(getBomName(), getBomRevision());
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IUpdateDeleteAccessControlled#setUpdatePrivilege(com.allevia.compatibility.client.AccessPrivilege)
     */
    public synchronized void setUpdatePrivilege(AccessPrivilege accessPrivilege) {
        long oldPrivilegeKey = ((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey();
        // Passing null clears the privilege by storing key -1.
        long newPrivilegeKey = (accessPrivilege == null) ? -1 : accessPrivilege.getKey();

        ((IUDAccessControlled)getInnerData()).setUpdatePrivilegeKey(newPrivilegeKey);
        fireAccessPrivilegeChanged("updatePrivilegeKey", oldPrivilegeKey, newPrivilegeKey);
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IUpdateDeleteAccessControlled#setDeletePrivilege(com.allevia.compatibility.client.AccessPrivilege)
     */
    public synchronized void setDeletePrivilege(AccessPrivilege accessPrivilege) {
        long oldPrivilegeKey = ((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey();
        long newPrivilegeKey = (accessPrivilege == null) ? -1 : accessPrivilege.getKey();

        ((IUDAccessControlled)getInnerData()).setDeletePrivilegeKey(newPrivilegeKey);
        fireAccessPrivilegeChanged("deletePrivilegeKey", oldPrivilegeKey, newPrivilegeKey);
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IUpdateDeleteAccessControlled#getUpdatePrivilege()
     */
    public synchronized AccessPrivilege getUpdatePrivilege() {
        AccessPrivilege accessPrivilege = null;

        try {
            accessPrivilege = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager()
                .getObject(((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey());
        } catch (AlleviaException e) {
            EventLog.logException(e, this, "getUpdatePrivilege()");
        }

        return accessPrivilege;
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IUpdateDeleteAccessControlled#getDeletePrivilege()
     */
    public synchronized AccessPrivilege getDeletePrivilege() {
        AccessPrivilege accessPrivilege = null;

        try {
            accessPrivilege = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager()
                .getObject(((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey());
        } catch (AlleviaException e) {
            EventLog.logException(e, this, "getDeletePrivilege()");
        }

        return accessPrivilege;
    }

    public Response delete(Time ts, String comment, AccessPrivilege accessPrivilege) {
        Response response = new Response();

        try {
            Delete(ts, comment, accessPrivilege);
        } catch (AlleviaException e) {
            // Failures come back in the Response and are not thrown; a fresh Response means the
            // delete succeeded.
            response = e.getResponse();
        }

        return response;
    }

    public synchronized void Delete(Time ts, String comment,
            AccessPrivilege accessPrivilege) throws AlleviaException {
        delete_(ts, comment, accessPrivilege);
        // Delete listeners are notified only after the server delete succeeds, because an
        // exception from delete_ skips this line.
        fireDeleted();
    }

    /**
     * Delete this process bill of materials from the server.
     * <BR><BR>
     * @param ts transaction time
     * @param comment comment
     * @param accessPrivilege access privilege
     * @throws AlleviaException if an exception occurs
     */
    protected synchronized void delete_(Time ts, String comment,
                AccessPrivilege accessPrivilege) throws AlleviaException {
        getServerImpl().getProcessBomManager().delete(this, ts, comment, accessPrivilege);
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IBoundObject#setEffectivityStart(com.allevia.compatibility.ui.Time)
     */
    public synchronized void setEffectivityStart(Time effectivityStart) {
        Time oldTime = toTime(mInnerData.getEffectivityStart());

        mInnerData.setEffectivityStart(toTimestamp(effectivityStart));

        firePropertyChange("validityStartTime", oldTime, mInnerData.getEffectivityStart());
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IBoundObject#getEffectivityStart()
     */
    public synchronized Time getEffectivityStart() {
        Time t = toTime(mInnerData.getEffectivityStart());
        // A missing start date is returned as a new Time, never as null.
        return (t != null)? t : new Time();
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IBoundObject#setEffectivityEnd(com.allevia.compatibility.ui.Time)
     */
    public synchronized void setEffectivityEnd(Time effectivityEnd) {
        Time oldTime = toTime(mInnerData.getEffectivityEnd());

        mInnerData.setEffectivityEnd(toTimestamp(effectivityEnd));

        firePropertyChange("validityEndTime", oldTime, mInnerData.getEffectivityEnd());
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IBoundObject#getEffectivityEnd()
     */
    public synchronized Time getEffectivityEnd() {
        Time t = toTime(mInnerData.getEffectivityEnd());
        // A missing end date is returned as 9999-12-31, so callers see an open-ended validity and
        // never get null.
        return (t != null)? t : new Time(9999, 12, 31);
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IVersionObject#setRevision(java.lang.String)
     */
    public void setRevision(String extendedRev) {
        setBomRevision(extendedRev);
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.client.IVersionObject#setExtendedRevision(java.lang.String)
     */
    public synchronized void setExtendedRevision(String extendedRevision) {
        String oldLevel = null;
        oldLevel = mInnerData.getExtendedRevision();        
        mInnerData.setExtendedRevision(extendedRevision);
        
        this.firePropertyChange("firstLevel", oldLevel, extendedRevision);
        
    }

    public synchronized String getExtendedRevision(){
        String extendedRevision = null;
        extendedRevision = mInnerData.getExtendedRevision();
        // The marker becomes an empty string, and a null extended revision falls back to the plain
        // revision.
        if("NOT_VERSIONED".equals(extendedRevision)) return "";
        return (extendedRevision == null ? mInnerData.getRevision():extendedRevision);
    }

    public ObjectState getCurrentVersioningState() {
        return getCurrentState(VersioningRulesCheckingUtil.VERSIONING_RESERVED_RELATIONSHIP_NAME);
    }

    public int getVPVersionRank() {
        return 0;
    }

    public synchronized VersionHierarchyRoot getVPHierarchyTreeInfo()  throws AlleviaException
    {
        return getServerImpl().getProcessBomManager().getVPHierarchy(this.getKey(), IObjectTypes.PROCESS_BOM);
    }
    
    public Response changeVersioningState(Time time,
            String toVersioningStateName, String comment,
            AccessPrivilege accessPrivilege) {
        return super.changeVersioningState(time, toVersioningStateName, comment, accessPrivilege);
    }

    public Response removeFromVersioningFSM(Time time,
            FlexibleStateModel fsm, String comment,
            AccessPrivilege accessPrivilege) {
        return super.removeFromVersioningFSM(time, fsm,comment, accessPrivilege);
    }

    public Response addToVersioningFSM(String versioningRelName,
            String versioningTNName, Time entryTime, Time validFrom,
            Time validTo, FlexibleStateModel fsm,
            String comment, AccessPrivilege accessPrivilege) {
        return super.addToVersioningFSM(versioningRelName, versioningTNName,entryTime, validFrom,validTo, fsm,comment, accessPrivilege);
    }

    public StateChangeResponse applyVersioningTransition(Time time, String fsmName,
            String transitionName, String comment, AccessPrivilege accessPrivilege) throws AlleviaException{
            return super.applyVersioningTransition(time, fsmName, null, transitionName, comment, accessPrivilege, IObjectTypes.PROCESS_BOM);   
    }

    public StateChangeResponse applyVersioningTransition(Time time, String fsmName,
            STAInstance sta,String transitionName, String comment,
            AccessPrivilege accessPrivilege) throws AlleviaException{
            return super.applyVersioningTransition(time, fsmName, sta, transitionName, comment, accessPrivilege, IObjectTypes.PROCESS_BOM);
    }

    /**
     * Inner class to handle the process bom items.
     */
    class ProcessBomItemListSupport extends DependentListSupport {
        /**
         * Creates the list support for the given process bom items.
         */
        ProcessBomItemListSupport(AbstractClient owner, DProcessBomItem[] data) {
            super(owner, data);
        }

        /* (non-Javadoc)
         * @see com.allevia.compatibility.client.DependentListSupport#getInnerType()
         */
        protected Class getInnerType() {
            return DProcessBomItem.class;
        }

        /* (non-Javadoc)
         * @see com.allevia.compatibility.client.DependentListSupport#toInnerData(java.lang.Object)
         */
        protected Object toInnerData(Object obj) {
            return ((ProcessBomItem) obj).getInnerData();
        }

        /* (non-Javadoc)
         * @see com.allevia.compatibility.client.DependentListSupport#fromInnerData(java.lang.Object)
         */
        protected Object fromInnerData(Object obj) {
            return new ProcessBomItem((DProcessBomItem) obj, (Categorical) owner);
        }
    }

    /**
     * Inner class to handle the reference object PartSupport.
     */
    class PartSupport extends ReferenceObjectSupport {
        protected PartSupport(AbstractClient owner, long key) {
            super(Part.class, owner, key);
        }
    }

	/* (non-Javadoc)
	 * @see com.allevia.compatibility.client.IVPVersionObject#getUniqueName()
	 */
	public String getUniqueName() {
		return getName();
	}
	
    /**
     * Return if this bill of material belongs to a process order item.
     * <br><br>
     * 
     * @return true if this bill of material is a runtime bill of material
     */
    public boolean isRuntimeBom() {
        // With no inner data, both isRuntimeBom and isStandardBom return false.
        if (mInnerData != null && mInnerData.getProcessOrderItemKey() > 0) {
            return true;
        }
        return false;
    }
    
    /**
     * Return if this bill of material is a standard, non-runtime bom.
     * <br><br>
     * 
     * @return true if this bill of material is a standard bill of
     *         material
     */
    public boolean isStandardBom() {
        if (mInnerData != null && mInnerData.getProcessOrderItemKey() <= 0) {
            return true;
        }
        return false;
    }
    
    /**
     * Return the process order item for this runtime bom. Note that this is
     * only valid if it's a real runtime bill of material. For the standard bill 
     * of materials, this should be null.
     * <br><br>
     * 
     * @return process order item for this runtime bom
     * 
     * @throws AlleviaException
     */
    public ProcessOrderItem getProcessOrderItem() throws AlleviaException {
        ProcessOrderItem orderItem = null;
        
        // A standard bom always gets null here, and the manager is never asked.
        if (isRuntimeBom()) {
            
            long itemKey = mInnerData.getProcessOrderItemKey();
            ProcessOrderManager manager = (ProcessOrderManager) getServerImpl().getObjectManager(IObjectTypes.PROCESS_ORDER);
            orderItem = manager.getOrderItem(itemKey);
        }
        
        return orderItem;
    }
  
}
