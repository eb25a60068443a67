/*
 * Builds query conditions that pick state proxies, either by the name of their current state or by
 * which objects are linked to them as members. Each method records its condition on the inherited
 * Filter state and returns this same filter, so calls can be chained one after another. State
 * conditions go straight to the base class with this filter's KEY attribute and the state proxy
 * object type. Member conditions first build a separate StateProxyMemberFilter over member rows
 * and constrain it. They then join its STATE_PROXY_KEY column back to this filter's KEY, so a
 * proxy matches when a member row that points to it passes the inner filter.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IAreaFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ICarrierFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IConnectionFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IEquipmentFilterAttributes;
import com.allevia.plantops.common.constants.filtering.INamedPathFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IPortFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProductionLineFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISiteFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStateProxyFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStateProxyMemberFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageUnitFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageZoneFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterFilterAttributes;

/**
 * The <code>StateProxyFilter</code> class is a subclass of the Filter class that
 * is used to create user-defined query predicates for StateProxy objects.
 *
 * @see Filter
 */
public class StateProxyFilter extends Filter implements IStateProxyFilterAttributes {
    /**
     * Fixed serialization id; changing it stops Java from reading instances that were serialized
     * with the old value.
     */
    private static final long serialVersionUID = 1L;

    public StateProxyFilter(final Server server) {
        // Ties the filter to the state proxy object type; each state method below passes the same
        // constant again for its own condition.
        super(IObjectTypes.STATE_PROXY, server);
    }

