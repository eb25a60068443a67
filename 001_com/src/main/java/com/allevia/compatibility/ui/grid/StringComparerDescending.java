package com.allevia.compatibility.ui.grid;

import java.util.Comparator;

/* StringComparerDescending class compares SortContainers by their keys
 * for Descending Order sorting; null keys sort last.*/

public class StringComparerDescending implements Comparator
{
	/**
	 * Reverse of StringComparer: null keys sort after all others and other keys in descending
	 * String order; non-SortContainer arguments compare equal.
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
					result = 1;
				}
				else if (key2 == null)
				{
					result = -1;
				}
				else
				{
					result = key2.compareTo(key1);
				}
			}
		}
		catch (Exception ex)
		{
		}
		return result;
	}
}
