package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds an expression on the state given by stateKey, with a transition named for a true result
 * and one for a false result.
 */
@XmlRootElement
@XmlType(name="DStateExitExpression", namespace="dataobjects.common.plantops.allevia.com")
public class DStateExitExpression extends DKeyed {

	private String expression;
	
	/**
	 * Both transition names may be null; nothing here checks them against the expression or the
	 * state.
	 */
	private String isTrueTransitionName;
	
	private String isFalseTransitionName;

	/**
	 * Defaults to 0 when unset, so an expression never linked to a state keeps stateKey 0.
	 */
	private long stateKey;
	
	/**
	 * @return the expression
	 */
	public String getExpression() {
		return expression;
	}

	/**
	 * @return the isFalseTransitionName
	 */
	public String getIsFalseTransitionName() {
		return isFalseTransitionName;
	}

	/**
	 * @return the isTrueTransitionName
	 */
	public String getIsTrueTransitionName() {
		return isTrueTransitionName;
	}

	/**
	 * @return the stateKey
	 */
	public long getStateKey() {
		return stateKey;
	}

	/**
	 * @param expression the expression to set
	 */
	public void setExpression(String expression) {
		this.expression = expression;
	}

	/**
	 * @param p_isFalseTransitionName the isFalseTransitionName to set
	 */
	public void setIsFalseTransitionName(String p_isFalseTransitionName) {
		this.isFalseTransitionName = p_isFalseTransitionName;
	}

	/**
	 * @param isTrueTransitionName the isTrueTransitionName to set
	 */
	public void setIsTrueTransitionName(String isTrueTransitionName) {
		this.isTrueTransitionName = isTrueTransitionName;
	}

	/**
	 * @param stateKey the stateKey to set
	 */
	public void setStateKey(long stateKey) {
		this.stateKey = stateKey;
	}
	
}
