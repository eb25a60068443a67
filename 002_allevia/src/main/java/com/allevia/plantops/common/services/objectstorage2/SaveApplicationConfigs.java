package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DGlobalPropertyConfig;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB wrapper for the saveApplicationConfigs request. arg0 is an array of DGlobalPropertyConfig,
 * bound by FIELD access, and its accessors copy the array.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveApplicationConfigs", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class SaveApplicationConfigs {

    // Null means "never set". The getters treat null as empty, except getArg0(int), which throws.
    protected DGlobalPropertyConfig[] arg0;
    protected DTimestamp arg1;
    protected String arg2;
    protected DTrxInfo arg3;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link DGlobalPropertyConfig[] }
     *     
     */
    public DGlobalPropertyConfig[] getArg0() {
        // A null array is returned as an empty array, so callers can loop without a null check.
        if (this.arg0 == null) {
            return new DGlobalPropertyConfig[ 0 ] ;
        }
        // This returns a shallow copy, so resizing or replacing slots in the result does not touch
        // the stored array. The elements themselves are still shared.
        DGlobalPropertyConfig[] result = new DGlobalPropertyConfig[ this.arg0.length ];
        System.arraycopy( this.arg0, 0, result, 0, this.arg0.length );
        return result;
    }

    /**
     * Gets the value of the arg0 property at position.
     * 
     * @return
     *     possible object is
     *     {@link DGlobalPropertyConfig}
     *             
     */
    public DGlobalPropertyConfig getArg0( int position ){
        // With no array set, any position is out of range, so this throws
        // IndexOutOfBoundsException rather than a NullPointerException.
        if( this.arg0 == null ){
            throw new IndexOutOfBoundsException( );
        }
        // An index outside 0 to length minus 1 throws ArrayIndexOutOfBoundsException. For example,
        // with length 3, position 3 throws.
        return this.arg0[ position ];
    }

    /**
     * Returns the length of the arg0
     * 
     */
    public int getArg0Length( ){
        // The length is reported as 0 when unset, matching the empty array that getArg0() returns.
        if( this.arg0 == null ){
            return 0 ;
        }
        return this.arg0.length;
    }
	
    /**
     * Sets the value of the arg0 property.
     * 
     * @param values
     *     allowed object is
     *     {@link DGlobalPropertyConfig[] }
     *     
     */
    public void setArg0(DGlobalPropertyConfig[] values) {
         // A null argument throws NullPointerException here, so this setter cannot be used to
         // clear the array back to null.
         int length = values.length;
        // The setter makes a fresh array and copies element by element, so later changes to the
        // caller's array do not affect this request.
        this.arg0 = new DGlobalPropertyConfig[ length ];
        for ( int i = 0; i < length; i++ ){
            this.arg0[ i ] = values[ i ];
        }
    }

    /**
     * Sets the value of the arg0 property at position.
     * 
     * @param value      
     *     
     */
    public DGlobalPropertyConfig setArg0( int position, DGlobalPropertyConfig value){
        // This writes into the stored array. If nothing has been set, it throws
        // NullPointerException, and a position past the end throws ArrayIndexOutOfBoundsException,
        // so the array never grows. It returns the value it stored.
        this.arg0[ position ] = value;
        return value;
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
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArg2(String value) {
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
