package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IInventoryBatchFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IInventoryBatchOperationFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IPartFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISublotRelationFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * InventoryBatchFilter
 * <p>
 * This class is used to designate the search/query restrictions you seek when you ask
 * for a list of InventoryBatches. Refer to the InventoryBatch class for a list of the
 * functional details of the data which you can filter on.
 * <p>
 * The filter is AND-concatenated across ALL filter calls. Anything NOT expressed in a
 * filter is NOT searched for. For example, if forBatchKeyEqualTo(long key) is not executed,
 * then the search will not be done on key matches.
 */
public class InventoryBatchFilter extends Filter implements IInventoryBatchFilterAttributes
{
    /**
     * Create a filter to find all inventory batches.
     */
    public InventoryBatchFilter(Server server)
    {
        // Every constructor passes the same object type code to the superclass and, apart from the
        // protected one, also adds it as a search condition.
        super(IObjectTypes.INVENTORY_BATCH, server);
        forObjectTypeEqualTo(IObjectTypes.INVENTORY_BATCH);
    }

    /**
     * Create a filter to find all inventory batches contained in the given SublotContainer.
     */
    public InventoryBatchFilter(ISublotContainer container, Server server)
    {
        super(IObjectTypes.INVENTORY_BATCH, server);
        // A container is matched on both its key and its class type, since the key alone does not
        // say which kind of container it is.
        addSearchBy(CONTAINER_KEY, (short) 1, ((Keyed)container).getKey());
        addSearchBy(CONTAINER_TYPE, (short) 1, container.getClassType());
        forObjectTypeEqualTo(IObjectTypes.INVENTORY_BATCH);
    }

    /**
     * Get a filter object for the specified object type.
     * An application should not need to use this method to create a filter.
     * @param type a DObjectType value designating the filter's object's type
     */
    protected InventoryBatchFilter(short type, Server server)
    {
        // Unlike the public constructors, this one adds no object type condition, so the caller
        // must add any it needs.
        super(type, server);
    }


    private void readObject(ObjectInputStream s) throws ClassNotFoundException, IOException
    {
        s.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream s) throws IOException
    {
        // getInnerData() is called before the default write, so any inner state it prepares is in
        // place when the fields are written.
        getInnerData();
        s.defaultWriteObject();
    }

    /**
     * Adds search criteria to the filter so only batches that has an equal key will be returned.
     * @param key what the batch must be equal to.
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forBatchKeyEqualTo(long key)
    {
        addSearchBy(KEY, (short) 1, key);
        return this;
    }

    /**
     * Adds search criteria to the filter so only batches with equal batch name are returned.
     * @param newName what the batch name must equal to.
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forNameEqualTo(String newName)
    {
        // The second argument picks the kind of match, and each attribute code keeps it: equal-to
        // uses 1, starting-with 8, containing 10.
        addSearchBy(NAME, (short) 1, newName);
        return this;
    }

    /**
     * Adds search criteria to the filter so that only batches with name starting with the 
     * specified string will be returned.
     * @param s the string that batch name has to start with. 
     */
    public InventoryBatchFilter forNameStartingWith(String s)
    {
        addSearchBy(NAME, (short) 8, s);
        return this;
    }

    /**
     * Adds search criteria to the filter so that only batches with name containing the 
     * specified string will be returned.
     * @param containsString the string that batch name has to contain. 
     */
    public InventoryBatchFilter forNameContaining(String containsString)
    {
        addSearchBy(NAME, (short) 10, containsString);
        return this;
    }

    /**
    * Adds search criteria to the filter so that only Inventory Batches with categories starting with
    * the specified string will be returned.
    * 
    * @param s String that defines the beginning of the categories for which to search.
    */
    public InventoryBatchFilter forCategoryStartingWith(String s)
    {
        addSearchBy(CATEGORY, (short) 8, s);
        return this;
    }

    /**
    * Adds search criteria to the filter so that only Inventory Batches whose category is equal to
    * the specified string will be returned.
    * 
    * @param s String that the category has to be equal to.
    */
    public InventoryBatchFilter forCategoryEqualTo(String s)
    {
        addSearchBy(CATEGORY, (short) 1, s);
        return this;
    }

