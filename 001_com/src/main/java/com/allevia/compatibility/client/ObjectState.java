/*
 * Wraps one DObjectState record and answers questions about it under the root lock object. It
 * resolves related objects through the server: the FlexibleStateModel by FSM key, the
 * FSMConfiguration by a name derived from the object type, and the state history through a
 * filtered proxy query. The model and the configuration are looked up lazily and cached in fields.
 * A failed lookup is logged and gives null, so it is retried on a later call.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DObjectState;
import com.allevia.plantops.common.dataobjects.DObjectStateHistory;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * Satisfies ILinkObject through getLinkedObject, which links this state to its FSM configuration.
 */
public class ObjectState extends Dependent implements ILinkObject, Serializable {
    //inner data
    private DObjectState innerData = null;

    /**
     * Filled on the first lookup that returns a model; it stays null while lookups fail or return
     * nothing, so each later call retries.
     */
    private FlexibleStateModel fsm = null;
    /**
     * Cached by getFSMConfiguration under the same rule: it is kept once found and retried while
     * it is null.
     */
    private FSMConfiguration fsmConfig = null;

    /*****************************************************************************************************************************************
     *
     * Constructor. Creates a new ObjectState with empty inner data.
     */
    protected ObjectState(Server server) {
        // markNew runs only after the delegated constructor has stored the empty DObjectState as
        // the inner data.
        this(new DObjectState(), server);
        markNew();
    }

    /*****************************************************************************************************************************************
     *
     * Constructor.
     */
    protected ObjectState(DObjectState dObjectState, Server server) {
        super(dObjectState, server);
        this.innerData = dObjectState;
    }

    /*****************************************************************************************************************************************
     *
     * Restores the object after deserialization.
     */
    private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
        stream.defaultReadObject();
    }

    /*****************************************************************************************************************************************
     *
     * Fetches the inner data before default serialization.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        // The returned value is unused; innerData is written by defaultWriteObject either way.
        getInnerData();
        stream.defaultWriteObject();
    }//writeObject()

    /*****************************************************************************************************************************************
     *
     * Inherited from Dependent class. Returns the inner data object.
     */
    @Override
    protected Object getInnerData() {
        return innerData;
    }

    /*****************************************************************************************************************************************
     *
     * Sets the innerData object.
     */
    protected void setInnerData(DObjectState dObjectState) {
        // Replaces only innerData; fsm and fsmConfig keep whatever they had cached.
        this.innerData = dObjectState;
    }

    /*****************************************************************************************************************************************
     *
     * Returns the time this state was entered.
     */
    public Time getEntryTime() {
        synchronized (this.getRootLockObject()) {
            return toTime(innerData.getEntryTime());
        }
    }

    /*****************************************************************************************************************************************
     *
     * Returns the name of the FSM relationship associated with this ObjectState instance.
     */
    public String getRelationshipName() {
        synchronized (this.getRootLockObject()) {
            return innerData.getFSMRelationshipName();
        }
    }

    /*****************************************************************************************************************************************
     *
     * Returns the State instance which corresponds to this ObjectState instance.
     */
    public State getState() {
        synchronized (this.getRootLockObject()) {
            // Needs getFlexibleStateModel to have found a model; the state is then looked up in it
            // by the inner data's state key.
            return getFlexibleStateModel().getStateByKey(innerData.getStateKey());
        }
    }

    /*****************************************************************************************************************************************
     *
     * Returns the FSM configuration instance which corresponds to this ObjectState instance.
     */
    public FSMConfiguration getFSMConfiguration() {
        synchronized (this.getRootLockObject()) {
            try {
                if (fsmConfig == null) {
                    // For example, a PROCESS_BOM object type is looked up as
                    // ProcessBillOfMaterials, and any other type uses the class name that
                    // DataTypeMapper maps it to.
                    short objectType = innerData.getObjectType();
                    String fsmName = "";
                     if (objectType == IObjectTypes.PROCESS_BOM) {
                        fsmName = "ProcessBillOfMaterials";
                    } else {
                        fsmName = DataTypeMapper.getClassNameByType(objectType);
                    }
                    // The configuration manager is looked up by this name, and the result is kept
                    // in fsmConfig for reuse.
                    fsmConfig = (FSMConfiguration)getServerImpl().getFSMConfigurationManager().getObject(fsmName);
                }
            } catch (AlleviaException ex) {
                // Failures are logged, not thrown, so the caller gets the cached value, which is
                // null until a lookup succeeds.
                EventLog.logException(ex, this, "getFSMConfiguration()");
            }
            return fsmConfig;
        }
    }

    /*****************************************************************************************************************************************
     *
     * Retrieves the FlexibleStateModel instance which corresponds to this ObjectState instance.
     */
    public FlexibleStateModel getFlexibleStateModel() {
        synchronized (this.getRootLockObject()) {
            try {
                if (fsm == null) {
                    // The model comes from the FLEXIBLE_STATE_MODEL object manager, keyed by the
                    // inner data's FSM key.
                    fsm = (FlexibleStateModel)getServerImpl().getObjectManager(IObjectTypes.FLEXIBLE_STATE_MODEL).getObject(innerData.getFSMKey());
                }
            } catch (AlleviaException ex) {
                // Failures are logged and null is returned, and a later call will retry the
                // lookup.
                EventLog.logException(ex, this, "getFlexibleStateModel()");
            }
            return fsm;
        }
    }

    public String getClassType() {
        return "ObjectState";
    }

    public String getName() {
        // Unlike getState, this reads the state without taking the root lock.
        return getFlexibleStateModel().getStateByKey(innerData.getStateKey()).getName();
    }

    public void getLinkedObject(List aListToAddTo) {
        // Hands the configuration, which may be null, to appendLinks for the caller's list.
        appendLinks(aListToAddTo, getFSMConfiguration());
    }

    public long getObjectStateHistoryKey() {
        synchronized (this.getRootLockObject()) {
            return innerData.getObjectStateHistoryKey();
        }//synchronized
    }

    /*****************************************************************************************************************************************
     *
     * Retrieves the ObjectStateHistory instance which corresponds to this ObjectState instance.
     */
    public ObjectStateHistory getObjectStateHistory() {
        synchronized (this.getRootLockObject()) {
            // Builds a fresh history filter on each call and narrows it to this state's history
            // key before its data goes through the retrieval proxy.
            ObjectStateHistoryFilter historyFilter = new ObjectStateHistoryFilter(getServer());
            DObjectStateHistory[] histories;
            try {
                histories = historyFilter.getServer().getProxyFactory().getObjectRetrieval2Proxy().getObjectStateHistories(FilterSupport.getData(historyFilter.forObjectStateHistoryKeyEqualTo(getObjectStateHistoryKey())), null);
                // A null or empty result gives null; when there are several matches, only the
                // first becomes an ObjectStateHistory.
                if ((histories != null) && (histories.length > 0)) {
                    return (ManagerSupport.createObjectStateHistory(histories[0], getServer()));
                }
            } catch (Exception e) {
                // Any exception from the query or the creation step is logged, and the method
                // falls through to return null.
                EventLog.logException(e, this, "getObjectStateHistory()");
            }
            return null;
        }//synchronized
    }

    public String toString() {
        // Delegates to getName, so it relies on the same model and state lookups.
        return getName();
    }
}//ObjectState
