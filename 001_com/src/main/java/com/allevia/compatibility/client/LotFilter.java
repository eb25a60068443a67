package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ILotFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkFlowFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkFlowObjectFilterAttributes;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** This class encapsulates selection criteria for Lots. You can add criteria to the filter 
  * and then pass it to a server call to retrieve a list of objects that match the filter 
  * criteria. 
  * @see Lot
  */
public class LotFilter extends TrackedObjectFilter implements ILotFilterAttributes, Serializable
{
	/** Constructor.
	  */
	public LotFilter(Server server)
	{
		// The type code 19 passed to the superclass matches the one used by forUda, forUdt and the
		// workflow-object class lookup, so all of them must change together.
		super(IObjectTypes.LOT, server);
	}
	
	// Serializable support for client-side use.
	
	private void readObject(ObjectInputStream s)
		throws ClassNotFoundException, IOException
	{
		s.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream s) throws IOException
	{
		// getInnerData() runs before defaultWriteObject() so the inner data is in place when the
		// fields are written; reversing the order would serialize whatever state the fields held
		// before the call.
		getInnerData();
		s.defaultWriteObject();
	}
	
	
	// ========================
	// ATTRIBUTE FILTER METHODS
	// ========================

	/**	Specifies the billing account criteria to search for.
	  */
	public LotFilter forBillAccountEqualTo(Object billAccount)
    {
    	// Every criterion is added as (attribute code, condition code, value), and each call
    	// appends another criterion to the filter. The equality methods use condition 1 throughout
    	// this class.
    	addSearchBy(BILL_ACCOUNT_KEY, (short) 1, billAccount);
		return this;
    }

	/**	Specifies the building account criteria to search for.
	  */
	public LotFilter forBuildAccountEqualTo(Object buildAccount)
    {
    	addSearchBy(BUILD_ACCOUNT_KEY, (short) 1, buildAccount);
		return this;
    }
    
    /**	Specifies the container name and container type criteria to search for. 
      */
	public LotFilter forContainerNameEqualTo(String containerName, String containerType)
    {
    	// Both the name and the type criteria are added, so a lookup by name is always narrowed to
    	// one container type. Attribute 14 (container type) is shared with forContainerKeyEqualTo.
    	addSearchBy(CONTAINER_NAME, (short) 1, containerName);
    	addSearchBy(CONTAINER_TYPE, (short) 1, containerType);
		return this;
    }

	/**	Specifies the container key and container type criteria to search for. 
      */
	public LotFilter forContainerKeyEqualTo(long containerKey, String containerType)
    {
    	addSearchBy(CONTAINER_KEY, (short) 1, containerKey);
    	addSearchBy(CONTAINER_TYPE, (short) 1, containerType);
		return this;
    }
    
	/**	Specifies the Box container criteria and name to search for. 
      */
	public LotFilter forContainerBoxNameEqualTo(String containerName)
	{
        // "Box" is passed as the container type string; it must match the type names the server
        // stores, or no lots will match.
        return forContainerNameEqualTo(containerName, "Box");
	}

	/**	Specifies the Box container criteria and key to search for. 
	  */
	protected LotFilter forContainerBoxKeyEqualTo(long containerKey)
	{
        return forContainerKeyEqualTo(containerKey, "Box");
	}

	/**	Specifies the Carrier criteria and name to search for. 
	  */
	public LotFilter forCarrierEqualTo(String carrierName)
	{
        // Carriers are looked up as containers whose type is "Carrier", using the same attribute
        // codes as the Box variants.
        return forContainerNameEqualTo(carrierName, "Carrier");
	}
	
	/**	Specifies the Carrier criteria and key to search for. 
	  */
	protected LotFilter forCarrierKeyEqualTo(long carrierKey)
	{
        return forContainerKeyEqualTo(carrierKey, "Carrier");
	}

	/**	Specifies the creation date-time criteria to search for.
	  */
	public LotFilter forCreationTimeGreaterThanOrEqualTo(Time dateTime)
    {
    	// Attribute 7 takes four conditions: 6 (>=) and 5 (<) compare the full date-time, while 15
    	// (>=) and 14 (<) compare only the time of day. A pair of calls such as >= a and < b gives
    	// a half-open range [a, b).
    	addSearchBy(CREATION_TIME, (short) 6, dateTime);
		return this;
    }

