/*
 * A JAXB-mapped bean pairing a reason string with an array of arc history strings; the setter
 * keeps the given array reference, so later changes by the caller show through.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DRouteArcRule", namespace="dataobjects.common.plantops.allevia.com")
public class DRouteArcRule extends DDataObject {
	
	private String reason;
	private String[] arcHistory;

	public String[] getArcHistory() {
		return arcHistory;
	}
	
	public String getReason() {
		return reason;
	}
	
	public void setArcHistory(String[] arcHistory) {
		this.arcHistory = arcHistory;
	}
	
	public void setReason(String reason) {
		this.reason = reason;
	}
	
}
