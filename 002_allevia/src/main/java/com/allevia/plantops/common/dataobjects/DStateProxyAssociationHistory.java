/*
 * Records a link between a state proxy key and a support state proxy key over a span from
 * startTime to endTime, as a JAXB-bindable keyed object whose accessors store and return values
 * with no checks.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType (name="DStateProxyAssociationHistory",namespace="dataobjects.common.plantops.allevia.com")
public class DStateProxyAssociationHistory extends DKeyed {
    private long stateProxyKey;
    private long supportStateProxyKey;
    private DTimestamp startTime;
    // Stays null until set, and nothing here requires it to fall after startTime.
    private DTimestamp endTime;

    public long getStateProxyKey() {
        return stateProxyKey;
    }

    public void setStateProxyKey(long stateProxyKey) {
        this.stateProxyKey = stateProxyKey;
    }

    public long getSupportStateProxyKey() {
        return supportStateProxyKey;
    }

    public void setSupportStateProxyKey(long supportStateProxyKey) {
        this.supportStateProxyKey = supportStateProxyKey;
    }

    public DTimestamp getStartTime() {
        return startTime;
    }

    public void setStartTime(DTimestamp startTime) {
        this.startTime = startTime;
    }

    public DTimestamp getEndTime() {
        return endTime;
    }

    public void setEndTime(DTimestamp endTime) {
        this.endTime = endTime;
    }
}
