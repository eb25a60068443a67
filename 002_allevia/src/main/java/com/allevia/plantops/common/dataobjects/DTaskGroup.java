package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A group of tasks, with the task to start with, its images and texts.
 */
@XmlRootElement
@XmlType(name = "DTaskGroup", namespace = "dataobjects.common.plantops.allevia.com")
public class DTaskGroup extends DCategorical implements IExtendable, IUDAccessControlled {
	/**
	 * jumpPage and jumpPageImageKey are stored independently. Clearing the flag does not reset the
	 * image key.
	 */
	private boolean jumpPage;
	private long jumpPageImageKey;
	private long largeImageKey;
	private long messagePackKey;
	private String shortDescription;
	private String shortDescriptionMsgId;
	private long smallImageKey;
	/**
	 * Names a task by key, apart from the relationship array. Nothing here checks that the key
	 * belongs to one of taskGroupTaskRelationships.
	 */
	private long startTaskKey;
	private DTaskGroupTaskRelationship[] taskGroupTaskRelationships;
	/**
	 * Starts false. Set it after replacing the relationship array or editing its elements.
	 */
	private boolean taskGroupTaskRelationshipsChanged = false;
	private String toolTip;
	private String toolTipMsgId;
	private long deletePrivilegeKey;
	private long updatePrivilegeKey;
	/**
	 * Null until set. The accessors below are required by IExtendable.
	 */
	private DUDAInstance userDefinedAttributes;

	/**
	 * JAXB needs this public no-argument constructor to create instances when unmarshalling.
	 */
	public DTaskGroup() {
	}

	/**
	 * Indicates whether the task group is a jump page.
	 */
	public boolean isJumpPage() {
		return jumpPage;
	}

	public void setJumpPage(boolean jumpPage) {
		this.jumpPage = jumpPage;
	}

	/**
	 * Gets the key of the jump page image.
	 */
	public long getJumpPageImageKey() {
		return jumpPageImageKey;
	}

	public void setJumpPageImageKey(long jumpPageImageKey) {
		this.jumpPageImageKey = jumpPageImageKey;
	}

	/**
	 * Gets the key of the large image; -1 for none.
	 */
	public long getLargeImageKey() {
		return largeImageKey;
	}

	public void setLargeImageKey(long largeImageKey) {
		this.largeImageKey = largeImageKey;
	}

	/**
	 * Gets the key of the message pack; -1 for none.
	 */
	public long getMessagePackKey() {
		return messagePackKey;
	}

	public void setMessagePackKey(long messagePackKey) {
		this.messagePackKey = messagePackKey;
	}

	/**
	 * Gets the short description.
	 */
	public String getShortDescription() {
		return shortDescription;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	/**
	 * Gets the message ID of the short description.
	 */
	public String getShortDescriptionMsgId() {
		return shortDescriptionMsgId;
	}

	public void setShortDescriptionMsgId(String shortDescriptionMsgId) {
		this.shortDescriptionMsgId = shortDescriptionMsgId;
	}

	/**
	 * Gets the key of the small image; -1 for none.
	 */
	public long getSmallImageKey() {
		return smallImageKey;
	}

	public void setSmallImageKey(long smallImageKey) {
		this.smallImageKey = smallImageKey;
	}

	/**
	 * Gets the key of the task to start with; -1 for none.
	 */
	public long getStartTaskKey() {
		return startTaskKey;
	}

	public void setStartTaskKey(long startTaskKey) {
		this.startTaskKey = startTaskKey;
	}

	/**
	 * Gets the tasks of the group.
	 */
	public DTaskGroupTaskRelationship[] getTaskGroupTaskRelationships() {
		// Returns the stored array itself, not a copy. Edits through it do not set
		// taskGroupTaskRelationshipsChanged.
		return taskGroupTaskRelationships;
	}

	public void setTaskGroupTaskRelationships(DTaskGroupTaskRelationship[] taskGroupTaskRelationships) {
		this.taskGroupTaskRelationships = taskGroupTaskRelationships;
	}

	/**
	 * Indicates whether the tasks of the group were changed and must be persisted.
	 */
	public boolean isTaskGroupTaskRelationshipsChanged() {
		return taskGroupTaskRelationshipsChanged;
	}

	public void setTaskGroupTaskRelationshipsChanged(boolean taskGroupTaskRelationshipsChanged) {
		this.taskGroupTaskRelationshipsChanged = taskGroupTaskRelationshipsChanged;
	}

	/**
	 * Gets the tool tip.
	 */
	public String getToolTip() {
		return toolTip;
	}

	public void setToolTip(String toolTip) {
		this.toolTip = toolTip;
	}

	/**
	 * Gets the message ID of the tool tip.
	 */
	public String getToolTipMsgId() {
		return toolTipMsgId;
	}

	public void setToolTipMsgId(String toolTipMsgId) {
		this.toolTipMsgId = toolTipMsgId;
	}

	/**
	 * Gets the key of the access privilege required to delete the object.
	 */
	@Override
	public long getDeletePrivilegeKey() {
		return deletePrivilegeKey;
	}

	@Override
	public void setDeletePrivilegeKey(long deletePrivilegeKey) {
		this.deletePrivilegeKey = deletePrivilegeKey;
	}

	/**
	 * Gets the key of the access privilege required to update the object.
	 */
	@Override
	public long getUpdatePrivilegeKey() {
		return updatePrivilegeKey;
	}

	@Override
	public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
		this.updatePrivilegeKey = updatePrivilegeKey;
	}

	/**
	 * Gets the user defined attributes of the object.
	 */
	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