	/**	Specifies the creation time of day criteria to search for.
	  */
	public LotFilter forCreationTimeOfDayGreaterThanOrEqualTo(Time timeOfDay)
    {
    	// Condition 15 is the time-of-day form of >=, so the date part of timeOfDay plays no role
    	// in the comparison.
    	addSearchBy(CREATION_TIME, (short) 15, timeOfDay);
		return this;
    }

	/**	Specifies the creation date-time criteria to search for.
	  */
	public LotFilter forCreationTimeLessThan(Time dateTime)
	{
    	addSearchBy(CREATION_TIME, (short) 5, dateTime);
		return this;
    }

	/**	Specifies the creation time of day criteria to search for.
	  */
	public LotFilter forCreationTimeOfDayLessThan(Time timeOfDay)
	{
    	addSearchBy(CREATION_TIME, (short) 14, timeOfDay);
		return this;
    }

	/**	Specifies the finished date-time criteria to search for.
	  */
	public LotFilter forFinishedTimeGreaterThanOrEqualTo(Time dateTime)
    {
    	// The finished, promised and shipped time methods use the same four condition codes on
    	// attributes 40, 44 and 45.
    	addSearchBy(FINISHED_TIME, (short) 6, dateTime);
		return this;
    }

	/**	Specifies the finished time of day criteria to search for.
	  */
	public LotFilter forFinishedTimeOfDayGreaterThanOrEqualTo(Time timeOfDay)
    {
    	addSearchBy(FINISHED_TIME, (short) 15, timeOfDay);
		return this;
    }

	/**	Specifies the finished date-time criteria to search for.
	  */
	public LotFilter forFinishedTimeLessThan(Time dateTime)
	{
    	addSearchBy(FINISHED_TIME, (short) 5, dateTime);
		return this;
    }

	/**	Specifies the finished time of day criteria to search for.
	  */
	public LotFilter forFinishedTimeOfDayLessThan(Time timeOfDay)
	{
    	addSearchBy(FINISHED_TIME, (short) 14, timeOfDay);
		return this;
    }
    
	/**	Specifies the location criteria to search for.
      */
	public LotFilter forLocationEqualTo(String location)
	{
    	addSearchBy(LOCATION_NAME, (short) 1, location);
		return this;
	}
    
	/**	Specifies the lot key criteria to search for.
	  */
	public LotFilter forLotKeyEqualTo(long lotKey)
    {
    	addSearchBy(KEY, (short) 1, lotKey);
		return this;
    }
    
	/**	Specifies the lot name criteria to search for.
	  */
	public LotFilter forLotNameEqualTo(String lotName)
    {
    	addSearchBy(NAME, (short) 1, lotName);
		return this;
    }
    
	/**	Specifies the lot name criteria, searches for names that start with the matchString.
	  */
	public LotFilter forLotNameStartingWith(String matchString)
    {
    	// Condition 8 is the starts-with match and condition 10 is the contains match. The same
    	// codes are used for part numbers and for forWorkflowNameContaining.
    	addSearchBy(NAME, (short) 8, matchString);
		return this;
    }
  
	/**	Specifies the lot name criteria, searches for names that contain the matchString.
	  */
	public LotFilter forLotNameContaining(String matchString)
    {
    	addSearchBy(NAME, (short) 10, matchString);
		return this;
    }
	
	/**	Specifies the lot type criteria to search for.
	  */
	public LotFilter forLotTypeBulk()
	{
    	// The lot type is stored as an int code on attribute 39: 0 normal, 1 unserialized, 2
    	// serialized, 3 bulk, 4 flow, 5 partial. These six methods and the Not variants below must
    	// keep the same mapping.
    	addSearchBy(LOT_TYPE, (short) 1, Lot.BULK);
		return this;
   }

	/**	Specifies the lot type criteria to search for.
	  */
	public LotFilter forLotTypeFlow()
	{
		addSearchBy(LOT_TYPE, (short) 1, Lot.FLOW);
		return this;
   }
	
	/**	Specifies the lot type criteria to search for.
	  */
	public LotFilter forLotTypeNormal()
	{
		addSearchBy(LOT_TYPE, (short) 1, Lot.NORMAL);
		return this;
   }
	
	/**	Specifies the lot type criteria to search for.
	  */
	public LotFilter forLotTypePartial()
	{
		addSearchBy(LOT_TYPE, (short) 1, Lot.PARTIAL);
		return this;
   }
	
