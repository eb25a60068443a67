package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IBatchFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IInventoryBatchOperationFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IOrderStepInputFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISublotFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISublotRelationFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISublotStorageHistoryFilterAttributes;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This class provides client side filtering for sublots
 */

public class SublotFilter extends Filter implements ISublotFilterAttributes, Serializable {
	private BatchFilter batchFilter = null;

	public SublotFilter(Server server) {
		// The short passed to the superclass identifies this filter's kind; SublotFilter elsewhere
		// in this code also passes 106 to the current-state helpers, so the two must stay equal.
		super(IObjectTypes.SUBLOT, server);		
	}

    /**
     * @exclude
     */
	private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
		// No extra fields need rebuilding, so default deserialization is enough; batchFilter comes
		// back with whatever was written, possibly null.
		stream.defaultReadObject();
	}

    /**
     * @exclude
     */
	private void writeObject(ObjectOutputStream stream) throws IOException {
		//Query the underlying server object to refresh its information
		this.getInnerData();
		//Write out the element
		stream.defaultWriteObject();
	}

	// Lazily creates the batch filter and links it to this filter as an association
	private BatchFilter getBatchFilter()
	{
		// Every batch criterion goes through this one instance, so calling several forBatch or
		// forPart methods adds criteria to one joined batch filter instead of adding a new
		// association each time.
		if(batchFilter == null)
		{
			batchFilter = new BatchFilter(getServer(), false);
			// The association is registered only when the batch filter is first created; clearing
			// batchFilter without removing this search-by would register a second association on
			// the next call.
			addSearchBy(BATCH_KEY,
					(short) 2, IBatchFilterAttributes.KEY,
					batchFilter);
		}
		return batchFilter;
	}
	
    /**
     * Only select sublots which start with a certain name
     */
	public SublotFilter forNameStartingWith(String name){
		// These name criteria all use attribute 3; they differ only in the operator code, 8 for
		// starts-with, 1 for equal and 10 for contains.
		addSearchBy(NAME, (short) 8, name); 
		return this;
	}
	
    /**
     * Only select sublots which match a certain name
     */
	public SublotFilter forNameEqualTo(String name){
		addSearchBy(NAME, (short) 1, name);
		return this;
	}

    /**
     * Only select sublots which contain a certain name
     */
	public SublotFilter forNameContaining(String name)
	{
		addSearchBy(NAME, (short) 10, name);
		return this;
	}
	
    /**
     * Only select sublots which are categorized along category.
     */
	public SublotFilter forCategoryStartingWith(String category) {
		// Category criteria use attribute 6 with the same starts-with, equal and contains operator
		// codes as the name criteria.
		addSearchBy(CATEGORY, (short) 8, category); 
		return this;
	}
	
    /**
     * Only select sublots which are categorized along category.
     */
	public SublotFilter forCategoryEqualTo(String category) {
		addSearchBy(CATEGORY, (short) 1, category); 
		return this;
	}
	
    /**
     * Only select sublots which are categorized along category.
     */
	public SublotFilter forCategoryContaining(String category) {
		addSearchBy(CATEGORY, (short) 10, category); 
		return this;
	}

	/**
	 * only select sublots that were created at or after the given
	 * creationTime
	 */
	public SublotFilter forCreationTimeGreaterThanOrEqualTo(Time creationTime) {
		// Creation time is attribute 7; operator 6 is the inclusive lower bound and 5 the
		// exclusive upper bound, so calling both gives a half-open range.
		addSearchBy(CREATION_TIME, (short) 6,
				creationTime);
		return this;
	}

	/**
	 * Only select sublots whose creation time-of-day is greater than or equal
	 * to the specified creation time-of-day
	 * 
	 * @param creationTime
	 *            the earliest creation time-of-day to include in the filter
	 */
	public SublotFilter forCreationTimeOfDayGreaterThanOrEqualTo(Time creationTime) {
		// Operator 15 compares only the time-of-day part of the value, not the full date, so it
		// can be used alongside operator 6 on the same attribute.
		addSearchBy(CREATION_TIME, (short) 15,
				creationTime);
		return this;
	}

	/**
	 * only select sublots which were created before creationTime
	 */
	public SublotFilter forCreationTimeLessThan(Time creationTime) {
		addSearchBy(CREATION_TIME, (short) 5, creationTime);
		return this;
	}

	/**
     * Only select sublots whose creation time-of-day is less than the
     * specified creation time-of-day.
     * @param creationTime the latest creation time-of-day to include in the filter
     */
	public SublotFilter forCreationTimeOfDayLessThan(Time creationTime) {
		// Operator 14 is the time-of-day form of less-than and pairs with operator 15 as a
		// half-open daily window.
		addSearchBy(CREATION_TIME, (short) 14,
				creationTime);
		return this;
	}

    /**
     * Only select sublots which have a certain description that starts with value.
     * @param value the instance of string to match.
     */
	public SublotFilter forDescriptionStartingWith(String value) {
		// Description criteria use attribute 5 with the same text operators as name and category.
		addSearchBy(DESCRIPTION, (short) 8, value);
		return this;
	}
	
    /**
     * Only select sublots which have a certain description.
     * @param value the description to match
     */
	public SublotFilter forDescriptionEqualTo(String value) {
		addSearchBy(DESCRIPTION, (short) 1, value);
		return this;
	}
	
    /**
     * Only select sublots which have a certain description that contains value.
     * @param value the instance of string to match.
     */
	public SublotFilter forDescriptionContaining(String value) {
		addSearchBy(DESCRIPTION, (short) 10, value);
		return this;
	}

    /**
     * Only select sublots which match batchName
     */
	public SublotFilter forBatchNameEqualTo(String batchName){
		// This is stored on the joined batch filter, not on this filter, so it narrows through the
		// batch association created by getBatchFilter.
		getBatchFilter().forNameEqualTo(batchName);
		return this;
	}

    /**
     * Only select sublots whose batch name contains batchName
     */
	public SublotFilter forBatchNameContaining(String batchName){
		getBatchFilter().forNameContaining(batchName);
		return this;
	}

	/**
	Only select the sublots whose batch's name starts with batchName.
	*/
	public SublotFilter forBatchNameStartingWith(String batchName){
		getBatchFilter().forNameStartingWith(batchName);
		return this;
	}

    /**
     * @exclude
     */
	public SublotFilter forBatchKeyEqualTo(long batchKey){
		// Unlike the batch name methods, this filters on attribute 9 directly, which is the same
		// attribute getBatchFilter uses for its association.
		addSearchBy(BATCH_KEY, (short) 1, batchKey);
		return this;
	}

    /**
     * Only select sublots which are joined to the specified carrierKey
     */
	public SublotFilter forCarrierKeyEqualTo(long carrierKey) {
		// Carrier, pallet and container keys all go to attribute 18 with equality, so these three
		// methods add the same kind of criterion.
		addSearchBy(CONTAINER_KEY, (short) 1, carrierKey);
		return this;
	}

    /**
     * Only select sublots which are joined to the specified palletKey
     */
	public SublotFilter forPalletKeyEqualTo(long palletKey) {
		addSearchBy(CONTAINER_KEY, (short) 1, palletKey);
		return this;
	}

    /**
     * Only select sublots which are in the specified containerKey
     */
	public SublotFilter forContainerKeyEqualTo(long containerKey) {
		addSearchBy(CONTAINER_KEY, (short) 1, containerKey);
		return this;
	}

    /**
     * Only select sublots which have containerType
     */
	public SublotFilter forContainerTypeEqualTo(short containerType) {
		// The short type is turned into a class name before it is stored, so this stores the same
		// kind of value as the String overload that follows.
		addSearchBy(CONTAINER_TYPE, (short) 1, DataTypeMapper.getClassNameByType(containerType));
		return this;
	}

	/**
     * Only select sublot whose current state starts with state and whose
     *  sub-state starts with subState
     *  @param state The current state to start with
     *  @param subState The current sub-state to start with
	 */
    public SublotFilter forCurrentStateStartingWith(String state, String subState ){
		// The first argument is the attribute and the last is this filter's kind; the state is
		// matched with a starts-with test, and the sub-state is matched the same way.
		super._forCurrentStateStartingWith(KEY, state, subState, IObjectTypes.SUBLOT);
        return this;
    }

	/**
     * Only sublots whose current state equals state and whose sub-state equals
     *  subState
     *  @param state The current state to match
     *  @param subState The current sub-state to match
	 */
    public SublotFilter forCurrentStateEqualTo(String state, String subState ){
		super._forCurrentStateEqualTo(KEY, state, subState, IObjectTypes.SUBLOT);
        return this;
    }

	/**
     * Only sublots whose current state contains state and whose sub-state
     *  contains subState
     *  @param state The current state to contain
     *  @param subState The current sub-state to contain
	 */
    public SublotFilter forCurrentStateContaining(String state, String subState ){
		super._forCurrentStateContaining(KEY, state, subState, IObjectTypes.SUBLOT);
        return this;
    }

	/**
     * Only sublots whose current state does not equal state and whose sub-state
     * does not
     *  equal subState
     *  @param state The current state
     *  @param subState The current sub state
	 */
    public SublotFilter forCurrentStateNotEqualTo(String state, String subState ){
		super._forCurrentStateNotEqualTo(KEY, state, subState, IObjectTypes.SUBLOT);
        return this;
    }

	/**
     * Only sublots whose current state matches an instance of state and whose
     * sub-state
     *  matches an instance of subState
     *  @param state The current state to match
     *  @param subState The current sub-state to match
	 */
    public SublotFilter forCurrentStateIn(String state, String subState[] ){
		super._forCurrentStateIn(KEY, state, subState, IObjectTypes.SUBLOT);
        return this;
    }

	/**
     * Only include sublots whose current sub-state does not equal subState
     *  @param subState The current sub-state
	 */
    public SublotFilter forCurrentStateNotEqualTo(String subState ){
		// This overload takes only a sub-state; the other state methods follow the same pattern
		// with the two-argument forms above.
		super._forCurrentStateNotEqualTo(KEY, subState, IObjectTypes.SUBLOT);
        return this;
    }

	/**
     * Only sublots whose current sub-state matches an instance of subState
     *  @param subState The current sub-state to match
	 */
    public SublotFilter forCurrentStateIn(String subState[] ){
		super._forCurrentStateIn(KEY, subState, IObjectTypes.SUBLOT);
        return this;
    }

	/**
     * Only sublots whose current sub-state starts with subState
     *  @param subState The current sub-state to start with
	 */
    public SublotFilter forCurrentStateStartingWith(String subState ){
		super._forCurrentStateStartingWith(KEY, subState, IObjectTypes.SUBLOT);
        return this;
    }

	/**
     * Only sublots whose current sub-state equals subState
     *  @param subState The current sub-state to match
	 */
    public SublotFilter forCurrentStateEqualTo(String subState ){
		super._forCurrentStateEqualTo(KEY, subState, IObjectTypes.SUBLOT);
        return this;
    }

	/**
     * Only sublots whose current sub-state contains subState
     *  @param subState The current sub-state to contain
	 */
    public SublotFilter forCurrentStateContaining(String subState ){
		super._forCurrentStateContaining(KEY, subState, IObjectTypes.SUBLOT);
        return this;
    }


	/**
	 * Only select sublots whose batch expiration date is on or after the given
	 * expirationTime.
	 */
	public SublotFilter forExpirationTimeGreaterThanOrEqualTo(Time expirationTime) {
		// Expiration criteria without the Sublot prefix apply to the batch through the shared
		// batch filter, not to the sublot's own expiration time.
		getBatchFilter().forExpirationTimeGreaterThanOrEqualTo(expirationTime);
		return this;
	} 
    

	/**
	 * Only select sublots whose batch expiration time-of-day is on or after the
	 * given expirationTime.
	 */
	public SublotFilter forExpirationTimeOfDayGreaterThanOrEqualTo(Time expirationTime) {
		getBatchFilter().forExpirationTimeOfDayGreaterThanOrEqualTo(expirationTime);
		return this;
	} 

	/**
	 * Only select sublots whose batch expiration date is before
	 * the given expirationTime.
	 */
	public SublotFilter forExpirationTimeLessThan(Time expirationTime) {
		getBatchFilter().forExpirationTimeLessThan(expirationTime);
		return this;
	}

	/**
	 * Only select sublots whose batch expiration time-of-day is before
	 * the given expirationTime.
	 */
	public SublotFilter forExpirationTimeOfDayLessThan(Time expirationTime) {
		getBatchFilter().forExpirationTimeOfDayLessThan(expirationTime);
		return this;
	}

    /**
     * Only select sublots whose sublot expiration date is on or after the given
     * expirationTime.
     */
	public SublotFilter forSublotExpirationTimeGreaterThanOrEqualTo(Time expirationTime){
		// Attribute 22 is the sublot's own expiration time, which is a different field from the
		// batch expiration used by the methods above.
		addSearchBy(EXPIRATION_TIME, (short) 6, expirationTime);
		return this;
	}

    /**
     * Only select sublots whose sublot expiration time-of-day is on or after the
     * given expirationTime.
     */
	public SublotFilter forSublotExpirationTimeOfDayGreaterThanOrEqualTo(Time expirationTime) {
		addSearchBy(EXPIRATION_TIME, (short) 15,
				expirationTime);
		return this;
	} 

    /**
     * Only select sublots whose sublot expiration date is before
     * the given expirationTime.
     */
	public SublotFilter forSublotExpirationTimeLessThan(Time expirationTime){
		addSearchBy(EXPIRATION_TIME, (short) 5, expirationTime);
		return this;
	}

	/**
     * Only select sublots whose sublot expiration time-of-day is before
     * the given expirationTime.
     */
	public SublotFilter forSublotExpirationTimeOfDayLessThan(Time expirationTime) {
		addSearchBy(EXPIRATION_TIME,
				(short) 14, expirationTime);
		return this;
	}

    /**
     * This allows you to filter out logically empty sublots.
     * @param logicallyEmpty TRUE or FALSE  
     */
    public SublotFilter forLogicallyEmpty (int logicallyEmpty) {
		// The value is stored as given; the documentation expects TRUE or FALSE, but the int type
		// allows any number.
		addSearchBy(LOGICALLY_EMPTY, (short) 1, logicallyEmpty); 
        return this;
    }

	/**
	 * Set parameter for filtering based on type of container.
	 */
	public SublotFilter forContainerTypeEqualTo(String containerType){
		addSearchBy(CONTAINER_TYPE, (short) 1, containerType);
		return this;
	}
    
    /**
     * Only select sublots that match a particular carrierkey.
     * @param carrierKey The carrierKey to check on
     */
    public SublotFilter forContainerKeyEqualTo(String carrierKey) {
		// Despite the parameter name, the key is stored on attribute 18 like the long container,
		// carrier and pallet overloads.
		addSearchBy(CONTAINER_KEY, (short) 1, carrierKey);
		return this;
    }


	/**
	 * set filter for logically empty quantity greater than or equal to
	 */
	public SublotFilter forLogicallyEmptyQuantityGreaterThanOrEqualTo(MeasuredValue value) {
		// For quantity-like attributes the operators are 4 for greater-than, 6 for
		// greater-or-equal, 5 for less-than and 7 for less-or-equal.
		addSearchBy(LOGICALLY_EMPTY_QUANTITY, (short) 6, value);
		return this;
	}

    /**
     * Only select sublots whose logically empty quantity is greater than value
     */
    public SublotFilter forLogicallyEmptyQuantityGreaterThan(MeasuredValue value) {
		addSearchBy(LOGICALLY_EMPTY_QUANTITY, (short) 4, value);
		return this;
	}

    /**
     * only select sublots whose logically empty quantity is less than value
     */
	public SublotFilter forLogicallyEmptyQuantityLessThan(MeasuredValue value) {
		addSearchBy(LOGICALLY_EMPTY_QUANTITY, (short) 5, value);
		return this;
	}

    /**
     * Only select sublots whose logically empty quantity is less than or equal to value
     */
	public SublotFilter forLogicallyEmptyQuantityLessThanOrEqualTo(MeasuredValue value) {
		addSearchBy(LOGICALLY_EMPTY_QUANTITY, (short) 7, value);
		return this;
	}
	
    /**
     * Only select sublots whose quantity is greater than or equal to value
     */
	public SublotFilter forQuantityGreaterThanOrEqualTo(MeasuredValue value) {
		addSearchBy(QUANTITY, (short) 6, value);
		return this;
	}

    /**
     * Only select sublots whose quantity is greater than value
     */
	public SublotFilter forQuantityGreaterThan(MeasuredValue value) {
		addSearchBy(QUANTITY, (short) 4, value);
		return this;
	}

    /**
     * only select sublots whose quantity is less than value
     */
	public SublotFilter forQuantityLessThan(MeasuredValue value) {
		addSearchBy(QUANTITY, (short) 5, value);
		return this;
	}

	    /**
     * Only select sublots whose quantity is less than or equal to value
     */
	public SublotFilter forQuantityLessThanOrEqualTo(MeasuredValue value) {
		addSearchBy(QUANTITY, (short) 7, value);
		return this;
	}
	
    /**
     * Only select sublots whose initial qty is greater than or equal to value
     */
	public SublotFilter forIntialQuantityGreaterThanOrEqualTo(MeasuredValue value) {
		addSearchBy(INITIAL_QUANTITY, (short) 6, value);
		return this;
	}

    /**
     * Only select sublots whose initial qty is greater than value
     */
	public SublotFilter forIntialQuantityGreaterThan(MeasuredValue value) {
		addSearchBy(INITIAL_QUANTITY, (short) 4, value);
		return this;
	}

    /**
     * only select sublots whose initial qty is less than value
     */
	public SublotFilter forIntialQuantityLessThan(MeasuredValue value) {
		addSearchBy(INITIAL_QUANTITY, (short) 5, value);
		return this;
	}

	    /**
     * Only select sublots whose initial qty is less than or equal to value
     */
	public SublotFilter forIntialQuantityLessThanOrEqualTo(MeasuredValue value) {
		addSearchBy(INITIAL_QUANTITY, (short) 7, value);
		return this;
	}
	
    /**
      * only select sublots for Part part
      */
	public SublotFilter forPartEqualTo(Part part) {
		// A null part adds no criterion at all, so the filter is left unchanged and does not match
		// nothing.
		if (part != null )
			getBatchFilter().forPartKeyEqualTo(part.getKey());
		return this;
	}

	
	/**
	 * Adds the part filter to the joined batch filter, so only sublots whose batch part matches
	 * are selected; a null filter is skipped.
	 */
	public SublotFilter forPartsIn(PartFilter partFilter) {
		if (partFilter != null) {
			getBatchFilter().forPartsIn(partFilter);
		}
        return this;
	}

    /**
     * Only select sublots whose potency is greater than or equal to potency
     */
	public SublotFilter forPotencyGreaterThanOrEqualTo(MeasuredValue potency) {
		addSearchBy(POTENCY, (short) 6, potency);
		return this;
	}

    /**
     * Only select the sublots whose potency is greater than potency
     */
	public SublotFilter forPotencyGreaterThan(MeasuredValue potency) {
		addSearchBy(POTENCY, (short) 4, potency);
		return this;
	}

    /**
     * Only select the sublots whose potency is less than potency
     */
	public SublotFilter forPotencyLessThan(MeasuredValue potency) {
		addSearchBy(POTENCY, (short) 5, potency);
		return this;
	}

    /**
     * Only select the sublots whose potency is less than or equal to potency
     */
	public SublotFilter forPotencyLessThanOrEqualTo(MeasuredValue potency) {
		addSearchBy(POTENCY, (short) 7, potency);
		return this;
	}

    /**
     * Only select sublots from which quantity greater than or equal to the given param are consumed
     */
	public SublotFilter forQuantityConsumedGreaterThanOrEqualTo(MeasuredValue consumed) {
		addSearchBy(QUANTITY_CONSUMED, (short) 6, consumed);
		return this;
	}

    /**
     * Only select sublots from which quantity greater than the given param are consumed
     */
	public SublotFilter forQuantityConsumedGreaterThan(MeasuredValue consumed) {
		addSearchBy(QUANTITY_CONSUMED, (short) 4, consumed);
		return this;
	}

    /**
     * Only select sublots from which quantity less than the given param is consumed
     */
	public SublotFilter forQuantityConsumedLessThan(MeasuredValue consumed) {
		addSearchBy(QUANTITY_CONSUMED, (short) 5, consumed);
		return this;
	}

    /**
     * Only select sublots from which quantity less than or equal to the given param is consumed
     */
	public SublotFilter forQuantityConsumedLessThanOrEqualTo(MeasuredValue consumed) {
		addSearchBy(QUANTITY_CONSUMED, (short) 7, consumed);
		return this;
	}

    /**
     * Only select sublots which, when scrapped, consumed quantity greater than or equal to the given param
     */
	public SublotFilter forQuantityScrappedConsumedGreaterThanOrEqualTo(MeasuredValue scrappedConsumed){
		addSearchBy(QUANTITY_SCRAPPED_CONSUMED, (short) 6, scrappedConsumed);
		return this;
	}

    /**
     * Only select sublots which, when scrapped, consumed quantity greater than the given param
     */
	public SublotFilter forQuantityScrappedConsumedGreaterThan(MeasuredValue scrappedConsumed){
		addSearchBy(QUANTITY_SCRAPPED_CONSUMED, (short) 4, scrappedConsumed);
		return this;
	}

    /**
     * Only select sublots which, when scrapped, consumed quantity less than the given param
     */
	public SublotFilter forQuantityScrappedConsumedLessThan(MeasuredValue scrappedConsumed){
		addSearchBy(QUANTITY_SCRAPPED_CONSUMED, (short) 5, scrappedConsumed);
		return this;
	}

    /**
     * Only select sublots which, when scrapped, consumed quantity less than or equal to the given param
     */
	public SublotFilter forQuantityScrappedConsumedLessThanOrEqualTo(MeasuredValue scrappedConsumed){
		addSearchBy(QUANTITY_SCRAPPED_CONSUMED, (short) 7, scrappedConsumed);
		return this;
	}

	/**
	 * Only select sublots which have sublotStorageHistories that meet the filter criteria.
	 */
    public SublotFilter forSublotStorageHistoriesIn(SublotStorageHistoryFilter filter) {
        if ( filter != null ) {
			// The four-argument form links this filter to a subfilter through an association,
			// which is the same form getBatchFilter uses; the third argument selects which
			// association.
			addSearchBy(KEY, 
				(short) 2,
				ISublotStorageHistoryFilterAttributes.SUBLOT_KEY,
				filter);
		}
        return this;
    }

	/**
	 * This allows you to filter for a particular id.
	 */
    public SublotFilter forKeyEqualTo (long key) {
		addSearchBy(KEY, (short) 1, key); 
        return this;
    }

    /**
     * only select sublots that were last modified at or after the given time
     */
    public SublotFilter forLastModifiedTimeGreaterThanOrEqualTo(Time time) {
		addSearchBy(LAST_MODIFIED_TIME, (short) 6, time);
		return this;
	}

    /**
     * Only select sublots that were modified before the given time
     */
	public SublotFilter forLastModifiedTimeLessThan(Time time) {
		addSearchBy(LAST_MODIFIED_TIME, (short) 5, time);
		return this;
	}
	/**
	 * only select sublots whose last modified time-of-day is less than the given  lastModifiedTime
	 * time of day.
	 */
    public SublotFilter forLastModifiedTimeOfDayLessThan(Time lastModifiedTime) {
		addSearchBy(LAST_MODIFIED_TIME,
                     (short) 14,lastModifiedTime);
		return this;
	}
    /**
     * only select sublots whose last modified time-of-day matches the given
     * lastModifiedTime time of day.
     */
    public SublotFilter forLastModifiedTimeOfDayIn(Time lastModifiedTime) {
		// Operator 2 is the same code used for in-list criteria elsewhere, applied here to a
		// single time value.
		addSearchBy(LAST_MODIFIED_TIME,
                     (short) 2,lastModifiedTime);
		return this;
	}

    /**
     * only select sublots for which the last transaction occurred at or after the given time
     */
    public SublotFilter forAuditTimeGreaterThanOrEqualTo(Time time) {
		addSearchBy(AUDIT_TIME, (short) 6, time);
		return this;
	}

    /**
     * Only select sublots for which the last transaction occurred before the given time
     */
	public SublotFilter forAuditTimeLessThan(Time time) {
		addSearchBy(AUDIT_TIME, (short) 5, time);
		return this;
	}

	/**
	 * only select sublots whose audit time-of-day is less than the given  time
	 * time of day.
	 */
    public SublotFilter forAuditTimeOfDayLessThan(Time time) {
		addSearchBy(AUDIT_TIME, (short) 14, time);
		return this;
	}
    /**
     * only select sublots whose audit time-of-day matches the given time of day.
     */
    public SublotFilter forAuditTimeOfDayIn(Time time) {
		addSearchBy(AUDIT_TIME, (short) 2, time);
		return this;
	}

    /**
     * Only select Sublots that were put into a container at or after the given time
     */
    public SublotFilter forInventoryContainerEntryTimeGreaterThanOrEqualTo(Time time) {
		addSearchBy(INVENTORY_CONTAINER_ENTRY_TIME, (short) 6, time);
		return this;
	}

    /**
     * Only select Sublots that were put into a container before the given time
     */
	public SublotFilter forInventoryContainerEntryTimeLessThan(Time time) {
		addSearchBy(INVENTORY_CONTAINER_ENTRY_TIME, (short) 5, time);
		return this;
	}

	/**
	 * only select Sublots whose putInContainerEntryTime time-of-day is less than the given time time of day.
	 */
    public SublotFilter forInventoryContainerEntryTimeOfDayLessThan(Time time) {
		addSearchBy(INVENTORY_CONTAINER_ENTRY_TIME, (short) 14, time);
		return this;
	}
    
    /**
     * only select Sublots whose putInContainerEntryTime time-of-day matches the given time of day.
     */
    public SublotFilter forInventoryContainerEntryTimeOfDayIn(Time time) {
		addSearchBy(INVENTORY_CONTAINER_ENTRY_TIME, (short) 2, time);
		return this;
	}

    /**
     * Only select sublots which are of batchType.
     * @param batchType the type of Batch to filter for
	 */
	public SublotFilter forBatchTypeEqualTo(short batchType) {
		addSearchBy(BATCH_TYPE, (short) 1, batchType); 
		return this;
	}

    /**
     * only select Sublots that joined a batch at or after the given time
     */
    public SublotFilter forJoinedStartTimeGreaterThanOrEqualTo(Time time) {
		addSearchBy(JOINED_START_TIME, (short) 6, time);
		return this;
	}

    /**
     * Only select Sublots that joined a batch before the given time
     */
	public SublotFilter forJoinedStartTimeLessThan(Time time) {
		addSearchBy(JOINED_START_TIME, (short) 5, time);
		return this;
	}

	/**
	 * only select Sublots whose joined batch start time-of-day is less than the given time time of day.
	 */
    public SublotFilter forJoinedStartTimeOfDayLessThan(Time time) {
		addSearchBy(JOINED_START_TIME, (short) 14, time);
		return this;
	}

    /**
     * only select Sublots whose joined batch start time-of-day matches the given time of day.
     */
    public SublotFilter forJoinedStartTimeOfDayIn(Time time) {
		addSearchBy(JOINED_START_TIME, (short) 2, time);
		return this;
	}

    /**
     * only select sublots whose joined start time is null or not null
     * @param hasUnclosedJoinEventParam whether the joined start time must be null
     * (true) or not null (false)
     */
    public SublotFilter forJoinedStartTimeIsNull (boolean hasUnclosedJoinEventParam) {
        // Operator 1 with a null value selects sublots where the field is null; operator 3 with
        // null selects those where it is not null.
        if (hasUnclosedJoinEventParam)
            addSearchBy(JOINED_START_TIME,
                    (short) 1, null);
        else
            addSearchBy(JOINED_START_TIME,
                    (short) 3, null);
        return this;
    }

    /**
     * only select Sublots that left a batch at or after the given time
     */
    public SublotFilter forJoinedEndTimeGreaterThanOrEqualTo(Time time) {
		addSearchBy(JOINED_END_TIME, (short) 6, time);
		return this;
	}

    /**
     * Only select Sublots that left a batch before the given time
     */
	public SublotFilter forJoinedEndTimeLessThan(Time time) {
		addSearchBy(JOINED_END_TIME, (short) 5, time);
		return this;
	}

	/**
	 * only select Sublots whose joined batch end time-of-day is less than the given  time time of day.
	 */
    public SublotFilter forJoinedEndTimeOfDayLessThan(Time time) {
		addSearchBy(JOINED_END_TIME,
                     (short) 14, time);
		return this;
	}

    /**
     * only select Sublots whose joined batch end time-of-day matches the given time of day.
     */
    public SublotFilter forJoinedEndTimeOfDayIn(Time time) {
		addSearchBy(JOINED_END_TIME, (short) 2, time);
		return this;
	}

    /**
     * only select sublots whose joined end time is null or not null
     * @param hasUnClosedJoinEventParam whether the joined end time must be null
     * (true) or not null (false)
     */
    public SublotFilter forJoinedEndTimeIsNull (boolean hasUnClosedJoinEventParam) {
        if (hasUnClosedJoinEventParam)
            addSearchBy(JOINED_END_TIME,
                    (short) 1, null);
        else
            addSearchBy(JOINED_END_TIME,
                    (short) 3, null);
        return this;
    }

    /**
     * only select Sublots that entered an equipment at or after the given time
     */
    public SublotFilter forLoadedTimeGreaterThanOrEqualTo(Time time) {
		addSearchBy(LOADED_TIME, (short) 6, time);
		return this;
	}

    /**
     * Only select Sublots that entered an equipment before the given time
     */
	public SublotFilter forLoadedTimeLessThan(Time time) {
		addSearchBy(LOADED_TIME, (short) 5, time);
		return this;
	}

	/**
	 * only select Sublots whose loaded container time-of-day is less than the given time time of day.
	 */
	public SublotFilter forLoadedTimeOfDayLessThan(Time time) {
		addSearchBy(LOADED_TIME, (short) 14, time);
		return this;
	}

	/**
     * only select Sublots whose loaded container time-of-day matches the given time of day.
     **/
    public SublotFilter forLoadedTimeOfDayIn(Time time) {
		addSearchBy(LOADED_TIME, (short) 2, time);
		return this;
	}

	/**
	 * returns the sublots that are working sublots or not depending on whether the isWorkingSublot boolean is true or false
	 * @param isWorkingSublot true for working sublots; false for non-working sublots
	 */
	public SublotFilter forIsWorkingSublot(boolean isWorkingSublot)
	{
		// The boolean is stored as 1 or 0 and not as a Boolean object.
		addSearchBy(WORKING_SUBLOT, (short) 1, isWorkingSublot ? 1 : 0);
		return this;
	}

	/**
	 * This method allows clients to take advantage of the sublot relations system by
	 * allowing them to specify the SublotRelationFilter used to determine the related
	 * sublot that is a target of the relationship. Retun all filtered sublots.
	 */
	public SublotFilter forSublotRelationTargetSublotIn( SublotRelationFilter sublotRelationFilter ) {
		if ( sublotRelationFilter != null ) {
			addSearchBy(KEY, 
				(short) 2,
				ISublotRelationFilterAttributes.TARGET_SUBLOT_KEY,
				sublotRelationFilter);
		}
		return this;
	}

	/**
	 * This method allows clients to take advantage of the OrderStepInputFilter system by
	 * allowing them to specify the OrderStepInputFilter used to determine the inprogress
	 * sublot that is inputed to an orderstep.Retun all filtered sublots.
	 */
	public SublotFilter forSublotsIn( OrderStepInputFilter orderStepInputFilter ) {
		// Unlike the other association methods, a null filter is passed through unchecked.
		addSearchBy(KEY,
					(short) 2,
					IOrderStepInputFilterAttributes.SUBLOT_KEY,
					orderStepInputFilter);
		return this;
	}

	public SublotFilter forInventoryBatchOperationSourceSublotsIn( InventoryBatchOperationFilter filter) {
		addSearchBy(KEY,
				(short) 2,
				IInventoryBatchOperationFilterAttributes.SOURCE_SUBLOT_KEY,
				filter);
		return this;
	}

	public SublotFilter forInventoryBatchOperationTargetSublotsIn( InventoryBatchOperationFilter filter) {
		addSearchBy(KEY,
				(short) 2,
				IInventoryBatchOperationFilterAttributes.TARGET_SUBLOT_KEY,
				filter);
		return this;
	}

	public SublotFilter orderByCreationTime(boolean isAscending)
	{
		// For ordering, 1 means ascending and 2 descending; each call adds another ordering key,
		// in the order the calls are made.
		addOrderBy(CREATION_TIME, isAscending?(short) 1:(short) 2);
		return this;
	}

	public SublotFilter orderByInventoryContainerEntryTime(boolean isAscending)
	{
		addOrderBy(INVENTORY_CONTAINER_ENTRY_TIME, isAscending ? (short) 1 : (short) 2);
		return this;
	}

	public SublotFilter orderBySublotName(boolean isAscending)
	{
		addOrderBy(NAME, isAscending?(short) 1:(short) 2);
		return this;
	}

	public SublotFilter orderByLogicallyEmptyQuantity(boolean isAscending)
	{
		addOrderBy(LOGICALLY_EMPTY_QUANTITY, isAscending?(short) 1:(short) 2);
		return this;
	}

	public SublotFilter orderByQuantity(boolean isAscending)
	{
		addOrderBy(QUANTITY, isAscending ? (short) 1 : (short) 2);
		return this;
	}

	public SublotFilter orderByInitialQuantity(boolean isAscending)
	{
		addOrderBy(INITIAL_QUANTITY, isAscending ? (short) 1 : (short) 2);
		return this;
	}

	public SublotFilter orderByLoadedTimeLong(boolean isAscending)
	{
		// This orders on attribute 27, while the loaded-time search methods use attribute 26.
		addOrderBy(LOADED_TIME_LONG, isAscending ? (short) 1 : (short) 2);
		return this;
	}

	public SublotFilter orderByPotency(boolean isAscending)
	{
		addOrderBy(POTENCY, isAscending ? (short) 1 : (short) 2);
		return this;
	}

	public SublotFilter orderByQuantityConsumed(boolean isAscending)
	{
		addOrderBy(QUANTITY_CONSUMED, isAscending ? (short) 1 : (short) 2);
		return this;
	}

	public SublotFilter orderByQuantityScrappedConsumed(boolean isAscending)
	{
		addOrderBy(QUANTITY_SCRAPPED_CONSUMED, isAscending ? (short) 1 : (short) 2);
		return this;
	}
}
