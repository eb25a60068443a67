package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ITaskGroupFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A <code>TaskGroupFilter</code> represents the search criteria to combine to do a search on
 * task groups.
 */
public class TaskGroupFilter extends Filter implements ITaskGroupFilterAttributes, Serializable{

	/**
	 * Nothing to rebuild here; the state is restored by default serialization.
	 */
	private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, IOException {		
		in.defaultReadObject();					
	}
	
	private void writeObject(java.io.ObjectOutputStream out) throws IOException {
		// Brings the inner data up to date before the default fields are written.
		getInnerData();		
		out.defaultWriteObject();
	}
	
	public TaskGroupFilter(Server srvr) {
		// The short code is passed to the Filter base unchanged; the search calls below pass the
		// same kind of short attribute and operator codes.
		super(IObjectTypes.TASK_GROUP, srvr);
	}

	/**
	 * Creates a search criteria which finds a task group name containing the given string.
	 *
	 * @param	name	The string to search for in TaskGroup names.
	 * @return TaskGroupFilter The search criteria based on the given TaskGroup's name containing the given name.
	 */
	public TaskGroupFilter forNameContaining(String name) {
		// Attribute code 3 is used by every name search; the second code sets the match mode: 10
		// for containing, 1 for equal and 8 for starting with, matching the category searches.
		addSearchBy(NAME, (short) 10, name);
		return this;
	}

	/**
	 * Creates a search criteria which finds a task group name equal to the given string.
	 *
	 * @param	name	The string to search for in TaskGroup names.
	 * @return TaskGroupFilter The search criteria based on the given TaskGroup's name equaling the given name.
	 */
	public TaskGroupFilter forNameEqualTo(String name) {
		addSearchBy(NAME, (short) 1, name);
		return this;
	}

	/**
	 * Creates a search criteria which finds a task group name starting with the given string.
	 *
	 * @param	name	The string to search for in TaskGroup names.
	 * @return TaskGroupFilter The search criteria based on the given TaskGroup's name starting with the given name.
	 */
	public TaskGroupFilter forNameStartingWith(String name) {
		addSearchBy(NAME, (short) 8, name);
		return this;
	}	
	

	/**
	 *Defines a search criteria which restricts the search to a task group category containing the given string.
	 *
	 * @param	category	The string contained in the desired category.
	 * @return TaskGroupFilter The search criteria based on the given TaskGroup's category containing the given string.
	 */
	public TaskGroupFilter forCategoryContaining(String category) {
		// Attribute code 6 is used by every category search, with the same mode codes as the name
		// searches.
		addSearchBy(CATEGORY, (short) 10, category);
		return this;
	}

	/**
	 * Defines a search criteria which restricts the search to a task group category equal to the given string.
	 *
	 * @param	category	The string contained in the desired category.
	 * @return TaskGroupFilter The search criteria based on the given TaskGroup's category equaling the given string.
	 */
	public TaskGroupFilter forCategoryEqualTo(String category) {
		addSearchBy(CATEGORY, (short) 1, category);
		return this;
	}

	/**
	 * Defines a search criteria which restricts the search to a task group category starting with the given string.
	 *
	 * @param	category	The string contained in the desired category.
	 * @return TaskGroupFilter The search criteria based on the given TaskGroup's category starting with the given string.
	 */
	public TaskGroupFilter forCategoryStartingWith(String category) {
		addSearchBy(CATEGORY, (short) 8, category);
		return this;
	}	
}
