package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IDataDictionaryFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * DataDictionary filter class that is used to specify selection
 * criteria when retrieving class instances and to provide a mechanism
 * by which the data can be returned.
 */
public class DataDictionaryFilter extends Filter
    implements IDataDictionaryFilterAttributes, Serializable
{

	/**
	 * Creates a filter for data dictionary elements.
	 */
	public DataDictionaryFilter(Server server)
	{
		// 141 is the filter type code handed to the base Filter.
		super(
					IObjectTypes.DATA_DICTIONARY_CLASS,
					server );
	}
	/**
	 * Custom read object from the stream.
	 */
	private void readObject(ObjectInputStream in)
		throws ClassNotFoundException, IOException
	{
		// Immediately read defaults from the input stream.
		in.defaultReadObject();
	}
	/**
	 * Custom write object from the stream.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// Make sure the inner data object is synchronized
		// and ready to be written.
		getInnerData();
		// We suppose that defaults me be written as is.
		out.defaultWriteObject();
	}
	/**
	 * Returns the number of objects that fulfill the search condition.
	 *
	 * @return long
	 */
	public long getCount() throws AlleviaException {
		// The count is computed by the server's data dictionary manager using this filter's
		// conditions.
		return getServer().getDataDictionaryManager().getCount(this);
	}
	/**
	 * Retrieves the list of objects that fulfill the search criteria set into the filter.
	 */
	public Vector exec() throws AlleviaException {
		return (Vector)getServer().getDataDictionaryManager().getObjects(this);
	}

	/**
	 * Instructs the filter to add a search condition of "same as" based on object's name.
	 */
	public DataDictionaryFilter forNameEqualTo(String name) {
		// Each call adds one more condition, and the method returns this filter so calls can be
		// chained.
		addSearchBy(NAME_SPACE, (short) 1, name);
		return this;
	}

	/**
	 * Instructs the filter to add a search condition of "starts with" based on object's name.
	 */
	public DataDictionaryFilter forNameStartingWith(String substring) {
		// Same field code as forNameEqualTo, with the "starts with" operator code 8.
		addSearchBy(NAME_SPACE, (short) 8, substring);
		return this;
	}

	/**
	 * Instructs the filter to add a search condition of "contains" based on object's name.
	 */
	public DataDictionaryFilter forNameContaining(String substring) {
		// Same field code, with the "contains" operator code 10.
		addSearchBy(NAME_SPACE, (short) 10, substring);
		return this;
	}

}
