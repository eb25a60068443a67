package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A link from an order step to the order step that follows it, named by
 * <code>toOrderStepName</code>, with the relationship type (1 or 2) and a delay in seconds.
 */
@XmlRootElement
@XmlType(name = "DOrderStepRelationship", namespace = "dataobjects.common.plantops.allevia.com")
public class DOrderStepRelationship extends DKeyed implements IExtendable {

	/**
	 * Delay in seconds before the successor may start.
	 */
	private int delay;
	/**
	 * Any short is stored; the type is not limited here to the values named in the class comment.
	 */
	private short relationShipType;
	private String toOrderStepName;
	private DUDAInstance userDefinedAttributes;

	public DOrderStepRelationship() {
	}

	public int getDelay() {
		return delay;
	}

	public short getRelationShipType() {
		return relationShipType;
	}

	/**
	 * Gets the name of the successor order step.
	 */
	public String getToOrderStepName() {
		return toOrderStepName;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	/**
	 * Negative values are not rejected here.
	 */
	public void setDelay(int delay) {
		this.delay = delay;
	}

	public void setRelationShipType(short relationShipType) {
		this.relationShipType = relationShipType;
	}

	/**
	 * The successor is named, not keyed, so renaming that step does not update this string.
	 */
	public void setToOrderStepName(String toOrderStepName) {
		this.toOrderStepName = toOrderStepName;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
