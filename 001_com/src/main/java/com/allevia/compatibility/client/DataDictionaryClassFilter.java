/*
 * Builds the search conditions and sort order for a query over data dictionary classes. Each
 * public for... method hands one attribute, operator code and value to the inherited addSearchBy
 * through a private helper for that attribute, then returns this so calls can be chained. Each
 * orderBy... method passes an attribute and a direction code to addOrderBy the same way. On
 * serialization, writeObject calls getInnerData before writing the default fields, and readObject
 * restores only the default fields.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IDataDictionaryClassFilterAttributes;
import com.allevia.plantops.common.dataobjects.DFilter;

public class DataDictionaryClassFilter extends Filter
implements IDataDictionaryClassFilterAttributes,
		java.io.Serializable {

	/**
	 *  DataDictionaryClassFilter creator
	 *
	 * @param myServer The server that is the creator of the filter
	 */
	public DataDictionaryClassFilter(Server myServer) {
		// 141: filter type of data dictionary classes
		super(IObjectTypes.DATA_DICTIONARY_CLASS, myServer);
	}

	/**
	 * Only the default fields are read back; nothing is rebuilt and nothing is registered in a
	 * server cache here.
	 */
	private void readObject(java.io.ObjectInputStream in)
			throws ClassNotFoundException, java.io.IOException {
		in.defaultReadObject();
	}

	private void writeObject(java.io.ObjectOutputStream out)
			throws java.io.IOException {
		getInnerData();	// for consistency reasons
		out.defaultWriteObject();
	}

	// Properties - for searching filters - getter

	protected Object getInnerData() {
		// The cast throws ClassCastException if the superclass ever returns something other than a
		// DFilter.
		return (DFilter)super.getInnerData();
	}

	// Properties - for searching filters - setter

	protected void setInnerData(DFilter data) {
		super.setInnerData(data);
	}

	// Properties - for searching filters - searched by
	// attributes: 3 name, 10 bean name, 11 namespace, 12 category id,
	// 13 message pack id; operators: 1 equal, 8 starting with, 10 containing

	private void forName(short oper, String name) {
		// Each attribute has one private helper like this, so the public variants differ only in
		// the operator code they pass.
		addSearchBy(NAME, oper, name);
	}

	public DataDictionaryClassFilter forNameContaining(String name) {
		// forNameContaining("pump") passes NAME, operator 10 and "pump" to addSearchBy.
		forName((short) 10, name);
		return this;
	}

	public DataDictionaryClassFilter forNameStartingWith(String name) {
		forName((short) 8, name);
		return this;
	}

	public DataDictionaryClassFilter forNameEqualTo(String name) {
		forName((short) 1, name);
		return this;
	}

	private void forBeanName(short oper, String beanName) {
		addSearchBy(BEAN_NAME,
				oper, beanName);
	}

	public DataDictionaryClassFilter forBeanNameStartingWith(String beanName) {
		forBeanName((short) 8, beanName);
		return this;
	}

	public DataDictionaryClassFilter forBeanNameContaining(String beanName) {
		forBeanName((short) 10, beanName);
		return this;
	}

	public DataDictionaryClassFilter forBeanNameEqualTo(String beanName) {
		forBeanName((short) 1, beanName);
		return this;
	}

	private void forNameSpace(short oper, String name) {
		addSearchBy(NAME_SPACE,
				oper, name);
	}

	public DataDictionaryClassFilter forNameSpaceStartingWith(String name) {
		forNameSpace((short) 8, name);
		return this;
	}

	public DataDictionaryClassFilter forNameSpaceContaining(String name) {
		forNameSpace((short) 10, name);
		return this;
	}

	public DataDictionaryClassFilter forNameSpaceEqualTo(String name) {
		forNameSpace((short) 1, name);
		return this;
	}

	private void forCategoryId(short oper, String categoryId) {
		addSearchBy(CATEGORY_ID,
				oper, categoryId);
	}

	public DataDictionaryClassFilter forCategoryIdStartingWith(
			String categoryId) {
		forCategoryId((short) 8, categoryId);
		return this;
	}

	public DataDictionaryClassFilter forCategoryIdContaining(
			String categoryId) {
		forCategoryId((short) 10, categoryId);
		return this;
	}

	public DataDictionaryClassFilter forCategoryIdEqualTo(String categoryId) {
		forCategoryId((short) 1, categoryId);
		return this;
	}

	/**
	 * The value is passed as a long key, not a string, and only the equality variant below calls
	 * this helper.
	 */
	private void forMessagePackId(short oper, long messagePackId) {
		addSearchBy(MESSAGE_PACK_KEY,
				oper, messagePackId);
	}

	public DataDictionaryClassFilter forMessagePackIdEqual(long messagePackId) {
		forMessagePackId((short) 1, messagePackId);
		return this;
	}

	// Properties - for searching filters - ordered by
	// order: 1 ascending, 2 descending

	private DataDictionaryClassFilter orderBy(short orderCriteria,
			boolean ascending) {
		// For example, orderByName(false) reaches this line with NAME and ascending false, so
		// addOrderBy gets the code 2.
		addOrderBy(orderCriteria, ascending ?
				(short) 1 :
					(short) 2);
		return this;
	}

	public DataDictionaryClassFilter orderByName(boolean ascending) {
		// The public sort methods return what orderBy returns, which is this filter, so sorts can
		// be chained after search conditions.
		return orderBy(NAME,
				ascending);
	}
	public DataDictionaryClassFilter orderByBeanName(boolean ascending) {
		return orderBy(BEAN_NAME,
				ascending);
	}

	public DataDictionaryClassFilter orderByNameSpace(boolean ascending) {
		return orderBy(NAME_SPACE,
				ascending);
	}

	public DataDictionaryClassFilter orderByCategoryId(boolean ascending) {
		return orderBy(CATEGORY_ID,
				ascending);
	}

	public DataDictionaryClassFilter orderByMessagePackId(boolean ascending) {
		// The message pack sort uses the same attribute constant as the message pack search
		// condition.
		return orderBy(MESSAGE_PACK_KEY,
				ascending);
	}
}
