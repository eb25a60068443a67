/*
 * Holds one display item of a task as a plain bean that JAXB binds to XML under the dataobjects
 * namespace. Each private field is exposed through a public getter and setter pair, with no checks
 * or derived values. Primitive fields start at zero or false, so an item built with the
 * no-argument constructor has no image and no owning task until they are set. Its string fields
 * stay null until set.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An item a task shows on its form: where it sits, the label shown for it and where its content
 * comes from.
 */
@XmlRootElement
@XmlType(name = "DDisplayItem", namespace = "dataobjects.common.plantops.allevia.com")
public class DDisplayItem extends DKeyed {

	private boolean hideContent;
	private boolean hideLabel;
	/**
	 * Key of the image shown; 0 or less means none.
	 */
	private long imageKey;
	private String labelText;
	private String labelTextId;
	/**
	 * Location and source are raw short codes. Nothing in this class limits their range, and both
	 * default to 0.
	 */
	private short location;
	private short source;
	private String sourceAttribute;
	private String sourceClass;
	private String sourceName;
	/**
	 * Key of the task owning the item.
	 */
	private long taskKey;

	/**
	 * JAXB needs this no-argument constructor to create the object while reading XML, so removing
	 * it breaks unmarshalling.
	 */
	public DDisplayItem() {
	}

	public boolean isHideContent() {
		return hideContent;
	}

	public void setHideContent(boolean hideContent) {
		this.hideContent = hideContent;
	}

	public boolean isHideLabel() {
		return hideLabel;
	}

	public void setHideLabel(boolean hideLabel) {
		this.hideLabel = hideLabel;
	}

	public long getImageKey() {
		return imageKey;
	}

	public void setImageKey(long imageKey) {
		this.imageKey = imageKey;
	}

	public String getLabelText() {
		return labelText;
	}

	public void setLabelText(String labelText) {
		this.labelText = labelText;
	}

	public String getLabelTextId() {
		return labelTextId;
	}

	public void setLabelTextId(String labelTextId) {
		this.labelTextId = labelTextId;
	}

	public short getLocation() {
		return location;
	}

	public void setLocation(short location) {
		this.location = location;
	}

	public short getSource() {
		return source;
	}

	public void setSource(short source) {
		this.source = source;
	}

	public String getSourceAttribute() {
		return sourceAttribute;
	}

	public void setSourceAttribute(String sourceAttribute) {
		this.sourceAttribute = sourceAttribute;
	}

	public String getSourceClass() {
		return sourceClass;
	}

	public void setSourceClass(String sourceClass) {
		this.sourceClass = sourceClass;
	}

	public String getSourceName() {
		return sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public long getTaskKey() {
		return taskKey;
	}

	public void setTaskKey(long taskKey) {
		this.taskKey = taskKey;
	}
}
