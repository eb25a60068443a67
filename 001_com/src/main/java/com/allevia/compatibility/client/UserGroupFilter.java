package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IShiftFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IUserGroupFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A query over user groups. Each forX or orderByX method adds one condition or sort key and
 * returns this filter, so calls can be chained. The short codes pick the attribute, the operator
 * and the sort direction.
 */
public class UserGroupFilter extends Filter implements IUserGroupFilterAttributes, Serializable {

    /** Constructor */
    public UserGroupFilter(Server server) {
        // 49 identifies the queried object type to the Filter base.
        super(IObjectTypes.USER_GROUP, server);
    }

    /////////////////////////////////////////////////////////////
    // Serialization
    private void readObject(ObjectInputStream in)
            throws ClassNotFoundException, IOException {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out)
            throws IOException {
        // Pushes the current criteria into the base data before serializing, in the same way as
        // UserGroup.
        getInnerData();
        out.defaultWriteObject();
    }

    /** Query UserGroup that has a category containing the parameter */
    public UserGroupFilter forCategoryContaining(String category) {
        // Attribute 6 is matched here by category. Operator 10 is the containing match, 1 is equal
        // and 8 is starting-with, as the method names show.
        addSearchBy(CATEGORY, (short) 10,
                category);
        return this;
    }

    /** Query UserGroup that has a category EQUALTO the parameter */
    public UserGroupFilter forCategoryEqualTo(String category) {
        addSearchBy(CATEGORY, (short) 1,
                category);
        return this;
    }

    /** Query UserGroup that has a category starting with the parameter */
    public UserGroupFilter forCategoryStartingWith(String category) {
        addSearchBy(CATEGORY, (short) 8,
                category);
        return this;
    }

    /** Query UserGroup that has a description containing the parameter */
    public UserGroupFilter forDescriptionContaining(String description) {
        // Attribute 5 is description. It uses the same operator codes as the category methods.
        addSearchBy(DESCRIPTION, (short) 10,
                description);
        return this;
    }

    /** Query UserGroup that has a description EQUALTO the parameter */
    public UserGroupFilter forDescriptionEqualTo(String description) {
        addSearchBy(DESCRIPTION, (short) 1,
                description);
        return this;
    }

    /** Query UserGroup that has a description starting with the parameter */
    public UserGroupFilter forDescriptionStartingWith(String description) {
        addSearchBy(DESCRIPTION, (short) 8,
                description);
        return this;
    }

    /** Query UserGroup that has a name containing the parameter */
    public UserGroupFilter forNameContaining(String name) {
        // Attribute 3 is name. It uses the same operator codes as the category methods.
        addSearchBy(NAME, (short) 10,
                name);
        return this;
    }

    /** Query UserGroup that has a name EQUALTO the parameter */
    public UserGroupFilter forNameEqualTo(String name) {
        addSearchBy(NAME, (short) 1,
                name);
        return this;
    }

    /** Query UserGroup that has a name starting with the parameter */
    public UserGroupFilter forNameStartingWith(String name) {
        addSearchBy(NAME, (short) 8,
                name);
        return this;
    }

    /** Query the Shift that is same as object */
    public UserGroupFilter forShiftEqualTo(Shift shift) {
        // A null shift adds no condition, so the filter is returned unchanged.
        if (shift != null) return forShiftKeyEqualTo(shift.getKey());
        else return this;
    }

    /** Query the Shift key that is the same as */
    public UserGroupFilter forShiftKeyEqualTo(long key) {
        // Attribute 12 is the group's shift key. Operator 1 matches one exact key.
        addSearchBy(SHIFT_KEY, (short) 1, key);

        return this;
    }

    /** Query the Shift name that is the same as */
    public UserGroupFilter forShiftNameEqualTo(String name) {
        ShiftFilter shiftForm = new ShiftFilter(getServer());
        shiftForm.forNameEqualTo(name);
        // Matches groups whose shift satisfies a nested ShiftFilter on name, instead of a fixed
        // key.
        addSearchBy(SHIFT_KEY,
                (short) 2,
                IShiftFilterAttributes.KEY, shiftForm);
        return this;
    }

    /** Sort UserGroups by category, specifying to sort ascending if true or descending if false */
    public UserGroupFilter orderByCategory(boolean ascending) {
        // Direction code 1 sorts ascending and 2 sorts descending. The same rule applies to all
        // the order methods.
        addOrderBy(CATEGORY, ascending ? (short) 1 : (short) 2);
        return this;
    }

