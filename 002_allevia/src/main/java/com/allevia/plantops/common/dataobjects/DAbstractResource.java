package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Base of the plant resources that run through a resource route (equipment, production lines,
 * work centers, work flows). It holds where the resource stands in its route: the route, step and
 * resource condition names, the state and status of the current step with the previous ones, and
 * the times the step was started, paused and completed, as well as the user defined attributes.
 */
@XmlRootElement
@XmlType(name = "DAbstractResource", namespace = "dataobjects.common.plantops.allevia.com")
public abstract class DAbstractResource extends DCategorical implements IExtendable {

	/**
	 * Times of the current resource step; null when the step has not reached that point.
	 */
	private DTimestamp completeTime;
	private DTimestamp pauseTime;
	/**
	 * These are plain fields. setState and setStatus never copy the old value into them, so a
	 * caller must set the previous value before it overwrites the current one.
	 */
	private String previousState;
	private String previousStatus;
	/**
	 * Reason given with the last transaction on the resource.
	 */
	private String reason;
	private String resourceConditionName;
	private String resourceRouteName;
	private String resourceStepName;
	/**
	 * Null until set. Nothing here keeps start before pause before complete.
	 */
	private DTimestamp startTime;
	/**
	 * Transaction state of the current resource step.
	 */
	private String state;
	private String status;
	private DUDAInstance userDefinedAttributes;

	/**
	 * Subclasses call this. All times, names and states start null.
	 */
	public DAbstractResource() {
	}

	public DTimestamp getCompleteTime() {
		return completeTime;
	}

	public void setCompleteTime(DTimestamp completeTime) {
		this.completeTime = completeTime;
	}

	public DTimestamp getPauseTime() {
		return pauseTime;
	}

	public void setPauseTime(DTimestamp pauseTime) {
		this.pauseTime = pauseTime;
	}

	public String getPreviousState() {
		return previousState;
	}

	public void setPreviousState(String previousState) {
		this.previousState = previousState;
	}

	public String getPreviousStatus() {
		return previousStatus;
	}

	public void setPreviousStatus(String previousStatus) {
		this.previousStatus = previousStatus;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getResourceConditionName() {
		return resourceConditionName;
	}

	public void setResourceConditionName(String resourceConditionName) {
		this.resourceConditionName = resourceConditionName;
	}

	public String getResourceRouteName() {
		return resourceRouteName;
	}

	public void setResourceRouteName(String resourceRouteName) {
		this.resourceRouteName = resourceRouteName;
	}

	public String getResourceStepName() {
		return resourceStepName;
	}

	public void setResourceStepName(String resourceStepName) {
		this.resourceStepName = resourceStepName;
	}

	public DTimestamp getStartTime() {
		return startTime;
	}

	public void setStartTime(DTimestamp startTime) {
		this.startTime = startTime;
	}

	public String getState() {
		return state;
	}

	/**
	 * Any string is stored. No transition rule between states is applied in this class.
	 */
	public void setState(String state) {
		this.state = state;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
