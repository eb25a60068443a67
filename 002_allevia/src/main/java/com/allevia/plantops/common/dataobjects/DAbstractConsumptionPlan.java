package com.allevia.plantops.common.dataobjects;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Common data of a consumption plan: how much of a BOM item is to be consumed at a route step,
 * as a target amount between a lower and an upper amount. The amounts use the decimal scale of
 * the owning BOM item.
 * <p>
 * Not abstract, because the JAXB <code>ObjectFactory</code> creates it directly.
 */
@XmlRootElement
@XmlType(name = "DAbstractConsumptionPlan", namespace = "dataobjects.common.plantops.allevia.com")
public class DAbstractConsumptionPlan extends DKeyed implements IExtendable {

	private long bomItemKey;
	/**
	 * Each amount may be null. Nothing here keeps lower <= target <= upper.
	 */
	private BigDecimal lowerAmount;
	/**
	 * A plain string kept apart from the BOM item's own designators. Nothing here keeps the two in
	 * step.
	 */
	private String referenceDesignators;
	private long routeStepKey;
	private BigDecimal targetAmount;
	private String unitOfMeasure;
	private BigDecimal upperAmount;
	private DUDAInstance userDefinedAttributes;

	/**
	 * JAXB creates the object through this constructor. The keys start at zero and the amounts
	 * start null.
	 */
	public DAbstractConsumptionPlan() {
	}

	/**
	 * Gets the key of the BOM item this plan belongs to.
	 */
	public long getBomItemKey() {
		return bomItemKey;
	}

	public BigDecimal getLowerAmount() {
		return lowerAmount;
	}

	public String getReferenceDesignators() {
		return referenceDesignators;
	}

	/**
	 * Gets the key of the route step at which the consumption is planned.
	 */
	public long getRouteStepKey() {
		return routeStepKey;
	}

	public BigDecimal getTargetAmount() {
		return targetAmount;
	}

	public String getUnitOfMeasure() {
		return unitOfMeasure;
	}

	public BigDecimal getUpperAmount() {
		return upperAmount;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	public void setBomItemKey(long bomItemKey) {
		this.bomItemKey = bomItemKey;
	}

	public void setLowerAmount(BigDecimal lowerAmount) {
		this.lowerAmount = lowerAmount;
	}

	public void setReferenceDesignators(String referenceDesignators) {
		this.referenceDesignators = referenceDesignators;
	}

	public void setRouteStepKey(long routeStepKey) {
		this.routeStepKey = routeStepKey;
	}

	/**
	 * The value is not rounded to the BOM item's decimal scale here. With a scale of 1, 1.25 stays
	 * 1.25.
	 */
	public void setTargetAmount(BigDecimal targetAmount) {
		this.targetAmount = targetAmount;
	}

	public void setUnitOfMeasure(String unitOfMeasure) {
		this.unitOfMeasure = unitOfMeasure;
	}

	public void setUpperAmount(BigDecimal upperAmount) {
		this.upperAmount = upperAmount;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
