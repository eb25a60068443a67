package com.allevia.plantops.common.dataobjects;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A quantity: a decimal value, the number of decimal places it is held with, and the symbol of
 * its unit of measure.
 */
@XmlRootElement
@XmlType(name = "DMeasuredValue", namespace = "dataobjects.common.plantops.allevia.com")
public class DMeasuredValue extends DDataObject {

	/**
	 * Held apart from the scale of the BigDecimal value itself.
	 */
	private int scale;
	/**
	 * Symbol of the unit; may be null.
	 */
	private String unitOfMeasure;
	private BigDecimal value;

	public DMeasuredValue() {
	}

	public int getScale() {
		return scale;
	}

	/**
	 * Does not rescale the value. For example, scale 2 with value 1.5 still holds 1.5, whose own
	 * scale is 1.
	 */
	public void setScale(int scale) {
		this.scale = scale;
	}

	public String getUnitOfMeasure() {
		return unitOfMeasure;
	}

	public void setUnitOfMeasure(String unitOfMeasure) {
		this.unitOfMeasure = unitOfMeasure;
	}

	public BigDecimal getValue() {
		return value;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}
}
