/*
 * Package helpers that build typed array snapshots of lists and strip package prefixes from class
 * names.
 */
package com.talvaria.livedata;

import java.lang.reflect.Array;
import java.util.List;

class Utility {

static Object [] toArray(Class type, List list) {
	Object[] array = (Object[]) Array.newInstance(type, list != null ? list.size() : 0);
	// A null list yields an empty array of the requested type.
	return list != null ? list.toArray(array) : array;
}

static String stripClassName(String name) {
	// "a.b.C" gives "C"; a name without a dot is returned whole.
	return name.substring(name.lastIndexOf('.') + 1);
}
}
