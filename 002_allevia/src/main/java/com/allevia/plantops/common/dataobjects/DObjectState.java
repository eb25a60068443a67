/*
 * Records which state an object is in under one state model relationship, as JAXB-bound data with
 * only getters and setters. Stateful objects such as DMasterRecipe, DNamedPath, DOrderStep and
 * DOrderStepInput carry an array of these, one per relationship. Each one links through its
 * history key to the DObjectStateHistory entry that logged the entry into the state.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The current state of an object for one state model relationship.
 */
@XmlRootElement
@XmlType(name = "DObjectState", namespace = "dataobjects.common.plantops.allevia.com")
public class DObjectState extends DKeyed {

	private DTimestamp entryTime;
	private long fSMKey;
	private String fSMRelationshipName;
	/**
	 * Key of the history entry recording the entry into this state.
	 */
	private long objectStateHistoryKey;
	private short objectType;
	private long stateKey;
	private String stateName;

	/**
	 * JAXB needs this no-argument constructor to build the object while unmarshalling; until
	 * setters run, every numeric field is 0 and every other field is null.
	 */
	public DObjectState() {
	}

	public DTimestamp getEntryTime() {
		return entryTime;
	}

	public void setEntryTime(DTimestamp entryTime) {
		this.entryTime = entryTime;
	}

	public long getFSMKey() {
		return fSMKey;
	}

	public void setFSMKey(long fSMKey) {
		this.fSMKey = fSMKey;
	}

	public String getFSMRelationshipName() {
		return fSMRelationshipName;
	}

	public void setFSMRelationshipName(String fSMRelationshipName) {
		this.fSMRelationshipName = fSMRelationshipName;
	}

	public long getObjectStateHistoryKey() {
		return objectStateHistoryKey;
	}

	public void setObjectStateHistoryKey(long objectStateHistoryKey) {
		this.objectStateHistoryKey = objectStateHistoryKey;
	}

	public short getObjectType() {
		return objectType;
	}

	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	public long getStateKey() {
		return stateKey;
	}

	public void setStateKey(long stateKey) {
		this.stateKey = stateKey;
	}

	public String getStateName() {
		return stateName;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}
}
