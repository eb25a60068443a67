package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A buildtime BOM item, part of a <code>DBom</code>. Besides the item data it holds the
 * alternates of the part and the consumption and production plans of the item.
 * <p>
 * The arrays are stored by reference; changed and added children are sent in them.
 */
@XmlRootElement
@XmlType(name = "DBomItem", namespace = "dataobjects.common.plantops.allevia.com")
public class DBomItem extends DAbstractBomItem implements IAuditable {

	/**
	 * Null and empty arrays are kept as given; readers must handle both.
	 */
	private DAlternateBomItem[] alternateBomItems;
	private DConsumptionPlan[] consumptionPlans;
	private DProductionPlan[] productionPlans;
	/**
	 * Null until setAuditInfo is called.
	 */
	private DAuditInfo auditInfo;

	/**
	 * Public no-arg constructor for JAXB; all three arrays and the audit info start null.
	 */
	public DBomItem() {
	}

	public DAlternateBomItem[] getAlternateBomItems() {
		return alternateBomItems;
	}

	@Override
	public DAuditInfo getAuditInfo() {
		return auditInfo;
	}

	public DConsumptionPlan[] getConsumptionPlans() {
		return consumptionPlans;
	}

	public DProductionPlan[] getProductionPlans() {
		return productionPlans;
	}

	public void setAlternateBomItems(DAlternateBomItem[] alternateBomItems) {
		this.alternateBomItems = alternateBomItems;
	}

	@Override
	public void setAuditInfo(DAuditInfo auditInfo) {
		this.auditInfo = auditInfo;
	}

	public void setConsumptionPlans(DConsumptionPlan[] consumptionPlans) {
		this.consumptionPlans = consumptionPlans;
	}

	public void setProductionPlans(DProductionPlan[] productionPlans) {
		this.productionPlans = productionPlans;
	}
}
