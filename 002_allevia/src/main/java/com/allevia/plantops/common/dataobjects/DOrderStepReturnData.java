package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The result of a consume or produce transaction on an order step: the whole refreshed order
 * step, the key of the input or output the transaction created, and the inventory batch and
 * sublot container it changed.
 */
@XmlRootElement
@XmlType(name = "DOrderStepReturnData", namespace = "dataobjects.common.plantops.allevia.com")
public class DOrderStepReturnData implements Serializable {

	/**
	 * Fixed so the serialized form stays readable across builds as long as fields stay compatible;
	 * change it when they are not.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Typed as the container class; null when no container was affected.
	 */
	private DISublotContainer container;
	/**
	 * As a Serializable class, every non-transient field here must itself be serializable, or
	 * writing the object fails.
	 */
	private DInventoryBatch inventoryBatch;
	private DOrderStep orderStep;
	/**
	 * Key of the input in <code>orderStep</code> created by a consume transaction.
	 */
	private long orderStepInputKey;
	/**
	 * Key of the output in <code>orderStep</code> created by a produce transaction.
	 */
	private long orderStepOutputKey;

	/**
	 * JAXB needs this constructor to read the object from XML.
	 */
	public DOrderStepReturnData() {
	}

	public DISublotContainer getContainer() {
		return container;
	}

	public DInventoryBatch getInventoryBatch() {
		return inventoryBatch;
	}

	public DOrderStep getOrderStep() {
		return orderStep;
	}

	public long getOrderStepInputKey() {
		return orderStepInputKey;
	}

	public long getOrderStepOutputKey() {
		return orderStepOutputKey;
	}

	public void setContainer(DISublotContainer container) {
		this.container = container;
	}

	public void setInventoryBatch(DInventoryBatch inventoryBatch) {
		this.inventoryBatch = inventoryBatch;
	}

	public void setOrderStep(DOrderStep orderStep) {
		this.orderStep = orderStep;
	}

	public void setOrderStepInputKey(long orderStepInputKey) {
		this.orderStepInputKey = orderStepInputKey;
	}

	public void setOrderStepOutputKey(long orderStepOutputKey) {
		this.orderStepOutputKey = orderStepOutputKey;
	}
}
