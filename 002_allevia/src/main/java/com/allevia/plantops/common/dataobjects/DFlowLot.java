/*
 * Holds a flow lot for XML binding with JAXB. On top of the tracking data from DTrackable, it adds
 * its partial lots, part and order identifiers, the keys of its runtime BOM and output lot links,
 * and a set of BigDecimal quantities. Each accessor reads or writes one field directly. No
 * quantity is computed from another or from the partial lots, so keeping the totals consistent
 * with the partial lots is left to whoever fills the object. User defined attributes come through
 * IExtendable, and extended attributes sit in a separate DFlowLotExtended object.
 */
package com.allevia.plantops.common.dataobjects;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A flow lot: a lot whose quantity may be split over several route positions at once. Each
 * position is a DPartialLot; the tracking data of the flow lot itself describes the lot as a
 * whole.
 */
@XmlRootElement
@XmlType(name = "DFlowLot", namespace = "dataobjects.common.plantops.allevia.com")
public class DFlowLot extends DTrackable implements IExtendable {

    /**
     * Starts null. The setter keeps the caller's array, so changing its elements afterwards
     * changes what this lot reports for its positions.
     */
    private DPartialLot[] partialLots;
    private DFlowLotExtended extendedAttributes;
    private DUDAInstance userDefinedAttributes;
    private String partNumber;
    private String partRevision;
    private String orderNumber;
    private String orderItem;
    /**
     * Every long key defaults to 0 until its setter is called, so a reader cannot tell an unset
     * key from one set to 0.
     */
    private long tBomKey;
    private long outputLotParentLotKey;
    private long outputLotSourceLotKey;
    private long outputLotTBomItemKey;
    /**
     * The quantity fields start null rather than zero, so code that adds or compares them must
     * handle null first.
     */
    private BigDecimal quantity;
    private BigDecimal quantityClosed;
    private BigDecimal quantityConsumed;
    private BigDecimal quantityFinished;
    private BigDecimal quantityScrapped;
    private BigDecimal quantityScrappedConsumed;
    private BigDecimal quantitySerialized;
    private BigDecimal quantityShipped;

    /**
     * No-argument constructor for JAXB, leaving every field at its default.
     */
    public DFlowLot() {
    }

    /**
     * The partial lots of this flow lot, one for each route position it is spread over.
     */
    public DPartialLot[] getPartialLots() {
        return partialLots;
    }

    public void setPartialLots(DPartialLot[] partialLots) {
        this.partialLots = partialLots;
    }

    public DFlowLotExtended getExtendedAttributes() {
        return extendedAttributes;
    }

    public void setExtendedAttributes(DFlowLotExtended extendedAttributes) {
        this.extendedAttributes = extendedAttributes;
    }

    /**
     * The user defined attributes (UDA values) of this object.
     */
    @Override
    public DUDAInstance getUserDefinedAttributes() {
        return userDefinedAttributes;
    }

    /**
     * Overrides the IExtendable setter and only replaces the reference; the previous attribute
     * instance is not merged into the new one.
     */
    @Override
    public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
        this.userDefinedAttributes = userDefinedAttributes;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getPartRevision() {
        return partRevision;
    }

    public void setPartRevision(String partRevision) {
        this.partRevision = partRevision;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(String orderItem) {
        this.orderItem = orderItem;
    }

    /**
     * Key of the runtime bill of materials of the flow lot.
     */
    public long getTBomKey() {
        return tBomKey;
    }

    /**
     * JAXB derives element names from getter and setter names, so renaming this pair changes the
     * XML the lot is written as.
     */
    public void setTBomKey(long tBomKey) {
        this.tBomKey = tBomKey;
    }

    public long getOutputLotParentLotKey() {
        return outputLotParentLotKey;
    }

    public void setOutputLotParentLotKey(long outputLotParentLotKey) {
        this.outputLotParentLotKey = outputLotParentLotKey;
    }

    public long getOutputLotSourceLotKey() {
        return outputLotSourceLotKey;
    }

    public void setOutputLotSourceLotKey(long outputLotSourceLotKey) {
        this.outputLotSourceLotKey = outputLotSourceLotKey;
    }

    public long getOutputLotTBomItemKey() {
        return outputLotTBomItemKey;
    }

    public void setOutputLotTBomItemKey(long outputLotTBomItemKey) {
        this.outputLotTBomItemKey = outputLotTBomItemKey;
    }

    /**
     * The total quantity of the flow lot over all its partial lots.
     */
    public BigDecimal getQuantity() {
        return quantity;
    }

    /**
     * BigDecimal keeps its scale, so 2.0 and 2.00 are unequal under equals even though compareTo
     * returns 0. Compare stored quantities with compareTo.
     */
    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getQuantityClosed() {
        return quantityClosed;
    }

    public void setQuantityClosed(BigDecimal quantityClosed) {
        this.quantityClosed = quantityClosed;
    }

    public BigDecimal getQuantityConsumed() {
        return quantityConsumed;
    }

    public void setQuantityConsumed(BigDecimal quantityConsumed) {
        this.quantityConsumed = quantityConsumed;
    }

    public BigDecimal getQuantityFinished() {
        return quantityFinished;
    }

    public void setQuantityFinished(BigDecimal quantityFinished) {
        this.quantityFinished = quantityFinished;
    }

    public BigDecimal getQuantityScrapped() {
        return quantityScrapped;
    }

    public void setQuantityScrapped(BigDecimal quantityScrapped) {
        this.quantityScrapped = quantityScrapped;
    }

    public BigDecimal getQuantityScrappedConsumed() {
        return quantityScrappedConsumed;
    }

    public void setQuantityScrappedConsumed(BigDecimal quantityScrappedConsumed) {
        this.quantityScrappedConsumed = quantityScrappedConsumed;
    }

    public BigDecimal getQuantitySerialized() {
        return quantitySerialized;
    }

    public void setQuantitySerialized(BigDecimal quantitySerialized) {
        this.quantitySerialized = quantitySerialized;
    }

    public BigDecimal getQuantityShipped() {
        return quantityShipped;
    }

    /**
     * Like every quantity setter, this stores the value unchecked, so a negative amount or one
     * larger than the total is kept as given.
     */
    public void setQuantityShipped(BigDecimal quantityShipped) {
        this.quantityShipped = quantityShipped;
    }
}
