/*
 * Each state operation calls the flexible state model proxy with MODE_EXECUTE, the effective time
 * as a timestamp and the current transaction info, then hands the returned current states to
 * takeStates. takeStates writes those states into the object's data and notifies the listeners,
 * but only when a returned state belongs to the named relationship. Transition results can cover
 * several objects, so findInfo picks each object's entry by key and object type before takeStates
 * runs. Model retrieval and storage go through the object retrieval and storage proxies and build
 * instances with createObject. Every failure except in getAuditRevisions is logged with the call
 * and its arguments, then rethrown as AlleviaException.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.ClassUtility;
import com.allevia.compatibility.client.Connection;
import com.allevia.compatibility.client.FSMRelationshipSelection;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.FlexibleStateModel;
import com.allevia.compatibility.client.FlexibleStateModelFilter;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.ObjectState;
import com.allevia.compatibility.client.Path;
import com.allevia.compatibility.client.Port;
import com.allevia.compatibility.client.STADefinition;
import com.allevia.compatibility.client.STAInstance;
import com.allevia.compatibility.client.STAInstanceFilter;
import com.allevia.compatibility.client.SemanticProperty;
import com.allevia.compatibility.client.State;
import com.allevia.compatibility.client.StateChangeEvent;
import com.allevia.compatibility.client.StateChangeEventListener;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IFlexibleStateModelFilterAttributes;
import com.allevia.plantops.common.dataobjects.DFSMRelationshipSelection;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DObjectState;
import com.allevia.plantops.common.dataobjects.DSTAInstance;
import com.allevia.plantops.common.dataobjects.DStateChangeRequest;
import com.allevia.plantops.common.dataobjects.DStateChangeResponse;
import com.allevia.plantops.common.dataobjects.DStateReturnData;
import com.allevia.plantops.common.dataobjects.DTransitionInfo;
import com.allevia.plantops.common.dataobjects.DTransitionReturnData;
import com.allevia.plantops.common.dataobjects.IStateful;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Manages flexible state models through the site state model cache, and carries out the state
 * operations on stateful objects: state changes, transitions (also along a path of ports and
 * connections), versioning state changes and moves between state models. After a state change
 * the object takes its new current states, and the registered state change listeners are told.
 */
public class FlexibleStateModelManager extends ObjectManager implements IAuditManager {

    /** Mode passed with every state operation: carry it out now. */
    private static final short MODE_EXECUTE = 1;

    /** Listeners of the objects kept up to date with the state changes made here. */
    private final List<StateChangeEventListener> stateChangeListeners = new CopyOnWriteArrayList<StateChangeEventListener>();

