package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Information the server hands back about a versioning state change.
 */
@XmlRootElement
@XmlType(name = "DVersionBackInfo", namespace = "dataobjects.common.plantops.allevia.com")
public class DVersionBackInfo extends DDataObject {

	/**
	 * No fields of its own; JAXB needs this no-arg constructor.
	 */
	public DVersionBackInfo() {
	}
}
