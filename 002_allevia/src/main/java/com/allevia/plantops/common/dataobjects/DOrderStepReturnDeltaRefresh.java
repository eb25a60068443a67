/*
 * Groups several order-step records into one serializable, XML-bindable result: the order step
 * itself, planned and consumed inputs, planned and produced outputs, an inventory batch and a
 * sublot container. It holds no logic, and every field stays null until its setter is called.
 */
package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(namespace = "dataobjects.common.plantops.allevia.com", name = "DOrderStepReturnDeltaRefresh")
public class DOrderStepReturnDeltaRefresh implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Planned and consumed inputs share the DOrderStepInput type, so callers tell them apart only
	 * by which accessor they use; the same holds for the two outputs below.
	 */
	DOrderStepInput plannedOrderStepInput;
	DOrderStepInput consumedOrderStepInput;
	DOrderStep orderStep;
	/**
	 * Fields have package access, so classes in this package can read or set them without the
	 * accessors.
	 */
	DInventoryBatch inventoryBatch;
	DOrderStepOutput plannedOrderStepOutput;
	DOrderStepOutput producedOrderStepOutput;
	DISublotContainer container;

	public DOrderStepInput getPlannedOrderStepInput() {
		return plannedOrderStepInput;
	}

	public void setPlannedOrderStepInput(DOrderStepInput plannedOrderStepInput) {
		this.plannedOrderStepInput = plannedOrderStepInput;
	}

	public DOrderStepInput getConsumedOrderStepInput() {
		return consumedOrderStepInput;
	}

	public void setConsumedOrderStepInput(DOrderStepInput consumedOrderStepInput) {
		this.consumedOrderStepInput = consumedOrderStepInput;
	}

	public DOrderStep getOrderStep() {
		return orderStep;
	}

	public void setOrderStep(DOrderStep orderStep) {
		this.orderStep = orderStep;
	}

	public DInventoryBatch getInventoryBatch() {
		return inventoryBatch;
	}

	public void setInventoryBatch(DInventoryBatch inventoryBatch) {
		this.inventoryBatch = inventoryBatch;
	}

	public DOrderStepOutput getPlannedOrderStepOutput() {
		return plannedOrderStepOutput;
	}

	public void setPlannedOrderStepOutput(
			DOrderStepOutput plannedOrderStepOutput) {
		this.plannedOrderStepOutput = plannedOrderStepOutput;
	}

	public DOrderStepOutput getProducedOrderStepOutput() {
		return producedOrderStepOutput;
	}

	public void setProducedOrderStepOutput(
			DOrderStepOutput producedOrderStepOutput) {
		this.producedOrderStepOutput = producedOrderStepOutput;
	}

	public DISublotContainer getContainer() {
		return container;
	}

	public void setContainer(DISublotContainer container) {
		this.container = container;
	}

}
