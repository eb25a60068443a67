package com.allevia.plantops.common.dataobjects;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A runtime (as-built) BOM item, part of a <code>DRuntimeBom</code> of a tracked object such as
 * a lot or unit. It records the resolved part, the quantity consumed so far and the consumed
 * parts.
 * <p>
 * The consumption and production plans may be null when they were not read with the item; the
 * client then loads them on demand.
 */
@XmlRootElement
@XmlType(name = "DRuntimeBomItem", namespace = "dataobjects.common.plantops.allevia.com")
public class DRuntimeBomItem extends DAbstractBomItem {

	/**
	 * Arrays in this class are kept and returned by reference and may be null; a change to an
	 * element is seen by every holder of the array.
	 */
	private DRuntimeAlternateBomItem[] alternateBomItems;
	/**
	 * Tracked mode of the part's BOM: 0 exploded, 1 unexploded, 2 tracked.
	 */
	private int bomTrackedMode;
	private DConsumedPart[] consumedParts;
	private int consumptionDuration;
	/**
	 * Keep null distinct from an empty array here: null stands for plans not read with the item,
	 * which the client then loads.
	 */
	private DRuntimeConsumptionPlan[] consumptionPlans;
	/**
	 * 0 (soft) when the item refers to the current revision of its part, 1 (hard) when it refers
	 * to a fixed revision.
	 */
	private short partAssociationType;
	private long partKey;
	/**
	 * Key of the runtime BOM of the consumed part itself.
	 */
	private long partTBomKey;
	/**
	 * Same rule as the consumption plans: null is not the same as an empty array.
	 */
	private DRuntimeProductionPlan[] productionPlans;
	/**
	 * Null until set, so check before arithmetic. BigDecimal keeps scale: 2.50 and 2.5 differ
	 * under equals but compare as 0 under compareTo.
	 */
	private BigDecimal quantityConsumed;
	/**
	 * Nothing here ties the remaining duration to consumptionDuration; a caller can set it higher
	 * or negative.
	 */
	private int remainingConsumptionDuration;
	/**
	 * Item status such as "Planned", "Unplanned" or "Deleted".
	 */
	private String status;
	private long trackedObjectKey;
	private String trackedObjectType;

	/**
	 * Public no-arg constructor, which JAXB needs to create the item when unmarshalling.
	 */
	public DRuntimeBomItem() {
	}

	public DRuntimeAlternateBomItem[] getAlternateBomItems() {
		return alternateBomItems;
	}

	public int getBomTrackedMode() {
		return bomTrackedMode;
	}

	public DConsumedPart[] getConsumedParts() {
		return consumedParts;
	}

	public int getConsumptionDuration() {
		return consumptionDuration;
	}

	public DRuntimeConsumptionPlan[] getConsumptionPlans() {
		return consumptionPlans;
	}

	public short getPartAssociationType() {
		return partAssociationType;
	}

	public long getPartKey() {
		return partKey;
	}

	public long getPartTBomKey() {
		return partTBomKey;
	}

	public DRuntimeProductionPlan[] getProductionPlans() {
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

	/**
	 * Gets the key of the tracked object (lot, unit, ...) this item belongs to.
	 */
	public long getTrackedObjectKey() {
		return trackedObjectKey;
	}

	/**
	 * Gets the class type of the tracked object, e.g. "Lot" or "Unit".
	 */
	public String getTrackedObjectType() {
		return trackedObjectType;
	}

	public void setAlternateBomItems(DRuntimeAlternateBomItem[] alternateBomItems) {
		this.alternateBomItems = alternateBomItems;
	}

	public void setBomTrackedMode(int bomTrackedMode) {
		this.bomTrackedMode = bomTrackedMode;
	}

	/**
	 * Sets the consumed parts; the array is kept by reference and may be null.
	 */
	public void setConsumedParts(DConsumedPart[] consumedParts) {
		this.consumedParts = consumedParts;
	}

	public void setConsumptionDuration(int consumptionDuration) {
		this.consumptionDuration = consumptionDuration;
	}

	public void setConsumptionPlans(DRuntimeConsumptionPlan[] consumptionPlans) {
		this.consumptionPlans = consumptionPlans;
	}

	public void setPartAssociationType(short partAssociationType) {
		this.partAssociationType = partAssociationType;
	}

	public void setPartKey(long partKey) {
		this.partKey = partKey;
	}

	public void setPartTBomKey(long partTBomKey) {
		this.partTBomKey = partTBomKey;
	}

	public void setProductionPlans(DRuntimeProductionPlan[] productionPlans) {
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

	public void setTrackedObjectKey(long trackedObjectKey) {
		this.trackedObjectKey = trackedObjectKey;
	}

	public void setTrackedObjectType(String trackedObjectType) {
		this.trackedObjectType = trackedObjectType;
	}
}
