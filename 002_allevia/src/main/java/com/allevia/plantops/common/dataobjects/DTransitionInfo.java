/*
 * Carries one object's transition outcome as a JAXB-bound bean: the object's key and type, its
 * state history, the states it is now in, and the key and relationship name of the state-machine
 * configuration involved. Each member is a plain getter/setter pair with no checks between fields.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DTransitionInfo", namespace = "dataobjects.common.plantops.allevia.com")
public class DTransitionInfo extends DDataObject {

    /**
     * Primitive keys and type codes default to 0 when never set, so an unset value cannot be told
     * apart from an explicit 0.
     */
    private long            objectKey;
    private short           objectType;
    private DObjectStateHistory objectStateHistory;
    /**
     * Stored and returned by reference, so later edits to the caller's array show through
     * getCurrentStates; null until set.
     */
    private DObjectState[]  currentStates;
    private long            fsmConfigItemKey;
    private String          fsmRelationshipName;


    public DObjectState[] getCurrentStates() {
        return currentStates;
    }

    public void setCurrentStates(DObjectState[] currentStates) {
        this.currentStates = currentStates;
    }

    public long getFsmConfigItemKey() {
        return fsmConfigItemKey;
    }

    public void setFsmConfigItemKey(long fsmConfigItemKey) {
        this.fsmConfigItemKey = fsmConfigItemKey;
    }

    public String getFsmRelationshipName() {
        return fsmRelationshipName;
    }

    public void setFsmRelationshipName(String fsmRelationshipName) {
        this.fsmRelationshipName = fsmRelationshipName;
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

    public DObjectStateHistory getObjectStateHistory() {
        return objectStateHistory;
    }

    public void setObjectStateHistory(DObjectStateHistory objectStateHistory) {
        this.objectStateHistory = objectStateHistory;
    }
}
