package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DAlternatePart;
import com.allevia.plantops.common.dataobjects.DAlternatePartGroup;
import com.allevia.plantops.common.measuredvalue.IUnitOfMeasure;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Vector;

/**
 * This class represents a AlternatePartGroup. Other instances can interrogate this class to acquire
 * information about the AlternatePartGroup.
 */
public class AlternatePartGroup extends Keyed
        implements IChildren, ILinkObject, INamedUDA, IAlternatePart
{

    /**
     * Number of UDA columns in this table.
     */
    public static final int TOTAL_UDA_COLUMN = 5;

    // Inner data
    private DAlternatePartGroup mInnerData;

    // Supporting objects
    private transient MeasuredValueSupport maxReplacementPercentSupport;
    /**
     * The alternate part list is rebuilt in initialize but is not cleared in setInnerData like the
     * other supports.
     */
    private transient AlternatePartListSupport alternatePartListSupport;
    private transient UDAInstance udaSupport;

    // Persistent links
    private Keyed parent = null;

    /**
     * Creates an instance of this class.
     */
    protected AlternatePartGroup(final Keyed parent)
    {
        this(new DAlternatePartGroup(), parent);
        mInnerData.setParentKey(parent.getKey());
        mInnerData.setParentType(ClassUtility.toObjectType(parent));
        markNew();
    }

    /**
     * Creates an instance of this class.
     */
    protected AlternatePartGroup(final DAlternatePartGroup dAlternatePartGroup, final Keyed parent)
    {
        super(dAlternatePartGroup, parent != null ? parent.getServer() : null);
        this.mInnerData = dAlternatePartGroup;
        this.parent = parent;
        initialize(dAlternatePartGroup);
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
        initialize(mInnerData);
    }

    /**
     * Write this instance of this object out.
     * 
     * @param out
     *            an instance of java.io.ObjectOutputStream
     * 
     */
    private void writeObject(final ObjectOutputStream out)
	    throws IOException
    {
        // Copies the percent, the alternate parts and the UDAs into the inner data before default
        // serialization.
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
        return "AlternatePartGroup";
    }

    /**
     * Stores the data of the supporting objects into the inner data and returns it.
     * 
     * @return Object The inner data object.
     */
    protected Object getInnerData()
    {
        // Unlike AlternatePart, the superclass call runs outside the root lock.
        super.getInnerData();
        synchronized (getRootLockObject())
        {
            mInnerData.setMaxReplacementPercent(maxReplacementPercentSupport.getInnerData());
            
            // The cast assumes the list support returns a DAlternatePart array.
            mInnerData.setAlternateParts(((DAlternatePart[]) alternatePartListSupport.getInnerData()));
            mInnerData.setUserDefinedAttributes(udaSupport.getInnerData());
            return mInnerData;
        }
    }


    /**
     * Replaces the inner data and reinitializes the supporting fields.
     * 
     * @param mInnerData
     */
    protected void setInnerData(final DAlternatePartGroup mInnerData)
    {
        // The superclass is updated before the lock is taken, so a concurrent reader may briefly
        // see new base data alongside old supports.
        super.setInnerData(mInnerData);
        synchronized (getRootLockObject())
        {
            if (this.mInnerData != null)
            {
                udaSupport.cleanup();
                udaSupport = null;
                maxReplacementPercentSupport = null;
            }
            this.mInnerData = mInnerData;
            if (this.mInnerData != null)
            {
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
    private void initialize(final DAlternatePartGroup dp)
    {
        maxReplacementPercentSupport = new MeasuredValueSupport(this,
                dp.getMaxReplacementPercent());
        alternatePartListSupport = new AlternatePartListSupport(this, dp.getAlternateParts());

        udaSupport = new UDAInstance(this, dp.getUserDefinedAttributes());
    }

    /**
     * Returns a list holding the list of AlternatePart objects of this group.
     * 
     * @return List
     */
    public List getChildren()
    {
        // The result has one element, which is the whole alternate part list, not each part on its
        // own.
        List ret = new Vector();
        ret.add(getAlternateParts());
        return ret;
    }

    /**
     * Appends the objects currently referenced by this object to the given list.
     * 
     * @param dolinks
     *            List to append to
     */
    public void getLinkedObject(final List dolinks)
    {
        appendLinks(dolinks, getAlternateParts());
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
     * @return boolean
     */
    public boolean equals(final Object other)
    {
        synchronized (getRootLockObject())
        {
            boolean isEqual = false;
            if (other instanceof AlternatePartGroup)
            {
                // Unsaved groups with key 0 or less compare by identity only.
                if (this.mInnerData.getKey() <= 0)
                {
                    return this == ((AlternatePartGroup) other);
                }
                isEqual = this.mInnerData.getKey() == ((AlternatePartGroup) other).getKey();
            }
            return isEqual;
        }
    }

    /**
     * Mark this object as changed.
     * 
     */
    protected void markChanged()
    {
        // No lock is taken here, unlike AlternatePart.markChanged.
        super.markChanged();
        if (parent != null)
        {
            parent.markChanged();
        }
    }

    /**
     * Mark this object as unchanged.
     */
    protected void markUnchanged()
    {
        super.markUnchanged();
        if (udaSupport != null)
        {
            udaSupport.markUnchanged();
        }
    }

    /**
     * Returns the UDA instance of this object.
     */
    protected UDAInstance getUDA()
    {
        return udaSupport;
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

    // Special

    /**
     * Special protected method that returns the root "Lockable" object, if one exists
     * 
     * @return The root Lockable object, or this object if there is no parent
     */
    protected Keyed getRootLockObject()
    {
        return getParent() == null ? this : getParent().getRootLockObject();
    }

    /**
     * Returns the parent object for the AlternatePartGroup.
     * 
     * @return Keyed
     */
    public Keyed getParent()
    {
        if (this.parent == null)
        {
            try
            {
                switch (mInnerData.getParentType())
                {
                    // Type 110 parents come from the process BOM manager; every other type uses
                    // the generic object manager.
                    case IObjectTypes.PROCESS_BOM_ITEM:
                    {
                        parent = this.getServerImpl().getProcessBomManager().getProcessBomItem(
                                mInnerData.getParentKey());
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
     * Create a new AlternatePart, add it to the list and return the new object.
     * 
     * @param part
     *            Part
     * @return AlternatePart
     */
    public AlternatePart addAlternatePart(final Part part) throws Exception
    {
        if (part != null)
        {
            return addAlternatePart(part.getPartNumber(), part.getPartRevision());
        }
        // A null part gives an alternate with null number and revision, and getPart on it will
        // then return null.
        return addAlternatePart(null, null);
    }

    /**
     * Create a new AlternatePart, add it to the list and return the new object.
     * 
     * @param partNumber
     *            String
     * @param revision
     *            String
     * @return AlternatePart
     */
    private AlternatePart addAlternatePart(final String partNumber, final String revision)
            throws Exception
    {
        return addAlternatePart(partNumber, revision, null);
    }

    /**
     * Create an Alternate Part but at the same time configure it and add it to its parent.
     * 
     * @param partId
     *            String The part id for the alternate part
     * @param partRevision
     *            String The part revision for the alternate part
     * @param uomConversion
     *            UoMConversion
     * @return AlternatePart The new Alternate Part.
     */
    public AlternatePart addAlternatePart(final String partId, final String partRevision,
            final UoMConversion uomConversion) throws Exception
    {
        synchronized (getRootLockObject())
        {
            // The new part records this group as its parent, so its name and percent calls are
            // delegated to this group.
            AlternatePart newlyCreatedPart = new AlternatePart(this);
            newlyCreatedPart.setPartNumber(partId);
            newlyCreatedPart.setPartRevision(partRevision);
            if (uomConversion != null)
            {
                // The conversion is checked against the process BOM item quantity above the group
                // and may throw before anything is added.
                newlyCreatedPart.setConversionFactor(uomConversion);
            }
            // The part is added only after full configuration, so a failed setter leaves the list
            // unchanged.
            alternatePartListSupport.addObject(newlyCreatedPart);
            return newlyCreatedPart;
        }
    }

    /**
     * Returns a list of all the AlternateParts that are defined for the group.
     * 
     * @return List of AlternatePart
     */
    public List<AlternatePart> getAlternateParts()
    {
        synchronized (getRootLockObject())
        {
            return alternatePartListSupport.getAllObjects();
        }
    }

    /**
     * Remove an Alternate Part from this AlternatePartGroup.
     * 
     * @param altpart
     *            AlternatePart
     */
    public void removeAlternatePart(final AlternatePart altpart)
    {
        synchronized (getRootLockObject())
        {
            alternatePartListSupport.removeObject(altpart);
        }
    }

    /**
     * @see com.allevia.compatibility.client.IAlternatePart#getAlternatePartName()
     */
    public String getAlternatePartName()
    {
        return this.getName();
    }

    /**
     * @see com.allevia.compatibility.client.IAlternatePart#setAlternatePartName(String)
     */
    public void setAlternatePartName(final String name)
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
        // Group names must be unique among the parent's alternates; keeping this group's own name
        // is allowed.
        if (partWithName != null && partWithName != this)
        {
            throw new IllegalArgumentException(name + " already in use");
        }
        super.setName(name);
    }

    /**
     * @see com.allevia.compatibility.client.Keyed#setName(String)
     */
    public void setName(final String name)
    {
        setAlternatePartName(name);
    }

    /**
     * Returns the max replacement percent of this group.
     */
    public MeasuredValue getMaxReplacementPercent()
    {
        synchronized (getRootLockObject())
        {
            return maxReplacementPercentSupport.getObject();
        }
    }

    /**
     * @see com.allevia.compatibility.client.IAlternatePart#setMaxReplacementPercent(MeasuredValue)
     */
    public void setMaxReplacementPercent(final MeasuredValue percent)
    {
        synchronized (getRootLockObject())
        {
            // Null skips the check and clears the percent; any other unit than '%' is rejected.
            if (percent instanceof com.allevia.compatibility.client.MeasuredValue)
            {
                IUnitOfMeasure uom = percent.getUnitOfMeasure();
                if (uom == null || !"%".equals(uom.getSymbol()))
                {
                    throw new IllegalArgumentException("Only \'%\' is allowed as a Unit of Measure");
                }
            }
            MeasuredValue oldVal = getMaxReplacementPercent();
            maxReplacementPercentSupport.setObject(percent);
            firePropertyChange("maxReplacementPercent", oldVal, getMaxReplacementPercent());
        }
    }


    /**
     * @see com.allevia.compatibility.client.IAlternatePart#isGroup()
     */
    public boolean isGroup()
    {
        return true;
    }

}
