/*
 * Checks a pair of related versioned objects (one as parent, one as child) for agreement on
 * effective state, rank and effectivity window, and records each mismatch as a DViolationDetail.
 * validateVerticalRule chooses which object the violation belongs to, reuses any
 * DVersioningViolation already stored for it, and appends details through addViolationEntry.
 * setError then writes the violation back only if it has at least one detail. Violations live in a
 * nested map held in errorStore under VERSION_ERROR_STORE_STRING and keyed by getKey(type, key),
 * so repeated calls for the same object build up details on one violation.
 */
package com.allevia.plantops.common.utility;

import com.allevia.plantops.common.dataobjects.DVersionedObject;
import com.allevia.plantops.common.dataobjects.DVersioningViolation;
import com.allevia.plantops.common.dataobjects.DViolationDetail;
import com.allevia.plantops.common.exceptions.AlleviaException;

import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;

public class VersioningRulesCheckingUtil {
	/**
	 * Key under which the caller's errorStore holds the inner map of violations, which is keyed by
	 * getKey strings.
	 */
	public static String VERSION_ERROR_STORE_STRING = "VERSION_ERROR_STORE_STRING";

	public static String VERSIONING_RESERVED_RELATIONSHIP_NAME = "vpversion";
	public final static String VERSIONING_NOT_SUPPORT_SVALUE = "NOT_VERSIONED";
	public final static String VERSIONING_NOT_SUPPORT_IVALUE = "-1";
	
	//vertical rules
	public static int VERTICAL_RULE_PARENT_EFFECTIVE_CHILD_INEFFECTIVE = 1;
	public static int VERTICAL_RULE_PARENT_EFFECTIVE_CHILD_RANK_TOOHIGH = 2;
	public static int VERTICAL_RULE_CHILD_EFFECTIVITY_START_TOO_EARLIER = 3;
	public static int VERTICAL_RULE_PARENT_INEFFECTIVE_CHILD_RANK_TOO_LOW = 5;
	
	public static int VERTICAL_RULE_CHILD_EFFECTIVITY_START_TOO_LATE = 6;
	
	public static int VERTICAL_RULE_CHILD_EFFECTIVITY_END_TOO_EARLY = 7;
	
	//horizontal rules
	public static int HORIZONTAL_RULE_INVALID = 8;
	
	public static int REVISION_FIELD_SHOULD_BE_INTEGER = 9;
	
	public static int VERTICAL_RULE_CHILD_INEFFECTIVE_PARENT_EFFECTIVE = 10;
	
	public static int VERTICAL_RULE_PARENT_EFFECTIVE_PARENT_RANK_TOOLOW = 11;
	public static int VERTICAL_RULE_PARENT_EFFECTIVITY_START_TOO_EARLIER = 12;
	public static int VERTICAL_RULE_PARENT_EFFECTIVITY_END_TOO_LATE = 13;
	public static int VERTICAL_RULE_PARENT_EFFECTIVE_PARENT_RANK_TOOHIGH = 14;

	// Fatal Error Code
	public static int FATAL_ERROR_CAN_NOT_MOVE_TO_EFFECTIVE_STAGE = 101;
	public static int FATAL_ERROR_CAN_NOT_MOVE_TO_INEFFECTIVE_STAGE = 102;
	public static int FATAL_ERROR_CAN_NOT_FIND_TRANSATION_TO_THE_DESIRED_STAGE_WITH_THE_REQUIRED_RANK = 102;

