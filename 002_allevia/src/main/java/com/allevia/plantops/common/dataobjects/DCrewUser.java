/*
 * A crew member's ticket, role and current-user flag, kept in a bean that JAXB can marshal to XML
 * through its getter and setter pairs and that Java serialization can copy.
 */
package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DCrewUser", namespace="dataobjects.common.plantops.allevia.com")
public class DCrewUser implements Serializable
{
    public DUserTicket getTicket() {
		return ticket;
	}

    public boolean isCurrentUser()
	{
		return currentUser;
	}		

	public String getRole()
	{
		return role;
	}		

	public void setCurrentUser(boolean currentUser)
	{
		this.currentUser = currentUser;
	}
	
    public void setRole(String role)
	{
		this.role = role;
	}
	

    public void setTicket(DUserTicket ticket)
	{
		this.ticket = ticket;
	}
	

	private DUserTicket ticket;
	/**
	 * Starts false, so a user counts as current only after setCurrentUser(true) is called.
	 */
	private boolean currentUser = false;
	private String role;

	

}
