/*
 * Carries six argument values as a JAXB-bound XML element. Because of field access, JAXB reads and
 * fills the protected fields directly and writes them in the order arg0 to arg5, so the plain
 * getters and setters serve only Java callers.
 */
package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DLiteLot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A request object for the addLotToCarrier2() method.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name =  "addLotToCarrier2", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5"
})
public class AddLotToCarrier2{
    
    // Primitive, so it reads as 0 when never set, while the object fields below stay null until
    // set.
    protected long arg0;
    protected DLiteLot arg1;
    protected DTimestamp arg2;
    protected String arg3;
    // Also primitive and defaults to 0; a caller holding an int must narrow it to short before
    // calling setArg4.
    protected short arg4;
    protected DTrxInfo arg5;
    
    
    public long getArg0(){
      return arg0;
    }
    
    public void setArg0(long _arg0){
      this.arg0 = _arg0;
    }
    
    public DLiteLot getArg1(){
      return arg1;
    }
    
    public void setArg1(DLiteLot _arg1){
      this.arg1 = _arg1;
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
