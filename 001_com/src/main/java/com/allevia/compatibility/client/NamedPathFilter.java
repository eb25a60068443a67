/*
 * Builds search criteria for named paths as a fluent builder. Each public for* method records one
 * criterion through the inherited addSearchBy, forUda, forUdt or current-state helpers and returns
 * this, so calls chain and their criteria collect on one filter. The filter is created for the
 * named-path object type, and that same type is passed again to the UDA, datetime and state
 * helpers. Connectable criteria either match one connectable by its key or nest another
 * connectable filter as a sub-filter. For a nested filter, the sub-filter attribute is chosen from
 * that filter's exact class. Serialization calls getInnerData and then writes the default fields.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.INamedPathFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IAreaFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ICarrierFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IEquipmentFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProductionLineFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISiteFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageUnitFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageZoneFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Unqualified attribute names used below, such as NAME, SITE_NUMBER, CREATION_TIME, ENABLED, KEY
 * and the two connectable keys, are inherited constants; the class declares no fields of its own.
 */
public class NamedPathFilter extends Filter implements INamedPathFilterAttributes,
    Serializable {

    /*****************************************************************************************************************************************
     *
     * Constructor
     */
    public NamedPathFilter(Server server) {
        // Ties this filter to the named-path object type; the same type is repeated in the UDA,
        // datetime and current-state calls below, so a change here must be mirrored there.
        super(IObjectTypes.NAMED_PATH, server);
    }

    /*****************************************************************************************************************************************
     *
     * Restores the object after deserialization.
     */
    private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
        // Only the default fields are read back; nothing is rebuilt after deserialization.
        stream.defaultReadObject();
    }

    /*****************************************************************************************************************************************
     *
     * Fetches the inner data before default serialization.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Called for its effect before the default write; the value it returns is ignored.
        getInnerData();
        stream.defaultWriteObject();
    }//writeObject()

    /*****************************************************************************************************************************************
     *
     * Named path name filters.
     */
    public NamedPathFilter forNameStartingWith(String name) {
        // Each of the three name methods passes the NAME attribute, its own fixed operator code
        // (8, 1 or 10) and the raw string; they differ only in that code.
        addSearchBy(NAME, (short) 8, name);
        return this;
    }

    public NamedPathFilter forNameEqualWith(String name) {
        addSearchBy(NAME, (short) 1, name);
        return this;
    }

    public NamedPathFilter forNameContaining(String name) {
        addSearchBy(NAME, (short) 10, name);
        return this;
    }

    /*****************************************************************************************************************************************
     *
     * NamedPath string UDA filters.
     */
    public NamedPathFilter forUda0EqualTo(String value) {
        // The ten string-UDA methods vary in only two arguments: operator code 1 or 10, and UDA
        // index 0 to 4. For example, forUda3Containing sends operator 10 with index 3 to the
        // private forUda helper.
        forUda((short) 1, value, 0);
        return this;
    }

    public NamedPathFilter forUda1EqualTo(String value) {
        forUda((short) 1, value, 1);
        return this;
    }

    public NamedPathFilter forUda2EqualTo(String value) {
        forUda((short) 1, value, 2);
        return this;
    }

    public NamedPathFilter forUda3EqualTo(String value) {
        forUda((short) 1, value, 3);
        return this;
    }

    public NamedPathFilter forUda4EqualTo(String value) {
        forUda((short) 1, value, 4);
        return this;
    }

    public NamedPathFilter forUda0Containing(String value) {
        forUda((short) 10, value, 0);
        return this;
    }

    public NamedPathFilter forUda1Containing(String value) {
        forUda((short) 10, value, 1);
        return this;
    }

    public NamedPathFilter forUda2Containing(String value) {
        forUda((short) 10, value, 2);
        return this;
    }

    public NamedPathFilter forUda3Containing(String value) {
        forUda((short) 10, value, 3);
        return this;
    }

    public NamedPathFilter forUda4Containing(String value) {
        forUda((short) 10, value, 4);
        return this;
    }

    /*****************************************************************************************************************************************
     *
     * NamedPath datetime UDA filters.
     */
    public NamedPathFilter forUdt0GreaterThanOrEqualTo(Time time) {
        // The twelve datetime-UDA methods combine four operator codes (6, 15, 5 and 14) with
        // indexes 0 to 2. For instance, forUdt1TimeOfDayLessThan sends operator 14 with index 1.
        forUdt((short) 6, time, 0);
        return this;
    }

    public NamedPathFilter forUdt0TimeOfDayGreaterThanOrEqualTo(Time time) {
        forUdt((short) 15, time, 0);
        return this;
    }

    public NamedPathFilter forUdt0LessThan(Time time) {
        forUdt((short) 5, time, 0);
        return this;
    }

    public NamedPathFilter forUdt0TimeOfDayLessThan(Time time) {
        forUdt((short) 14, time, 0);
        return this;
    }

    public NamedPathFilter forUdt1GreaterThanOrEqualTo(Time time) {
        forUdt((short) 6, time, 1);
        return this;
    }

    public NamedPathFilter forUdt1TimeOfDayGreaterThanOrEqualTo(Time time) {
        forUdt((short) 15, time, 1);
        return this;
    }

    public NamedPathFilter forUdt1LessThan(Time time) {
        forUdt((short) 5, time, 1);
        return this;
    }

    public NamedPathFilter forUdt1TimeOfDayLessThan(Time time) {
        forUdt((short) 14, time, 1);
        return this;
    }

    public NamedPathFilter forUdt2GreaterThanOrEqualTo(Time time) {
        forUdt((short) 6, time, 2);
        return this;
    }

    public NamedPathFilter forUdt2TimeOfDayGreaterThanOrEqualTo(Time time) {
        forUdt((short) 15, time, 2);
        return this;
    }

    public NamedPathFilter forUdt2LessThan(Time time) {
        forUdt((short) 5, time, 2);
        return this;
    }

    public NamedPathFilter forUdt2TimeOfDayLessThan(Time time) {
        forUdt((short) 14, time, 2);
        return this;
    }

    /*****************************************************************************************************************************************
     *
     * NamedPath filters on its "site" property.
     */
    public NamedPathFilter forSiteIdEqualTo(String siteId) {
        // The site id goes through the dedicated addSearchSiteIdBy helper, while the site number
        // below uses the generic addSearchBy with SITE_NUMBER and an int value.
        addSearchSiteIdBy((short) 1, siteId);
        return this;
    }

    public NamedPathFilter forSiteNumberEqualTo(int siteNumber) {
        addSearchBy(SITE_NUMBER, (short) 1, siteNumber);
        return this;
    }

    /*****************************************************************************************************************************************
     *
     * NamedPath filters on its "creationTime" property.
     */
    public NamedPathFilter forCreationTimeGreaterThanOrEqualTo(Time time) {
        // A creation-time range takes two chained calls, this one with operator 6 and
        // forCreationTimeLessThan with operator 5, each adding its own CREATION_TIME criterion.
        addSearchBy(CREATION_TIME, (short) 6, time);
        return this;
    }

    public NamedPathFilter forCreationTimeLessThan(Time time) {
        addSearchBy(CREATION_TIME, (short) 5, time);
        return this;
    }

    /*****************************************************************************************************************************************
     *
     * NamedPath filters on its "current state" (object state) property.
     */
    public NamedPathFilter forCurrentStateStartingWith(String relationshipName, String stateName) {
        // The relationship-qualified state methods forward KEY, the relationship name, the state
        // name or names, and the named-path type to the like-named inherited helper.
        super._forCurrentStateStartingWith(KEY, relationshipName, stateName, IObjectTypes.NAMED_PATH);
        return this;
    }

    public NamedPathFilter forCurrentStateEqualTo(String relationshipName, String stateName) {
        super._forCurrentStateEqualTo(KEY, relationshipName, stateName, IObjectTypes.NAMED_PATH);
        return this;
    }

    public NamedPathFilter forCurrentStateContaining(String relationshipName, String stateName) {
        super._forCurrentStateContaining(KEY, relationshipName, stateName, IObjectTypes.NAMED_PATH);
        return this;
    }

    public NamedPathFilter forCurrentStateNotEqualTo(String relationshipName, String stateName) {
        super._forCurrentStateNotEqualTo(KEY, relationshipName, stateName, IObjectTypes.NAMED_PATH);
        return this;
    }

    public NamedPathFilter forCurrentStateIn(String relationshipName, String[] states) {
        super._forCurrentStateIn(KEY, relationshipName, states, IObjectTypes.NAMED_PATH);
        return this;
    }

    /*------------------------------------- Current state filter (default FSM) --------------------------*/

    public NamedPathFilter forCurrentStateNotEqualTo(String stateName) {
        // These overloads drop the relationship name and call the inherited helpers that take only
        // the key, the state value and the type.
        super._forCurrentStateNotEqualTo(KEY, stateName, IObjectTypes.NAMED_PATH);
        return this;
    }

    public NamedPathFilter forCurrentStateIn(String[] states) {
        super._forCurrentStateIn(KEY, states, IObjectTypes.NAMED_PATH);
        return this;
    }

    public NamedPathFilter forCurrentStateStartingWith(String stateName) {
        super._forCurrentStateStartingWith(KEY, stateName, IObjectTypes.NAMED_PATH);
        return this;
    }

    public NamedPathFilter forCurrentStateEqualTo(String stateName) {
        super._forCurrentStateEqualTo(KEY, stateName, IObjectTypes.NAMED_PATH);
        return this;
    }

    public NamedPathFilter forCurrentStateContaining(String stateName) {
        super._forCurrentStateContaining(KEY, stateName, IObjectTypes.NAMED_PATH);
        return this;
    }

    /*****************************************************************************************************************************************
     *
     * NamedPath filters on its "sourceConnectable" property.
     */
    public NamedPathFilter forSourceConnectableEqualTo(Connectable connectable) {
        // Matches one connectable by its key. A null connectable throws NullPointerException here,
        // before any criterion is added.
        addSearchBy(SOURCE_CONNECTABLE_KEY, (short) 1, connectable.getKey());

        return this;
    }

    public NamedPathFilter forSourceConnectableIn(IConnectableFilter filter) {
        // For example, a CarrierFilter makes subAttribute ICarrierFilterAttributes.KEY, and the
        // nested filter is then attached with operator 2.
        int subAttribute;

        // The class must match exactly; a subclass of one of the listed filters falls through to
        // sub-filter attribute 0.
        if (filter.getClass().equals(SiteFilter.class)) {
            subAttribute = ISiteFilterAttributes.KEY;
        } else if (filter.getClass().equals(AreaFilter.class)) {
            subAttribute = IAreaFilterAttributes.KEY;
        } else if (filter.getClass().equals(ProductionLineFilter.class)) {
            subAttribute = IProductionLineFilterAttributes.KEY;
        } else if (filter.getClass().equals(WorkCenterFilter.class)) {
            subAttribute = IWorkCenterFilterAttributes.KEY;
        } else if (filter.getClass().equals(EquipmentFilter.class)) {
            subAttribute = IEquipmentFilterAttributes.KEY;
        } else if (filter.getClass().equals(StorageZoneFilter.class)) {
            subAttribute = IStorageZoneFilterAttributes.KEY;
        } else if (filter.getClass().equals(StorageUnitFilter.class)) {
            subAttribute = IStorageUnitFilterAttributes.KEY;
        } else if (filter.getClass().equals(CarrierFilter.class)) {
            subAttribute = ICarrierFilterAttributes.KEY;
        } else {
            // Any filter class not listed above is still added as a sub-filter, with sub-filter
            // attribute 0.
            subAttribute = 0;
        }
        // The cast throws ClassCastException for an IConnectableFilter implementation that does
        // not extend Filter.
        addSearchBy(SOURCE_CONNECTABLE_KEY, (short) 2, (short)subAttribute, (Filter) filter);

        return this;
    }

    /*****************************************************************************************************************************************
     *
     * NamedPath filters on its "destinationConnectable" property.
     */
    public NamedPathFilter forDestinationConnectableEqualTo(Connectable connectable) {
        // Counterpart of forSourceConnectableEqualTo on the destination key, with the same null
        // behaviour.
        addSearchBy(DESTINATION_CONNECTABLE_KEY, (short) 1, connectable.getKey());

        return this;
    }

    /*****************************************************************************************************************************************
     *
     * NamedPath filters on its "enabled" flag.
     */
    public NamedPathFilter forEnabledEqualTo(boolean enabled) {
        // The boolean is passed as is under ENABLED with operator 1.
        addSearchBy(ENABLED, (short) 1, enabled);
        return this;
    }

    /**
     * Uses the same exact-class mapping as forSourceConnectableIn, but on the destination key. For
     * example, a StorageZoneFilter gives IStorageZoneFilterAttributes.KEY, and any unlisted class
     * gives 0.
     */
    public NamedPathFilter forDestinationConnectableIn(IConnectableFilter filter) {
        // Held as a boxed Short, so each branch's value is autoboxed and then unboxed with
        // shortValue() in the call below.
        Short subAttribute;

        if (filter.getClass().equals(SiteFilter.class)) {
            subAttribute = ISiteFilterAttributes.KEY;
        } else if (filter.getClass().equals(AreaFilter.class)) {
            subAttribute = IAreaFilterAttributes.KEY;
        } else if (filter.getClass().equals(ProductionLineFilter.class)) {
            subAttribute = IProductionLineFilterAttributes.KEY;
        } else if (filter.getClass().equals(WorkCenterFilter.class)) {
            subAttribute = IWorkCenterFilterAttributes.KEY;
        } else if (filter.getClass().equals(EquipmentFilter.class)) {
            subAttribute = IEquipmentFilterAttributes.KEY;
        } else if (filter.getClass().equals(StorageZoneFilter.class)) {
            subAttribute = IStorageZoneFilterAttributes.KEY;
        } else if (filter.getClass().equals(StorageUnitFilter.class)) {
            subAttribute = IStorageUnitFilterAttributes.KEY;
        } else if (filter.getClass().equals(CarrierFilter.class)) {
            subAttribute = ICarrierFilterAttributes.KEY;
        } else {
            subAttribute = (short) 0;
        }
        addSearchBy(DESTINATION_CONNECTABLE_KEY, (short) 2, subAttribute.shortValue(), (Filter) filter);
        return this;
    }

    private void forUda(short operator, String value, int index) {
        // Delegates to the inherited five-argument forUda, adding the fixed argument 5 and the
        // named-path type to the caller's operator, value and index.
        forUda(operator, value, index, 5,  IObjectTypes.NAMED_PATH);
    }

    private void forUdt(short operator, Time time, int index) {
       // Delegates to the inherited forUdt in the same way, adding the fixed argument 3 and the
       // named-path type.
       forUdt(operator, time, index, 3, IObjectTypes.NAMED_PATH);
    }
}//NamedPathFilter
