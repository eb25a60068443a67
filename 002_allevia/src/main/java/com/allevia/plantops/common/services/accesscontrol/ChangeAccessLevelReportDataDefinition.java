package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly under FIELD access, so the getters and setters take no part in
 * marshalling. Each propOrder entry must name a field, so renaming a field without updating the
 * list makes JAXB reject the class when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "changeAccessLevelReportDataDefinition", propOrder = {
	    "arg0",
	    "arg1",
	    "arg2",
	    "arg3"
})
public class ChangeAccessLevelReportDataDefinition {

	    // Primitives cannot be null, so a missing arg0 or arg2 element reads as zero. arg1 and
	    // arg3 stay null instead.
	    protected long arg0;
	    protected DTimestamp arg1;
	    protected int arg2;
	    protected DTrxInfo arg3;

	    /**
	     * Gets the value of the arg0 property.
	     * 
	     */
	    public long getArg0() {
	        return arg0;
	    }

	    /**
	     * Sets the value of the arg0 property.
	     * 
	     */
	    public void setArg0(long value) {
	        this.arg0 = value;
	    }

	    /**
	     * Gets the value of the arg1 property.
	     * 
	     * @return
	     *     possible object is
	     *     {@link DTimestamp }
	     *     
	     */
	    public DTimestamp getArg1() {
	        return arg1;
	    }

	    /**
	     * Sets the value of the arg1 property.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link DTimestamp }
	     *     
	     */
	    public void setArg1(DTimestamp value) {
	        this.arg1 = value;
	    }

	    /**
	     * Gets the value of the arg2 property.
	     * 
	     */
	    public int getArg2() {
	        return arg2;
	    }

	    /**
	     * Sets the value of the arg2 property.
	     * 
	     */
	    public void setArg2(int value) {
	        this.arg2 = value;
	    }

	    /**
	     * Gets the value of the arg3 property.
	     * 
	     * @return
	     *     possible object is
	     *     {@link DTrxInfo }
	     *     
	     */
	    public DTrxInfo getArg3() {
	        return arg3;
	    }

	    /**
	     * Sets the value of the arg3 property.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link DTrxInfo }
	     *     
	     */
	    public void setArg3(DTrxInfo value) {
	        this.arg3 = value;
	    }

	}
