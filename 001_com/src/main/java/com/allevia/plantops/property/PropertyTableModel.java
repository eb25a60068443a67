/*
 * Adapts the JavaBeans properties of objects to a Swing table. Subclasses supply the object and
 * the property descriptor for each cell. This class reads values through the descriptor's getter,
 * writes them through its setter and decides whether a cell can be edited. init loads the BeanInfo
 * for a class and saves its descriptors, and the filter and filterBusiness methods then cut that
 * array down to the properties to show. Editors are registered once with the global
 * PropertyEditorManager when the class loads, then looked up by property type up the superclass
 * chain, with the Object editor as the last resort.
 */
package com.allevia.plantops.property;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.property.editor.ArrayPropertyEditor;
import com.allevia.plantops.property.editor.BigDecimalPropertyEditor;
import com.allevia.plantops.property.editor.BooleanPropertyEditor;
import com.allevia.plantops.property.editor.CalendarPropertyEditor;
import com.allevia.plantops.property.editor.CharPropertyEditor;
import com.allevia.plantops.property.editor.ColorPropertyEditor;
import com.allevia.plantops.property.editor.DimensionPropertyEditor;
import com.allevia.plantops.property.editor.FontPropertyEditor;
import com.allevia.plantops.property.editor.ImageHolderPropertyEditor;
import com.allevia.plantops.property.editor.InsetsPropertyEditor;
import com.allevia.plantops.property.editor.LocalePropertyEditor;
import com.allevia.plantops.property.editor.NumberPropertyEditor;
import com.allevia.plantops.property.editor.ObjectPropertyEditor;
import com.allevia.plantops.property.editor.PointPropertyEditor;
import com.allevia.plantops.property.editor.RectanglePropertyEditor;
import com.allevia.plantops.property.editor.ShortPropertyEditor;
import com.allevia.plantops.property.editor.StringPropertyEditor;
import com.allevia.plantops.property.editor.TimePropertyEditor;
import com.allevia.plantops.property.editor.VectorPropertyEditor;
import com.allevia.plantops.property.util.BeanInfoFactory;
import com.allevia.plantops.swing.ImageHolder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

/**
 * Abstract model of properties in a table form.
 *
 * @see     PropertyTable
 */
public abstract class PropertyTableModel extends AbstractTableModel
{

    // The bean descriptor of the object in this table model.
    protected BeanDescriptor beanDescriptor;

    // The bean info of the object in this table model.
    protected BeanInfo beanInfo;

    // Descriptor for properties in this table model.
    protected PropertyDescriptor[] descriptors;

    // Map to hold property editors.
    private Hashtable map = new Hashtable();

    /**
     * Guards initCustomEditors so that a call made while it is true returns without registering
     * anything.
     */
    private static boolean initialized;

    static
    {
        // Runs when the class is first loaded, so the editors are in the global
        // PropertyEditorManager before any model looks one up.
        initCustomEditors();
        initialized = false;
    }

    /**
     * Filter the properties of the object based on whether or not
     * the properties are expert, writable, or hidden.
     */
    protected void filter(boolean requireWritable, boolean excludeHidden,
        boolean excludeExpert)
    {
        // Delegates with excludeDebug set to true and excludeActivityHidden set to false, so this
        // overload always drops debugExtra properties and keeps activityHidden ones.
        filter(requireWritable, excludeHidden, excludeExpert, true, false);
    }

