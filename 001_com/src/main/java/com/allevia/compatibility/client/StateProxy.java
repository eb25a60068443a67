package com.allevia.compatibility.client;

import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.dataobjects.DStateProxy;
import com.allevia.plantops.common.dataobjects.DStateProxyMember;

import java.util.ArrayList;
import java.util.Vector;

/**
 *
 * The <code>StateProxy</code> class represents a reflection model of the states 
 * of their associated objects. A StateProxy can be associated with Carriers, 
 * Equipment, WorkCenters, Areas, Sites, Production Lines, Storage Units, and 
 * Storage Zones.
 *
 * @see IStatefulObject
 * @see ISupportStateProxy
 * @see StateProxyAssociationHistory
 * @see StateProxyMember
 */
public class StateProxy extends Categorical implements INamedUDA, IStatefulObject {

    /**
     * Reference list of ISupportStateProxy objects owned by a parent client object and identified
     * by their database keys.
     */
    class SupportStateProxySupport extends ReferenceListSupport {

        SupportStateProxySupport(final AbstractClient parent, final long keys[]) {
            super(ISupportStateProxy.class, parent, keys);
        }
    }

    /**
     * Typed view of the same data object handed to the superclass, so StateProxy-specific fields
     * can be read and written without casting.
     */
    private DStateProxy dStateProxy;

    /**
     * Holds the user-defined attribute values; getInnerData writes them back into dStateProxy
     * before the data object is handed out.
     */
    private UDAInstance udaSupport;

    /**
     * A proxy built from a fresh data object is marked new, so the first save creates it on the
     * server instead of updating it.
     */
    public StateProxy(final Server server) {
        this(new DStateProxy(), server);
        markNew();
    }

    /**
     * Used when wrapping data already loaded from the server; unlike the public constructor it
     * does not mark the object new.
     */
    protected StateProxy(final DStateProxy innerData, final Server server) {
        super(innerData, server);
        dStateProxy = innerData;
        initialize(dStateProxy);
    }

    /**
     * The UDA wrapper reads from the dStateProxy field, not from the parameter, so that field must
     * be assigned before this is called.
     */
    private void initialize(final DStateProxy innerData) {
        udaSupport = new UDAInstance(this, dStateProxy.getUserDefinedAttributes());
    }

    /**
     * Copies the current UDA values into the data object on every call, so callers such as save
     * always get attribute edits made through setUDA.
     */
    @Override
    protected Object getInnerData() {
        super.getInnerData();
        dStateProxy.setUserDefinedAttributes(udaSupport.getInnerData());
        return dStateProxy;
    }

    /**
     * Cleans up the old UDA wrapper before swapping in the new data object, so no stale attribute
     * state is left behind. With a null argument the proxy is left with no UDA wrapper and no
     * refresh event is fired.
     */
    protected void setInnerData(final DStateProxy innerData) {
        super.setInnerData(innerData);
        // On the very first call dStateProxy is still null, so there is no old wrapper to clean
        // up.
        if (dStateProxy != null) {
            udaSupport.cleanup();
            udaSupport = null;
        }
        dStateProxy = innerData;
        if (dStateProxy != null) {
            initialize(dStateProxy);
            // Listeners are told only after the new UDA wrapper exists, so a refresh handler can
            // read attributes right away.
            fireRefreshed();
        }
    }

    @Override
    public String getClassType() {
        return "StateProxy";
    }

    /**
     * Synchronizes this <code>StateProxy</code> with the data stored on the 
     * server. Any changes that have been made to the <code>StateProxy</code> will be 
     * lost.
     * @exception AlleviaException
     */

    @Override
    protected synchronized void refresh_() throws AlleviaException {
        getServerImpl().getStateProxyManager().refresh(this);
    }

    @Override
    protected synchronized void save_(final Time time, final String reason, final AccessPrivilege access)
        throws AlleviaException {
        getServerImpl().getStateProxyManager().save(this, time, reason, access);
    }

    /**
     * Convenience overload that passes a null time and reason to the inherited two-argument save.
     */
    public synchronized Response save() {
        return save(null, null);
    }

