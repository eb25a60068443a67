package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Information sent along with a reading call: the access privilege and the approving and signing
 * users the read is made under, and how long the database query may run.
 */
@XmlRootElement
@XmlType(name = "DReadInfo", namespace = "dataobjects.common.plantops.allevia.com")
public class DReadInfo extends DDataObject {

	/**
	 * Key of the access privilege the call is made with; -1 when none.
	 */
	private long accessPrivilegeKey = -1;
	/**
	 * Both user tickets are null until set.
	 */
	private DUserTicket approvingUserTicket;
	/**
	 * Query timeout in seconds; 0 leaves the server's default in force.
	 */
	private int databaseQueryTimeout;
	private DUserTicket signatureUserTicket;

	public DReadInfo() {
	}

	public long getAccessPrivilegeKey() {
		return accessPrivilegeKey;
	}

	public DUserTicket getApprovingUserTicket() {
		return approvingUserTicket;
	}

	public int getDatabaseQueryTimeout() {
		return databaseQueryTimeout;
	}

	public DUserTicket getSignatureUserTicket() {
		return signatureUserTicket;
	}

	/**
	 * A new instance already holds -1, not 0. Pass -1 here to go back to no privilege.
	 */
	public void setAccessPrivilegeKey(long accessPrivilegeKey) {
		this.accessPrivilegeKey = accessPrivilegeKey;
	}

	public void setApprovingUserTicket(DUserTicket approvingUserTicket) {
		this.approvingUserTicket = approvingUserTicket;
	}

	/**
	 * The value is in seconds. A new instance holds 0 and so keeps the server default until a
	 * value is set.
	 */
	public void setDatabaseQueryTimeout(int databaseQueryTimeout) {
		this.databaseQueryTimeout = databaseQueryTimeout;
	}

	public void setSignatureUserTicket(DUserTicket signatureUserTicket) {
		this.signatureUserTicket = signatureUserTicket;
	}
}
