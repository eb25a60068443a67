// Stand-in for the application server (a host program not in this tree), written from the client's calls.
package standin.appserver;

import com.allevia.plantops.common.dataobjects.DKeyed;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/** Reflection helpers over the client's data objects (com.allevia.plantops.common.dataobjects.D*). */
final class DataObjects {
    static final String PACKAGE = "com.allevia.plantops.common.dataobjects";

    private static final Map<Class<?>, Map<String, PropertyDescriptor>> PROPERTIES = new HashMap<>();
    private static Map<String, Class<?>> byLowerName;

    private DataObjects() {
    }

    /** Whether the object is one the store keeps: it has a long key property. */
    static boolean isKeyed(Object o) {
        return o != null && (o instanceof DKeyed || keyProperty(o.getClass()) != null);
    }

    static boolean isKeyedType(Class<?> c) {
        return c != null && (DKeyed.class.isAssignableFrom(c) || keyProperty(c) != null);
    }

    static long keyOf(Object o) {
        if (o instanceof DKeyed) {
            return ((DKeyed) o).getKey();
        }
        Object k = get(o, "key");
        return k instanceof Long ? (Long) k : 0;
    }

    static void setKey(Object o, long key) {
        if (o instanceof DKeyed) {
            ((DKeyed) o).setKey(key);
        } else {
            set(o, "key", key);
        }
    }

    static String nameOf(Object o) {
        if (o instanceof DKeyed) {
            return ((DKeyed) o).getName();
        }
        Object n = get(o, "name");
        return n instanceof String ? (String) n : null;
    }

    private static PropertyDescriptor keyProperty(Class<?> c) {
        PropertyDescriptor d = properties(c).get("key");
        return d != null && d.getPropertyType() == long.class && d.getWriteMethod() != null ? d : null;
    }

    /** Readable bean properties of a class by name. */
    static synchronized Map<String, PropertyDescriptor> properties(Class<?> c) {
        return PROPERTIES.computeIfAbsent(c, k -> {
            Map<String, PropertyDescriptor> m = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            try {
                for (PropertyDescriptor d : Introspector.getBeanInfo(k).getPropertyDescriptors()) {
                    if (d.getReadMethod() != null) {
                        m.put(d.getName(), d);
                    }
                }
            } catch (IntrospectionException e) {
                // no properties
            }
            return m;
        });
    }

    /** A property's value, or null when the class has no such property. */
    static Object get(Object o, String property) {
        PropertyDescriptor d = properties(o.getClass()).get(property);
        if (d == null) {
            return null;
        }
        try {
            return d.getReadMethod().invoke(o);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    static boolean has(Class<?> c, String property) {
        return properties(c).containsKey(property);
    }

    /** Sets a property when the class has it writable and the value fits; returns whether it did. */
    static boolean set(Object o, String property, Object value) {
        PropertyDescriptor d = properties(o.getClass()).get(property);
        if (d == null || d.getWriteMethod() == null) {
            return false;
        }
        Class<?> t = box(d.getPropertyType());
        if (value != null && !t.isInstance(value)) {
            return false;
        }
        if (value == null && d.getPropertyType().isPrimitive()) {
            return false;
        }
        try {
            d.getWriteMethod().invoke(o, value);
            return true;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) {
            return c;
        }
        if (c == long.class) return Long.class;
        if (c == int.class) return Integer.class;
        if (c == short.class) return Short.class;
        if (c == boolean.class) return Boolean.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == byte.class) return Byte.class;
        if (c == char.class) return Character.class;
        return Void.class;
    }

    /**
     * The data-object class an operation's noun names: "Lot" gives DLot, "Equipments" DEquipment,
     * "BOM" DBom, "Histories" DHistory; null when there is none.
     */
    static Class<?> byNoun(String noun) {
        if (noun == null || noun.isEmpty()) {
            return null;
        }
        Map<String, Class<?>> index = index();
        String n = noun.toLowerCase();
        List<String> tries = new ArrayList<>();
        tries.add(n);
        if (n.endsWith("ies")) tries.add(n.substring(0, n.length() - 3) + "y");
        if (n.endsWith("es")) tries.add(n.substring(0, n.length() - 2));
        if (n.endsWith("s")) tries.add(n.substring(0, n.length() - 1));
        for (String t : tries) {
            Class<?> c = index.get("d" + t);
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    /** Every top-level class of the data-object package, by lower-case simple name. */
    private static synchronized Map<String, Class<?>> index() {
        if (byLowerName == null) {
            byLowerName = new HashMap<>();
            for (String simple : classesIn(DKeyed.class, PACKAGE)) {
                try {
                    byLowerName.put(simple.toLowerCase(), Class.forName(PACKAGE + "." + simple, false, DKeyed.class.getClassLoader()));
                } catch (ClassNotFoundException | LinkageError e) {
                    // skip
                }
            }
        }
        return byLowerName;
    }

    /** Simple names of the top-level classes of a package, read from the jar or folder that holds the anchor class. */
    static List<String> classesIn(Class<?> anchor, String pkg) {
        List<String> names = new ArrayList<>();
        String path = pkg.replace('.', '/') + "/";
        try {
            File location = new File(anchor.getProtectionDomain().getCodeSource().getLocation().toURI());
            if (location.isDirectory()) {
                String[] files = new File(location, path).list();
                for (String f : files == null ? new String[0] : files) {
                    if (f.endsWith(".class") && f.indexOf('$') < 0) {
                        names.add(f.substring(0, f.length() - 6));
                    }
                }
            } else {
                try (JarFile jar = new JarFile(location)) {
                    for (JarEntry e : java.util.Collections.list(jar.entries())) {
                        String n = e.getName();
                        if (n.startsWith(path) && n.endsWith(".class") && n.indexOf('/', path.length()) < 0 && n.indexOf('$') < 0) {
                            names.add(n.substring(path.length(), n.length() - 6));
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("cannot list " + pkg, e);
        }
        java.util.Collections.sort(names);
        return names;
    }

    /** A deep copy through Java serialization, as a remote call passes its values; other values as they are. */
    static Object copy(Object o) {
        if (!(o instanceof Serializable) || o instanceof String || o instanceof Number || o instanceof Boolean) {
            return o;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(o);
            }
            ClassLoader loader = o.getClass().getClassLoader();
            try (InputStream raw = new ByteArrayInputStream(bytes.toByteArray());
                 ObjectInputStream in = new ObjectInputStream(raw) {
                     @Override
                     protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                         try {
                             return Class.forName(desc.getName(), false, loader != null ? loader : DKeyed.class.getClassLoader());
                         } catch (ClassNotFoundException e) {
                             return super.resolveClass(desc);
                         }
                     }
                 }) {
                return in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("cannot pass " + o.getClass().getName() + " by value", e);
        }
    }

    /** The lower-camel property name of a constant such as PART_NUMBER (partNumber). */
    static String propertyOfConstant(String constant) {
        StringBuilder b = new StringBuilder();
        boolean up = false;
        for (char ch : constant.toLowerCase().toCharArray()) {
            if (ch == '_') {
                up = true;
            } else {
                b.append(up ? Character.toUpperCase(ch) : ch);
                up = false;
            }
        }
        return b.toString();
    }

    /** A method's declared exceptions' first type carrying the given annotation, or null. */
    static Class<?> declaredException(Method m, Class<? extends java.lang.annotation.Annotation> annotation) {
        for (Class<?> e : m.getExceptionTypes()) {
            if (e.isAnnotationPresent(annotation)) {
                return e;
            }
        }
        return null;
    }
}
