package com.allevia.plantops.common.dataobjects;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A template BOM item, part of a <code>DTemplateBom</code>. Like a runtime item it carries the
 * resolved part and the consumption status, with template alternates and plans as children.
 */
@XmlRootElement
@XmlType(name = "DTemplateBomItem", namespace = "dataobjects.common.plantops.allevia.com")
public class DTemplateBomItem extends DAbstractBomItem {

	/**
	 * The child arrays are stored and returned as the same references and are null until set.
	 */
	private DTemplateAlternateBomItem[] alternateBomItems;
	/**
	 * Tracked mode of the part's BOM: 0 exploded, 1 unexploded, 2 tracked.
	 */
	private int bomTrackedMode;
	/**
	 * The total and remaining durations are set independently. Nothing here keeps the remaining
	 * value at or below the total.
	 */
	private int consumptionDuration;
	private DTemplateConsumptionPlan[] consumptionPlans;
	/**
	 * 0 (soft) when the item refers to the current revision of its part, 1 (hard) when it refers
	 * to a fixed revision.
	 */
	private short partAssociationType;
	private long partKey;
	private DTemplateProductionPlan[] productionPlans;
	/**
	 * Null until set, unlike the primitive fields, which start at 0. BigDecimal.equals also
	 * compares scale (1.0 is not equal to 1.00), so compare quantities with compareTo.
	 */
	private BigDecimal quantityConsumed;
	private int remainingConsumptionDuration;
	/**
	 * Item status such as "Planned", "Unplanned" or "Deleted".
	 */
	private String status;

	/**
	 * JAXB needs this public no-argument constructor to create instances when unmarshalling.
	 */
	public DTemplateBomItem() {
	}

	public DTemplateAlternateBomItem[] getAlternateBomItems() {
		return alternateBomItems;
	}

	public int getBomTrackedMode() {
		return bomTrackedMode;
	}

	public int getConsumptionDuration() {
		return consumptionDuration;
	}

	public DTemplateConsumptionPlan[] getConsumptionPlans() {
		return consumptionPlans;
	}

	public short getPartAssociationType() {
		return partAssociationType;
	}

	public long getPartKey() {
		return partKey;
	}

	public DTemplateProductionPlan[] getProductionPlans() {
		return productionPlans;
	}

	public BigDecimal getQuantityConsumed() {
		return quantityConsumed;
	}

	public int getRemainingConsumptionDuration() {
		return remainingConsumptionDuration;
	}

	public String getStatus() {
		return status;
	}

	public void setAlternateBomItems(DTemplateAlternateBomItem[] alternateBomItems) {
		this.alternateBomItems = alternateBomItems;
	}

	public void setBomTrackedMode(int bomTrackedMode) {
		this.bomTrackedMode = bomTrackedMode;
	}

	public void setConsumptionDuration(int consumptionDuration) {
		this.consumptionDuration = consumptionDuration;
	}

	public void setConsumptionPlans(DTemplateConsumptionPlan[] consumptionPlans) {
		this.consumptionPlans = consumptionPlans;
	}

	/**
	 * Only 0 and 1 are described. The setter stores any short without checking it.
	 */
	public void setPartAssociationType(short partAssociationType) {
		this.partAssociationType = partAssociationType;
	}

	public void setPartKey(long partKey) {
		this.partKey = partKey;
	}

	public void setProductionPlans(DTemplateProductionPlan[] productionPlans) {
		this.productionPlans = productionPlans;
	}

	public void setQuantityConsumed(BigDecimal quantityConsumed) {
		this.quantityConsumed = quantityConsumed;
	}

	public void setRemainingConsumptionDuration(int remainingConsumptionDuration) {
		this.remainingConsumptionDuration = remainingConsumptionDuration;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
