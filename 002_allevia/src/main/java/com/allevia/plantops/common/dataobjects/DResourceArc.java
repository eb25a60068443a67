package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An arc of a resource route leading from a resource step; its entry rules list the reasons that
 * allow a resource to take it.
 */
@XmlRootElement
@XmlType(name = "DResourceArc", namespace = "dataobjects.common.plantops.allevia.com")
public class DResourceArc extends DKeyed {

	private DResourceArcRule[] entryRules;
	/**
	 * The source step is held by name, not by key, so renaming the step does not change this
	 * value.
	 */
	private String fromStepName;

	/**
	 * JAXB needs a no-argument constructor to create the arc when unmarshalling.
	 */
	public DResourceArc() {
	}

	public DResourceArcRule[] getEntryRules() {
		return entryRules;
	}

	public void setEntryRules(DResourceArcRule[] entryRules) {
		this.entryRules = entryRules;
	}

	public String getFromStepName() {
		return fromStepName;
	}

	public void setFromStepName(String fromStepName) {
		this.fromStepName = fromStepName;
	}
}
