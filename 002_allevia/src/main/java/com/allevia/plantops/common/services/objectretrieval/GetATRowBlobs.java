package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper with four elements, bound in the order arg0 to arg3.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getATRowBlobs", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class GetATRowBlobs {

    // Each element of the long array is bound as Long.class.
    @XmlElement(type = Long.class)
    protected long[] arg0;
    // A primitive, so it defaults to 0.
    protected short arg1;
    // Defaults to false when it is never set.
    protected boolean arg2;
    protected DReadInfo arg3;

    /**
     * 
     * @return 
     *     returns long[]
     */
    public long[] getArg0() {
        if (arg0 == null) {
            // A null array reads as empty, so getArg0Length returns 0 in the same case.
            return new long[ 0 ];
        }
        long[] targetArray = new long[ arg0.length ];
        // The caller gets a copy; writing to it does not change arg0.
        System.arraycopy(arg0, 0, targetArray, 0, arg0.length);
        return targetArray;
    }

    /**
     * 
     * @param number
     *     index of the element in the arg0 property
     */
    public long getArg0(int number) {
        if (arg0 == null) {
            // A null array is reported as out of bounds instead of causing a NullPointerException.
            throw (new IndexOutOfBoundsException());
        }
        return arg0[number];
    }

    /**
     * 
     * @return
     *     returns length of array
     */
    public int getArg0Length() {
        if (arg0 == null) {
            return 0;
        }
        return arg0.length;
    }

    /**
     * 
     * @param _larrArg0 
     *     the value for the arg0 property
     */
    public void setArg0(long[] _larrArg0) {
        // Throws NullPointerException when passed null; the values are copied into a new array.
        int arraysize = _larrArg0.length;
        arg0 = new long[ arraysize ] ;
        for (int i = 0; (i < arraysize); i ++) {
            arg0[i] = _larrArg0[i];
        }
    }

    /**
     * 
     * @param _larg0
     *     the value for the arg0 property
     */
    public long setArg0(int number, long _larg0) {
        // Needs arg0 to be set already and the index to be in range.
        arg0[number] = _larg0;
        return arg0[number];
    }

    /**
     * 
     * @return 
     *     returns short
     */
    public short getArg1() {
        return arg1;
    }

    /**
     * 
     * @param _ssArg1
     *     the value for the arg1 property
     */
    public void setArg1(short _ssArg1) {
        arg1 = _ssArg1;
    }

    /**
     * 
     * @return 
     *     returns boolean
     */
    public boolean isArg2() {
        return arg2;
    }

    /**
     * 
     * @param _lArg2 
     *     the value for the arg2 property
     */
    public void setArg2(boolean _lArg2) {
        arg2 = _lArg2;
    }

    /**
     * 
     * @return 
     *     returns DReadInfo
     */
    public DReadInfo getArg3() {
        return arg3;
    }

    /**
     * 
     * @param _dArg3
     *     the value for the arg3 property
     */
    public void setArg3(DReadInfo _dArg3) {
        arg3 = _dArg3;
    }

}
