package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * What the batch handling service returns from its inventory batch transactions (receive,
 * transfer, transform, ship, withdraw and so on): the inventory batch the transaction changed,
 * the target batch of a transfer or transform, the sublot container it changed, and the sublot
 * and sublot relation it created.
 */
@XmlRootElement
@XmlType(name = "DInventoryBatchReturnData", namespace = "dataobjects.common.plantops.allevia.com")
public class DInventoryBatchReturnData implements Serializable {

	/**
	 * Fixed at 1. Java serialization rejects a stream written with another value, so change it
	 * only to break compatibility with data already serialized.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Typed as the container class; null when no container was affected.
	 */
	private DISublotContainer container;
	/**
	 * The batch the transaction changed. Serializing this object also serializes every non-null
	 * field, so the classes of the referenced objects must then be serializable as well.
	 */
	private DInventoryBatch inventoryBatch;
	/**
	 * Null when the transaction created no sublot.
	 */
	private DSublot sublot;
	/**
	 * Null when the transaction created no sublot relation.
	 */
	private DSublotRelation sublotRelation;
	/**
	 * Null when the transaction has no target batch.
	 */
	private DInventoryBatch targetInventoryBatch;

	/**
	 * JAXB creates instances through this no-argument constructor; every field starts null.
	 */
	public DInventoryBatchReturnData() {
	}

	public DISublotContainer getContainer() {
		return container;
	}

	public DInventoryBatch getInventoryBatch() {
		return inventoryBatch;
	}

	public DSublot getSublot() {
		return sublot;
	}

	public DSublotRelation getSublotRelation() {
		return sublotRelation;
	}

	public DInventoryBatch getTargetInventoryBatch() {
		return targetInventoryBatch;
	}

	public void setContainer(DISublotContainer container) {
		this.container = container;
	}

	public void setInventoryBatch(DInventoryBatch inventoryBatch) {
		this.inventoryBatch = inventoryBatch;
	}

	public void setSublot(DSublot sublot) {
		this.sublot = sublot;
	}

	public void setSublotRelation(DSublotRelation sublotRelation) {
		this.sublotRelation = sublotRelation;
	}

	public void setTargetInventoryBatch(DInventoryBatch targetInventoryBatch) {
		this.targetInventoryBatch = targetInventoryBatch;
	}
}
