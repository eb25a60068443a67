/*
 * Carries one work order line item between client and server as a JAXB-mapped bean. Its getters
 * and setters only read and write their own field, with no checks, defaults or derived values. The
 * item points to its order through orderKey and to part, BOM, route and production line mostly by
 * name. It records planned and scheduled start and finish times beside creation, finish, ship and
 * last-modified times. Quantities exist in decimal and int form, and user defined attributes come
 * through the IExtendable methods. Nothing links one field to another, so keeping them consistent
 * is up to the caller.
 */
package com.allevia.plantops.common.dataobjects;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A line item of a work order (<code>DWorkOrder</code>): the part and BOM to build, the planned
 * route and production line, the planned, scheduled and actual times and the quantities ordered,
 * in progress, finished, closed and shipped. The item name is the order item id.
 * <p>
 * The precise quantities are decimals; <code>quantityOrdered</code> and
 * <code>quantityShipped</code> are whole-number copies kept for older clients.
 */
@XmlRootElement
@XmlType(name = "DWorkOrderItem", namespace = "dataobjects.common.plantops.allevia.com")
public class DWorkOrderItem extends DKeyed implements IExtendable {

	/**
	 * Account keys default to zero when never set; nothing here resolves them.
	 */
	private long billAccountKey;
	/**
	 * BOM and part are referenced by name and revision strings alone, with no key held for either,
	 * whereas the planned route also has plannedRouteKey.
	 */
	private String bomName;
	private String bomRevision;
	private long buildAccountKey;
	private DTimestamp creationTime;
	private DTimestamp finishedTime;
	private DTimestamp lastModifiedTime;
	private String note;
	private long orderKey;
	/**
	 * Free text kept apart from the short state and status codes; no setter updates one from
	 * another, so the three can disagree.
	 */
	private String orderState;
	private String partNumber;
	private String partRevision;
	private DTimestamp plannedFinishTime;
	private String plannedProductionLine;
	private String plannedRoute;
	/**
	 * -1 when the planned route is given by name only.
	 */
	private long plannedRouteKey;
	private DTimestamp plannedStartTime;
	/**
	 * All five decimal quantities start as null, not zero, so arithmetic such as ordered minus
	 * finished must handle an unset value before calling BigDecimal methods on it.
	 */
	private BigDecimal preciseQuantityClosed;
	private BigDecimal preciseQuantityFinished;
	private BigDecimal preciseQuantityInProgress;
	private BigDecimal preciseQuantityOrdered;
	private BigDecimal preciseQuantityShipped;
	/**
	 * No setter copies between the decimal and int forms. After setPreciseQuantityOrdered(new
	 * BigDecimal("2.5")), quantityOrdered keeps its old value, and since an int cannot hold 2.5,
	 * the caller chooses the whole number to store here.
	 */
	private int quantityOrdered;
	private int quantityShipped;
	/**
	 * An int here, whereas DVersionedObject keeps its revision as a String, so values do not carry
	 * over between the two without conversion.
	 */
	private int revision;
	private DTimestamp scheduledFinishTime;
	private DTimestamp scheduledStartTime;
	private long shipAccountKey;
	private DTimestamp shippedTime;
	/**
	 * Tracked object state code.
	 */
	private short state;
	/**
	 * Tracked object status code.
	 */
	private short status;
	private long userAccountKey;
	/**
	 * Backs the IExtendable pair; the getter returns the very instance that was set, so changes
	 * made through it alter this item.
	 */
	private DUDAInstance userDefinedAttributes;

	/**
	 * Sets no field, so a new item has plannedRouteKey 0 rather than the -1 that marks a route
	 * given by name; that -1 appears only when a caller sets it.
	 */
	public DWorkOrderItem() {
	}

	public long getBillAccountKey() {
		return billAccountKey;
	}

	public String getBomName() {
		return bomName;
	}

	public String getBomRevision() {
		return bomRevision;
	}

	public long getBuildAccountKey() {
		return buildAccountKey;
	}

	public DTimestamp getCreationTime() {
		return creationTime;
	}

	public DTimestamp getFinishedTime() {
		return finishedTime;
	}

	public DTimestamp getLastModifiedTime() {
		return lastModifiedTime;
	}

	public String getNote() {
		return note;
	}

	/**
	 * Gets the key of the work order this item belongs to.
	 */
	public long getOrderKey() {
		return orderKey;
	}

