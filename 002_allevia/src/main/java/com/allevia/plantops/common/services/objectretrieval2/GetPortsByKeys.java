/*
 * Carries the request for ports by key: an array of long keys that JAXB writes as repeated arg0
 * elements. Readers get a copy, or single keys along with a length count; writers set the whole
 * array first, since the indexed setter writes into the stored array and has no array to write
 * into until then.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPortsByKeys", propOrder = {
        "arg0"
})
public class GetPortsByKeys {

    @XmlElement(type = Long.class)
    protected long[] arg0;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link long }
     *     
     */
    public long[] getArg0() {
        // No keys set reads as an empty array, and because the keys are primitives, the copy
        // shares nothing with this request.
        if (arg0 == null) {
            return new long[0];
        }    
        long[] arg0Copy = new long[arg0.length];    
        System.arraycopy(arg0,0,arg0Copy,0,arg0.length);    
        return arg0Copy;
    }  
    
    public long getArg0(int i) {
        if (this.arg0 == null) {
            throw new IndexOutOfBoundsException();
        }    
        return this.arg0[i];
    }  
  
    public int getArg0Length() {
        if (arg0 == null) {
            return 0;
        }    
        return arg0.length;
    }  
    
    public void setArg0(long[] arg0Copy) {
        int arg0Size = arg0Copy.length;   
        arg0 = new long[arg0Size];
        for (int arg0Index = 0; arg0Index<arg0Size; arg0Index ++) {
            this.arg0[arg0Index] = new Long(arg0Copy[arg0Index]);
        }   
    }  
    
    public long setArg0(int i, long arg0) {
        return this.arg0[i] = new Long(arg0);
    }  

}
