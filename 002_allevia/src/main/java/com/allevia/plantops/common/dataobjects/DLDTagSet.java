package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A set of live data tags.
 */
@XmlRootElement
@XmlType(name = "DLDTagSet", namespace = "dataobjects.common.plantops.allevia.com")
public class DLDTagSet extends DKeyed {
	/**
	 * Kept and returned as is, not copied; null until set.
	 */
	private DLDTag[] ldTags;

	public DLDTagSet() {
	}

	/**
	 * Gets the tags of the set.
	 */
	public DLDTag[] getLdTags() {
		return ldTags;
	}

	public void setLdTags(DLDTag[] ldTags) {
		this.ldTags = ldTags;
	}
}
