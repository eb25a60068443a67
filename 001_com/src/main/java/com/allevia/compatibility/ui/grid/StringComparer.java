package com.allevia.compatibility.ui.grid;

import java.util.Comparator;

/* StringComparer class compares SortContainers by their keys
 * for Ascending Order sorting; null keys sort first.*/

public class StringComparer implements Comparator
{
	/**
	 * Containers with non-SortContainer arguments compare equal. Null keys sort before all others,
	 * and other keys use String order, which is case-sensitive.
	 */
	public int compare(Object obj1, Object obj2)
	{
		int result = 0;

		try
		{
			if (obj1 instanceof SortContainer && obj2 instanceof SortContainer)
			{
				String key1 = ((SortContainer) obj1).getKey();
				String key2 = ((SortContainer) obj2).getKey();
				if (key1 == null && key2 == null)
				{
					result = 0;
				}
				else if (key1 == null)
				{
					result = -1;
				}
				else if (key2 == null)
				{
					result = 1;
				}
				else
				{
					result = key1.compareTo(key2);
				}
			}
		}
		catch (Exception ex)
		{
		}
		return result;
	}
}