    /**
    * Adds search criteria to the filter so that only Inventory Batches with categories containing
    * the specified string will be returned.
    * 
    * @param s String that has to be contained in the categories for which to search.
    */
    public InventoryBatchFilter forCategoryContaining(String s)
    {
        addSearchBy(CATEGORY, (short) 10, s);
        return this;
    }
    
    /**
     * Adds search criteria to the filter so that only batches with a creation time after
     * or including the specified time will be returned.
     * @param creationTime the time used to filter batches by.
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forCreationTimeGreaterThanOrEqualTo(Time creationTime)
    {
        // Time comparisons reuse the same operator codes: 6 is greater-or-equal and 5 is
        // less-than; 15 and 14 are their time-of-day forms.
        addSearchBy(CREATION_TIME, (short) 6, creationTime);
        return this;
    }

    /**
     * Adds search criteria to the filter so that only batches with a creation time of day after
     * or including the specified time of day will be returned.
     * @param creationTimeOfDay the time of day used to filter batches by.
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forCreationTimeOfDayGreaterThanOrEqualTo(Time creationTimeOfDay)
    {
        addSearchBy(CREATION_TIME, (short) 15, creationTimeOfDay);
        return this;
    }

    /**
     * Adds search criteria to the filter so that only batches with a creation time before
     * the given time will be returned
     * @param creationTime the time used to filter batches by.
     */
    public InventoryBatchFilter forCreationTimeLessThan(Time creationTime)
    {
        addSearchBy(CREATION_TIME, (short) 5, creationTime);
        return this;
    }

    /**
     * Adds search criteria to the filter so that only batches with a creation time
     * of day before the given time will be returned
     * @param creationTimeOfDay the time of day used to filter batches by.
     */
    public InventoryBatchFilter forCreationTimeOfDayLessThan(Time creationTimeOfDay)
    {
        addSearchBy(CREATION_TIME, (short) 14, creationTimeOfDay);
        return this;
    }

    /**
     * Adds search criteria to the filter so only batches with a description that starts with the
     * specified string will be returned.
     * @param defaultText what the beginning of the description has to be.
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forDescriptionStartingWith(String defaultText)
    {
        addSearchBy(DESCRIPTION, (short) 8, defaultText);
        return this;
    }

    /**
     * Adds search criteria to the filter so only batches with equal descriptions are returned.
     * @param description what the description must equal to.
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forDescriptionEqualTo(String description)
    {
        addSearchBy(DESCRIPTION, (short) 1, description);
        return this;
    }

    /**
     * Adds search criteria to the filter so only batches with descriptions containing the
     * specified string will be returned.
     * @param description the string that the description must contain.
     * @return the reference used by the method. 
     */
    public InventoryBatchFilter forDescriptionContaining(String description)
    {
        addSearchBy(DESCRIPTION, (short) 10, description);
        return this;
    }

    /**
     * Adds search criteria to the filter so only specified batches object types will be returned.
     * @param dObjectTypeConstant constant for the specific batches object type to be returned.
     * @return the reference used by the method.
     */
    protected InventoryBatchFilter forObjectTypeEqualTo(short dObjectTypeConstant)
    {
        // Protected because the constructors already add this condition; adding a second one would
        // be AND-ed with the first.
        addSearchBy(OBJECT_TYPE, (short) 1, dObjectTypeConstant);
        return this;
    }