	public String getOrderState() {
		return orderState;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartRevision() {
		return partRevision;
	}

	public DTimestamp getPlannedFinishTime() {
		return plannedFinishTime;
	}

	public String getPlannedProductionLine() {
		return plannedProductionLine;
	}

	public String getPlannedRoute() {
		return plannedRoute;
	}

	public long getPlannedRouteKey() {
		return plannedRouteKey;
	}

	public DTimestamp getPlannedStartTime() {
		return plannedStartTime;
	}

	public BigDecimal getPreciseQuantityClosed() {
		return preciseQuantityClosed;
	}

	public BigDecimal getPreciseQuantityFinished() {
		return preciseQuantityFinished;
	}

	public BigDecimal getPreciseQuantityInProgress() {
		return preciseQuantityInProgress;
	}

	public BigDecimal getPreciseQuantityOrdered() {
		return preciseQuantityOrdered;
	}

	public BigDecimal getPreciseQuantityShipped() {
		return preciseQuantityShipped;
	}

	public int getQuantityOrdered() {
		return quantityOrdered;
	}

	public int getQuantityShipped() {
		return quantityShipped;
	}

	public int getRevision() {
		return revision;
	}

	public DTimestamp getScheduledFinishTime() {
		return scheduledFinishTime;
	}

	public DTimestamp getScheduledStartTime() {
		return scheduledStartTime;
	}

	public long getShipAccountKey() {
		return shipAccountKey;
	}

	public DTimestamp getShippedTime() {
		return shippedTime;
	}

	public short getState() {
		return state;
	}

	public short getStatus() {
		return status;
	}

	public long getUserAccountKey() {
		return userAccountKey;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	public void setBillAccountKey(long billAccountKey) {
		this.billAccountKey = billAccountKey;
	}

	public void setBomName(String bomName) {
		this.bomName = bomName;
	}

	public void setBomRevision(String bomRevision) {
		this.bomRevision = bomRevision;
	}

	public void setBuildAccountKey(long buildAccountKey) {
		this.buildAccountKey = buildAccountKey;
	}

	public void setCreationTime(DTimestamp creationTime) {
		this.creationTime = creationTime;
	}

	public void setFinishedTime(DTimestamp finishedTime) {
		this.finishedTime = finishedTime;
	}

	public void setLastModifiedTime(DTimestamp lastModifiedTime) {
		this.lastModifiedTime = lastModifiedTime;
	}

	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * Ties the item to its order by key alone; the class holds no reference to the order object.
	 */
	public void setOrderKey(long orderKey) {
		this.orderKey = orderKey;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public void setPartRevision(String partRevision) {
		this.partRevision = partRevision;
	}

	public void setPlannedFinishTime(DTimestamp plannedFinishTime) {
		this.plannedFinishTime = plannedFinishTime;
	}

	public void setPlannedProductionLine(String plannedProductionLine) {
		this.plannedProductionLine = plannedProductionLine;
	}

	public void setPlannedRoute(String plannedRoute) {
		this.plannedRoute = plannedRoute;
	}

	public void setPlannedRouteKey(long plannedRouteKey) {
		this.plannedRouteKey = plannedRouteKey;
	}

	public void setPlannedStartTime(DTimestamp plannedStartTime) {
		this.plannedStartTime = plannedStartTime;
	}

	public void setPreciseQuantityClosed(BigDecimal preciseQuantityClosed) {
		this.preciseQuantityClosed = preciseQuantityClosed;
	}

	public void setPreciseQuantityFinished(BigDecimal preciseQuantityFinished) {
		this.preciseQuantityFinished = preciseQuantityFinished;
	}

	public void setPreciseQuantityInProgress(BigDecimal preciseQuantityInProgress) {
		this.preciseQuantityInProgress = preciseQuantityInProgress;
	}

	public void setPreciseQuantityOrdered(BigDecimal preciseQuantityOrdered) {
		this.preciseQuantityOrdered = preciseQuantityOrdered;
	}

	public void setPreciseQuantityShipped(BigDecimal preciseQuantityShipped) {
		this.preciseQuantityShipped = preciseQuantityShipped;
	}

	/**
	 * Accepts any int, zero and negatives included; nothing here compares it with
	 * preciseQuantityOrdered.
	 */
	public void setQuantityOrdered(int quantityOrdered) {
		this.quantityOrdered = quantityOrdered;
	}

	public void setQuantityShipped(int quantityShipped) {
		this.quantityShipped = quantityShipped;
	}

	public void setRevision(int revision) {
		this.revision = revision;
	}

	public void setScheduledFinishTime(DTimestamp scheduledFinishTime) {
		this.scheduledFinishTime = scheduledFinishTime;
	}

	public void setScheduledStartTime(DTimestamp scheduledStartTime) {
		this.scheduledStartTime = scheduledStartTime;
	}

	public void setShipAccountKey(long shipAccountKey) {
		this.shipAccountKey = shipAccountKey;
	}

	public void setShippedTime(DTimestamp shippedTime) {
		this.shippedTime = shippedTime;
	}

	/**
	 * Any short is stored; neither setState nor setStatus checks a range or touches the other
	 * field.
	 */
	public void setState(short state) {
		this.state = state;
	}

	public void setStatus(short status) {
		this.status = status;
	}

	public void setUserAccountKey(long userAccountKey) {
		this.userAccountKey = userAccountKey;
	}

	/**
	 * A null argument is stored as is, leaving the item with no attributes.
	 */
	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
