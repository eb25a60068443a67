package com.allevia.plantops.common.utility;

import com.allevia.plantops.common.constants.IContainerTypes;
import com.allevia.plantops.common.constants.ITrackedObjectConstants;

import java.math.BigDecimal;

/**
 * TrackedObjectUtility is a set of static methods that are useful to get 
 * translated String values from BOD fields.
 */
public class TrackedObjectUtility implements ITrackedObjectConstants, IContainerTypes
{
	public static BigDecimal computeScalingFactorForNewLotQuantity(BigDecimal oldLotQuantity, BigDecimal newLotQuantity)
	{
		BigDecimal windowComparison = new BigDecimal("0.0");
		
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
		String boxTypeString = null;
		
		switch (boxType)
		{
			case 0:
				boxTypeString = "Normal";
				break;
			case 1:
				boxTypeString = "Group";
				break;
			case 2:
				boxTypeString = "Reusable";
				break;
			case 3:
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
			case 1:
				containerTypeString = "Carrier";
				break;
			case 2:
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
			case 0:
				lotTypeString = "Normal";
				break;
			case 1:
				lotTypeString = "Unserialized";
				break;
			case 2:
				lotTypeString = "Serialized";
				break;
			case 3:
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
		String stateString = null;
		
		switch (state)
		{
			case 0:
				stateString = "Consume";
				break;
			case 1:
				stateString = "DestructiveSample";
				break;
			case 2:
				stateString = "Hold";
				break;
			case 3:
				stateString = "Normal";
				break;
			case 4:
				stateString = "Quarantine";
				break;
			case 5:
				stateString = "Pause";
				break;
			case 7:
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
		String stateString = null;
		
		switch (state)
		{
			case 0:
				stateString = "TRX_STATE_CONSUME";
				break;
			case 1:
				stateString = "TRX_STATE_DESTRUCTIVESAMPLE";
				break;
			case 2:
				stateString = "TRX_STATE_HOLD";
				break;
			case 3:
				stateString = "TRX_STATE_NORMAL";
				break;
			case 4:
				stateString = "TRX_STATE_QUARANTINE";
				break;
			case 5:
				stateString = "TRX_STATE_PAUSE";
				break;
			case 7:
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
			case 0:
				statusString = "Closed";
				break;
			case 1:
				statusString = "Completed";
				break;
			case 2:
				statusString = "Created";
				break;
			case 3:
				statusString = "Finished";
				break;
			case 4:
				statusString = "Received";
				break;
			case 5:
				statusString = "Shipped";
				break;
			case 6:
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
		String statusString = null;
		
		switch (status)
		{
			case 0:
				statusString = "TRX_STATUS_CLOSED";
				break;
			case 1:
				statusString = "TRX_STATUS_COMPLETED";
				break;
			case 2:
				statusString = "TRX_STATUS_CREATED";
				break;
			case 3:
				statusString = "TRX_STATUS_FINISHED";
				break;
			case 4:
				statusString = "TRX_STATUS_RECEIVED";
				break;
			case 5:
				statusString = "TRX_STATUS_SHIPPED";
				break;
			case 6:
				statusString = "TRX_STATUS_STARTED";
				break;
		}
		
		return statusString;
	}
}