	/**	Specifies the lot type criteria to search for.
	  */
	public LotFilter forLotTypeSerialized()
	{
		addSearchBy(LOT_TYPE, (short) 1, Lot.SERIALIZED);
		return this;
   }
	
	/**	Specifies the lot type criteria to search for.
	  */
	public LotFilter forLotTypeUnserialized()
	{
		addSearchBy(LOT_TYPE, (short) 1, Lot.UNSERIALIZED);
		return this;
   }
	
	/**	Specifies the lot type criteria to search for.
	  */
	public LotFilter forLotTypeNotBulk()
	{
    	// Condition 3 is the not-equal form of the lot type test, with the same type codes as the
    	// positive methods above.
    	addSearchBy(LOT_TYPE, (short) 3, Lot.BULK);
		return this;
   }

	/**	Specifies the lot type criteria to search for.
	  */
	public LotFilter forLotTypeNotFlow()
	{
		addSearchBy(LOT_TYPE, (short) 3, Lot.FLOW);
		return this;
   }
	
	/**	Specifies the lot type criteria to search for.
	  */
	public LotFilter forLotTypeNotNormal()
	{
		addSearchBy(LOT_TYPE, (short) 3, Lot.NORMAL);
		return this;
   }
	
	/**	Specifies the lot type criteria to search for.
	  */
	public LotFilter forLotTypeNotPartial()
	{
		addSearchBy(LOT_TYPE, (short) 3, Lot.PARTIAL);
		return this;
   }
	
	/**	Specifies the lot type criteria to search for.
	  */
	public LotFilter forLotTypeNotSerialized()
	{
		addSearchBy(LOT_TYPE, (short) 3, Lot.SERIALIZED);
		return this;
   }
	
	/**	Specifies the lot type criteria to search for.
	  */
	public LotFilter forLotTypeNotUnserialized()
	{
		addSearchBy(LOT_TYPE, (short) 3, Lot.UNSERIALIZED);
		return this;
   }
	
    /** Specifies the order item key criteria to search for.
      */
	public LotFilter forOrderItemKeyEqualTo(long orderItemKey)
    {
        addSearchBy(ORDER_ITEM_KEY, (short) 1, orderItemKey);
        return this;
    }
    
    /** Specifies the order key criteria to search for.
      */
	public LotFilter forOrderKeyEqualTo(long orderKey)
    {
        addSearchBy(ORDER_KEY, (short) 1, orderKey);
        return this;
    }
    
	/**	Specifies the part number criteria to search for.
	  */
	public LotFilter forPartNumberEqualTo(String partNumber)
    {
    	addSearchBy(PART_NUMBER, (short) 1, partNumber);
		return this;
    }
    
	/**	Specifies the part number criteria to search for, searches for names that start with the matchString.
	  */
	public LotFilter forPartNumberStartingWith(String matchString)
    {
    	addSearchBy(PART_NUMBER, (short) 8, matchString);
		return this;
    }
  
	/**	Specifies the part number criteria to search for, searches for names that contain the matchString.
	  */
	public LotFilter forPartNumberContaining(String matchString)
    {
    	addSearchBy(PART_NUMBER, (short) 10, matchString);
		return this;
    }
    
	/**	Specifies the part revision criteria to search for.
	  */
	public LotFilter forPartRevisionEqualTo(String partRevision)
    {
    	addSearchBy(PART_REVISION, (short) 1, partRevision);
		return this;
    }
    
	/**	Specifies the priority criteria to search for.
	  */
	public LotFilter forPriorityEqualTo(int priority)
    {
    	addSearchBy(PRIORITY, (short) 1, priority);
		return this;
    }

	/**	Specifies the priority criteria to search for.
	  */
	public LotFilter forPriorityGreaterThanOrEqualTo(int priority)
    {
    	addSearchBy(PRIORITY, (short) 6, priority);
		return this;
    }

	/**	Specifies the priority criteria to search for.
	  */
	public LotFilter forPriorityLessThan(int priority)
	{
    	addSearchBy(PRIORITY, (short) 5, priority);
		return this;
    }

	/**	Specifies the promised date-time criteria to search for.
	  */
	public LotFilter forPromisedTimeGreaterThanOrEqualTo(Time dateTime)
    {
    	addSearchBy(PROMISED_TIME, (short) 6, dateTime);
		return this;
    }

