package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DAbstractBom;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DRuntimeBom;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DTemplateBom;
import com.allevia.plantops.common.dataobjects.DTemplateBomItem;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Encapsulates the Bill Of Materials, BOM, data. 
 * 
 * <p>Packaged Dependents: {@link com.allevia.compatibility.client.BomItem BomItem}</p>
 * <p>Packaged Associations: {@link com.allevia.compatibility.client.WorkInstruction WorkInstruction}</p>
 */

public class BillOfMaterials extends Categorical implements IBoundObject, IChildren, ILinkObject, INamedUDA, IWorkInstruction, IUpdateDeleteAccessControlled {

    // User Defined Attribute Type Constants
    // 5 for Bill Of Material
    public static final int TOTAL_UDA_COLUMN = 5;

    private transient long m_templateExpirationTime = -1;

    private DAbstractBom dAbstractBom = null;

    private transient DependentListSupport itemSupport;
    private transient UDAInstance udaSupport;
    private transient WorkInstructionListSupport wiSupport;

    /**
     * Constructor
     */
    protected BillOfMaterials(Server server) {
        this(new DBom(), server);
        setBomType("Standard"); // default
        markNew();
    }

    /**
     * Constructor
     */
    protected BillOfMaterials(DAbstractBom dABOM, Server server) {
        super(dABOM, server);
        dAbstractBom = dABOM;
        initialize();
    }

    private void readObject(ObjectInputStream s) throws ClassNotFoundException, IOException {
        s.defaultReadObject();
        initialize();
        // Deserialization skips the constructors and leaves the transient support lists null, so
        // initialize() must rebuild them before the object is registered in the default server's
        // BOM cache.
        ServerImpl.getDefaultServer().getBomManager().addObjectToCache(this);
    }

    private void writeObject(ObjectOutputStream s) throws IOException {
        // The transient item, UDA and work instruction lists are pushed into the data object
        // first, because only dAbstractBom is written; skipping this would serialize stale item
        // and UDA data.
        getInnerData();
        s.defaultWriteObject();
    }

    /**
     *  Returns "BillOfMaterials"
     */
    public String getClassType() {
        return "BillOfMaterials";
    }

    protected synchronized Object getInnerData() {
        super.getInnerData();
        // The cast chosen must match the concrete data class: DBom takes DBomItem[], DRuntimeBom
        // takes DRuntimeBomItem[], and anything else is treated as a DTemplateBom.
        if (isBuildtimeBom()) {
            ((DBom) dAbstractBom).setBomItems((DBomItem[]) itemSupport.getInnerData());
            ((DBom) dAbstractBom).setBomItemsChanged(itemSupport.isChanged());
        }
        else if (isRuntimeBom()) {
            ((DRuntimeBom) dAbstractBom).setBomItems((DRuntimeBomItem[]) itemSupport.getInnerData());
        }
        else {
            ((DTemplateBom) dAbstractBom).setBomItems((DTemplateBomItem[]) itemSupport.getInnerData());
        }
        // UDA and work instruction data are copied last so the returned data object holds every
        // dependent list, and it is the same instance that the access privilege methods cast to
        // IUDAccessControlled.
        dAbstractBom.setUserDefinedAttributes(udaSupport.getInnerData());
        dAbstractBom.setWorkInstructionKeys(wiSupport.getInnerData());
        dAbstractBom.setWorkInstructionKeysChanged(wiSupport.isChanged());
        return dAbstractBom;
    }

    protected synchronized void setInnerData(DAbstractBom dABOM) {
        super.setInnerData(dABOM);

        // The old UDA and work instruction supports are cleaned up only when a previous data
        // object existed; itemSupport is kept and later refreshed, so its instance survives a data
        // swap.
        if (dAbstractBom != null) {
            udaSupport.cleanup();
            wiSupport.cleanup();
            udaSupport = null;
            wiSupport = null;
        }

        dAbstractBom = dABOM;
        // A null argument leaves the supports null and fires no refresh, so later calls that touch
        // udaSupport or wiSupport would fail until new data is set.
        if (dAbstractBom != null) {
            initialize();
            fireRefreshed();
        }
    }

