package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A buildtime alternate BOM item, child of a <code>DBomItem</code>. The part is given by number
 * and revision only; it is resolved when needed.
 */
@XmlRootElement
@XmlType(name = "DAlternateBomItem", namespace = "dataobjects.common.plantops.allevia.com")
public class DAlternateBomItem extends DAbstractAlternateBomItem implements IAuditable {

	private DAuditInfo auditInfo;

	public DAlternateBomItem() {
	}

	/**
	 * Null until setAuditInfo is called; this class never fills it, so readers of getAuditInfo
	 * must allow for null.
	 */
	@Override
	public DAuditInfo getAuditInfo() {
		return auditInfo;
	}

	@Override
	public void setAuditInfo(DAuditInfo auditInfo) {
		this.auditInfo = auditInfo;
	}
}
