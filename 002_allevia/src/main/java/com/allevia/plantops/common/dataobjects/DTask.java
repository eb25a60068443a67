package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A task of the client navigator: its task items and display items, images, texts and window
 * options. The task type tells the kind of task: 158 activity set task (DActivitySetTask), 159
 * editor task (DEditorTask), 160 form task (DFormTask).
 */
@XmlRootElement
@XmlType(name = "DTask", namespace = "dataobjects.common.plantops.allevia.com")
public class DTask extends DCategorical implements IUDAccessControlled {
	private boolean confirmOnDelete;
	private DDisplayItem[] displayItems;
	/**
	 * Starts false, so a freshly built task carries no request to write its display items. Set it
	 * after replacing or editing the array.
	 */
	private boolean displayItemsChanged = false;
	private String helpDocument;
	private boolean hideMasthead;
	private boolean hideNavigator;
	private boolean hideTaskPanel;
	private long largeImageKey;
	private long messagePackKey;
	private boolean pausable;
	private String shortDescription;
	private String shortDescriptionMsgId;
	private long smallImageKey;
	private boolean stoppable;
	/**
	 * Same role as displayItemsChanged, for the task items. The name is singular while the array
	 * is plural, and JAXB takes the XML name from the accessor pair, so renaming either one
	 * changes the wire format.
	 */
	private boolean taskItemChanged = false;
	private DTaskItem[] taskItems;
	private long taskPermittedPrivilegeKey;
	/**
	 * A short holding the codes 158, 159 or 160. The setter stores any value without checking it.
	 */
	private short taskType;
	private String toolTip;
	private String toolTipMsgId;
	private long deletePrivilegeKey;
	private long updatePrivilegeKey;

	/**
	 * JAXB needs this public no-argument constructor to create instances when unmarshalling.
	 */
	public DTask() {
	}

	/**
	 * Indicates whether deleting asks for confirmation.
	 */
	public boolean isConfirmOnDelete() {
		return confirmOnDelete;
	}

	public void setConfirmOnDelete(boolean confirmOnDelete) {
		this.confirmOnDelete = confirmOnDelete;
	}

	/**
	 * Gets the display items.
	 */
	public DDisplayItem[] getDisplayItems() {
		// Returns the stored array itself, not a copy. Editing its elements changes this task but
		// leaves displayItemsChanged as it is, so set that flag as well.
		return displayItems;
	}

	public void setDisplayItems(DDisplayItem[] displayItems) {
		this.displayItems = displayItems;
	}

	/**
	 * Indicates whether the display items were changed and must be persisted.
	 */
	public boolean isDisplayItemsChanged() {
		return displayItemsChanged;
	}

	public void setDisplayItemsChanged(boolean displayItemsChanged) {
		this.displayItemsChanged = displayItemsChanged;
	}

	/**
	 * Gets the help document of the task.
	 */
	public String getHelpDocument() {
		return helpDocument;
	}

	public void setHelpDocument(String helpDocument) {
		this.helpDocument = helpDocument;
	}

	/**
	 * Indicates whether the masthead is hidden.
	 */
	public boolean isHideMasthead() {
		return hideMasthead;
	}

	public void setHideMasthead(boolean hideMasthead) {
		this.hideMasthead = hideMasthead;
	}

	/**
	 * Indicates whether the navigator is hidden.
	 */
	public boolean isHideNavigator() {
		return hideNavigator;
	}

	public void setHideNavigator(boolean hideNavigator) {
		this.hideNavigator = hideNavigator;
	}

	/**
	 * Indicates whether the task panel is hidden.
	 */
	public boolean isHideTaskPanel() {
		return hideTaskPanel;
	}

	public void setHideTaskPanel(boolean hideTaskPanel) {
		this.hideTaskPanel = hideTaskPanel;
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
	 * Indicates whether the task can be paused.
	 */
	public boolean isPausable() {
		return pausable;
	}

	public void setPausable(boolean pausable) {
		this.pausable = pausable;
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
	 * Indicates whether the task can be stopped.
	 */
	public boolean isStoppable() {
		return stoppable;
	}

	public void setStoppable(boolean stoppable) {
		this.stoppable = stoppable;
	}

	/**
	 * Indicates whether the task items were changed and must be persisted.
	 */
	public boolean isTaskItemChanged() {
		return taskItemChanged;
	}

	public void setTaskItemChanged(boolean taskItemChanged) {
		this.taskItemChanged = taskItemChanged;
	}

	/**
	 * Gets the task items.
	 */
	public DTaskItem[] getTaskItems() {
		// Returns the stored array itself. Element edits made through it do not set
		// taskItemChanged on their own.
		return taskItems;
	}

	public void setTaskItems(DTaskItem[] taskItems) {
		this.taskItems = taskItems;
	}

	/**
	 * Gets the key of the privilege required to run the task; -1 for none.
	 */
	public long getTaskPermittedPrivilegeKey() {
		return taskPermittedPrivilegeKey;
	}

	public void setTaskPermittedPrivilegeKey(long taskPermittedPrivilegeKey) {
		this.taskPermittedPrivilegeKey = taskPermittedPrivilegeKey;
	}

	/**
	 * Gets the task type: 158 activity set task, 159 editor task, 160 form task.
	 */
	public short getTaskType() {
		return taskType;
	}

	public void setTaskType(short taskType) {
		this.taskType = taskType;
	}

	/**
	 * Gets the tool tip of the task button.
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
		// Required by IUDAccessControlled. A key that was never set reads 0, the default of a
		// long.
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
		// Required by IUDAccessControlled. A key that was never set reads 0.
		return updatePrivilegeKey;
	}

	@Override
	public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
		this.updatePrivilegeKey = updatePrivilegeKey;
	}
}
