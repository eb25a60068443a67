package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A live data tag of a tag set: the path of the tag and its definition.
 */
@XmlRootElement
@XmlType(name = "DLDTag", namespace = "dataobjects.common.plantops.allevia.com")
public class DLDTag extends DKeyed {
	/**
	 * Held by reference, so tags that share one definition object see each other's changes to it.
	 */
	private DLDTagDefinition tagDefinition;
	/**
	 * Null until set.
	 */
	private String tagPath;

	public DLDTag() {
	}

	/**
	 * Gets the definition of the tag, which gives its data type.
	 */
	public DLDTagDefinition getTagDefinition() {
		return tagDefinition;
	}

	public void setTagDefinition(DLDTagDefinition tagDefinition) {
		this.tagDefinition = tagDefinition;
	}

	/**
	 * Gets the path of the tag.
	 */
	public String getTagPath() {
		return tagPath;
	}

	public void setTagPath(String tagPath) {
		this.tagPath = tagPath;
	}
}