    // Initializes the dependant lists.
    private void initialize() {
        if (isBuildtimeBom()) {
            if (itemSupport == null) {
                itemSupport = new BomItemSupport(this, ((DBom) dAbstractBom).getBomItems());
            }
            else {
                itemSupport.refresh(((DBom) dAbstractBom).getBomItems());
            }
        }
        else if (isRuntimeBom()) {
            if (itemSupport == null) {
                itemSupport = new RuntimeBomItemSupport(this, ((DRuntimeBom) dAbstractBom).getBomItems());
            }
            else {
                itemSupport.refresh(((DRuntimeBom) dAbstractBom).getBomItems());
            }
        }
        else {
            if (itemSupport == null) {
                itemSupport = new TemplateBomItemSupport(this, ((DTemplateBom) dAbstractBom).getBomItems());
            }
            else {
                itemSupport.refresh(((DTemplateBom) dAbstractBom).getBomItems());
            }
        }

        udaSupport = new UDAInstance(this, dAbstractBom.getUserDefinedAttributes());
        wiSupport = new WorkInstructionListSupport(this, dAbstractBom.getWorkInstructionKeys());
    }

    /**
     *  Only valid on loaded Boms.
     */
    protected synchronized void refresh_() throws AlleviaException {
        getServerImpl().getBomManager().refresh(this);
    }

    /**
     * Only valid on loaded Boms.
     */
    protected synchronized void save_(Time startTime, String comment, AccessPrivilege updatePrivil) throws AlleviaException {
        disallowTransactionIfHistorical();

        // Buildtime BOMs save through the BOM manager and runtime BOMs through the TBom manager;
        // template BOMs cannot be saved and throw instead.
        if (isBuildtimeBom()) {
            getServerImpl().getBomManager().save(this, startTime, comment, updatePrivil);
        }
        else if (isRuntimeBom()) {
            getServerImpl().getTBomManager().save(this, startTime, comment, updatePrivil);
        }
        else {
            throw new RuntimeException("save is not valid on Template Boms.");
        }
    }

    protected synchronized void fireSaved() {
        super.fireSaved();
        if (itemSupport != null) {
            // Each item is told its parent was saved, after the base class listeners have been
            // notified.
            Iterator it = itemSupport.getAllObjects().listIterator();
            while (it.hasNext())
                ((BomItem) it.next()).parentSaved();
        }
    }

    synchronized UDAInstance getUDA() {
        return udaSupport;
    }

    /**
     * Generic get of Aliased User Defined Attributes
     */
    public synchronized Object getUDA(String classDefIndexAliasDefKey) throws AlleviaException {
        return udaSupport.getUDA(classDefIndexAliasDefKey);
    }

    /**
     * Generic set of Aliased User Defined Attributes
     */
    public synchronized void setUDA(Object value, String classDefIndexAliasDefKey) throws AlleviaException {
        udaSupport.setUDA(value, classDefIndexAliasDefKey);
    }

