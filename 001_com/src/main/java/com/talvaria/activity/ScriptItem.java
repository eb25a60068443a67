package com.talvaria.activity;

import java.io.Serializable;

/**
 * The script a component runs for one of its activity's events: the event name and the script
 * text.
 */
public class ScriptItem implements Serializable {

	private String name;

	private String text;

	/**
	 * Both fields stay null until they are set; nothing checks that the name is an event.
	 */
	public ScriptItem() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
