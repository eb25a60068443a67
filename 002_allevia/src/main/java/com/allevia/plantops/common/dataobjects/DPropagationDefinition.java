package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Propagation of a transition instance to related objects: the objects of a type found by an
 * expression get the named transition for a state model relationship.
 */
@XmlRootElement
@XmlType(name = "DPropagationDefinition", namespace = "dataobjects.common.plantops.allevia.com")
public class DPropagationDefinition extends DKeyed {

	private String expression;
	/**
	 * The accessors spell this FSMRelationshipName. The bean property name comes from them, so
	 * renaming either changes that name.
	 */
	private String fSMRelationshipName;
	/**
	 * Defaults to false until set.
	 */
	private boolean ignoreIfTransitionNameDoesNotExist;
	/**
	 * Object type of the objects the transition is propagated to.
	 */
	private short objectType;
	private String transitionName;

	public DPropagationDefinition() {
	}

	public String getExpression() {
		return expression;
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}

	public String getFSMRelationshipName() {
		return fSMRelationshipName;
	}

	public void setFSMRelationshipName(String fSMRelationshipName) {
		this.fSMRelationshipName = fSMRelationshipName;
	}

	public boolean isIgnoreIfTransitionNameDoesNotExist() {
		return ignoreIfTransitionNameDoesNotExist;
	}

	public void setIgnoreIfTransitionNameDoesNotExist(boolean ignoreIfTransitionNameDoesNotExist) {
		this.ignoreIfTransitionNameDoesNotExist = ignoreIfTransitionNameDoesNotExist;
	}

	public short getObjectType() {
		return objectType;
	}

	/**
	 * Defaults to 0 until set. The value is stored without a check against known types.
	 */
	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	public String getTransitionName() {
		return transitionName;
	}

	public void setTransitionName(String transitionName) {
		this.transitionName = transitionName;
	}
}
