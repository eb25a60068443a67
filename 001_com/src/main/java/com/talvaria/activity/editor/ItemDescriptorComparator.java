package com.talvaria.activity.editor;

import com.talvaria.activity.ItemDescriptor;

import java.util.Comparator;

/**
 *  A comparator for <code>ItemDescriptor</code>s.  This implementation
 *  uses <code>String.CASE_INSENSITIVE_ORDER.compare</code> to compare two
 *  <code>ItemDescriptor</code>s based on their display names.
 *
 */
public class ItemDescriptorComparator implements Comparator {

	/**
	 *  Compare one <code>ItemDescriptor</code> to another.
	 *
	 * @param  o1  first <code>ItemDescriptor</code> to compare
	 * @param  o2  second <code>ItemDescriptor</code> to compare
	 * @return  a negative integer, zero, or a positive integer
	 * as the first argument is less than, equal to, or greater than the second.
	 * @throws ClassCastException  if either argument is not an <code>ItemDescriptor</code>.
	 */
	public int compare(Object o1, Object o2) {
		 // Throws ClassCastException for anything that is not an ItemDescriptor.
		 ItemDescriptor it1 = (ItemDescriptor)o1;
		 ItemDescriptor it2 = (ItemDescriptor)o2;
		 // Display names fall back to the property name, which the constructor requires, so
		 // neither side is null.
		 return String.CASE_INSENSITIVE_ORDER.compare(it1.getDisplayName(), it2.getDisplayName());
	 }
}
