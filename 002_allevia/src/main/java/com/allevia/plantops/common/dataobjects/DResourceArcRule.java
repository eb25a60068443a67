package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An entry rule of a resource arc: the reason, one of the reasons of the arc's source step, that
 * lets a resource take the arc.
 */
@XmlRootElement
@XmlType(name = "DResourceArcRule", namespace = "dataobjects.common.plantops.allevia.com")
public class DResourceArcRule extends DDataObject {

	/**
	 * Plain text. Nothing here checks it against the reasons of the source step.
	 */
	private String reason;

	public DResourceArcRule() {
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
