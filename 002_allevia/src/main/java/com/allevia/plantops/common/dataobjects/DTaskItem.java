package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An item of a task: what it opens (class, form, activity set or named filter), its texts and
 * images and the privileges required to create, update and delete.
 */
@XmlRootElement
@XmlType(name = "DTaskItem", namespace = "dataobjects.common.plantops.allevia.com")
public class DTaskItem extends DCategorical {
	/**
	 * The three privilege keys differ only by the number in their names: 1 create, 2 update, 3
	 * delete. Keep that mapping when touching any of them.
	 */
	private long accessPrivilege1Key;
	private long accessPrivilege2Key;
	private long accessPrivilege3Key;
	/**
	 * The keys and names of every kind of target are held side by side. Setting one never clears
	 * another.
	 */
	private long activitySetKey;
	private String backVariable;
	private String className;
	private String filterCategory;
	private long filterKey;
	private long formKey;
	private long largeImageKey;
	private int maxRows;
	private String shortDescription;
	private String shortDescriptionMsgId;
	private long smallImageKey;
	/**
	 * A short code, stored by the setter without any check.
	 */
	private short taskItemType;
	/**
	 * Back reference to the owning DTask, whose taskItems array holds this item. The key and the
	 * array are set separately and not kept in step here.
	 */
	private long taskKey;
	private String toolTip;
	private String toolTipMsgId;

	/**
	 * JAXB needs this public no-argument constructor to create instances when unmarshalling.
	 */
	public DTaskItem() {
	}

	/**
	 * Gets the key of the privilege required to create.
	 */
	public long getAccessPrivilege1Key() {
		return accessPrivilege1Key;
	}

	public void setAccessPrivilege1Key(long accessPrivilege1Key) {
		this.accessPrivilege1Key = accessPrivilege1Key;
	}

	/**
	 * Gets the key of the privilege required to update.
	 */
	public long getAccessPrivilege2Key() {
		return accessPrivilege2Key;
	}

	public void setAccessPrivilege2Key(long accessPrivilege2Key) {
		this.accessPrivilege2Key = accessPrivilege2Key;
	}

	/**
	 * Gets the key of the privilege required to delete.
	 */
	public long getAccessPrivilege3Key() {
		return accessPrivilege3Key;
	}

	public void setAccessPrivilege3Key(long accessPrivilege3Key) {
		this.accessPrivilege3Key = accessPrivilege3Key;
	}

	/**
	 * Gets the key of the activity set run by the item.
	 */
	public long getActivitySetKey() {
		return activitySetKey;
	}

	public void setActivitySetKey(long activitySetKey) {
		this.activitySetKey = activitySetKey;
	}

	/**
	 * Gets the name of the variable that receives the result.
	 */
	public String getBackVariable() {
		return backVariable;
	}

	public void setBackVariable(String backVariable) {
		this.backVariable = backVariable;
	}

	/**
	 * Gets the name of the class of the item.
	 */
	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	/**
	 * Gets the category of the filter.
	 */
	public String getFilterCategory() {
		return filterCategory;
	}

	public void setFilterCategory(String filterCategory) {
		this.filterCategory = filterCategory;
	}

	/**
	 * Gets the key of the named filter.
	 */
	public long getFilterKey() {
		return filterKey;
	}

	public void setFilterKey(long filterKey) {
		this.filterKey = filterKey;
	}

	/**
	 * Gets the key of the form.
	 */
	public long getFormKey() {
		return formKey;
	}

	public void setFormKey(long formKey) {
		this.formKey = formKey;
	}

	/**
	 * Gets the key of the large image.
	 */
	public long getLargeImageKey() {
		return largeImageKey;
	}

	public void setLargeImageKey(long largeImageKey) {
		this.largeImageKey = largeImageKey;
	}

	/**
	 * Gets the maximum number of rows shown.
	 */
	public int getMaxRows() {
		return maxRows;
	}

	public void setMaxRows(int maxRows) {
		this.maxRows = maxRows;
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
	 * Gets the key of the small image.
	 */
	public long getSmallImageKey() {
		return smallImageKey;
	}

	public void setSmallImageKey(long smallImageKey) {
		this.smallImageKey = smallImageKey;
	}

	/**
	 * Gets the type of the task item.
	 */
	public short getTaskItemType() {
		return taskItemType;
	}

	public void setTaskItemType(short taskItemType) {
		this.taskItemType = taskItemType;
	}

	/**
	 * Gets the key of the owning task.
	 */
	public long getTaskKey() {
		return taskKey;
	}

	public void setTaskKey(long taskKey) {
		this.taskKey = taskKey;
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
}
