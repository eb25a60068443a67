/*
 * ConsumptionPlan wraps one consumption-plan data object, which can be buildtime, runtime or
 * template. It exposes that object's amounts, unit of measure, reference designators and route
 * step through synchronized accessors. Each setter fires a property-change event carrying the old
 * and new values. User-defined attributes live in a separate UDAInstance. It is rebuilt from the
 * data object whenever that object is set, deserialized or replaced, and getInnerData writes it
 * back into the data. The parent BomItem and the Step are looked up lazily by key through the
 * server's managers and cached. The amount setters and the measured-value accessors rely on that
 * parent, so they need it to be resolvable.
 */
package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DAbstractConsumptionPlan;
import com.allevia.plantops.common.dataobjects.DConsumptionPlan;
import com.allevia.plantops.common.dataobjects.DRuntimeConsumptionPlan;
import com.allevia.plantops.common.dataobjects.DTemplateConsumptionPlan;

import java.math.BigDecimal;
import java.util.List;

public class ConsumptionPlan extends Keyed implements ILinkObject, INamedUDA
{
    /**
     * The only field written by default serialization; every property read and write goes through
     * it.
     */
    private DAbstractConsumptionPlan dAbstractConsumptionPlan;
    /**
     * Transient, so readObject rebuilds it from the data object's attributes; getInnerData copies
     * its state back before the data is sent or serialized.
     */
    private transient UDAInstance    udaSupport;
    /**
     * Set by the BomItem constructors or by the first successful getParent lookup; transient, so
     * after deserialization it is looked up again by key.
     */
    private transient BomItem        parent = null;
    private transient Step           step   = null;

    /**
     * The server comes from the parent; a null parent gives a null server and leaves the parent to
     * be looked up later.
     */
    protected ConsumptionPlan(BomItem aParent)
    {
        this((aParent != null) ? aParent.getServer() : null);
        parent = aParent;
    }

    protected ConsumptionPlan(DAbstractConsumptionPlan aData, BomItem aParent)
    {
        this(aData,(aParent != null) ? aParent.getServer() : null);
        parent = aParent;
    }

    /**
     * Always starts from a fresh DConsumptionPlan, so plans built this way are buildtime plans
     * (isBuildtime is true).
     */
    protected ConsumptionPlan(Server aServer)
    {
        this(new DConsumptionPlan(), aServer);
        markNew();
    }

    protected ConsumptionPlan(DAbstractConsumptionPlan aData, Server aServer)
    {
        super(aData, aServer);
        dAbstractConsumptionPlan = aData;
        initialize(dAbstractConsumptionPlan);
    }

    /**
     * The UDA instance is transient and must be rebuilt, otherwise every UDA accessor and
     * getInnerData would find it null.
     */
    private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException,
                                                                 java.io.IOException
    {
        in.defaultReadObject();
        initialize(dAbstractConsumptionPlan);
    }

    /**
     * getInnerData is called for its side effect: it folds the UDA values into the data object
     * before that object is written.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
    {
        getInnerData();
        out.defaultWriteObject();
    }

    /**
    * Returns ConsumptionPlan literal
    * @return String "ConsumptionPlan"
    */
    public String getClassType()
    {
        return "ConsumptionPlan";
    }

    /**
     * The base class state is gathered first, then the current UDA values are stored into the data
     * object, which is returned.
     */
    protected synchronized Object getInnerData()
    {
        super.getInnerData();
        dAbstractConsumptionPlan.setUserDefinedAttributes(udaSupport.getInnerData());
        return dAbstractConsumptionPlan;
    }

    /**
     * The three typed overloads only cast, so every replacement runs through the abstract-type
     * version below.
     */
    protected synchronized void setInnerData(DConsumptionPlan anInnerData)
    {
        setInnerData((DAbstractConsumptionPlan) anInnerData);
    }

    protected void setInnerData(DRuntimeConsumptionPlan anInnerData)
    {
        setInnerData((DAbstractConsumptionPlan) anInnerData);
    }

    protected void setInnerData(DTemplateConsumptionPlan anInnerData)
    {
        setInnerData((DAbstractConsumptionPlan) anInnerData);
    }

    /**
     * The old UDA instance is cleaned up only if there was previous data. With null new data, no
     * UDA instance is rebuilt and no refresh event fires.
     */
    protected synchronized void setInnerData(DAbstractConsumptionPlan anInnerData)
    {
        super.setInnerData(anInnerData);
        if (dAbstractConsumptionPlan != null)
        {
            udaSupport.cleanup();
            udaSupport = null;
        }
        dAbstractConsumptionPlan = anInnerData;
        if (dAbstractConsumptionPlan != null)
        {
            initialize(dAbstractConsumptionPlan);
            fireRefreshed();
        }
    }

    private void initialize(DAbstractConsumptionPlan anInnerData)
    {
        udaSupport = new UDAInstance(this, anInnerData.getUserDefinedAttributes());
    }

