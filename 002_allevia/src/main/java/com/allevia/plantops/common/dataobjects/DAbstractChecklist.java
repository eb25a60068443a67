package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Common part of checklist definitions and checklist instances: the number of check boxes and data
 * items of each checklist item and the column headings.
 */
@XmlRootElement
@XmlType(name = "DAbstractChecklist", namespace = "dataobjects.common.plantops.allevia.com")
public abstract class DAbstractChecklist extends DCategorical {
	private int checkboxCount;
	private String[] checkboxHeadings;
	private String commentHeading;
	private int dataItemCount;
	private String[] dataItemHeadings;
	private String descriptionHeading;
	private String itemHeading;

	/**
	 * Subclasses call this. Both counts start at zero and both heading arrays start null.
	 */
	public DAbstractChecklist() {
	}

	/**
	 * Gets the number of check boxes of each item.
	 */
	public int getCheckboxCount() {
		return checkboxCount;
	}

	/**
	 * This does not resize checkboxHeadings. With a count of 3 and two headings, index 2 has no
	 * heading, so readers must check the array length first.
	 */
	public void setCheckboxCount(int checkboxCount) {
		this.checkboxCount = checkboxCount;
	}

	/**
	 * Gets the check box headings; may be null or shorter than the check box count.
	 */
	public String[] getCheckboxHeadings() {
		return checkboxHeadings;
	}

	/**
	 * Stored by reference. A later change to the caller's array shows up here.
	 */
	public void setCheckboxHeadings(String[] checkboxHeadings) {
		this.checkboxHeadings = checkboxHeadings;
	}

	/**
	 * Gets the heading of the comment column.
	 */
	public String getCommentHeading() {
		return commentHeading;
	}

	public void setCommentHeading(String commentHeading) {
		this.commentHeading = commentHeading;
	}

	/**
	 * Gets the number of data items of each item.
	 */
	public int getDataItemCount() {
		return dataItemCount;
	}

	/**
	 * As with check boxes, dataItemHeadings is not resized to match this count.
	 */
	public void setDataItemCount(int dataItemCount) {
		this.dataItemCount = dataItemCount;
	}

	/**
	 * Gets the data item headings; may be null or shorter than the data item count.
	 */
	public String[] getDataItemHeadings() {
		return dataItemHeadings;
	}

	public void setDataItemHeadings(String[] dataItemHeadings) {
		this.dataItemHeadings = dataItemHeadings;
	}

	/**
	 * Gets the heading of the description column.
	 */
	public String getDescriptionHeading() {
		return descriptionHeading;
	}

	public void setDescriptionHeading(String descriptionHeading) {
		this.descriptionHeading = descriptionHeading;
	}

	/**
	 * Gets the heading of the item column.
	 */
	public String getItemHeading() {
		return itemHeading;
	}

	public void setItemHeading(String itemHeading) {
		this.itemHeading = itemHeading;
	}
}
