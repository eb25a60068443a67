package com.allevia.plantops.common.services.unithandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the element order arg0 to arg8, so keep this list and the fields in step. JAXB
 * uses the fields directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "applyECOFromTemplateBom", propOrder = {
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
public class ApplyECOFromTemplateBom {

    // If its element is absent, a primitive field stays 0 or false, indistinguishable from a sent
    // zero or false.
    protected long arg0;
    protected long arg1;
    // Each long is bound as a Long and written as one repeated arg2 element per entry.
    @XmlElement(type = Long.class)
    protected long[] arg2;
    // Like arg2, each entry of arg3 is one repeated element bound as Long.
    @XmlElement(type = Long.class)
    protected long[] arg3;
    // Both booleans default to false when their element is missing.
    protected boolean arg4;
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
     */
    public long getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     */
    public void setArg1(long value) {
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public long[] getArg2() {
        // Unset reads as empty, so this never returns null.
        if (arg2 == null) {
            return new long[ 0 ] ;
        }
        // A copy is returned, so changes to it leave arg2 untouched. For example, if arg2 is {7,
        // 9}, the result is a separate {7, 9}.
        long[] src = arg2;
        long[] dest = new long[ src.length ] ;
        System.arraycopy( src, 0, dest, 0, src.length ) ;
        return dest ;
    }

    public long getArg2( int idx )
    {
        // An unset array throws IndexOutOfBoundsException, matching an index outside 0 to
        // getArg2Length() - 1.
        if( arg2 == null ) {
            throw new IndexOutOfBoundsException();
        }
        return this.arg2[ idx ] ;
    }

    public int getArg2Length()
    {
        if (arg2 == null) {
            return 0;
        }
        return this.arg2.length;
    }

    /**
     * Sets the value of the arg2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setArg2(long[] value) {
        // value must not be null, or this throws NullPointerException. The values are copied, so
        // later edits to value do not reach arg2.
        int len = value.length;
        this.arg2 = new long[ len ] ;
        for( int i=0; i<len; ++i ) {
            this.arg2[ i ] = new Long( value[ i ] );
        }
    }

    public long setArg2( int idx, long value )
    {
        // arg2 must already be set, or this throws NullPointerException. idx must be below
        // getArg2Length(). The passed value is returned.
        this.arg2[ idx ] = new Long( value ) ;
        return value;
    }

    /**
     * Gets the value of the arg3 property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public long[] getArg3() {
        // Unset reads as empty, so this returns an empty array, not null.
        if (arg3 == null) {
            return new long[ 0 ] ;
        }
        // Callers get a copy, so the stored arg3 cannot be changed through it.
        long[] src = arg3;
        long[] dest = new long[ src.length ] ;
        System.arraycopy( src, 0, dest, 0, src.length ) ;
        return dest ;
    }

    public long getArg3( int idx )
    {
        // A missing array fails like an index out of range.
        if( arg3 == null ) {
            throw new IndexOutOfBoundsException();
        }
        return this.arg3[ idx ] ;
    }

    public int getArg3Length()
    {
        if (arg3 == null) {
            return 0;
        }
        return this.arg3.length;
    }

    /**
     * Sets the value of the arg3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setArg3(long[] value) {
        // value must not be null. Its values are copied into a fresh array.
        int len = value.length;
        this.arg3 = new long[ len ] ;
        for( int i=0; i<len; ++i ) {
            this.arg3[ i ] = new Long( value[ i ] );
        }
    }

    public long setArg3( int idx, long value )
    {
        // setArg3(long[]) must have run first, or this throws NullPointerException. idx must be in
        // range.
        this.arg3[ idx ] = new Long( value ) ;
        return value;
    }

    /**
     * Gets the value of the arg4 property.
     * 
     */
    public boolean isArg4() {
        return arg4;
    }

    /**
     * Sets the value of the arg4 property.
     * 
     */
    public void setArg4(boolean value) {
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