    /**
     * Adds search criteria to the filter so only batches with an equal Part key will be returned.
     * @param key what the part key must be equal to.
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forPartKeyEqualTo(long key)
    {
        addSearchBy(PART_KEY, (short) 1, key);
        return this;
    }

    /**
     * Adds search criteria to the filter so that only batches with items in the
     * specified part filter will be returned.
     * @param partFilter filter containing the Part list to be filtered on.
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forPartsIn(PartFilter partFilter)
    {
        // A null PartFilter adds nothing, so the search is not limited by part at all, not limited
        // to zero parts.
        if (partFilter != null) {
            // This four-argument form nests another filter as a sub-query; the third code says
            // which relation links the two filters.
            addSearchBy(PART_KEY, (short) 2, IPartFilterAttributes.KEY,  partFilter);
        }
        return this;
    }

    /**
     * Adds search criteria to the filter so that only batches with a current state that starts with the
     * specified string will be returned.
     * @param stateName what the beginning of the current state has to be.
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forCurrentStateStartingWith(String s, String stateName)
    {
        // Every current-state method passes the same two codes, so the state condition is built
        // the same way in each of them; only the kind of match differs.
        super._forCurrentStateStartingWith(KEY, s, stateName, IObjectTypes.BATCH);
        return this;
    }

    /**
     * Adds search criteria to the filter so only batches with an equal Current State will be returned.
     * @param stateName what the Current State must be equal to.
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forCurrentStateEqualTo(String s, String stateName)
    {
        super._forCurrentStateEqualTo(KEY, s, stateName, IObjectTypes.BATCH);
        return this;
    }

    /**
     * Adds search criteria to the filter so only batches with Current State containing the
     * specified string will be returned.
     * @param stateName the string that the Current State must contain.
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forCurrentStateContaining(String s, String stateName)
    {
        super._forCurrentStateContaining(KEY, s, stateName, IObjectTypes.BATCH);
        return this;
    }

    /**
     * Adds search criteria to the filter so only batches with Current State not equal to the 
     * specified string will be returned.
     * @param stateName the string that the Current State must not equal.
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forCurrentStateNotEqualTo(String s, String stateName)
    {
        super._forCurrentStateNotEqualTo(KEY, s, stateName, IObjectTypes.BATCH);
        return this;
    }

    /**
     * Adds search criteria to the filter so only batches with a Current State in list
     * specified strings will be returned.
     * @param list the list of state names.
     * @return the reference to used by the method.
     */
    public InventoryBatchFilter forCurrentStateIn(String stateEventName, String[] list)
    {
        super._forCurrentStateIn(KEY, stateEventName, list, IObjectTypes.BATCH);
        return this;
    }

    /**
     * Adds search criteria to the filter so only batches with Current State not equal to the 
     * specified string will be returned.
     * @param s the string that the Current State must not equal.
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forCurrentStateNotEqualTo(String s)
    {
        super._forCurrentStateNotEqualTo(KEY, s, IObjectTypes.BATCH);
        return this;
    }

    /**
     * Adds search criteria to the filter so only batches with one of a list of current states
     * will be returned.
     * @param stateEventNameList the list of StateEvent names.
     * @return the reference to used by the method.
     */
    public InventoryBatchFilter forCurrentStateIn(String[] stateEventNameList)
    {
        super._forCurrentStateIn(KEY, stateEventNameList,IObjectTypes.BATCH);
        return this;
    }

