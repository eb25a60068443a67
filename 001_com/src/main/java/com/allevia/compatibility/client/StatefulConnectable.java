package com.allevia.compatibility.client;

import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DCategorical;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 *
 * The <code>StatefulConnectable</code> object is associated with objects that
 * represent functional entities on the plant floor including
 * <code>Carriers</code>, <code>Equipment</code>, <code>WorkCenters</code>,
 * <code>Areas</code>, <code>Sites</code>, <code>ProductionLines</code>,
 * <code>StorageUnits</code> and <code>StorageZones</code>. These objects can
 * manage their own state and participate in state proxies.
 *
 * @see StateProxy
 * @see StateProxyMember
 * @see StateProxyAssociationHistory
 */
public abstract class StatefulConnectable
        extends Connectable
        implements IStatefulObject, ISupportStateProxy, Serializable {

    /**
     * Abstract base. Concrete subclasses decide the object type reported through getObjectType.
     */
    protected StatefulConnectable(DCategorical innerData, Server server) {
        super(innerData, server);
    }

    private void readObject(ObjectInputStream s) throws ClassNotFoundException, IOException {
        s.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream s) throws IOException {
        // Serialization syncs pending state first, the same as in StateProxyMemberFilter.
        getInnerData(); // make sure innerData is intact
        s.defaultWriteObject();
    }

    /**
     * Adds a TransitionEventListener to this <code>StatefulConnectable</code>. The
     * listener's <code>getTransition</code> event and
     * <code>getComponent</code> event must be equal to the specified strings
     * in order for the event to be triggered.
     *
     * @param listener The listenere to add.
     * @see ITransitionEventListener
     * @see com.allevia.compatibility.event.PostTransitionEvent
     */
    @Override
    public void addTransitionEventListener(ITransitionEventListener listener) {
        super.addTransitionEventListener(listener);
    }

    /**
     * Executes the specified transition on the
     * <code>StatefulConnectable</code> at the specified time. This has effect only
     * if the <code>StatefulConnectable</code> is associated with an FSM that
     * has a state transition association for the specified transition event.
     *
     * @param effectiveTime The time at which the transition should be applied.
     * @param transition is the name of the trigger (post-condition)
     * (e.g. Processes.Degrease, Processes.Drill)
     * @param component The name of the component which this transition is
     * relative to. (e.g. with Processes.Degrease, the component is
     * Units.Quarts)
     * @param reason The comment string to apply to the database audit.
     * @param access The Access Privilege used to logon with, and which should 
     * be attributed to this database change.
     * @return the previous state name (String) presented as a 
     * <code>Response</code>, or null in the case of a deferred-transition type. 
     * @see com.allevia.plantops.common.constants.DefinitionConstants
     */
    @Override
    public Response applyTransition(Time effectiveTime,
                                    String transition,
                                    String component,
                                    String reason,
                                    AccessPrivilege access) {
        // Passes a null STAInstance to the six-argument overload. Unlike StateProxy, these
        // overrides are not synchronized.
        return applyTransition(effectiveTime, transition, component, null, reason, access);
    }

    /**
     * Executes the specified transition on the <code>StatefulConnectable</code>
     * at the specified time. This has effect only if the
     * <code>StatefulConnectable</code> is associated with an FSM that has a 
     * state-transition-association for the specified
     * transition event.
     *
     * @param effectiveTime The time at which the transition should be applied.
     * @param transition is the name of the trigger (post-condition)
     * (e.g. Processes.Degrease, Processes.Drill)
     * @param component The name of the component which this Transition is
     * relative to. (e.g. with Processes.Degrease, the component is
     * Units.Quarts)
     * @param sTAInstance the STAInstance to use for this transition
     * @param reason The comment string to apply to the database audit.
     * @param access The access privilege to use.
     * @return the previous state name (String) presented as a Response, or
     * <code>null</code> in the case of a deferred-transition type.
     */
    @Override
    public Response applyTransition(Time effectiveTime,
                                    String transition,
                                    String component,
                                    STAInstance sTAInstance,
                                    String reason,
                                    AccessPrivilege access) {
        return super.applyTransition(effectiveTime,
                                     transition,
                                     component,
                                     sTAInstance,
                                     reason,
                                     access);
    }

    /**
     * Applies the specified FSM to the <code>StatefulConnectable</code> and
     * re-initializes that FSM. This causes the <code>StatefulConnectable</code>
     * to forget any previous FSM and state information. This sets the FSM for
     * all components.
     *
     * @param effectiveTime The time at which the transition should be made.
     * @param fsmName The name of the FSM to apply.
     * @param newFsm The FSM to be applied.  Once this call completes the 
     * newFsm object will represent the persisted object.
     * @param reason The comment string to apply to the database audit.
     * @param access The access privilege to use, and which should be 
     * attributed to this database change.
     */
    @Override
    public Response changeFSM(Time effectiveTime,
                              String fsmName,
                              FlexibleStateModel newFsm,
                              String reason,
                              AccessPrivilege access) {
        return super.changeFSM(effectiveTime, fsmName, newFsm, reason, access);
    }

    /**
     * Forcibly sets the state of the <code>StatefulConnectable</code> to the
     * specified state for the specified component. Does not run any
     * pre/postexecution events associated with this transition.
     *
     * @param effectiveTime The time at which the change should be applied.
     * @param newState The state to use.
     * @param component The name of the component.
     * @param reason The comment string to apply to the database audit.
     * @param access The access privilege to use, and which should be 
     * attributed to this database change.
     */
    @Override
    public Response changeState(Time effectiveTime,
                                String newState,
                                String component,
                                String reason,
                                AccessPrivilege access) {
        // Passes a null STAInstance to the six-argument overload.
        return changeState(effectiveTime, newState, component, null, reason, access);
    }

    @Override
    public Response changeState(Time effectiveTime,
                                String newState,
                                String component,
                                STAInstance transitionInstance,
                                String reason,
                                AccessPrivilege access) {
        return super.changeState(effectiveTime,
                                 newState,
                                 component,
                                 transitionInstance,
                                 reason,
                                 access);
    }

    /**
     * Returns the current state of the <code>StatefulConnectable</code> for the
     * specified component.
     * @param component The actual name of the component this state is relative
     * to.
     * @return the current state
     */
    @Override
    public ObjectState getCurrentState(String component) {
        return super.getCurrentState(component);
    }

    /**
     * Returns the name of the current state of the
     * <code>StatefulConnectable</code> for the specified component.
     * @param component The actual name of the component this state is relative 
     * to.
     * @return The current state name.
     */
    @Override
    public String getCurrentStateName(String component) {
        return super.getCurrentStateName(component);
    }

    /**
     * Returns the localized name of the current state of the
     * <code>StatefulConnectable</code> for the specified component.
     * @param component The actual name of the component this state is relative 
     * to.
     * @return The current state name.
     */
    @Override
    public synchronized String getCurrentLocalizedStateName(String component) {
        // The only synchronized accessor in this class.
        return super.getCurrentLocalizedStateName(component);
    }

    /**
     * Returns a vector containing the ObjectState objects that specify the 
     * current state of the <code>StatefulConnectable</code>.
     * @return The current states.
     */
    @Override
    public Vector getCurrentStates() {
        return super.getCurrentStates();
    }

    /**
     * Returns the FlexibleStateModel containing the current states of the
     * <code>StatefulConnectable</code>. If the component argument is NULL,
     * this method returns a FlexibleStateModel for the generic component.
     *
     * @param component The actual name of the component this state is relative 
     * to.
     * @return The current FlexibleStateModel form.
     */
    @Override
    public FlexibleStateModel getFlexibleStateModel(String component) {
        return super.getFlexibleStateModel(component);
    }

    /**
     *  Return true if the <code>StatefulConnectable</code> is in a state
     *  that is defined by the supplied SemanticProperty for the specified 
     * component.  If no component is specifed (i.e., if the entity string is 
     * null), this method returns true if the <code>StatefulConnectable</code> 
     * is in a state that is defined by the supplied SemanticProperty for all 
     * components.
     *
     * @param component The actual name of the component this state is relative 
     * to.
     * @param SemanticProperty The semantic property to use to determine the 
     * truth of the statement.
     * @return The truth of the expression.
     */
    @Override
    public boolean isSemanticPropertyDefinedForCurrentState(
            String component,
            SemanticProperty SemanticProperty) {
        return super.isSemanticPropertyDefinedForCurrentState(component,
                                                              SemanticProperty);
    }

    /**
     * Removes a TransitionEventListener from this
     * <code>StatefulConnectable</code>.
     *
     * @param listener The listener to remove.
     * @see ITransitionEventListener
     * @see com.allevia.compatibility.event.PostTransitionEvent
     */
    @Override
    public void removeTransitionEventListener(ITransitionEventListener listener) {
        super.removeTransitionEventListener(listener);
    }

    /**
     * Sends a PreTransitionEvent to the server for the PreTransitionEventListeners
     * which have been added to this <code>StatefulConnectable</code>
     * @param transition is the name of the transition (pre-condition)
     * (e.g. Processes.Degrease, Processes.Drill)
     * @param component The name of the component which this Transition is NOT
     * relative to. (e.g. with Processes.Degrease, the component is Units.Quarts)
     * @return Response wich has a boolean result of true, then the transition
     * passed the pre-event  filters and WILL be applied. If the response has a 
     * boolean result of false, then the pre-transition events rejected the
     * pending transition.
     */
    @Override
    public Response testPreTransitionEventListeners(String transition, String component) {
        return super.testPreTransitionEventListeners(transition, component, null);
    }

    /**
     * Send a PreTransitionEvent to the Server for the
     * PreTransitionEventListeners which have been added to this
     * <code>StatefulConnectable</code>
     * @param transition is the name of the transition (pre-condition)
     * (e.g. Processes.Degrease, Processes.Drill)
     * @param component The name of the component which this Transition is NOT
     * relative to. (e.g. with Processes.Degrease, the component is Units.Quarts)
     * @param sTAInstance the STAInstance to use for this verification
     * @return Response wich has a boolean result of true, then the transition
     * passed the pre-event  filters and WILL be applied. If the response has a 
     * boolean result of false, then the pre-transition events rejected the
     * pending transition.
     */
    @Override
    public Response testPreTransitionEventListeners(String transition, String component,
                                                    STAInstance sTAInstance) {
        return super.testPreTransitionEventListeners(transition, component, sTAInstance);
    }

    /**
     * Returns the StateProxy for this representation
     */
    @Override
    public StateProxy getStateProxy() {
        // Returns null, not an exception, when the lookup fails. The failure is printed and
        // written to the event log.
        try {
            // The owner is looked up by this object's key together with its type code, so both
            // must match how the member was stored.
            return getServerImpl().getStateProxyManager()
                    .getOwnerOfStateProxyMember(getKey(), getObjectType());
        } catch (AlleviaException e) {
            e.printStackTrace();
            EventLog.logException(e, this, "getStateProxy");
            return null;
        }
    }

    /**
     * ISupportStateProxy identifies objects by key. Here that key is the object's own database
     * key.
     */
    @Override
    public long getObjectKey() {
        return getKey();
    }

    /**
     * instanceof order matters only if one of these types extends another. A subclass of none of
     * them, such as Equipment, gets 0. That type code then goes into member filters and owner
     * lookups.
     */
    @Override
    public short getObjectType() {
        if (this instanceof Area)
            return IObjectTypes.AREA;
        if (this instanceof Carrier)
            return IObjectTypes.CARRIER;
        if (this instanceof ProductionLine)
            return IObjectTypes.PRODUCTION_LINE;
        if (this instanceof Site)
            return IObjectTypes.SITE;
        if (this instanceof StorageUnit)
            return IObjectTypes.STORAGE_UNIT;
        if (this instanceof StorageZone)
            return IObjectTypes.STORAGE_ZONE;
        if (this instanceof WorkCenter)
            return IObjectTypes.WORK_CENTER;
        return 0;
    }
}
