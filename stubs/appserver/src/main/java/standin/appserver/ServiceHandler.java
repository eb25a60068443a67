// Stand-in for the application server (a host program not in this tree), written from the client's calls.
package standin.appserver;

import com.allevia.plantops.common.dataobjects.DDBInfo;
import com.allevia.plantops.common.dataobjects.DError;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.utility.EncryptionUtils;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The one handler behind every service interface, over both transports. It decides by the operation's
 * name and declared types alone (README, "Stand-in application server", says what each kind does):
 * get, find, is and has read the store; remove and delete take objects out; change&lt;Property&gt; sets that
 * property; every other operation (save, create, update, start, ...) stores the data objects it is handed,
 * giving keyless ones a new key. The result is then built for the declared return type from the objects
 * the call touched. Security, SecurityHandling and System have the few answers the client's login needs.
 */
public final class ServiceHandler {
    /** Who is calling: the user name and the password as the client sends it (EncryptionUtils form). */
    public static final class Caller {
        final String user;
        final String password;

        public Caller(String user, String password) {
            this.user = user;
            this.password = password;
        }
    }

    private final Settings settings;
    private final ObjectStore store;
    private final Set<String> sessions = new HashSet<>();
    private final Map<String, Integer> calls = new HashMap<>();
    private String encryptedPassword;

    ServiceHandler(Settings settings, ObjectStore store) {
        this.settings = settings;
        this.store = store;
        this.encryptedPassword = EncryptionUtils.getEncryptedPassword(settings.password, true);
        DUser user = new DUser();
        user.setName(settings.user);
        store.save(user);
        // the system-defined locale of a new database (DBInit.dcf: locale 1, en, US), named as the client's
        // LocaleSupport.toUsEnglishString(Locale.US) names it (001_com, out of this module's reach)
        DLocale locale = new DLocale();
        locale.setName("English-(United States)");
        locale.setLocaleLanguageCode("en");
        locale.setLocaleCountryCode("US");
        locale.setSystemDefined(true);
        store.save(locale);
    }

    /** How many calls a service has had. */
    public synchronized int calls(String service) {
        return calls.getOrDefault(service, 0);
    }

    /** Whether the user is logged in (between Security.login and Security.logout). */
    public synchronized boolean isLoggedIn(String user) {
        return sessions.contains(user);
    }

    /**
     * Runs one operation of a service.
     *
     * @param service the service interface's simple name (LotHandling, System, ...)
     * @param operation the called method, of the service interface or of its SOAP port interface
     * @param args the call's arguments
     * @param caller the credentials the call came with, or null
     */
    public synchronized Object invoke(String service, Method operation, Object[] args, Caller caller) throws AlleviaServerException {
        calls.merge(service, 1, Integer::sum);
        String op = operation.getName();
        Object[] a = args == null ? new Object[0] : args;
        Type declared = operation.getGenericReturnType();

        if (service.equals("SecurityHandling") && op.equals("diagnoseLoginFailure")) {
            // status codes of ProxyFactoryAbstract.handleLoginFailedStatus: 1 logged in, 2 wrong user or password
            return accepts((String) a[0], (String) a[1]) ? 1 : 2;
        }
        if (caller == null || !accepts(caller.user, caller.password)) {
            throw error("0216", ProxyFactoryAbstract.LOGINFAILED);
        }
        switch (service + "." + op) {
            case "Security.login":
                sessions.add(caller.user);
                return null;
            case "Security.logout":
                sessions.remove(caller.user);
                return null;
            case "Security.getCurrentUser":
                return first(byName(store.all(DUser.class), caller.user));
            case "System.getDBInfo":
                return dbInfo();
            case "System.getAppServerNodeName":
                return settings.nodeName;
            case "System.getEncryptedPassword":
                return EncryptionUtils.getEncryptedPassword((String) a[0], true);
            case "System.changePassword":
                if (!accepts((String) a[0], (String) a[1])) {
                    throw error("0050", "Password check failed for user " + a[0] + ".");
                }
                encryptedPassword = (String) a[2];
                return null;
            default:
                break;
        }

        String verb = verb(op);
        switch (verb) {
            case "get": case "find": case "is": case "has":
                return read(op, verb, declared, a);
            case "remove": case "delete":
                if (!op.contains("From") && !op.startsWith(verb + "All")) {
                    List<Object> removed = remove(op.substring(verb.length()), a);
                    if (!removed.isEmpty()) {
                        return fit(declared, removed, true);
                    }
                }
                break;
            case "change":
                change(op.substring(verb.length()), a);
                break;
            default:
                break;
        }
        return write(op, declared, a);
    }

    // ------------------------------------------------------------------------------------------ reads