    /**
     * Appends the step's parent and the unit of measure found by its symbol. A failed unit lookup
     * is logged and the links gathered so far are kept. A failed step lookup is already logged
     * inside getStep and yields no step link.
     */
    public void getLinkedObject(List aLinkedObjects)
    {
        // Get step
        Step myStep = getStep();
        if (myStep != null)
            appendLinks(aLinkedObjects, myStep.getParent());
        // Get unit of measure
        try
        {
            if (getUnitOfMeasure() != null)
            {
                appendLinks(aLinkedObjects, (UnitOfMeasure) getServerImpl().getUnitOfMeasureManager().
                            getUnitOfMeasureBySymbol(getUnitOfMeasure()));
            }
        }
        catch(Exception e)
        {
            EventLog.logException(e, this, "getLinkedObject(" + getKey() + ")");
        }
    }

    // Unsaved plans compare by identity, saved plans by key.
    synchronized public boolean equals(Object aConsumptionPlan)
    {
        if (aConsumptionPlan instanceof ConsumptionPlan)
        {
            DAbstractConsumptionPlan myData = dAbstractConsumptionPlan;
            // A key of 0 or below counts as unsaved. Two distinct plans with key 0 are unequal,
            // while two separate instances both with key 42 are equal.
            if (myData.getKey() <= 0L)
                return this == (ConsumptionPlan) aConsumptionPlan;
            else
                return myData.getKey() == ((ConsumptionPlan) aConsumptionPlan).getKey();
        }
        return false;
    }


    /**
     * Returns the live UDA instance, not a copy, so changes made through it affect this plan
     * directly.
     */
    synchronized protected UDAInstance getUDA()
    {
        return udaSupport;
    }

    // Use with user defined fields
    synchronized public Object getUDA(String aHash) throws AlleviaException
    {
        return udaSupport.getUDA(aHash);
    }

    synchronized public void setUDA(Object aUDA, String aHash) throws AlleviaException
    {
        udaSupport.setUDA(aUDA, aHash);
    }

    /**
    * Parent access
    */
    synchronized public BomItem getParent()
    {
        // A failed lookup is logged and null is returned. Because nothing is cached on failure,
        // the next call tries again.
        if (parent == null)
            try
            {
                parent = getServerImpl().getBomManager().getBomItem(dAbstractConsumptionPlan.getBomItemKey());
            }
            catch(Exception e)
            {
                EventLog.logException(e, this, "getParent(" + dAbstractConsumptionPlan.getBomItemKey() + ")");
            }
        return parent;
    }

    synchronized protected void markChanged()
    {
        // The parent is being marked as changed since 
        // the ConsumptionPlan is embeded inside.
        super.markChanged();
        // Only a parent that is already known is marked; this does not trigger the lazy getParent
        // lookup.
        if (parent != null)
            parent.markChanged();
    }

    synchronized protected void markUnchanged()
    {
        super.markUnchanged();
        // udaSupport can be null after setInnerData received null data.
        if (udaSupport != null)
            udaSupport.markUnchanged();
    }

    // Property access
    synchronized public BigDecimal getLowerAmount()
    {
        return dAbstractConsumptionPlan.getLowerAmount();
    }

    synchronized public String getReferenceDesignators()
    {
        return dAbstractConsumptionPlan.getReferenceDesignators();
    }

    synchronized public Step getStep()
    {
        // The step is resolved once from the route step key and cached. setStep replaces the
        // cached step directly.
        if (step == null)
            try
            {
                step = getServerImpl().getRouteManager().getStep(dAbstractConsumptionPlan.getRouteStepKey());
            }
            catch(Exception e)
            {
                EventLog.logException(e, this, "getStep(" + dAbstractConsumptionPlan.getRouteStepKey() + ")");
            }
        return step;
    }

    synchronized public BigDecimal getTargetAmount()
    {
        return dAbstractConsumptionPlan.getTargetAmount();
    }

    synchronized public String getUnitOfMeasure()
    {
        return dAbstractConsumptionPlan.getUnitOfMeasure();
    }

    synchronized public BigDecimal getUpperAmount()
    {
        return dAbstractConsumptionPlan.getUpperAmount();
    }

    public MeasuredValue getMeasuredValueLowerAmount()
    {
        // These three getters use the parent's decimal scale and unit, not this plan's own
        // unitOfMeasure property, and fail if no parent can be found.
        return toMeasuredValue(getLowerAmount(), getParent().getDecimalScale(), getParent().getUnitOfMeasure());
    }

    public MeasuredValue getMeasuredValueTargetAmount()
    {
        return toMeasuredValue(getTargetAmount(), getParent().getDecimalScale(), getParent().getUnitOfMeasure());
    }

    public MeasuredValue getMeasuredValueUpperAmount()
    {
        return toMeasuredValue(getUpperAmount(), getParent().getDecimalScale(), getParent().getUnitOfMeasure());
    }


