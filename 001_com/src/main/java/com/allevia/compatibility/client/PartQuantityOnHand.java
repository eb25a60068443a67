/*
 * Wraps one part quantity-on-hand data object and exposes read-only getters that forward each call
 * to it, adding no logic of their own.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DPartQuantityOnHand;

import java.math.BigDecimal;

public class PartQuantityOnHand {
	/**
	 * Set only by the constructor; every getter dereferences it, so constructing with null makes
	 * each getter throw NullPointerException.
	 */
	private DPartQuantityOnHand dpartQuantityOnHand;

	protected PartQuantityOnHand(DPartQuantityOnHand dpartQuantityOnHand) {
		this.dpartQuantityOnHand = dpartQuantityOnHand;
	}

	/**
	 * @exclude
	 */
	protected Object getInnerData() {
		// Returns the held reference itself, so changes made through it show up in later getter
		// results.
		return dpartQuantityOnHand;
	}

	/**
	 * For Bad Quantity
	 */
	public BigDecimal getBadQuantity() {
		return dpartQuantityOnHand.getBadQuantity();
	}

	/**
	 * Returns the Container Name
	 */
	public String getContainerName() {
		return dpartQuantityOnHand.getContainerName();
	}

	/**
	 * For Container Type
	 */
	public String getContainerType() {
		return dpartQuantityOnHand.getContainerType();
	}

	public String getContainerSubType() {
		return dpartQuantityOnHand.getContainerSubType();
	}

	/**
	 * For Good Quantity
	 */
	public BigDecimal getGoodQuantity() {
		return dpartQuantityOnHand.getGoodQuantity();
	}

	public String getPartNumber() {
		return dpartQuantityOnHand.getPartNumber();
	}

	public String getPartRevision() {
		return dpartQuantityOnHand.getPartRevision();
	}
}
