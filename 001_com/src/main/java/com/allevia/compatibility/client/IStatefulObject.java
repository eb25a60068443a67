/*
 * Declares how an object's states, one per component name, are read and changed. A change sets a
 * state directly, applies a named transition, or swaps in a new state model. Transition listeners
 * can be added, and their checks can be run before a transition is applied.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.ui.Time;

import java.util.Vector;

/**
 * A client object whose state is governed by flexible state models, one per relationship
 * (component) name.
 */
public interface IStatefulObject {

    Response changeState(Time effectiveTime, String newState, String component, String reason,
            AccessPrivilege access);

    Response changeState(Time effectiveTime, String newState, String component, STAInstance staInstance,
            String reason, AccessPrivilege access);

    Response applyTransition(Time effectiveTime, String transition, String component, String reason,
            AccessPrivilege access);

    Response applyTransition(Time effectiveTime, String transition, String component, STAInstance staInstance,
            String reason, AccessPrivilege access);

    /**
     * Unlike the other changes, this one is addressed by a state model name rather than a
     * component name.
     */
    Response changeFSM(Time effectiveTime, String fsmName, FlexibleStateModel newFsm, String reason,
            AccessPrivilege access);

    ObjectState getCurrentState(String component);

    String getCurrentStateName(String component);

    String getCurrentLocalizedStateName(String component);

    Vector getCurrentStates();

    FlexibleStateModel getFlexibleStateModel(String component);

    boolean isSemanticPropertyDefinedForCurrentState(String component, SemanticProperty semanticProperty);

    void addTransitionEventListener(ITransitionEventListener listener);

    void removeTransitionEventListener(ITransitionEventListener listener);

    /**
     * Runs the pre-transition listener checks for a transition on their own and gives the outcome
     * as a Response rather than as an exception.
     */
    Response testPreTransitionEventListeners(String transition, String component);

    Response testPreTransitionEventListeners(String transition, String component, STAInstance staInstance);
}
