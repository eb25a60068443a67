package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.dataobjects.DConfigurationProperty;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * The configuration properties owned by an application or application item, stored with their
 * owner.
 */
class ConfigurationPropertyListSupport extends KeyedDependentListSupport implements Serializable
{
    ConfigurationPropertyListSupport(AbstractClient owner, DConfigurationProperty[] properties)
    {
        super(owner, properties);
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

    protected Class getInnerType()
    {
        return DConfigurationProperty.class;
    }

    protected Object toInnerData(Object property)
    {
        return ((ConfigurationProperty) property).getInnerData();
    }

    protected Object fromInnerData(Object data)
    {
        // New properties are bound to the list owner, which therefore must be a Keyed.
        return new ConfigurationProperty((Keyed) owner, (DConfigurationProperty) data);
    }

    /** The current properties, a copy. */
    protected Vector getConfigurationProperties()
    {
        // Callers may change the returned Vector without altering the list.
        return new Vector(getAllObjects());
    }

    /**
     * Creates a new property with the given name for the owner. If the owner already has a
     * property of that name, that one is returned instead.
     */
    protected ConfigurationProperty addConfigurationProperty(String name, Keyed propertyOwner)
    {
        // An existing property of that name is returned as is, and propertyOwner is not applied to
        // it.
        ConfigurationProperty property = (ConfigurationProperty) getObject(name);
        if (property == null)
        {
            DConfigurationProperty data = new DConfigurationProperty();
            data.setModificationFlag(IModificationFlags.NEW);
            data.setName(name);
            // The owner key comes from propertyOwner, while the property object is bound to the
            // list owner.
            data.setOwnerKey(propertyOwner.getKey());
            property = (ConfigurationProperty) fromInnerData(data);
            addObject(property);
        }
        return property;
    }

    /**
     * Adopts an existing property, e.g. a copy of an inherited one, as owned by the given owner.
     */
    protected void addConfigurationProperty(ConfigurationProperty property, Keyed propertyOwner)
    {
        ((DConfigurationProperty) property.getInnerData()).setOwnerKey(propertyOwner.getKey());
        // getInnerData returns the property's own data object, so the owner key set above is the
        // one the property saves.
        addObject(property);
    }
}
