package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One pass of a tracked object (lot, unit or box) through a route step.
 */
@XmlRootElement
@XmlType(name = "DTrackedObjectStepHistory", namespace = "dataobjects.common.plantops.allevia.com")
public class DTrackedObjectStepHistory extends DKeyed {

    private long trackedObjectKey;
    private String trackedObjectType;
    private String routeStepName;

    /**
     * JAXB needs this no-argument constructor. A new record has key 0 and a null type and step
     * name.
     */
    public DTrackedObjectStepHistory() {
    }

    /**
     * Its kind is held apart in trackedObjectType, so read the two together.
     */
    public long getTrackedObjectKey() {
        return trackedObjectKey;
    }

    public void setTrackedObjectKey(long trackedObjectKey) {
        this.trackedObjectKey = trackedObjectKey;
    }

    /**
     * Class name of the tracked object, such as "Lot", "Unit" or "Box".
     */
    public String getTrackedObjectType() {
        return trackedObjectType;
    }

    public void setTrackedObjectType(String trackedObjectType) {
        this.trackedObjectType = trackedObjectType;
    }

    public String getRouteStepName() {
        return routeStepName;
    }

    public void setRouteStepName(String routeStepName) {
        this.routeStepName = routeStepName;
    }
}
