/*
 * Request wrapper for the create-process-step-sequence operation, with six positional arguments
 * bound by JAXB in propOrder order. The DOrderStep array is copied by the whole-array getter and
 * setter, while the indexed getter and setter work on the stored array in place.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DOrderStep;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createProcessStepSequence", propOrder = { "arg0", "arg1", "arg2", "arg3","arg4","arg5" })
public class CreateProcessStepSequence {
	protected long arg0;
	protected DOrderStep[] arg1;
	protected DTimestamp arg2;
	protected String arg3;
	protected short arg4;		
	protected DTrxInfo arg5;
	
	public long getArg0() {
		return arg0;
	}
	public void setArg0(long arg0) {
		this.arg0 = arg0;
	}
	
	// With three steps stored, this returns a new three-element array of the same step references;
	// a null field yields an empty array, never null.
	public DOrderStep[] getArg1() {
        	if (this.arg1 == null) {
        		return new DOrderStep[ 0 ] ;
        	} else {
        		DOrderStep[] ret = new DOrderStep[ this.arg1.length ];
        		System.arraycopy(this.arg1, 0, ret, 0, this.arg1.length);
        		return ret;
        	}
        }
        
            /**
             * Gets the arg1 item at the given index.
             * 
             */
        public DOrderStep getArg1(int idx){
        	// An unset array throws IndexOutOfBoundsException; a bad idx on a set array throws its
        	// subclass ArrayIndexOutOfBoundsException.
        	if (this.arg1 == null) {
        		throw new IndexOutOfBoundsException();
        	} else {
        		return this.arg1[idx];
        	}
        }
        
        public int getArg1Length(){
        	if (this.arg1 == null) {
        		return 0;
        	} else {
        		return this.arg1.length;
        	}
        }
        
            /**
             * Sets arg1 to a copy of the given array.
             * 
             */
        public void setArg1(DOrderStep[] v){
        	// A null v throws NullPointerException at v.length, leaving arg1 unchanged.
        	int len = v.length;
        	this.arg1 = new DOrderStep[len];
        	for (int i = 0; i < len; i++) {
        		this.arg1[i] = v[i];
        	}
        }
        
	// The array never grows here: idx must be below getArg1Length(), and before any setArg1 call
	// this throws NullPointerException.
	public DOrderStep setArg1(int idx, DOrderStep val) {
		this.arg1[idx] = val;
		return val;
	}
	
	
	
	public DTimestamp getArg2() {
		return arg2;
	}
	public void setArg2(DTimestamp arg2) {
		this.arg2 = arg2;
	}
	public String getArg3() {
		return arg3;
	}
	public void setArg3(String arg3) {
		this.arg3 = arg3;
	}
	public short getArg4() {
		return arg4;
	}
	public void setArg4(short arg4) {
		this.arg4 = arg4;
	}
	public DTrxInfo getArg5() {
		return arg5;
	}
	public void setArg5(DTrxInfo arg5) {
		this.arg5 = arg5;
	}
	
	

}