	/**	Specifies the promised time of day criteria to search for.
	  */
	public LotFilter forPromisedTimeOfDayGreaterThanOrEqualTo(Time timeOfDay)
    {
    	addSearchBy(PROMISED_TIME, (short) 15, timeOfDay);
		return this;
    }

	/**	Specifies the promised date-time criteria to search for.
	  */
	public LotFilter forPromisedTimeLessThan(Time dateTime)
	{
    	addSearchBy(PROMISED_TIME, (short) 5, dateTime);
		return this;
    }

	/**	Specifies the promised time of day criteria to search for.
	  */
	public LotFilter forPromisedTimeOfDayLessThan(Time timeOfDay)
	{
    	addSearchBy(PROMISED_TIME, (short) 14, timeOfDay);
		return this;
    }

	/**	Specifies the shipping account criteria to search for.
	  */
	public LotFilter forShipAccountEqualTo(Object shipAccount)
    {
    	addSearchBy(SHIP_ACCOUNT_KEY, (short) 1, shipAccount);
		return this;
    }

	/**	Specifies the shipped date-time criteria to search for.
	  */
	public LotFilter forShippedTimeGreaterThanOrEqualTo(Time dateTime)
    {
    	addSearchBy(SHIPPED_TIME, (short) 6, dateTime);
		return this;
    }

	/**	Specifies the shipped time of day criteria to search for.
	  */
	public LotFilter forShippedTimeOfDayGreaterThanOrEqualTo(Time timeOfDay)
    {
    	addSearchBy(SHIPPED_TIME, (short) 15, timeOfDay);
		return this;
    }

	/**	Specifies the shipped date-time criteria to search for.
	  */
	public LotFilter forShippedTimeLessThan(Time dateTime)
	{
    	addSearchBy(SHIPPED_TIME, (short) 5, dateTime);
		return this;
    }

	/**	Specifies the shipped time of day criteria to search for.
	  */
	public LotFilter forShippedTimeOfDayLessThan(Time timeOfDay)
	{
    	addSearchBy(SHIPPED_TIME, (short) 14, timeOfDay);
		return this;
    }
    
	/**	Searches for Lots at the specified site. 
	  * 
	  * @param siteID name of the site.
	  */
	public LotFilter forSiteIdEqualTo(String siteID)
    {
    	// Site ID goes through addSearchSiteIdBy rather than addSearchBy. Site number uses
    	// attribute 4, which orderBySiteId also sorts on.
    	addSearchSiteIdBy((short) 1, siteID);
		return this;
    }

	/**	Searches for Lots at the specified site.
	  * 
	  * @param siteNumber number of the site.
	  */
	public LotFilter forSiteNumberEqualTo(int siteNumber) 
    {
    	addSearchBy(SITE_NUMBER, (short) 1, siteNumber);
		return this;
    }
    
	/**	Specifies the standalone criteria to search for.
	  */
	public LotFilter forStandAloneEqualTo(boolean standAlone)
	{
    	addSearchBy(STAND_ALONE, (short) 1, standAlone);
		return this;
   }
	
	/**	Specifies the User Defined Attribute (UDA) 0 string criteria to search for.
	  */
	public LotFilter forUda0EqualTo(String match)
	{
		// UDA helpers take (condition, match, index). Index 0 through 9 picks the user-defined
		// attribute, and condition 1 means equal while 10 means contains.
		forUda((short) 1, match, 0);
		return this;
	}
	
	/**	Specifies the User Defined Attribute (UDA) 1 string criteria to search for.
	  */
	public LotFilter forUda1EqualTo(String match)
	{
		forUda((short) 1, match, 1);
		return this;
	}
	
	/**	Specifies the User Defined Attribute (UDA) 2 string criteria to search for.
	  */
	public LotFilter forUda2EqualTo(String match)
	{
		forUda((short) 1, match, 2);
		return this;
	}
	
	/**	Specifies the User Defined Attribute (UDA) 3 string criteria to search for.
	  */
	public LotFilter forUda3EqualTo(String match)
	{
		forUda((short) 1, match, 3);
		return this;
	}
	
	/**	Specifies the User Defined Attribute (UDA) 4 string criteria to search for.
	  */
	public LotFilter forUda4EqualTo(String match)
	{
		forUda((short) 1, match, 4);
		return this;
	}
	
