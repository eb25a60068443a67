package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IProductionLineStorageUnitFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageUnitClassStorageUnitFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageUnitFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageZoneStorageUnitFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISublotStorageHistoryFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterStorageUnitFilterAttributes;
import com.allevia.plantops.common.utility.ConnectableUtility;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.Serializable;

/**
 * Provides the capability to perform simple or compound filtering of storage units.
 */
public class StorageUnitFilter
        extends Filter
        implements IStorageUnitFilterAttributes, Serializable, IConnectableFilter {
    /**
     * Every storage unit filter passes object type 208 to the base Filter; the same code is
     * repeated in the state and connectable searches below, so it must stay in step with them.
     */
    public StorageUnitFilter(Server server) {
        super(IObjectTypes.STORAGE_UNIT, server);
    }

    /**
     * Only the default fields are read back; the search data written by writeObject is part of
     * those fields.
     */
    private void readObject(java.io.ObjectInputStream savedForm) throws ClassNotFoundException, java.io.IOException {
        savedForm.defaultReadObject();
    }

    private void writeObject(java.io.ObjectOutputStream savedForm) throws java.io.IOException {
        // getInnerData must run before the default write so the search data built from the added
        // conditions is among the serialized fields; without it a deserialized filter could lose
        // its conditions.
        getInnerData();         //create dSearch object

        savedForm.defaultWriteObject();
    }

    /**
     * Returns a Filter object set up to select storage units that have
     * names that begin with a specified string.
     *
     * @param name      the specified name.
     * @return          a filter based on the specified string.
     */
    public StorageUnitFilter forNameStartingWith(String name) {
        // Attribute 3 is the name used by all three name searches; only the operator differs (8
        // starting with, 1 equal to, 10 containing).
        addSearchBy(NAME, (short) 8, name);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units that have
     * names equal to a specified string.
     *
     * @param name      the specified name.
     * @return          a filter based on the specified string.
     */
    public StorageUnitFilter forNameEqualTo(String name)
    {
        addSearchBy(NAME, (short) 1, name);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units that have
     * names that contain a specified string.
     *
     * @param name      the specified name.
     * @return          a filter based on the specified string.
     */
    public StorageUnitFilter forNameContaining(String name) {
        addSearchBy(NAME, (short) 10, name);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units with
     * the specified location key.
     *
     * @param locationKey   the specified location key.
     * @return              a filter based on the specified location key.
     */
    public StorageUnitFilter forLocationKeyEqualTo(long locationKey) {
        // Attribute 9 is shared with orderByLocation, so key searches and location ordering use
        // the same column.
        addSearchBy(LOCATION_KEY, (short) 1, locationKey);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units with
     * the specified location.
     *
     * @param location  the specified location.
     * @return          a filter based on the specified location.
     */
    public StorageUnitFilter forLocationEqualTo(Location location) {
        // A null location or one whose key is not positive, as with an object never saved, adds no
        // condition, so the filter stays as broad as before.
        if (location != null && location.getKey() > 0) { return forLocationKeyEqualTo(location.getKey()); }

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units from 
     * the specified site.
     *
     * @param siteNumber    the specified site id.
     * @return              the filter based on the specified site id.
     */
    public StorageUnitFilter forSiteIdEqualTo(String siteNumber) {
        // Unlike forSiteNumberEqualTo, the site id is passed as a string through the base class's
        // own site search rather than as a numeric attribute.
        addSearchSiteIdBy((short) 1, siteNumber);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units from
     * the specified site.
     *
     * @param siteNumber    the specified site number.
     * @return              the filter based on the specified site number.
     */
    public StorageUnitFilter forSiteNumberEqualTo(int siteNumber) {
        addSearchBy(SITE_NUMBER, (short) 1, siteNumber);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units 
     * with creation time greater than or equal to a specified time.
     *
     * @param time      a Time object specifying the creation time.
     * @return          a filter based on the Time object.
     */
    public StorageUnitFilter forCreationTimeGreaterThanOrEqualTo(Time time) {
        // Operators 6 and 5 bound a range together: greater than or equal here, strictly less than
        // in forCreationTimeLessThan, so adjacent ranges do not overlap.
        addSearchBy(CREATION_TIME, (short) 6, time);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units 
     * with creation time of day greater than or equal to a specified time.
     *
     * @param time      a Time object specifying the creation time.
     * @return          a filter based on the Time object.
     */
    public StorageUnitFilter forCreationTimeOfDayGreaterThanOrEqualTo(Time time) {
        // Operators 15 and 14 compare only the time of day on attribute 7, not the full date.
        addSearchBy(CREATION_TIME, (short) 15, time);

        return this;
    }

     /**
      * Returns a Filter object set up to select storage units with creation
      * times less than a specified time.
      *
      * @param time     a Time object specifying the creation time.
      * @return         a filter based on the Time object.
      */
    public StorageUnitFilter forCreationTimeLessThan(Time time) {
        addSearchBy(CREATION_TIME, (short) 5, time);

        return this;
    }

     /**
      * Returns a Filter object set up to select storage units with creation 
      * times of day less than a specified time.
      *
      * @param time     a Time object specifying the creation time.
      * @return         a filter based on the Time object.
      */
    public StorageUnitFilter forCreationTimeOfDayLessThan(Time time) {
        addSearchBy(CREATION_TIME, (short) 14, time);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units with the 
     * specified state topic and a state that starts with a specified string.
     *
     * @param topic     the specified state topic.
     * @param state     the specified state.
     * @return          a filter based on the topic and state.
     */
    public StorageUnitFilter forCurrentStateStartingWith(String topic, String state) {
        // Each state search passes attribute 2 and object type 208 to the base class; both must
        // agree with the constructor's type.
        super._forCurrentStateStartingWith(KEY, topic, state,
                                                            IObjectTypes.STORAGE_UNIT);
        return this;
    }

    /**
     * Returns a Filter object set up to select storage units with the
     * specified state topic and a state equal to a specified string.
     *
     * @param topic     the specified state topic.
     * @param state     the specified state.
     * @return          a filter based on the topic and state.
     */
    public StorageUnitFilter forCurrentStateEqualTo(String topic, String state) {
        super._forCurrentStateEqualTo(KEY, topic, state, IObjectTypes.STORAGE_UNIT);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units with the 
     * specified state topic and a state that contains a specified string.
     *
     * @param topic     the specified state topic.
     * @param state     the specified state.
     * @return          a filter based on the topic and state.
     */
    public StorageUnitFilter forCurrentStateContaining(String topic, String state) {
        super._forCurrentStateContaining(KEY, topic, state,
                                                            IObjectTypes.STORAGE_UNIT);
        return this;
    }

    /**
     * Returns a Filter object set up to select storage units with any 
     * current state topic and a state that does not equal a specified string.
     *
     * @param state     the specified state.
     * @return          a filter based on the state.
     */
    public StorageUnitFilter forCurrentStateNotEqualTo(String state) {
        // This overload has no topic, so it matches a state under any topic.
        super._forCurrentStateNotEqualTo(KEY, state, IObjectTypes.STORAGE_UNIT);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units with any
     * current state topic and a state that is contained in a specified set of strings.
     *
     * @param states    a String array specifying the states.
     * @return          a filter based on the states.
     */
    public StorageUnitFilter forCurrentStateIn(String[] states) {
        super._forCurrentStateIn(KEY, states, IObjectTypes.STORAGE_UNIT);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units with the
     * specified state topic and a state that is contained in a specified set of strings.
     *
     * @param topic     the specified state topic.
     * @param states    a String array specifying the states.
     * @return          a filter based on the topic and states.
     */
    public StorageUnitFilter forCurrentStateIn(String topic, String[] states) {
        super._forCurrentStateIn(KEY, topic, states, IObjectTypes.STORAGE_UNIT);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units with the
     * specified state topic and a state that does not equal a specified string.
     *
     * @param topic     the specified state topic.
     * @param state     the specified state.
     * @return          a filter based on the topic and state.
     */
    public StorageUnitFilter forCurrentStateNotEqualTo(String topic, String state) {
        super._forCurrentStateNotEqualTo(KEY, topic, state, IObjectTypes.STORAGE_UNIT);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units with a state that starts
     * with a specific string for any state topic.
     *
     * @param state     the specified state.
     * @return          a filter based on the state.
     */
    public StorageUnitFilter forCurrentStateStartingWith(String state) {
        super._forCurrentStateStartingWith(KEY, state, IObjectTypes.STORAGE_UNIT);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units with a state that equals
     * a specific string for any state topic.
     *
     * @param state     the specified state.
     * @return          a filter based on the state.
     */
    public StorageUnitFilter forCurrentStateEqualTo(String state) {
         super._forCurrentStateEqualTo(KEY, state, IObjectTypes.STORAGE_UNIT);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units with a state that contains
     * a specific string for any state topic.
     *
     * @param state     the specified state.
     * @return          a filter based on the state.
     */
    public StorageUnitFilter forCurrentStateContaining(String state) {
        super._forCurrentStateContaining(KEY, state, IObjectTypes.STORAGE_UNIT);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units with specified
     * storage unit class.
     *
     * @param sunitClass    the specified storage unit class.
     * @return              a filter based on the sunitClass.
     */
    public StorageUnitFilter forStorageUnitClassEqualTo(StorageUnitClass sunitClass) {
        // A null class adds no condition instead of failing.
        if (sunitClass == null) return this;

        // The class is matched through a link filter keyed on the class key, nested as a
        // sub-search under attribute 2 with link kind 4.
        StorageUnitClassStorageUnitFilter filter = new StorageUnitClassStorageUnitFilter(getServer());
        filter.forStorageUnitClassEqualTo(sunitClass.getKey());

        addSearchBy(KEY, (short) 2,
                    IStorageUnitClassStorageUnitFilterAttributes.STORAGE_UNIT_KEY, filter);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units with 
     * the specified sublot access type.
     *
     * @param accessType    the specified access type.
     * @return              a filter based on the accessType.
     */
    public StorageUnitFilter forSublotAccessTypeEqualTo(short accessType) {
        // Access type is the value also used for ordering by attribute 10.
        addSearchBy(SUBLOT_ACCESS_TYPE,
                    (short) 1, accessType);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units with
     * sublot capacity greater than or equal to a specified measured value.
     *
     * @param capacity      a MeasuredValue specifying the capacity range.
     * @return              a filter based on the measured value.
     */
    public StorageUnitFilter forSublotCapacityGreaterThanOrEqualTo(MeasuredValue capacity) {
        // Capacity bounds use 6 for the inclusive lower end and 5 for the exclusive upper end;
        // calling both gives a half-open range.
        addSearchBy(SUBLOT_CAPACITY,
                    (short) 6, capacity);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units with sublot 
     * capacity less than a specified measured value.
     *
     * @param capacity      a MeasuredValue specifying the capacity range.
     * @return              a filter based on the measured value.
     */
    public StorageUnitFilter forSublotCapacityLessThan(MeasuredValue capacity) {
        addSearchBy(SUBLOT_CAPACITY,
                    (short) 5, capacity);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units with 
     * logically empty quantity greater than or equal to a specified measured value.
     *
     * @param leq       a MeasuredValue specifying the logically empty quantity
     * @return          a filter based on the measured value.
     */
    public StorageUnitFilter forLogicallyEmptyQuantityGreaterThanOrEqualTo(MeasuredValue leq) {
        addSearchBy(LOGICALLY_EMPTY_QUANTITY,
                    (short) 6, leq);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units with 
     * a logically empty quantity less than a specified measured value.
     *
     * @param leq       a MeasuredValue specifying the logically empty quantity
     * @return          a filter based on the measured value.
     */
    public StorageUnitFilter forLogicallyEmptyQuantityLessThan(MeasuredValue leq) {
        addSearchBy(LOGICALLY_EMPTY_QUANTITY,
                    (short) 5, leq);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units
     * of a specified part class.
     *
     * @param partClassKey  the key of the part class.
     * @return              a filter based on the key.
     */
    public StorageUnitFilter forPartClassKeyEqualTo(long partClassKey) {
        addSearchBy(PART_CLASS_KEY, (short) 1,
                    partClassKey);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units
     * of a specified part class.
     *
     * @param partClass     the part class.
     * @return              a filter based on the key.
     */
    public StorageUnitFilter forPartClassEqualTo(PartClass partClass) {
       // A null part class adds no condition; unlike forLocationEqualTo, a key of zero or less is
       // still searched for.
       if (partClass != null) { forPartClassKeyEqualTo(partClass.getKey()); }

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units with minimum storage
     * durations greater than or equal to a specified duration.
     *
     * @param duration  the duration.
     * @return          a filter based on the duration.
     */
    public StorageUnitFilter forMinimumStorageDurationGreaterThanOrEqualTo(int duration) {
        addSearchBy(MIN_STORAGE_DURATION,
                    (short) 6, duration);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units with minimum storage durations
     * less than a specified duration.
     *
     * @param duration  the duration.
     * @return          a filter based on the duration.
     */
    public StorageUnitFilter forMinimumStorageDurationLessThan(int duration) {
        addSearchBy(MIN_STORAGE_DURATION,
                    (short) 5, duration);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units with maximum storage 
     * durations greater than or equal to a specified duration.
     *
     * @param duration  the duration.
     * @return          a filter based on the duration.
     */
    public StorageUnitFilter forMaximumStorageDurationGreaterThanOrEqualTo(int duration) {
        addSearchBy(MAX_STORAGE_DURATION, 
                    (short) 6, duration);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units with maximum storage durations
     * less than a specified duration.
     *
     * @param duration  the duration.
     * @return          a filter based on the duration.
     */
    public StorageUnitFilter forMaximumStorageDurationLessThan(int duration) {
        addSearchBy(MAX_STORAGE_DURATION,
                    (short) 5, duration);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units with the specified durability type.
     *
     * @param durabilityType    the durability type.
     * @return                  a filter based on the durability type.
     */
    public StorageUnitFilter forDurabilityTypeEqualTo(short durabilityType) {
        addSearchBy(DURABILITY_TYPE,
                    (short) 1, durabilityType);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units with the specified mobility type.
     *
     * @param mobilityType  the mobility type.
     * @return              a filter based on the mobility type
     */
    public StorageUnitFilter forMobilityTypeEqualTo(short mobilityType) {
        addSearchBy(MOBILITY_TYPE, (short) 1,
                    mobilityType);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units that are
     * contained by a specified SublotStorageHistory object.
     *
     * @param sublotStorageHistoryFilter    a SublotStorageHistoryFilter that selects the
     *                                      SublotStorageHistory object.
     * @return  a filter based on the SublotStorageHistory object.
     */
    public StorageUnitFilter forSublotStorageHistoriesIn(SublotStorageHistoryFilter sublotStorageHistoryFilter) {
        // The history filter is nested directly, with no link filter between it and this one.
        addSearchBy(KEY, (short) 2, ISublotStorageHistoryFilterAttributes.INVENTORY_CONTAINER_KEY,
                    sublotStorageHistoryFilter);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units that are
     * contained within the specified storage zones.
     *
     * @param zoneFilter    a StorageZoneFilter that selects StorageZone objects.
     * @return              a filter based on the storage zones.
     */
    public StorageUnitFilter forParentStorageZonesIn(StorageZoneFilter zoneFilter) {
        // Zones are reached through a link filter, so the zone filter applies to the parent side
        // of the storage zone and storage unit relationship.
        StorageZoneStorageUnitFilter storageZoneLink = new StorageZoneStorageUnitFilter(getServer());
        storageZoneLink.forParentStorageZonesIn(zoneFilter);

        addSearchBy(KEY, (short) 2, IStorageZoneStorageUnitFilterAttributes.CHILD_KEY,
                    storageZoneLink);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units that are
     * contained by the specified production lines.
     *
     * @param lineFilter    the ProductionLineFilter that refers to
     *                      the production lines.
     * @return              the filter based on the production lines.
     */
    public StorageUnitFilter forParentProductionLinesIn(ProductionLineFilter lineFilter) {
        ProductionLineStorageUnitFilter line = new ProductionLineStorageUnitFilter(getServer());
        line.forParentProductionLinesIn(lineFilter);

        // Production lines use the same sub-search kind 3 as storage zones, differing only in the
        // link filter.
        addSearchBy(KEY, (short) 2, IProductionLineStorageUnitFilterAttributes.CHILD_KEY, line);

        return this;
    }

    /**
     * Returns a Filter object set up to select storage units that are
     * contained by the specified work centers.
     *
     * @param centerFilter  the WorkCenterFilter that refers to
     *                      the work centers.
     * @return              the filter based on the work centers.
     */
    public StorageUnitFilter forParentWorkCentersIn(WorkCenterFilter centerFilter) {
        
        WorkCenterStorageUnitFilter center = new WorkCenterStorageUnitFilter(getServer());
        center.forParentWorkCentersIn(centerFilter);

        addSearchBy(KEY, (short) 2, IWorkCenterStorageUnitFilterAttributes.CHILD_KEY, center);

        return this;
    }
    
    /**
     * Returns a filter that sorts the results by name.
     * 
     * @param ascending set to true for ascending, false for descending.
     * @return          the filter that sorts the results by name.
     */
    public StorageUnitFilter orderByName(boolean ascending) {
        // Sort direction is encoded as 1 for ascending and 2 for descending.
        addOrderBy(NAME, ascending ? (short) 1 : (short) 2);

        return this;
    }

    /**
     * Returns a filter that sorts the results by location.
     * 
     * @param ascending set to true for ascending, false for descending.
     * @return          the filter that sorts the results by location.
     */
    public StorageUnitFilter orderByLocation(boolean ascending) {
        addOrderBy(LOCATION_KEY, ascending ? (short) 1 : (short) 2);

        return this;
    }

    /**
     * Returns a filter that sorts the results by sublot access type.
     *
     * @param ascending set to true for ascending, false for descending.
     * 
     * @return          the filter that sorts the results by sublot access type.
     */
    public StorageUnitFilter orderBySublotAccessType(boolean ascending) {
        addOrderBy(SUBLOT_ACCESS_TYPE, ascending ? (short) 1 : (short) 2);

        return this;
    }

    /**
     * Selects storage units that are immediately downstream to the given connectable.
     *
     * @param connectable   the reference connectable.
     * @return              the filter based on the reference connectable.
     */
    public StorageUnitFilter isDownstreamFrom(IConnectable connectable) {
        // A null connectable adds no condition and returns the filter unchanged.
        if (connectable != null) {
            // The cast assumes every IConnectable is also Keyed; any other implementation throws
            // ClassCastException here.
            Keyed keyed = (Keyed)connectable;

            // Operator 18 selects the immediate downstream neighbours of the given object,
            // identified by its key and the object type mapped from its class name.
            addSearchBy(KEY, (short) 18,
                        ConnectableUtility.createIsDownstreamFromFilterValues(keyed.getKey(),
                                                                              DataTypeMapper.getObjectTypeByClassName(keyed.getClassType()),
                                                                              (short) 208));
        }
        
        return this;
    }    

    /**
     * Selects storage units that are immediately upstream to the given connectable.
     *
     * @param connectable   the reference connectable.
     * @return              the filter based on the reference connectable.
     */
    public StorageUnitFilter isUpstreamFrom(IConnectable connectable) {
        if (connectable != null) {
            Keyed keyed = (Keyed)connectable;

            // Operator 19 is the upstream counterpart of isDownstreamFrom.
            addSearchBy(KEY, (short) 19,
                        ConnectableUtility.createIsUpstreamFromFilterValues(keyed.getKey(),
                                                                            DataTypeMapper.getObjectTypeByClassName(keyed.getClassType()),
                                                                            (short) 208));
        }

        return this;
    }
}