    private Object read(String op, String verb, Type declared, Object[] a) {
        Class<?> raw = raw(declared);
        Class<?> element = element(declared);
        String noun = noun(op, verb);
        boolean count = op.endsWith("Count") && isNumber(raw);
        DFilter filter = firstOf(a, DFilter.class);

        Class<?> type = !count && DataObjects.isKeyedType(element) ? element : null;
        if (type == null) {
            type = DataObjects.byNoun(noun);
        }
        if (type == null && count) {
            type = Filters.typeOf(filter);
        }
        if (type == null && !DataObjects.isKeyedType(element)) {
            // nothing of this kind is ever stored (a DDataSet, a DTimestamp, ...)
            return raw == boolean.class || raw == Boolean.class ? Boolean.FALSE : fit(declared, new ArrayList<>(), false);
        }

        List<Object> found = store.all(type);
        List<Long> keys = longs(a);
        if (!keys.isEmpty()) {
            List<Object> byKey = new ArrayList<>();
            for (Object o : found) {
                if (keys.contains(DataObjects.keyOf(o))) {
                    byKey.add(o);
                }
            }
            String by = property(op, "By");
            if (byKey.isEmpty() && by != null && !by.equalsIgnoreCase("key") && !by.equalsIgnoreCase("keys")) {
                // getEquipmentsByEquipmentClassKey(key): objects whose equipmentClassKey is the key
                for (Object o : found) {
                    Object v = DataObjects.get(o, by);
                    if (v instanceof Long && keys.contains(v)) {
                        byKey.add(o);
                    }
                }
            }
            found = byKey;
        }
        if (op.contains("ByName")) {
            found = byName(found, firstOf(a, String.class));
        }
        if (filter != null) {
            found = Filters.apply(filter, found);
        }
        if (count) {
            return number(raw, found.size());
        }
        if (raw == boolean.class || raw == Boolean.class) {
            return !found.isEmpty();
        }
        return fit(declared, found, !found.isEmpty());
    }

    // ---------------------------------------------------------------------------------------- removes

    /** remove&lt;Type&gt;(key or object): takes the named objects of that type out; empty when none applies. */
    private List<Object> remove(String noun, Object[] a) {
        Class<?> type = DataObjects.byNoun(noun);
        Set<Long> keys = new LinkedHashSet<>(longs(a));
        for (Object o : keyed(a)) {
            keys.add(DataObjects.keyOf(o));
        }
        List<Object> targets = new ArrayList<>();
        for (long k : keys) {
            Object o = store.get(k);
            if (o != null && (type == null || type.isInstance(o))) {
                targets.add(o);
            }
        }
        if (type == null && targets.size() != 1) {
            return new ArrayList<>();
        }
        for (Object o : targets) {
            store.remove(DataObjects.keyOf(o));
        }
        return targets;
    }

    // ---------------------------------------------------------------------------------------- changes

    /**
     * change&lt;Property&gt;(key, ..., value, ...): sets that property of the object the first long argument names,
     * when the object has it and exactly one other argument is of its type.
     */
    private void change(String property, Object[] a) {
        int keyAt = -1;
        for (int i = 0; i < a.length && keyAt < 0; i++) {
            keyAt = a[i] instanceof Long ? i : -1;
        }
        Object target = keyAt < 0 ? null : store.get((Long) a[keyAt]);
        java.beans.PropertyDescriptor d = target == null ? null : DataObjects.properties(target.getClass()).get(property);
        if (d == null || d.getWriteMethod() == null) {
            return;
        }
        Object value = null;
        int fitting = 0;
        for (int i = 0; i < a.length; i++) {
            if (i != keyAt && a[i] != null && DataObjects.box(d.getPropertyType()).isInstance(a[i])) {
                value = a[i];
                fitting++;
            }
        }
        if (fitting == 1) {
            DataObjects.set(target, property, value);
        }
    }

    // ----------------------------------------------------------------------------------------- writes

    /** Stores what the call hands over, then answers from those objects and the ones its keys name. */
    private Object write(String op, Type declared, Object[] a) {
        List<Object> touched = new ArrayList<>();
        for (Object o : keyed(a)) {
            touched.add(store.save(o));
        }
        for (long k : longs(a)) {
            Object o = store.get(k);
            if (o != null && !touched.contains(o)) {
                touched.add(o);
            }
        }
        if (op.startsWith("create") && !fits(declared, touched)) {
            Object created = create(element(declared), a);
            if (created != null) {
                touched.add(0, created);
            }
        }
        return fit(declared, touched, true);
    }