    /**
     * Registers the custom property editors with the PropertyEditorManager,
     * unless this has already been done.
     */
    protected static void initCustomEditors()
    {
        if (initialized) {
            return;
        }
        
        // Primitive types need their own entries because the superclass walk in getPropertyEditor
        // stops at once for a primitive, whose getSuperclass is null; without these an int
        // property would fall back to the Object editor.
        PropertyEditorManager.registerEditor(boolean.class, BooleanPropertyEditor.class);
        
        PropertyEditorManager.registerEditor(int.class, NumberPropertyEditor.class);
        PropertyEditorManager.registerEditor(long.class, NumberPropertyEditor.class);
        PropertyEditorManager.registerEditor(short.class, ShortPropertyEditor.class);
        PropertyEditorManager.registerEditor(double.class, NumberPropertyEditor.class);
        PropertyEditorManager.registerEditor(float.class, NumberPropertyEditor.class);
        
        PropertyEditorManager.registerEditor(char.class, CharPropertyEditor.class);
        
        // Register a raft of custom editors.
        PropertyEditorManager.registerEditor(Boolean.class, BooleanPropertyEditor.class);
        
        PropertyEditorManager.registerEditor(Integer.class, NumberPropertyEditor.class);
        PropertyEditorManager.registerEditor(Long.class, NumberPropertyEditor.class);
        PropertyEditorManager.registerEditor(Double.class, NumberPropertyEditor.class);
        PropertyEditorManager.registerEditor(Float.class, NumberPropertyEditor.class);
        PropertyEditorManager.registerEditor(Short.class, ShortPropertyEditor.class);
        
        // Number and Object are reached through the superclass walk: a Number subclass with no
        // editor found for it ends at NumberPropertyEditor, and a type with no closer match ends
        // at ObjectPropertyEditor.
        PropertyEditorManager.registerEditor(Number.class, NumberPropertyEditor.class);
        PropertyEditorManager.registerEditor(Object.class, ObjectPropertyEditor.class);
        PropertyEditorManager.registerEditor(String.class, StringPropertyEditor.class);
        PropertyEditorManager.registerEditor(Character.class, CharPropertyEditor.class);
        PropertyEditorManager.registerEditor(BigDecimal.class, BigDecimalPropertyEditor.class);
        
        PropertyEditorManager.registerEditor(Color.class, ColorPropertyEditor.class);
        PropertyEditorManager.registerEditor(Dimension.class, DimensionPropertyEditor.class);
        PropertyEditorManager.registerEditor(Font.class, FontPropertyEditor.class);
        PropertyEditorManager.registerEditor(Insets.class, InsetsPropertyEditor.class);
        PropertyEditorManager.registerEditor(Point.class, PointPropertyEditor.class);
        PropertyEditorManager.registerEditor(Rectangle.class, RectanglePropertyEditor.class);
        
        PropertyEditorManager.registerEditor(Calendar.class, CalendarPropertyEditor.class);
        PropertyEditorManager.registerEditor(Vector.class, VectorPropertyEditor.class);
        // String[] is the only array type registered here; for any other array type with no editor
        // found, the superclass walk goes straight to Object.
        PropertyEditorManager.registerEditor(String[].class, ArrayPropertyEditor.class);
        
        PropertyEditorManager.registerEditor(ImageHolder.class, ImageHolderPropertyEditor.class);
        PropertyEditorManager.registerEditor(Time.class, TimePropertyEditor.class);
        PropertyEditorManager.registerEditor(Locale.class, LocalePropertyEditor.class);
        
        initialized = true;
    }

    /**
     * Filter the properties of the object based on whether or not
     * the properties are expert, writable, or hidden.
     */
    protected void filter(boolean requireWritable, boolean excludeHidden,
        boolean excludeExpert, boolean excludeActivityHidden)
    {
        // Passes excludeDebug as true, so debugExtra properties are also dropped by this overload.
        filter(requireWritable, excludeHidden, excludeExpert, true, excludeActivityHidden);
    }

    /**
     * Filter the properties of the object based on whether or not
     * the properties are expert, writable, or hidden or debug.
     * @param requireWritable if true exclude properties without a setter
     * @param excludeHidden if true exclude hidden properties
     * @param excludeExpert if true exclude expert properties
     * @param excludeDebug if true exclude debugExtra properties
     * @param excludeActivityHidden if true exclude activityHidden properties
     */
    protected void filter(boolean requireWritable, boolean excludeHidden,
        boolean excludeExpert, boolean excludeDebug, boolean excludeActivityHidden)
    {
        // Refresh the descriptors from the bean info.
        if (this.beanInfo != null) {
            // Reloading from beanInfo makes each call start from the full property set, so
            // successive filter calls replace rather than compound each other; with no beanInfo
            // the current, possibly already filtered, array is filtered again.
            this.descriptors = beanInfo.getPropertyDescriptors();
        }

        // Remove features that don't qualify.
        descriptors = filter(descriptors, requireWritable, excludeHidden, excludeExpert, excludeDebug,
            excludeActivityHidden);
    }

