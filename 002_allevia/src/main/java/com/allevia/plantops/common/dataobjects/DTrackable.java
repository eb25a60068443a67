package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Common base of the objects tracked along a route: lots, flow lots, partial lots, units and
 * boxes. It holds where the object is now (route, step or queue, operation, production line, work
 * center, location), its transaction state and status, and the box or carrier it is packed in.
 */
@XmlRootElement
@XmlType(name = "DTrackable", namespace = "dataobjects.common.plantops.allevia.com")
public abstract class DTrackable extends DKeyed {

    private long trackedObjectStatusKey;
    private long routeKey;
    private String routeName;
    private String routeStepName;
    private String queueName;
    private String operationName;
    private String productionLineName;
    private String productionQueueName;
    private String workCenterName;
    private String locationName;
    private String reason;
    private short state;
    private short status;
    private DTimestamp entryTime;
    private String containerName;
    private short containerType;

    /**
     * Fields start at Java defaults. State 0 and status 0 read as consumed and closed. RouteKey 0
     * reads as name-only. ContainerType 0 and a null containerName both mean no container. Set
     * state and status explicitly on a new object.
     */
    public DTrackable() {
    }

    /**
     * Key of the tracked object status record that holds the routing position of this object.
     */
    public long getTrackedObjectStatusKey() {
        return trackedObjectStatusKey;
    }

    public void setTrackedObjectStatusKey(long trackedObjectStatusKey) {
        this.trackedObjectStatusKey = trackedObjectStatusKey;
    }

    /**
     * Key of the route the object follows; 0 or -1 when only the route name is known.
     */
    public long getRouteKey() {
        return routeKey;
    }

    /**
     * With a key of 0 or -1 the route is known only by routeName, so keep the name set whenever
     * the key is not.
     */
    public void setRouteKey(long routeKey) {
        this.routeKey = routeKey;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    /**
     * Name of the route step the object is at or was last at.
     */
    public String getRouteStepName() {
        return routeStepName;
    }

    public void setRouteStepName(String routeStepName) {
        this.routeStepName = routeStepName;
    }

    /**
     * Name of the queue the object waits in; null while it is being processed at a step.
     */
    public String getQueueName() {
        return queueName;
    }

    /**
     * A null queue name means the object is at a step, and routeStepName then names where it is
     * being processed.
     */
    public void setQueueName(String queueName) {
        this.queueName = queueName;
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

    public String getProductionQueueName() {
        return productionQueueName;
    }

    public void setProductionQueueName(String productionQueueName) {
        this.productionQueueName = productionQueueName;
    }

    public String getWorkCenterName() {
        return workCenterName;
    }

    public void setWorkCenterName(String workCenterName) {
        this.workCenterName = workCenterName;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    /**
     * The reason recorded with the current state of the object, such as why it is on hold.
     */
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Transaction state: 0 consumed, 1 destructively sampled, 2 on hold, 3 normal, 4 quarantined,
     * 5 paused, 7 scrapped.
     */
    public short getState() {
        return state;
    }

    /**
     * Stored without a range check, so any short value passes through, including ones with no
     * meaning listed above.
     */
    public void setState(short state) {
        this.state = state;
    }

    /**
     * Processing status: 0 closed, 1 completed, 2 created, 3 finished, 4 received, 5 shipped, 6
     * started.
     */
    public short getStatus() {
        return status;
    }

    public void setStatus(short status) {
        this.status = status;
    }

    /**
     * When the object entered its current queue or step.
     */
    public DTimestamp getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(DTimestamp entryTime) {
        this.entryTime = entryTime;
    }

    /**
     * Name of the box or carrier the object is in; null when it is in none.
     */
    public String getContainerName() {
        return containerName;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    /**
     * Kind of container the object is in: 1 carrier, 2 box; any other value means none.
     */
    public short getContainerType() {
        return containerType;
    }

    /**
     * Keep this in line with containerName. A type of 1 or 2 with a null name, or a name with any
     * other type, describes no consistent container.
     */
    public void setContainerType(short containerType) {
        this.containerType = containerType;
    }
}
