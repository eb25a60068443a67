package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The membership of a task in a task group, with the position of the task in the group.
 */
@XmlRootElement
@XmlType(name = "DTaskGroupTaskRelationship", namespace = "dataobjects.common.plantops.allevia.com")
public class DTaskGroupTaskRelationship extends DKeyed {
	private long taskGroupKey;
	private long taskKey;
	/**
	 * Nothing here keeps positions unique or gapless within a group. Two entries may share a
	 * value.
	 */
	private int taskOrder;
	/**
	 * Uses the same codes as DTask (158, 159, 160). It is set separately from the task and is not
	 * checked against it.
	 */
	private short taskType;

	public DTaskGroupTaskRelationship() {
	}

	/**
	 * Gets the key of the task group.
	 */
	public long getTaskGroupKey() {
		return taskGroupKey;
	}

	public void setTaskGroupKey(long taskGroupKey) {
		this.taskGroupKey = taskGroupKey;
	}

	/**
	 * Gets the key of the task.
	 */
	public long getTaskKey() {
		return taskKey;
	}

	public void setTaskKey(long taskKey) {
		this.taskKey = taskKey;
	}

	/**
	 * Gets the position of the task in the group.
	 */
	public int getTaskOrder() {
		return taskOrder;
	}

	public void setTaskOrder(int taskOrder) {
		this.taskOrder = taskOrder;
	}

	/**
	 * Gets the type of the task, which tells how to load it (see DTask).
	 */
	public short getTaskType() {
		return taskType;
	}

	public void setTaskType(short taskType) {
		this.taskType = taskType;
	}
}
