/*
 * Describes a bean property that stands for a UDA item instead of a bean accessor, reporting its
 * type from the item's object type when that is positive and otherwise from a stored class.
 */
package com.talvaria.datadictionary;

import com.allevia.compatibility.client.ClassUtility;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.utility.Utility;
import com.allevia.plantops.common.dataobjects.DUDAInstanceItem;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.Calendar;

/**
 * 
 * A sightly adjusted version of the ExtendedPropertyDescriptor, because that one is
 * geared towards constants and not variables as the case is with udas.
 */
public class UdaPropertyDescriptor extends ExtendedPropertyDescriptor {

    public static final String UDA_PROPERTY_PREFIX = "UDA_";
    private Class type;
    private short objectType;
    
    public UdaPropertyDescriptor(DUDAInstanceItem item, ExtendedBeanInfo beanInfo) throws IntrospectionException {
        // The read and write method names are null, so the property is named with the prefix plus
        // the item name and carries no accessors.
        super(new PropertyDescriptor(UDA_PROPERTY_PREFIX+item.getName(), beanInfo.getBeanDescriptor().getBeanClass(), null, null), beanInfo);
        this.type = Utility.getClass(item.getType());
        // A Calendar type is reported as Time.
        if (this.type == Calendar.class) {
            this.type = Time.class;
        }
        this.objectType = item.getObjectType();
    }
    
    public UdaPropertyDescriptor(String propertyName, Class beanClass, String readMethod, String writeMethod, ExtendedBeanInfo beanInfo, Class propertyType) throws IntrospectionException {
        super(new PropertyDescriptor(propertyName, beanClass, readMethod, writeMethod), beanInfo);
        // objectType stays 0 here, so getPropertyType returns propertyType.
        this.type = propertyType;
    }

    
    @Override
    public synchronized Class getPropertyType() {
        Class result;
        if (this.objectType > 0) {
            result = ClassUtility.toClass(this.objectType);
        } else {
            result = this.type;
        }
        return result;
    }
    
    public synchronized String getUdaName() {
        // Strips the first "UDA_", so "UDA_Weight" gives "Weight".
        return this.getName().replaceFirst(UDA_PROPERTY_PREFIX, "");
    }
    
    public synchronized String getMethodName() {
        // Every '#' becomes '_', so "UDA_a#b" gives "UDA_a_b".
        return this.getName().replaceAll("#", "_");
    }
    
    public short getObjectType() {
        return this.objectType;
    }
}
