/*
 * ResourceStep wraps a DResourceStep data object as one step on a resource route, and most of its
 * getters and setters lock on the root lock object and read or write that data object, firing
 * property change events on writes. Five transient helpers, built from the data object's keys by
 * initialize, manage its attributes, form, resource condition, data collection sets and work
 * instructions. getInnerData copies their state back into the data object before it is written or
 * handed on. Arc, category, description and size queries go through the parent ResourceRoute.
 * Equipment history is fetched from the server on first use and cached until cleared.
 */
package com.allevia.compatibility.client;

import com.allevia.client.event.KeyedStatusEvent;
import com.allevia.client.event.KeyedStatusListener;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DResourceArc;
import com.allevia.plantops.common.dataobjects.DResourceArcRule;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DResourceStep;

import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.JOptionPane;

public class ResourceStep extends com.allevia.compatibility.client.Dependent implements IBoundObject,
        com.allevia.compatibility.client.IDataCollection, com.allevia.compatibility.client.ILinkObject,
        com.allevia.compatibility.client.INamedUDA, com.allevia.compatibility.client.IWorkInstruction,
        Serializable {
    /**
     * The only field declared here that is serialized; the helpers and the history cache are
     * transient and are rebuilt or refetched after reading.
     */
    private DResourceStep dResourceStep;

    /**
     * Rebuilt by initialize in the constructor, after deserialization and in setInnerData, so it
     * always mirrors the current dResourceStep.
     */
    private transient UDAInstance udaSupport;
    private transient ResourceConditionSupport resCondSupport;
    private transient FormSupport formSupport;
    private transient DCSDefinitionListSupport dcsSupport;
    private transient WorkInstructionListSupport wiSupport;

    /**
     * Null means not yet fetched. After a failed fetch it holds an empty vector, so no new fetch
     * happens until clearEquipmentHistory resets it to null.
     */
    private transient Vector m_equipmentHistory = null;

    protected static final int TOTAL_UDA_COLUMN = 5;

    /**
     * resCond must be non-null, because a listener is added to it. Deleting that condition later
     * removes this step from its parent, which must then be a ResourceRoute.
     */
    protected ResourceStep(Categorical account, ResourceCondition resCond) {
        this(new DResourceStep(), account);
        markNew();
        setResourceCondition(resCond);
        // Only deletion matters here; save and refresh notifications are ignored.
        resCond.addKeyedStatusListener(new KeyedStatusListener() {
            public void objectSaved(KeyedStatusEvent e) {
            }

            public void objectRefreshed(KeyedStatusEvent e) {
            }

            public void objectDeleted(KeyedStatusEvent e) {
                ((ResourceRoute) getParent()).remove(ResourceStep.this);
            }
        });
    }

    /**
     * initialize runs here because the helpers are transient and would otherwise be null.
     */
    protected ResourceStep(DResourceStep resoureStep, Categorical account) {
        super(resoureStep, account);
        this.dResourceStep = resoureStep;
        initialize(resoureStep);
    }

    private void readObject(ObjectInputStream inputStream) throws ClassNotFoundException, IOException {
        // Default reading restores only dResourceStep, so the helpers must be rebuilt from its
        // keys before any accessor runs.
        inputStream.defaultReadObject();
        initialize(dResourceStep);
    }

    private void writeObject(ObjectOutputStream outputStream) throws IOException {
        // Called for its side effect: it pushes the helpers' current state into dResourceStep so
        // the written data is up to date.
        getInnerData();
        outputStream.defaultWriteObject();
    }

    public String getClassType() {
        return "ResourceStep";
    }

    /**
     * Holding the root lock stops setInnerData from swapping the helpers halfway through the copy.
     */
    protected Object getInnerData() {
        synchronized (getRootLockObject()) {
            super.getInnerData();
            dResourceStep.setUserDefinedAttributes(udaSupport.getInnerData());
            dResourceStep.setInitialFormKey(formSupport.getInnerData());
            dResourceStep.setResourceConditionKey(resCondSupport.getInnerData());
            dResourceStep.setDcsKeys(dcsSupport.getInnerData());
            // The changed flags travel with the key arrays so a consumer can tell whether the DCS
            // and work instruction lists were edited.
            dResourceStep.setDcsKeysChanged(dcsSupport.isChanged());
            dResourceStep.setWorkInstructionKeys(wiSupport.getInnerData());
            dResourceStep.setWorkInstructionKeysChanged(wiSupport.isChanged());

            return dResourceStep;
        }
    }

    /**
     * Replaces the backing data and rebuilds the helpers. Passing null leaves every helper null,
     * so accessors that use them must not run until new data is set.
     */
    protected void setInnerData(DResourceStep resoureStep) {
        synchronized (getRootLockObject()) {
            super.setInnerData(resoureStep);
            if (this.dResourceStep != null) {
                // Only the UDA, DCS and work instruction helpers are cleaned up; the form and
                // condition helpers are simply dropped.
                udaSupport.cleanup();
                dcsSupport.cleanup();
                wiSupport.cleanup();

                udaSupport = null;
                formSupport = null;
                dcsSupport = null;
                resCondSupport = null;
                wiSupport = null;
            }
            dResourceStep = resoureStep;
            if (dResourceStep != null) {
                initialize(dResourceStep);
                // Listeners are told only when new data was actually installed.
                fireRefreshed();
            }
        }
    }

    /**
     * Each helper receives this step as owner plus the matching key or key list from data.
     */
    private void initialize(DResourceStep data) {
        udaSupport = new UDAInstance(this, data.getUserDefinedAttributes());
        formSupport = new FormSupport(this, data.getInitialFormKey());
        dcsSupport = new DCSDefinitionListSupport(this, data.getDcsKeys());
        resCondSupport = new ResourceConditionSupport(this, data.getResourceConditionKey());
        wiSupport = new WorkInstructionListSupport(this, data.getWorkInstructionKeys());
    }

    protected UDAInstance getUDA() {
        synchronized (getRootLockObject()) {
            return udaSupport;
        }
    }

    public Object getUDA(String qfdn) throws AlleviaException {
        synchronized (getRootLockObject()) {
            return udaSupport.getUDA(qfdn);
        }
    }

    public void setUDA(Object uda, String qfdn) throws AlleviaException {
        synchronized (getRootLockObject()) {
            udaSupport.setUDA(uda, qfdn);
        }
    }

    /**
     * Dispatches on the type of the removed object: a form clears the form link, DCS sets and work
     * instructions leave their lists, and any other type is ignored.
     */
    protected void removeObject(Keyed innerData) {
        synchronized (getRootLockObject()) {
            if (innerData instanceof DeAnzaForm) {
                setForm(null);
            } else if (innerData instanceof DataCollectionSet) {
                dcsSupport.removeObject(innerData);
            } else if (innerData instanceof WorkInstruction) {
                wiSupport.removeObject(innerData);
            }
        }
    }

    public void addDataCollection(DataCollectionSet dcSet) {
        synchronized (getRootLockObject()) {
            dcsSupport.addObject((Keyed) dcSet);
        }
    }

    public void removeDataCollection(DataCollectionSet dcSet) {
        synchronized (getRootLockObject()) {
            dcsSupport.removeObject((Keyed) dcSet);
        }
    }

    public Vector getDataCollections() {
        synchronized (getRootLockObject()) {
            return (Vector) dcsSupport.getAllObjects();
        }
    }

    protected void setDataCollections(List objects) {
        dcsSupport.setObjects(objects);
    }

    public void addWorkInstruction(WorkInstruction wi) {
        synchronized (getRootLockObject()) {
            wiSupport.addObject((Keyed) wi);
        }
    }

    public void removeWorkInstruction(WorkInstruction wi) {
        synchronized (getRootLockObject()) {
            wiSupport.removeObject((Keyed) wi);
        }
    }

    protected void setWorkInstructions(List objects) {
        synchronized (getRootLockObject()) {
            wiSupport.setObjects(objects);
        }
    }

    /**
     * Adds links in a fixed order: form, resource condition, work instructions, then data
     * collections.
     */
    public void getLinkedObject(List linkedObject) {
        appendLinks(linkedObject, getForm());
        appendLinks(linkedObject, getResourceCondition());
        appendLinks(linkedObject, getWorkInstructions());
        appendLinks(linkedObject, getDataCollections());
    }

    public void clearEquipmentHistory() {
        synchronized (getRootLockObject()) {
            m_equipmentHistory = null;
        }
    }

    /**
     * Finds history rows by the parent route's string form and this step's name. Any exception is
     * logged and replaced by an empty vector.
     */
    protected void fetchEquipmentHistory() {
        synchronized (getRootLockObject()) {
            EquipmentHistoryFilter equipFilt = new EquipmentHistoryFilter(getServer());
            equipFilt.forResourceRouteNameEqualTo(getParent().toString());
            equipFilt.forResourceStepNameEqualTo(getName());

            try {
                m_equipmentHistory = getServerImpl().getEquipmentManager().retrieveFilteredResourceHistory(equipFilt);
            } catch (Exception e) {
                EventLog.logException(e, this, "fetchEquipmentHistory()");
                m_equipmentHistory = new Vector();
            }
        }
    }

    public boolean getAllowNewStart() {
        synchronized (getRootLockObject()) {
            return dResourceStep.isAllowNewStart();
        }
    }

    public boolean getAllowFinish() {
        synchronized (getRootLockObject()) {
            return dResourceStep.isAllowFinish();
        }
    }

    public boolean getAllowProcessing() {
        synchronized (getRootLockObject()) {
            return dResourceStep.isAllowProcessing();
        }
    }

    public boolean getBorder() {
        synchronized (getRootLockObject()) {
            return dResourceStep.isBorder();
        }
    }

    /**
     * Position comes from the stored pixels; the size is the same for every step and comes from
     * the parent route.
     */
    public java.awt.Rectangle getBounds() {
        return new Rectangle(getLocation(), ((ResourceRoute) getParent()).getStepSize());
    }

    public String getCategory() {
        return ((ResourceRoute) getParent()).getCategory();
    }

    public Vector getCollections() {
        synchronized (getRootLockObject()) {
            return (Vector) dcsSupport.getAllObjects();
        }
    }

    public String getDescription() {
        return ((ResourceRoute) getParent()).getDescription();
    }

    public int getEnforcement() {
        synchronized (getRootLockObject()) {
            return dResourceStep.getEnforcement();
        }
    }

    /**
     * Fetches lazily on first call; later calls return the cached vector under the same lock.
     */
    public Vector getEquipmentHistory() {
        synchronized (getRootLockObject()) {
            if (m_equipmentHistory == null) {
                fetchEquipmentHistory();
            }

            return m_equipmentHistory;
        }
    }

    /**
     * Not cached: each call queries the equipment manager again, and returns an empty vector if
     * the query fails.
     */
    public Vector getEquipment() {
        Vector toolObj = null;
        EquipmentFilter filt = new EquipmentFilter(getServer());
        filt.forResourceRouteNameEqualTo(getParent().toString());
        filt.forResourceStepNameEqualTo(getName());
        try {
            toolObj = (Vector) getServerImpl().getEquipmentManager().getObjects(filt);
        } catch (Exception e) {
            EventLog.logException(e, this, "getEquipment()");
            toolObj = new Vector();
        }

        return toolObj;
    }

    public boolean getFailure() {
        synchronized (getRootLockObject()) {
            return dResourceStep.isFailure();
        }
    }

    public DeAnzaForm getForm() {
        synchronized (getRootLockObject()) {
            return (DeAnzaForm) formSupport.getObject();
        }
    }

    public List getIncomingArcs() {
        return ((ResourceRoute) getParent()).getIncomingArcs(this);
    }

    public int getLabelWidth() {
        synchronized (getRootLockObject()) {
            return dResourceStep.getLabelWidth();
        }
    }

    /**
     * A fresh Point is built on each call, so changing it does not move the step.
     */
    public java.awt.Point getLocation() {
        synchronized (getRootLockObject()) {
            return new Point(dResourceStep.getPixelX(), dResourceStep.getPixelY());
        }
    }

    /**
     * Returns the first outgoing arc flagged as main path, or null if none is flagged or there are
     * no arcs.
     */
    public ResourceArc getMainPath() {
        ResourceArc r = null;

        for (ListIterator e = getOutgoingArcs().listIterator(); e.hasNext();) {
            r = (ResourceArc) e.next();

            if (r.isMainPath()) {
                return r;
            }
        }

        return null;
    }

    public Vector getNextResourceSteps() {
        Vector s = new Vector();
        for (ListIterator e = getOutgoingArcs().listIterator(); e.hasNext();) {
            s.addElement(((ResourceArc) e.next()).getToResourceStep());
        }

        return s;
    }

    public List getOutgoingArcs() {
        return ((ResourceRoute) getParent()).getOutgoingArcs(this);
    }

    public ResourceCondition getResourceCondition() {
        synchronized (getRootLockObject()) {
            return (ResourceCondition) resCondSupport.getObject();
        }
    }

    private long getResourceConditionKey() {
        return resCondSupport.getInnerData();
    }

    public String getResourceConditionName() {
        ResourceCondition resCond = getResourceCondition();
        return (resCond != null) ? resCond.getName() : null;
    }

    /**
     * Skips arcs with no source step and self-loops. For example, incoming arcs from A, from this
     * step and from null give [A].
     */
    public Vector getPreviousResourceSteps() {
        Vector p = new Vector();
        ResourceStep res = null;
        for (ListIterator e = getIncomingArcs().listIterator(); e.hasNext();) {
            res = ((ResourceArc) e.next()).getFromResourceStep();
            if (res != null) {
                if (res != this) {
                    p.addElement(res);
                }
            }
        }

        return p;
    }

    /**
     * Not locked; the stored string array is converted to a Vector on each call.
     */
    public Vector getReasons() {
        String[] reasons = dResourceStep.getReasons();
        return Utility.toVector(reasons);
    }

    public boolean getRepair() {
        synchronized (getRootLockObject()) {
            return dResourceStep.isRepair();
        }
    }

    public Vector getWorkInstructions() {
        synchronized (getRootLockObject()) {
            return (Vector) wiSupport.getAllObjects();
        }
    }

    public void setAllowNewStart(boolean allowNewStart) {
        synchronized (getRootLockObject()) {
            // Old and new values are read back through the getter, so the event reports what the
            // data object actually holds.
            boolean oldValue = getAllowNewStart();
            dResourceStep.setAllowNewStart(allowNewStart);
            firePropertyChange("allowNewStart", oldValue, getAllowNewStart());
        }
    }

    public void setAllowFinish(boolean allowFinish) {
        synchronized (getRootLockObject()) {
            boolean oldValue = getAllowFinish();
            dResourceStep.setAllowFinish(allowFinish);
            firePropertyChange("allowFinish", oldValue, getAllowFinish());
        }
    }

    public void setAllowProcessing(boolean allowProcessing) {
        synchronized (getRootLockObject()) {
            boolean oldValue = getAllowProcessing();
            dResourceStep.setAllowProcessing(allowProcessing);
            firePropertyChange("allowProcessing", oldValue, getAllowProcessing());
        }
    }

    public void setBorder(boolean border) {
        synchronized (getRootLockObject()) {
            boolean oldValue = dResourceStep.isBorder();
            dResourceStep.setBorder(border);
            // Unlike its siblings, this reports the argument rather than rereading the stored
            // value.
            firePropertyChange("border", oldValue, border);
        }
    }

    public void setEnforcement(int enforcement) {
        synchronized (getRootLockObject()) {
            int oldValue = getEnforcement();
            dResourceStep.setEnforcement(enforcement);
            firePropertyChange("enforcement", oldValue, getEnforcement());
        }
    }

    public void setFailure(boolean failure) {
        synchronized (getRootLockObject()) {
            boolean oldValue = getFailure();
            dResourceStep.setFailure(failure);
            firePropertyChange("failure", oldValue, getFailure());
        }
    }

    public void setForm(DeAnzaForm form) {
        synchronized (getRootLockObject()) {
            formSupport.setObject(form);
        }
    }

    public void setLabelWidth(int labelWidth) {
        synchronized (getRootLockObject()) {
            int oldValue = getLabelWidth();
            dResourceStep.setLabelWidth(labelWidth);
            firePropertyChange("labelWidth", oldValue, getLabelWidth());
        }
    }

    /**
     * A null location is ignored. Negative coordinates are clamped to zero, so (-5, 12) is stored
     * as (0, 12).
     */
    public void setLocation(java.awt.Point location) {
        if (location == null) {
            return;
        }
        Point oldValue = getLocation();

        int x = Math.max(location.x, 0);
        int y = Math.max(location.y, 0);

        dResourceStep.setPixelX(x);
        dResourceStep.setPixelY(y);

        firePropertyChange("location", oldValue, getLocation());
    }

    /**
     * Called only from the creating constructor.
     */
    private void setResourceCondition(ResourceCondition resourceCondition) {
        resCondSupport.setObject(resourceCondition);
    }

    /**
     * _reasons must be non-null, since the deletion check calls size on it. If a removed reason is
     * still used by an arc's entry rule, a warning dialog names that arc and nothing is stored.
     */
    public void setReasons(Vector _reasons) {
        synchronized (getRootLockObject()) {
            Vector oldValue = getReasons();
            String[] reasons = (String[]) Utility.toArray(String.class, _reasons);

            // This event is not fired; it only carries the old and proposed lists into the
            // reference check.
            PropertyChangeEvent evt = new PropertyChangeEvent(this, "reasons", oldValue, _reasons);
            DResourceArc resourceArc = isReferencedByOthers(evt);
            if (resourceArc != null) {
                String fromResourceStepName = resourceArc.getName();
                // Dialog type 2 is JOptionPane.WARNING_MESSAGE.
                JOptionPane.showMessageDialog(null, "Can not delete the reason, because it is referenced by "
                        + fromResourceStepName + ".", "Warning", 2);
                return;
            }

            dResourceStep.setReasons(reasons);

            firePropertyChange("reasons", oldValue, getReasons());
        }
    }

    /**
     * Returns the first arc leaving this step, matched by unique name, that has an entry rule
     * whose reason was removed; otherwise null. Example: old [A, B, C] and new [A, C] give {B}, so
     * an arc from this step with a rule on B is returned.
     */
    private DResourceArc isReferencedByOthers(PropertyChangeEvent evt) {
        Set deletedReasons = getDeletedValue((Vector) evt.getOldValue(), (Vector) evt.getNewValue());

        if (deletedReasons == null)
            return null;

        if (deletedReasons.size() == 0)
            return null;

        ResourceStep resourceStep = (ResourceStep) evt.getSource();
        if (resourceStep != null) {
            String resourceStepName = resourceStep.getUniqueName();

            ResourceRoute resourceRoute = (ResourceRoute) resourceStep.getParent();
            if (resourceRoute != null) {
                DResourceRoute dResourceRoute = resourceRoute.getdResourceRoute();
                if (dResourceRoute != null) {
                    DResourceArc[] dResourceArcs = dResourceRoute.getResourceArcs();
                    if (dResourceArcs != null) {
                        for (int i = 0, length = dResourceArcs.length; i < length; i++) {
                            // Only arcs whose source is this step are checked, since only those
                            // can carry rules on this step's reasons.
                            if (dResourceArcs[i].getFromStepName().equals(resourceStepName)) {
                                // Resource Step is referenced by Resource Arc Rule
                                DResourceArcRule[] rules = dResourceArcs[i].getEntryRules();
                                if (rules != null) {
                                    for (DResourceArcRule rule : rules) {
                                        if (deletedReasons.contains(rule.getReason()))
                                            return dResourceArcs[i];
                                    }
                                }
                            }
                        }
                    }
                } else
                    return null;
            } else
                return null;
        } else
            return null;

        return null;
    }

    /**
     * Gives null if old is empty, all of old if new is empty, and otherwise each old element equal
     * to no new element. Example: old [X, Y] and new [Y, Z] give {X}; Y matches at j=0 and stops
     * its scan. Duplicates collapse in the set.
     */
    private Set<Object> getDeletedValue(Vector oldValue, Vector newValue) {
        Set mSet = new HashSet();

        int oleSize = oldValue.size();
        int newSize = newValue.size();
        if (oleSize == 0) {
            mSet = null;
        } else {
            if (newSize == 0) {
                for (int i = 0; i < oleSize; i++)
                    mSet.add(oldValue.get(i));
            } else {
                for (int i = 0; i < oleSize; i++) {
                    for (int j = 0; j < newSize; j++) {
                        if (oldValue.get(i).equals(newValue.get(j)))
                            break;
                        else if (j == newSize - 1)
                            mSet.add(oldValue.get(i));
                    }
                }
            }
        }
        return mSet;
    }

    public void setRepair(boolean repair) {
        boolean oldValue = getRepair();
        dResourceStep.setRepair(repair);
        firePropertyChange("repair", oldValue, getRepair());
    }

    /**
     * The DC instance is tagged with the route and step names, and the condition name is used as
     * the operation name; location is cleared.
     */
    protected void setupDCInstance(DCInstance dc) {
        super.setupDCInstance(dc);
        dc.setRouteName(getParent().toString());
        dc.setRouteStepName(getName());
        dc.setOperationName(getResourceConditionName());
        dc.setLocation(null);
    }

    /**
     * Matches DC instances for this object type on this route and step.
     */
    protected void setupDCInstanceFilter(DCInstanceFilter dcFilt) {
        dcFilt.forObjectTypeEqualTo(this);
        dcFilt.forRouteNameEqualTo(getParent().toString());
        dcFilt.forRouteStepNameEqualTo(getName());
    }

    /**
     * Among outgoing arcs whose source is this step, returns at once if one is already the main
     * path. Otherwise the first such arc becomes main and the step is marked changed. Example:
     * arcs [a1, a2] with neither main make a1 main. With no such arcs nothing changes.
     */
    protected void updateMainPath() {
        ResourceArc r = null;
        ResourceArc main = null;
        // Assign and store the main path
        for (ListIterator e = getOutgoingArcs().listIterator(); e.hasNext();) {
            r = (ResourceArc) e.next();
            if (r.getFromResourceStep() == this) {
                if (r.isMainPath()) {
                    return;
                } else {
                    if (main == null) {
                        main = r;
                    }
                }
            }
        }

        if (main != null) {
            main.setMainPath(true);
            markChanged();
        }
    }

    /*
     * Inner classes
     */
    class ResourceConditionSupport extends ReferenceObjectSupport {
        /**
         * A reference helper fixed to the ResourceCondition type that holds a single key.
         */
        ResourceConditionSupport(AbstractClient owner, long key) {
            super(ResourceCondition.class, owner, key);
        }
    }
}
