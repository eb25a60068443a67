/*
 * Holds six argument values for JAXB binding; with field access, JAXB reads and fills the fields
 * directly and bypasses the accessors. The bulk accessors for arg1 copy the array so callers never
 * share it, while the indexed ones read or write single slots of the stored array.
 */
package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A request object for the addSublotsToConnection() method.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addSublotsToConnection", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5"
})
public class AddSublotsToConnection{
    
    protected long arg0;
    // Each array entry is written as its own repeated arg1 element.
    @XmlElement(type = Long.class)
    protected long[] arg1;
    protected DTimestamp arg2;
    protected String arg3;
    protected short arg4;
    protected DTrxInfo arg5;
    
    public long getArg0(){
      return arg0;
    }
    
    public void setArg0(long _arg0){
      this.arg0 = _arg0;
    }
    
    /**
     * Returns a copy of the arg1 elements, or an empty array if none are set.
     */
    public long[] getArg1(){
      if(this.arg1 == null){
        return new long[0];
      } else {
        final long[] outArray = new long[this.arg1.length];
        System.arraycopy(this.arg1, 0, outArray, 0, this.arg1.length);
        return outArray;
      }
    }
    
    /**
     * Return the nth element.
     *
     * @param n the index for which to get the element.
     */
    public long getArg1(int n){
      if(arg1 == null){
        // With no array stored, every index is invalid; for an index past the end of a stored
        // array, the next line throws ArrayIndexOutOfBoundsException instead.
        throw new IndexOutOfBoundsException();
      }
      return this.arg1[n];
    }
    
    /**
     * Get how many arg1 elements have been set.
     */
    public int getArg1Length(){
      if(arg1 == null){
        return 0;
      }
      return arg1.length;
    }
    
    public void setArg1(long[] _arg1){
      // A null argument throws NullPointerException here, and an empty one stores a zero-length
      // array, so getArg1Length() still gives 0.
      final int count = _arg1.length;
      
      this.arg1 = new long[count];
      for(int i=0; i<count; i++){
        this.arg1[i] = _arg1[i];
      }
    }
    
    public long setArg1(int n, long v){
      // Writes straight into the stored array and returns v, so setArg1(long[]) must come first:
      // after setArg1(new long[]{7, 9}), setArg1(1, 4) returns 4 and setArg1(2, 4) throws.
      return (this.arg1[n] = v);
    }
    
    public DTimestamp getArg2(){
      return arg2;
    }
    
    public void setArg2(DTimestamp _arg2){
      this.arg2 = _arg2;
    }
    
    public String getArg3(){
      return arg3;
    }
    
    public void setArg3(String _arg3){
      this.arg3 = _arg3;
    }
    
    public short getArg4(){
      return arg4;
    }
    
    public void setArg4(short _arg4){
      this.arg4 = _arg4;
    }
    
    public DTrxInfo getArg5(){
      return arg5;
    }
    
    public void setArg5(DTrxInfo _arg5){
      this.arg5 = _arg5;
    }
}
