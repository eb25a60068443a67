package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Logging settings the server hands to its clients at start-up.
 */
@XmlRootElement
@XmlType(name = "DLoggingProperties", namespace = "dataobjects.common.plantops.allevia.com")
public class DLoggingProperties extends DDataObject {

	/**
	 * No-arg constructor that JAXB needs for unmarshalling. The class declares no fields of its
	 * own.
	 */
	public DLoggingProperties() {
	}
}
