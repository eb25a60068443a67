package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IPartFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A Part entity query method filter.
 * 
 */
public class PartFilter extends Filter implements IPartFilterAttributes,
		Serializable {

	/**
	 * @exclude
	 */
	public PartFilter(Server server) {
		// The short passed to the superclass selects the filtered entity type; the same 21 is
		// passed to the UDA and current-state helpers below, so they must change together.
		super(IObjectTypes.PART, server);
	}

	private void readObject(ObjectInputStream in)
			throws ClassNotFoundException, IOException {
		in.defaultReadObject();

	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// Called for its side effect before default serialization so subclass state is pushed into
		// the serialized fields; the return value is ignored.
		getInnerData();

		out.defaultWriteObject();
	}

	/**
	 * For Part Bill Account Equal To
	 */
	public PartFilter forBillAccountEqualTo(Object account) {

		// The argument is cast to Account without a check, so any other type throws
		// ClassCastException and null throws NullPointerException.
		addSearchBy(BILL_ACCOUNT_KEY,
				(short) 1,
				((Account) account).getKey());
		return this;

	}

	/**
	 * For Part Build Account Equal To
	 */
	public PartFilter forBuildAccountEqualTo(Object account) {
		// Same unchecked Account cast as the bill account filter; only the key reaches the search
		// criteria.
		addSearchBy(BUILD_ACCOUNT_KEY,
				(short) 1,
				((Account) account).getKey());
		return this;
	}

	/**
	 * For Part Bom Tracked Mode Equal To
	 */
	public PartFilter forBomTrackedModeEqualTo(int bomTrackedMode) {
		// Operator code 1 is used by every EqualTo method in this class; 3 is used for NotEqualTo.
		addSearchBy(BOM_TRACKED_MODE,
				(short) 1, bomTrackedMode);

		return this;
	}

	/**
	 * For Part Bom Tracked Mode Not Equal To
	 */
	public PartFilter forBomTrackedModeNotEqualTo(int bomTrackedMode) {
		addSearchBy(BOM_TRACKED_MODE,
				(short) 3, bomTrackedMode);

		return this;
	}

	public PartFilter forCarrierClassEqualTo(CarrierClass carrierClass) {
		// A null carrier class adds no criterion, so the filter stays unchanged instead of
		// failing.
		if (carrierClass != null) {
			addSearchBy(CARRIER_CLASS_KEY,
					(short) 1, carrierClass.getKey());
		}

		return this;
	}

	/**
	 * For Consumption Type Equal To
	 */
	public PartFilter forConsumptionTypeEqualTo(String consumptionType) {
		addSearchBy(CONSUMPTION_TYPE,
				(short) 1, consumptionType);

		return this;

	}

	/**
	 * For Part Name Equal To
	 */
	public PartFilter forPartNameEqualTo(String name) {
		addSearchBy(PART_NUMBER, (short) 1,
				name);

		return this;
	}

	/**
	 * For Part Name Starting With
	 */
	public PartFilter forPartNameStartingWith(String name) {
		// Operator code 8 is shared by every StartingWith method and 10 by every Containing method
		// in this class.
		addSearchBy(PART_NUMBER,
				(short) 8, name);

		return this;
	}

	/**
	 * For Part Name Containing
	 */
	public PartFilter forPartNameContaining(String name) {

		addSearchBy(PART_NUMBER, (short) 10,
				name);

		return this;
	}

	/**
	 * For Revision Equal To
	 */
	public PartFilter forPartRevisionEqualTo(String revision) {
		addSearchBy(PART_REVISION,
				(short) 1, revision);

		return this;
	}

	/**
	 * For Revision Starting with
	 */
	public PartFilter forPartRevisionStartingWith(String revision) {
		addSearchBy(PART_REVISION,
				(short) 8, revision);

		return this;
	}

	/**
	 * For Revision Containing
	 */
	public PartFilter forPartRevisionContaining(String revision) {
		addSearchBy(PART_REVISION,
				(short) 10, revision);

		return this;
	}

	/**
	 * For Category Equal To
	 */
	public PartFilter forCategoryEqualTo(String category) {
		addSearchBy(CATEGORY, (short) 1,
				category);

		return this;
	}

	/**
	 * For Category Starting With
	 */
	public PartFilter forCategoryStartingWith(String category) {
		addSearchBy(CATEGORY,
				(short) 8, category);

		return this;
	}

	/**
	 * For Category Containing
	 */
	public PartFilter forCategoryContaining(String category) {
		addSearchBy(CATEGORY,
				(short) 10, category);

		return this;
	}

	/**
	 * For Description Equal To
	 */
	public PartFilter forDescriptionEqualTo(String description) {
		addSearchBy(DESCRIPTION,
				(short) 1, description);

		return this;
	}

	/**
	 * For Description Starting With
	 */
	public PartFilter forDescriptionStartingWith(String description) {
		addSearchBy(DESCRIPTION,
				(short) 8, description);

		return this;
	}

	/**
	 * For Description containing
	 */
	public PartFilter forDescriptionContaining(String description) {
		addSearchBy(DESCRIPTION,
				(short) 10, description);

		return this;
	}

	/**
	 * For Effectivity Start Time Greater Than Or Equal To
	 */
	public PartFilter forEffectivityStartTimeGreaterThanOrEqualTo(
			Time effectivityStartTime) {
		// Attribute 17 is the effectivity start time; operator 6 pairs with the
		// GreaterThanOrEqualTo names and 5 with LessThan.
		addSearchBy(EFFECTIVITY_START,
				(short) 6,
				effectivityStartTime);

		return this;
	}

	/**
	 * For Effectivity Start Time OfDay Greater Than Or Equal To
	 */
	public PartFilter forEffectivityStartTimeOfDayGreaterThanOrEqualTo(
			Time effectivityStartTimeOfDay) {
		// Operators 15 and 14 are the time-of-day forms of 6 and 5, applied to the same attribute
		// 17.
		addSearchBy(EFFECTIVITY_START,
				(short) 15,
				effectivityStartTimeOfDay);
		return this;
	}

	/**
	 * For Effectivity Start Time Less Than
	 */
	public PartFilter forEffectivityStartTimeLessThan(Time time) {

		addSearchBy(EFFECTIVITY_START,
				(short) 5, time);

		return this;
	}

	/**
	 * For Effectivity Start Time OfDay Less Than
	 */
	public PartFilter forEffectivityStartTimeOfDayLessThan(Time timeOfDay) {

		addSearchBy(EFFECTIVITY_START,
				(short) 14, timeOfDay);

		return this;
	}

	/**
	 * For Effectivity End Time GreaterThan Or EqualTo
	 */
	public PartFilter forEffectivityEndTimeGreaterThanOrEqualTo(
			Time effectivityEndTime) {
		addSearchBy(EFFECTIVITY_END,
				(short) 6,
				effectivityEndTime);

		return this;
	}

	/**
	 * Part Effectivity End Time OfDay Greater Than Or Equal To
	 */
	public PartFilter forEffectivityEndTimeOfDayGreaterThanOrEqualTo(
			Time effectivityEndTimeOfDay) {
		addSearchBy(EFFECTIVITY_END,
				(short) 15,
				effectivityEndTimeOfDay);
		return this;
	}

	/**
	 * For Effectivity End Time LessThan
	 */
	public PartFilter forEffectivityEndTimeLessThan(Time time) {

		addSearchBy(EFFECTIVITY_END,
				(short) 5, time);

		return this;
	}

	/**
	 * Part Effectivity End Time OfDay Less Than
	 */
	public PartFilter forEffectivityEndTimeOfDayLessThan(Time timeOfDay) {

		addSearchBy(EFFECTIVITY_END,
				(short) 14, timeOfDay);

		return this;
	}

	public PartFilter forMixingTypeEqualTo(short mixingType) {
		addSearchBy(MIXING_TYPE,
				(short) 1, mixingType);

		return this;
	}

	/**
	 * For Part Site Equal To. This method searches based on the given Site Id.
	 * 
	 */
	public PartFilter forSiteIdEqualTo(String siteId) {
		// Site id goes through a dedicated helper rather than addSearchBy; the site number uses
		// attribute 4.
		addSearchSiteIdBy((short) 1, siteId);

		return this;
	}

	/**
	 * Selects the Part Site Number that is equal to
	 */
	public PartFilter forSiteNumberEqualTo(int siteNumber) {
		addSearchBy(SITE_NUMBER,
				(short) 1, siteNumber);
		return this;
	}

	/**
	 * For Part Ship Account Equal To
	 */
	public PartFilter forShipAccountEqualTo(Object account) {
		// Unchecked Account cast, as for the bill and build account filters.
		addSearchBy(SHIP_ACCOUNT_KEY,
				(short) 1,
				((Account) account).getKey());
		return this;
	}

	public PartFilter forStorageClassEnforcedEqualTo(
			boolean storageClassEnforced) {
		addSearchBy(STORAGE_CLASS_ENFORCED,
				(short) 1,
				storageClassEnforced);
		return this;
	}

	/**
	 * For User Description 0 Equal To
	 */
	public PartFilter forUda0EqualTo(String uda0) {

		// Each UDA method passes its fixed index 0 to 9; 1 means equal to and 10 means containing,
		// as in the other filters.
		forUda((short) 1, uda0, 0);
		return this;
	}

	/**
	 * For User Description 1 Equal To
	 */
	public PartFilter forUda1EqualTo(String uda1) {

		forUda((short) 1, uda1, 1);
		return this;
	}

	/**
	 * For User Description 2 Equal To
	 */
	public PartFilter forUda2EqualTo(String uda2) {

		forUda((short) 1, uda2, 2);
		return this;
	}

	/**
	 * For User Description 3 Equal To
	 */
	public PartFilter forUda3EqualTo(String uda3) {

		forUda((short) 1, uda3, 3);
		return this;
	}

	/**
	 * For User Description 4 Equal To
	 */
	public PartFilter forUda4EqualTo(String uda4) {

		forUda((short) 1, uda4, 4);
		return this;
	}

	/**
	 * For User Description 5 EqualTo
	 */
	public PartFilter forUda5EqualTo(String uda5) {

		forUda((short) 1, uda5, 5);
		return this;
	}

	/**
	 * For User Description 6 Equal To
	 */
	public PartFilter forUda6EqualTo(String uda6) {

		forUda((short) 1, uda6, 6);
		return this;
	}

	/**
	 * For User Description 7 Equal To
	 */
	public PartFilter forUda7EqualTo(String uda7) {

		forUda((short) 1, uda7, 7);
		return this;
	}

	/**
	 * For User Description 8 Equal To
	 */
	public PartFilter forUda8EqualTo(String uda8) {

		forUda((short) 1, uda8, 8);
		return this;
	}

	/**
	 * For User Description 9 Equal To.
	 */
	public PartFilter forUda9EqualTo(String uda9) {

		forUda((short) 1, uda9, 9);
		return this;
	}

	/**
	 * For User Desc 0 Containing.
	 */
	public PartFilter forUda0Containing(String uda0) {

		forUda((short) 10, uda0, 0);
		return this;
	}

	/**
	 * For User Desc 1 Containing.
	 */
	public PartFilter forUda1Containing(String uda1) {

		forUda((short) 10, uda1, 1);
		return this;
	}

	/**
	 * For User Desc 2 Containing.
	 */
	public PartFilter forUda2Containing(String uda2) {

		forUda((short) 10, uda2, 2);
		return this;
	}

	/**
	 * For User Desc 3 Containing.
	 */
	public PartFilter forUda3Containing(String uda3) {

		forUda((short) 10, uda3, 3);
		return this;
	}

	/**
	 * For User Desc 4 Containing.
	 */
	public PartFilter forUda4Containing(String uda4) {

		forUda((short) 10, uda4, 4);
		return this;
	}

	/**
	 * For User Desc 5 Containing.
	 */
	public PartFilter forUda5Containing(String uda5) {

		forUda((short) 10, uda5, 5);
		return this;
	}

	/**
	 * For User Desc6 Containing.
	 */
	public PartFilter forUda6Containing(String uda6) {

		forUda((short) 10, uda6, 6);
		return this;
	}

	/**
	 * For User Desc 7 Containing.
	 */
	public PartFilter forUda7Containing(String uda7) {

		forUda((short) 10, uda7, 7);
		return this;
	}

	/**
	 * For User Desc 8 Containing.
	 */
	public PartFilter forUda8Containing(String uda8) {

		forUda((short) 10, uda8, 8);
		return this;
	}

	/**
	 * For User Desc 9 Containing.
	 */
	public PartFilter forUda9Containing(String uda9) {

		forUda((short) 10, uda9, 9);
		return this;
	}

	/**
	 * For User Account Equal To.
	 */
	public PartFilter forUserAccountEqualTo(Object user, int uda) {

		// The uda parameter is not used; only the account key is searched.
		addSearchBy(USER_ACCOUNT_KEY,
				(short) 1, ((Account) user).getKey());

		return this;

	}

	/**
	 * For Order By Category
	 */
	public PartFilter orderByCategory(boolean ascending) {
		// Sort direction code is 1 for ascending and 2 for descending in every orderBy method.
		addOrderBy(CATEGORY,
				ascending ? (short) 1
						: (short) 2);
		return this;
	}

	/**
	 * For OrderBy Description
	 */
	public PartFilter orderByDescription(boolean ascending) {
		addOrderBy(DESCRIPTION,
				ascending ? (short) 1
						: (short) 2);
		return this;
	}

	/**
	 * For order by EffectivityStartTime
	 */
	public PartFilter orderByEffectivityStartTime(boolean ascending) {
		addOrderBy(EFFECTIVITY_START,
				ascending ? (short) 1
						: (short) 2);
		return this;
	}

	/**
	 * For order by EffectivityEndTime
	 */
	public PartFilter orderByEffectivityEndTime(boolean ascending) {
		addOrderBy(EFFECTIVITY_END,
				ascending ? (short) 1
						: (short) 2);
		return this;
	}

	/**
	 * For order by PartName
	 */
	public PartFilter orderByPartName(boolean ascending) {
		addOrderBy(PART_NUMBER,
				ascending ? (short) 1
						: (short) 2);
		return this;
	}

	/**
	 * For order by PartRevision
	 */
	public PartFilter orderByPartRevision(boolean ascending) {
		addOrderBy(PART_REVISION,
				ascending ? (short) 1
						: (short) 2);
		return this;
	}

	/**
	 * For orderby Uda by Index
	 */
	public PartFilter orderByUda(int udaIndex, boolean ascending) {
		// Converts the UDA index to a key with the same 10 passed by forUda before delegating to
		// the key-based overload.
		orderByUda(UDADefinition.getUDAKeyFromIndex(
				10, udaIndex), ascending);

		return this;
	}

	private void forUda(short uop, String value, int uda) {
		// Fixed arguments 10 and 21 tie every UDA criterion to this filter's entity type.
		forUda(uop, value, uda, 10,
				IObjectTypes.PART);

	}

	public PartFilter forCurrentStateStartingWith(String stateModelName,
			String stateName) {
		// The leading KEY and trailing PART are passed unchanged to every current-state helper;
		// overloads without a model name omit only that argument.
		super
				._forCurrentStateStartingWith(KEY,
						stateModelName, stateName, IObjectTypes.PART);

		return this;
	}

	public PartFilter forCurrentStateEqualTo(String stateModelName,
			String stateName) {
		super._forCurrentStateEqualTo(KEY,
				stateModelName, stateName, IObjectTypes.PART);

		return this;
	}

	public PartFilter forCurrentStateContaining(String stateModelName,
			String stateName) {
		super
				._forCurrentStateContaining(KEY,
						stateModelName, stateName, IObjectTypes.PART);

		return this;

	}

	public PartFilter forCurrentStateNotEqualTo(String stateModelName,
			String stateName) {
		super._forCurrentStateNotEqualTo(KEY,
				stateModelName, stateName, IObjectTypes.PART);

		return this;

	}

	public PartFilter forCurrentStateIn(String stateModelName,
			String[] stateNames) {
		super._forCurrentStateIn(KEY,
				stateModelName, stateNames, IObjectTypes.PART);

		return this;

	}

	public PartFilter forCurrentStateNotEqualTo(String stateName) {
		super._forCurrentStateNotEqualTo(KEY,
				stateName, IObjectTypes.PART);

		return this;

	}

	public PartFilter forCurrentStateIn(String[] stateNames) {
		super._forCurrentStateIn(KEY, stateNames,
				IObjectTypes.PART);

		return this;

	}

	public PartFilter forCurrentStateStartingWith(String stateName) {
		super._forCurrentStateStartingWith(KEY,
				stateName, IObjectTypes.PART);

		return this;
	}

	public PartFilter forCurrentStateEqualTo(String stateName) {
		super._forCurrentStateEqualTo(KEY,
				stateName, IObjectTypes.PART);

		return this;
	}

	public PartFilter forCurrentStateContaining(String stateName) {
		super._forCurrentStateContaining(KEY,
				stateName, IObjectTypes.PART);

		return this;

	}

	/**
	 * For Part Extended Revision Equal To
	 */
	public PartFilter forPartExtendedRevisionEqualTo(String extendedRevision) {
		addSearchBy(EXTENDED_REVISION,
				(short) 1, extendedRevision);

		return this;
	}

	/**
	 * For Replacement Type Equal To
	 */
	public PartFilter forReplacementTypeEqualTo(String replacementType) {
		addSearchBy(REPLACEMENT_TYPE,
				(short) 1, replacementType);

		return this;

	}

    /**
	 * For Part Class Equal To.
	 */
	public PartFilter forPartClassEqualTo(PartClass partClass) {
		// A null part class adds no criterion.
		if (partClass != null) {
			// Part class matching is done through a nested sub-filter on the part class key,
			// attached to attribute 2.
			PartClassPartFilter subFilter = new PartClassPartFilter(getServer());
			subFilter.forPartClassKeyEqualTo(partClass.getKey());

			addSearchBy(KEY,
					(short) 2, (short) 4,
                    subFilter);
		}

		return this;
	}


}
