package com.talvaria.activityset;

import com.allevia.compatibility.client.ActivityResult;
import com.allevia.compatibility.client.ActivitySet;
import com.allevia.compatibility.client.ActivitySetStep;
import com.allevia.compatibility.client.ActivitySetVariable;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.MeasuredValue;
import com.allevia.compatibility.client.RuntimeActivitySet;
import com.allevia.compatibility.client.RuntimeActivitySetStep;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IActivitySetPersistenceType;
import com.allevia.plantops.common.constants.IActivitySetStepTypes;
import com.allevia.plantops.common.constants.IActivitySetVariablePersistenceType;
import com.allevia.plantops.common.measuredvalue.IMeasuredValue;
import com.talvaria.activity.Activity;
import com.talvaria.activity.IActivity;
import com.talvaria.activity.ItemDescriptor;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import pnuts.ext.CompositePackage;
import pnuts.lang.Context;

public class ActivitySetUtility {

    private static final Map stateMap = new HashMap();
    private static Persistence stepPersistence;
    private static Persistence setPersistence;
    private static Persistence nullPersistence;
    private static Persistence savepointPersistence;
    /** Mapping from value classes to the {@link PersistentValue} implementation classes used to convert them. */
    private static Map converterMap;
    /**
     * Static context for {@link #getPnutsContext()}, created when it is first needed.
     */
    private static Context staticContext;

    static {
        // Collects every public STATE_ constant of IActivity. Each is stored under its name
        // without the prefix, interned, as a key for the Pnuts constants.
        Field[] fields = com.talvaria.activity.IActivity.class.getFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            String name = field.getName();
            if (name.startsWith("STATE_")) {
                try {
                    // replaceFirst takes a regex, but "STATE_" has no special characters, so only
                    // the leading prefix is removed.
                    stateMap.put(name.replaceFirst("STATE_", "").intern(), field.get(null));
                } catch (IllegalArgumentException e1) {
                    EventLog.logException(e1, ActivitySetUtility.class, "static()");
                } catch (IllegalAccessException e1) {
                    EventLog.logException(e1, ActivitySetUtility.class, "static()");
                }
            }
        }

