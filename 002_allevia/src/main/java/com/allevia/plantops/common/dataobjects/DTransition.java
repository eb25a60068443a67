package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A transition of a flexible state model; transition instances tie it to a state and next state.
 */
@XmlRootElement
@XmlType(name = "DTransition", namespace = "dataobjects.common.plantops.allevia.com")
public class DTransition extends DKeyed {

	/**
	 * Message id of the localized transition name.
	 */
	private String nameMessageId;

	public DTransition() {
	}

	/**
	 * Returns the message id, not the name itself; the localized text is looked up by this id.
	 */
	public String getNameMessageId() {
		return nameMessageId;
	}

	public void setNameMessageId(String nameMessageId) {
		this.nameMessageId = nameMessageId;
	}
}
