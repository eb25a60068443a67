/*
 * Carries a queue-history record between client and server as a JAXB-bound bean. Every field has a
 * getter and setter that read or write it directly, with no checks, defaults or derived values.
 * The begin fields describe the move into the queue and the end fields the move out of it. A new
 * field should follow the same public get/set pairing so that JAXB binds it.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One stay of a tracked object (lot, unit or box) in a route queue: where it waited, when it came
 * and went, who moved it and with what comments.
 */
@XmlRootElement
@XmlType(name = "DTrackedObjectQueueHistory", namespace = "dataobjects.common.plantops.allevia.com")
public class DTrackedObjectQueueHistory extends DKeyed {

    /**
     * A plain long with no type of its own; trackedObjectType tells which kind of object it refers
     * to.
     */
    private long trackedObjectKey;
    private String trackedObjectType;
    private long routeKey;
    private String routeName;
    private String queueName;
    private String productionLineName;
    private String productionQueueName;
    /**
     * Begin time, user and comment belong to the move into the queue; end time, user and comment,
     * below, belong to the move out of it.
     */
    private DTimestamp beginTime;
    private String beginUserName;
    private String beginComment;
    private DTimestamp endTime;
    private String endUserName;
    private String endComment;
    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from a real zero.
     */
    private int pauseDuration;
    private int boxRevision;

    /**
     * JAXB needs this public no-argument constructor to create instances while unmarshalling.
     */
    public DTrackedObjectQueueHistory() {
    }

    public long getTrackedObjectKey() {
        return trackedObjectKey;
    }

    public void setTrackedObjectKey(long trackedObjectKey) {
        this.trackedObjectKey = trackedObjectKey;
    }

    /**
     * Class name of the tracked object, such as "Lot", "Unit" or "Box".
     */
    public String getTrackedObjectType() {
        return trackedObjectType;
    }

    public void setTrackedObjectType(String trackedObjectType) {
        this.trackedObjectType = trackedObjectType;
    }

    /**
     * Key of the route; 0 or below when only the route name is known.
     */
    public long getRouteKey() {
        return routeKey;
    }

    public void setRouteKey(long routeKey) {
        this.routeKey = routeKey;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getQueueName() {
        return queueName;
    }

    public void setQueueName(String queueName) {
        this.queueName = queueName;
    }

    public String getProductionLineName() {
        return productionLineName;
    }

    public void setProductionLineName(String productionLineName) {
        this.productionLineName = productionLineName;
    }

    public String getProductionQueueName() {
        return productionQueueName;
    }

    public void setProductionQueueName(String productionQueueName) {
        this.productionQueueName = productionQueueName;
    }

    public DTimestamp getBeginTime() {
        return beginTime;
    }

    /**
     * Keeps the given DTimestamp object itself, not a copy, so later changes to it show through
     * getBeginTime; the same holds for setEndTime.
     */
    public void setBeginTime(DTimestamp beginTime) {
        this.beginTime = beginTime;
    }

    public String getBeginUserName() {
        return beginUserName;
    }

    public void setBeginUserName(String beginUserName) {
        this.beginUserName = beginUserName;
    }

    public String getBeginComment() {
        return beginComment;
    }

    public void setBeginComment(String beginComment) {
        this.beginComment = beginComment;
    }

    public DTimestamp getEndTime() {
        return endTime;
    }

    public void setEndTime(DTimestamp endTime) {
        this.endTime = endTime;
    }

    public String getEndUserName() {
        return endUserName;
    }

    public void setEndUserName(String endUserName) {
        this.endUserName = endUserName;
    }

    public String getEndComment() {
        return endComment;
    }

    public void setEndComment(String endComment) {
        this.endComment = endComment;
    }

    public int getPauseDuration() {
        return pauseDuration;
    }

    public void setPauseDuration(int pauseDuration) {
        this.pauseDuration = pauseDuration;
    }

    public int getBoxRevision() {
        return boxRevision;
    }

    /**
     * Like pauseDuration, an int that stays 0 unless set.
     */
    public void setBoxRevision(int boxRevision) {
        this.boxRevision = boxRevision;
    }
}
