package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IShiftFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IUserFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IUserGroupFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IUserGroupUserFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * <code>UserFilter</code> holds the search and order by criteria for
 * searching for <code>User</code> objects in the database.
 * <p>
 * <code>User</code> may be searched for by user name, description or UDAs.
 * They may also be searched for by category, current state,
 * login count or user groups with specific privileges.
 * </p>
 */
public class UserFilter extends Filter implements IUserFilterAttributes, Serializable {
    /**
     * Constructor. Creates new <code>UserFilter</code> instance.
     * @param server Server to search on.
     */
    public UserFilter( Server server ) {
        // Object type 48 ties this filter to users; forUda passes the same 48, so the two must
        // stay in step.
        super( IObjectTypes.USER, server );
    }

    private void readObject( ObjectInputStream in )
            throws ClassNotFoundException, IOException {
        in.defaultReadObject();
    }

    private void writeObject( ObjectOutputStream out ) throws IOException {
        // As in the other filters, getInnerData must run before defaultWriteObject so the written
        // state is prepared first.
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Returns specified User object so that results are those User that have
     * a  category value which starts with the given <code>String</code>. Users
     * retreived are those whose category begins with the given string.
     * @param category <code>String</code> object which contains the string
     *                 that the category should start with.
     * @return    the specified <code>UserFilter</code> object.
     * @see #forCategoryStartingWith
     */
    public UserFilter forCategoryStartingWith( String category ) {
        // Attribute 6 is the category, 5 the description and 3 the user name; operator 8 matches a
        // prefix and 10 a substring throughout this class.
        addSearchBy( CATEGORY, (short) 8,
                        category );
        return this;
    }
    
    /**
     * Returns specified User object so that results are those User that have
     * a  category value which contains the given <code>String</code>.
     * @param category <code>String</code> object which contains the string
     *                 that the category should contain.
     * @return    the specified <code>UserFilter</code> object.
     * @see #forCategoryStartingWith
     */
    public UserFilter forCategoryContaining( String category ) {
        addSearchBy( CATEGORY, (short) 10,
                        category );
        return this;
    }

    /**
     * Returns specified User object so that results are those User that have
     * a description value which starts with the given <code>String</code>.
     * @param description <code>String</code> object which contains the string
     *                 that the description should start with.
     * @return    the specified <code>UserFilter</code> object.
     * @see #forDescriptionStartingWith
     */
    public UserFilter forDescriptionStartingWith( String description ) {
        addSearchBy( DESCRIPTION, (short) 8,
                        description );
        return this;
    }

    /**
     * Returns specified User object so that results are those User that have
     * a description value which contains the given <code>String</code>.
     * @param description <code>String</code> object which contains the string
     *                 that the description should contain.
     * @return    the specified <code>UserFilter</code> object.
     * @see #forDescriptionStartingWith
     */
    public UserFilter forDescriptionContaining( String description ) {
        addSearchBy( DESCRIPTION, (short) 10,
                        description );
        return this;
    }

    /**
     * Returns specified <code>UserFilter</code> object so that the results are
     * those Users which match the given login count.
     * @param loginCount <code>int</code> object with the login amount to match.
     * @return    the specified <code>UserFilter</code> object.
     * @see #forLoginCountGreaterThanOrEqualTo
     */
    public UserFilter forLoginCountEqualTo( int loginCount ) {
        // Attribute 22 is the login count; operators 1, 6 and 5 give equal, at least, and below.
        // For example, 3 and 10 together select counts 3 through 9.
        addSearchBy( LOGIN_COUNT, (short) 1, loginCount );
        return this;
    }

    /**
     * Returns specified <code>UserFilter</code> object so that the results are
     * those Users which have a login count greater than or equalto the given
     * integer.
     * @param login <code>int</code> object with the login amount to be greater than or equal to.
     * @return    the specified <code>UserFilter</code> object.
     * @see #forLoginCountGreaterThanOrEqualTo
     */
    public UserFilter forLoginCountGreaterThanOrEqualTo( int login ) {
        // This bound is inclusive; pair it with forLoginCountLessThan for a half-open range.
        addSearchBy( LOGIN_COUNT, (short) 6, login );

        return this;
    }

    /**
     * Returns specified <code>UserFilter</code> object so that the results are
     * those Users which have a login count less than to the given integer.
     * @param login <code>int</code> object with the login amount to be less than.
     * @return    the specified <code>UserFilter</code> object.
     * @see #forLoginCountGreaterThanOrEqualTo
     */
    public UserFilter forLoginCountLessThan( int login ) {
        // This bound is exclusive, so a user with exactly this count is not matched.
        addSearchBy( LOGIN_COUNT, (short) 5, login );
        return this;
    }

    /**
     * Returns specified <code>UserFilter</code> object so that the results are
     * those Users which are associated with a user group which has the given
     * privilege.
     * @param privilege <code>int</code> object representing the privilege.
     *				    The <code>int</code> must be one of the
     *					user group privileges.
     * @return    the specified <code>UserFilter</code> object.
     */
    public UserFilter forPrivilegeEqualTo( int privilege ) {
        // The privilege lives on user groups, not on users, so the criterion is built as a chain
        // of three filters: groups holding the privilege, then the user-to-group links that point
        // at those groups, then the users reached through those links.
        UserGroupFilter groupfilter = new UserGroupFilter(server);

        // Innermost level: only user groups whose attribute 11 equals the given privilege. The
        // value is passed through unchanged; any int is accepted here.
        groupfilter.addSearchBy( IUserGroupFilterAttributes.PRIVILEGE,
                                (short) 1,
                                privilege );
        // Middle level: user-group-user links whose attribute 4 is matched against the group
        // filter above, using the same four-argument form as the subquery search in
        // forShiftNameEqualTo.
        UserGroupUserFilter userGroupUserFilter = new UserGroupUserFilter(server);
        userGroupUserFilter.addSearchBy( IUserGroupUserFilterAttributes.GROUP_KEY,
                                         (short) 2,
                                         IUserGroupFilterAttributes.KEY,
                                         groupfilter );
        // Outer level: this filter's attribute 2 is tied to the link filter. Each inner filter is
        // fully built before it is embedded, and this is the only step that changes this filter.
        addSearchBy( KEY,
                     (short) 2,
                     IUserGroupUserFilterAttributes.USER_KEY,
                     userGroupUserFilter );
        return this;
    }

    /**
     * Returns specified <code>UserFilter</code> object so that
     * the results are those User whose 1st UDA entry equals the <code>value</code>.
     * @param uda0 <code>String</code> object that matches the 1st UDA entry
     *        of the Users.
     * @return the specified <code>UserFilter</code> object.
     */
    public UserFilter forUda0EqualTo( String uda0 ) {
        // UDA searches use operator 1 for equality or 10 for contains, and the zero-based index
        // picks the slot, so index 0 is the first UDA.
        forUda( (short) 1, uda0, 0 );
        return this;
    }

    /**
     * Returns specified <code>UserFilter</code> object so that
     * the results are those User whose 2nd UDA entry equals the <code>value</code>.
     * @param uda1 <code>String</code> object that matches the 2nd UDA entry
     *        of the Users.
     * @return the specified <code>UserFilter</code> object.
     */
    public UserFilter forUda1EqualTo( String uda1 ) {
        forUda( (short) 1, uda1, 1 );
        return this;
    }

    /**
     * Returns specified <code>UserFilter</code> object so that
     * the results are those User whose 3rd UDA entry equals the <code>value</code>.
     * @param uda2 <code>String</code> object that matches the 3rd UDA entry
     *        of the Users.
     * @return the specified <code>UserFilter</code> object.
     */
    public UserFilter forUda2EqualTo( String uda2 ) {
        forUda( (short) 1, uda2, 2 );
        return this;
    }

    /**
     * Returns specified <code>UserFilter</code> object so that
     * the results are those User whose 4th UDA entry equals the <code>value</code>.
     * @param uda3 <code>String</code> object that matches the 4th UDA entry
     *        of the Users.
     * @return the specified <code>UserFilter</code> object.
     */
    public UserFilter forUda3EqualTo( String uda3 ) {
        forUda( (short) 1, uda3, 3 );
        return this;
    }

    /**
     * Returns specified <code>UserFilter</code> object so that
     * the results are those User whose 5th UDA entry equals the <code>value</code>.
     * @param uda4 <code>String</code> object that matches the entry 5th UDA
     *        of the Users.
     * @return the specified <code>UserFilter</code> object.
     */
    public UserFilter forUda4EqualTo( String uda4 ) {
        forUda( (short) 1, uda4, 4 );
        return this;
    }

    /**
     * Returns specified <code>UserFilter</code> object so that
     * the results are those User whose 1st UDA entry contains the <code>value</code>.
     * @param uda0 <code>String</code> object that contains the entry
     *        of the 1st UDA index of the Users.
     * @return the specified <code>UserFilter</code> object.
     */
    public UserFilter forUda0Containing( String uda0 ) {
        forUda( (short) 10, uda0, 0 );
        return this;
    }

    /**
     * Returns specified <code>UserFilter</code> object so that
     * the results are those User whose 2nd UDA entry contains the <code>value</code>.
     * @param uda1 <code>String</code> object that contains the 2nd UDA entry
     *        of the Users.
     * @return the specified <code>UserFilter</code> object.
     */
    public UserFilter forUda1Containing( String uda1 ) {
        forUda( (short) 10, uda1, 1 );
        return this;
    }

    /**
     * Returns specified <code>UserFilter</code> object so that
     * the results are those User whose 3rd UDA entry contains the <code>value</code>.
     * @param uda2 <code>String</code> object that contains the 3rd UDA entry
     *        of the Users.
     * @return the specified <code>UserFilter</code> object.
     */
    public UserFilter forUda2Containing( String uda2 ) {
        forUda( (short) 10, uda2, 2 );
        return this;
    }

    /**
     * Returns specified <code>UserFilter</code> object so that
     * the results are those User whose 4th UDA entry contains the <code>value</code>.
     * @param uda3 <code>String</code> object that contains the 4th UDA entry
     *        of the Users.
     * @return the specified <code>UserFilter</code> object.
     */
    public UserFilter forUda3Containing( String uda3 ) {
        forUda( (short) 10, uda3, 3 );
        return this;
    }

    /**
     * Returns specified <code>UserFilter</code> object so that
     * the results are those User whose 5th UDA entry contains the <code>value</code>.
     * @param uda4 <code>String</code> object that contains the entry 5th UDA
     *        of the Users.
     * @return the specified <code>UserFilter</code> object.
     */
    public UserFilter forUda4Containing( String uda4 ) {
        forUda( (short) 10, uda4, 4 );
        return this;
    }

    /**
     * Returns specified User object so that results are those Users which
     * have a name that starts with the specified value.
     * @param userName <code>String</code> object which contains the name
     *                 value the User<br>
     *                 should start with. Search is case insensitive.
     * @return the specified <code>UserFilter</code> object.
     * @see #forUserNameStartingWith
     */
    public UserFilter forUserNameStartingWith( String userName ) {
        addSearchBy( NAME, (short) 8,
                        userName );

        return this;
    }

    /**
     * Returns specified User object so that results are those Users which
     * contain a name that contains the specified value.
     * @param userName <code>String</code> object which contains the name
     *                 value the User<br>
     *                 should contain.
     * @return the specified <code>UserFilter</code> object.
     * @see #forUserNameStartingWith
     */
    public UserFilter forUserNameContaining( String userName ) {
        addSearchBy( NAME, (short) 10,
                        userName );

        return this;
    }

    /**
     * Returns specified <code>UserFilter</code> object so that the results are
     * those Shifts which match the key of the given <code>Shift</code>.
     * If the given <code>Shift</code> is null, no criterion is added.
     * @param shift    <code>Shift</code> object.
     * @return    the specified <code>UserFilter</code> object.
     * @see #forShiftKeyEqualTo
     */
    public UserFilter forShiftEqualTo( Shift shift ) {
        // A null shift adds no criterion, so the filter is returned unchanged rather than matching
        // nothing.
        if (shift != null) {
            forShiftKeyEqualTo( shift.getKey());
        } else {
            // do nothing as we cannot add a value of null to the filter
        }
        return this;
    }
    
    /**
     * Returns specified <code>UserFilter</code> object so that the results are
     * those Shifts which match the given key.
     * @param key <code>long</code> object that matches the given key value.
     * @return    the specified <code>UserFilter</code> object.
     * @see #forShiftKeyEqualTo
     */
    public UserFilter forShiftKeyEqualTo( long key ) {
        // Attribute 27 is the shift reference; operator 1 compares it with the key directly, while
        // forShiftNameEqualTo goes through a subquery instead.
        addSearchBy( SHIFT_KEY, (short) 1, key );
        return this;
    }

    /**
     * Returns specified <code>UserFilter</code> object so that the results are
     * those Shift which match the given name.
     * @param name <code>String</code> object that matches the name.
     * @return    the specified <code>UserFilter</code> object.
     * @see #forShiftNameEqualTo
     */
    public UserFilter forShiftNameEqualTo( String name ) {
        // The subquery is created on this filter's own server so that it runs against the same
        // source as the outer search.
        ShiftFilter filter = new ShiftFilter(getServer());
        filter.forNameEqualTo(name);

        // pass a filter to the shift foreign attribute as a member inverse
        // reference (2); since the inverse is an array of shift filters,
        // use the subquery-is-in operator (2).
        addSearchBy( SHIFT_KEY, (short) 2,
                     IShiftFilterAttributes.KEY, filter );
        return this;
    }

    /**
     * Adds an order by User category.
     *
     * @param ascending <code>true</code> if the order should be ascending, <code>false</code> if decending.
     * @return the specified <code>UserFilter</code> object.
     */
    public UserFilter orderByCategory( boolean ascending ) {
        addOrderBy( CATEGORY, ascending ? (short) 1 :
                                          (short) 2 );
        return this;
    }

    /**
     * Adds an order by User description.
     *
     * @param ascending <code>true</code> if the order should be ascending, <code>false</code> if decending.
     * @return the specified <code>UserFilter</code> object.
     */
    public UserFilter orderByDescription( boolean ascending ) {
        addOrderBy( DESCRIPTION, ascending ? (short) 1 :
                                          (short) 2 );
        return this;
    }

    /**
     * Ordering by privilege; currently adds no ordering.
     *
     * @param ascending <code>true</code> if the order should be ascending, <code>false</code> if decending.
     * @return the specified <code>UserFilter</code> object.
     */
    public UserFilter orderByPrivilege( boolean ascending) {
        // not implemented yet
        return this;
    }

    /**
     * Adds an order by the specified UDA on the given index.
     *
     * @param index int which represent the index.
     * @param ascending <code>true</code> if the order should be ascending, <code>false</code> if decending.
     * @return the specified <code>UserFilter</code> object.
     */
    public UserFilter orderByUda( int index, boolean ascending ) {
        // The index is converted to a UDA key in group 5, the same group forUda uses, so searching
        // and ordering address the same UDA slot.
        orderByUda(UDADefinition.getUDAKeyFromIndex(5,index), ascending);
        return this;
    }

    /**
     * Adds an order by the User name.
     *
     * @param ascending <code>true</code> if the order should be ascending, <code>false</code> if decending.
     * @return the specified <code>UserFilter</code> object.
     */
    public UserFilter orderByUserName( boolean ascending ) {
           addOrderBy( NAME, ascending ? (short) 1 :
                                          (short) 2 );
        return this;
    }

    /**
     * Adds a search by <code>short</code> for a specific UDA.
     *
     * @param type <code>short</code> contains SQL connection operator.
     * @param value <code>String</code> that matches the uda value
     *        of the Objects.
     * @param index <code>index</code> the Index of the UDA to search.
     */
    protected void forUda(short type,
                          String value,
                          int index) {
        // Fixes the UDA group 5 and object type 48 for users. orderByUda uses the same 5 when
        // turning an index into a UDA key.
        forUda(type, value, index, 5, IObjectTypes.USER);
    }
    
    /**
     * Returns specified <code>UserFilter</code> object so that results are those User that have
     * a Current State starting with the given value.
     * @param pluginName plugin name of the state
     * @param CurrentState state name prefix
     * @return the specified <code>UserFilter</code> object.
     */
    public UserFilter forCurrentStateStartingWith( String pluginName,
                                              String CurrentState ) {
        // Current-state searches all pass attribute 2 and this filter's object type to the shared
        // Filter helpers; the overloads without a plugin name call the helper variants that take
        // none.
        super._forCurrentStateStartingWith(KEY, pluginName, CurrentState, getObjectType());
        return this;
    }
    
    /**
     * Returns specified <code>UserFilter</code> object so that results are those User that have
     * the given Current State. The match can be an exact match ( case-sensitive ) or can be
     * a wildcard match ( case-insensitive )
     * @param pluginName plugin name of the state
     * @param CurrentState state name
     * @return the specified <code>UserFilter</code> object.
     */
    public UserFilter forCurrentStateEqualTo( String pluginName,
                                              String CurrentState ) {
        super._forCurrentStateEqualTo(KEY, pluginName, CurrentState, getObjectType());
        return this;
    }
    
    /**
     * Returns specified <code>UserFilter</code> object so that results are those User that have
     * the given Current State. The match needs to be a case-insenstive contains match input.
     * @param pluginName plugin name of the state
     * @param CurrentState text the state name should contain
     * @return the specified <code>UserFilter</code> object.
     */
    public UserFilter forCurrentStateContaining( String pluginName,
                                                 String CurrentState ) {
        super._forCurrentStateContaining(KEY, pluginName, CurrentState, getObjectType());
        return this;
    }
    
    /**
     * Returns specified <code>UserFilter</code> object so that results are those User that have
     * the given Current States plugin and state value( not equal to ).
     * @param pluginName plugin name of the state
     * @param CurrentState state name
     * @return the specified <code>UserFilter</code> object.
     */
    public UserFilter forCurrentStateNotEqualTo( String pluginName,
                                                 String CurrentState ) {
        super._forCurrentStateNotEqualTo(KEY, pluginName, CurrentState, getObjectType());
        return this;
    }
    
    /**
     * Returns specified <code>UserFilter</code> object so that results are those User that have
     * the given Current States.
     * @param pluginName plugin name of the states
     * @param states String[] for State Names
     * @return the specified <code>UserFilter</code> object.
     */
    public UserFilter forCurrentStateIn ( String pluginName,
                                          String[] states ) {
        // The whole state array is handed to the base helper, so an empty or null array behaves
        // however that helper treats it.
        super._forCurrentStateIn(KEY, pluginName, states, getObjectType());
        return this;
    }
    
    /**
     * Returns specified <code>UserFilter</code> object so that results are those User that have
     * the given Current State Name ( not equal to ) and currentStateKey ( equal to ).
     * @param CurrentState state name
     * @return the specified <code>UserFilter</code> object.
     */
    public UserFilter forCurrentStateNotEqualTo( String CurrentState ) {
        // The overload without a plugin name relies on the base helper to match only on the state
        // name.
        super._forCurrentStateNotEqualTo(KEY, CurrentState, getObjectType());
        return this;
    }
    
    /**
     * Returns specified <code>UserFilter</code> object so that results are those User that have
     * the given Current States ( equal to ) and currentStateKey ( equal to ).
     * @param states String[] for State Names
     * @return the specified <code>UserFilter</code> object.
     */
    public UserFilter forCurrentStateIn ( String[] states ) {
        super._forCurrentStateIn(KEY, states, getObjectType());
        return this;
    }
    
    /**
     * Returns specified <code>UserFilter</code> object so that results are those User that have
     * a Current State Name starting with the given value.
     * @param CurrentState state name prefix
     * @return the specified <code>UserFilter</code> object.
     */
    public UserFilter forCurrentStateStartingWith( String CurrentState ) {
        super._forCurrentStateStartingWith(KEY, CurrentState, getObjectType());
        return this;
    }
    
    /**
     * Returns specified <code>UserFilter</code> object so that results are those User that have
     * the given Current State Name ( equal to ) and currentStateKey ( equal to ).
     * The match can be an exact match ( case-sensitive ) or can be
     * a wildcard match ( case-insensitive )
     * @param CurrentState state name
     * @return the specified <code>UserFilter</code> object.
     */
    public UserFilter forCurrentStateEqualTo( String CurrentState ) {
        super._forCurrentStateEqualTo(KEY, CurrentState, getObjectType());
        return this;
    }
    
    /**
     * Returns specified <code>UserFilter</code> object so that results are those User that have
     * a Current State Name containing the given value.
     * The match can be an case-insenstive contains match input.
     * @param CurrentState text the state name should contain
     * @return the specified <code>UserFilter</code> object.
     */
    public UserFilter forCurrentStateContaining( String CurrentState ) {
        super._forCurrentStateContaining(KEY, CurrentState, getObjectType());
        return this;
    }
}
