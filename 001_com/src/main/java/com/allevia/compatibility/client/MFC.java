package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IMFCTypes;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DMFC;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DUDAInstance;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * This class represents a MFC (Material Flow Control) in a Master Recipe.<br>
 * An MFC represents one of the material flows (input, output, transfer, co-product, by-product)
 * to a particular process step in a Master Recipe.
 * <p><B>This class supports the following attributes:</b>
 * <ul>
 * <li>category</li>
 * <li>description</li>
 * <li>type</li>
 * <li>carrierClass</li>
 * <li>inStep</li>
 * <li>outStep</li>
 * <li>successor</li>
 * <li>referenceType</li>
 * <li>part</li>
 * <li>processBomItem</li>
 * </ul>
 * <p>This class also provides support for User Defined Attributes(UDAs). Following functions are available to access
 * UDAs:
 * <ul>
 * <li>{@link #getUDA}(String name)</li>
 * <li>{@link #setUDA}(Object value, String name)</li>
 * </ul>
 * </p>
 * <p>See Also: {@link INamedUDA}</p>
 *
 * @see com.allevia.compatibility.client.MasterRecipe
 * @see com.allevia.compatibility.client.Route
 * @see com.allevia.compatibility.client.Step
 */
public class MFC extends Dependent implements IBoundObject, ILinkObject, INamedUDA, IMFCTypes, Serializable {
    /**
     * Backing data object; every getter and setter below reads or writes through it, and
     * getInnerData copies the helper references back into it before it is handed out.
     */
    private DMFC mInnerData = null;

    /**
     * The support helpers are transient, so readObject rebuilds them from the deserialized inner
     * data; they must be recreated whenever mInnerData is replaced.
     */
    private transient UDAInstance udaSupport;
    private transient CarrierClassSupport carrierClassSupport;
    private transient PartSupport partSupport;
    private transient ProcessBomItemSupport processBomItemSupport;
    private transient StepSupport inStepSupport;
    private transient StepSupport outStepSupport;

    protected MFC(Categorical parent) {
        this(new DMFC(), parent);
        // Only the parent-only constructor marks the object new, because it starts from an empty
        // DMFC rather than loaded data.
        markNew();
    }

    protected MFC(DMFC data, Categorical parent) {
        super(data, parent);
        mInnerData = data;
        // Helpers are built from the supplied data, so the data must not be null here or the calls
        // inside initialize fail.
        initialize(mInnerData);
    }

    private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
        ois.defaultReadObject();
        // Restores the transient helpers, which default serialization leaves null.
        initialize(mInnerData);
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        // Pushes the helpers' current keys and UDAs into mInnerData first, so the serialized form
        // carries pending changes made through the helpers.
        getInnerData();
        oos.defaultWriteObject();
    }

    /**
     * Refreshes mInnerData from the helpers under the root lock, so a caller never gets keys that
     * are older than the helper state.
     */
    protected Object getInnerData() {
        synchronized (getRootLockObject()) {
            super.getInnerData();
            mInnerData.setUserDefinedAttributes(udaSupport.getInnerData());
            mInnerData.setCarrierClassKey(carrierClassSupport.getInnerData());
            mInnerData.setPartKey(partSupport.getInnerData());
            mInnerData.setProcessBomItemKey(processBomItemSupport.getInnerData());
            mInnerData.setInStepKey(inStepSupport.getInnerData());
            mInnerData.setOutStepKey(outStepSupport.getInnerData());
            return mInnerData;
        }
    }

    protected void setInnerData(DMFC data) {
        synchronized (getRootLockObject()) {
            super.setInnerData(data);
            // Old helpers exist only if data was set before; the UDA helper is cleaned up before
            // being dropped, the reference helpers are simply discarded.
            if (mInnerData != null) {
                udaSupport.cleanup();
                udaSupport = null;
                carrierClassSupport = null;
                partSupport = null;
                processBomItemSupport = null;
                inStepSupport = null;
                outStepSupport = null;
            }
            mInnerData = data;
            // Passing null clears the data and leaves every helper null, so later getters on this
            // object will fail until new data is set.
            if (mInnerData != null) {
                initialize(mInnerData);
                // Listeners are told only when new data actually arrived, not when it was cleared.
                fireRefreshed();
            }
        }
    }

    /**
     * Replaces all six helpers at once so none of them keeps a key from earlier data.
     */
    private void initialize(DMFC data) {
        udaSupport = new UDAInstance(this, data.getUserDefinedAttributes());
        carrierClassSupport = new CarrierClassSupport(this, data.getCarrierClassKey());
        partSupport = new PartSupport(this, data.getPartKey());
        this.processBomItemSupport = new ProcessBomItemSupport(this, data.getProcessBomItemKey());
        inStepSupport = new StepSupport(this, data.getInStepKey());
        outStepSupport = new StepSupport(this, data.getOutStepKey());
    }

    DUDAInstance getUserDefinedAttributes() {
        synchronized (getRootLockObject()) {
            if (mInnerData != null)
                return mInnerData.getUserDefinedAttributes();
            else
                return null;
        }
    }

    DParameter[] getDParameters() {
        synchronized (getRootLockObject()) {
            if (mInnerData != null)
                return mInnerData.getParameters();
            else
                return null;
        }
    }

    public String getClassType() {
        return "MFC";
    }

    /**
     * Gives subclasses and the package the UDA helper itself rather than a single attribute value.
     */
    protected UDAInstance getUDA() {
        synchronized (getRootLockObject()) {
            return udaSupport;
        }
    }

    /**
     * Returns the User Defined Attribute indicated by the supplied name.
     *
     * @param name - The name of the <CODE>UserDefinedAttribute</CODE> to get.
     * @return Object - The <CODE>UserDefinedAttribute</CODE> that was
     *         requested.
     */
    public Object getUDA(String name) throws AlleviaException {
        synchronized (getRootLockObject()) {
            return udaSupport.getUDA(name);
        }
    }

    /**
     * Sets the User Defined Attribute indicated by the supplied name to the
     * supplied value.
     *
     * @param value The new <CODE>Object</CODE> value to set the <CODE>UserDefinedAttribute</CODE>
     *              to.
     * @param name  The <CODE>String</CODE> name of the attribute to set the value of.
     */
    public void setUDA(Object value, String name) throws AlleviaException {
        synchronized (getRootLockObject()) {
            udaSupport.setUDA(value, name);
        }
    }

    /**
     * Adds only the carrier class and the part; getPart contributes nothing unless the reference
     * type is 21.
     */
    public void getLinkedObject(List children) {
        appendLinks(children, getCarrierClass());
        appendLinks(children, getPart());
    }

    public CarrierClass getCarrierClass() {
        synchronized (getRootLockObject()) {
            return (CarrierClass) carrierClassSupport.getObject();
        }
    }

    /**
     * Sets the Carrier Class. Only applicable when this MFC is of type
     * Output/Transfer/Co-Product/By-Product.
     *
     * @param carrierClass
     */
    public void setCarrierClass(CarrierClass carrierClass) {
        synchronized (getRootLockObject()) {
            // Type is checked first so an unsuitable MFC rejects the call even when carrierClass
            // is null.
            if (canSetCarrierClass())
                this.carrierClassSupport.setObject(carrierClass);
            else
                throw new IllegalArgumentException("Only applicable for Output/Transfer/Co-Product/By-Product Material Flow Control");
        }
    }

    /**
     * MFCs of Type Output/Transfer/Co-Product/By-Product can set carrier class
     */
    public boolean canSetCarrierClass() {
        synchronized (getRootLockObject()) {
            // Types 2, 3, 4 and 5 are accepted; any other type, including 1, makes setCarrierClass
            // throw.
            return (getType() == MFC_TYPE_OUTPUT)
                    || (getType() == MFC_TYPE_TRANSFER)
                    || (getType() == MFC_TYPE_CO_PRODUCT)
                    || (getType() == MFC_TYPE_BY_PRODUCT);
        }
    }

    /**
     * Returns the Step this MFC flows into.
     */
    public Step getInStep() {
        synchronized (getRootLockObject()) {
            return (Step) inStepSupport.getObject();
        }
    }

    /**
     * @param step
     */
    public void setInStep(Step step) {
        synchronized (getRootLockObject()) {
            this.inStepSupport.setObject(step);
        }
    }

    /**
     * Returns the Step this MFC flows out of.
     */
    public Step getOutStep() {
        synchronized (getRootLockObject()) {
            return (Step) outStepSupport.getObject();
        }
    }

    /**
     * @param step
     */
    public void setOutStep(Step step) {
        synchronized (getRootLockObject()) {
            this.outStepSupport.setObject(step);
        }
    }

    /**
     * Returns the part, or null when the reference type is not a part (21).
     */
    public Part getPart() {
        synchronized (getRootLockObject()) {
            // The part key may still be stored, but it is hidden while the reference type is not
            // 21.
            if (getReferenceType() != IObjectTypes.PART) return null;
            return (Part) partSupport.getObject();
        }
    }

    /**
     * @param pat
     */
    public void setPart(Part pat) {
        synchronized (getRootLockObject()) {
            // Stores the part whatever the reference type is; it becomes visible through getPart
            // only once the reference type is 21.
            partSupport.setObject(pat);
        }
    }

    /**
     * Returns the process BOM item, or null when the reference type is not a process BOM item (110).
     */
    public ProcessBomItem getProcessBomItem() {
        synchronized (getRootLockObject()) {
            // Mirrors getPart: the item is exposed only while the reference type is 110.
            if (getReferenceType() != IObjectTypes.PROCESS_BOM_ITEM) return null;
            return (ProcessBomItem) processBomItemSupport.getObject();
        }
    }

    public void setProcessBomItem(ProcessBomItem item) {
        synchronized (getRootLockObject()) {
            this.processBomItemSupport.setObject(item);
        }
    }

    public short getReferenceType() {
        synchronized (getRootLockObject()) {
            return mInnerData.getReferenceType();
        }
    }

    public void setReferenceType(short newRefType) {
        synchronized (getRootLockObject()) {
            // only process BOM item (110) and part (21) references are allowed
            if (newRefType != IObjectTypes.PROCESS_BOM_ITEM && newRefType != IObjectTypes.PART)
                throw new IllegalArgumentException("Invalid type specified: "
                        + com.allevia.core.utility.Utility.getEnum(IObjectTypes.class, newRefType));
            // Old value is read before the write so the change event carries both values; an
            // invalid value throws before anything changes.
            short oldRefType = getReferenceType();
            mInnerData.setReferenceType(newRefType);
            firePropertyChange("referenceType", oldRefType, getReferenceType());
        }
    }

    public MFC getSuccessor() {
        // The parent is cast to MasterRecipe, so calling this on an MFC with any other parent
        // throws ClassCastException.
        return ((MasterRecipe) getParent()).getMFC(mInnerData.getSuccessorKey());
    }

    public void setSuccessor(MFC mfc) {
        // Unlike the other setters this runs without the root lock.
        if (!canSetSuccessor())
            throw new IllegalArgumentException("Only applicable for Input/Transfer Material Flow Control");
        if (mfc != null
                && !canBeSuccessor(mfc))
            throw new IllegalArgumentException("Only Output/Transfer/Co-Product/By-Product Material Flow Control can be successor");
        MFC oldSuccessor = getSuccessor();
        // Key 0 means no successor, so passing null clears it.
        mInnerData.setSuccessorKey(mfc != null ? mfc.getKey() : 0);
        firePropertyChange("successor", oldSuccessor, getSuccessor());
    }

    /**
     * MFCs of Type Input/Transfer can set successors
     */
    public boolean canSetSuccessor() {
        synchronized (getRootLockObject()) {
            // Only types 1 and 2 may have a successor; type 2 can both have and be a successor.
            return (getType() == MFC_TYPE_INPUT)
                    || (getType() == MFC_TYPE_TRANSFER);
        }
    }

    /**
     * MFCs of Type Output/Transfer/Co-Product/By-Product can be successors
     *
     * @param mfc
     */
    public static boolean canBeSuccessor(MFC mfc) {
        // Static so it can be checked against any candidate; a null argument throws
        // NullPointerException.
        return (mfc.getType() == MFC_TYPE_OUTPUT)
                || (mfc.getType() == MFC_TYPE_TRANSFER)
                || (mfc.getType() == MFC_TYPE_CO_PRODUCT)
                || (mfc.getType() == MFC_TYPE_BY_PRODUCT);
    }

    /**
     * Get the category assigned to the object.
     *
     * @return the category as a string.
     */
    public final String getCategory() {
        synchronized (getRootLockObject()) {
            return mInnerData.getCategory();
        }
    }

    /**
     * Get the description for the object.
     *
     * @return the description as a string.
     */
    public final String getDescription() {
        synchronized (getRootLockObject()) {
            return mInnerData.getDescription();
        }
    }

    /**
     * Modify the category.
     */
    public final void setCategory(String category) {
        synchronized (getRootLockObject()) {
            String oldCategory = getCategory();
            mInnerData.setCategory(category);
            firePropertyChange("category", oldCategory, getCategory());
        }
    }


    /**
     * Modify the description
     */
    public final void setDescription(String description) {
        synchronized (getRootLockObject()) {
            String oldDescription = getDescription();
            mInnerData.setDescription(description);
            firePropertyChange("description", oldDescription, getDescription());
        }
    }

    public int getType() {
        synchronized (getRootLockObject()) {
            return mInnerData.getType();
        }
    }

    protected void setType(short type) {
        // Runs without the root lock, unlike getType.
        short oldType = mInnerData.getType();
        mInnerData.setType(type);
        firePropertyChange("type", oldType, mInnerData.getType());
    }

    public String toString() {
        return getName();
    }

    /**
     * Resolves the carrier class from its key through the shared reference helper.
     */
    class CarrierClassSupport extends ReferenceObjectSupport {
        CarrierClassSupport(AbstractClient owner, long key) {
            super(CarrierClass.class, owner, key);
        }
    }

    class PartSupport extends ReferenceObjectSupport {
        PartSupport(AbstractClient owner, long key) {
            super(Part.class, owner, key);
        }
    }

    class ProcessBomItemSupport extends ReferenceObjectSupport {
        ProcessBomItemSupport(AbstractClient owner, long key) {
            super(ProcessBomItem.class, owner, key);
        }

        Keyed getObject() {
            // A key of 0 or less is treated as no item, and the lookup is retried on each call
            // until it finds one.
            if (object == null && key > 0) {
                try {
                    object = ((MasterRecipe) ((MFC) owner).getParent()).getProcessBOM().getBomItem(key);
                } catch (Exception e) {
                    // Lookup failures are logged and the method returns null instead of throwing.
                    EventLog.logException(e, this, "getObject(" + key + ")");
                }
            }
            return object;
        }

    }

    class StepSupport extends ReferenceObjectSupport {
        StepSupport(AbstractClient owner, long key) {
            super(Step.class, owner, key);
        }

        Keyed getObject() {
            if (object == null) {
                try {
                    // The parent's route is searched first; a loaded step is cached in object and
                    // later calls skip the search.
                    Route route = ((MasterRecipe) ((MFC) owner).getParent()).getRoute();
                    if (route != null)
                        object = route.getStep(key);
                    // Falls back to a direct load only for a positive key that the route did not
                    // resolve.
                    if (object == null && key > 0) {
                        // Not found in the parent's route: load the step directly by key
                        object = MFC.this._getObject(IObjectTypes.STEP, key);
                    }
                } catch (Exception e) {
                    EventLog.logException(e, this, "getObject(" + key + ")");
                }
            }
            return object;
        }
    }


}
