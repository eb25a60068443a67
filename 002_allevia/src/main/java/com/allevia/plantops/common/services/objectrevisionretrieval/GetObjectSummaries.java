/*
 * Request body for getObjectSummaries: a DFilter as arg0 and a DReadInfo as arg1, bound by JAXB
 * field access in that element order. The plain getters and setters pass references in and out
 * without copying.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getObjectSummaries", propOrder = {
    "arg0",
    "arg1"
})
public class GetObjectSummaries {

    // Both references stay null until their setters run or unmarshalling fills them.
    protected DFilter arg0;
    protected DReadInfo arg1;

	/**
	 * 
	 * Retrieve the arg0
	 * 
	 **/
	public DFilter getArg0() {
		return arg0;
	}
	/**
	 * 
	 * Set the arg0
	 * 
	 **/
	public void setArg0(final DFilter arg0) {
		this.arg0 = arg0;
	}

	/**
	 * 
	 * Retrieve the arg1
	 * 
	 **/
	public DReadInfo getArg1() {
		return arg1;
	}
	/**
	 * 
	 * Set the arg1
	 * 
	 **/
	public void setArg1(final DReadInfo arg1) {
		this.arg1 = arg1;
	}

}
