package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IFSMConfigItemFilterAttributes;

/**
 * Filter for querying for FSMConfigurationItem business objects.
 */
public class FSMConfigurationItemFilter extends Filter implements IFSMConfigItemFilterAttributes, java.io.Serializable {
    public FSMConfigurationItemFilter(Server server){
        // Type code 136 is passed to the base filter as given; its meaning is defined outside this
        // class.
        super(IObjectTypes.FSM_CONFIGURATION_ITEM, server);
    }
    private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, java.io.IOException {
        in.defaultReadObject();
    }
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        // Called for its side effect of pushing cached constraint data into the data object before
        // default serialization.
        this.getInnerData();
        out.defaultWriteObject();
    }

    /**
     * This filter cannot be used to initiate a query. Only used as a subFilter.
     *
     * @return  True always
     */
    protected boolean isSubFilterOnly() {
        // Returning true makes the base filter refuse to run this filter as a top-level query.
        return true;
    }

    /**
     * Adds search constraints to this filter such that only FSM relationship items whose FSM relationship name starts with the name passed in will be retrieved.
     *
     * @param FSMRelationshipName The name of the FSM relationship.
     *
     * @return The filter.
     */
    protected FSMConfigurationItemFilter forFSMRelationshipNameStartingWith(String FSMRelationshipName) {
        // Attribute 10 is the relationship name; operator 8 is used for starts-with matching, per
        // the method's contract.
        addSearchBy(FSM_RELATIONSHIP_NAME, (short) 8, FSMRelationshipName);
        return this;
    }

    /**
     * Adds search constraints to this filter such that only FSM relationship items whose FSM relationship name equals the name passed in will be retrieved.
     *
     * @param FSMRelationshipName The name of the FSM relationship.
     *
     * @return The filter.
     */
    protected FSMConfigurationItemFilter forFSMRelationshipNameEqualTo(String FSMRelationshipName) {
        // Same attribute 10 with operator 1 for exact equality.
        addSearchBy(FSM_RELATIONSHIP_NAME, (short) 1, FSMRelationshipName);
        return this;
    }

    /**
     * Adds search constraints to this filter such that only FSM relationship items whose FSM relationship name contains the name passed in will be retrieved.
     *
     * @param FSMRelationshipName The name to search for.
     *
     * @return The filter.
     */
    protected FSMConfigurationItemFilter forFSMRelationshipNameContaining(String FSMRelationshipName) {
        // Same attribute 10 with operator 10 for substring matching.
        addSearchBy(FSM_RELATIONSHIP_NAME, (short) 10, FSMRelationshipName);
        return this;
    }
}
