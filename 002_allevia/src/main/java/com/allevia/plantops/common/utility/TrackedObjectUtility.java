/*
 * Turns tracked-object codes into text and scales lot quantities. Each getter switches on a short
 * code and returns a fixed English word, or for state and status a TRX_-prefixed key, and yields
 * null for any code it does not list. The quantity method does not depend on the getters, and no
 * state is shared, so calls may come in any order.
 */
package com.allevia.plantops.common.utility;

import com.allevia.plantops.common.constants.IBoxTypes;
import com.allevia.plantops.common.constants.IContainerTypes;
import com.allevia.plantops.common.constants.ILotTypes;
import com.allevia.plantops.common.constants.ITrackedObjectConstants;

import java.math.BigDecimal;

/**
 * TrackedObjectUtility is a set of static methods that are useful to get 
 * translated String values from BOD fields.
 */
public class TrackedObjectUtility implements ITrackedObjectConstants, IContainerTypes
{
	/**
	 * Returns newLotQuantity divided by oldLotQuantity, rounded half up to ten decimal places. A
	 * null or zero quantity on either side is first swapped for DataConverter.toDecimal("1.0"), so
	 * the division is never by zero. Example: old 3 and new 2 give 0.6666666667.
	 */
	public static BigDecimal computeScalingFactorForNewLotQuantity(BigDecimal oldLotQuantity, BigDecimal newLotQuantity)
	{
		BigDecimal windowComparison = new BigDecimal("0.0");
		
		// compareTo is used rather than equals so that zero at any scale, such as 0.00, is caught;
		// equals would treat 0.00 and 0.0 as different values.
		if (oldLotQuantity == null || oldLotQuantity.compareTo(windowComparison) == 0)
		{
			oldLotQuantity = DataConverter.toDecimal("1.0");
		}
		
		if (newLotQuantity == null || newLotQuantity.compareTo(windowComparison) == 0)
		{
			newLotQuantity = DataConverter.toDecimal("1.0");
		}
		
		BigDecimal result = newLotQuantity.divide(oldLotQuantity, 10, BigDecimal.ROUND_HALF_UP);
		result = result.setScale(10,BigDecimal.ROUND_HALF_UP);
		
		return result;
	}
	
	/**
	 * This method to get boxtype String value.
	 */
	public static String getBoxTypeString(short boxType)
	{
		// Stays null when boxType matches none of the four IBoxTypes constants, so callers must
		// handle a null result.
		String boxTypeString = null;
		
		switch (boxType)
		{
			case IBoxTypes.BOX_TYPE_NORMAL:
				boxTypeString = "Normal";
				break;
			case IBoxTypes.BOX_TYPE_GROUP:
				boxTypeString = "Group";
				break;
			case IBoxTypes.BOX_TYPE_REUSABLE:
				boxTypeString = "Reusable";
				break;
			case IBoxTypes.BOX_TYPE_TRACKED_REUSABLE:
				boxTypeString = "TrackedReusable";
				break;
		}
		
		return boxTypeString;
	}
	
	/**
	 * This method to get the container type String value.
	 */
	public static String getContainerTypeString(short containerType)
	{
		String containerTypeString = null;
		
		switch (containerType)
		{
			// The CONTAINER_TYPE_ names resolve through IContainerTypes, which the class
			// implements; only carrier and box are mapped, and any other code returns null.
			case CONTAINER_TYPE_CARRIER:
				containerTypeString = "Carrier";
				break;
			case CONTAINER_TYPE_BOX:
				containerTypeString = "Box";
				break;
		}
		
		return containerTypeString;
	}
	
	/**
	 * This method to get the lot type String value.
	 */
	public static String getLotTypeString(short lotType)
	{
		String lotTypeString = null;
		
		switch (lotType)
		{
			case ILotTypes.LOT_TYPE_NORMAL:
				lotTypeString = "Normal";
				break;
			case ILotTypes.LOT_TYPE_UNSERIALIZED:
				lotTypeString = "Unserialized";
				break;
			case ILotTypes.LOT_TYPE_SERIALIZED:
				lotTypeString = "Serialized";
				break;
			case ILotTypes.LOT_TYPE_BULK:
				lotTypeString = "Bulk";
				break;
		}
		
		return lotTypeString;
	}
	
