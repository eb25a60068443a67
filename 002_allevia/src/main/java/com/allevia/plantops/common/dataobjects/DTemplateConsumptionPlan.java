/*
 * Adds a handle key and a tracked-object type to the inherited consumption-plan data and exposes
 * them as a JAXB root element; the setters store values unchecked, and the fields start at 0 and
 * null.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DTemplateConsumptionPlan", namespace = "dataobjects.common.plantops.allevia.com")
public class DTemplateConsumptionPlan extends DAbstractConsumptionPlan {

	private long handleKey;

	private String trackedObjectType;

	public long getHandleKey() {
		return this.handleKey;
	}

	public String getTrackedObjectType() {
		return this.trackedObjectType;
	}

	public void setHandleKey(long handleKey) {
		this.handleKey = handleKey;
	}

	public void setTrackedObjectType(String trackedObjectType) {
		this.trackedObjectType = trackedObjectType;
	}

}
