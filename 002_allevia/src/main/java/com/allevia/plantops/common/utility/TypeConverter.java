/*
 * Maps numeric codes to fixed English names and back for close types, batch management styles and
 * part mixing types. The String getters return null for any index they do not list; only the two
 * close types have a reverse method.
 */
package com.allevia.plantops.common.utility;

/**
 * TypeConverter is a set of static methods that conveniently return a numeric value for a string
 * equivalent, or vice versa, to enable for localized client drop-down selections.
 */
public class TypeConverter
{
	public static String getWorkOrderCloseTypeString(short index)
	{
		String result = null;
		
		switch (index)
		{
			case 0:
			{
				result = "BuildToOrder";
				break;
			}
			case 1:
			{
				result = "BuildToStock";
				break;
			}
		}
		
		return result;
	}

	/**
	 * Matching is exact and case-sensitive. Null, BuildToOrder and any unrecognised string all
	 * return 0, so a 0 result cannot show whether the input was valid. Round trip: 1 gives
	 * BuildToStock, which gives 1 again.
	 */
	public static short getWorkOrderCloseTypeShort(String type)
	{
		if (type == null)
		{
			return 0;
		}
		
		int index = 0;
		
		if (type.equals("BuildToOrder"))
		{
			index = 0;
		}
		else if (type.equals("BuildToStock"))
		{
			index = 1;
		}
		
		return (short)index;
	}

	public static String getProcessOrderCloseTypeString(short index)
	{
		String result = null;
		
		switch (index)
		{
			case 0:
			{
				result = "BuildToOrder";
				break;
			}
			case 1:
			{
				result = "BuildToStock";
				break;
			}
		}
		
		return result;
	}

	/**
	 * Uses the same table as getWorkOrderCloseTypeShort, with the same fallback to 0.
	 */
	public static short getProcessOrderCloseTypeShort(String type)
	{
		if (type == null)
		{
			return 0;
		}
		
		int index = 0;
		
		if (type.equals("BuildToOrder"))
		{
			index = 0;
		}
		else if (type.equals("BuildToStock"))
		{
			index = 1;
		}
		
		return (short)index;
	}

	public static String getInventoryBatchManagementStyleString(short index)
	{
		String result = null;
		
		switch (index)
		{
			case 0:
			{
				result = "FIFO";
				break;
			}
			case 1:
			{
				result = "LIFO";
				break;
			}
			case 2:
			{
				result = "Joined";
				break;
			}
		}
		
		return result;
	}
	
	public static String getPartMixingTypeString(short index)
	{
		String result = null;
		
		switch (index)
		{
			case 0:
			{
				result = "Layer";
				break;
			}
			case 1:
			{
				result = "Mix";
				break;
			}
			case 2:
			{
				result = "Join";
				break;
			}
		}
		
		return result;
	}
}
