/*
 * Describes one chart column: the property it shows, its name, its width, its horizontal alignment
 * and the message id for its text. Each setter fires a property change through GanttChartObject
 * only when the value actually differs.
 */
package com.allevia.compatibility.ui.ganttchart;

import com.allevia.compatibility.ui.MessageIdHolder;

public class GanttChartColumn extends GanttChartObject {
	public static final int HORIZONTAL_ALIGNMENT_LEFT = 2;
	public static final int HORIZONTAL_ALIGNMENT_CENTER = 0;
	public static final int HORIZONTAL_ALIGNMENT_RIGHT = 4;

	/**
	 * setWidth raises smaller values to this minimum; for example, setWidth(4) stores 10. The
	 * initial width of 100 never passes through that check.
	 */
	final static int MIN_WIDTH = 10;

	private String property;
	private String name;
	private int width = 100;
	private int halignment = HORIZONTAL_ALIGNMENT_CENTER;
	
	private MessageIdHolder textId = new MessageIdHolder();

	/**
	 * Goes through the setters, but no listener can be registered yet, so no events are delivered.
	 */
	public GanttChartColumn(String property, String name) {
		setProperty(property);
		setName(name);
	}

	/**
	 * Uses the property as the column name too.
	 */
	public GanttChartColumn(String property) {
		this(property, property);
	}

	public GanttChartColumn() {
		this(null, null);
	}

	public int getHorizontalAlignment() {
		return halignment;
	}

	public String getName() {
		return name;
	}

	public String getProperty() {
		return property;
	}

	public MessageIdHolder getTextId() {
		return textId;
	}

	public int getWidth() {
		return width;
	}

	public void setHorizontalAlignment(int halignment) {
		int oldHalign = getHorizontalAlignment();
		this.halignment = halignment;
		firePropertyChange("horizontalAlignment", oldHalign,
				getHorizontalAlignment());
	}

	public void setName(String name) {
		String oldName = getName();
		this.name = name;
		firePropertyChange("name", oldName, getName());
	}

	public void setProperty(String property) {
		String oldProperty = getProperty();
		this.property = property;
		firePropertyChange("property", oldProperty, getProperty());
	}

	/**
	 * Copies the message id into the existing holder instead of replacing it, so holders already
	 * handed out by getTextId see the new id.
	 */
	public void setTextId(MessageIdHolder textId) {
		MessageIdHolder oldTextId = getTextId();
		this.textId.setMessageId(textId.getMessageId());
		firePropertyChange("textId", oldTextId, getTextId());
	}

	public void setWidth(int width) {
		if (width < MIN_WIDTH) {
			width = MIN_WIDTH;
		}
		int oldWidth = getWidth();
		this.width = width;
		firePropertyChange("width", oldWidth, getWidth());
	}

}
