package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The DAuditInfo object contains the information for an audit transaction id
 * and audit time.
 *
 */
@XmlRootElement

@XmlType(name = "DAuditInfo", namespace = "dataobjects.common.plantops.allevia.com")

public class DAuditInfo extends DDataObject {
	/**
	 * Both fields are null until set, so an unset audit record has neither an id nor a time.
	 */
	private String auditTrxId;
	private DTimestamp auditTime;

	/**
	 * Default Constructor
	 */
	public DAuditInfo() {
	}

	public DTimestamp getAuditTime() {
		return auditTime;
	}

	public String getAuditTrxId() {
		return auditTrxId;
	}

	public void setAuditTime(DTimestamp auditTime) {
		this.auditTime = auditTime;
	}

	public void setAuditTrxId(String auditTrxId) {
		this.auditTrxId = auditTrxId;
	}
	

}