    /**
     * Constrains the search so that the <code>StateProxy</code> objects must 
     * have a current state containing the specified string.
     *
     * @param state The <code>String</code> to search for when matching current 
     *                    state.
     */
    public StateProxyFilter forCurrentStateContaining(final String state) {
        // Any exception from the base call is printed and swallowed here, so this overload never
        // throws and still returns the filter; the other state methods do not catch.
        try {
            super._forCurrentStateContaining(KEY, state, IObjectTypes.STATE_PROXY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Same containment match, but the component name is passed along with the state, so the check
     * is made for that component rather than generically.
     */
    public StateProxyFilter forCurrentStateContaining(final String component, final String state) {
        super._forCurrentStateContaining(KEY, component, state, IObjectTypes.STATE_PROXY);
        return this;
    }

    /**
     * Constrains the search so that the <code>StateProxy</code> objects must 
     * have a current state that exactly matches the specified string.
     *
     * @param state The <code>String</code> to search for when matching current 
     *                    state.
     */
    public StateProxyFilter forCurrentStateEqualTo(final String state) {
        // The whole state name must match; a partial string that the containing form would accept
        // is not enough here.
        super._forCurrentStateEqualTo(KEY, state, IObjectTypes.STATE_PROXY);
        return this;
    }

    /**
     * Component-specific form of the exact match; the component is passed through unchanged to the
     * base class.
     */
    public StateProxyFilter forCurrentStateEqualTo(final String component, final String state) {
        super._forCurrentStateEqualTo(KEY, component, state, IObjectTypes.STATE_PROXY);
        return this;
    }

    /**
     * Constrains the search so that the <code>StateProxy</code> objects must 
     * have a current state that exactly matches at least one of the set of
     * specified strings.
     *
     * @param states The <code>String</code> set to search for when matching  
     *                     current state.
     */
    public StateProxyFilter forCurrentStateIn(final String[] states) {
        // The array goes to the base class as given; a proxy matches if its state equals any one
        // entry.
        super._forCurrentStateIn(KEY, states, IObjectTypes.STATE_PROXY);
        return this;
    }

    public StateProxyFilter forCurrentStateIn(final String component, final String[] states) {
        // Same set match, checked for the named component only.
        super._forCurrentStateIn(KEY, component, states, IObjectTypes.STATE_PROXY);
        return this;
    }

    /**
     * Constrains the search so that the <code>StateProxy</code> objects must not 
     * have a current state that matches the specified string.
     *
     * @param state The <code>String</code> to search for when matching current 
     *                    state.
     */
    public StateProxyFilter forCurrentStateNotEqualTo(final String state) {
        // Negated exact match; it is recorded on the same filter as any other conditions already
        // added.
        super._forCurrentStateNotEqualTo(KEY, state, IObjectTypes.STATE_PROXY);
        return this;
    }

    public StateProxyFilter forCurrentStateNotEqualTo(final String component, final String state) {
        // Component-specific negated match, passed through to the base class.
        super._forCurrentStateNotEqualTo(KEY, component, state, IObjectTypes.STATE_PROXY);
        return this;
    }

    /**
     * Constrains the search so that the <code>StateProxy</code> objects must 
     * have a current state that starts with the specified string.
     *
     * @param state The <code>String</code> to search for when matching current 
     *                    state.
     */
    public StateProxyFilter forCurrentStateStartingWith(final String state) {
        // Prefix match on the state name, delegated like the other state methods.
        super._forCurrentStateStartingWith(KEY, state, IObjectTypes.STATE_PROXY);
        return this;
    }

    public StateProxyFilter forCurrentStateStartingWith(final String component, final String state) {
        // Prefix match for the named component.
        super._forCurrentStateStartingWith(KEY, component, state, IObjectTypes.STATE_PROXY);
        return this;
    }

    /***************************************************************************
    * Issues joins on 'StateProxyMember'object
    **************************************************************************/

    /**
     * Issues joins on <code>StateProxyMember</code> object
     *
     * @param advancedObject     Advanced object
     */
    public StateProxyFilter forStateProxyMemberEqualTo(final ISupportStateProxy advancedObject) {
        // Type and key are read first, so a null argument fails here with a NullPointerException
        // before any condition has been added to this filter.
        final short objectType = advancedObject.getObjectType();
        final long objectKey = advancedObject.getObjectKey();
        // A fresh member filter is created on each call, on the same server, to hold the
        // conditions that a member row must meet.
        StateProxyMemberFilter filter = new StateProxyMemberFilter(server);
        filter.forObjectKeyEqualTo(objectKey);
        filter.forObjectTypeEqualTo(objectType);
        // Each member overload also requires an association status of 1 on the member row.
        filter.forAssociationStatusEqualTo(1);

        // Joins this filter's KEY to the member rows' STATE_PROXY_KEY. For example, an object of
        // key 42 selects every proxy with a member row of object key 42, that object's type, and
        // status 1.
        addSearchBy(KEY, (short) 2, IStateProxyMemberFilterAttributes.STATE_PROXY_KEY, filter);
        return this;
    }

    /**
     * Like the other overloads, this one adds the member search through the row filter, so
     * members must be among the rows atRowFilter selects.
     */
    public StateProxyFilter forStateProxyMemberIn(final ATRowFilter atRowFilter) {
        // Only the object type is taken from the row filter, so member rows of any other type
        // never match even when their keys would.
        final short objectType = atRowFilter.getObjectType();
        StateProxyMemberFilter filter = new StateProxyMemberFilter(server);
        filter.forObjectTypeEqualTo(objectType);
        filter.forAssociationStatusEqualTo(1);

        // The member's key is constrained through the caller's row filter.
        filter.addSearchBy(IStateProxyMemberFilterAttributes.OBJECT_KEY, (short) 2, (short) 2, atRowFilter);
        // Same join back to this filter's KEY as in every member overload.
        addSearchBy(KEY, (short) 2, IStateProxyMemberFilterAttributes.STATE_PROXY_KEY, filter);
        return this;
    }

    public StateProxyFilter forStateProxyMemberIn(final ConnectionFilter connectableFilter) {
        // From here on each overload repeats one pattern: the member type comes from the given
        // filter, and OBJECT_KEY is joined to that filter's own KEY attribute.
        final short objectType = connectableFilter.getObjectType();
        StateProxyMemberFilter filter = new StateProxyMemberFilter(server);
        filter.forObjectTypeEqualTo(objectType);
        filter.forAssociationStatusEqualTo(1);

        // For example, a proxy matches when one of its member rows has the connection type, status
        // 1 and an object key that the connection filter selects.
        filter.addSearchBy(IStateProxyMemberFilterAttributes.OBJECT_KEY, (short) 2, IConnectionFilterAttributes.KEY, connectableFilter);
        addSearchBy(KEY, (short) 2, IStateProxyMemberFilterAttributes.STATE_PROXY_KEY, filter);
        return this;
    }

    public StateProxyFilter forStateProxyMemberIn(final PortFilter connectableFilter) {
        // Port form of the pattern; the port filter decides which member keys qualify.
        final short objectType = connectableFilter.getObjectType();
        StateProxyMemberFilter filter = new StateProxyMemberFilter(server);
        filter.forObjectTypeEqualTo(objectType);
        filter.forAssociationStatusEqualTo(1);

        // Member OBJECT_KEY is joined to the port filter's KEY.
        filter.addSearchBy(IStateProxyMemberFilterAttributes.OBJECT_KEY, (short) 2, IPortFilterAttributes.KEY, connectableFilter);
        addSearchBy(KEY, (short) 2, IStateProxyMemberFilterAttributes.STATE_PROXY_KEY, filter);
        return this;
    }

    public StateProxyFilter forStateProxyMemberIn(final EquipmentFilter equipmentFilter) {
        // Equipment form; the type comes from the equipment filter rather than a fixed constant.
        final short objectType = equipmentFilter.getObjectType();
        StateProxyMemberFilter filter = new StateProxyMemberFilter(server);
        filter.forObjectTypeEqualTo(objectType);
        filter.forAssociationStatusEqualTo(1);

        // Member keys must be equipment keys that the equipment filter selects.
        filter.addSearchBy(IStateProxyMemberFilterAttributes.OBJECT_KEY, (short) 2, IEquipmentFilterAttributes.KEY, equipmentFilter);
        addSearchBy(KEY, (short) 2, IStateProxyMemberFilterAttributes.STATE_PROXY_KEY, filter);
        return this;
    }

    public StateProxyFilter forStateProxyMemberIn(final ProductionLineFilter connectableFilter) {
        // Production line form of the same join.
        final short objectType = connectableFilter.getObjectType();
        StateProxyMemberFilter filter = new StateProxyMemberFilter(server);
        filter.forObjectTypeEqualTo(objectType);
        filter.forAssociationStatusEqualTo(1);

        filter.addSearchBy(IStateProxyMemberFilterAttributes.OBJECT_KEY, (short) 2, IProductionLineFilterAttributes.KEY, connectableFilter);
        addSearchBy(KEY, (short) 2, IStateProxyMemberFilterAttributes.STATE_PROXY_KEY, filter);
        return this;
    }

    /**
     * Work center form; only the source filter type and its KEY attribute differ from the other
     * overloads.
     */
    public StateProxyFilter forStateProxyMemberIn(final WorkCenterFilter connectableFilter) {
        final short objectType = connectableFilter.getObjectType();
        StateProxyMemberFilter filter = new StateProxyMemberFilter(server);
        filter.forObjectTypeEqualTo(objectType);
        filter.forAssociationStatusEqualTo(1);

        filter.addSearchBy(IStateProxyMemberFilterAttributes.OBJECT_KEY, (short) 2, IWorkCenterFilterAttributes.KEY, connectableFilter);
        addSearchBy(KEY, (short) 2, IStateProxyMemberFilterAttributes.STATE_PROXY_KEY, filter);
        return this;
    }

    /**
     * Carrier form; member rows must carry the carrier filter's object type.
     */
    public StateProxyFilter forStateProxyMemberIn(final CarrierFilter connectableFilter) {
        final short objectType = connectableFilter.getObjectType();
        StateProxyMemberFilter filter = new StateProxyMemberFilter(server);
        filter.forObjectTypeEqualTo(objectType);
        filter.forAssociationStatusEqualTo(1);

        filter.addSearchBy(IStateProxyMemberFilterAttributes.OBJECT_KEY, (short) 2, ICarrierFilterAttributes.KEY, connectableFilter);
        addSearchBy(KEY, (short) 2, IStateProxyMemberFilterAttributes.STATE_PROXY_KEY, filter);
        return this;
    }

    /**
     * Site form of the member join.
     */
    public StateProxyFilter forStateProxyMemberIn(final SiteFilter connectableFilter) {
        final short objectType = connectableFilter.getObjectType();
        StateProxyMemberFilter filter = new StateProxyMemberFilter(server);
        filter.forObjectTypeEqualTo(objectType);
        filter.forAssociationStatusEqualTo(1);

        filter.addSearchBy(IStateProxyMemberFilterAttributes.OBJECT_KEY, (short) 2, ISiteFilterAttributes.KEY, connectableFilter);
        addSearchBy(KEY, (short) 2, IStateProxyMemberFilterAttributes.STATE_PROXY_KEY, filter);
        return this;
    }

    /**
     * Area form of the member join.
     */
    public StateProxyFilter forStateProxyMemberIn(final AreaFilter connectableFilter) {
        final short objectType = connectableFilter.getObjectType();
        StateProxyMemberFilter filter = new StateProxyMemberFilter(server);
        filter.forObjectTypeEqualTo(objectType);
        filter.forAssociationStatusEqualTo(1);

        filter.addSearchBy(IStateProxyMemberFilterAttributes.OBJECT_KEY, (short) 2, IAreaFilterAttributes.KEY, connectableFilter);
        addSearchBy(KEY, (short) 2, IStateProxyMemberFilterAttributes.STATE_PROXY_KEY, filter);
        return this;
    }

    /**
     * Storage unit form; the type is read from the storage unit filter.
     */
    public StateProxyFilter forStateProxyMemberIn(final StorageUnitFilter storageUnitFilter) {
        final short objectType = storageUnitFilter.getObjectType();
        StateProxyMemberFilter filter = new StateProxyMemberFilter(server);
        filter.forObjectTypeEqualTo(objectType);
        filter.forAssociationStatusEqualTo(1);

        // Member keys must match keys that the storage unit filter selects.
        filter.addSearchBy(IStateProxyMemberFilterAttributes.OBJECT_KEY, (short) 2, IStorageUnitFilterAttributes.KEY, storageUnitFilter);
        addSearchBy(KEY, (short) 2, IStateProxyMemberFilterAttributes.STATE_PROXY_KEY, filter);
        return this;
    }

    /**
     * Storage zone form of the member join.
     */
    public StateProxyFilter forStateProxyMemberIn(final StorageZoneFilter storageZoneFilter) {
        final short objectType = storageZoneFilter.getObjectType();
        StateProxyMemberFilter filter = new StateProxyMemberFilter(server);
        filter.forObjectTypeEqualTo(objectType);
        filter.forAssociationStatusEqualTo(1);

        filter.addSearchBy(IStateProxyMemberFilterAttributes.OBJECT_KEY, (short) 2, IStorageZoneFilterAttributes.KEY, storageZoneFilter);
        addSearchBy(KEY, (short) 2, IStateProxyMemberFilterAttributes.STATE_PROXY_KEY, filter);
        return this;
    }

    /**
     * Named path form; the type is taken from the path filter like every other overload.
     */
    public StateProxyFilter forStateProxyMemberIn(final NamedPathFilter pathFilter) {
        final short objectType = pathFilter.getObjectType();
        StateProxyMemberFilter filter = new StateProxyMemberFilter(server);
        filter.forObjectTypeEqualTo(objectType);
        filter.forAssociationStatusEqualTo(1);

        // Member OBJECT_KEY is joined to the path filter's KEY.
        filter.addSearchBy(IStateProxyMemberFilterAttributes.OBJECT_KEY, (short) 2, INamedPathFilterAttributes.KEY, pathFilter);
        // Adds the outer join last, so the inner filter is fully built before it is attached to
        // this filter.
        addSearchBy(KEY, (short) 2, IStateProxyMemberFilterAttributes.STATE_PROXY_KEY, filter);
        return this;
    }
}
