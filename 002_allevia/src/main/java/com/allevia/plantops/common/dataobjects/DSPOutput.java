/*
 * Groups a DSPParameter array, a DDataSet array and a single return-value DSPParameter, reusing
 * the parameter type that DSPDefinition uses; it can be sent by Java serialization or by JAXB XML
 * binding.
 */
package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DSPOutput", namespace = "dataobjects.common.plantops.allevia.com")
public class DSPOutput implements Serializable {
	private DSPParameter[] parameters;
	/**
	 * Null until set; the setter keeps the array reference it is given rather than a copy.
	 */
	private DDataSet[] resultSets;
	private DSPParameter returnValue;
	public DSPParameter[] getParameters() {
		return this.parameters;
	}

	public DDataSet[] getResultSets() {
		return this.resultSets;
	}

	public DSPParameter getReturnValue() {
		return this.returnValue;
	}

	public void setParameters(DSPParameter[] parameters) {
		this.parameters = parameters;
	}

	public void setResultSets(DDataSet[] resultSets) {
		this.resultSets = resultSets;
	}

	public void setReturnValue(DSPParameter returnValue) {
		this.returnValue = returnValue;
	}
}
