/*
 * Describes one parameter by a name, two short codes and a value held either as a string or as a
 * DDataSet. It is serializable and JAXB-bound like the DSP objects that embed it.
 */
package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DSPParameter", namespace = "dataobjects.common.plantops.allevia.com")
public class DSPParameter implements Serializable {
	
	private String name;
	/**
	 * Both short codes default to 0, and this class checks no range for either.
	 */
	private short type;
	private short dataType;
	/**
	 * The two value fields are independent, so both may be set at once; nothing here makes them
	 * exclusive.
	 */
	private DDataSet resultSetValue;
	private String simpleValue;

	public short getDataType() {
		return this.dataType;
	}

	public String getName() {
		return this.name;
	}

	public DDataSet getResultSetValue() {
		return this.resultSetValue;
	}

	public String getSimpleValue() {
		return this.simpleValue;
	}

	public short getType() {
		return this.type;
	}

	public void setDataType(short dataType) {
		this.dataType = dataType;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setResultSetValue(DDataSet resultSetValue) {
		this.resultSetValue = resultSetValue;
	}

	public void setSimpleValue(String simpleValue) {
		this.simpleValue = simpleValue;
	}

	public void setType(short type) {
		this.type = type;
	}
}
