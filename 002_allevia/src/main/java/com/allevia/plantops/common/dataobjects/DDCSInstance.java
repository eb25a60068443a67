/*
 * Holds one set of collected values as a plain JAXB-bound bean, together with its context: the key
 * of the set it was collected for, the object, route, step, operation, location and user, two
 * timestamps and a finished flag. Each getter returns its field and each setter overwrites it
 * without checks, so no field is derived from another; the object's own key comes from DKeyed.
 * JAXB binds the public getter/setter pairs and creates objects through the implicit no-argument
 * constructor.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An instance of a data collection set: the values collected for one object.
 */
@XmlRootElement
@XmlType(name = "DDCSInstance", namespace = "dataobjects.common.plantops.allevia.com")
public class DDCSInstance extends DKeyed {

	/**
	 * Both timestamps stay null until set, and no setter fills them, so lastModifiedTime does not
	 * move when other fields change.
	 */
	private DTimestamp creationTime;
	private long dcsKey;
	/**
	 * Starts false, and setItems does not consult it, so a finished instance can still be given a
	 * new items array.
	 */
	private boolean finished;
	private DDCSInstanceItem[] items;
	private DTimestamp lastModifiedTime;
	private String location;
	private long objectKey;
	private String objectName;
	private String objectType;
	private String operationName;
	private long routeKey;
	private String routeName;
	private String routeStepName;
	private String userName;

	public DTimestamp getCreationTime() {
		return creationTime;
	}

	public long getDcsKey() {
		return dcsKey;
	}

	public boolean isFinished() {
		return finished;
	}

	/**
	 * Returns the stored array itself, not a copy, so element changes are seen by every holder of
	 * this instance; null until setItems is called.
	 */
	public DDCSInstanceItem[] getItems() {
		return items;
	}

	public DTimestamp getLastModifiedTime() {
		return lastModifiedTime;
	}

	public String getLocation() {
		return location;
	}

	public long getObjectKey() {
		return objectKey;
	}

	public String getObjectName() {
		return objectName;
	}

	public String getObjectType() {
		return objectType;
	}

	public String getOperationName() {
		return operationName;
	}

	public long getRouteKey() {
		return routeKey;
	}

	public String getRouteName() {
		return routeName;
	}

	public String getRouteStepName() {
		return routeStepName;
	}

	public String getUserName() {
		return userName;
	}

	public void setCreationTime(DTimestamp creationTime) {
		this.creationTime = creationTime;
	}

	public void setDcsKey(long dcsKey) {
		this.dcsKey = dcsKey;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public void setItems(DDCSInstanceItem[] items) {
		this.items = items;
	}

	public void setLastModifiedTime(DTimestamp lastModifiedTime) {
		this.lastModifiedTime = lastModifiedTime;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setObjectKey(long objectKey) {
		this.objectKey = objectKey;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	public void setRouteKey(long routeKey) {
		this.routeKey = routeKey;
	}

	public void setRouteName(String routeName) {
		this.routeName = routeName;
	}

	public void setRouteStepName(String routeStepName) {
		this.routeStepName = routeStepName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