    /**
     * Removes the <code>StateProxy</code> from the server.
     *
     * @param reason The comment string to apply to the database audit.
     */
    public synchronized Response remove(final Time eventTime, final String reason, final AccessPrivilege access) {
        // Errors are returned in the Response instead of thrown. The empty Response stands for
        // success.
        Response response = new Response();
        try {
            delete_(eventTime, reason, access);
            // fireDeleted runs only when the server delete went through.
            fireDeleted();
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }

    /**
     * Removes the <code>StateProxy</code> from the server. If any operation
     * fails, this method throws a <code>AlleviaException</code>.
     *
     * @param reason The comment string to apply to the database audit.    
     * @throws AlleviaException
     */
    public synchronized void Delete(final Time eventTime, final String reason, final AccessPrivilege access)
        throws AlleviaException {
        delete_(eventTime, reason, access);
        fireDeleted();
    }

    protected synchronized void delete_(final Time eventTime, final String reason, final AccessPrivilege access)
        throws AlleviaException {
        getServerImpl().getStateProxyManager().delete(this, eventTime, reason, access);
    }

    /**
     * Associates the given SupportStateProxy object to this StateProxy.
     *
     * @param startTime    Time at which the membership of this SupportStateProxy object will 
     *                     be active.
     * @param stateproxy   SupportStateProxy object that will be a member of this StateProxy.
     * @param reason   The comment string to apply to the database audit.
     * @param access       The access privilege to use.
     * @return             <code>Response</code> object containing the 
     * database key, presented as a long, of the StateProxyMember object created by 
     * this call.
     */
    public Response associate(final Time startTime, final ISupportStateProxy stateproxy, final String reason,
            final AccessPrivilege access) {
        // On success the result is the new member's key, boxed as a Long. On failure the
        // exception's Response is returned instead.
        DStateProxyMember dStateProxyMember = null;
        Response response = null;

        try {
            dStateProxyMember
                = getServerImpl().getStateProxyManager().addSupportStateProxyMember(
                        this, stateproxy, startTime, reason, access);
            response = new Response();
            response.setResult(new Long(dStateProxyMember.getKey()));
        } catch (AlleviaException e) {
            response = e.getResponse();
        }

        return response;
    }

    /**
     * Associates the given SupportStateProxy objects to this StateProxy.
     *
     * @param startTime    Time at which the membership of the keyed objects will 
     *                     be active.
     * @param members      Vector of support state proxy objects to be members of this StateProxy.
     * @param comment      Database audit comment associated with this association.
     */
    public Response associate(
        final Time startTime,
        final Vector<ISupportStateProxy> members,
        final String comment,
        final AccessPrivilege access) {
        // Per-member failures are reported inside each returned member's error string, not by an
        // exception.
        DStateProxyMember[] dStateProxies = null;
        Response response = null;

        try {
            dStateProxies
                = getServerImpl().getStateProxyManager().addSupportStateProxyMembers(
                        this, members, startTime, comment, access);
            response = new Response();
            // The errors and results arrays line up by index with the returned members, so
            // errors[i] belongs to results[i].
            Error[] errors = new Error[dStateProxies.length];
            long[] results = new long[dStateProxies.length];
            boolean toError = false;
            for (int i = 0; i < dStateProxies.length; i++) {
                DStateProxyMember dStateProxyMember = dStateProxies[i];
                String error = dStateProxyMember.getError();
                if (error != null) {
                    errors[i] = new Error(new Exception(error), getServerImpl());
                }
                // The key is recorded even for a member that failed.
                results[i] = dStateProxyMember.getKey();
                if (errors[i] != null) {
                    toError = true;
                }
            }

            // If any one member failed, the errors are attached and the long[] key result is not
            // set. For example, 3 members with 1 failure gives 3 error slots, of which only 1 is
            // non-null.
            if (toError) {
                response.addErrors(errors);
            } else {
                response.setResult(results);
            }
        } catch (AlleviaException e) {
            response = e.getResponse();
        }

        return response;
    }

    /**
     * Disassociates the given SupportStateProxy object from this StateProxy.
     *
     * @param stopTime     Time at which the keyed objects will no longer be a member 
     *                     of this StateProxy.
     * @param stateproxy   SupportStateProxy object to be dissassociated from this StateProxy.
     * @param reason   The comment string to apply to the database audit.
     * @param access       The access privilege to use.
     * @return             <code>Response</code> object containing the database 
     * key, presented as a long, of the StateProxyMember object denied from this 
     * <code>StateProxy</code>.
     */
    public Response disassociate(final Time stopTime, final ISupportStateProxy stateproxy, final String reason,
            final AccessPrivilege access) {
        // The server returns a single long, which is handed back boxed as the Response result.
        long simulatedResponse = 0;
        Response response = null;

        try {
            simulatedResponse
                = getServerImpl().getStateProxyManager().removeSupportStateProxyMember(
                        this, stateproxy, stopTime, reason, access);
            response = new Response();
            response.setResult(new Long(simulatedResponse));
        } catch (AlleviaException e) {
            e.printStackTrace();
            response = e.getResponse();
        }

        return response;
    }

    /**
     * Disassociates the given SupportStateProxy objects to this StateProxy.
     *
     * @param stopTime    Time at which the membership of the keyed objects will 
     *                    no longer be active.
     * @param members     Vector of support state proxy objects to be disassocated from this StateProxy.
     * @param comment     Database audit comment associated with this removal.
     */
    public Response disassociate(
        final Time stopTime,
        final Vector<ISupportStateProxy> members,
        final String comment,
        final AccessPrivilege access) {
        DStateProxyMember[] dStateProxyMembers = null;
        Response response = null;
        try {
            dStateProxyMembers
                = getServerImpl().getStateProxyManager().removeSupportStateProxyMembers(
                        this, members, stopTime, comment, access);
            long[] results = new long[dStateProxyMembers.length];
            response = new Response();
            // A null entry leaves 0 at that index, so a 0 key means no member came back for that
            // position.
            for (int i = 0; i < dStateProxyMembers.length; i++) {
                if (dStateProxyMembers[i] != null) {
                    results[i] = dStateProxyMembers[i].getKey();
                }
            }
            response.setResult(results);
        } catch (AlleviaException e) {
            e.printStackTrace();
            response = e.getResponse();
        }
        return response;
    }

    /**
     * Disassociates all of the SupportStateProxy objects that are currently 
     * associated with this StateProxy.
     *
     * @param stopTime   Time when the StateProxyMember associations will be removed.
     * @param comment    Database audit comment associated with this removal.
     */
    public Response dissassociateAll(final Time stopTime, final String comment, final AccessPrivilege access) {
        Response response = null;
        DStateProxyMember[] dStateProxyMembers = null;
        try {
            dStateProxyMembers
                = getServerImpl().getStateProxyManager().removeAllMembersOfStateProxy(
                        this, stopTime, comment, access);
            // Same result shape as disassociate(Vector): a long[] aligned with the returned
            // members, with 0 where an entry was null.
            long[] results = new long[dStateProxyMembers.length];
            response = new Response();
            for (int i = 0; i < dStateProxyMembers.length; i++) {
                if (dStateProxyMembers[i] != null) {
                    results[i] = dStateProxyMembers[i].getKey();
                }
            }
            response.setResult(results);
        } catch (AlleviaException e) {
            e.printStackTrace();
            response = e.getResponse();
        }
        return response;
    }

    /**
     * Returns a list of all active members of this <code>StateProxy</code>.
     * @return The active members of this StateProxy, or null if the lookup fails.
     */
    public ArrayList<ISupportStateProxy> getActiveStateProxyMembers() {
        // Returns null, not an empty list, when the server call fails. An empty list means the
        // lookup worked but there are no active members.
        ArrayList<ISupportStateProxy> responses = null;
        try {
            responses = getServerImpl().getStateProxyManager().getActiveStateProxyMembersOfStateProxy(
                    getKey());
        } catch (AlleviaException e) {
            e.printStackTrace();
        }
        return responses;
    }

    /**
     * Gives subclasses and the package direct access to the UDA wrapper. It is null after
     * setInnerData(null).
     */
    protected synchronized UDAInstance getUDA() {
        return udaSupport;
    }

    /**
     * Returns the value of the specified user-defined attribute 
     * (object-extended-attribute).
     *
     * @param udaName The name of the user-defined attribute.
     * @exception AlleviaException
     * @return The requested user-defined attribute.
     */
    @Override
    public synchronized Object getUDA(final String udaName) throws AlleviaException {
            return udaSupport.getUDA(udaName);
}

    /**
     * Defines the value of the specified user-defined attribute 
     * (object-extended-attribute).
     *
     * @param value   The value of the UDA attribute.
     * @param udaName The name of the user-defined attribute.
     * @exception AlleviaException
     */
    @Override
    public synchronized void setUDA(final Object value, final String udaName) throws AlleviaException {
            udaSupport.setUDA(value, udaName);
        }

    /**
     * Executes the specified transition on the <code>StateProxy</code> at the 
     * specified time. This has effect only if the <code>StateProxy</code> is 
     * associated with an FSM that has a state-transition-association for the 
     * specified transition event.
     *
     * @param effectiveTime The time at which the transition should be applied.
     * @param transition    The name of the transition.
     * @param component     The name of the component.
     * @param reason        The comment string to apply to the database audit.
     * @param access        The access privilege to use.
     * @return              <code>Response</code> object containing the previous 
     * state name, presented as a <code>String</code>, or null in the case of a 
     * deferred transition type.
     * @see com.allevia.plantops.common.constants.DefinitionConstants
     */
    @Override
    public Response applyTransition(final Time effectiveTime, final String transition, final String component,
            final String reason, final AccessPrivilege access) {
        // Passes a null STAInstance, so the synchronized six-argument overload does the work.
        return applyTransition(effectiveTime, transition, component, null, reason, access);
    }

    /**
     * Executes the specified transition on the <code>StateProxy</code> at the 
     * specified time. This has effect only if the <code>StateProxy</code> is 
     * associated with an FSM that has a <code>StateTransitionAssociation</code> 
     * for the specified transition event.
     *
     * @param effectiveTime The time at which the transition should be applied.
     * @param transition    The name of the transition.
     * @param component     The name of the component.
     * @param instance      The <code>STAInstance</code> to use to execute the 
     * transition.
     * @param reason        The comment string to apply to the database audit.
     * @param access        The access privilege to use.
     * @return              <code>Response</code> object containing the previous 
     * state name, presented as a <code>String</code>, or null in the case of a 
     * deferred transition type.
     * @see com.allevia.plantops.common.constants.DefinitionConstants
     */
    @Override
    public synchronized Response applyTransition(final Time effectiveTime, final String transition,
            final String component, final STAInstance instance, final String reason, final AccessPrivilege access) {
        // Overridden only to add synchronization on this proxy around the inherited transition
        // logic.
        return super.applyTransition(effectiveTime, transition, component, instance, reason, access);
    }

    /**
     * Forcibly sets the state of the <code>StateProxy</code> to the specified 
     * state for the specified component. Does not run any pre or post-execution 
     * events associated with the transition.
     *
     * @param effectiveTime The time at which the change should be applied.
     * @param state         The state to use.
     * @param component     The name of the component.
     * @param reason        The comment string to apply to the database audit.
     * @param access        The access privilege to use.
     */
    @Override
    public Response changeState(final Time effectiveTime, final String state, final String component,
            final String reason, final AccessPrivilege access) {
        // Passes a null STAInstance to the six-argument overload.
        return changeState(effectiveTime, state, component, null, reason, access);
    }

    /**
     * Forcibly sets the state of the <code>StateProxy</code> to one of the 
     * states in its FSM for the specified component. Does not run any pre or 
     * post-execution events associated
     * with the transition.
     *
     * @param effectiveTime The time at which the change should be applied.
     * @param state         The state to use.
     * @param component     The name of the component.
     * @param instance      The <code>STAInstance</code> to use.
     * @param reason        The comment string to apply to the database audit.
     * @param access        The access privilege to use.
     */
    @Override
    public synchronized Response changeState(final Time effectiveTime, final String state, final String component,
            final STAInstance instance, final String reason, final AccessPrivilege access) {
        return super.changeState(effectiveTime, state, component, instance, reason, access);
    }

    /**
     * Applies the specified FSM to the <code>StateProxy</code> and 
     * re-initializes that FSM. This causes the <code>StateProxy</code> to forget 
     * any previous FSM and state information. It sets the FSM for all components 
     * and does not run any pre or post-execution events associated with the 
     * transition.
     *
     * @param effectiveTime The time at which the transition should be made.
     * @param fsmName       The name of the FSM to apply.
     * @param fsm           The FSM to apply.
     * @param reason        The comment string to apply to the database audit.
     * @param access        The access privilege to use.
     * @return              <code>Response</code> object containing a true value 
     * of success.
     */
    @Override
    public synchronized Response changeFSM(final Time effectiveTime, final String fsmName, final FlexibleStateModel fsm,
            final String reason, final AccessPrivilege access) {
        return super.changeFSM(effectiveTime, fsmName, fsm, reason, access);
    }

    /**
     * Returns a vector containing the <code>ObjectState</code>s that specify the 
     * current state of the <code>StateProxy</code>.
     *
     * @return The requested states of the <code>StateProxy</code>
     * @see ObjectState
     */
    @Override
    public synchronized Vector getCurrentStates() {
        return super.getCurrentStates();
    }

    /**
     * Returns the current <code>ObjectState</code> of the <code>StateProxy</code> 
     * for the specified component.
     *
     * @param component The name of the component.
     * @return          The requested state.
     */
    @Override
    public synchronized ObjectState getCurrentState(final String component) {
        return super.getCurrentState(component);
    }

    /**
     * Returns the name of the current state of the <code>StateProxy</code> for 
     * the specified component.
     *
     * @param component The name of the component.
     * @return          The requested state name.
     */
    @Override
    public synchronized String getCurrentStateName(final String component) {
        return super.getCurrentStateName(component);
    }

    /**
     * Returns the localized name of the current state of the 
     * <code>StateProxy</code> for the specified component.
     *
     * @param component The name of the component.
     * @return          The requested state name.
     */
    @Override
    public synchronized String getCurrentLocalizedStateName(final String component) {
        return super.getCurrentLocalizedStateName(component);
    }

    /**
     * Adds a TransitionEventListener to this <code>StateProxy</code>. The 
     * listener's <code>getTransition</code> event and <code>getComponent</code> 
     * event must be equal to the specified strings in order for the event to be 
     * triggered.
     *
     * @param listener The listener to add.
     * @see ITransitionEventListener
     * @see com.allevia.compatibility.event.PostTransitionEvent
     */
    @Override
    public synchronized void addTransitionEventListener(final ITransitionEventListener listener) {
        super.addTransitionEventListener(listener);
    }

    /**
     * Removes a TransitionEventListener from this <code>StateProxy</code>.
     *
     * @param listener The listener to remove.
     * @see ITransitionEventListener
     * @see com.allevia.compatibility.event.PostTransitionEvent
     */
    @Override
    public synchronized void removeTransitionEventListener(final ITransitionEventListener listener) {
        super.removeTransitionEventListener(listener);
    }

    /**
     * Sends a PreTransitionEvent to the server for the PreTransitionEventListeners
     * which have been added to this <code>StateProxy</code>
     * @param transition is the name of the transition (pre-condition)
     * (e.g. Processes.Degrease, Processes.Drill)
     * @param component The name of the component which this Transition is NOT
     * relative to. (e.g. with Processes.Degrease, the component is Units.Quarts)
     * @return <code>Response.</code> If the response has a boolean result of 
     * true, then the transition passed the pre-event filters and WILL be 
     * applied. If the response has a boolean result of false, then the 
     * pre-transition events rejected the pending transition.
     */
    @Override
    public Response testPreTransitionEventListeners(final String transition, final String component) {
        // This path is not synchronized. It passes a null instance straight to the superclass.
        return super.testPreTransitionEventListeners(transition, component, null);
    }

    /**
     * Sends a PreTransitionEvent to the server for the PreTransitionEventListeners
     * which have been added to this <code>StateProxy</code>
     * @param transition is the name of the transition (pre-condition)
     * (e.g. Processes.Degrease, Processes.Drill)
     * @param component The name of the component which this Transition is NOT
     * relative to. (e.g. with Processes.Degrease, the component is Units.Quarts)
     * @param instance the STAInstance to use for this verification
     * @return <code>Response.</code> If the response has a boolean result of 
     * true, then the transition passed the pre-event filters and WILL be 
     * applied. If the response has a boolean result of false, then the 
     * pre-transition events rejected the pending transition.
     */
    @Override
    public Response testPreTransitionEventListeners(
        final String transition,
        final String component,
        final STAInstance instance) {
        return super.testPreTransitionEventListeners(transition, component, instance);
    }

    /**
     * Returns the <code>FlexibleStateModel</code> containing the current states 
     * of the <code>StateProxy</code>. If the component argument is null, this 
     * method returns a <code>FlexibleStateModel</code> for the generic 
     * component.
     *
     * @param component The name of the component.
     * @return          The requested <code>FlexibleStateModel</code>
     */
    @Override
    public synchronized FlexibleStateModel getFlexibleStateModel(final String component) {
        return super.getFlexibleStateModel(component);
    }

    /**
     * Returns true if the <code>StateProxy</code> is in a state that is defined 
     * by the supplied SemanticProperty for the specified component. If no 
     * component is specified (i.e., if the entity string is
     * null), this method returns true if the <code>StateProxy</code> is in a 
     * state that is defined by the SemanticProperty for all components.
     *
     * @param component         The name of the component.
     * @param semanticProperty  The semantic property to use to determine the 
     * truth of the statement.
     */
    @Override
    public synchronized boolean isSemanticPropertyDefinedForCurrentState(
        final String component,
        final SemanticProperty semanticProperty) {
        return super.isSemanticPropertyDefinedForCurrentState(component, semanticProperty);
    }
}
