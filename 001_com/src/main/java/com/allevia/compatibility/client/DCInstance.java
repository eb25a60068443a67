package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DDCSInstance;
import com.allevia.plantops.common.dataobjects.DDCSInstanceItem;
import com.allevia.plantops.common.measuredvalue.IMeasuredValue;
import com.allevia.plantops.common.utility.DataConverter;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Vector;

/**
 * One set of values collected for a data collection set (DCS): a value per DCS item, plus where
 * and for what the data was taken (owning object, route, step, operation, location, user).
 * Instances are made by DcsManager.createDCInstance and saved in batches by the RuntimeDCS that
 * collected them; the item values are held as text in the data object and converted by the item's
 * data type code when read.
 */
public class DCInstance extends Keyed implements Serializable
{
    private DDCSInstance dDCSInstance;

    /** The owner of an instance whose owner was not yet saved; linked by RuntimeDCS on save. */
    private transient Keyed unsavedOwner;

    protected DCInstance(Server server)
    {
        this(new DDCSInstance(), server);
        // Only a newly created instance is marked new. The data constructor wraps stored data as
        // it is.
        markNew();
    }

    protected DCInstance(DDCSInstance data, Server server)
    {
        super(data, server);
        dDCSInstance = data;
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Called for its effect on the data before the fields are written.
        getInnerData();
        out.defaultWriteObject();
    }

    public String getClassType()
    {
        return "DCInstance";
    }

    protected synchronized Object getInnerData()
    {
        super.getInnerData();
        return dDCSInstance;
    }

    /**
     * Replaces the data, e.g. with a freshly read copy; null data is ignored so the instance
     * keeps its values.
     */
    protected synchronized void setInnerData(DDCSInstance data)
    {
        if (data == null)
            return;
        super.setInnerData(data);
        // fireRefreshed runs only after a non-null replacement.
        dDCSInstance = data;
        fireRefreshed();
    }

    /*---- Identity --------------------------------------------------------------------------*/

    public long getDCInstanceKey()
    {
        return getKey();
    }

    /** The name of the DCS the values were collected for. */
    public synchronized String getDCSName()
    {
        return dDCSInstance.getName();
    }

    public synchronized long getDCSKey()
    {
        return dDCSInstance.getDcsKey();
    }

    /** The DCS definition the values were collected for, read through the DCS manager cache. */
    public DataCollectionSet getDataCollectionSet() throws AlleviaException
    {
        return (DataCollectionSet) getServerImpl().getDcsManager().getObject(getDCSKey());
    }

    /*---- Values ----------------------------------------------------------------------------*/

    /** The names of the items of this instance, in DCS order. */
    public synchronized Vector getItemNames()
    {
        Vector names = new Vector();
        DDCSInstanceItem[] items = dDCSInstance.getItems();
        // Null items give an empty Vector. Items without a name add a null entry.
        for (int i = 0; items != null && i < items.length; i++)
            names.add(items[i].getName());
        return names;
    }

    /**
     * The value of the named item, typed by the item's data type (Long, Double, String,
     * BigDecimal, Time, Boolean, MeasuredValue; binary and object values as stored); null when
     * the item has no value.
     */
    public synchronized Object getValue(String itemName) throws AlleviaException
    {
        DDCSInstanceItem item = getItem(itemName);
        // An unknown item name throws AlleviaException. Text the item's type cannot parse throws
        // IllegalArgumentException instead.
        return toValue(item.getValue(), item.getType(), getServerImpl());
    }

    /**
     * Sets the value of the named item; the value is stored as text, so a value the item's type
     * cannot read back is rejected when it is next read.
     */
    public synchronized void setValue(String itemName, Object value) throws AlleviaException
    {
        DDCSInstanceItem item = getItem(itemName);
        String old = item.getValue();
        // Stored as text, so the item type is not checked here. For example, "abc" on an integer
        // item is accepted and fails only in getValue.
        item.setValue(toText(value));
        markChanged();
        // The event carries the old and new text, not typed values, under the item name.
        firePropertyChange(itemName, old, item.getValue());
    }

