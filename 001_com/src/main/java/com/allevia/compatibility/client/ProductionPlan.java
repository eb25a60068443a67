/*
 * Wraps a production plan data object, which may be the build-time, runtime or template variant,
 * and exposes its lower, target and upper amounts, unit of measure, route step and user-defined
 * attributes. The amount, step and unit setters fire property changes with the old and new values.
 * The owning BOM item and the step are loaded lazily from the server by stored keys and cached in
 * transient fields, as is the UDA helper. Because of this, readObject rebuilds that state, and
 * writeObject first calls getInnerData so that UDA values are copied into the serialized data
 * object. Measured-value accessors take their decimal scale and unit from the parent BOM item.
 */
package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DAbstractProductionPlan;
import com.allevia.plantops.common.dataobjects.DProductionPlan;
import com.allevia.plantops.common.dataobjects.DRuntimeProductionPlan;
import com.allevia.plantops.common.dataobjects.DTemplateProductionPlan;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ProductionPlan extends Keyed implements ILinkObject, INamedUDA, Serializable {

    /**
     * Rebuilt from the data object's user-defined attributes by initialize; it can be null after
     * setInnerData(null).
     */
    private transient UDAInstance udaSupport;
    private transient BomItem parent = null;
    private transient Step step = null;

    /**
     * The only non-transient state of this class, so it is what serialization carries.
     */
    private DAbstractProductionPlan dAbstractProductionPlan;

    protected ProductionPlan(BomItem parent) {
        // The server is taken from the parent, or null when there is no parent. The parent is
        // assigned after delegating, so getParent later returns it without a server lookup.
        this(parent != null ? parent.getServer() : null);
        this.parent = parent;
    }

    protected ProductionPlan(DAbstractProductionPlan plan, BomItem parent) {
        this(plan, parent != null ? parent.getServer() : null);
        this.parent = parent;
    }

    protected ProductionPlan(Server server) {
        // A fresh DProductionPlan makes the new object a build-time plan, as isBuildtime reports.
        this(new DProductionPlan(), server);
        markNew();
    }

    protected ProductionPlan(DAbstractProductionPlan plan, Server server) {
        super(plan, server);
        this.dAbstractProductionPlan = plan;
        initialize(plan);
    }

    private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
        stream.defaultReadObject();
        // transient state is rebuilt after deserialization
        initialize(this.dAbstractProductionPlan);
        // Reloads the transient step and parent caches through the server. If a lookup fails, the
        // error is logged and the cache stays null.
        getStep();
        getParent();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        getInnerData();
        stream.defaultWriteObject();
    }

    public String getClassType() {
        return "ProductionPlan";
    }

    protected synchronized Object getInnerData() {
        super.getInnerData();
        // Pushes the UDA helper's current values into the data object before returning it, so that
        // callers and serialization see UDA edits.
        this.dAbstractProductionPlan.setUserDefinedAttributes(this.udaSupport.getInnerData());
        return this.dAbstractProductionPlan;
    }

    protected void setInnerData(DProductionPlan plan) {
        setInnerData((DAbstractProductionPlan) plan);
    }

    protected void setInnerData(DRuntimeProductionPlan plan) {
        setInnerData((DAbstractProductionPlan) plan);
    }

    protected void setInnerData(DTemplateProductionPlan plan) {
        setInnerData((DAbstractProductionPlan) plan);
    }

    /**
     * Runs the base update first, then discards the old UDA helper and builds a new one for the
     * new data. Refresh listeners fire only when the new data is non-null.
     */
    protected synchronized void setInnerData(DAbstractProductionPlan plan) {
        super.setInnerData(plan);
        if (this.dAbstractProductionPlan != null) {
            this.udaSupport.cleanup();
            this.udaSupport = null;
        }
        this.dAbstractProductionPlan = plan;
        if (this.dAbstractProductionPlan != null) {
            initialize(this.dAbstractProductionPlan);
            fireRefreshed();
        }
    }

    private void initialize(DAbstractProductionPlan plan) {
        this.udaSupport = new UDAInstance(this, plan.getUserDefinedAttributes());
    }

    /**
     * Appends the linked step's parent and, if a unit symbol is set, the unit looked up by that
     * symbol. Unit lookup failures are logged, not thrown.
     */
    public void getLinkedObject(List list) {
        Step linkedStep = getStep();
        if (linkedStep != null) {
            appendLinks(list, linkedStep.getParent());
        }
        try {
            if (getUnitOfMeasure() != null) {
                appendLinks(list, (UnitOfMeasure) getServerImpl().getUnitOfMeasureManager().getUnitOfMeasureBySymbol(getUnitOfMeasure()));
            }
        } catch (Exception exception) {
            EventLog.logException(exception, this, "getLinkedObject(" + getKey() + ")");
        }
    }

    /**
     * Unsaved plans (key 0 or less) are equal only to the same instance. For example, two new
     * plans with key 0 differ, while a plan with key 42 equals any ProductionPlan whose getKey()
     * returns 42.
     */
    public synchronized boolean equals(Object other) {
        boolean result = false;

        if (other instanceof ProductionPlan) {
            if (dAbstractProductionPlan.getKey() <= 0L) {
                result = this == (ProductionPlan) other;
            } else {
                result = dAbstractProductionPlan.getKey() == ((ProductionPlan) other).getKey();
            }
        }

        return result;
    }

    protected UDAInstance getUDA() {
        return udaSupport;
    }

    public synchronized Object getUDA(String name) throws AlleviaException {
        return udaSupport.getUDA(name);
    }

    public synchronized void setUDA(Object value, String name) throws AlleviaException {
        udaSupport.setUDA(value, name);
    }

    /**
     * Lazily resolves the BOM item from the stored bomItemKey and caches it. On failure it logs
     * the error and returns null, and it retries on the next call.
     */
    public BomItem getParent() {
        if (parent == null) {
            try {
                parent = getServerImpl().getBomManager().getBomItem(dAbstractProductionPlan.getBomItemKey());
            } catch (Exception exception) {
                EventLog.logException(exception, this, "getParent(" + dAbstractProductionPlan.getBomItemKey() + ")");
            }
        }
        return parent;
    }

    /**
     * Propagates to the parent only if it is already cached; it never triggers a lookup.
     */
    protected synchronized void markChanged() {
        super.markChanged();
        if (parent != null) {
            parent.markChanged();
        }
    }

    protected synchronized void markUnchanged() {
        super.markUnchanged();
        // The null check covers the period after setInnerData(null), when the helper has been
        // discarded.
        if (udaSupport != null) {
            udaSupport.markUnchanged();
        }
    }

    public synchronized BigDecimal getLowerAmount() {
        return dAbstractProductionPlan.getLowerAmount();
    }

    /**
     * Lazily fetches the route step by routeStepKey and caches it; a failed lookup is logged and
     * returns null.
     */
    public synchronized Step getStep() {
        if (step == null) {
            try {
                step = getServerImpl().getRouteManager().getStep(dAbstractProductionPlan.getRouteStepKey());
            } catch (Exception exception) {
                EventLog.logException(exception, this, "getStep(" + dAbstractProductionPlan.getRouteStepKey() + ")");
            }
        }
        return step;
    }

    public synchronized BigDecimal getTargetAmount() {
        return dAbstractProductionPlan.getTargetAmount();
    }

    public synchronized String getUnitOfMeasure() {
        return dAbstractProductionPlan.getUnitOfMeasure();
    }

    public synchronized BigDecimal getUpperAmount() {
        return dAbstractProductionPlan.getUpperAmount();
    }

    public MeasuredValue getMeasuredValueLowerAmount() {
        // Scale and unit come from the parent BOM item, not from this plan's own getUnitOfMeasure,
        // so the parent must be resolvable.
        return toMeasuredValue(getLowerAmount(), getParent().getDecimalScale(), getParent().getUnitOfMeasure());
    }

    public MeasuredValue getMeasuredValueTargetAmount() {
        return toMeasuredValue(getTargetAmount(), getParent().getDecimalScale(), getParent().getUnitOfMeasure());
    }

    public MeasuredValue getMeasuredValueUpperAmount() {
        return toMeasuredValue(getUpperAmount(), getParent().getDecimalScale(), getParent().getUnitOfMeasure());
    }

    public synchronized void setLowerAmount(BigDecimal amount) throws Exception {
        // Checks the amount against the parent's decimal scale before anything changes. The old
        // value is read first, so the event carries both values.
        AbstractClient.Utility.validateDecimalRescaling(this, "setLowerAmount", amount, getParent().getDecimalScale());
        BigDecimal lowerAmount = getLowerAmount();
        dAbstractProductionPlan.setLowerAmount(amount);
        firePropertyChange("lowerAmount", lowerAmount, getLowerAmount());
    }

    public synchronized void setStep(Step newStep) {
        // A null step is rejected before any state changes.
        if (newStep == null) {
            throw new IllegalArgumentException("Step is null.");
        }
        step = newStep;
        long routeStepKey = dAbstractProductionPlan.getRouteStepKey();
        dAbstractProductionPlan.setRouteStepKey(newStep.getKey());
        // The event uses the long keys, not Step objects, as its old and new values.
        firePropertyChange("routeStepKey", routeStepKey, dAbstractProductionPlan.getRouteStepKey());
    }

    public void setTargetAmount(BigDecimal amount) throws Exception {
        AbstractClient.Utility.validateDecimalRescaling(this, "setTargetAmount", amount, getParent().getDecimalScale());
        BigDecimal targetAmount = getTargetAmount();
        dAbstractProductionPlan.setTargetAmount(amount);
        firePropertyChange("targetAmount", targetAmount, getTargetAmount());
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        String previousUnitOfMeasure = getUnitOfMeasure();
        dAbstractProductionPlan.setUnitOfMeasure(unitOfMeasure);
        firePropertyChange("unitOfMeasure", previousUnitOfMeasure, getUnitOfMeasure());
    }

    public void setUpperAmount(BigDecimal amount) throws Exception {
        AbstractClient.Utility.validateDecimalRescaling(this, "setUpperAmount", amount, getParent().getDecimalScale());
        BigDecimal upperAmount = getUpperAmount();
        dAbstractProductionPlan.setUpperAmount(amount);
        firePropertyChange("upperAmount", upperAmount, getUpperAmount());
    }

    public void setMeasuredValueLowerAmount(MeasuredValue value) throws Exception {
        // A null value is ignored silently, and no event fires.
        if (value != null) {
            BigDecimal lowerAmount = getLowerAmount();
            // The parent converts the value, and only its numeric part is stored.
            MeasuredValue converted = getParent().convertMeasuredValue(this, "setMeasuredValueLowerAmount", value);
            dAbstractProductionPlan.setLowerAmount(converted.getValue());
            firePropertyChange("lowerAmount", lowerAmount, getLowerAmount());
        }
    }

    public void setMeasuredValueTargetAmount(MeasuredValue value) throws Exception {
        if (value != null) {
            BigDecimal targetAmount = getTargetAmount();
            MeasuredValue converted = getParent().convertMeasuredValue(this, "setMeasuredValueTargetAmount", value);
            dAbstractProductionPlan.setTargetAmount(converted.getValue());
            firePropertyChange("targetAmount", targetAmount, getTargetAmount());
        }
    }

    public void setMeasuredValueUpperAmount(MeasuredValue value) throws Exception {
        if (value != null) {
            BigDecimal upperAmount = getUpperAmount();
            MeasuredValue converted = getParent().convertMeasuredValue(this, "setMeasuredValueUpperAmount", value);
            dAbstractProductionPlan.setUpperAmount(converted.getValue());
            firePropertyChange("upperAmount", upperAmount, getUpperAmount());
        }
    }

    protected synchronized boolean isBuildtime() {
        // The variant is decided by the concrete class of the data object that setInnerData or a
        // constructor installed.
        return dAbstractProductionPlan instanceof DProductionPlan;
    }

    protected synchronized boolean isRuntime() {
        return dAbstractProductionPlan instanceof DRuntimeProductionPlan;
    }

    protected synchronized boolean isTemplate() {
        return dAbstractProductionPlan instanceof DTemplateProductionPlan;
    }
}
