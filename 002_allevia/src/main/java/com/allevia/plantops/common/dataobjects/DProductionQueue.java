package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A production queue of the plant model; production lines and work centers refer to it by key, and
 * route queues name the production queues used for each production line.
 */
@XmlRootElement
@XmlType(name = "DProductionQueue", namespace = "dataobjects.common.plantops.allevia.com")
public class DProductionQueue extends DCategorical {

	/**
	 * Key of the location of the queue; 0 or less means none.
	 */
	private long locationKey;

	public DProductionQueue() {
	}

	public long getLocationKey() {
		return locationKey;
	}

	/**
	 * A new queue has key 0, which counts as no location, until a positive key is set here.
	 */
	public void setLocationKey(long locationKey) {
		this.locationKey = locationKey;
	}
}
