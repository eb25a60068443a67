/*
 * Groups one object's key and short type code with the array of its current states, for JAXB
 * binding; the setter keeps the caller's array reference, so later changes to that array show
 * through here.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DStateReturnData",namespace="dataobjects.common.plantops.allevia.com")
public class DStateReturnData extends DDataObject {
    private long objectKey;
    private short objectType;
    private DObjectState[] currentStates;

    public DObjectState[] getCurrentStates() {
        return currentStates;
    }
    
    public void setCurrentStates(DObjectState[] currentStates) {
        this.currentStates = currentStates;
    }
    
    public long getObjectKey() {
        return objectKey;
    }
    public void setObjectKey(long objectKey) {
        this.objectKey = objectKey;
    }
    public short getObjectType() {
        return objectType;
    }
    public void setObjectType(short objectType) {
        this.objectType = objectType;
    }
}
