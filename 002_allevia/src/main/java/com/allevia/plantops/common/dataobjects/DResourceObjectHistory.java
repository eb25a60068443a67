/*
 * Holds one history entry of a resource as a JAXB-mapped bean, with one getter and setter per
 * field and no other logic. The fields fall into a start half (user, time, comment, pause
 * duration) and a complete half (user, time, comment, reason, count, pause duration). There are
 * also the queue time and the route, step and condition names, which are held as text rather than
 * keys. The class ties none of these together, because each setter stores its value alone; a fresh
 * entry has null times and texts and zero counts until it is filled.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One entry of the history of a resource: a resource step it went through in a resource route,
 * with who started and completed it, when, and why.
 */
@XmlRootElement
@XmlType(name = "DResourceObjectHistory", namespace = "dataobjects.common.plantops.allevia.com")
public class DResourceObjectHistory extends DKeyed {

	private String completeComment;
	/**
	 * Starts at 0; the setter accepts any int, negative values included.
	 */
	private int completeCount;
	private int completePauseDuration;
	private String completeReason;
	/**
	 * Null on a fresh object, as are queueTime and startTime, so a caller reading any of them has
	 * to allow for null.
	 */
	private DTimestamp completeTime;
	private String completeUserName;
	private DTimestamp queueTime;
	private String resourceConditionName;
	private String resourceRouteName;
	private String resourceStepName;
	/**
	 * Key of the resource the entry belongs to.
	 */
	private long robjKey;
	private String startComment;
	private int startPauseDuration;
	private DTimestamp startTime;
	private String startUserName;

	/**
	 * JAXB needs this constructor to build the entry empty and then call the setters; since the
	 * setters are independent, the order of those calls does not matter.
	 */
	public DResourceObjectHistory() {
	}

	public String getCompleteComment() {
		return completeComment;
	}

	public void setCompleteComment(String completeComment) {
		this.completeComment = completeComment;
	}

	public int getCompleteCount() {
		return completeCount;
	}

	public void setCompleteCount(int completeCount) {
		this.completeCount = completeCount;
	}

	public int getCompletePauseDuration() {
		return completePauseDuration;
	}

	public void setCompletePauseDuration(int completePauseDuration) {
		this.completePauseDuration = completePauseDuration;
	}

	public String getCompleteReason() {
		return completeReason;
	}

	public void setCompleteReason(String completeReason) {
		this.completeReason = completeReason;
	}

	public DTimestamp getCompleteTime() {
		return completeTime;
	}

	public void setCompleteTime(DTimestamp completeTime) {
		this.completeTime = completeTime;
	}

	public String getCompleteUserName() {
		return completeUserName;
	}

	public void setCompleteUserName(String completeUserName) {
		this.completeUserName = completeUserName;
	}

	public DTimestamp getQueueTime() {
		return queueTime;
	}

	public void setQueueTime(DTimestamp queueTime) {
		this.queueTime = queueTime;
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

	public long getRobjKey() {
		return robjKey;
	}

	/**
	 * Stores the key as given; this class checks neither that a resource with this key exists nor
	 * that the key is positive.
	 */
	public void setRobjKey(long robjKey) {
		this.robjKey = robjKey;
	}

	public String getStartComment() {
		return startComment;
	}

	public void setStartComment(String startComment) {
		this.startComment = startComment;
	}

	public int getStartPauseDuration() {
		return startPauseDuration;
	}

	public void setStartPauseDuration(int startPauseDuration) {
		this.startPauseDuration = startPauseDuration;
	}

	public DTimestamp getStartTime() {
		return startTime;
	}

	public void setStartTime(DTimestamp startTime) {
		this.startTime = startTime;
	}

	public String getStartUserName() {
		return startUserName;
	}

	public void setStartUserName(String startUserName) {
		this.startUserName = startUserName;
	}
}