    private DDCSInstanceItem getItem(String itemName) throws AlleviaException
    {
        DDCSInstanceItem[] items = dDCSInstance.getItems();
        for (int i = 0; items != null && i < items.length; i++)
        {
            // Names match ignoring case. Items without a name are skipped.
            if (items[i].getName() != null && items[i].getName().equalsIgnoreCase(itemName))
                return items[i];
        }
        // The cause is an IllegalArgumentException, wrapped by ErrorHandling.
        throw ErrorHandling.createAlleviaException(this, new IllegalArgumentException(
            "The DCS " + getDCSName() + " has no item " + itemName));
    }

    /**
     * Converts stored text into the value of a DCS item or AT column of the given data type code
     * (1/2 integer, 3 float, 4 string, 5 decimal, 6 datetime, 9 boolean, 10 measured value);
     * other types (binary, object, UoM conversion) are returned as the stored text.
     */
    static Object toValue(String text, short type, Server server)
    {
        // A missing stored value gives null for every type, before any parsing.
        if (text == null)
            return null;
        try
        {
            switch (type)
            {
                case 1:
                case 2:
                    // Both integer codes read as Long, and blanks are trimmed: " 42 " gives 42L.
                    return Long.valueOf(text.trim());
                case 3:
                    return Double.valueOf(text.trim());
                case 5:
                    return DataConverter.toDecimal(text);
                case 6:
                    return new Time(DataConverter.toCalendar(text));
                case 9:
                    return DataConverter.toBoolean(text);
                case 10:
                    return ManagerSupport.createMeasuredValue(DataConverter.toMeasuredValue(text), server);
                default:
                    // Type 4 (string) and every unlisted code return the text unchanged.
                    return text;
            }
        }
        catch (Exception e)
        {
            // The failure is logged with the type name, then rethrown without the original
            // exception as its cause.
            EventLog.logException(e, DCInstance.class,
                "toValue(" + text + ", " + DataTypeMapper.convertToItemTypeString(type) + ")");
            throw new IllegalArgumentException("Cannot convert '" + text + "' to "
                + DataTypeMapper.convertToItemTypeString(type));
        }
    }

    /** The text form of a value, as toValue reads it back. */
    static String toText(Object value)
    {
        if (value == null)
            return null;
        // Time is checked before Calendar. Both become the same calendar text.
        if (value instanceof Time)
            return DataConverter.fromCalendar(((Time) value).getCalendar());
        if (value instanceof Calendar)
            return DataConverter.fromCalendar((Calendar) value);
        if (value instanceof BigDecimal)
            return DataConverter.fromDecimal((BigDecimal) value);
        if (value instanceof Boolean)
            return DataConverter.fromBoolean((Boolean) value);
        if (value instanceof IMeasuredValue)
        {
            IMeasuredValue mv = (IMeasuredValue) value;
            return DataConverter.fromMeasuredValue(mv.getValue(), mv.getScale(), mv.getSymbol());
        }
        // A keyed object is stored as its key: key 17 gives "17", which an integer item reads back
        // as 17L.
        if (value instanceof Keyed)
            return Long.toString(((Keyed) value).getKey());
        // Long, Double and String fall through to toString: 1.5 gives "1.5", which a float item
        // reads back as 1.5.
        return value.toString();
    }

    /*---- Collection state ------------------------------------------------------------------*/

    public synchronized boolean isFinished()
    {
        return dDCSInstance.isFinished();
    }

    public synchronized void setFinished(boolean finished)
    {
        boolean old = dDCSInstance.isFinished();
        dDCSInstance.setFinished(finished);
        // Marked changed and fired even when the flag is the same.
        markChanged();
        firePropertyChange("finished", old, finished);
    }

    public synchronized Time getCreatedTime()
    {
        return toTime(dDCSInstance.getCreationTime());
    }

    public synchronized Time getLastSaveTime()
    {
        return toTime(dDCSInstance.getLastModifiedTime());
    }

