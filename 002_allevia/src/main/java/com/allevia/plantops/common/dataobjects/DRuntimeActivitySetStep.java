/*
 * Records one step of an activity set while it runs: it links the runtime set, the designed step
 * and a transition by key, and holds an int state and a flag for an updated data context. The
 * getters come before the setters, but JAXB pairs them by property name, so their order does not
 * matter.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A step of a runtime activity set.
 */
@XmlRootElement
@XmlType(name = "DRuntimeActivitySetStep", namespace = "dataobjects.common.plantops.allevia.com")
public class DRuntimeActivitySetStep extends DKeyed {

	/**
	 * With no constructor declared, Java supplies the public no-argument one that JAXB needs; all
	 * keys and the state start at 0 and the flag starts false.
	 */
	private long activitySetStepKey;
	private boolean dataContextUpdated;
	private long runtimeActivitySetKey;
	private int state;
	private long transitionKey;

	public long getActivitySetStepKey() {
		return activitySetStepKey;
	}

	public boolean isDataContextUpdated() {
		return dataContextUpdated;
	}

	public long getRuntimeActivitySetKey() {
		return runtimeActivitySetKey;
	}

	public int getState() {
		return state;
	}

	public long getTransitionKey() {
		return transitionKey;
	}

	public void setActivitySetStepKey(long activitySetStepKey) {
		this.activitySetStepKey = activitySetStepKey;
	}

	public void setDataContextUpdated(boolean dataContextUpdated) {
		this.dataContextUpdated = dataContextUpdated;
	}

	public void setRuntimeActivitySetKey(long runtimeActivitySetKey) {
		this.runtimeActivitySetKey = runtimeActivitySetKey;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setTransitionKey(long transitionKey) {
		this.transitionKey = transitionKey;
	}
}
