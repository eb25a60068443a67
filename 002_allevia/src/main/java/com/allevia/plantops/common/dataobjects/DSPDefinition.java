/*
 * Describes a definition by its name, a parameter array and a separate return-value parameter, all
 * held as DSPParameter objects. It is Serializable and JAXB-bound, so it can travel by Java
 * serialization or as XML.
 */
package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DSPDefinition", namespace = "dataobjects.common.plantops.allevia.com")
public class DSPDefinition implements Serializable {
	
	private String name;
	private DSPParameter[] parameters;
	private DSPParameter returnValue;

	public String getName() {
		return this.name;
	}

	public DSPParameter[] getParameters() {
		return this.parameters;
	}

	public DSPParameter getReturnValue() {
		return this.returnValue;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParameters(DSPParameter[] parameters) {
		this.parameters = parameters;
	}

	public void setReturnValue(DSPParameter returnValue) {
		this.returnValue = returnValue;
	}
}