    public synchronized String getUserName()
    {
        return dDCSInstance.getUserName();
    }

    public synchronized void setUserName(String userName)
    {
        String old = dDCSInstance.getUserName();
        dDCSInstance.setUserName(userName);
        markChanged();
        firePropertyChange("userName", old, userName);
    }

    /*---- Where the data was taken ------------------------------------------------------------*/

    public synchronized long getObjectKey()
    {
        return dDCSInstance.getObjectKey();
    }

    public synchronized void setObjectKey(long key)
    {
        long old = dDCSInstance.getObjectKey();
        dDCSInstance.setObjectKey(key);
        markChanged();
        // Only the key changes. The object name and type are set separately and are not kept in
        // step.
        firePropertyChange("objectKey", old, key);
    }

    public synchronized String getObjectName()
    {
        return dDCSInstance.getObjectName();
    }

    public synchronized void setObjectName(String name)
    {
        String old = dDCSInstance.getObjectName();
        dDCSInstance.setObjectName(name);
        markChanged();
        firePropertyChange("objectName", old, name);
    }

    /** The class type of the owning object, e.g. "Lot", or "StandAlone". */
    public synchronized String getObjectType()
    {
        return dDCSInstance.getObjectType();
    }

    public synchronized void setObjectType(String type)
    {
        String old = dDCSInstance.getObjectType();
        dDCSInstance.setObjectType(type);
        markChanged();
        firePropertyChange("objectType", old, type);
    }

    public synchronized String getRouteName()
    {
        return dDCSInstance.getRouteName();
    }

    public synchronized void setRouteName(String routeName)
    {
        String old = dDCSInstance.getRouteName();
        dDCSInstance.setRouteName(routeName);
        markChanged();
        firePropertyChange("routeName", old, routeName);
    }

    public synchronized long getRouteKey()
    {
        return dDCSInstance.getRouteKey();
    }

    public synchronized void setRouteKey(long routeKey)
    {
        long old = dDCSInstance.getRouteKey();
        dDCSInstance.setRouteKey(routeKey);
        markChanged();
        firePropertyChange("routeKey", old, routeKey);
    }

    public synchronized String getRouteStepName()
    {
        return dDCSInstance.getRouteStepName();
    }

    public synchronized void setRouteStepName(String routeStepName)
    {
        String old = dDCSInstance.getRouteStepName();
        dDCSInstance.setRouteStepName(routeStepName);
        markChanged();
        firePropertyChange("routeStepName", old, routeStepName);
    }

    public synchronized String getOperationName()
    {
        return dDCSInstance.getOperationName();
    }

    public synchronized void setOperationName(String operationName)
    {
        String old = dDCSInstance.getOperationName();
        dDCSInstance.setOperationName(operationName);
        markChanged();
        firePropertyChange("operationName", old, operationName);
    }

    public synchronized String getLocation()
    {
        return dDCSInstance.getLocation();
    }

    /**
     * Takes a location name or a Location (its name is stored); null clears the location. One
     * Object parameter keeps setLocation(null) unambiguous for callers.
     */
    public synchronized void setLocation(Object location)
    {
        // Unlike toText, a keyed location is stored by its name, not its key.
        String name = (location instanceof Keyed) ? ((Keyed) location).getName()
            : (location != null ? location.toString() : null);
        String old = dDCSInstance.getLocation();
        dDCSInstance.setLocation(name);
        markChanged();
        firePropertyChange("location", old, name);
    }

    /*---- Deferred owner ----------------------------------------------------------------------*/

    /** Remembers an owner that was new when the instance was created for it. */
    public void _setUnsavedOwner(Keyed owner)
    {
        // The field is transient, so the owner is dropped when the instance is serialized.
        unsavedOwner = owner;
    }

    public Keyed _getUnsavedOwner()
    {
        return unsavedOwner;
    }

    public String toString()
    {
        return getDCSName() + "[" + getKey() + "]";
    }
}
