/*
 * Orders SortContainer items by parsing each key's text with the column's Format and comparing the
 * parsed Comparable values, as a numeric sort needs; the sort direction is applied once, at the
 * end.
 */
package com.allevia.compatibility.ui.grid;

import java.text.Format;
import java.util.Comparator;

/*
 * Class Comparator using Columns formatter objects
 * Used for performing Numeric Sort
 */
public class FormatComparator implements Comparator
{
	private boolean ascending = false;
	private Format formatter;

	public FormatComparator(Format formatter, boolean ascending)
	{
		this.ascending = ascending;
		this.formatter = formatter;
	}

	public int compare(Object obj1, Object obj2)
	{
		int result = 0;

		try
		{
			if (obj1 instanceof SortContainer && obj2 instanceof SortContainer)
			{
				SortContainer container1 = (SortContainer) obj1;
				SortContainer container2 = (SortContainer) obj2;

				String value1 = container1.getKey();
				String value2 = container2.getKey();

				// Null keys sort before non-null ones before the final flip, so they come first
				// ascending and last descending.
				if (value1 == null && value2 == null)
					result = 0;
				else if (value1 == null)
					result = -1;
				else if (value2 == null)
					result = 1;
				else
				{
					Comparable comp1 = null;
					Comparable comp2 = null;

					try
					{
						Object value = this.formatter.parseObject(value1);

						if (value instanceof Comparable)
							comp1 = (Comparable) value;
					}
					catch (Exception ex){} 

					try
					{
						Object value = this.formatter.parseObject(value2);

						if (value instanceof Comparable)
							comp2 = (Comparable) value;
					}
					catch (Exception ex){}

					// A key that fails to parse sorts after parsed keys in both directions:
					// ascending gives 1, and descending gives -1, which the final negation also
					// turns into 1.
					if (comp1 == null && comp2 == null)
						result = 0;
					else if (comp1 == null)
						result = this.ascending ? 1 : -1;
					else if (comp2 == null)
						result = this.ascending ? -1 : 1;
					else
						result = comp1.compareTo(comp2);
				}
			}
		}
		catch (Exception ex){}

		// Arguments that are not both SortContainers, or a compareTo that throws, leave result at
		// 0, so they compare as equal.
		return ascending ? result : result * -1;
	}

}
