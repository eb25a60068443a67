package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Base class of blob data objects. It contains an array of bytes of blob data
 * and the audit information of the object.
 * <DL>
 * <DT><code>DBlobDataBase</code> (<i>This class</i>) extends <code>DKeyed</code>,
 * <code>IAuditable</code>
 * </DL>
 *
 * @see DBlobData
 */
@XmlRootElement

@XmlType(name = "DBlobDataBase", namespace = "dataobjects.common.plantops.allevia.com")

public abstract class DBlobDataBase extends DKeyed implements IAuditable {

	/**
	 * The byte array is shared, not copied, so changes to the caller's array show through here.
	 */
	private byte[] blobData;

	/**
	 * Null until set; it holds the audit transaction id and time for this blob.
	 */
	private DAuditInfo auditInfo;

	@Override
	public DAuditInfo getAuditInfo() {
		return auditInfo;
	}

	public byte[] getBlobData() {
		return blobData;

	}

	@Override
	public void setAuditInfo(DAuditInfo auditInfo) {
		this.auditInfo = auditInfo;

	}

	public void setBlobData(byte[] data) {
		this.blobData = data;

	}

}
