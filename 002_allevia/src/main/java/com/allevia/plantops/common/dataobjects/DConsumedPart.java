/*
 * Records one part consumption as a JAXB-mapped bean: the consumed part and its identifiers, the
 * quantities, the tracked object it came from and the one it went into, the route position and the
 * people involved. Every property is a field with a plain getter and setter pair. No setter checks
 * or converts its argument, so keeping related fields consistent, such as a tracked object key and
 * its type string, is left to whoever fills the object.
 */
package com.allevia.plantops.common.dataobjects;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A part consumed into a bill of materials item of a tracked object: what was consumed (part,
 * serial, batch, sublot or tracked object), how much, where on the route and by whom.
 */
@XmlRootElement
@XmlType(name = "DConsumedPart", namespace = "dataobjects.common.plantops.allevia.com")
public class DConsumedPart extends DCategorical {

    /**
     * The key fields are primitive longs and the site number is an int, so on a new object they
     * read 0, which the getter comments below give as the none value for some of them; the string,
     * BigDecimal and timestamp fields read null instead.
     */
    private long partKey;
    private String partNumber;
    private String partRevision;
    private String partSerial;
    private String partBatch;
    private String partSublot;
    private String partInvoice;
    /**
     * Two quantities are kept side by side; neither setter touches the other field, so changing
     * partQuantity leaves scaledQuantity as it was and the other way round.
     */
    private BigDecimal partQuantity;
    private BigDecimal scaledQuantity;
    private String placement;
    private long partTBomKey;
    /**
     * These four fields describe the consumed tracked object, while trackedObjectKey and
     * trackedObjectType further down describe the object it was consumed into; both pairs have the
     * same types, so swapping them compiles without complaint.
     */
    private long partTrackedObjectKey;
    private String partTrackedObjectType;
    private int partTrackedObjectSiteNumber;
    private long partTrackedObjectStatusKey;
    private long alternateBomItemKey;
    /**
     * The consumption type is a short code and the consumption status a free string; neither is
     * checked against any set of allowed values in this class.
     */
    private short consumptionType;
    private String consumptionStatus;
    private long trackedObjectKey;
    private String trackedObjectType;
    private String routeName;
    private String routeStepName;
    private String operationName;
    private String productionLineName;
    private String workCenterName;
    /**
     * These fields are spelled fsm in lower case while their accessors use FSM, so under JAXB's
     * default mapping of public getter and setter pairs the property follows the accessor names;
     * rename both sides of a pair together or the pair no longer matches.
     */
    private String fsmRelationshipName;
    private String fsmTransitionName;
    private DTimestamp expirationTime;
    private String creatorName;
    private String lastModifierName;
    private String lastComment;

    public DConsumedPart() {
    }

    public long getPartKey() {
        return partKey;
    }