    /**
     * Adds search criteria to the filter so that only batches with a current state that starts with the
     * specified string will be returned.
     * @param s what the beginning of the current state has to be.
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forCurrentStateStartingWith(String s)
    {
        super._forCurrentStateStartingWith(KEY, s, IObjectTypes.BATCH);
        return this;
    }

    /**
     * Adds search criteria to the filter so only batches with an equal Current State will be returned.
     * @param s what the Current State must be equal to.
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forCurrentStateEqualTo(String s)
    {
        super._forCurrentStateEqualTo(KEY, s, IObjectTypes.BATCH);
        return this;
    }

    /**
     * Adds search criteria to the filter so only batches with Current State containing the
     * specified string will be returned.
     * @param s the string that the Current State must contain.
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forCurrentStateContaining(String s)
    {
        super._forCurrentStateContaining(KEY, s, IObjectTypes.BATCH);
        return this;
    }

    /**
     * Adds search criteria to the filter so only batches with an Expiration Time after
     * or including the specified time will be returned.
     * 
     * @param time the time used to filter batches by.
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forExpirationTimeGreaterThanOrEqualTo(Time time)
    {
        addSearchBy(EXPIRATION_TIME, (short) 6, time);
        return this;
    }

    /**
     * Adds search criteria to the filter so only batches with an expiration time of day after
     * or including the specified time of day will be returned.
     * 
     * @param timeOfDay Time to match against
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forExpirationTimeOfDayGreaterThanOrEqualTo(Time timeOfDay)
    {
        addSearchBy(EXPIRATION_TIME, (short) 15, timeOfDay);
        return this;
    }

    /**
     * Adds search criteria to the filter so only batches with an expiration time before
     * the given time will be returned.
     * 
     * @param time the time used to filter batches by.
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forExpirationTimeLessThan(Time time)
    {
        addSearchBy(EXPIRATION_TIME, (short) 5, time);
        return this;
    }

    /**
     * Adds search criteria to the filter so only batches with an expiration time
     * of day before the given time will be returned.
     * 
     * @param timeOfDay Time to match against
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forExpirationTimeOfDayLessThan(Time timeOfDay)
    {
        addSearchBy(EXPIRATION_TIME, (short) 14, timeOfDay);
        return this;
    }

    /**
     * Adds search criteria to the filter so only batches with a potency greater than
     * or equal to the specified value will be returned.
     * @param value the value used to filter batches by.
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forPotencyGreaterThanOrEqualTo(MeasuredValue value)
    {
        addSearchBy(POTENCY, (short) 6, value);
        return this;
    }

    /**
     * Adds search criteria to the filter so only batches with a potency greater than the given value will be returned.
     * @param value the value used to filter batches by.
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forPotencyGreaterThan(MeasuredValue value)
    {
        // Potency and quantity bounds use 4 for greater-than and 7 for less-or-equal, besides 6
        // and 5 as used for times.
        addSearchBy(POTENCY, (short) 4, value);
        return this;
    }

    /**
     * Adds search criteria to the filter so only batches with a potency less than
     * the given value will be returned.
     * @param value the value used to filter batches by.
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forPotencyLessThan(MeasuredValue value)
    {
        addSearchBy(POTENCY, (short) 5, value);
        return this;
    }

    /**
     * Adds search criteria to the filter so only batches with a potency less than or equal to
     * the specified value will be returned.
     * @param value the value used to filter batches by.
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forPotencyLessThanOrEqualTo(MeasuredValue value)
    {
        addSearchBy(POTENCY, (short) 7, value);
        return this;
    }

    /**
     * Adds search criteria to the filter so only Inventory Batches whose quantities are greater than
     * or equal to the given quantity will be returned.
     * @param quantity Quantity to filter Inventory Batches by.
     * @return The reference used by the method.
     */
    public InventoryBatchFilter forQuantityGreaterThanOrEqualTo(MeasuredValue quantity)
    {
        addSearchBy(QUANTITY, (short) 6, quantity);
        return this;
    }

    /**
     * Adds search criteria to the filter so only Inventory Batches whose quantities are greater than
     * the given quantity will be returned.
     * @param quantity Quantity to filter Inventory Batches by.
     * @return The reference used by the method.
     */
    public InventoryBatchFilter forQuantityGreaterThan(MeasuredValue quantity)
    {
        addSearchBy(QUANTITY, (short) 4, quantity);
        return this;
    }

    /**
     * Adds search criteria to the filter so only Inventory Batch quantities less than
     * the given quantity will be returned.
     * @param quantity Quantity to filter Inventory Batches by.
     * @return The reference used by the method.
     */
    public InventoryBatchFilter forQuantityLessThan(MeasuredValue quantity)
    {
        addSearchBy(QUANTITY, (short) 5, quantity);
        return this;
    }

    /**
     * Adds search criteria to the filter so only Inventory Batch quantities less than or
     * including the given quantity will be returned.
     * @param quantity Quantity to filter Inventory Batches by.
     * @return The reference used by the method.
     */
    public InventoryBatchFilter forQuantityLessThanOrEqualTo(MeasuredValue quantity)
    {
        addSearchBy(QUANTITY, (short) 7, quantity);
        return this;
    }

    /**
     * The Filter will return results ordered by Batch Name, ascending if ascending is true.
     * @param ascending = true for ascending sort
     */
    public InventoryBatchFilter orderByBatchName(boolean ascending)
    {
        // The sort direction is 1 for ascending and 2 for descending; each call adds another sort
        // key.
        addOrderBy(NAME, (ascending ? (short) 1 : (short) 2));
        return this;
    }

    /**
     * The Filter will return results ordered by category, ascending if ascending is true.
     * @param ascending = true for ascending sort
     * @return The reference used by the method.
     */
    public InventoryBatchFilter orderByCategory(boolean ascending)
    {
        addOrderBy(CATEGORY, ascending ? (short) 1 : (short) 2);
        return this;
    }

