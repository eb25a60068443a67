package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.dataobjects.DConfigurationProperty;
import com.allevia.plantops.common.dataobjects.DParameter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A named configuration property of an application or application item, saved with its owner.
 * The value travels as the single string parameter of the data object. An application item
 * inherits the properties of its ancestors as copies (see {@link #copy(Keyed)}); a copy is marked
 * cloned until the item adopts it as its own, which happens on its first value change.
 */
public class ConfigurationProperty extends Keyed implements Serializable
{
    /** Data type of the value parameter: string. */
    private static final short VALUE_TYPE = 4;

    private DConfigurationProperty dConfigurationProperty;
    private DParameter valueParameter;
    private Keyed owner;
    private boolean cloned = false;

    protected ConfigurationProperty(Keyed owner, DConfigurationProperty data)
    {
        super(data, owner.getServer());
        this.owner = owner;
        this.dConfigurationProperty = data;
        DParameter[] parameters = data.getParameters();
        // Only the first parameter is kept. getInnerData writes back just this one, so any further
        // parameters are not saved with the property.
        valueParameter = (parameters != null && parameters.length > 0) ? parameters[0] : null;
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        getInnerData();
        out.defaultWriteObject();
    }

    public String getClassType()
    {
        return "ConfigurationProperty";
    }

    protected synchronized Object getInnerData()
    {
        super.getInnerData();
        // A property without a value is saved with null parameters, not an empty array.
        dConfigurationProperty.setParameters(valueParameter != null ? new DParameter[] { valueParameter } : null);
        return dConfigurationProperty;
    }

    /**
     * The application or application item the property belongs to.
     */
    public Keyed getOwner()
    {
        return owner;
    }

    public synchronized String getValue()
    {
        return (valueParameter != null) ? valueParameter.getValue() : null;
    }

    public synchronized void setValue(String value)
    {
        String old = getValue();
        if (valueParameter == null)
        {
            valueParameter = new DParameter();
            // A parameter created here is new even when the property itself is already stored.
            valueParameter.setModificationFlag(IModificationFlags.NEW);
            // The parameter is named after the property.
            valueParameter.setName(getName());
            valueParameter.setDataType(VALUE_TYPE);
        }
        else if (valueParameter.getModificationFlag() != IModificationFlags.NEW)
        {
            // A NEW flag is left as it is, so a parameter not yet stored is still inserted rather
            // than updated.
            valueParameter.setModificationFlag(IModificationFlags.CHANGED);
        }
        valueParameter.setValue(value);
        // The property is marked changed and the event fires even when the value is the same.
        markChanged();
        firePropertyChange("value", old, getValue());
    }

    /**
     * True for an inherited copy that its item has not adopted yet.
     */
    public synchronized boolean getCloned()
    {
        return cloned;
    }

    public synchronized void setCloned(boolean cloned)
    {
        this.cloned = cloned;
    }

    /**
     * A new, unsaved copy of this property (name and value) for the given owner, marked cloned.
     */
    public synchronized ConfigurationProperty copy(Keyed newOwner)
    {
        // Fresh data objects are used throughout, so editing the copy never alters this property's
        // parameter.
        DConfigurationProperty data = new DConfigurationProperty();
        data.setModificationFlag(IModificationFlags.NEW);
        data.setName(getName());
        // The copy belongs to newOwner from the start. Its key is taken now.
        data.setOwnerKey(newOwner.getKey());
        if (valueParameter != null)
        {
            DParameter parameter = new DParameter();
            parameter.setModificationFlag(IModificationFlags.NEW);
            parameter.setName(valueParameter.getName());
            parameter.setDataType(valueParameter.getDataType());
            parameter.setValue(valueParameter.getValue());
            data.setParameters(new DParameter[] { parameter });
        }
        ConfigurationProperty result = new ConfigurationProperty(newOwner, data);
        // Flags the copy as inherited; the item has not yet adopted it.
        result.setCloned(true);
        return result;
    }
}
