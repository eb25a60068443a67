package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Base of every keyed data object: the unique key and name of the object, the parameters attached
 * to it, and where the object was read from (its object source and site number).
 */
@XmlRootElement
@XmlType(name = "DKeyed", namespace = "dataobjects.common.plantops.allevia.com")
public abstract class DKeyed extends DDataObject {

	/**
	 * The unique key of the object; 0 until the object has been saved.
	 */
	private long key;
	/**
	 * Null until set; nothing here checks it for uniqueness.
	 */
	private String name;
	/**
	 * The parameters are kept by reference; null means no parameters were sent.
	 */
	private DParameter[] parameters;
	/**
	 * Where the object comes from: 1 the active database, 2 or 4 the audit trail, 3 the historical
	 * operational data store. An object built on the client belongs to the active database.
	 */
	private short objectSource = 1;
	/**
	 * The site the object belongs to; meaningful for historical objects.
	 */
	private int siteNumber;

	/**
	 * Leaves key at 0, objectSource at 1 and siteNumber at 0, so a new object counts as unsaved
	 * and as belonging to the active database.
	 */
	public DKeyed() {
	}

	/**
	 * Returns the unique key of the object.
	 */
	public long getKey() {
		return key;
	}

	/**
	 * Returns the name of the object.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns where the object was read from: 1 active, 2 or 4 audit, 3 historical.
	 */
	public short getObjectSource() {
		return objectSource;
	}

	/**
	 * Returns the parameters attached to the object; may be null.
	 */
	public DParameter[] getParameters() {
		return parameters;
	}

	/**
	 * Returns the number of the site the object belongs to.
	 */
	public int getSiteNumber() {
		return siteNumber;
	}

	/**
	 * A key other than 0 makes the object look saved, by the rule on the key field.
	 */
	public void setKey(long key) {
		this.key = key;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * No range check: values outside 1 to 4 are stored as given.
	 */
	public void setObjectSource(short objectSource) {
		this.objectSource = objectSource;
	}

	public void setParameters(DParameter[] parameters) {
		this.parameters = parameters;
	}

	public void setSiteNumber(int siteNumber) {
		this.siteNumber = siteNumber;
	}
}