    /**
     * The cache handed to ObjectManager is the site's flexible state model cache, so this manager
     * serves lookups from that cache.
     */
    public FlexibleStateModelManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getFlexibleStateModelCache());
    }

    /*---- Object management --------------------------------------------------------------*/

    protected Keyed createObject(Object data) {
        // Null data gives a null model, so a lookup that finds nothing returns null instead of
        // throwing; any other data type is rejected below with its class name.
        if (data instanceof DFlexibleStateModel) {
            return ManagerSupport.createFlexibleStateModel((DFlexibleStateModel) data, getServer());
        }
        if (data != null) {
            throw new IllegalArgumentException(data.getClass().getName());
        }
        return null;
    }

    /**
     * Copies the new data into the cached instance; mismatched types are ignored.
     */
    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof FlexibleStateModel) && (newData instanceof FlexibleStateModel)) {
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
        }
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            // If the proxy returns no data, createObject turns it into a null result.
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getFlexibleStateModelByKey(key, null));
        } catch (Exception e) {
            // The failure is logged with the key before it is converted, so the log keeps the
            // original exception.
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getFlexibleStateModelByName(name, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // A null or empty key list returns an empty Vector without a server call.
        if ((keys == null) || keys.isEmpty()) {
            return new Vector();
        }
        Filter filter = new FlexibleStateModelFilter(getServer());
        // All requested keys go into one key criterion, so a single filtered query fetches every
        // model.
        filter.addSearchBy(IFlexibleStateModelFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        // A null filter skips the type check and is passed on as it is.
        try {
            // 128: flexible state model
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.FLEXIBLE_STATE_MODEL)) {
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            }
            return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy().getFlexibleStateModels(FilterSupport.getData(filter), null));
        } catch (Exception e) {
            // The IllegalArgumentException for a wrong filter type is caught here as well, so
            // callers always receive it as an AlleviaException.
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * The model takes its key from the returned key set and is reloaded, so its states,
     * transitions and STA definition carry the keys the server assigned.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The cast requires the object's data to be a DFlexibleStateModel; a
            // ClassCastException is caught below and wrapped.
            DFlexibleStateModel d = (DFlexibleStateModel) ManagerSupport.getData(obj);
            DKeySet keys = getServer().getProxyFactory().getObjectStorage2Proxy().saveFlexibleStateModel(d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            // A null key set or a key of zero or less leaves the object's key and data unchanged,
            // and no reload happens.
            if ((keys != null) && (keys.getObjectKey() > 0)) {
                d.setKey(keys.getObjectKey());
                refresh(obj);
            }
            // When a key came back this is the server's key; otherwise it is whatever key the
            // object already had.
            return d.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // Only the key identifies the model to remove; the cached instance is not touched
            // here.
            getServer().getProxyFactory().getObjectStorage2Proxy().removeFlexibleStateModel(obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    public Class getType() {
        return FlexibleStateModel.class;
    }

    public long getAuditRevisionCount(long key) throws AlleviaException {
        // Revisions are counted by key together with the flexible state model object type.
        return getObjectRevisionCount(key, IObjectTypes.FLEXIBLE_STATE_MODEL);
    }

    /**
     * The first active revision is replaced by the cached model.
     */
    public List getAuditRevisions(long key, int maxRevisions) throws AlleviaException {
        try {
            List revisions = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                    .getFlexibleStateModelRevisions(key, (short) 1, maxRevisions, null));
            // The loop stops at the first active entry; e.g. for revisions [inactive, active,
            // active] only index 1 is replaced by the cached model and index 2 stays a retrieved
            // copy.
            for (int i = 0; i < revisions.size(); i++) {
                if (((Keyed) revisions.get(i)).isActive()) {
                    revisions.set(i, getObject(key));
                    break;
                }
            }
            return revisions;
        } catch (Exception e) {
            // Failures here are converted without being logged.
            throw toAlleviaException(e);
        }
    }

    /*---- STA instances ------------------------------------------------------------------*/

    /**
     * True when instances of the STA definition have been stored.
     */
    public boolean hasData(STADefinition definition) throws AlleviaException {
        try {
            // The server is asked by the definition's name, not its key.
            return getServer().getProxyFactory().getObjectRetrieval2Proxy().hasSTAInstanceData(definition.getName(), null);
        } catch (Exception e) {
            EventLog.logException(e, this, "hasData(" + definition.getName() + ")");
            throw toAlleviaException(e, definition);
        }
    }

    public long getSTAInstanceCount(STAInstanceFilter filter) throws AlleviaException {
        try {
            return getServer().getProxyFactory().getObjectRetrieval2Proxy().getSTAInstanceCount(FilterSupport.getData(filter), null);
        } catch (Exception e) {
            EventLog.logException(e, this, "getSTAInstanceCount(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * The STA instances the filter selects, bound to the STA definition of the filter's state
     * model when it has one.
     */
    public Vector getSTAInstances(STAInstanceFilter filter) throws AlleviaException {
        try {
            DSTAInstance[] data = getServer().getProxyFactory().getObjectRetrieval2Proxy().getSTAInstances(FilterSupport.getData(filter), null);
            STADefinition definition = null;
            // The definition comes from the model the filter names. With no name, or no model
            // found, definition stays null and each instance is built against the server.
            if (filter.getFSMName() != null) {
                FlexibleStateModel fsm = (FlexibleStateModel) getObject(filter.getFSMName());
                definition = (fsm != null) ? fsm.getSTADefinition() : null;
            }
            Vector result = new Vector();
            // A null array from the server gives an empty Vector.
            for (int i = 0; (data != null) && (i < data.length); i++) {
                result.add((definition != null) ? ManagerSupport.createSTAInstance(data[i], definition)
                        : ManagerSupport.createSTAInstance(data[i], getServer()));
            }
            return result;
        } catch (Exception e) {
            EventLog.logException(e, this, "getSTAInstances(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /*---- State operations ---------------------------------------------------------------*/

    /**
     * Forces the object into a state of the state model of the relationship, without running
     * the transition events.
     *
     * @return the object's new state for the relationship
     */
    public ObjectState changeState(Time effectiveTime, Keyed obj, String relationshipName, String stateName,
            STAInstance sta, String description, AccessPrivilege privilege) throws AlleviaException {
        try {
            DStateReturnData result;
            // Without an STA instance the plain call is used; with one, its data goes along
            // through changeStateWithSTA.
            if (sta == null) {
                result = getServer().getProxyFactory().getFlexibleStateModelProxy().changeState(obj.getKey(),
                        ClassUtility.toObjectType(obj), relationshipName, stateName, toTimestamp(effectiveTime),
                        description, MODE_EXECUTE, getCurrentTrxInfo(privilege));
            } else {
                result = getServer().getProxyFactory().getFlexibleStateModelProxy().changeStateWithSTA(obj.getKey(),
                        ClassUtility.toObjectType(obj), relationshipName, stateName, ManagerSupport.getData(sta),
                        toTimestamp(effectiveTime), description, MODE_EXECUTE, getCurrentTrxInfo(privilege));
            }
            // A null result makes takeStates return null and leaves the object and listeners
            // untouched.
            return takeStates(obj, (result != null) ? result.getCurrentStates() : null, relationshipName, sta);
        } catch (Exception e) {
            EventLog.logException(e, this, "changeState(" + obj.getName() + ", " + relationshipName + ", " + stateName + ")");
            throw toAlleviaException(e, obj);
        }
    }

    /**
     * Applies a transition of the state model of the relationship to the object; the transition
     * events run on the server.
     */
    public DTransitionReturnData applyTransition(Time effectiveTime, Keyed obj, String relationshipName,
            String transitionName, STAInstance sta, String description, AccessPrivilege privilege) throws AlleviaException {
        try {
            DTransitionReturnData result;
            // As in changeState, the presence of an STA instance chooses between the plain and the
            // WithSTA call.
            if (sta == null) {
                result = getServer().getProxyFactory().getFlexibleStateModelProxy().applyTransition(obj.getKey(),
                        ClassUtility.toObjectType(obj), relationshipName, transitionName, toTimestamp(effectiveTime),
                        description, MODE_EXECUTE, getCurrentTrxInfo(privilege));
            } else {
                result = getServer().getProxyFactory().getFlexibleStateModelProxy().applyTransitionWithSTA(obj.getKey(),
                        ClassUtility.toObjectType(obj), relationshipName, transitionName, ManagerSupport.getData(sta),
                        toTimestamp(effectiveTime), description, MODE_EXECUTE, getCurrentTrxInfo(privilege));
            }
            // The result can list several objects, so only the entry matching this object's key
            // and type is taken. With no matching entry the object keeps its old states, and the
            // result is still returned.
            DTransitionInfo info = findInfo(result, obj);
            if (info != null) {
                takeStates(obj, info.getCurrentStates(), relationshipName, sta);
            }
            return result;
        } catch (Exception e) {
            EventLog.logException(e, this, "applyTransition(" + obj.getName() + ", " + relationshipName + ", " + transitionName + ")");
            throw toAlleviaException(e, obj);
        }
    }

    /**
     * Applies a transition to every state model along a path: to its connections and to the ports
     * they join. The cached connections and ports take their new states.
     */
    public DTransitionReturnData[] applyTransitionOnPath(Time effectiveTime, Path path, String transitionName,
            String commentType, String comment, String transitionReason, String password, AccessPrivilege privilege)
            throws AlleviaException {
        try {
            // Keys are collected in list order, connections and ports in separate arrays, as the
            // server call expects them.
            List<Connection> connections = path.getConnections();
            List<Port> ports = path.getPorts();
            long[] connectionKeys = new long[connections.size()];
            for (int i = 0; i < connectionKeys.length; i++) {
                connectionKeys[i] = connections.get(i).getKey();
            }
            long[] portKeys = new long[ports.size()];
            for (int i = 0; i < portKeys.length; i++) {
                portKeys[i] = ports.get(i).getKey();
            }
            DTransitionReturnData[] results = getServer().getProxyFactory().getFlexibleStateModelProxy().applyTransitionOnPath(
                    connectionKeys, portKeys, transitionName, commentType, comment, transitionReason,
                    toTimestamp(effectiveTime), password, MODE_EXECUTE, getCurrentTrxInfo(privilege));
            // Every result is matched against every connection and port; with 2 results, 3
            // connections and 4 ports that is 14 findInfo scans. The relationship name comes from
            // each info item because a path has no single relationship.
            for (int r = 0; (results != null) && (r < results.length); r++) {
                for (Connection connection : connections) {
                    DTransitionInfo info = findInfo(results[r], connection);
                    if (info != null) {
                        takeStates(connection, info.getCurrentStates(), info.getFsmRelationshipName(), null);
                    }
                }
                for (Port port : ports) {
                    DTransitionInfo info = findInfo(results[r], port);
                    if (info != null) {
                        takeStates(port, info.getCurrentStates(), info.getFsmRelationshipName(), null);
                    }
                }
            }
            return results;
        } catch (Exception e) {
            EventLog.logException(e, this, "applyTransitionOnPath(" + transitionName + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * Moves the object to another state of its versioning state model.
     *
     * @return the object's new versioning state
     */
    public ObjectState changeVersioningState(Time effectiveTime, Keyed obj, String relationshipName, String stateName,
            AccessPrivilege privilege) throws AlleviaException {
        try {
            // relationshipName is not sent to the server; it only selects which returned state
            // becomes the result and the event.
            DStateReturnData result = getServer().getProxyFactory().getFlexibleStateModelProxy().changeVersioningState(
                    obj.getKey(), ClassUtility.toObjectType(obj), stateName, toTimestamp(effectiveTime), null,
                    MODE_EXECUTE, getCurrentTrxInfo(privilege));
            return takeStates(obj, (result != null) ? result.getCurrentStates() : null, relationshipName, null);
        } catch (Exception e) {
            EventLog.logException(e, this, "changeVersioningState(" + obj.getName() + ", " + stateName + ")");
            throw toAlleviaException(e, obj);
        }
    }

    /**
     * Applies versioning transitions to a set of versioned objects in one call.
     */
    public DStateChangeResponse applyVersioningTransition(DStateChangeRequest[] requests, Time effectiveTime,
            String description, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The response is passed back as it is; no cached object takes new states here.
            return getServer().getProxyFactory().getFlexibleStateModelProxy().applyVersioningTransition(requests,
                    toTimestamp(effectiveTime), description, MODE_EXECUTE, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "applyVersioningTransition(...)");
            throw toAlleviaException(e);
        }
    }

    /**
     * Replaces the state model of the relationship by another one; the object enters the new
     * model's default state.
     */
    public void changeFSM(Time effectiveTime, Keyed obj, String relationshipName, FlexibleStateModel fsm,
            String description, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The new model is identified by its key; the state takeStates returns is dropped.
            DStateReturnData result = getServer().getProxyFactory().getFlexibleStateModelProxy().changeFSM(obj.getKey(),
                    ClassUtility.toObjectType(obj), relationshipName, fsm.getKey(), toTimestamp(effectiveTime),
                    description, MODE_EXECUTE, getCurrentTrxInfo(privilege));
            takeStates(obj, (result != null) ? result.getCurrentStates() : null, relationshipName, null);
        } catch (Exception e) {
            EventLog.logException(e, this, "changeFSM(" + obj.getName() + ", " + relationshipName + ")");
            throw toAlleviaException(e, obj);
        }
    }

    /**
     * Takes a versioned object out of its versioning state model.
     */
    public void removeFromVersioningFSM(Time effectiveTime, Keyed obj, FlexibleStateModel fsm, String description,
            AccessPrivilege privilege) throws AlleviaException {
        try {
            // fsm is not sent to the server and is used only in the log message.
            DStateReturnData result = getServer().getProxyFactory().getFlexibleStateModelProxy().removeFromVersioningFSM(
                    obj.getKey(), ClassUtility.toObjectType(obj), toTimestamp(effectiveTime), description, MODE_EXECUTE,
                    getCurrentTrxInfo(privilege));
            // With no relationship name the returned states are stored, but takeStates returns
            // null and no listener is told.
            takeStates(obj, (result != null) ? result.getCurrentStates() : null, null, null);
        } catch (Exception e) {
            EventLog.logException(e, this, "removeFromVersioningFSM(" + obj.getName() + ", " + fsm.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    /**
     * Puts an object into a versioning state model in the given state, keeping the time line of
     * its state history (used when a job moves from one site model to another).
     */
    public void addToVersioningFSM(String relationshipName, String stateName, Time effectiveTime, Time myTimeLine,
            Time otherTimeLine, Keyed obj, FlexibleStateModel fsm, String description, AccessPrivilege privilege)
            throws AlleviaException {
        try {
            // The state is looked up in the model before any server call. An unknown name throws
            // IllegalArgumentException, which the catch below logs and wraps as AlleviaException.
            State state = fsm.getStateByName(stateName);
            if (state == null) {
                throw new IllegalArgumentException("State " + stateName + " is not defined in " + fsm.getName());
            }
            DStateReturnData result = getServer().getProxyFactory().getFlexibleStateModelProxy().addToVersioningFSM(
                    relationshipName, obj.getName(), toTimestamp(myTimeLine), toTimestamp(otherTimeLine), obj.getKey(),
                    ClassUtility.toObjectType(obj), state.getKey(), toTimestamp(effectiveTime), description,
                    MODE_EXECUTE, getCurrentTrxInfo(privilege));
            takeStates(obj, (result != null) ? result.getCurrentStates() : null, relationshipName, null);
        } catch (Exception e) {
            EventLog.logException(e, this, "addToVersioningFSM(" + obj.getName() + ", " + relationshipName + ", " + stateName + ")");
            throw toAlleviaException(e, obj);
        }
    }

    /**
     * True when the semantic property is defined in the current state of at least one of the
     * selected relationships of the selected objects.
     */
    public boolean testPropertyExistsInCurrentState(Vector selections, SemanticProperty semanticProperty) throws AlleviaException {
        try {
            // Every element of selections must be an FSMRelationshipSelection; another type fails
            // with ClassCastException, which is wrapped below.
            DFSMRelationshipSelection[] data = new DFSMRelationshipSelection[selections.size()];
            for (int i = 0; i < data.length; i++) {
                data[i] = ManagerSupport.getData((FSMRelationshipSelection) selections.get(i));
            }
            // The property is identified by its key, and no access privilege is passed for the
            // transaction info.
            return getServer().getProxyFactory().getFlexibleStateModelProxy().testPropertyExistsInCurrentState(
                    data, semanticProperty.getKey(), getCurrentTrxInfo(null));
        } catch (Exception e) {
            EventLog.logException(e, this, "testPropertyExistsInCurrentState(" + semanticProperty.getName() + ")");
            throw toAlleviaException(e, semanticProperty);
        }
    }

    /*---- State change listeners ---------------------------------------------------------*/

    public void addStateChangeEventListener(StateChangeEventListener listener) {
        // Null and duplicate listeners, judged by equals, are ignored, so each listener is told at
        // most once per change.
        if ((listener != null) && !stateChangeListeners.contains(listener)) {
            stateChangeListeners.add(listener);
        }
    }

    public void removeStateChangeEventListener(StateChangeEventListener listener) {
        // Removing a listener that was never added changes nothing.
        stateChangeListeners.remove(listener);
    }

    public StateChangeEventListener[] getStateChangeEventListeners() {
        // The array is a snapshot; later additions or removals do not change it.
        return stateChangeListeners.toArray(new StateChangeEventListener[0]);
    }

    /*---- Helpers ------------------------------------------------------------------------*/

    /**
     * The entry of a transition result that belongs to the object, or null.
     */
    private static DTransitionInfo findInfo(DTransitionReturnData result, Keyed obj) {
        // A null result or a result without items gives null.
        DTransitionInfo[] items = (result != null) ? result.getTransitionInfoItems() : null;
        short type = ClassUtility.toObjectType(obj);
        for (int i = 0; (items != null) && (i < items.length); i++) {
            // Both key and object type must match, so an item of another object type with the same
            // key is skipped; the first match is returned.
            if ((items[i].getObjectKey() == obj.getKey()) && (items[i].getObjectType() == type)) {
                return items[i];
            }
        }
        return null;
    }

    /**
     * Stores the states the server reported into the object, so it shows them at once, and tells
     * the listeners. Returns the new state of the relationship, or null when no states came back
     * or none belongs to the relationship.
     */
    private ObjectState takeStates(Keyed obj, DObjectState[] states, String relationshipName, STAInstance sta) {
        // Without returned states the object is left unchanged and no event is fired.
        if (states == null) {
            return null;
        }
        DKeyed data = ManagerSupport.getData(obj);
        // Data that is not IStateful does not receive the states, but an event can still fire for
        // the relationship below.
        if (data instanceof IStateful) {
            ((IStateful) data).setCurrentStates(states);
            // Setting the data again clears the object's cached states and fires its refresh.
            ManagerSupport.setData(obj, data);
        }
        ObjectState changed = null;
        // The loop does not stop at a match, so with several states for the relationship the last
        // one wins; e.g. for relationships A, B, A the third state is taken.
        for (int i = 0; i < states.length; i++) {
            if ((relationshipName != null) && relationshipName.equals(states[i].getFSMRelationshipName())) {
                changed = ManagerSupport.createObjectState(states[i], getServer());
            }
        }
        // The event is built only when a relationship state was found and at least one listener is
        // registered.
        if ((changed != null) && !stateChangeListeners.isEmpty()) {
            StateChangeEvent event = new StateChangeEvent(ClassUtility.toObjectType(obj), obj, changed, getServer(), sta);
            for (StateChangeEventListener listener : stateChangeListeners) {
                try {
                    // The copy-on-write list iterates over a snapshot, so a listener may add or
                    // remove listeners during its callback without disturbing this loop.
                    listener.onStateChange(event);
                } catch (RuntimeException e) {
                    // One failing listener must not keep the others from being told.
                    EventLog.logException(e, this, "takeStates(" + obj.getName() + ")");
                }
            }
        }
        // null also means the relationship name was null or none of the returned states carried
        // it.
        return changed;
    }
}