        // Built-in converters. Lookup is by exact class. Subtypes of Keyed or Serializable that
        // are not listed are resolved lazily in getVariablePersistentClass.
        converterMap = new HashMap();
        registerVariablePersistentConverter(MeasuredValue.class, PersistentMeasuredValue.class);
        registerVariablePersistentConverter(IMeasuredValue.class, PersistentMeasuredValue.class);
        registerVariablePersistentConverter(String.class, PersistentSimpleType.class);
        registerVariablePersistentConverter(Long.class, PersistentSimpleType.class);
        registerVariablePersistentConverter(Integer.class, PersistentSimpleType.class);
        registerVariablePersistentConverter(Short.class, PersistentSimpleType.class);
        registerVariablePersistentConverter(Byte.class, PersistentSimpleType.class);
        registerVariablePersistentConverter(Float.class, PersistentSimpleType.class);
        registerVariablePersistentConverter(Double.class, PersistentSimpleType.class);
        registerVariablePersistentConverter(Character.class, PersistentSimpleType.class);
        registerVariablePersistentConverter(Boolean.class, PersistentSimpleType.class);
        registerVariablePersistentConverter(BigDecimal.class, PersistentSimpleType.class);
        registerVariablePersistentConverter(Time.class, PersistentTime.class);
        registerVariablePersistentConverter(Keyed.class, PersistentObject.class);
        registerVariablePersistentConverter(ActivityResult.class, PersistentActivityResult.class);
        registerVariablePersistentConverter(ArrayList.class, PersistentSimpleType.class);
        registerVariablePersistentConverter(Vector.class, PersistentSimpleType.class);
        registerVariablePersistentConverter(HashMap.class, PersistentSimpleType.class);
        registerVariablePersistentConverter(HashSet.class, PersistentSimpleType.class);
        registerVariablePersistentConverter(Hashtable.class, PersistentSimpleType.class);
    }

    /**
     * Return true, if <code>state</code> is a terminable state for an {@link IActivity}.
     * 
     * @param state
     *            The state to test.
     * @return True, if <code>state</code> is a terminable state for an {@link IActivity}.
     */
    public static boolean isTerminalState(int state) {
        // Terminal states are 2, 7, 9 and 10. The thread-pool container checks the same set
        // inline.
        switch (state) {
        case IActivity.STATE_COMPLETE:
        case IActivity.STATE_STOPPED:
        case IActivity.STATE_ABORTED:
        case IActivity.STATE_ERROR:
            return true;
        default:
            return false;
        }
    }

    /**
     * Create an instance of a {@link IActivity} corresponding to the given type of container.
     * 
     * @param step
     *            The step that contains the information for the required activity.
     * @param initialize
     *            If true, the step is first asked for an initialized activity.
     * @param index
     *            The index handed to the created activity.
     * @return An implementation of the {@link IActivity} interface that corresponds to <code>step</code>.
     * @throws ClassNotFoundException
     *             If the class of the activity can not be found.
     */
    public static IActivity createContainer(ActivitySetStep step, boolean initialize, int index) throws ClassNotFoundException {
        IActivity newInstance = null;
        String activityClassName = step.getActivityClassName();
        // Step types 1 and 2 get an empty container. Type 3 gets an activity. Type 4 gets a nested
        // activity-set container. Any other type returns null and skips setActivitySetStep.
        switch (step.getType()) {
        case IActivitySetStepTypes.INITIAL:
        case IActivitySetStepTypes.FINAL:
            newInstance = new NullContainer();
            break;
        case IActivitySetStepTypes.REGULAR:
            // A type-3 step without an activity class name behaves like types 1 and 2.
            if (null == activityClassName || "".equals(activityClassName))
                newInstance = new NullContainer();
            else {
                Class activityClass = getActivityClass(activityClassName);
                // Activity subclasses are wrapped by name. Plain IActivity implementations are
                // instantiated directly.
                if (Activity.class.isAssignableFrom(activityClass))
                    newInstance = new ActivityContainer(activityClassName, step, index);
                else if (IActivity.class.isAssignableFrom(activityClass)) {
                    if (initialize)
                        newInstance = step.getNewInitializedActivity(index);
                    try {
                        if (null == newInstance)
                            newInstance = (IActivity) activityClass.newInstance();
                    } catch (InstantiationException e) {
                        // Instantiation failures are reported as ClassNotFoundException, so
                        // callers deal with a single checked exception.
                        throw new ClassNotFoundException(e.toString(), e);
                    } catch (IllegalAccessException e) {
                        throw new ClassNotFoundException(e.toString(), e);
                    }
                } else {
                    throw new ClassNotFoundException("" + activityClassName + " is of the invalid type " + activityClass.getName());
                }
            }
            break;
        case IActivitySetStepTypes.MACRO:
            // The choice depends only on the system property and is made for each created
            // container.
            if (ActivitySetContainerWithThreadPool.useThreadPooling())
                newInstance = new ActivitySetContainerWithThreadPool(step.getActivitySet());
            else
                newInstance = new ActivitySetContainer(step.getActivitySet());
            break;
        default:
            newInstance = null;
            break;
        }
        if (null != newInstance)
            newInstance.setActivitySetStep(step);
        return newInstance;
    }

    /**
     * Resolve <code>activityClassName</code> to the corresponding class.
     * 
     * @param activityClassName
     *            The class name of the required class.
     * @return The implementation of the class that corresponds to <code>activityClassName</code>.
     * @throws ClassNotFoundException
     *             If an error occures during loading and initialization of the class.
     */
    public static Class getActivityClass(String activityClassName) throws ClassNotFoundException {
        // Loads through the loader that defined Activity, so activity classes are resolved
        // alongside it. A null loader means the bootstrap loader, so Class.forName is used
        // instead.
        ClassLoader cl = Activity.class.getClassLoader();
        Class activityClass = null;
        if (cl == null)
            activityClass = Class.forName(activityClassName);
        else
            activityClass = cl.loadClass(activityClassName);
        return activityClass;
    }

    /**
     * Return the shared default Pnuts context, creating it on first use.
     * 
     * @return The default Pnuts context.
     */
    public static Context getPnutsContext() {
        // Double-checked creation. The context is built once and shared. Callers that need per-set
        // bindings wrap it in a child context.
        if (staticContext == null) {
            synchronized (ActivitySetUtility.class) {
                if (staticContext == null) {
                    pnuts.lang.Package pkg = new pnuts.lang.Package();
                    Context ctx = new Context();
                    ctx.setClassLoader(Environment.getCustomClassLoader());
                    ctx.setCurrentPackage(pkg);
                    // Transition functions and the state constants become package-level names, for
                    // example STATE_X is visible as X.
                    TransitionFunctions.register(null, ctx, pkg);

                    for (Iterator it = stateMap.entrySet().iterator(); it.hasNext();) {
                        Map.Entry entry = (Map.Entry) it.next();
                        pkg.setConstant((String) entry.getKey(), entry.getValue());
                    }
                    // Installs field access for StepDelegator objects, so guard expressions can
                    // read step.state and similar fields.
                    ctx.setConfiguration(new ActivitySetPnutsConfiguration());
                    // Published only after it is fully configured, so the unsynchronized first
                    // check never returns a half-built context.
                    staticContext = ctx;
                }
            }
        }
        return staticContext;
    }

    /**
     * Create a new Pnuts context that can be used to compute values for the guard conditions.
     * 
     * @param helper
     *            The helper that contains all the needed information.
     * @return The created context.
     * @throws ClassNotFoundException
     *             If an error occures during creating the instances of the enclosed classes.
     */
    public static Context getPnutsContext(TransitionUtility helper) throws ClassNotFoundException {
        Context ctxSuper = getPnutsContext();
        // A child context over the shared one. Per-set names go into a composite package, so the
        // shared package is not modified.
        Context ctx = new Context(ctxSuper);
        pnuts.lang.Package pkg = new CompositePackage(ctx.getCurrentPackage());
        ctx.setCurrentPackage(pkg);

        ActivitySet atvSet = helper.getActivitySet();
        RuntimeActivitySet runt = helper.getRuntimeActivitySet();

        // Activity set information
        pkg.set("transitionUtil", helper);

        // The steps
        Vector steps = atvSet.getSteps();
        for (Iterator it = steps.iterator(); it.hasNext();) {
            ActivitySetStep step = (ActivitySetStep) it.next();
            // Each step is bound under its own name. If two steps share a name, the later one
            // wins, and a variable with the same name overwrites it below.
            pkg.set(step.getName().intern(), new StepDelegator(step, runt));
        }

        // Variables
        Vector variables = atvSet.getVariables();
        for (Iterator it = variables.iterator(); it.hasNext();) {
            ActivitySetVariable variable = (ActivitySetVariable) it.next();
            Object value = null;
            // With a running set, the current runtime values are used. Without one, each
            // variable's default string is converted, and it becomes null if conversion fails.
            if (null != runt)
                value = runt.getValue(variable.getName());
            else
                value = getValueByString(atvSet.getServerImpl(), variable.getDataType(), variable.getDefaultValue(), variable
                        .getPersistenceClass());
            pkg.set(variable.getName().intern(), value);
        }

        return ctx;
    }

    /**
     * Convert the given String representation <code>stringValue</code> for an object of the given <code>dataType</code> to its object
     * representation.
     * 
     * This method throws all possible exceptions that can be thrown during deserialization/creation of the returned object.
     * 
     * @param server
     *            The server of the activity set containing the given variable.
     * @param dataType
     *            The data-type of the variable <code>stringValue</code> belongs to.
     * @param stringValue
     *            The String representation of the variables value.
     * @param persClass
     *            The class that should be used for the conversion; must not be null if <code>stringValue</code> is not empty.
     * @return The value of the variable corresponding to the given String represenation, or <code>null</code> if
     *         <code>stringValue</code> is empty or no converter could be created.
     * @throws Exception
     *             If an error occured during creation of the presistent value.
     * @see {@link #getVariablePersistentClass()}
     */
    public static Object getValueByStringThrow(ServerImpl server, Class dataType, String stringValue, Class persClass) throws Exception {
        Object returnValue = null;
        // Empty or null input returns null before persClass is checked. So a null persClass is
        // accepted in that case only.
        if (null == stringValue || stringValue.length() == 0)
            return null;
        if (persClass == null) {
            throw new IllegalArgumentException("persClass must not be null.");
        }
        PersistentValue convert = createVariablePersistentInstance(server, persClass);
        // Instantiation failures were already logged by createVariablePersistentInstance, so here
        // they simply give null.
        if (convert == null) {
            return null;
        }
        returnValue = convert.fromString(dataType, stringValue);
        return returnValue;
    }

    /**
     * This method is a wrapper for {@link #getValueByStringThrow()} that simply catches all exceptions, logs all possible exceptions and
     * returns <code>null</code> in case no value was found. For more documentation see {@link #getValueByStringThrow()}.
     * 
     * @param server
     * @param dataType
     * @param stringValue
     * @param persClass
     * @return The deserialized version of <code>stringValue</code> or <code>null</code> if some exception occured during creating the
     *         Object.
     */
    public static Object getValueByString(ServerImpl server, Class dataType, String stringValue, Class persClass) {
        try {
            // Every failure, including the IllegalArgumentException for a null persClass, is
            // logged and turned into null.
            return getValueByStringThrow(server, dataType, stringValue, persClass);
        } catch (Exception e) {
            EventLog.logException(e, ActivitySetUtility.class, "getValueByString()");
        }
        return null;
    }

    /**
     * Return the String representation for the given object <code>value</code>, created by an instance of the converter class
     * <code>valueClass</code>.
     * 
     * @param server
     *            The current AIM server.
     * @param value
     *            The in memory representation of an object that should be transformed into a String representation.
     * @param valueClass
     *            The class that should be used for the conversion from object-form to String representation.
     * 
     * @return The String representation of <tt>value</tt> or <tt>null</tt> if <tt>value</tt> or <tt>valueClass</tt> is
     *         <tt>null</tt> or no converter could be created.
     */
    public static String getStringByValue(ServerImpl server, Object value, Class valueClass) {
        if (null == value)
            return null;
        if (null == valueClass)
            return null;
        PersistentValue convert = createVariablePersistentInstance(server, valueClass);
        if (convert != null) {
            convert.setValue(value);
            return convert.toString();
        }
        return null;
    }

    /**
     * Return the default type of persistence for an {@link com.allevia.compatibility.client.ActivitySetVariable} whose
     * <code>dataType</code> equals <code>valueClass</code>.
     * 
     * @param server
     * @param valueClass
     * @return 2 if a converter class exists for <code>valueClass</code>, otherwise 1.
     */
    public static int getDefaultVariablePersistenceType(ServerImpl server, Class valueClass) {
        // Type 2 is offered only when a converter class resolves for valueClass.
        if (null != getVariablePersistentClass(server, valueClass))
            return IActivitySetVariablePersistenceType.STANDARD;
        return IActivitySetVariablePersistenceType.NONE;
    }

    /**
     * Test if the persistence type <code>persistence</code> is allowed for an
     * {@link com.allevia.compatibility.client.ActivitySetVariable} whose <code>dataType</code> equals <code>valueClass</code>.
     * 
     * @param server
     *            The server running the current set.
     * @param valueClass
     *            The data-type of the {@link com.allevia.compatibility.client.ActivitySetVariable}.
     * @param persistence
     *            The type of persistence that is set.
     * @return True, if <code>persistence</code> is one of {@link #getAvailableVariablePersistenceTypes(ServerImpl, Class)}.
     */
    public static boolean isVariablePersistenceAllowed(ServerImpl server, Class valueClass, int persistence) {
        int[] allowedPersistence = getAvailableVariablePersistenceTypes(server, valueClass);
        for (int i = 0; i < allowedPersistence.length; i++) {
            if (allowedPersistence[i] == persistence)
                return true;
        }
        return false;
    }

    /**
     * Return all the available persistence configurations for which the data-type <code>valueClass</code> can correctly be persisted.
     * Type 2 is only included if a converter class exists for <code>valueClass</code>.
     * 
     * @param server
     *            The AIM server running the activity set.
     * @param valueClass
     *            The data-type of the {@link com.allevia.compatibility.client.ActivitySetVariable}.
     * @return All the available persistence configurations for which the data-type <code>valueClass</code> can correctly be persisted.
     */
    public static int[] getAvailableVariablePersistenceTypes(ServerImpl server, Class valueClass) {
        // Types 1 and 3 are always allowed. Type 2 is added only with a converter, for example
        // String gives {1, 2, 3}.
        if (getVariablePersistentClass(server, valueClass) != null)
            return new int[] { IActivitySetVariablePersistenceType.NONE, IActivitySetVariablePersistenceType.STANDARD, IActivitySetVariablePersistenceType.CUSTOM };
        return new int[] { IActivitySetVariablePersistenceType.NONE, IActivitySetVariablePersistenceType.CUSTOM };
    }

    /**
     * Return the class to be used to convert from an object representation to an string (and back) of a given {@link Class}
     * <code>valueClass</code>.
     * 
     * @param server
     *            The server running the active activity set.
     * @param valueClass
     *            The class, for which a converter should be found.
     * @return The registered converter class for <code>valueClass</code>. Otherwise, for {@link Keyed} or {@link Serializable}
     *         classes, {@link PersistentObject} if it supports <code>valueClass</code> (it is then registered). <code>null</code> is
     *         returned if no implementation exists.
     */
    public static synchronized Class getVariablePersistentClass(ServerImpl server, Class valueClass) {
        // The exact-class lookup comes first. A null valueClass is looked up as a key too, and
        // then returns null unless null was registered.
        Class persClass = (Class) converterMap.get(valueClass);
        if (persClass != null) {
            return persClass;
        }
        // Keyed is checked before Serializable. In both branches the converter must confirm
        // supportsClass before the class is cached.
        if (valueClass != null && Keyed.class.isAssignableFrom(valueClass)) {
            persClass = PersistentObject.class;
            PersistentValue convert = createVariablePersistentInstance(server, persClass);
            if (convert == null) {
                return null;
            }

            if (!convert.supportsClass(valueClass)) {
                return null;
            }
            // Caching means later lookups skip creating and testing a converter. Only supported
            // classes are stored, so a rejected class is tested again on every call.
            registerVariablePersistentConverter(valueClass, persClass);
        } else if (valueClass != null && Serializable.class.isAssignableFrom(valueClass)) {
            persClass = PersistentObject.class;
            PersistentValue convert = createVariablePersistentInstance(server, persClass);
            if (convert == null) {
                return null;
            }
            if (!convert.supportsClass(valueClass)) {
                return null;
            }
            registerVariablePersistentConverter(valueClass, persClass);
        }
        // Reaches here with null for classes that are neither Keyed nor Serializable.
        return persClass;
    }

    /**
     * Register an implementation as to be used as {@link PersistentValue}-implementation for the given <code>valueClass</code>.
     * 
     * @param valueClass
     *            The class that should be converted by <code>persClass</code>.
     * @param persClass
     *            The class implementing the {@link PersistentValue}-interface that should be used for conversion between the String
     *            representation and the in memory representation of instances of <code>valueClass</code>.
     */
    public static synchronized void registerVariablePersistentConverter(Class valueClass, Class persClass) {
        try {
            // Logging is wrapped so that a failure there can never prevent the registration below.
            EventLog.Write("ActivitySetUtility::registerVariablePersistentConverter " + valueClass.getName() + "="
                    + persClass.getName());
        } catch (Exception e) {
            // logging failures are ignored
        }
        // A later registration for the same class replaces the earlier converter.
        converterMap.put(valueClass, persClass);
    }

    /**
     * Creates an instance of <code>persClass</code> and returns it as an instance of PersistenceValue.
     * 
     * @param server
     *            The AIM server running the activity set.
     * @param persClass
     *            The class implementing {@link PersistentValue}.
     * @return The allocated and initialized object, or <code>null</code> if <code>persClass</code> is <code>null</code> or could not
     *         be instantiated.
     */
    public static PersistentValue createVariablePersistentInstance(ServerImpl server, Class persClass) {
        if (persClass == null)
            return null;

        // create an instance of the converter class
        PersistentValue convert = null;
        try {
            // Needs a public no-argument constructor. On failure null is returned and the server
            // is never set.
            convert = (PersistentValue) persClass.newInstance();
            convert.setServerImpl(server);
        } catch (InstantiationException e) {
            EventLog.logException(e, ActivitySetUtility.class, "Error when creating a persistent value");
        } catch (IllegalAccessException e) {
            EventLog.logException(e, ActivitySetUtility.class, "Error when creating a persistent value");
        }
        return convert;
    }

    /**
     * Create a map of new {@link PersistentValue} objects with the values given in <code>values</code>. The {@link PersistentValue}'s
     * implementation to be used for each entry in <code>values</code> must be given in <code>persClasses</code> under the same key.
     * 
     * @param server
     *            The AIM server running the activity set. It is handed to the new instances.
     * @param values
     *            Should contain the values to be persisted.
     * @param persClasses
     *            Contains a {@link PersistentValue} implementation for each key in <code>values</code>.
     * @return A {@link Map} with the keys of <code>values</code>, mapped to the converted values, or to <code>null</code> if the
     *         value was <code>null</code> or could not be converted.
     */
    public static Map toPersistentValues(ServerImpl server, Map values, Map persClasses) {
        Map result = new HashMap();
        for (Iterator it = values.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            Object value = entry.getValue();
            PersistentValue persValue = null;
            if (value != null) {
                // A key missing from persClasses gives a null class, and so a null entry in the
                // result.
                PersistentValue tempPersValue = createVariablePersistentInstance(server, (Class) persClasses.get(entry.getKey()));
                if (tempPersValue != null) {
                    tempPersValue.setValue(value);
                    persValue = tempPersValue;
                }
            }
            // Every key of values is kept, even when its converted value is null.
            result.put(entry.getKey(), persValue);
        }
        return result;
    }

    /**
     * Creates a map of new {@link PersistentValue} objects with the values of <code>values</code> transformed by one of the
     * implementations for {@link PersistentValue}. No server is handed to the created instances.
     * 
     * @param values
     *            The values of the set of items that should be converted to a persistable image.
     * @param persClasses
     *            The implementation of {@link PersistentValue} to be used for the item with the same key in <code>values</code>.
     * @return An map containing objects compatible with {@link PersistentValue}.
     */
    public static Map toPersistentValues(Map values, Map persClasses) {
        Map result = new HashMap();
        for (Iterator it = values.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            Object value = entry.getValue();
            PersistentValue persValue = null;
            if (value != null) {
                Class persClass = (Class) persClasses.get(entry.getKey());
                if (persClass != null) {
                    PersistentValue tempPersValue = null;
                    try {
                        // Unlike the overload that takes a server, no server is set on the new
                        // instance.
                        tempPersValue = (PersistentValue) persClass.newInstance();
                        tempPersValue.setValue(value);
                    } catch (InstantiationException e) {
                        EventLog.logException(e, ActivitySetUtility.class, "Error when creating a persistent value");
                    } catch (IllegalAccessException e) {
                        EventLog.logException(e, ActivitySetUtility.class, "Error when creating a persistent value");
                    }
                    // A failed instantiation leaves null here. An exception from setValue is not
                    // caught.
                    persValue = tempPersValue;
                }
            }
            result.put(entry.getKey(), persValue);
        }
        return result;
    }

    /**
     * Unwrap the the values in <code>persValues</code> according to the <code>descriptor</code>.
     * 
     * Note that if descriptor contains names that have no matching values in persValues, they are ignored and not put into the resulting
     * map.
     * 
     * @param server
     *            The server to be given to every {@link PersistentValue} that has values that should be extracted in
     *            <code>persValues</code>.
     * @param descriptor
     *            The only name corresponding values of which should be returned.
     * @param persValues
     *            The values to be unwrapped.
     * @return The binding of {@link ItemDescriptor#getName()} to the unwrapped value.
     */
    public static Map toTransientValues(ServerImpl server, ItemDescriptor[] descriptor, Map persValues) {
        Map returnValue = new HashMap();
        if (null != descriptor && persValues != null) {
            for (int i = 0; i < descriptor.length; i++) {
                ItemDescriptor desc = descriptor[i];
                // Keys are matched by descriptor name. Entries of persValues without a descriptor
                // are dropped.
                if (persValues.containsKey(desc.getName())) {
                    Object value = persValues.get(desc.getName());
                    Object resultValue = null;
                    if (value instanceof PersistentValue) {
                        PersistentValue persValue = (PersistentValue) value;
                        // The server is set before getValue, since loading may need it. A load
                        // error is logged and the name maps to null.
                        persValue.setServerImpl(server);
                        try {
                            resultValue = persValue.getValue();
                        } catch (Exception e1) {
                            EventLog.logException(e1, ActivitySetUtility.class, "Error during loading an object");
                        }
                    } else {
                        // Values that were never wrapped are passed through unchanged.
                        resultValue = value;
                    }
                    returnValue.put(desc.getName(), resultValue);
                }
            }
        }
        return returnValue;
    }

    /**
     * Return an Array containing the types and names of the instances of {@link ActivitySetVariable} selected by the given flags. If
     * no variable is selected, <code>new ItemDescriptor[0]</code> is returned.
     * 
     * @param atvSet
     *            The set, for which we want to the variables.
     * @param initial
     *            If true, all variables are included.
     * @param inputs
     *            If true, input variables are included.
     * @param outputs
     *            If true, output variables are included.
     * @return A new instance of ItemDescriptor[] containing the items to return.
     */
    public static ItemDescriptor[] getDescriptor(ActivitySet atvSet, boolean initial, boolean inputs, boolean outputs) {
        Iterator iter = atvSet.getVariables().iterator();
        Vector returnValue = new Vector();
        while (iter.hasNext()) {
            ActivitySetVariable var = (ActivitySetVariable) iter.next();
            // initial=true selects every variable. Otherwise a variable is selected when it is an
            // input or output variable and the matching flag is set.
            boolean include = initial;
            if (outputs && var.isOutputVariable())
                include = true;
            if (inputs && var.isInputVariable())
                include = true;
            if (include) {
                returnValue.add(new ItemDescriptor(var.getName(), ActivitySetContainer.class, var.getDataType()));
            }
        }
        if (0 == returnValue.size()) {
            return new ItemDescriptor[0];
        }
        ItemDescriptor[] toReturn = new ItemDescriptor[returnValue.size()];
        System.arraycopy(returnValue.toArray(), 0, toReturn, 0, returnValue.size());
        return toReturn;
    }

    /**
     * Return the instance of {@link Persistence} corresponding to the defined <code>persistenceType</code>. This simple factory method
     * returns one of the implemented {Set|Step|Savepoint|Null}Persistence implementations.
     * 
     * @param persistenceType
     *            The persistenceType of the desired Persistence container: 2 for set, 3 for step, 4 for savepoint persistence; any
     *            other value gives the null persistence.
     * 
     * @return An implementation of {@link Persistence} that is used to persist steps of the given <code>persistenceType</code>.
     */
    public static Persistence getPersistence(int persistenceType) {
        // Lazily created singletons for each type. Any unknown type, including 0 or negative,
        // gives the null persistence.
        switch (persistenceType) {
        case IActivitySetPersistenceType.SET_PERSISTENCE_TYPE:
            if (setPersistence == null) {
                setPersistence = new SetPersistence();
            }
            return setPersistence;
        case IActivitySetPersistenceType.STEP_PERSISTENCE_TYPE:
            if (stepPersistence == null) {
                stepPersistence = new StepPersistence();
            }
            return stepPersistence;
        case IActivitySetPersistenceType.SAVEPOINT_PERSISTENCE_TYPE:
            if (savepointPersistence == null) {
                savepointPersistence = new SavepointPersistence();
            }
            return savepointPersistence;
        default:
            if (nullPersistence == null) {
                nullPersistence = new NullPersistence();
            }
            return nullPersistence;
        }
    }

    public static Object lookupStaticPNutsName(String name) {
        // Resolves only names in the shared context, for example a state constant. Per-set step
        // and variable bindings are not visible here.
        return getPnutsContext().getCurrentPackage().get(name.intern());
    }

    public static ActivitySetContainer getActivitySetContainer(RuntimeActivitySet activitySet) {
        if (null == activitySet)
            return null;
        return activitySet.getParentContainer();
    }

    public static ActivitySetContainer getActivitySetContainer(RuntimeActivitySetStep activitySetStep) {
        // Null-tolerant at both levels, so callers need no guard.
        if (null == activitySetStep)
            return null;
        return getActivitySetContainer(activitySetStep.getRuntimeActivitySet());
    }
}