    /**
     * The Filter will return results ordered by description, ascending if ascending is true.
     * @param ascending = true for ascending sort
     * @return The reference used by the method.
     */
    public InventoryBatchFilter orderByDescription(boolean ascending)
    {
        addOrderBy(DESCRIPTION, ascending ? (short) 1 : (short) 2);
        return this;
    }

    /**
     * The Filter will return results ordered by potency, ascending if ascending is true.
     * @param ascending = true for ascending sort
     * @return The reference used by the method.
     */
    public InventoryBatchFilter orderByPotency(boolean ascending)
    {
        addOrderBy(POTENCY, ascending ? (short) 1 : (short) 2);
        return this;
    }

    /**
     * The Filter will return results ordered by quantity, ascending if ascending is true.
     * @param ascending = true for ascending sort
     * @return The reference used by the method.
     */
    public InventoryBatchFilter orderByQuantity(boolean ascending)
    {
        addOrderBy(QUANTITY, ascending ? (short) 1 : (short) 2);
        return this;
    }

    /**
     * Only find batches with equal site IDs.
     * @param siteId the Site ID to filter on.
     * @return The reference used by the method.
     */
    public InventoryBatchFilter forSiteIdEqualTo(String siteId)
    {
        super.addSearchSiteIdBy((short) 1,siteId);
        return this;
    }

    /**
     * Only find batches with equal site numbers.
     * @param siteNumber the Site Number to filter on.
     * @return The reference used by the method.
     */
    public InventoryBatchFilter forSiteNumberEqualTo(int siteNumber)
    {
        addSearchBy(SITE_NUMBER, (short) 1, siteNumber);
        return this;
    }

    /**
     * Only find batches that are in the specified relationships as a source batch.
     * @param filter the SublotRelationFilter filter
     * @return The reference used by the method.
     */
    public InventoryBatchFilter forBatchesInSpecifiedSourceBatches(SublotRelationFilter filter)
    {
        // Source and target relations share attribute and operator codes; only the third code
        // picks the direction, 8 for source and 11 for target.
        addSearchBy(KEY, (short) 2, ISublotRelationFilterAttributes.SOURCE_BATCH_KEY, filter);
        return this;
    }

    /**
     * Only find batches that are in the specified relationships as a target batch.
     * @param filter the SublotRelationFilter filter.
     * @return The reference used by the method.
     */
    public InventoryBatchFilter forBatchesInSpecifiedTargetBatches(SublotRelationFilter filter)
    {
        addSearchBy(KEY, (short) 2, ISublotRelationFilterAttributes.TARGET_BATCH_KEY, filter);
        return this;
    }

    /**
     * Adds search criteria to the filter so only Inventory Batches with a removed time after
     * or including the specified time will be returned. 
     * @param time the time used to filter batches by.
     * @return The reference used by the method.
     */
    public InventoryBatchFilter forRemovedTimeGreaterThanOrEqualTo(Time time)
    {
        addSearchBy(REMOVED_TIME, (short) 6, time);
        return this;
    }

    /**
     * Adds search criteria to the filter so only Inventory Batches with a removed time of day after
     * or including the specified time of day will be returned.
     * @param timeOfDay Time to match against
     * @return The reference used by the method.
     */
    public InventoryBatchFilter forRemovedTimeOfDayGreaterThanOrEqualTo(Time timeOfDay)
    {
        addSearchBy(REMOVED_TIME, (short) 15, timeOfDay);
        return this;
    }

    /**
     * Adds search criteria to the filter so only Inventory Batches with a removed time before
     * the given time will be returned. 
     * @param time the time used to filter batches by.
     * @return The reference used by the method.
     */
    public InventoryBatchFilter forRemovedTimeLessThan(Time time)
    {
        addSearchBy(REMOVED_TIME, (short) 5, time);
        return this;
    }

    /**
     * Adds search criteria to the filter so only Inventory Batches with a removed time
     * of day before the given time will be returned.
     * @param timeOfDay Time to match against
     * @return The reference used by the method.
     */
    public InventoryBatchFilter forRemovedTimeOfDayLessThan(Time timeOfDay)
    {
        addSearchBy(REMOVED_TIME, (short) 14, timeOfDay);
        return this;
    }

