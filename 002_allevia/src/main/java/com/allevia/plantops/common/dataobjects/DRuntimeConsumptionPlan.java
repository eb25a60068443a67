/*
 * Adds a tracked object key and type string to DAbstractConsumptionPlan, so a plan can be tied to
 * one runtime object; JAXB maps it as a root element through its getters and setters.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DRuntimeConsumptionPlan", namespace = "dataobjects.common.plantops.allevia.com")
public class DRuntimeConsumptionPlan extends DAbstractConsumptionPlan {
	private long trackedObjectKey;
	private String trackedObjectType;

	public long getTrackedObjectKey() {
		return this.trackedObjectKey;
	}

	public String getTrackedObjectType() {
		return this.trackedObjectType;
	}

	public void setTrackedObjectKey(long trackedObjectKey) {
		this.trackedObjectKey = trackedObjectKey;
	}

	public void setTrackedObjectType(String trackedObjectType) {
		this.trackedObjectType = trackedObjectType;
	}
}