	/**	Specifies the User Defined Attribute (UDA) 5 string criteria to search for.
	  */
	public LotFilter forUda5EqualTo(String match)
	{
		forUda((short) 1, match, 5);
		return this;
	}
	
	/**	Specifies the User Defined Attribute (UDA) 6 string criteria to search for.
	  */
	public LotFilter forUda6EqualTo(String match)
	{
		forUda((short) 1, match, 6);
		return this;
	}
	
	/**	Specifies the User Defined Attribute (UDA) 7 string criteria to search for.
	  */
	public LotFilter forUda7EqualTo(String match)
	{
		forUda((short) 1, match, 7);
		return this;
	}
	
	/**	Specifies the User Defined Attribute (UDA) 8 string criteria to search for.
	  */
	public LotFilter forUda8EqualTo(String match)
	{
		forUda((short) 1, match, 8);
		return this;
	}
	
	/**	Specifies the User Defined Attribute (UDA) 9 string criteria to search for.
	  */
	public LotFilter forUda9EqualTo(String match)
	{
		forUda((short) 1, match, 9);
		return this;
	}
    
	/**	Specifies the User Defined Attribute (UDA) 0 string criteria to search for.
	  */
	public LotFilter forUda0Containing(String match)
	{
		forUda((short) 10, match, 0);
		return this;
	}
	
	/**	Specifies the User Defined Attribute (UDA) 1 string criteria to search for.
	  */
	public LotFilter forUda1Containing(String match)
	{
		forUda((short) 10, match, 1);
		return this;
	}
	
	/**	Specifies the User Defined Attribute (UDA) 2 string criteria to search for.
	  */
	public LotFilter forUda2Containing(String match)
	{
		forUda((short) 10, match, 2);
		return this;
	}
	
	/**	Specifies the User Defined Attribute (UDA) 3 string criteria to search for.
	  */
	public LotFilter forUda3Containing(String match)
	{
		forUda((short) 10, match, 3);
		return this;
	}
	
	/**	Specifies the User Defined Attribute (UDA) 4 string criteria to search for.
	  */
	public LotFilter forUda4Containing(String match)
	{
		forUda((short) 10, match, 4);
		return this;
	}
	
	/**	Specifies the User Defined Attribute (UDA) 5 string criteria to search for.
	  */
	public LotFilter forUda5Containing(String match)
	{
		forUda((short) 10, match, 5);
		return this;
	}
	
	/**	Specifies the User Defined Attribute (UDA) 6 string criteria to search for.
	  */
	public LotFilter forUda6Containing(String match)
	{
		forUda((short) 10, match, 6);
		return this;
	}
	
	/**	Specifies the User Defined Attribute (UDA) 7 string criteria to search for.
	  */
	public LotFilter forUda7Containing(String match)
	{
		forUda((short) 10, match, 7);
		return this;
	}
	
	/**	Specifies the User Defined Attribute (UDA) 8 string criteria to search for.
	  */
	public LotFilter forUda8Containing(String match)
	{
		forUda((short) 10, match, 8);
		return this;
	}
	
	/**	Specifies the User Defined Attribute (UDA) 9 string criteria to search for.
	  */
	public LotFilter forUda9Containing(String match)
	{
		forUda((short) 10, match, 9);
		return this;
	}
    
	/**	Specifies the User Defined Time (UDT) 0 Date/Time criteria to search for.
	  */
	public LotFilter forUdt0GreaterThanOrEqualTo(Time dateTime)
	{
		// UDT helpers accept indexes 0 through 2, using the same date-time and time-of-day
		// condition codes as the built-in time attributes.
		forUdt((short) 6, dateTime, 0);
		return this;
	}
	
	/**	Specifies the User Defined Time (UDT) 0 Time of Day criteria to search for.
	  */
	public LotFilter forUdt0TimeOfDayGreaterThanOrEqualTo(Time timeOfDay)
	{
		forUdt((short) 15, timeOfDay, 0);
		return this;
	}
	
	/**	Specifies the User Defined Time (UDT) 0 Date/Time criteria to search for.
	  */
	public LotFilter forUdt0LessThan(Time dateTime)
	{
		forUdt((short) 5, dateTime, 0);
		return this;
	}
	