	/**
	 * When isToCheckWithdChild is true, operatingObject acts as the parent: the violation is filed
	 * under its key, while each detail names the child relatingObject. When false the roles swap:
	 * relatingObject is the parent and owns the violation, and the details name operatingObject as
	 * the child.
	 */
	public static void validateVerticalRule(boolean isToCheckWithdChild,
			DVersionedObject operatingObject, DVersionedObject relatingObject,
			HashMap errorStore, long relationshipKey) throws AlleviaException,
			ParseException {

		String key = null;
		short type = 0;
		long thisKey = 0;
		if (isToCheckWithdChild) {
			type = operatingObject.getType();
			thisKey = operatingObject.getKey();
		} else {
			type = relatingObject.getType();
			thisKey = relatingObject.getKey();
		}
		// For example, type 3 and key 42 give "TYPE _3KEY_42", the same key setError later stores
		// under.
		key = getKey(type, thisKey);
		HashMap h = (HashMap) errorStore.get(VERSION_ERROR_STORE_STRING);
		DVersioningViolation dVersioningViolation = null;
		// The inner map is absent until the first violation has been stored, so a missing map just
		// means there is nothing to reuse.
		if (h != null) {
			dVersioningViolation = (DVersioningViolation) h.get(key);
		}
		// A fresh violation is not put in the store here; it reaches the store only through
		// setError at the end, and only if some rule added a detail.
		if (dVersioningViolation == null) {
			dVersioningViolation = new DVersioningViolation();
			if (isToCheckWithdChild) {
				dVersioningViolation.setViolationingVersionedObject(operatingObject);
			} else {
				dVersioningViolation.setViolationingVersionedObject(relatingObject);
			}
		}
		// All four calendars are built before branching, even on paths that compare only state or
		// rank.
		Calendar _calOperatingEffectivityStart = DataConverter.toCalendar(operatingObject.getEffectivityStart());
		Calendar _calOperatingEffectivityEnd = DataConverter.toCalendar(operatingObject.getEffectivityEnd());

		Calendar _calRelatingEffectivityStart = DataConverter.toCalendar(relatingObject.getEffectivityStart());
		Calendar _calRelatingEffectivityEnd = DataConverter.toCalendar(relatingObject.getEffectivityEnd());
		//check with child
		if (isToCheckWithdChild) {
			// check state matching
			if (operatingObject.isCurrentStateEffective()) {
				// An effective parent with an ineffective child is recorded with present value
				// "false" and required value "true".
				if (!relatingObject.isCurrentStateEffective()) {
					addViolationEntry(
							dVersioningViolation,
							relatingObject.getType(),
							relatingObject.getKey(),
							VERTICAL_RULE_PARENT_EFFECTIVE_CHILD_INEFFECTIVE,
							"false","true",(short) 9);
				}

				// check rank value
				if (relatingObject.getRank() > operatingObject.getRank()) {
					// With an effective parent, a child ranked above it is flagged; parent rank 2
					// and child rank 3 record present "3", required "2".
					addViolationEntry(
							dVersioningViolation,
							relatingObject.getType(),
							relatingObject.getKey(),
							VERTICAL_RULE_PARENT_EFFECTIVE_CHILD_RANK_TOOHIGH,
							(relatingObject.getRank() + ""),
							(operatingObject.getRank() + ""),(short) 1);
				}

				// check effectivity

				if (_calOperatingEffectivityStart.before(_calRelatingEffectivityStart)) {
					// The parent's start falls before the child's start, so the child's start
					// string is recorded as present and the parent's as required.
					addViolationEntry(
							dVersioningViolation,
							relatingObject.getType(),
							relatingObject.getKey(),
							VERTICAL_RULE_CHILD_EFFECTIVITY_START_TOO_LATE,
							DataConverter.fromCalendar(_calRelatingEffectivityStart),
							DataConverter.fromCalendar(_calOperatingEffectivityStart),(short) 6);
				}

				// The parent's end falls after the child's end, so the child's window closes
				// first.
				if (_calOperatingEffectivityEnd.after(_calRelatingEffectivityEnd)) {
					addViolationEntry(
							dVersioningViolation,
							relatingObject.getType(),
							relatingObject.getKey(),
							VERTICAL_RULE_CHILD_EFFECTIVITY_END_TOO_EARLY,
							DataConverter.fromCalendar(_calRelatingEffectivityEnd),
							DataConverter.fromCalendar(_calOperatingEffectivityEnd),(short) 6);
				}

			} else {
				// check rank value
				if (relatingObject.getRank() < operatingObject.getRank()) {
					// Under an ineffective parent the test flips: a child ranked below it is
					// flagged, e.g. parent rank 4 and child rank 2.
					addViolationEntry(
							dVersioningViolation,
							relatingObject.getType(),
							relatingObject.getKey(),
							VERTICAL_RULE_PARENT_INEFFECTIVE_CHILD_RANK_TOO_LOW,
							relatingObject.getRank() +"",operatingObject.getRank() + "",(short) 1);
				}
			}
	//check with parent
		} else {
			// Here relatingObject is the parent. Every detail in this branch names
			// operatingObject, the child.
			if (relatingObject.isCurrentStateEffective()) {
				if (operatingObject.isCurrentStateEffective()) {
					// Both effective: a parent ranked above the child is flagged, with the child's
					// rank as present and the parent's as required.
					if (relatingObject.getRank() > operatingObject.getRank()) {
						addViolationEntry(
								dVersioningViolation,
								operatingObject.getType(),
								operatingObject.getKey(),
								VERTICAL_RULE_PARENT_EFFECTIVE_PARENT_RANK_TOOLOW,
								operatingObject.getRank() + "",
								relatingObject.getRank()+"",(short) 1);
					}
					
					// The child starts before its parent's window opens.
					if (_calOperatingEffectivityStart.before(_calRelatingEffectivityStart)) {
						addViolationEntry(
								dVersioningViolation,
								operatingObject.getType(),
								operatingObject.getKey(),
								VERTICAL_RULE_PARENT_EFFECTIVITY_START_TOO_EARLIER,
								DataConverter.fromCalendar(_calOperatingEffectivityStart),
								DataConverter.fromCalendar(_calRelatingEffectivityStart),(short) 6);

					}
					// The child ends after its parent's window closes.
					if (_calOperatingEffectivityEnd.after(_calRelatingEffectivityEnd)) {
						addViolationEntry(
								dVersioningViolation,
								operatingObject.getType(),
								operatingObject.getKey(),
								VERTICAL_RULE_PARENT_EFFECTIVITY_END_TOO_LATE,
								DataConverter.fromCalendar(_calOperatingEffectivityEnd),
								DataConverter.fromCalendar(_calRelatingEffectivityEnd),(short) 6);
					}
				} else {
					// check rank
					if (relatingObject.getRank() < operatingObject.getRank()) {
						// An ineffective child under an effective parent is flagged when its rank
						// exceeds the parent's.
						addViolationEntry(
								dVersioningViolation,
								operatingObject.getType(),
								operatingObject.getKey(),
								VERTICAL_RULE_PARENT_EFFECTIVE_PARENT_RANK_TOOHIGH,
								operatingObject.getRank() + "",
								relatingObject.getRank()+"",(short) 1);
					}

				}
			}else{
				//the parent is not effective but the child is effective
				if(operatingObject.isCurrentStateEffective()){
					// The parent is ineffective while the child is effective; present "true",
					// required "false".
					addViolationEntry(
							dVersioningViolation,
							operatingObject.getType(),
							operatingObject.getKey(),
							VERTICAL_RULE_CHILD_INEFFECTIVE_PARENT_EFFECTIVE,
							"true",
							"false",(short) 9);
				}
			 // This rank check runs whether or not the child is effective, so one call can add
			 // both this detail and the state detail above.
			 if(relatingObject.getRank() < operatingObject.getRank()){
					addViolationEntry(
							dVersioningViolation,
							operatingObject.getType(),
							operatingObject.getKey(),
							VERTICAL_RULE_PARENT_EFFECTIVE_PARENT_RANK_TOOHIGH,
							operatingObject.getRank() + "",
							relatingObject.getRank()+"",(short) 1);
					
			 }
			}
		}
		
		// A violation taken from the store already has details, so it is stored again under the
		// same key. That put is harmless because the value is the same object.
		if(dVersioningViolation.getViolationDetails()!=null&&dVersioningViolation.getViolationDetails().length>0)
		{
			setError(dVersioningViolation,errorStore,key);
		}

	}