	/**
	 * This method to get the lot state String value.
	 */
	public static String getStateString(short state)
	{
		// The STATE_ names resolve through the interfaces the class implements; an unlisted state
		// returns null.
		String stateString = null;
		
		switch (state)
		{
			case STATE_CONSUME:
				stateString = "Consume";
				break;
			case STATE_DESTRUCTIVE_SAMPLE:
				stateString = "DestructiveSample";
				break;
			case STATE_HOLD:
				stateString = "Hold";
				break;
			case STATE_NORMAL:
				stateString = "Normal";
				break;
			case STATE_QUARANTINE:
				stateString = "Quarantine";
				break;
			case STATE_PAUSE:
				stateString = "Pause";
				break;
			case STATE_SCRAP:
				stateString = "Scrap";
				break;
		}
		
		return stateString;
	}

	/**
	 * This method to get the localized lot state String value.
	 */
	public static String getLocalizedStateString(short state)
	{
		// Returns TRX_STATE_ keys that match getStateString case for case, e.g.
		// STATE_DESTRUCTIVE_SAMPLE gives TRX_STATE_DESTRUCTIVESAMPLE with no underscore between
		// the words. A state added to one method must be added to the other, or the two will
		// return null for different codes.
		String stateString = null;
		
		switch (state)
		{
			case STATE_CONSUME:
				stateString = "TRX_STATE_CONSUME";
				break;
			case STATE_DESTRUCTIVE_SAMPLE:
				stateString = "TRX_STATE_DESTRUCTIVESAMPLE";
				break;
			case STATE_HOLD:
				stateString = "TRX_STATE_HOLD";
				break;
			case STATE_NORMAL:
				stateString = "TRX_STATE_NORMAL";
				break;
			case STATE_QUARANTINE:
				stateString = "TRX_STATE_QUARANTINE";
				break;
			case STATE_PAUSE:
				stateString = "TRX_STATE_PAUSE";
				break;
			case STATE_SCRAP:
				stateString = "TRX_STATE_SCRAP";
				break;
		}
		
		return stateString;
	}
	
	/**
	 * This method to get the lot status String value.
	 */
	public static String getStatusString(short status)
	{
		String statusString = null;
		
		switch (status)
		{
			case STATUS_CLOSED:
				statusString = "Closed";
				break;
			case STATUS_COMPLETED:
				statusString = "Completed";
				break;
			case STATUS_CREATED:
				statusString = "Created";
				break;
			case STATUS_FINISHED:
				statusString = "Finished";
				break;
			case STATUS_RECEIVED:
				statusString = "Received";
				break;
			case STATUS_SHIPPED:
				statusString = "Shipped";
				break;
			case STATUS_STARTED:
				statusString = "Started";
				break;
		}
		
		return statusString;
	}
	
	/**
	 * This method to get the localized lot status String value.
	 */
	public static String getLocalizedStatusString(short status)
	{
		// Mirrors getStatusString with TRX_STATUS_ keys for the same seven status codes; both
		// switches must be kept in step, and an unlisted status returns null.
		String statusString = null;
		
		switch (status)
		{
			case STATUS_CLOSED:
				statusString = "TRX_STATUS_CLOSED";
				break;
			case STATUS_COMPLETED:
				statusString = "TRX_STATUS_COMPLETED";
				break;
			case STATUS_CREATED:
				statusString = "TRX_STATUS_CREATED";
				break;
			case STATUS_FINISHED:
				statusString = "TRX_STATUS_FINISHED";
				break;
			case STATUS_RECEIVED:
				statusString = "TRX_STATUS_RECEIVED";
				break;
			case STATUS_SHIPPED:
				statusString = "TRX_STATUS_SHIPPED";
				break;
			case STATUS_STARTED:
				statusString = "TRX_STATUS_STARTED";
				break;
		}
		
		return statusString;
	}
}