    // Property mutators
    synchronized public void setLowerAmount(BigDecimal aDecimal) throws Exception
    {
        // The amount is checked against the parent's decimal scale before anything is stored. If
        // the check throws, the data stays unchanged and no event fires.
        AbstractClient.Utility.validateDecimalRescaling(this, "setLowerAmount", aDecimal, getParent().getDecimalScale());
        BigDecimal aPreviousValue = getLowerAmount();
        dAbstractConsumptionPlan.setLowerAmount(aDecimal);
        firePropertyChange("lowerAmount", aPreviousValue, getLowerAmount());
    }

    synchronized public void setReferenceDesignators(String aString)
    {
        String aPreviousValue = getReferenceDesignators();
        dAbstractConsumptionPlan.setReferenceDesignators(aString);
        firePropertyChange("referenceDesignators", aPreviousValue, getReferenceDesignators());
    }

    synchronized public void setStep(Step aStep)
    {
        // Null is rejected up front because the key is read from the step. The event reports the
        // old and new route step keys, not Step objects.
        if (aStep == null)
            throw new IllegalArgumentException("Step is null.");
        step = aStep;
        long aPreviousValue = dAbstractConsumptionPlan.getRouteStepKey();
        dAbstractConsumptionPlan.setRouteStepKey(aStep.getKey());
        firePropertyChange("routeStepKey", aPreviousValue, dAbstractConsumptionPlan.getRouteStepKey());
    }

    synchronized public void setTargetAmount(BigDecimal aDecimal) throws Exception
    {
        AbstractClient.Utility.validateDecimalRescaling(this, "setTargetAmount", aDecimal, getParent().getDecimalScale());
        BigDecimal aPreviousValue = getTargetAmount();
        dAbstractConsumptionPlan.setTargetAmount(aDecimal);
        firePropertyChange("targetAmount", aPreviousValue, getTargetAmount());
    }

    synchronized public void setUnitOfMeasure(String aString)
    {
        String aPreviousValue = getUnitOfMeasure();
        dAbstractConsumptionPlan.setUnitOfMeasure(aString);
        firePropertyChange("unitOfMeasure", aPreviousValue, getUnitOfMeasure());
    }

    synchronized public void setUpperAmount(BigDecimal aDecimal) throws Exception
    {
        AbstractClient.Utility.validateDecimalRescaling(this, "setUpperAmount", aDecimal, getParent().getDecimalScale());
        BigDecimal aPreviousValue = getUpperAmount();
        dAbstractConsumptionPlan.setUpperAmount(aDecimal);
        firePropertyChange("upperAmount", aPreviousValue, getUpperAmount());
    }

    synchronized public void setMeasuredValueLowerAmount(MeasuredValue aMeasuredValue) throws Exception
    {
        // A null measured value is ignored silently, with no change and no event. Otherwise the
        // parent converts the value and only its numeric part is stored.
        if (aMeasuredValue != null)
        {
            BigDecimal aPreviousValue = getLowerAmount();
            MeasuredValue aConverted = getParent().convertMeasuredValue(this, "setMeasuredValueLowerAmount", aMeasuredValue);
            dAbstractConsumptionPlan.setLowerAmount(aConverted.getValue());
            firePropertyChange("lowerAmount", aPreviousValue, getLowerAmount());
        }
    }

    synchronized public void setMeasuredValueTargetAmount(MeasuredValue aMeasuredValue) throws Exception
    {
        if (aMeasuredValue != null)
        {
            BigDecimal aPreviousValue = getTargetAmount();
            MeasuredValue aConverted = getParent().convertMeasuredValue(this, "setMeasuredValueTargetAmount", aMeasuredValue);
            dAbstractConsumptionPlan.setTargetAmount(aConverted.getValue());
            firePropertyChange("targetAmount", aPreviousValue, getTargetAmount());
        }
    }

    synchronized public void setMeasuredValueUpperAmount(MeasuredValue aMeasuredValue) throws Exception
    {
        if (aMeasuredValue != null)
        {
            BigDecimal aPreviousValue = getUpperAmount();
            MeasuredValue aConverted = getParent().convertMeasuredValue(this, "setMeasuredValueUpperAmount", aMeasuredValue);
            dAbstractConsumptionPlan.setUpperAmount(aConverted.getValue());
            firePropertyChange("upperAmount", aPreviousValue, getUpperAmount());
        }
    }

    synchronized protected boolean isBuildtime()
    {
        // The plan's kind follows from the runtime class of its data object. Each of the three
        // checks tests a different subclass.
        return (dAbstractConsumptionPlan instanceof DConsumptionPlan);
    }

    synchronized protected boolean isRuntime()
    {
        return (dAbstractConsumptionPlan instanceof DRuntimeConsumptionPlan);
    }

    synchronized protected boolean isTemplate()
    {
        return (dAbstractConsumptionPlan instanceof DTemplateConsumptionPlan);
    }
}
