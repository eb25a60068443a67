package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DAlternatePart;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.measuredvalue.IUnitOfMeasure;
import com.allevia.plantops.common.measuredvalue.IUoMConversion;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Hashtable;
import java.util.List;

/**
 * This class represents a AlternatePart. Other instances can interrogate this class to acquire
 * information about the AlternatePart.
 */

public class AlternatePart extends Keyed
        implements ILinkObject, INamedUDA, IAlternatePart
{
    /**
     * Number of UDA columns in this table.
     */
    public static final int TOTAL_UDA_COLUMN = 5;

    // Inner data
    private DAlternatePart mInnerData;

    // Supporting objects
    private transient MeasuredValueSupport maxReplacementPercentSupport;
    /**
     * Supporting objects are transient; readObject rebuilds them from the inner data after
     * deserialization.
     */
    private transient UDAInstance udaSupport;

    // Persistent links
    Keyed parent = null;

    /**
     * Cached on the first getPart call; cleared when the part number or revision changes.
     */
    com.allevia.compatibility.client.Part part = null;

    /**
     * Lazily built source-symbol to target-symbol table used by isConvertible; filled once and
     * reused for the life of the object.
     */
    Hashtable map = null;

    /**
     * Creates an instance of this class.
     */
    protected AlternatePart(final Keyed parent)
    {
        // The delegated constructor already calls parent.getServer(), so a null parent fails there
        // before the key is read.
        this(new DAlternatePart(), parent);
        mInnerData.setParentKey(parent.getKey());
        mInnerData.setParentType(ClassUtility.toObjectType(parent));
        // Marked new only on this path; the other constructor wraps existing inner data.
        this.markNew();
    }

    /**
     * Creates an instance of this class.
     */
    protected AlternatePart(final DAlternatePart dAlternatePart, final Keyed parent)
    {
        super(dAlternatePart, parent != null ? parent.getServer() : null);
        this.mInnerData = dAlternatePart;
        this.parent = parent;
        this.initialize(dAlternatePart);
    }

    /**
     * Reconstitutes an instance of this class.
     * 
     * @param in
     *            the object input stream to read from
     * 
     * @exception ClassNotFoundException
     */
    private void readObject(final ObjectInputStream in) throws ClassNotFoundException,
	    IOException
    {
        in.defaultReadObject();
        // Transient supporting objects are not serialized and must be rebuilt from the restored
        // inner data.
        this.initialize(mInnerData);
    }

    /**
     * Write this instance of this object out.
     * 
     * @param out
     *            the object output stream
     * 
     */
    private void writeObject(final ObjectOutputStream out) throws IOException
    {
        // Must run before defaultWriteObject so the UDA and percent values are copied into the
        // serialized inner data.
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Get the class type this object represents.
     * 
     * @return The type of object this is.
     */
    public String getClassType()
    {
        return "AlternatePart";
    }

    /**
     * Returns the "inner" data object associated with this object. This method should have package
     * level visibility.
     * 
     * @return Object The inner data object; DAlternatePart.
     */
    protected Object getInnerData()
    {
        // All locking goes through the topmost parent, so a whole parent/child tree shares one
        // monitor.
        synchronized (getRootLockObject())
        {
            super.getInnerData();
            // Copies the supporting objects back because edits are made on them, not directly on
            // the inner data.
            mInnerData.setMaxReplacementPercent(maxReplacementPercentSupport.getInnerData());
            mInnerData.setUserDefinedAttributes(udaSupport.getInnerData());
            return mInnerData;
        }
    }

    /**
     * Special protected method that returns the root "Lockable" object, if one exists
     * 
     * @return The root Lockable object, or this object if there is no parent
     */
    protected Keyed getRootLockObject()
    {
        // Walks up parents recursively; getParent may trigger a server lookup the first time it is
        // called.
        return getParent() == null ? this : getParent().getRootLockObject();
    }

    /**
     * Replaces the inner data and reinitializes the supporting fields.
     * 
     * @param mInnerData
     */
    protected void setInnerData(final DAlternatePart mInnerData)
    {
        synchronized (getRootLockObject())
        {
            super.setInnerData(mInnerData);
            if (this.mInnerData != null)
            {
                // Only the UDA support gets a cleanup call; the percent support is simply dropped.
                udaSupport.cleanup();
                udaSupport = null;
                maxReplacementPercentSupport = null;
            }
            this.mInnerData = mInnerData;
            if (this.mInnerData != null)
            {
                // Supporting objects are rebuilt only for non-null data; with null data they stay
                // null and later accessors will throw.
                initialize(this.mInnerData);
                fireRefreshed();
            }
        }
    }

    /**
     * Initialize supporting fields.
     * 
     * @param dp
     */
    private void initialize(final DAlternatePart dp)
    {
        maxReplacementPercentSupport = new MeasuredValueSupport(this,
                dp.getMaxReplacementPercent());
        udaSupport = new UDAInstance(this, dp.getUserDefinedAttributes());
    }

    /**
     * Appends the objects currently referenced by this object to the given list.
     * 
     * @param dolinks
     *            List to append to
     */
    public void getLinkedObject(final List dolinks)
    {
        // The part is appended even when getPart returns null; appendLinks decides how to handle
        // that.
        appendLinks(dolinks, getPart());
        try
        {
            // getConversionFactor declares Exception; a failure is logged and the percent unit
            // below is still appended.
            if (this.getConversionFactor() != null)
            {
                appendLinks(dolinks, (UnitOfMeasure) getConversionFactor().getSourceUnitOfMeasure());
                appendLinks(dolinks, (UnitOfMeasure) getConversionFactor().getTargetUnitOfMeasure());
            }
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "getLinkedObject(" + this.getKey() + ")");
        }
        if (this.getMaxReplacementPercent() != null)
        {
            appendLinks(dolinks, (UnitOfMeasure) getMaxReplacementPercent().getUnitOfMeasure());
        }
    }

    /**
     * Compare this object with already existing objects held in cache. If obj is new (not in cache)
     * then return false.
     * 
     * @param obj
     *            Object
     * @return true if the objects represent the same persistent object.
     */
    public boolean equals(final Object other)
    {
        synchronized (getRootLockObject())
        {
            boolean isEqual = false;
            if (other instanceof AlternatePart)
            {
                // Unsaved objects with key 0 or less compare by identity, so two distinct new
                // objects never count as equal.
                if (this.mInnerData.getKey() <= 0)
                {
                    return this == ((AlternatePart) other);
                }
                // Saved objects compare by key only; hashCode is not overridden here.
                isEqual = this.mInnerData.getKey() == ((AlternatePart) other).getKey();
            }
            return isEqual;
        }
    }

    /**
     * Mark this object as changed.
     */
    protected void markChanged()
    {
        synchronized (getRootLockObject())
        {
            super.markChanged();
            if (parent != null)
            {
                // A change here also marks the parent changed, so saving the parent picks it up.
                parent.markChanged();
            }
        }
    }

    /**
     * Mark this object as unchanged.
     */
    protected void markUnchanged()
    {
        synchronized (getRootLockObject())
        {
            super.markUnchanged();
            if (udaSupport != null)
            {
                udaSupport.markUnchanged();
            }
        }
    }

    /**
     * Returns the UDA instance of this object.
     */
    protected UDAInstance getUDA()
    {
        synchronized (getRootLockObject())
        {
            return udaSupport;
        }
    }

    /**
     * Get User Defined Attribute.
     */
    public Object getUDA(final String key) throws AlleviaException
    {
        synchronized (getRootLockObject())
        {
            return udaSupport.getUDA(key);
        }
    }

    /**
     * Set User Defined Attribute.
     */
    public void setUDA(final Object value, final String key) throws AlleviaException
    {
        synchronized (getRootLockObject())
        {
            udaSupport.setUDA(value, key);
        }
    }

    /**
     * Get User Defined Attribute using an index.
     * 
     * @param index
     *            Index of UDA at that particular level. (0-based)
     */
    public String getUDA(final int index)
    {
        synchronized (getRootLockObject())
        {
            // The 0-based index is mapped to a key among the TOTAL_UDA_COLUMN columns.
            return udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN,
                    index));
        }
    }

    /**
     * Set User Defined Attribute using an index.
     * 
     * @param value
     *            Value to set.
     * 
     * @param index
     *            Index of UDA at that particular level. (0-based)
     */
    public void setUDA(final String value, final int index)
    {
        synchronized (getRootLockObject())
        {
            udaSupport.setUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, index),
                    value);
        }
    }

    /**
     * Returns the number of UDA columns.
     */
    public int getUDACount()
    {
        return TOTAL_UDA_COLUMN;
    }

    /**
     * Returns the parent object for the AlternatePart.
     * 
     * @return Keyed
     */
    public Keyed getParent()
    {
        // The parent is resolved lazily from the stored type and key; a failed lookup is logged
        // and null is returned, and the lookup is retried on the next call.
        if (this.parent == null)
        {
            try
            {
                switch (mInnerData.getParentType())
                {
                    // Type 110 parents are loaded through the process BOM manager instead of the
                    // generic object manager.
                    case IObjectTypes.PROCESS_BOM_ITEM:
                    {
                        parent = this.getServerImpl().getProcessBomManager().getProcessBomItem(
                                mInnerData.getParentKey());
                    }
                        break;

                    // Type 195 parents are never looked up, so parent stays null unless it was
                    // passed to the constructor.
                    case IObjectTypes.ALTERNATE_PART_GROUP:
                    {
                        // no lookup for this parent type
                    }
                        break;

                    default:
                    {
                        parent = this.getServerImpl().getObjectManager(mInnerData.getParentType())
                                .getObject(mInnerData.getParentKey());
                    }
                        break;
                }
            }
            catch (Exception e)
            {
                EventLog.logException(e, this, (new StringBuilder(
                        "getParent(")).append(
                                com.allevia.core.utility.Utility.getEnum(com.allevia.plantops.common.constants.IObjectTypes.class,
                                        mInnerData.getParentType())).append(", ").append(
                        mInnerData.getParentKey()).append(")").toString());
            }
        }
        return parent;
    }

    /**
     * Looks up the part by number and revision, or the current part when no revision is set.
     */
    protected com.allevia.compatibility.client.Part fetchPart()
    {
        synchronized (getRootLockObject())
        {
            com.allevia.compatibility.client.Part part = null;

            String partId = this.getPartNumber();
            String revision = this.getPartRevision();

            try
            {
                // A non-empty revision selects that exact revision; otherwise a non-empty part
                // number gets the current part. With neither, the result is null.
                if (revision != null && revision.length() > 0)
                {
                    part = this.getServerImpl().getPartManager().getPart(partId, revision);
                }
                else if (partId != null && partId.length() > 0)
                {
                    part = this.getServerImpl().getPartManager().getCurrentPart(partId);
                }
            }
            catch (AlleviaException e)
            {
                // Lookup failures are logged and null is returned instead of being thrown.
                EventLog.logException(e, this, (new StringBuilder("fetchPart(")).append(
                        this.toString()).append(")").toString());
            }

            return part;
        }
    }

    /**
     * Return the Part associated with this object. The part number and revision are used to fetch
     * the current part. If these values are not provided the part may be null.
     * 
     * @return Part
     */
    public com.allevia.compatibility.client.Part getPart()
    {
        synchronized (getRootLockObject())
        {
            if (part == null)
            {
                part = fetchPart();
            }
            return part;
        }
    }

    /**
     * @see com.allevia.compatibility.client.IAlternatePart#getAlternatePartName()
     */
    public String getAlternatePartName()
    {
        // When grouped, the name belongs to the group, so all members report the group's name.
        if (getParent() instanceof com.allevia.compatibility.client.AlternatePartGroup)
        {
            return ((com.allevia.compatibility.client.AlternatePartGroup) getParent()).getAlternatePartName();
        }
        return this.getName();
    }

    /**
     * Return the conversion factor to convert the quantity used to the quantity referenced in this
     * alternate part. Example: Given Base Part A with a quantity of 1 EA and and alternate part B
     * with a quantity used of 12 this conversion factor should be from EA to DZ (Dozen).
     */
    public com.allevia.compatibility.client.UoMConversion getConversionFactor() throws Exception
    {
        synchronized (getRootLockObject())
        {
            // The result is a fresh wrapper on every call, so callers should compare by value and
            // not by identity.
            DUoMConversion conv = this.mInnerData.getConversionFactor();
            if (conv != null)
            {
                String fromSymbol = null;
                String toSymbol = null;
                // A missing source or target unit leaves that symbol null in the wrapper.
                if (conv.getSourceDUnitOfMeasure() != null)
                {
                    fromSymbol = conv.getSourceDUnitOfMeasure().getSymbol();
                }
                if (conv.getTargetDUnitOfMeasure() != null)
                {
                    toSymbol = conv.getTargetDUnitOfMeasure().getSymbol();
                }
                com.allevia.compatibility.client.UoMConversion converter = new com.allevia.compatibility.client.UoMConversion(
                        fromSymbol, toSymbol, conv.getFactor(), conv.getOffset(), this.getServer());
                // The owner link ties the converter back to this alternate part.
                converter.setOwner(this);
                return converter;
            }
            return null;
        }
    }

    /**
     * Returns the max Replacement percent, must be the same as (if any) is defined for the
     * AlternatePartGroup this object belongs to
     */
    public MeasuredValue getMaxReplacementPercent()
    {
        synchronized (getRootLockObject())
        {
            // The group's value overrides this object's own percent whenever the parent is a
            // group.
            if (this.getParent() instanceof com.allevia.compatibility.client.AlternatePartGroup)
            {
                return ((com.allevia.compatibility.client.AlternatePartGroup) getParent()).getMaxReplacementPercent();
            }
            return maxReplacementPercentSupport.getObject();
        }
    }

    /**
     * Returns the PartNumber
     * 
     * @return String
     */
    public String getPartNumber()
    {
        synchronized (getRootLockObject())
        {
            return mInnerData.getPartNumber();
        }
    }

    /**
     * Returns the PartRevision
     * 
     * @return String
     */
    public String getPartRevision()
    {
        synchronized (getRootLockObject())
        {
            return mInnerData.getPartRevision();
        }
    }

    /**
     * Returns whether the parent is of type AlternatePartGroup or not (AlternatePart)
     * 
     * @return
     */
    public boolean isParentAlternatePartGroup()
    {
        synchronized (getRootLockObject())
        {
            return getParent() instanceof com.allevia.compatibility.client.AlternatePartGroup;
        }
    }

    /**
     * Checks whether the unit of measures are convertible.
     */
    private boolean isConvertible(final IUnitOfMeasure firstUOM, final IUnitOfMeasure secondUOM)
    {
        // Two nulls count as convertible; exactly one null does not.
        if (firstUOM == null && secondUOM == null)
        {
            return true;
        }
        else
            if (firstUOM == null || secondUOM == null)
            {
                return false;
            }

        // Equal symbols count as convertible without consulting the conversion table.
        if (firstUOM.getSymbol().equals(secondUOM.getSymbol()))
        {
            return true;
        }
        else
        {
            // Built once; if loading fails the map stays empty and is not retried, so later
            // unequal symbols are never convertible.
            if (this.map == null)
            {
                map = new Hashtable();
                try
                {
                    IUoMConversion[] convs = this.getServerImpl().getUoMConversionManager().getUoMConversions();
                    if (convs != null)
                    {
                        for (int i = 0; i < convs.length; ++i)
                        {
                            // Only one target is kept per source symbol; a later conversion with
                            // the same source overwrites an earlier one.
                            map.put(convs[i].getSourceUnitOfMeasure().getSymbol(),
                                    convs[i].getTargetUnitOfMeasure().getSymbol());
                        }
                    }
                }
                catch (java.lang.Throwable e)
                {
                    com.allevia.core.eventlog.EventLog.dispatchException(
                            e,
                            this,
                            "isConvertible(" + firstUOM.getSymbol() + ", "
                                    + secondUOM.getSymbol() + ")");
                }
            }
            String firstConv = (String) map.get(firstUOM.getSymbol());
            String secondConv = (String) map.get(secondUOM.getSymbol());
            // Two units count as convertible when one maps directly to the other or both map to
            // the same target. For example,
            // with DZ to EA and BOX to EA both give EA and match, but EA itself is not a source
            // and returns null.
            return (firstConv != null && (firstConv.equals(secondConv) || firstConv.equals(secondUOM.getSymbol())))
                    || (secondConv != null && secondConv.equals(firstUOM.getSymbol()));
        }
    }

    /**
     * @see com.allevia.compatibility.client.IAlternatePart#setAlternatePartName(String)
     */
    public void setAlternatePartName(final String name)
    {
        // Inside a group the name is set on the group, and this object's own name is left
        // unchanged.
        if (getParent() instanceof com.allevia.compatibility.client.AlternatePartGroup)
        {
            ((com.allevia.compatibility.client.AlternatePartGroup) getParent()).setAlternatePartName(name);
        }
        else
        {
            com.allevia.compatibility.client.IAlternatePart partWithName = null;
            if (getParent() instanceof com.allevia.compatibility.client.Part)
            {
                partWithName = ((com.allevia.compatibility.client.Part) getParent()).getAlternatePart(name);
            }
            else
                if (getParent() instanceof com.allevia.compatibility.client.ProcessBomItem)
                {
                    partWithName = ((com.allevia.compatibility.client.ProcessBomItem) getParent()).getAlternatePart(name);
                }
            // A name already used by another alternate of the same parent is rejected; reusing
            // this object's own name is allowed.
            if (partWithName != null && partWithName != this)
            {
                throw new IllegalArgumentException(name + " already in use");
            }
            super.setName(name);
        }
    }

    /**
     * @see com.allevia.compatibility.client.Keyed#setName(String)
     */
    public void setName(final String name)
    {
        // Routed through setAlternatePartName so the uniqueness check cannot be bypassed.
        setAlternatePartName(name);
    }

    /**
     * Sets the conversion factor to convert the quantity used to the quantity referenced in this
     * alternate part. Example: Given Base Part A with a quantity of 1 EA and and alternate part B
     * with a quantity used of 12 this conversion factor should be from EA to DZ (Dozen).
     * 
     * @param factor
     *            ConversionFactor
     */
    public void setConversionFactor(final UoMConversion factor) throws Exception
    {
        synchronized (getRootLockObject())
        {
            // A group adds one level, so the process BOM item is looked up through the group's
            // parent.
            Keyed p = this.getParent();
            if (p instanceof com.allevia.compatibility.client.AlternatePartGroup)
            {
                p = ((com.allevia.compatibility.client.AlternatePartGroup) p).getParent();
            }
            if (p instanceof com.allevia.compatibility.client.ProcessBomItem)
            {
                MeasuredValue mainVal = ((com.allevia.compatibility.client.ProcessBomItem) p).getQuantity();
                IUnitOfMeasure mainUom = mainVal != null ? mainVal.getUnitOfMeasure() : null;
                IUnitOfMeasure altUom = (factor != null) ? factor.getTargetUnitOfMeasure() : null;
                // Checked only when the BOM item has a quantity unit. A null factor then fails
                // unless that unit is also null.
                if (mainUom != null && !isConvertible(mainUom, altUom))
                {
                    throw new IllegalArgumentException(
                            "Not convertible from "
                                    + (altUom != null ? altUom.getSymbol() : "null")
                                    + " to "
                                    + (mainUom != null ? mainUom.getSymbol() : "null"));
                }
            }
            // Old and new values are separate wrappers built from the inner data for the change
            // event.
            UoMConversion oldVal = getConversionFactor();
            mInnerData.setConversionFactor(factor != null ? (DUoMConversion) factor.getInnerData()
                    : (DUoMConversion) null);
            firePropertyChange("conversionFactor", oldVal, getConversionFactor());
        }
    }

    /**
     * @see com.allevia.compatibility.client.IAlternatePart#setMaxReplacementPercent(MeasuredValue)
     */
    public void setMaxReplacementPercent(final MeasuredValue percent) throws Exception
    {
        synchronized (getRootLockObject())
        {
            if (getParent() instanceof com.allevia.compatibility.client.AlternatePartGroup)
            {
                ((com.allevia.compatibility.client.AlternatePartGroup) getParent()).setMaxReplacementPercent(percent);
            }
            else
            {
                // A null percent skips the unit check, so null clears the value.
                if (percent instanceof com.allevia.compatibility.client.MeasuredValue)
                {
                    IUnitOfMeasure uom = percent.getUnitOfMeasure();
                    // Only the '%' unit is accepted.
                    if (uom == null || !"%".equals(uom.getSymbol()))
                    {
                        throw new IllegalArgumentException(
                                "Only \'%\' is allowed as a Unit of Measure");
                    }
                }

                MeasuredValue oldVal = getMaxReplacementPercent();
                // The percent is set on the support object; getInnerData copies it into the inner
                // data later.
                maxReplacementPercentSupport.setObject(percent);
                firePropertyChange("maxReplacementPercent", oldVal, getMaxReplacementPercent());
            }
        }
    }

    /**
     * Sets the PartNumber
     * 
     * @param number
     *            String
     */
    public void setPartNumber(final String number)
    {
        synchronized (getRootLockObject())
        {
            String oldVal = getPartNumber();
            mInnerData.setPartNumber(number);
            part = null;
            firePropertyChange("partNumber", oldVal, getPartNumber());
        }
    }

    /**
     * Sets the PartRevision
     * 
     * @param revision
     *            String
     */
    public void setPartRevision(final String revision)
    {
        synchronized (getRootLockObject())
        {
            String oldVal = getPartRevision();
            mInnerData.setPartRevision(revision);
            part = null;
            firePropertyChange("partRevision", oldVal, getPartRevision());
        }
    }

    /**
     * @see com.allevia.compatibility.client.IAlternatePart#isGroup()
     */
    public boolean isGroup()
    {
        return false;
    }

}
