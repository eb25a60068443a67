/*
 * Serializable crew holder pairing a string id with a crew ticket, exposed as JAXB bean
 * properties; the public no-argument constructor lets JAXB create instances when unmarshalling.
 */
package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DCrew", namespace="dataobjects.common.plantops.allevia.com")
public class DCrew implements Serializable {

	private DCrewTicket ticket;
	private String id;
	
	public DCrew() {
	}
	
	public String getId() {
		return id;
	}

	public DCrewTicket getTicket() {
		return ticket;
	}

	public void setId(String pCrewId) {
		id = pCrewId;
	}

	public void setTicket(DCrewTicket pTicket) {
		ticket = pTicket;
	}

}