    /** A new object of the declared type (or of its first data-object field), named by the first text argument. */
    private Object create(Class<?> type, Object[] a) {
        if (type != null && !DataObjects.isKeyedType(type)) {
            for (Field f : type.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && DataObjects.isKeyedType(f.getType())) {
                    type = f.getType();
                    break;
                }
            }
        }
        if (type == null || !DataObjects.isKeyedType(type) || Modifier.isAbstract(type.getModifiers())) {
            return null;
        }
        try {
            Object o = type.getConstructor().newInstance();
            String name = firstOf(a, String.class);
            if (name != null) {
                DataObjects.set(o, "name", name);
            }
            return store.save(o);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    // --------------------------------------------------------------------------------------- results

    /** Whether some object fits the declared type as it is. */
    private static boolean fits(Type declared, List<Object> objects) {
        Class<?> element = element(declared);
        for (Object o : objects) {
            if (element != null && element.isInstance(o)) {
                return true;
            }
        }
        return false;
    }

    /**
     * What the declared type needs, built from the objects the call touched: those objects (or the
     * first) when they are of the type, their keys for long and long[], their count for other numbers,
     * the first one's name for a String, the current time for a DTimestamp; for another data-object type
     * (a DLotReturnData, a DKeySet, ...) a new one whose fields hold the touched objects, when
     * {@code build} allows.
     */
    private Object fit(Type declared, List<Object> objects, boolean build) {
        Class<?> raw = raw(declared);
        if (raw == void.class) {
            return null;
        }
        if (raw == boolean.class || raw == Boolean.class) {
            return true;
        }
        if (raw == long.class || raw == Long.class) {
            return objects.isEmpty() ? 0L : DataObjects.keyOf(objects.get(0));
        }
        if (isNumber(raw)) {
            return number(raw, objects.size());
        }
        if (raw == String.class) {
            return objects.isEmpty() ? null : DataObjects.nameOf(objects.get(0));
        }
        if (raw == long[].class) {
            return keysOf(objects);
        }
        if (raw == DTimestamp.class) {
            return ProxyFactoryAbstract.toTimestamp(Calendar.getInstance());
        }
        Class<?> element = element(declared);
        if (raw.isArray() || Collection.class.isAssignableFrom(raw)) {
            List<Object> of = new ArrayList<>();
            for (Object o : objects) {
                if (element != null && element.isInstance(o)) {
                    of.add(o);
                }
            }
            if (raw.isArray()) {
                Object array = Array.newInstance(raw.getComponentType(), raw.getComponentType().isPrimitive() ? 0 : of.size());
                for (int i = 0; i < Array.getLength(array); i++) {
                    Array.set(array, i, of.get(i));
                }
                return array;
            }
            return of;
        }
        for (Object o : objects) {
            if (raw.isInstance(o)) {
                return o;
            }
        }
        if (build && raw.getName().startsWith(DataObjects.PACKAGE + ".") && !Modifier.isAbstract(raw.getModifiers())) {
            return holder(raw, objects);
        }
        return null;
    }

    /**
     * A new data object of the type whose data-object and array fields hold the touched objects, whose long[]
     * fields hold their keys and whose key or objectKey holds the first one's key.
     */
    private Object holder(Class<?> type, List<Object> objects) {
        Object h;
        try {
            h = type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
        for (java.beans.PropertyDescriptor d : DataObjects.properties(type).values()) {
            if (d.getWriteMethod() == null) {
                continue;
            }
            Class<?> t = d.getPropertyType();
            Object value = null;
            if (t == long[].class) {
                value = keysOf(objects);
            } else if (t == long.class && (d.getName().equals("key") || d.getName().equals("objectKey")) && !objects.isEmpty()) {
                value = DataObjects.keyOf(objects.get(0));
            } else if (t.isArray() && !t.getComponentType().isPrimitive()) {
                Object array = fit(t, objects, false);
                value = Array.getLength(array) > 0 ? array : null;
            } else if (!t.isPrimitive()) {
                for (Object o : objects) {
                    if (t.isInstance(o)) {
                        value = o;
                        break;
                    }
                }
            }
            if (value != null) {
                DataObjects.set(h, d.getName(), value);
            }
        }
        return h;
    }

    private DDBInfo dbInfo() {
        DDBInfo info = new DDBInfo();
        info.setSOAPFailoverAllowed(settings.soapAllowed);
        info.setRedoRetry(settings.redoRetry);
        info.setMinElapseRetry(settings.minElapseRetry);
        info.setMaxElapseRetry(settings.maxElapseRetry);
        return info;
    }

    // ---------------------------------------------------------------------------------------- helpers

    /** The user and password (in the EncryptionUtils form the client sends) are the stand-in's. */
    private boolean accepts(String user, String password) {
        return settings.user.equals(user) && encryptedPassword.equals(password);
    }

    static AlleviaServerException error(String messageId, String message) {
        DError e = new DError();
        e.setMessagePackName("PlantOperationsErrorMessage");
        e.setMessageId(messageId);
        e.setFormattedMessage(message);
        return new AlleviaServerException(e);
    }

    /** The leading lower-case word of an operation name: get, save, remove, ... */
    private static String verb(String op) {
        int i = 0;
        while (i < op.length() && Character.isLowerCase(op.charAt(i))) {
            i++;
        }
        return op.substring(0, i);
    }

    /** The object noun of a read: getCheckoutLotByKey gives CheckoutLot, getLotCount Lot, getLots Lots. */
    private static String noun(String op, String verb) {
        String n = op.substring(verb.length());
        int by = indexOfWord(n, "By");
        if (by > 0) {
            n = n.substring(0, by);
        }
        if (n.endsWith("Count")) {
            n = n.substring(0, n.length() - "Count".length());
        }
        return n;
    }

    /** The property after a word of the operation name: getEquipmentsByEquipmentClassKey, "By" gives equipmentClassKey. */
    private static String property(String op, String word) {
        int i = indexOfWord(op, word);
        if (i < 0 || i + word.length() >= op.length()) {
            return null;
        }
        String p = op.substring(i + word.length());
        return Character.toLowerCase(p.charAt(0)) + p.substring(1);
    }

    private static int indexOfWord(String s, String word) {
        for (int i = s.indexOf(word); i >= 0; i = s.indexOf(word, i + 1)) {
            int end = i + word.length();
            if (i > 0 && end < s.length() && Character.isUpperCase(s.charAt(end))) {
                return i;
            }
        }
        return -1;
    }

    private static List<Object> byName(List<Object> objects, String name) {
        List<Object> out = new ArrayList<>();
        for (Object o : objects) {
            if (name != null && name.equals(DataObjects.nameOf(o))) {
                out.add(o);
            }
        }
        return out;
    }

    /** The keyed data objects among the arguments, arrays and collections opened. */
    private static List<Object> keyed(Object[] a) {
        List<Object> out = new ArrayList<>();
        for (Object arg : a) {
            for (Object o : flat(arg)) {
                if (DataObjects.isKeyed(o)) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    /** The long arguments (and the elements of long[] arguments): the keys a call names. */
    private static List<Long> longs(Object[] a) {
        List<Long> out = new ArrayList<>();
        for (Object arg : a) {
            if (arg instanceof Long) {
                out.add((Long) arg);
            } else if (arg instanceof long[]) {
                for (long k : (long[]) arg) {
                    out.add(k);
                }
            }
        }
        return out;
    }

    private static List<Object> flat(Object arg) {
        if (arg == null) {
            return new ArrayList<>();
        }
        if (arg instanceof Object[]) {
            return new ArrayList<>(Arrays.asList((Object[]) arg));
        }
        if (arg instanceof Collection) {
            return new ArrayList<>((Collection<?>) arg);
        }
        List<Object> one = new ArrayList<>();
        one.add(arg);
        return one;
    }

    private static <T> T firstOf(Object[] a, Class<T> type) {
        for (Object o : a) {
            if (type.isInstance(o)) {
                return type.cast(o);
            }
        }
        return null;
    }

    private static Object first(List<Object> objects) {
        return objects.isEmpty() ? null : objects.get(0);
    }

    private static long[] keysOf(List<Object> objects) {
        long[] keys = new long[objects.size()];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = DataObjects.keyOf(objects.get(i));
        }
        return keys;
    }

    private static boolean isNumber(Class<?> c) {
        Class<?> b = DataObjects.box(c);
        return Number.class.isAssignableFrom(b) && b.getName().startsWith("java.lang.");
    }

    private static Object number(Class<?> c, long n) {
        Class<?> b = DataObjects.box(c);
        if (b == Long.class) return n;
        if (b == Integer.class) return (int) n;
        if (b == Short.class) return (short) n;
        if (b == Byte.class) return (byte) n;
        if (b == Double.class) return (double) n;
        if (b == Float.class) return (float) n;
        return null;
    }

    private static Class<?> raw(Type t) {
        if (t instanceof Class) {
            return (Class<?>) t;
        }
        if (t instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) t).getRawType();
        }
        return Object.class;
    }

    /** The element type of an array or List, else the type itself; null for primitives and String. */
    private static Class<?> element(Type t) {
        if (t instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) t).getActualTypeArguments();
            return args.length == 1 && args[0] instanceof Class ? (Class<?>) args[0] : Object.class;
        }
        Class<?> c = raw(t);
        if (c.isArray()) {
            c = c.getComponentType();
        }
        return c.isPrimitive() || c == String.class ? null : c;
    }
}
