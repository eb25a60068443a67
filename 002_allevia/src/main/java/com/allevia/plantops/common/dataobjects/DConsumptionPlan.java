/*
 * Extends the inherited consumption plan with audit information and maps it to XML through JAXB
 * annotations.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DConsumptionPlan", namespace="dataobjects.common.plantops.allevia.com")
public class DConsumptionPlan extends DAbstractConsumptionPlan implements IAuditable {

	/**
	 * Stub property: the getter always returns 0 and the setter ignores its argument.
	 */
	@Deprecated public int getTemp() {return 0;}
	@Deprecated public void setTemp(int pTemp) {}

	private DAuditInfo auditInfo;
	
	public DAuditInfo getAuditInfo() {
		return auditInfo;
	}
	
	public void setAuditInfo(DAuditInfo pAuditInfo) {
		auditInfo = pAuditInfo;
	}

}
