/*
 * Holds one named value as text with a short type code, all only stored and returned; nothing
 * checks that the value parses as the type, and an unset type reads as 0.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A single collected value of a data collection set instance.
 */
@XmlRootElement
@XmlType(name = "DDCSInstanceItem", namespace = "dataobjects.common.plantops.allevia.com")
public class DDCSInstanceItem extends DDataObject {

	private String name;
	private short type;
	private String value;

	public String getName() {
		return name;
	}

	public short getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(short type) {
		this.type = type;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
