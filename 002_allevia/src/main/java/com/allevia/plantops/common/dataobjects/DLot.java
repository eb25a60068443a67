package com.allevia.plantops.common.dataobjects;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A lot: a quantity of one part tracked as a whole along a route. Besides the tracking data of
 * DTrackable it holds the part, order and bill of materials references, the quantities booked
 * against the lot, and the less used attributes in a DLotExtended.
 */
@XmlRootElement
@XmlType(name = "DLot", namespace = "dataobjects.common.plantops.allevia.com")
public class DLot extends DTrackable implements IExtendable {

    /**
     * A short, so a lot whose type was never set reads as 0, the normal type.
     */
    private short type;
    /**
     * Null until set. Callers should check for null before reading extended attributes through it.
     */
    private DLotExtended extendedAttributes;
    private DUDAInstance userDefinedAttributes;
    private String partNumber;
    private String partRevision;
    private String orderNumber;
    private String orderItem;
    /**
     * The BOM key and the three output lot keys are primitive, so each reads 0 until set.
     */
    private long tBomKey;
    private long outputLotParentLotKey;
    private long outputLotSourceLotKey;
    private long outputLotTBomItemKey;
    /**
     * Quantities are BigDecimal so fractional amounts keep their exact decimal value. Each one is
     * null until set, not zero.
     */
    private BigDecimal quantity;
    private BigDecimal quantityClosed;
    private BigDecimal quantityConsumed;
    private BigDecimal quantityDestructiveSampled;
    private BigDecimal quantityFinished;
    private BigDecimal quantityScrapped;
    private BigDecimal quantityScrappedConsumed;
    private BigDecimal quantitySerialized;
    private BigDecimal quantityShipped;

    /**
     * No-arg constructor that JAXB needs for unmarshalling.
     */
    public DLot() {
    }

    /**
     * Lot type: 0 normal, 1 unserialized, 2 serialized, 3 bulk.
     */
    public short getType() {
        return type;
    }

    /**
     * Any short is accepted. A value outside 0 to 3 is stored without complaint.
     */
    public void setType(short type) {
        this.type = type;
    }

    /**
     * The extended attributes of the lot; a lot built on the client may have none yet.
     */
    public DLotExtended getExtendedAttributes() {
        return extendedAttributes;
    }

    /**
     * Passing null drops the extended attributes from this lot.
     */
    public void setExtendedAttributes(DLotExtended extendedAttributes) {
        this.extendedAttributes = extendedAttributes;
    }

    /**
     * The user defined attributes (UDA values) of this object.
     */
    @Override
    public DUDAInstance getUserDefinedAttributes() {
        return userDefinedAttributes;
    }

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
     * Key of the runtime bill of materials of the lot.
     */
    public long getTBomKey() {
        return tBomKey;
    }

    public void setTBomKey(long tBomKey) {
        this.tBomKey = tBomKey;
    }

    /**
     * For an output lot, the key of the lot that produced it.
     */
    public long getOutputLotParentLotKey() {
        return outputLotParentLotKey;
    }

    public void setOutputLotParentLotKey(long outputLotParentLotKey) {
        this.outputLotParentLotKey = outputLotParentLotKey;
    }

    /**
     * For an output lot, the key of the lot it was created from.
     */
    public long getOutputLotSourceLotKey() {
        return outputLotSourceLotKey;
    }

    public void setOutputLotSourceLotKey(long outputLotSourceLotKey) {
        this.outputLotSourceLotKey = outputLotSourceLotKey;
    }

    /**
     * For an output lot, the key of the bill of materials item it was produced for.
     */
    public long getOutputLotTBomItemKey() {
        return outputLotTBomItemKey;
    }

    public void setOutputLotTBomItemKey(long outputLotTBomItemKey) {
        this.outputLotTBomItemKey = outputLotTBomItemKey;
    }

    /**
     * The current quantity of the lot.
     */
    public BigDecimal getQuantity() {
        return quantity;
    }

    /**
     * Stored as given. Nothing here checks it against the closed, consumed, scrapped, serialized
     * or shipped quantities. For example, a quantity of 5 with 8 shipped is accepted.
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

    public BigDecimal getQuantityDestructiveSampled() {
        return quantityDestructiveSampled;
    }

    public void setQuantityDestructiveSampled(BigDecimal quantityDestructiveSampled) {
        this.quantityDestructiveSampled = quantityDestructiveSampled;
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

    /**
     * The part of the quantity that has been serialized into units.
     */
    public BigDecimal getQuantitySerialized() {
        return quantitySerialized;
    }

    public void setQuantitySerialized(BigDecimal quantitySerialized) {
        this.quantitySerialized = quantitySerialized;
    }

    public BigDecimal getQuantityShipped() {
        return quantityShipped;
    }

    public void setQuantityShipped(BigDecimal quantityShipped) {
        this.quantityShipped = quantityShipped;
    }
}
