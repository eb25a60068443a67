package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * DVerifierESigDefinition represents a definition of captured (ESG) signature
 * with interval-based repeating capture of verifier credentials.
 */
@XmlRootElement
@XmlType(name = "DVerifierESigDefinition", namespace = "dataobjects.common.plantops.allevia.com")
public class DVerifierESigDefinition extends DESignatureDefinition {
	/**
	 * -1 is the starting value, so an interval that was never set can be told apart from an
	 * explicit 0.
	 */
	private int timeInterval = -1;

	public int getTimeInterval() {
		return this.timeInterval;
	}

	public void setTimeInterval(int value) {
		this.timeInterval = value;
	}
}
