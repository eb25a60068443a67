package com.allevia.compatibility.client;

import com.allevia.core.utility.Utility;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps between client classes and the numeric object types of IObjectTypes. The logical class
 * names of DataTypeMapper are the simple names of the client classes of this package; a few
 * types name a fully qualified library class instead.
 */
public final class ClassUtility {

    private static final String CLIENT_PACKAGE = ClassUtility.class.getPackage().getName() + ".";

    /** Resolved classes by object type; types without a class are not cached. */
    private static final Map<Short, Class> classes = new ConcurrentHashMap<Short, Class>();

    /** Display names by class, read once from the bean info. */
    private static final Map<Class, String> displayNames = new ConcurrentHashMap<Class, String>();

    private ClassUtility() {
    }

    /**
     * The client class of an object type, or null when the type has no class.
     */
    public static Class toClass(short objectType) {
        Short key = new Short(objectType);
        Class clazz = classes.get(key);
        if (clazz == null) {
            String name = DataTypeMapper.getClassNameByType(objectType);
            // A type without a class name returns null and is not cached, so it is looked up again
            // on every call.
            if (name == null || name.length() == 0) {
                return null;
            }
            // For example, a mapped name "Lot" resolves to com.allevia.compatibility.client.Lot.
            try {
                // Names with a package are library classes; the others live beside this class.
                clazz = Class.forName(name.indexOf('.') >= 0 ? name : CLIENT_PACKAGE + name);
            } catch (ClassNotFoundException e) {
                // A class that cannot be loaded is not cached either.
                return null;
            }
            // Two threads resolving the same type at once both put the same class.
            classes.put(key, clazz);
        }
        return clazz;
    }

    /**
     * The object type of a client class. A class without a type of its own takes the type of its
     * nearest mapped superclass; 0 means none.
     */
    public static short toObjectType(Class clazz) {
        // Stops before Object. A subclass with no mapping of its own gets the type of its first
        // mapped ancestor.
        for (Class c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            short type = DataTypeMapper.getObjectTypeByClassName(Utility.stripClassName(c.getName()));
            // Only positive types count as mapped.
            if (type > 0) {
                return type;
            }
        }
        return 0;
    }

    /**
     * The object type of a client object; 0 for null or an unmapped class.
     */
    public static short toObjectType(Keyed object) {
        return (object != null) ? toObjectType(object.getClass()) : 0;
    }

    /**
     * The display name of a class as its bean info gives it, by default the simple class name.
     */
    public static String getDisplayName(Class clazz) {
        String name = displayNames.get(clazz);
        if (name == null) {
            try {
                BeanInfo info = Introspector.getBeanInfo(clazz);
                name = info.getBeanDescriptor().getDisplayName();
            } catch (IntrospectionException e) {
                name = null;
            }
            // The bean descriptor normally gives the simple class name. The stripped name covers a
            // null or empty name or a failed introspection.
            if (name == null || name.length() == 0) {
                name = Utility.stripClassName(clazz.getName());
            }
            // The fallback name is cached too, so introspection runs once per class, apart from
            // concurrent first calls.
            displayNames.put(clazz, name);
        }
        return name;
    }
}
