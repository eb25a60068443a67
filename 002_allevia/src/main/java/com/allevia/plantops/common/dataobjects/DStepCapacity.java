/*
 * Ties a step key to a measured capacity as a JAXB-bindable keyed record; stepKey reads 0 and
 * capacity null until their setters run, and no range or unit is checked.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DStepCapacity",namespace="dataobjects.common.plantops.allevia.com")
public class DStepCapacity extends DKeyed {
    private long stepKey;
    private DMeasuredValue capacity;

    public DMeasuredValue getCapacity() {
        return capacity;
    }

    public void setCapacity(DMeasuredValue capacity) {
        this.capacity = capacity;
    }

    public long getStepKey() {
        return stepKey;
    }

    public void setStepKey(long stepKey) {
        this.stepKey = stepKey;
    }
}
