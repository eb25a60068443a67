package com.allevia.plantops.common.dataobjects;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Conversion from a source unit of measure to a target unit: target = source * factor + offset.
 * It is named after the symbol of its source unit.
 */
@XmlRootElement
@XmlType(name = "DUoMConversion", namespace = "dataobjects.common.plantops.allevia.com")
public class DUoMConversion extends DKeyed {

	/**
	 * Exact decimals. With factor 1.8 and offset 32, a source value of 100 gives 100 * 1.8 + 32 =
	 * 212.
	 */
	private BigDecimal factor;
	/**
	 * Null until set, like the factor; BigDecimal arithmetic on a null throws.
	 */
	private BigDecimal offset;
	private DUnitOfMeasure sourceDUnitOfMeasure;
	private DUnitOfMeasure targetDUnitOfMeasure;

	public DUoMConversion() {
	}

	public BigDecimal getFactor() {
		return factor;
	}

	public void setFactor(BigDecimal factor) {
		this.factor = factor;
	}

	public BigDecimal getOffset() {
		return offset;
	}

	public void setOffset(BigDecimal offset) {
		this.offset = offset;
	}

	public DUnitOfMeasure getSourceDUnitOfMeasure() {
		return sourceDUnitOfMeasure;
	}

	public void setSourceDUnitOfMeasure(DUnitOfMeasure sourceDUnitOfMeasure) {
		this.sourceDUnitOfMeasure = sourceDUnitOfMeasure;
	}

	public DUnitOfMeasure getTargetDUnitOfMeasure() {
		return targetDUnitOfMeasure;
	}

	public void setTargetDUnitOfMeasure(DUnitOfMeasure targetDUnitOfMeasure) {
		this.targetDUnitOfMeasure = targetDUnitOfMeasure;
	}
}