    /**
     * Returns a new array holding the descriptors that pass every enabled test, in their original
     * order, and leaves the input array unchanged; a null input is returned as null. Example: with
     * requireWritable and excludeHidden set, a read-only property and a hidden writable one are
     * dropped, while a visible writable one is kept.
     */
    protected PropertyDescriptor[] filter(PropertyDescriptor[] descriptors,
        boolean requireWritable, boolean excludeHidden,
        boolean excludeExpert, boolean excludeDebug, boolean excludeActivityHidden)
    {
        if (descriptors != null) {
            ArrayList list = new ArrayList(descriptors.length);

            for (int i = 0; i < descriptors.length; ++i) {
                // skip any activityHidden property, if that option was set
                if (excludeActivityHidden && isTrue(descriptors[i], "activityHidden")) {
                    continue;
                }
                
                // Prevent read-only properties from displaying.
                if (requireWritable) {
                    if (descriptors[i].getWriteMethod() == null) {
                        continue;
                    }
                }
                if (excludeHidden && descriptors[i].isHidden()) {
                    continue;
                }
                if (excludeExpert && descriptors[i].isExpert()) {
                    continue;
                }
                if (excludeDebug && isTrue(descriptors[i], "debugExtra")) {
                    continue;
                }

                list.add(descriptors[i]);
            }

            return ((PropertyDescriptor[])list.toArray(new PropertyDescriptor[list.size()]));
        } else {
            return descriptors;
        }
    }

    /**
     * Keeps only writable, non-hidden properties whose business flag matches the request, starting
     * from the bean info's full set when beanInfo is present. With includeBusiness true and
     * includeNonBusiness false, only properties with businessProperty set to TRUE remain; with
     * both flags false the array becomes empty.
     */
    protected void filterBusiness(boolean includeNonBusiness, boolean includeBusiness)
    {
        if (this.beanInfo != null) {
            this.descriptors = beanInfo.getPropertyDescriptors();
        }

        if (descriptors != null) {
            ArrayList list = new ArrayList(descriptors.length);

            for (int i = 0; i < descriptors.length; ++i) {
                // businessProperty defaults to false
                Object value = descriptors[i].getValue("businessProperty");
                boolean isBusinessProperty = false;
                if (value != null && value instanceof Boolean) {
                    isBusinessProperty = ((Boolean)value).booleanValue();
                }

                if (!includeBusiness && isBusinessProperty) {
                    continue;
                }
                if (!includeNonBusiness && !isBusinessProperty) {
                    continue;
                }

                // Remove features that don't qualify.
                // Prevent read-only properties from displaying.
                if (descriptors[i].getWriteMethod() == null) {
                    continue;
                }
                if (descriptors[i].isHidden()) {
                    continue;
                }

                list.add(descriptors[i]);
            }

            descriptors = (PropertyDescriptor[])list.toArray(new PropertyDescriptor[list.size()]);
        }
    }

    /**
     * A missing attribute or a non-Boolean value counts as false, so only an explicit Boolean TRUE
     * excludes a property.
     */
    private boolean isTrue(PropertyDescriptor descriptor, String attributeName)
    {
        Object object = descriptor.getValue(attributeName);
        return object instanceof Boolean ? ((Boolean)object).booleanValue() : false;
    }

    /**
     * Keeps error messages readable for null, so they read "to <null>" rather than "to null".
     */
    private String formatValue(Object value)
    {
        if (value == null) {
            return "<null>";
        }
        return (value.toString());
    }

    /**
     * A PropertyTableModel may have custom GUI components that are used
     * to modify object attributes. The following method returns a
     * Component suitable for configuring the object.
     */
    public Component getCustomizer()
    {
        Component customizer = null;

        if (beanDescriptor != null) {
            // A new customizer instance is created on every call. If the class can't be
            // instantiated or isn't a Component, the message is printed and null is returned.
            Class cl = beanDescriptor.getCustomizerClass();

            if (cl != null) {
                try {
                    customizer = (Component)cl.newInstance();
                } catch (Exception e) {
                    System.out.println("PropertyTableModel: Instantiation exception creating Customizer");
                }
            }
        }

        return (customizer);
    }

    /**
     * Subclasses map a cell to the bean whose property it shows; a null result makes the cell
     * read-only and its value null.
     */
    protected abstract Object getObject(int row, int col);
    