    /** Sort UserGroups by description, specifying to sort ascending if true or descending if false */
    public UserGroupFilter orderByDescription(boolean ascending) {
        addOrderBy(DESCRIPTION, ascending ? (short) 1 : (short) 2);
        return this;
    }

    /** Sort UserGroups by name, specifying to sort ascending if true or descending if false */
    public UserGroupFilter orderByUserGroupName(boolean ascending) {
        addOrderBy(NAME, ascending ? (short) 1 : (short) 2);
        return this;
    }

    /**
     * Add constraint that for objects of the specified type, the current state name in the specified FSM starts with
     * the specified string.
     * 
     * @param matchString The value to search for.  Note that this should not contain wildcard characters.
     */
    public UserGroupFilter forCurrentStateStartingWith(String fsmName, String matchString) {
        // Every state condition passes the same code 2 and this filter's own object type, so it
        // applies to user groups only.
        super._forCurrentStateStartingWith(KEY, fsmName, matchString, getObjectType());
        return this;
    }

    /**
     * Add constraint that for objects of the specified type, the current state name equals a specified string.
     * 
     * @param stateName The value to search for.  Note that this should not contain wildcard characters.
     */
    public UserGroupFilter forCurrentStateEqualTo(String fsmName, String stateName) {
        super._forCurrentStateEqualTo(KEY, fsmName, stateName, getObjectType());
        return this;
    }

    /**
     * Add constraint that for objects of the specified type, the current state name in the specified FSM
     * contains the specified string.
     * 
     * @param matchString The value to search for.  Note that this should not contain wildcard characters.
     */
    public UserGroupFilter forCurrentStateContaining(String fsmName, String matchString) {
        super._forCurrentStateContaining(KEY, fsmName, matchString, getObjectType());
        return this;
    }

    /**
     * Add constraint that for objects of the specified type, the current state name in the specified FSM 
     * is not equal to the specified string.
     * 
     * @param fsmName The name of the FlexibleStateModel that owns the given state
     * @param stateName The name of state in the FlexibleStateModel to search for.
     */
    public UserGroupFilter forCurrentStateNotEqualTo(String fsmName, String stateName) {
        super._forCurrentStateNotEqualTo(KEY, fsmName, stateName, getObjectType());
        return this;
    }

    /**
     * Add constraint that for objects of the specified type, the current state name in the specified FSM is the one of
     * the state name specified in the list
     * 
     * @param fsmName The name of the FlexibleStateModel that owns the given state
     * @param statesName A list of state names to look for inclusion in the search.
     */
    public UserGroupFilter forCurrentStateIn(String fsmName, String[] statesName) {
        super._forCurrentStateIn(KEY, fsmName, statesName, getObjectType());
        return this;
    }

    /**
     * Add constraint that for objects of the specified type, the current state name is not equal to the specified
     * string in all FSM that owns the given state.
     * 
     * @param stateName The name of state in the FlexibleStateModel to search for.
     */
    public UserGroupFilter forCurrentStateNotEqualTo(String stateName) {
        // The overloads without fsmName match the state across every FSM that owns it.
        super._forCurrentStateNotEqualTo(KEY, stateName, getObjectType());
        return this;
    }

    /**
     * Add constraint that for objects of the specified type, the current state name is the one of the state name
     * specified in the list in all FSM that owns the given state.
     * 
     * @param statesName A list of state names to look for inclusion in the search.
     */
    public UserGroupFilter forCurrentStateIn(String[] statesName) {
        super._forCurrentStateIn(KEY, statesName, getObjectType());
        return this;
    }

    /**
     * Add constraint that for objects of the specified type, the current state name in all FSM that owns the given
     * state starts with the specified string.
     * 
     * @param matchString The value to search for.  Note that this should not contain wildcard characters.
     */
    public UserGroupFilter forCurrentStateStartingWith(String matchString) {
        super._forCurrentStateStartingWith(KEY, matchString, getObjectType());
        return this;
    }

    /**
     * Add constraint that for objects of the specified type, the current state name in all FSM that owns the given
     * state equals a specified string
     * 
     * @param matchString The value to search for.  Note that this should not contain wildcard characters.
     */
    public UserGroupFilter forCurrentStateEqualTo(String matchString) {
        super._forCurrentStateEqualTo(KEY, matchString, getObjectType());
        return this;
    }

    /**
     * Add constraint that for objects of the specified type, the current state name in all FSM that owns the given
     * state contains the specified string.
     * 
     * @param matchString The value to search for.  Note that this should not contain wildcard characters.
     */
    public UserGroupFilter forCurrentStateContaining(String matchString) {
        super._forCurrentStateContaining(KEY, matchString, getObjectType());
        return this;
    }

}