    /**
     * Adds search criteria to the filter so only Inventory Batches matching the
     * specified removed time condition equal to indicated will be returned. 
     * @param isNull if matching batches must or must not have removed times.
     * @return The reference used by the method.
     */
    public InventoryBatchFilter forRemovedTimeIsNull(boolean isNull)
    {
        if (isNull)
        {
            // A null value with operator 1 tests for a missing removed time; operator 3 with null
            // tests for one being present.
            addSearchBy(REMOVED_TIME, (short) 1, null);
        } 
        else 
        {  // Not null
            addSearchBy(REMOVED_TIME, (short) 3, null);
        }   
        return this;
    }

    /**
     * Adds search criteria to the filter so that only Inventory Batches that match a specific storage
     * management style are returned.
     * @param inventoryManagementStyle The management style.
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forManagementStyleEqualTo(short inventoryManagementStyle) 
    {
        addSearchBy(MANAGEMENT_STYLE, (short) 1, inventoryManagementStyle);
        return this;
    }

    /**
     * Adds search criteria to the filter so only Inventory Batches in the given
     * container will be returned.
     * @param c container that the Inventory Batches are in.
     * @return The reference used by the method.
     */
    public InventoryBatchFilter forContainerEqualTo(ISublotContainer c) 
    {
        // c is cast to Keyed, so a container that does not implement Keyed fails with
        // ClassCastException.
        addSearchBy(CONTAINER_KEY, (short) 1, ((Keyed)c).getKey());
        addSearchBy(CONTAINER_TYPE, (short) 1, c.getClassType());
        return this;
    }

    /**
     * Adds search criteria to the filter so guarantee the located inventory batch is valid
     * from the effective time point specified.
     * <p>
     * This will find any inventory batches with any of the following criteria:<UL>
     * <LI>Effective time is before the given time and removed time is null.
     * <LI>Effective time < given time <= removed time
     * </UL>
     * @param effectiveTime The effective time point to be contained in the batches result set
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forEffectiveTimeContaining(Time effectiveTime) 
    {
        // Define criteria where we want effective time must be before the given timepoint
        addSearchBy(EFFECTIVE_TIME, (short) 5, effectiveTime);
        // removed time must be null
        addSearchBy(REMOVED_TIME, (short) 1, null);

        // next, define a filter: find all batches that have an effective time before the given mark,
        // a removed time at or after the given mark
        InventoryBatchFilter mirrorfilter = new InventoryBatchFilter(server);
        // The second branch needs its own effective-time condition because addOr joins two
        // separate condition sets. The first branch's conditions do not carry over into it.
        mirrorfilter.addSearchBy(EFFECTIVE_TIME, (short) 5, effectiveTime);
        // Removed time >= effectiveTime, so a batch removed exactly at that time is still matched;
        // with an effective time of 10:00, a batch valid 9:00 to 10:00 is found.
        mirrorfilter.addSearchBy(REMOVED_TIME, (short) 6, effectiveTime);

        // combine the two filters
        addOr(mirrorfilter);
        return this;
    }

    /**
     * Find all batches that are source batches in the given filter of inventory batch operations.
     * @param ibFilter filter describing the inventory batch operations to search.
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forInventoryBatchOperationSourceBatchesIn(InventoryBatchOperationFilter ibFilter)
    {
        // Operation source and target batches are told apart only by the third code, 16 for source
        // and 25 for target.
        addSearchBy(KEY, (short) 2, IInventoryBatchOperationFilterAttributes.SOURCE_BATCH_KEY, ibFilter);
        return this;
    }
    
    /**
     * Find all batches that are target batches in the given filter of inventory batch operations.
     * @param ibFilter filter describing the inventory batch operations to search.
     * @return the reference used by the method.
     */
    public InventoryBatchFilter forInventoryBatchOperationTargetBatchesIn(InventoryBatchOperationFilter ibFilter)
    {
        addSearchBy(KEY, (short) 2, IInventoryBatchOperationFilterAttributes.TARGET_BATCH_KEY, ibFilter);
        return this;
    }    
}
