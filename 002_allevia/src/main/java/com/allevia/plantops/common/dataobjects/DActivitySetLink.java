/*
 * Holds one link of an activity set as three GUID strings. Each value is stored and returned
 * exactly as set, so any of them may be null.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A link of an activity set.
 */
@XmlRootElement
@XmlType(name = "DActivitySetLink", namespace = "dataobjects.common.plantops.allevia.com")
public class DActivitySetLink extends DKeyed {

	/**
	 * Nothing here ties fromGuid or toGuid to the link's own guid or to other elements; the values
	 * are not checked.
	 */
	private String fromGuid;
	private String guid;
	private String toGuid;

	public String getFromGuid() {
		return fromGuid;
	}

	public String getGuid() {
		return guid;
	}

	public String getToGuid() {
		return toGuid;
	}

	public void setFromGuid(String fromGuid) {
		this.fromGuid = fromGuid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public void setToGuid(String toGuid) {
		this.toGuid = toGuid;
	}
}
