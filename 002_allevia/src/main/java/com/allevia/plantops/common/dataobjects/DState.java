package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A state of a flexible state model, with the semantic properties defined for it, their override
 * values and the expression checked on leaving it.
 */
@XmlRootElement
@XmlType(name = "DState", namespace = "dataobjects.common.plantops.allevia.com")
public class DState extends DKeyed {

	/**
	 * This key is a primitive long, so an unset key reads as 0 rather than null.
	 */
	private long fSMKey;
	/**
	 * Message id of the localized state name.
	 */
	private String nameMessageId;
	private DSemanticPropertyOverride[] overrideValues;
	/**
	 * The setter stores the array as given, without a copy. Later changes the caller makes to the
	 * array show up here.
	 */
	private long[] semanticPropertyKeys;
	/**
	 * Tells the server to store the semantic property keys; setting the keys does not raise it.
	 */
	private boolean semanticPropertyKeysChanged;
	private DStateExitExpression stateExitExpression;

	/**
	 * JAXB creates the object through this constructor. The keys start at 0 and the changed flag
	 * starts false.
	 */
	public DState() {
	}

	public long getFSMKey() {
		return fSMKey;
	}

	public void setFSMKey(long fSMKey) {
		this.fSMKey = fSMKey;
	}

	public String getNameMessageId() {
		return nameMessageId;
	}

	public void setNameMessageId(String nameMessageId) {
		this.nameMessageId = nameMessageId;
	}

	public DSemanticPropertyOverride[] getOverrideValues() {
		return overrideValues;
	}

	public void setOverrideValues(DSemanticPropertyOverride[] overrideValues) {
		this.overrideValues = overrideValues;
	}

	/**
	 * With nillable false, a null array is written by leaving the element out. An empty array also
	 * writes no elements, so after a round trip null and empty cannot be told apart.
	 */
	@XmlElement(nillable = false)
	public long[] getSemanticPropertyKeys() {
		return semanticPropertyKeys;
	}

	public void setSemanticPropertyKeys(long[] semanticPropertyKeys) {
		this.semanticPropertyKeys = semanticPropertyKeys;
	}

	public boolean isSemanticPropertyKeysChanged() {
		return semanticPropertyKeysChanged;
	}

	public void setSemanticPropertyKeysChanged(boolean semanticPropertyKeysChanged) {
		this.semanticPropertyKeysChanged = semanticPropertyKeysChanged;
	}

	public DStateExitExpression getStateExitExpression() {
		return stateExitExpression;
	}

	public void setStateExitExpression(DStateExitExpression stateExitExpression) {
		this.stateExitExpression = stateExitExpression;
	}
}
