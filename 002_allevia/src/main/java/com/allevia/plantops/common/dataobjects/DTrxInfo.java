package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Transaction information sent along with an updating call: the access privilege used, the
 * approving user (and role), the signing user, the crew and the shift the transaction runs under.
 * Keys that are not set hold -1.
 */
@XmlRootElement
@XmlType(name = "DTrxInfo", namespace = "dataobjects.common.plantops.allevia.com")
public class DTrxInfo extends DDataObject {

	/**
	 * Key of the access privilege the call is made with; -1 when none.
	 */
	private long accessPrivilegeKey = -1;
	private DUserTicket approvingUserTicket;
	/**
	 * Role in which the approving user approved; may be null.
	 */
	private String approvingUserRole;
	private DCrewTicket crewTicket;
	/**
	 * Key of the access privilege that overrides the semantic property access checks; -1 when no
	 * override is in force.
	 */
	private long overrideSemanticPropertyAccessPrivilegeKey = -1;
	/**
	 * Key of the shift the transaction belongs to; -1 when none.
	 */
	private long shiftKey = -1;
	private DUserTicket signatureUserTicket;

	/**
	 * Keeps the -1 defaults of the three keys and leaves tickets and role null. That gives a
	 * transaction with no privilege, override, shift, approver, signer or crew.
	 */
	public DTrxInfo() {
	}

	/**
	 * Unset keys here are -1, not Java's 0, so test for -1 rather than 0 when asking whether a key
	 * is set.
	 */
	public long getAccessPrivilegeKey() {
		return accessPrivilegeKey;
	}

	public String getApprovingUserRole() {
		return approvingUserRole;
	}

	public DUserTicket getApprovingUserTicket() {
		return approvingUserTicket;
	}

	public DCrewTicket getCrewTicket() {
		return crewTicket;
	}

	public long getOverrideSemanticPropertyAccessPrivilegeKey() {
		return overrideSemanticPropertyAccessPrivilegeKey;
	}

	public long getShiftKey() {
		return shiftKey;
	}

	public DUserTicket getSignatureUserTicket() {
		return signatureUserTicket;
	}

	public void setAccessPrivilegeKey(long accessPrivilegeKey) {
		this.accessPrivilegeKey = accessPrivilegeKey;
	}

	/**
	 * The role qualifies the approving user, so it has nothing to refer to without an approving
	 * user ticket.
	 */
	public void setApprovingUserRole(String approvingUserRole) {
		this.approvingUserRole = approvingUserRole;
	}

	public void setApprovingUserTicket(DUserTicket approvingUserTicket) {
		this.approvingUserTicket = approvingUserTicket;
	}

	public void setCrewTicket(DCrewTicket crewTicket) {
		this.crewTicket = crewTicket;
	}

	/**
	 * Leaving this at -1 keeps the normal semantic property access checks in force.
	 */
	public void setOverrideSemanticPropertyAccessPrivilegeKey(long overrideSemanticPropertyAccessPrivilegeKey) {
		this.overrideSemanticPropertyAccessPrivilegeKey = overrideSemanticPropertyAccessPrivilegeKey;
	}

	public void setShiftKey(long shiftKey) {
		this.shiftKey = shiftKey;
	}

	public void setSignatureUserTicket(DUserTicket signatureUserTicket) {
		this.signatureUserTicket = signatureUserTicket;
	}
}