	/**	Specifies the User Defined Time (UDT) 0 Time of Day criteria to search for.
	  */
	public LotFilter forUdt0TimeOfDayLessThan(Time timeOfDay)
	{
		forUdt((short) 14, timeOfDay, 0);
		return this;
	}
	
	/**	Specifies the User Defined Time (UDT) 1 Date/Time criteria to search for.
	  */
	public LotFilter forUdt1GreaterThanOrEqualTo(Time dateTime)
	{
		forUdt((short) 6, dateTime, 1);
		return this;
	}
	
	/**	Specifies the User Defined Time (UDT) 1 Time of Day criteria to search for.
	  */
	public LotFilter forUdt1TimeOfDayGreaterThanOrEqualTo(Time timeOfDay)
	{
		forUdt((short) 15, timeOfDay, 1);
		return this;
	}
	
	/**	Specifies the User Defined Time (UDT) 1 Date/Time criteria to search for.
	  */
	public LotFilter forUdt1LessThan(Time dateTime)
	{
		forUdt((short) 5, dateTime, 1);
		return this;
	}
	
	/**	Specifies the User Defined Time (UDT) 1 Time of Day criteria to search for.
	  */
	public LotFilter forUdt1TimeOfDayLessThan(Time timeOfDay)
	{
		forUdt((short) 14, timeOfDay, 1);
		return this;
	}
	
	/**	Specifies the User Defined Time (UDT) 2 Date/Time criteria to search for.
	  */
	public LotFilter forUdt2GreaterThanOrEqualTo(Time dateTime)
	{
		forUdt((short) 6, dateTime, 2);
		return this;
	}
	
	/**	Specifies the User Defined Time (UDT) 2 Time of Day criteria to search for.
	  */
	public LotFilter forUdt2TimeOfDayGreaterThanOrEqualTo(Time timeOfDay)
	{
		forUdt((short) 15, timeOfDay, 2);
		return this;
	}
	
	/**	Specifies the User Defined Time (UDT) 2 Date/Time criteria to search for.
	  */
	public LotFilter forUdt2LessThan(Time dateTime)
	{
		forUdt((short) 5, dateTime, 2);
		return this;
	}
	
	/**	Specifies the User Defined Time (UDT) 2 Time of Day criteria to search for.
	  */
	public LotFilter forUdt2TimeOfDayLessThan(Time timeOfDay)
	{
		forUdt((short) 14, timeOfDay, 2);
		return this;
	}
	
	/**	Specifies the user account criteria to search for.
	  */
	public LotFilter forUserAccountEqualTo(Object userAccount, int beginStep)
    {
    	// Only userAccount becomes a criterion; beginStep is not used in this method.
    	addSearchBy(USER_ACCOUNT_KEY, (short) 1, userAccount);
		return this;
    }
   
	// ======================
	// ORDER BY FILTER METHOD
	// ======================
		
	/**	Order results by the container name.
	  */
	public LotFilter orderByContainerName(boolean direction)
    {
		// true sorts with order code 1 and false with code 2. Each call adds another sort key, so
		// the order of the calls decides which key takes precedence.
		addOrderBy(CONTAINER_NAME, 
			direction ? 
				(short) 1 : 
				(short) 2);
		return this;
    }
    
	/**	Order results by the finishedTime attribute.
	  */
	public LotFilter orderByFinishedTime(boolean direction)
    {
		addOrderBy(FINISHED_TIME, 
			direction ? 
				(short) 1 : 
				(short) 2);
		return this;
    }
    
	/**	Order results by the lotName attribute.
	  */
	public LotFilter orderByLotName(boolean direction)
    {
		addOrderBy(NAME, 
			direction ? 
				(short) 1 : 
				(short) 2);
		return this;
    }
    
	/**	Order results by the partNumber attribute.
	  */
	public LotFilter orderByPartNumber(boolean direction)
    {
		addOrderBy(PART_NUMBER, 
			direction ? 
				(short) 1 : 
				(short) 2);
		return this;
    }
    
	/**	Order results by the priority attribute.
	  */
	public LotFilter orderByPriority(boolean direction)
    {
		addOrderBy(PRIORITY, 
			direction ? 
				(short) 1 : 
				(short) 2);
		return this;
    }
    
