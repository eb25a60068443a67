/*
 * Holds one transition of an activity set definition as a condition string and a GUID. Both are
 * stored and returned as given, so either may be null.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A transition between steps of an activity set definition.
 */
@XmlRootElement
@XmlType(name = "DActivitySetTransition", namespace = "dataobjects.common.plantops.allevia.com")
public class DActivitySetTransition extends DKeyed {

	/**
	 * The condition is kept only as text; nothing here parses or checks it.
	 */
	private String condition;
	private String guid;

	public String getCondition() {
		return condition;
	}

	public String getGuid() {
		return guid;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}
}