    public void setPartKey(long partKey) {
        this.partKey = partKey;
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

    public String getPartSerial() {
        return partSerial;
    }

    public void setPartSerial(String partSerial) {
        this.partSerial = partSerial;
    }

    public String getPartBatch() {
        return partBatch;
    }

    public void setPartBatch(String partBatch) {
        this.partBatch = partBatch;
    }

    public String getPartSublot() {
        return partSublot;
    }

    public void setPartSublot(String partSublot) {
        this.partSublot = partSublot;
    }

    public String getPartInvoice() {
        return partInvoice;
    }

    public void setPartInvoice(String partInvoice) {
        this.partInvoice = partInvoice;
    }

    public BigDecimal getPartQuantity() {
        return partQuantity;
    }

    /**
     * Stores the reference the caller passed; because BigDecimal is immutable, the caller keeping
     * that reference cannot change the stored quantity afterwards.
     */
    public void setPartQuantity(BigDecimal partQuantity) {
        this.partQuantity = partQuantity;
    }

    public BigDecimal getScaledQuantity() {
        return scaledQuantity;
    }

    public void setScaledQuantity(BigDecimal scaledQuantity) {
        this.scaledQuantity = scaledQuantity;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    /**
     * Key of the runtime bill of materials of the consumed part; 0 or below when it has none.
     */
    public long getPartTBomKey() {
        return partTBomKey;
    }

    public void setPartTBomKey(long partTBomKey) {
        this.partTBomKey = partTBomKey;
    }

    /**
     * Key of the tracked object (lot, unit or sublot) that was consumed.
     */
    public long getPartTrackedObjectKey() {
        return partTrackedObjectKey;
    }

    public void setPartTrackedObjectKey(long partTrackedObjectKey) {
        this.partTrackedObjectKey = partTrackedObjectKey;
    }

    /**
     * Class name of the consumed tracked object, such as "Lot", "Unit" or "Sublot".
     */
    public String getPartTrackedObjectType() {
        return partTrackedObjectType;
    }

    public void setPartTrackedObjectType(String partTrackedObjectType) {
        this.partTrackedObjectType = partTrackedObjectType;
    }

    public int getPartTrackedObjectSiteNumber() {
        return partTrackedObjectSiteNumber;
    }

    public void setPartTrackedObjectSiteNumber(int partTrackedObjectSiteNumber) {
        this.partTrackedObjectSiteNumber = partTrackedObjectSiteNumber;
    }

    public long getPartTrackedObjectStatusKey() {
        return partTrackedObjectStatusKey;
    }

    public void setPartTrackedObjectStatusKey(long partTrackedObjectStatusKey) {
        this.partTrackedObjectStatusKey = partTrackedObjectStatusKey;
    }

    /**
     * Key of the alternate bill of materials item the part was consumed for; 0 or below when
     * none.
     */
    public long getAlternateBomItemKey() {
        return alternateBomItemKey;
    }

    public void setAlternateBomItemKey(long alternateBomItemKey) {
        this.alternateBomItemKey = alternateBomItemKey;
    }

    public short getConsumptionType() {
        return consumptionType;
    }

    public void setConsumptionType(short consumptionType) {
        this.consumptionType = consumptionType;
    }

    public String getConsumptionStatus() {
        return consumptionStatus;
    }

    public void setConsumptionStatus(String consumptionStatus) {
        this.consumptionStatus = consumptionStatus;
    }

    /**
     * Key of the tracked object the part was consumed into.
     */
    public long getTrackedObjectKey() {
        return trackedObjectKey;
    }

    public void setTrackedObjectKey(long trackedObjectKey) {
        // Together with the tracked object type, this identifies the object the part went into;
        // the setter accepts any value, including 0.
        this.trackedObjectKey = trackedObjectKey;
    }

    public String getTrackedObjectType() {
        return trackedObjectType;
    }

    public void setTrackedObjectType(String trackedObjectType) {
        this.trackedObjectType = trackedObjectType;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getRouteStepName() {
        return routeStepName;
    }

    public void setRouteStepName(String routeStepName) {
        this.routeStepName = routeStepName;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public String getProductionLineName() {
        return productionLineName;
    }

    public void setProductionLineName(String productionLineName) {
        this.productionLineName = productionLineName;
    }

    public String getWorkCenterName() {
        return workCenterName;
    }

    public void setWorkCenterName(String workCenterName) {
        this.workCenterName = workCenterName;
    }

    public String getFSMRelationshipName() {
        return fsmRelationshipName;
    }

    public void setFSMRelationshipName(String fsmRelationshipName) {
        this.fsmRelationshipName = fsmRelationshipName;
    }

    public String getFSMTransitionName() {
        return fsmTransitionName;
    }

    public void setFSMTransitionName(String fsmTransitionName) {
        this.fsmTransitionName = fsmTransitionName;
    }

    /**
     * Stored as given, and null on a new object, so a reader must allow for a consumption that
     * carries no expiration time.
     */
    public DTimestamp getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(DTimestamp expirationTime) {
        this.expirationTime = expirationTime;
    }

    /**
     * The creator, last modifier and last comment are plain strings. Nothing in this class fills
     * them from the current user or updates them when another setter runs.
     */
    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getLastModifierName() {
        return lastModifierName;
    }

    public void setLastModifierName(String lastModifierName) {
        this.lastModifierName = lastModifierName;
    }

    public String getLastComment() {
        return lastComment;
    }

    public void setLastComment(String lastComment) {
        this.lastComment = lastComment;
    }
}