	/**	Order results by the promisedTime attribute.
	  */
	public LotFilter orderByPromisedTime(boolean direction)
    {
		addOrderBy(PROMISED_TIME, 
			direction ? 
				(short) 1 : 
				(short) 2);
		return this;
    }
    
	/**	Order results by the shippedTime attribute.
	  */
	public LotFilter orderByShippedTime(boolean direction)
    {
		addOrderBy(SHIPPED_TIME, 
			direction ? 
				(short) 1 : 
				(short) 2);
		return this;
    }
    
	/**	Order results by the Site ID attribute.
	  */
	public LotFilter orderBySiteId(boolean direction)
    {
		addOrderBy(SITE_NUMBER, 
			direction ? 
				(short) 1 : 
				(short) 2);
		return this;
    }
    
    
	/**	Order results by a given UDA.
	  * @param id a UDA index.
	  */
    public LotFilter orderByUda(int id, boolean direction)
    {
        // The UDA index is turned into a key using a count of 10, matching the ten UDA slots;
        // orderByUdt does the same with 3 for the three UDT slots. Both then go through
        // orderByUda.
        orderByUda(UDADefinition.getUDAKeyFromIndex(10, id), direction);
		return this;
    }
	
	/**	Order results by a given UDT.
	  * @param id a UDT index.
	  */
    public LotFilter orderByUdt(int id, boolean direction)
    {
        orderByUda(UDADefinition.getUDTKeyFromIndex(3, id), direction);
		return this;
    } 
    
	/**
	 * Supplies this class's slot count (10) and object type (19) to the shared helper in the
	 * superclass.
	 */
	private void forUda(short condition, String match, int id)
    {
		forUda(
			condition, 
			match, 
			id, 
			10,
			IObjectTypes.LOT);
	}
	
	private void forUdt(short condition, Time match, int id)
    {
		forUdt(
			condition, 
			match, 
			id, 
			3,
			IObjectTypes.LOT);
	}
	
	/**
	 * Builds a nested filter that selects workflow-object links for the lot class whose workflow
	 * matches the name. A condition other than 1 or 10 adds no name criterion, so every workflow
	 * would match.
	 */
	private WorkFlowObjectFilter getWorkFlowObjectFilter(short condition, String match)
	{
		// Filter for workflows
		WorkFlowFilter workFlowFilter = new WorkFlowFilter(getServer());
		// The nested filters use the same object source as this filter, so the subquery searches
		// the same data set.
		workFlowFilter.setObjectSource(getObjectSource());
		if (1 == condition)
		{
			workFlowFilter.forNameEqualTo(match);
		}
		else if (10 == condition)
		{
			workFlowFilter.forNameContaining(match);
		}
		
		// Filter for workflow objects of the lot class
		WorkFlowObjectFilter woFilter = new WorkFlowObjectFilter(getServer());
		woFilter.setObjectSource(getObjectSource());
		woFilter.addSearchBy(
			IWorkFlowObjectFilterAttributes.OBJECT_TYPE, 
			(short) 1, 
			DataTypeMapper.getClassNameByType(IObjectTypes.LOT));
		// Attribute 4 is matched against the workflow filter as a subquery. The operator 2 and the
		// workflow key give the form of the subquery join, the same form used in
		// forWorkflowNameEqualTo.
		woFilter.addSearchBy(
			IWorkFlowObjectFilterAttributes.WORKFLOW_KEY, 
			(short) 2, 
			IWorkFlowFilterAttributes.KEY,
			workFlowFilter);
		
		return woFilter;
	}
	
	/**	Specifies the workflow name criteria to search for.
	  */
	public LotFilter forWorkflowNameEqualTo(String workflowName)
	{
		// Lot attribute 2 is the lot key (see forLotKeyEqualTo). It is matched against the keys
		// returned by the workflow-object subquery.
		addSearchBy(
			KEY,
			(short) 2,
			IWorkFlowObjectFilterAttributes.OBJECT_KEY,
			getWorkFlowObjectFilter((short) 1, workflowName));
		return this;
	}
	
	/**	Specifies the workflow name criteria to search for, searches for names that contain the
	  * matchString.
	  */
	public LotFilter forWorkflowNameContaining(String matchString)
	{
		addSearchBy(
			KEY, 
			(short) 2, 
			IWorkFlowObjectFilterAttributes.OBJECT_KEY,
			getWorkFlowObjectFilter((short) 10, matchString));
		return this;
	}
}
