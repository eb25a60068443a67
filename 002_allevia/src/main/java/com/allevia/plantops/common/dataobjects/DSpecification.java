package com.allevia.plantops.common.dataobjects;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The limits of a numeric parameter: the boundary (valid range), the specification limits and
 * the control limits, each as a lower and an upper value. Any limit may be null when it is not
 * set; nothing here checks that lower values do not exceed upper values.
 */
@XmlRootElement
@XmlType(name = "DSpecification", namespace = "dataobjects.common.plantops.allevia.com")
public class DSpecification extends DKeyed {

	/**
	 * The limits are BigDecimal, so a limit such as 0.1 keeps its exact decimal value. Compare
	 * limits with compareTo: 1.0 and 1.00 are compareTo-equal, but equals() says they differ.
	 */
	private BigDecimal lowerBoundary;
	private BigDecimal lowerControlLimit;
	private BigDecimal lowerSpecLimit;
	private BigDecimal upperBoundary;
	private BigDecimal upperControlLimit;
	private BigDecimal upperSpecLimit;

	/**
	 * JAXB needs a public no-argument constructor to build the object when reading XML. Every
	 * limit starts as null, which this class documents as not set.
	 */
	public DSpecification() {
	}

	public BigDecimal getLowerBoundary() {
		return lowerBoundary;
	}

	public BigDecimal getLowerControlLimit() {
		return lowerControlLimit;
	}

	public BigDecimal getLowerSpecLimit() {
		return lowerSpecLimit;
	}

	public BigDecimal getUpperBoundary() {
		return upperBoundary;
	}

	public BigDecimal getUpperControlLimit() {
		return upperControlLimit;
	}

	public BigDecimal getUpperSpecLimit() {
		return upperSpecLimit;
	}

	public void setLowerBoundary(BigDecimal lowerBoundary) {
		this.lowerBoundary = lowerBoundary;
	}

	public void setLowerControlLimit(BigDecimal lowerControlLimit) {
		this.lowerControlLimit = lowerControlLimit;
	}

	public void setLowerSpecLimit(BigDecimal lowerSpecLimit) {
		this.lowerSpecLimit = lowerSpecLimit;
	}

	public void setUpperBoundary(BigDecimal upperBoundary) {
		this.upperBoundary = upperBoundary;
	}

	public void setUpperControlLimit(BigDecimal upperControlLimit) {
		this.upperControlLimit = upperControlLimit;
	}

	public void setUpperSpecLimit(BigDecimal upperSpecLimit) {
		this.upperSpecLimit = upperSpecLimit;
	}
}