    /**
     * Reads the property through its getter by reflection. Returns null when there is no getter or
     * when the call fails; failures are printed and never rethrown.
     */
    protected Object getProperty(Object object, PropertyDescriptor descriptor)
    {
        Method getter = descriptor.getReadMethod();
        Object value = null;

        if (getter != null) {
            Class[] parameterTypes = getter.getParameterTypes();
            Object[] parameter = new Object[parameterTypes.length];
            
            try {
                for (int i = 0; i < parameterTypes.length; ++i) {
                    // We shouldn't be having any getter parameters
                    // here. But, just in case, create default instances.
                    System.out.println("\tShouldn't happen! getValueAt " + "getter = " + getter + " parameter = "
                        + parameterTypes[i]);
                    // If a parameter type can't be instantiated, the exception ends this loop and
                    // leaves the remaining entries null; the getter is still invoked afterwards.
                    parameter[i] = parameterTypes[i].newInstance();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Done here to factor exception printing.
            try {
                value = getter.invoke(object, parameter);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodError e) {
                System.out.println("NoSuchMethodError for method invocation");
                System.out.println("Bean: " + object.toString());
                System.out.println("Getter: " + getter.getName());
                System.out.println("Getter args: ");
                
                for (int i = 0; i < parameter.length; ++i) {
                    System.out.println("\ttype: " + parameterTypes[i] + " value: " + parameter[i]);
                }
                
                e.printStackTrace();
            }
        }

        return (value);
    }

    /**
     * Subclasses map a cell to its property descriptor, and a null result leaves the cell
     * read-only and empty. PropertyValueRenderer also calls this directly.
     */
    protected abstract PropertyDescriptor getPropertyDescriptor(int row, int col);


    /**
     * Gets the <code>PropertyEditor</code> for the input value.
     */
    private PropertyEditor getPropertyEditor(Class clazz)
    {
        // Editors found by type are cached per model, so every property of the same type shares
        // one editor instance. A miss is not cached and is looked up again on the next call.
        PropertyEditor pe = (PropertyEditor)map.get(clazz);
        if (pe == null) {
            pe = PropertyEditorManager.findEditor(clazz);

            if (pe != null) {
                map.put(clazz, pe);
            }
        }
        return (pe);
    }

    protected PropertyEditor getPropertyEditor(int row, int col)
    {
        return (this.getPropertyEditor(this.getPropertyDescriptor(row, col)));
    }

    /**
     * Get the property editor for the input <code>PropertyDescriptor</code>.
     * This method is able to resolve the superclasses of the class of this
     * descriptor.
     * 
     * @param pd
     *            propertyDescriptor
     * @return property editor
     */
    protected PropertyEditor getPropertyEditor(PropertyDescriptor pd)
    {
        Class cl;
        PropertyEditor editor = null;
        
        // An editor class named on the descriptor takes precedence and is instantiated fresh on
        // every call, without caching. If instantiation fails the result is null, with no fallback
        // to the lookup by type.
        cl = pd.getPropertyEditorClass();
        if (cl != null) {
            try {
                editor = (PropertyEditor)cl.newInstance();
            } catch (Exception e) {
                System.out.println("PropertyTableModel: Instantiation exception creating PropertyEditor");
            }

        } else {
            cl = pd.getPropertyType();
            // Example: for a property typed as a Rectangle subclass with no editor found for it,
            // the walk tries the subclass, then Rectangle, and stops with RectanglePropertyEditor.
            // An interface type has no superclass, so only the type itself is tried.
            while (cl != null && editor == null) {
                editor = getPropertyEditor(cl);
                cl = cl.getSuperclass();
            }

            // if no editors are found then use default editor
            if (editor == null) {
                // Object is registered to ObjectPropertyEditor when the class loads, so this
                // normally yields that editor.
                editor = getPropertyEditor(Object.class);
            }
        }

        return (editor);
    }

    public Object getValueAt(int row, int col)
    {
        Object object = getObject(row, col);
        PropertyDescriptor descriptor = getPropertyDescriptor(row, col);

        // A cell without an object or a descriptor shows null instead of calling a getter.
        return (object != null && descriptor != null) ? getProperty(object, descriptor) : null;
    }

    /**
     * Does the object that this model represents have a custom GUI customizer?
     */
    public boolean hasCustomizer()
    {
        return beanDescriptor != null ? beanDescriptor.getCustomizerClass() != null : false;
    }
    
    /**
     * Sets beanInfo, descriptors and beanDescriptor, so it must run before filtering or reading
     * cells. If BeanInfoFactory returns null, these fields keep their previous values.
     */
    protected void init(Class clazz)
    {
        // Get the bean information for the object.
        beanInfo = BeanInfoFactory.getBeanInfo(clazz);

        // Save the initial descriptors and bean descriptor.
        if (beanInfo != null) {
            descriptors = beanInfo.getPropertyDescriptors();
            beanDescriptor = beanInfo.getBeanDescriptor();
        }
    }

    public boolean isCellEditable(int row, int col)
    {
        Object object = getObject(row, col);
        if (object == null) {
            return false;
        }
        
        // Prevent read-only properties from being edited.
        PropertyDescriptor pd = getPropertyDescriptor(row, col);
        if (pd == null) {
            return false;
        }
        if (pd.getWriteMethod() == null) {
            return false;
        }
        
        try {
            // see if this property is editable
            String method = (String)pd.getValue("isEditable");
            if (method == null) {
                return true; // not present meaning editable
            }
            
            Class cls = object.getClass();
            // getDeclaredMethod sees only methods declared on the bean's own class, not inherited
            // ones. Any failure to find or call the method, or an attribute that isn't a String,
            // is printed and the cell is treated as editable.
            Method m = cls.getDeclaredMethod(method, null);
            Object result = m.invoke(object, null);
            
            // if present and is boolean (should be otherwise it is
            // interpreted as editable)
            if (result instanceof Boolean && !((Boolean)result).booleanValue()) {
                return false;
            }
            
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Returns true only when the setter call completes; a descriptor without a setter returns
     * false and shows nothing. Each of the three reflection exceptions caught here is shown in a
     * modal error dialog and returns false; other exceptions propagate to the caller.
     */
    protected boolean setProperty(Object object, PropertyDescriptor descriptor, Object value)
    {
        Method setter = descriptor.getWriteMethod();
        boolean success = false;

        // If there is a setter then set this value.
        if (null != setter) {
            try {
                setter.invoke(object, new Object[]{value});
                success = true;
            } catch (IllegalArgumentException e) {
                String m = "";
                if (e != null && e.getMessage() != null) {
                    // The exception's own message is preferred; the composed text is used only
                    // when the exception has none.
                    m = e.getMessage();
                } else {
                    m += "IllegalArgumentException: ";
                    m += "setting property ";
                    m += descriptor.getName();
                    m += " to " + formatValue(value);
                }
                
                showError(m);

            } catch (IllegalAccessException e) {
                String m = "IllegalAccessException: ";
                m += "setting property ";
                m += descriptor.getName();
                m += " to " + formatValue(value);
                showError(m);

            } catch (InvocationTargetException e) {
                String m = "";
                if (e != null && e.getTargetException() != null) {
                    
                    // more debug
                    e.getTargetException().printStackTrace();
                    
                    // The user sees the setter's own exception message, and its stack trace is
                    // also printed.
                    m = e.getTargetException().getMessage();
                } else {
                    m += "InvocationTargetException: ";
                    m += "setting property ";
                    m += descriptor.getName();
                    m += " to " + formatValue(value);
                }
                showError(m);
            }
        }

        return (success);
    }

    /**
     * Writes only to cells that pass isCellEditable, so the object, setter and isEditable checks
     * run again before each write. The success flag from setProperty is not used.
     */
    public void setValueAt(Object value, int row, int col)
    {
        if (isCellEditable(row, col)) {
            setProperty(getObject(row, col), getPropertyDescriptor(row, col), value);
        }
    }

    protected void showError(Component parent, String message)
    {
        // The dialog is modal and blocks the calling thread until the user dismisses it.
        JOptionPane.showMessageDialog(parent, message, "Property Error", JOptionPane.ERROR_MESSAGE);
    }

    protected void showError(String message)
    {
        // With a null parent, JOptionPane places the dialog on its default frame.
        showError(null, message);
    }

}
