/*
 * Holds one running state-machine transition as a keyed, auditable JAXB bean: machine key, current
 * and next state, the transition being taken, property overrides, propagation definitions and
 * semantic property keys with a change flag. Fields are plain storage and no setter updates
 * another field, so callers keep related values in step themselves.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DTransitionInstance", namespace = "dataobjects.common.plantops.allevia.com")
public class DTransitionInstance extends DKeyed implements IAuditable {

    private long    fSMKey;
    private DState  currentState;
    private DState  nextState;
    private DTransition currentTransition;
    private DSemanticPropertyOverride[] overrideValues;
    /**
     * Not touched by setSemanticPropertyKeys; a caller that replaces the keys must set this flag
     * too, or readers see the default false.
     */
    private boolean semanticPropertyKeysChanged;


    public DState getCurrentState() {
        return currentState;
    }

    public DTransition getCurrentTransition() {
        return currentTransition;
    }

    public long getFSMKey() {
        return fSMKey;
    }

    public DState getNextState() {
        return nextState;
    }

    public DSemanticPropertyOverride[] getOverrideValues() {
        return overrideValues;
    }

    public DPropagationDefinition[] getPropagationDefinitions() {
        return propagationDefinitions;
    }

    /**
     * With nillable false, a null array, which is the initial value, is left out of the XML
     * instead of being written as a nil element.
     */
    @XmlElement(nillable=false)
    public long[] getSemanticPropertyKeys() {
        return semanticPropertyKeys;
    }

    public boolean isSemanticPropertyKeysChanged() {
        return semanticPropertyKeysChanged;
    }

    public long getSemanticPropertyListKey() {
        return semanticPropertyListKey;
    }

    public void setCurrentState(DState currentState) {
        this.currentState = currentState;
    }

    public void setCurrentTransition(DTransition currentTransition) {
        this.currentTransition = currentTransition;
    }

    public void setFSMKey(long fSMKey) {
        this.fSMKey = fSMKey;
    }

    public void setNextState(DState nextState) {
        this.nextState = nextState;
    }

    /**
     * Keeps the caller's array itself rather than a copy, so later edits to that array are visible
     * through getOverrideValues.
     */
    public void setOverrideValues(DSemanticPropertyOverride[] overrideValues) {
        this.overrideValues = overrideValues;
    }

    public void setPropagationDefinitions(
            DPropagationDefinition[] propagationDefinitions) {
        this.propagationDefinitions = propagationDefinitions;
    }

    public void setSemanticPropertyKeys(long[] semanticPropertyKeys) {
        this.semanticPropertyKeys = semanticPropertyKeys;
    }

    public void setSemanticPropertyKeysChanged(boolean semanticPropertyKeysChanged) {
        this.semanticPropertyKeysChanged = semanticPropertyKeysChanged;
    }

    public void setSemanticPropertyListKey(long semanticPropertyListKey) {
        this.semanticPropertyListKey = semanticPropertyListKey;
    }

    private DPropagationDefinition[] propagationDefinitions;
    private long[]  semanticPropertyKeys = null;
    private long semanticPropertyListKey;

    /**
     * Satisfies IAuditable by returning the stored audit record, which stays null until
     * setAuditInfo is called.
     */
    @Override
    public DAuditInfo getAuditInfo() {
        return auditInfo;
    }

    @Override
    public void setAuditInfo(DAuditInfo auditInfo) {
        this.auditInfo = auditInfo;
    }

    private DAuditInfo auditInfo;

}
