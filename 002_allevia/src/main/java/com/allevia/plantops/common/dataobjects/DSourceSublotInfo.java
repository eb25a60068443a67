package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Records how much of one sublot is taken as a source, tied to one order step input by key.
 */
@XmlRootElement
@XmlType(name="DSourceSublotInfo", namespace="dataobjects.common.plantops.allevia.com")
public class DSourceSublotInfo extends DDataObject {

	private DMeasuredValue quantity;

	/**
	 * Both keys default to 0 when unset or absent from the XML.
	 */
	private long sublotKey;
	
	private long orderStepInputKey;
	/**
	 * @return the quantity
	 */
	public DMeasuredValue getQuantity() {
		return quantity;
	}

	/**
	 * @return the sublotKey
	 */
	public long getSublotKey() {
		return sublotKey;
	}

	/**
	 * @param quantity the quantity to set
	 */
	public void setQuantity(DMeasuredValue quantity) {
		this.quantity = quantity;
	}

	/**
	 * @param sublotKey the sublotKey to set
	 */
	public void setSublotKey(long sublotKey) {
		this.sublotKey = sublotKey;
	}

	/**
	 * @return the orderStepInputKey
	 */
	public long getOrderStepInputKey() {
		return orderStepInputKey;
	}

	/**
	 * @param orderStepInputKey the orderStepInputKey to set
	 */
	public void setOrderStepInputKey(long orderStepInputKey) {
		this.orderStepInputKey = orderStepInputKey;
	}
	
}
