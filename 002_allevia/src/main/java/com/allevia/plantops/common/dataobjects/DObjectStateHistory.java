/*
 * Logs one stay of an object in a state for one state model relationship, as JAXB-bound data with
 * only getters and setters. Entries for the same object form a chain through their previous and
 * next history keys, and a DObjectState points into that chain through its own history key. The
 * start and the end of the stay are each described by a timestamp, a shift key and a user name.
 * The entry also keeps the name of the state the object left.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One entry of the state history of an object: a state it was in for a state model relationship,
 * when and by whom it was entered and left, and the transition that led there.
 */
@XmlRootElement
@XmlType(name = "DObjectStateHistory", namespace = "dataobjects.common.plantops.allevia.com")
public class DObjectStateHistory extends DKeyed {

	/**
	 * The entry fields and the exit fields form two parallel groups of shift key, time and user
	 * name; each setter assigns only its own field and leaves the other group as it is.
	 */
	private long entryShiftKey;
	private DTimestamp entryTime;
	private String entryUserName;
	private long exitShiftKey;
	private DTimestamp exitTime;
	private String exitUserName;
	/**
	 * Revision of the object the entry belongs to.
	 */
	private String extendedRevision;
	private long fSMKey;
	private String fSMRelationshipName;
	/**
	 * Keys of the next and previous entries; 0 or less when there is none.
	 */
	private long nextHistoryKey;
	private long objectKey;
	private String objectName;
	private short objectType;
	/**
	 * Read together with the next key, this lets the entries be walked backward as well as
	 * forward; a value of 0 or less ends the walk.
	 */
	private long prevHistoryKey;
	/**
	 * Name of the state the object was in before this one, kept as text beside the current state's
	 * key and name.
	 */
	private String previousStateName;
	/**
	 * Plain revision of the object, paired with the extended revision declared above.
	 */
	private String revision;
	/**
	 * The STA instance embedded in the entry, if any.
	 */
	private DSTAInstance sTAInstance;
	private long stateKey;
	private String stateName;
	/**
	 * Held as a primitive int, so it reads 0 until a value is set.
	 */
	private int stateVisitedCount;
	private long transitionKey;

	/**
	 * JAXB builds entries through this no-argument constructor when unmarshalling; until setters
	 * run, every numeric field is 0 and every other field is null.
	 */
	public DObjectStateHistory() {
	}

	public long getEntryShiftKey() {
		return entryShiftKey;
	}

	public void setEntryShiftKey(long entryShiftKey) {
		this.entryShiftKey = entryShiftKey;
	}

	public DTimestamp getEntryTime() {
		return entryTime;
	}

	public void setEntryTime(DTimestamp entryTime) {
		this.entryTime = entryTime;
	}

	public String getEntryUserName() {
		return entryUserName;
	}

	public void setEntryUserName(String entryUserName) {
		this.entryUserName = entryUserName;
	}

	public long getExitShiftKey() {
		return exitShiftKey;
	}

	public void setExitShiftKey(long exitShiftKey) {
		this.exitShiftKey = exitShiftKey;
	}

	public DTimestamp getExitTime() {
		return exitTime;
	}

	public void setExitTime(DTimestamp exitTime) {
		this.exitTime = exitTime;
	}

	public String getExitUserName() {
		return exitUserName;
	}

	public void setExitUserName(String exitUserName) {
		this.exitUserName = exitUserName;
	}

	public String getExtendedRevision() {
		return extendedRevision;
	}

	public void setExtendedRevision(String extendedRevision) {
		this.extendedRevision = extendedRevision;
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

	public long getNextHistoryKey() {
		return nextHistoryKey;
	}

	public void setNextHistoryKey(long nextHistoryKey) {
		this.nextHistoryKey = nextHistoryKey;
	}

	public long getObjectKey() {
		return objectKey;
	}

	public void setObjectKey(long objectKey) {
		this.objectKey = objectKey;
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public short getObjectType() {
		return objectType;
	}

	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	public long getPrevHistoryKey() {
		return prevHistoryKey;
	}

	public void setPrevHistoryKey(long prevHistoryKey) {
		this.prevHistoryKey = prevHistoryKey;
	}

	public String getPreviousStateName() {
		return previousStateName;
	}

	public void setPreviousStateName(String previousStateName) {
		this.previousStateName = previousStateName;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public DSTAInstance getSTAInstance() {
		return sTAInstance;
	}

	public void setSTAInstance(DSTAInstance sTAInstance) {
		this.sTAInstance = sTAInstance;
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

	public int getStateVisitedCount() {
		return stateVisitedCount;
	}

	public void setStateVisitedCount(int stateVisitedCount) {
		this.stateVisitedCount = stateVisitedCount;
	}

	public long getTransitionKey() {
		return transitionKey;
	}

	public void setTransitionKey(long transitionKey) {
		this.transitionKey = transitionKey;
	}
}
