package com.allevia.plantops.common.services.unithandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the element order arg0 to arg7. Keep it matched with the fields, because the
 * other side reads elements in this order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cancelHoldAtQueue", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5",
    "arg6",
    "arg7"
})
public class CancelHoldAtQueue {

    // Each long is bound as a Long, one repeated arg0 element per entry. An empty array writes no
    // arg0 elements.
    @XmlElement(type = Long.class)
    protected long[] arg0;
    // Object fields stay null when their element is absent.
    protected String arg1;
    protected String arg2;
    protected String arg3;
    protected DTimestamp arg4;
    protected String arg5;
    // A missing arg6 leaves 0, and the value must fit a short: -32768 through 32767.
    protected short arg6;
    protected DTrxInfo arg7;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public long[] getArg0() {
        // Unset is treated as empty, so this never returns null.
        if (arg0 == null) {
            return new long[ 0 ] ;
        }
        // Callers get a copy, so edits to it cannot reach the stored array.
        long[] src = arg0;
        long[] dest = new long[ src.length ] ;
        System.arraycopy( src, 0, dest, 0, src.length ) ;
        return dest ;
    }

    public long getArg0( int idx )
    {
        // An unset array fails the same way as an out-of-range idx.
        if( arg0 == null ) {
            throw new IndexOutOfBoundsException();
        }
        return this.arg0[ idx ] ;
    }

    public int getArg0Length()
    {
        if (arg0 == null) {
            return 0;
        }
        return this.arg0.length;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setArg0(long[] value) {
        // A null value throws NullPointerException. The values are copied, so later changes to
        // value are not seen here.
        int len = value.length;
        this.arg0 = new long[ len ] ;
        for( int i=0; i<len; ++i ) {
            this.arg0[ i ] = new Long( value[ i ] );
        }
    }

    public long setArg0( int idx, long value )
    {
        // setArg0(long[]) must run first, or this throws NullPointerException. idx must be below
        // getArg0Length(). The value passed in is returned.
        this.arg0[ idx ] = new Long( value ) ;
        return value;
    }

    /**
     * Gets the value of the arg1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArg1(String value) {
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
     * @return
     *     possible object is
     *     {@link DTimestamp }
     *     
     */
    public DTimestamp getArg4() {
        return arg4;
    }

    /**
     * Sets the value of the arg4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTimestamp }
     *     
     */
    public void setArg4(DTimestamp value) {
        this.arg4 = value;
    }

    /**
     * Gets the value of the arg5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArg5() {
        return arg5;
    }

    /**
     * Sets the value of the arg5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArg5(String value) {
        this.arg5 = value;
    }

    /**
     * Gets the value of the arg6 property.
     * 
     */
    public short getArg6() {
        return arg6;
    }

    /**
     * Sets the value of the arg6 property.
     * 
     */
    public void setArg6(short value) {
        this.arg6 = value;
    }

    /**
     * Gets the value of the arg7 property.
     * 
     * @return
     *     possible object is
     *     {@link DTrxInfo }
     *     
     */
    public DTrxInfo getArg7() {
        return arg7;
    }

    /**
     * Sets the value of the arg7 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTrxInfo }
     *     
     */
    public void setArg7(DTrxInfo value) {
        this.arg7 = value;
    }

}