    /**
     * Get Aliased User Defined Attributes by index
     */
    public synchronized String getUDA(int columnIndex) {
        return udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, columnIndex));
    }

    /**
     * Set Aliased User Defined Attributes by index
     */
    public synchronized void setUDA(String value, int columnIndex) {
        udaSupport.setUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, columnIndex), value);
    }

    /**
     * Returns the number of UserDefinedAttributes
     */
    public int getUDACount() {
        return TOTAL_UDA_COLUMN;
    }

    /**
     * Gets the BomName and BomRevision properties.
     */
    public String getName() {
        return Utility.concat(getBomName(), getBomRevision());
    }

    /**
     * Adds a new unsaved BomItem, with default settings, to this BillOfMaterials
     */
    public BomItem addBomItem(Part part) {
        // The part's values are read before the root lock is taken, so the Part is not queried
        // while that lock is held.
        String pNumber = null;
        String pRevision = null;
        String pDescription = null;
        if (part != null) {
            pNumber = part.getPartNumber();
            pRevision = part.getPartRevision();
            pDescription = part.getDescription();
        }
        synchronized (getRootLockObject()) {
            BomItem newBomItem = new BomItem(this);
            // The name comes from generateName while under the root lock, so two concurrent adds
            // cannot both pick the same free name.
            newBomItem.setName(generateName());

            // Default BOM item quantity is 1
            try {
                newBomItem.setQuantity(new BigDecimal(1));
            }
            catch (Exception e) {
            }
            if (part != null) {
                newBomItem.setPartNumber(pNumber);
                newBomItem.setPartRevision(pRevision);
                newBomItem.setDescription(pDescription);
            }
            newBomItem.setBomKey(getKey());
            itemSupport.addObject(newBomItem);
            return newBomItem;
        }
    }

    /**
     * Adds a BOM item to this BillOfMaterials
     */
    public synchronized void addBomItem(BomItem item) {
        // Historical BOMs silently ignore the add and leave the item unchanged.
        if (isHistorical())
            return; // Can't link a historical object

        item.setParent(this);
        item.setBomKey(dAbstractBom.getKey());

        // Buildtime and runtime BOMs both accept the item; template BOMs throw, even though the
        // message names template BOMs.
        if (isBuildtimeBom())
            itemSupport.addObject(item);
        else if (isRuntimeBom())
            itemSupport.addObject(item);
        else
            throw new RuntimeException("addBomItem only valid on Template Boms.");
    }

    // Generates a name for BOM Item. BomItem1, BomItem2, BomItem3, etc etc etc.
    private String generateName() {
        int i = 1;
        while (getBomItem("BomItem" + i) != null)
            i++;

        return "BomItem" + i;
    }

    /**
     * Adds a WorkInstruction association to the BOM.
     */
    public synchronized void addWorkInstruction(WorkInstruction workInst) {
        wiSupport.addObject(workInst);
    }

    /**
     * Removes the BOM's WorkInstruction association.
     */
    public synchronized void removeWorkInstruction(WorkInstruction workInst) {
        wiSupport.removeObject(workInst);
    }

    /**
     * Replaces all the WorkInstruction association.
     */
    public final synchronized void setWorkInstructions(List newWIs) {
        wiSupport.setObjects(newWIs);
    }

    /**
     * Generates a List of the children of the BOM, this may include,<p> the
     * BOM Items which make up the BOM.
     */
    public synchronized List getChildren() {
        // The result holds a single element, which is the Vector of BOM items, not the items
        // themselves.
        List children = new Vector();
        children.add(getBomItems());
        return children;
    }

    /**
     * Generates a List of the associations of the BOM, this may include,<p>
     * the Work Instructions associated to the BOM.
     */
    public void getLinkedObject(List listToAddTo) {
        appendLinks(listToAddTo, getWorkInstructions());
        appendLinks(listToAddTo, getBomItems());
        try {
            // The unit of measure is resolved by its symbol; a lookup failure is logged and the
            // links gathered so far are kept.
            if (getUnitOfMeasure() != null)
                appendLinks(listToAddTo, ((UnitOfMeasure) getServerImpl().getUnitOfMeasureManager().getUnitOfMeasureBySymbol(getUnitOfMeasure())));
        }
        catch (Exception e) {
            EventLog.logException(e, this, "getLinkedObject(" + getKey() + ")");
        }
    }

    /**
     * Performs compare between the BOM and another object.
     */
    public synchronized boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof BillOfMaterials) {
            // An unsaved BOM (key -1) equals only itself; otherwise BOMs with the same key are
            // equal, whatever their data.
            if (getKey() == -1) {
                equal = (this == (BillOfMaterials) obj);
            }
            else {
                equal = this.getKey() == ((BillOfMaterials) obj).getKey();
            }
        }
        return equal;
    }

    /**
     * Returns the key of the BillOfMaterials.
     */
    public synchronized long getBomKey() {
        return getKey();
    }

    public synchronized BomItem getBomItem(long bomItemKey) {
        return (BomItem) itemSupport.getObject(bomItemKey);
    }

    /**
     * Returns the Bom Item object matching the given name.
     */
    public synchronized BomItem getBomItem(String name) {
        return (BomItem) itemSupport.getObject(name);
    }

    /**
     * Returns a Vector of all the Bom Items.
     */
    public synchronized Vector getBomItems() {
        // A copy is returned, so changing the Vector does not change the BOM's item list.
        return new Vector(itemSupport.getAllObjects());
    }

    /**
     * Gets the BomName property.
     */
    public String getBomName() {
        return dAbstractBom.getBomName();
    }

    /**
     * Gets the BomRevision property.
     */
    public String getBomRevision() {
        return dAbstractBom.getRevision();
    }

    /**
     * Gets the BomType property.
     */
    public synchronized String getBomType() {
        return dAbstractBom.getType();
    }

    /**
     * Gets the TemplateHandleKey property.
     */
    public synchronized long getTemplateHandleKey() {
        // -1 is returned for buildtime and runtime BOMs, which have no template handle.
        long tKey = -1;
        if (isTemplateBom())
            tKey = ((DTemplateBom) dAbstractBom).getHandleKey();
        return tKey;
    }

    /**
     * Gets the TrackedObjectKey property.
     */
    public synchronized long getTrackedObjectKey() {
        // Only runtime BOMs track an object; the other kinds yield -1 here and null for the type.
        if (isBuildtimeBom() || isTemplateBom())
            return -1;

        return ((DRuntimeBom) dAbstractBom).getTrackedObjectKey();
    }

    /**
     * Gets the TrackedObjectType property.
     */
    public synchronized String getTrackedObjectType() {
        if (isBuildtimeBom() || isTemplateBom())
            return null;
        return ((DRuntimeBom) dAbstractBom).getTrackedObjectType();
    }

    /**
     * Gets the UnitKey property.
     */
    public synchronized long getUnitKey() {
        // The unit key is the same value as the tracked object key.
        return getTrackedObjectKey();
    }

    /**
     * Gets the UnitOfMeasure property.
     */
    public synchronized String getUnitOfMeasure() {
        return dAbstractBom.getUnitOfMeasure();
    }

    /**
     * Returns a Vector of all the Work Instructions associated with
     * this Bom.
     */
    public synchronized Vector getWorkInstructions() {
        // The support's own list is returned with a cast, not a copy.
        return (Vector) wiSupport.getAllObjects();
    }

    /**
     * Equivalent to the method getBomRevision()
     */
    public String getRevision() {
        return getBomRevision();
    }

    public synchronized boolean isBuildtimeBom() {
        return dAbstractBom instanceof DBom;
    }

    public synchronized boolean isRuntimeBom() {
        return dAbstractBom instanceof DRuntimeBom;
    }

    public synchronized boolean isTemplateBom() {
        return dAbstractBom instanceof DTemplateBom;
    }

    /**
     * Removes a BOM Item from the list of items in this BOM.
     */
    public synchronized void removeBomItem(BomItem bomItem) {
        itemSupport.removeObject(bomItem);
    }

    /**
     * Saves the BillOfMaterials, and its dependents. 
     */
    public Response save() {
        return save(null, null, null);
    }

    /**
     * Sets the name/id of the BOM.
     * This change is NOT persisted until "save()" is called 
     * PropertyChange("bomName", OldValue, NewValue);
     * 
     */
    public synchronized void setBomName(String bomName) {
        String old = this.getBomName();
        // The old combined name is captured first so that both "bomName" and "name" listeners get
        // the correct before and after values.
        String oldName = this.getName();
        dAbstractBom.setBomName(bomName);
        firePropertyChange("bomName", old, getBomName());
        firePropertyChange("name", oldName, getName());
    }

    /**
     * Sets the revision of the BOM.
     * This change is NOT persisted until "save()" is called
     * PropertyChange("revision", OldValue, NewValue);  
     */
    public synchronized void setBomRevision(String bomRevision) {
        String old = this.getBomRevision();
        String oldName = this.getName();
        dAbstractBom.setRevision(bomRevision);
        firePropertyChange("revision", old, getBomRevision());
        firePropertyChange("name", oldName, getName());
    }

    /**
     * Sets the type of the BOM.
     * This change is NOT persisted until "save()" is called
     * PropertyChange("bomType", OldValue, NewValue); 
     */
    public synchronized void setBomType(String className) {
        String old = this.getBomType();
        dAbstractBom.setType(className);
        firePropertyChange("bomType", old, getBomType());
    }

    /**
     * Sets the UnitOfMeasure of the BOM.
     * This change is NOT persisted until "save()" is called
     * PropertyChange("unitOfMeasure", OldValue, NewValue);
     * 
     */
    public synchronized void setUnitOfMeasure(String uom) {
        String old = dAbstractBom.getUnitOfMeasure();
        dAbstractBom.setUnitOfMeasure(uom);
        firePropertyChange("unitOfMeasure", old, uom);
    }

    /**
     * Returns the full Bom name (BOMName + Revision).
     */
    public String toString() {
        return Utility.format(getBomName(), getBomRevision());
    }

    /**
     * Removes the BillOfMaterials from the cache.
     * 
     * @return
     * 	<code>true</code> for historical objects, otherwise the result of
     * 	the manager's unload.
     */
    public synchronized boolean unload() {
        // Historical objects are never cached by the manager, so they report success without an
        // unload.
        if (isHistorical())
            return true;
        return getServerImpl().getBomManager().unloadObject(this);
    }

    /**
     * Performs a cross reference search.
     * 
     * @return 
     * 	A response holding the <code>XRefResults</code>, or the error response.
     */
    public Response xref() {
        Response response = new Response();
        try {
            response.setResult(xref_());
        }
        catch (AlleviaException ex) {
            response = ex.getResponse();
        }
        return response;
    }

    protected synchronized XRefResults xref_() throws AlleviaException {
        return getServerImpl().getBomManager().xref(this);
    }

    /**
     *  Set the isDeleted flag
     *    
     * @param  startTime	 The date/time to reported in the history table.
     *                  
     * @return
     * 	<code>Response</code> with no result on success, or the error response.
     */
    public Response delete(Time startTime, String comment) {
        return delete(startTime, comment, null);
    }

    /**
     *  Set the isDeleted flag
     *    
     * @param  startTime	 The date/time to reported in the history table.
     *                  
     * @return
     * 	<code>Response</code> with no result on success, or the error response.
     */
    public Response delete(Time startTime, String comment, AccessPrivilege deletePrivil) {
        Response resp = new Response();
        try {
            Delete(startTime, comment, deletePrivil);
        }
        catch (AlleviaException ex) {
            resp = ex.getResponse();
        }
        return resp;
    }

    /**
     * Set the isDeleted flag
     * 
     * @param
     *     <code>startTime</code> The date/time to reported in the history table.
     * 
     * @exception AlleviaException if the delete fails.
     */
    public void Delete(Time startTime, String comment) throws AlleviaException {
        Delete(startTime, comment, null);
    }

    public void DeleteWithCUDSupport(Time startTime, String comment) throws AlleviaException {
        Delete(startTime, comment, getDeletePrivilegeWithCUDSupport());
    }

    /**
     * Listeners hear of the delete only after the manager's delete has returned without throwing.
     */
    public synchronized void Delete(Time startTime, String comment, AccessPrivilege deletePrivil) throws AlleviaException {
        delete_(startTime, comment, deletePrivil);
        fireDeleted();
    }

    protected synchronized void delete_(Time startTime, String comment, AccessPrivilege deletePrivil) throws AlleviaException {
        getServerImpl().getBomManager().delete(this, startTime, comment, deletePrivil);
    }

    /**
     * Extends the setupDCInstance method to set the name the 
     * DCInstance will use.
     */
    protected void setupDCInstance(DCInstance dc) {
        super.setupDCInstance(dc);
        // The object name has the form name.revision, for example "Frame.A".
        dc.setObjectName(getBomName() + "." + getBomRevision());
    }

    public synchronized void setUpdatePrivilege(AccessPrivilege updatePrivil) {
        //original value
        long oldKey = ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey();

        //set new value
        long key = (updatePrivil == null) ? -1 : updatePrivil.getKey();
        ((IUDAccessControlled) getInnerData()).setUpdatePrivilegeKey(key);

        //inform the listeners
        fireAccessPrivilegeChanged("updatePrivilegeKey", oldKey, key);
    }

    public synchronized void setDeletePrivilege(AccessPrivilege deletePrivil) {
        //original value
        long oldKey = ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey();

        //set new value
        long key = (deletePrivil == null) ? -1 : deletePrivil.getKey();
        ((IUDAccessControlled) getInnerData()).setDeletePrivilegeKey(key);

        //inform the listeners
        fireAccessPrivilegeChanged("deletePrivilegeKey", oldKey, key);
    }

    public synchronized AccessPrivilege getUpdatePrivilege() {

        AccessPrivilege updatePrivil = null;

        try {

            // A lookup failure is logged and null is returned, so callers cannot tell "none set"
            // from "lookup failed".
            updatePrivil = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(
                ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey());
        }
        catch (AlleviaException ex) {
            EventLog.logException(ex, this, "getUpdatePrivilege()");
        }

        return updatePrivil;
    }

    public synchronized AccessPrivilege getDeletePrivilege() {

        AccessPrivilege deletePrivil = null;

        try {

            deletePrivil = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(
                ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey());
        }
        catch (AlleviaException ex) {
            EventLog.logException(ex, this, "getDeletePrivilege()");
        }

        return deletePrivil;
    }

    //
    // Dependant List Support
    //

    /*****************************
     * Packaged dependent for the bill of material. 
     */
    class TemplateBomItemSupport extends DependentListSupport {

        /**
         * Maps between BomItem wrappers and DTemplateBomItem data; each wrapper is built with the
         * owning BOM as its parent.
         */
        TemplateBomItemSupport(AbstractClient owner, DTemplateBomItem o[]) {
            super(owner, o);
        }

        protected Class getInnerType() {
            return DTemplateBomItem.class;
        }

        protected Object toInnerData(Object o) {
            return ((BomItem) o).getInnerData();
        }

        protected Object fromInnerData(Object o) {
            return new BomItem((DTemplateBomItem) o, (Categorical) owner);
        }
    }

    /*****************************
     * Packaged dependent for the bill of material. 
     */
    class RuntimeBomItemSupport extends DependentListSupport {
        /**
         * Same mapping as above for runtime items (DRuntimeBomItem).
         */
        RuntimeBomItemSupport(AbstractClient owner, DRuntimeBomItem o[]) {
            super(owner, o);
        }

        protected Class getInnerType() {
            return DRuntimeBomItem.class;
        }

        protected Object toInnerData(Object o) {
            return ((BomItem) o).getInnerData();
        }

        protected Object fromInnerData(Object o) {
            return new BomItem((DRuntimeBomItem) o, (Categorical) owner);
        }
    }

    /*****************************
     * Packaged dependent for the bill of material.
     */
    class BomItemSupport extends DependentListSupport {
        /**
         * Same mapping as above for buildtime items (DBomItem).
         */
        BomItemSupport(AbstractClient owner, DBomItem o[]) {
            super(owner, o);
        }

        protected Class getInnerType() {
            return DBomItem.class;
        }

        protected Object toInnerData(Object o) {
            return ((BomItem) o).getInnerData();
        }

        protected Object fromInnerData(Object o) {
            return new BomItem((DBomItem) o, (Categorical) owner);
        }
    }
}