	/**
	 * Each call copies the whole detail array into a new one that is one element longer. Entries
	 * keep their insertion order, and every append costs time in proportion to the existing count.
	 */
	public static void addViolationEntry(DVersioningViolation dVersioningViolation,short objT,long objk,int violationId,String presentedV,String requiredV,short manual)
	{
		DViolationDetail violationDetail = new DViolationDetail();
				violationDetail
						.setPresentValue(presentedV);
				violationDetail
						.setRequiredValue(requiredV);
				violationDetail	.setObjectKey(objk);
				violationDetail.setObjectType(objT);
				violationDetail.setViolatingId(violationId);
				DViolationDetail[] violationDetails = dVersioningViolation
				.getViolationDetails();

		if (violationDetails != null) {
			DViolationDetail[] _violationDetails = new DViolationDetail[violationDetails.length + 1];
			for (int i = 0; i < violationDetails.length; i++) {
				_violationDetails[i] = violationDetails[i];
			}
			// The new detail always takes the final slot, after the copied entries.
			_violationDetails[_violationDetails.length - 1] = violationDetail;

			dVersioningViolation.setViolationDetails(_violationDetails);
		} else {
			// First detail for this violation: a single-element array.
			DViolationDetail[] _violationDetails = new DViolationDetail[1];
			_violationDetails[0] = violationDetail;
			dVersioningViolation.setViolationDetails(_violationDetails);
		}
		
	}

	/**
	 * The inner map is created on first use and put back into errorStore each time, so the first
	 * call also registers it. A put replaces any earlier violation held under the same key.
	 */
	private static void setError(
			DVersioningViolation dVersioningViolation, HashMap errorStore,
			String key) {
		HashMap h = (HashMap) errorStore.get(VERSION_ERROR_STORE_STRING);
		if (h == null) {
			h = new HashMap();
		}
		h.put(key, dVersioningViolation);
		errorStore.put(VERSION_ERROR_STORE_STRING, h);
	}

	/**
	 * There is no separator before "KEY_"; type 12 with key 3 gives "TYPE _12KEY_3", and "KEY_"
	 * keeps this apart from type 1 with key 23.
	 */
	public static String getKey(short type, long thisKey) {
		return "TYPE _" + type+"KEY_"+thisKey;
	}

}
