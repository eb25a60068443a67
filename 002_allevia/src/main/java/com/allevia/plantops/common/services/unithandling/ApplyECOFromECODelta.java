package com.allevia.plantops.common.services.unithandling;

import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the element order from arg0 to arg8. Reordering fields or this list changes the
 * XML the other side must parse. Fields are bound directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "applyECOFromECODelta", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5",
    "arg6",
    "arg7",
    "arg8"
})
public class ApplyECOFromECODelta {

    // When its element is absent, a primitive field keeps 0 or false. An absent value and an
    // explicit zero or false are then indistinguishable.
    protected long arg0;
    // Each DECODelta is written as its own repeated arg1 element.
    protected DECODelta[] arg1;
    protected String arg2;
    protected String arg3;
    protected short arg4;
    protected boolean arg5;
    protected DTimestamp arg6;
    protected String arg7;
    protected DTrxInfo arg8;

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
     *     {@link DECODelta }
     *     
     */
    public DECODelta[] getArg1() {
        // Unset means no entries, so this returns an empty array instead of null.
        if (arg1 == null) {
            return new DECODelta[ 0 ] ;
        }
        // The array is copied so callers cannot alter the stored one, but the DECODelta entries
        // are shared with it.
        DECODelta[] src = arg1;
        DECODelta[] dest = new DECODelta[ src.length ] ;
        System.arraycopy( src, 0, dest, 0, src.length ) ;
        return dest ;
    }

    public DECODelta getArg1( int idx )
    {
        // An unset array throws IndexOutOfBoundsException, the same as any idx outside 0 to
        // getArg1Length() - 1.
        if( arg1 == null ) {
            throw new IndexOutOfBoundsException();
        }
        return this.arg1[ idx ] ;
    }

    public int getArg1Length()
    {
        if (arg1 == null) {
            return 0;
        }
        return this.arg1.length;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DECODelta }
     *     
     */
    public void setArg1(DECODelta[] value) {
        // A null value throws NullPointerException. The stored array is a new one holding the same
        // entries, so later edits to value do not show here.
        int len = value.length;
        this.arg1 = new DECODelta[ len ] ;
        for( int i=0; i<len; ++i ) {
            this.arg1[ i ] = value[ i ];
        }
    }

    public DECODelta setArg1( int idx, DECODelta value )
    {
        // setArg1(DECODelta[]) must have run first, or this throws NullPointerException. idx must
        // be in range. The stored value is returned.
        this.arg1[ idx ] = value ;
        return value;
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
     *     {@link String }
     *     
     */
    public String getArg3() {
        return arg3;
    }

    /**
     * Sets the value of the arg3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArg3(String value) {
        this.arg3 = value;
    }

    /**
     * Gets the value of the arg4 property.
     * 
     */
    public short getArg4() {
        return arg4;
    }

    /**
     * Sets the value of the arg4 property.
     * 
     */
    public void setArg4(short value) {
        this.arg4 = value;
    }

    /**
     * Gets the value of the arg5 property.
     * 
     */
    public boolean isArg5() {
        return arg5;
    }

    /**
     * Sets the value of the arg5 property.
     * 
     */
    public void setArg5(boolean value) {
        this.arg5 = value;
    }

    /**
     * Gets the value of the arg6 property.
     * 
     * @return
     *     possible object is
     *     {@link DTimestamp }
     *     
     */
    public DTimestamp getArg6() {
        return arg6;
    }

    /**
     * Sets the value of the arg6 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTimestamp }
     *     
     */
    public void setArg6(DTimestamp value) {
        this.arg6 = value;
    }

    /**
     * Gets the value of the arg7 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArg7() {
        return arg7;
    }

    /**
     * Sets the value of the arg7 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArg7(String value) {
        this.arg7 = value;
    }

    /**
     * Gets the value of the arg8 property.
     * 
     * @return
     *     possible object is
     *     {@link DTrxInfo }
     *     
     */
    public DTrxInfo getArg8() {
        return arg8;
    }

    /**
     * Sets the value of the arg8 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTrxInfo }
     *     
     */
    public void setArg8(DTrxInfo value) {
        this.arg8 = value;
    }

}
