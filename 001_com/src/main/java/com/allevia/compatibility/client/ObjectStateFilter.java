/*
 * Builds criteria on object states; isSubFilterOnly reports it as usable only as a sub-filter.
 * Criteria on object type and state key are added to this filter directly. Name-based state
 * criteria go to a nested StateFilter that is created and attached anew on every call. The
 * relationship-qualified variants add both a state-name criterion and an FSM relationship-name
 * criterion to that one nested filter.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IObjectStateFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStateFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectStateFilter extends Filter implements IObjectStateFilterAttributes, Serializable {

    /*****************************************************************************************************************************************
     *
     * Constructor.
     */
    public ObjectStateFilter(Server server) {
        super(IObjectTypes.OBJECT_STATE, server);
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
        this.getInnerData();
        stream.defaultWriteObject();
    }//writeObject()

    /**
     * Reports true, flagging this filter as a sub-filter only to the inherited filter logic.
     */
    protected boolean isSubFilterOnly() {
        return true;
    }

    private StateFilter getStateFilter() {
        // Each call makes a new StateFilter that shares this filter's object source. It attaches
        // the new filter under STATE_KEY with operator 2 and the state KEY sub-attribute, then
        // returns it so the caller's criteria land on the attached filter. Two forState calls
        // therefore add two separate state sub-filters.
        StateFilter stateFilter = new StateFilter(getServer());
        stateFilter.setObjectSource(this.getObjectSource());
        addSearchBy(STATE_KEY, (short) 2, IStateFilterAttributes.KEY, stateFilter);
        return stateFilter;
    }

    /*****************************************************************************************************************************************
     *
     * Filters on the object type of this object state.
     */
    public ObjectStateFilter forObjectTypeEqualTo(short type) {
        // The type is compared as a raw short object-type code with operator 1.
        addSearchBy(OBJECT_TYPE, (short) 1, type);
        return this;
    }

    /**
     * Matches a state directly by key, without attaching a nested StateFilter.
     */
    public ObjectStateFilter forStateKeyEqualTo(long key) {
        addSearchBy(STATE_KEY, (short) 1, key);
        return this;
    }

    /*----------------------------------- state filters (default FSM) ----------------------------------- ---------*/

    public ObjectStateFilter forStateEqualTo(String stateName) {
        // The name criterion is added to the StateFilter that getStateFilter has just attached.
        getStateFilter().forNameEqualTo(stateName);
        return this;
    }

    public ObjectStateFilter forStateNotEqualTo(String stateName) {
        getStateFilter().forNameNotEqualTo(stateName);
        return this;
    }

    public ObjectStateFilter forStateIn(String[] stateName) {
        getStateFilter().forNameIn(stateName);
        return this;
    }

    public ObjectStateFilter forStateStartingWith(String stateName) {
        getStateFilter().forNameStartingWith(stateName);
        return this;
    }

    public ObjectStateFilter forStateContaining(String stateName) {
        getStateFilter().forNameContaining(stateName);
        return this;
    }

    /*----------------------------------- state filters within an FSM relationship ----------------------------------- ---------*/

    public ObjectStateFilter forStateStartingWith(String relationshipName, String stateName) {
        // The state-name and relationship-name criteria are both of the starting-with kind and go
        // onto the same nested filter.
        getStateFilter().forNameStartingWith(stateName).forFSMRelationshipNameStartingWith(relationshipName);
        return this;
    }

    public ObjectStateFilter forStateEqualTo(String relationshipName, String stateName) {
        getStateFilter().forNameEqualTo(stateName).forFSMRelationshipNameEqualTo(relationshipName);
        return this;
    }

    public ObjectStateFilter forStateContaining(String relationshipName, String stateName) {
        // Both names use the containing criteria on one nested filter.
        getStateFilter().forNameContaining(stateName).forFSMRelationshipNameContaining(relationshipName);
        return this;
    }

    public ObjectStateFilter forStateNotEqualTo(String relationshipName, String stateName) {
        // Only the state name is negated here; the relationship name is still matched for
        // equality, as it is in forStateIn below.
        getStateFilter().forNameNotEqualTo(stateName).forFSMRelationshipNameEqualTo(relationshipName);
        return this;
    }

    public ObjectStateFilter forStateIn(String relationshipName, String[] stateName) {
        // The array of names and the relationship name are added to the same nested filter.
        getStateFilter().forNameIn(stateName).forFSMRelationshipNameEqualTo(relationshipName);
        return this;
    }

}//ObjectStateFilter
