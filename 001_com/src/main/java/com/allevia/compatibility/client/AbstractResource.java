package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DAbstractResource;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Base of the resources (equipment, work centers, production lines): stateful, connectable
 * objects that move through the steps of a resource route, each step putting them in a resource
 * condition. It holds the route, step and condition names the server records for the resource,
 * and the resource's user defined attributes. Resources also store sublots and inventory batches.
 */
public abstract class AbstractResource extends StatefulConnectable implements Serializable {

    /**
     * Also passed to the superclass; both must refer to the same data object.
     */
    private DAbstractResource dAbstractResource;

    protected AbstractResource(DAbstractResource data, Server server) {
        super(data, server);
        this.dAbstractResource = data;
        // Runs after the field is set, because getInnerData reads both udaSupport and
        // dAbstractResource.
        initialize(data);
    }

    /**
     * The UDA support is transient and is rebuilt from the restored data.
     */
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
        initialize(dAbstractResource);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // The result is unused; the call brings the UDA values into dAbstractResource before it is
        // written.
        getInnerData();
        out.defaultWriteObject();
    }

    private void initialize(DAbstractResource data) {
        udaSupport = new UDAInstance(this, data.getUserDefinedAttributes());
    }

    protected Object getInnerData() {
        // Superclass state is pushed first, then the UDA values are written into the same data
        // object.
        super.getInnerData();
        dAbstractResource.setUserDefinedAttributes(udaSupport.getInnerData());
        return dAbstractResource;
    }

    /**
     * Replaces the data and rebuilds the UDA support; the subclass fires the refresh once its own
     * supports are rebuilt too.
     */
    protected void setInnerData(DAbstractResource data) {
        super.setInnerData(data);
        // udaSupport exists only if there was old data; cleanup detaches it before it is dropped.
        if (dAbstractResource != null) {
            udaSupport.cleanup();
            udaSupport = null;
        }
        dAbstractResource = data;
        // With null data, udaSupport stays null until data is set again.
        if (dAbstractResource != null) {
            initialize(dAbstractResource);
        }
    }

    /*---- Resource route -----------------------------------------------------------------*/

    public synchronized String getResourceRouteName() {
        return dAbstractResource.getResourceRouteName();
    }

    /**
     * The resource route the resource follows, looked up by name; null when none is set or the
     * lookup fails (the failure is logged).
     */
    public synchronized ResourceRoute getResourceRoute() {
        // No name means no lookup at all.
        String name = getResourceRouteName();
        if (name == null) {
            return null;
        }
        try {
            return _getResourceRoute(name);
        } catch (Exception e) {
            EventLog.logException(e, this, "getResourceRoute()");
            return null;
        }
    }

    /**
     * The key of the resource route, -1 when there is none.
     */
    public synchronized long getResourceRouteKey() {
        ResourceRoute route = getResourceRoute();
        // -1 also covers a failed lookup, which getResourceRoute logs and turns into null.
        return (route != null) ? route.getKey() : -1;
    }

    /**
     * Assigns the resource route; null removes it. A different route also clears the step, which
     * belonged to the old route.
     */
    public synchronized void setResourceRoute(ResourceRoute route) {
        String oldName = getResourceRouteName();
        String newName = (route != null) ? route.getName() : null;
        dAbstractResource.setResourceRouteName(newName);
        // Null-safe comparison. For example, route "A" to "A" keeps the step, while "A" to "B" or
        // "A" to null clears it.
        if ((oldName == null) ? (newName != null) : !oldName.equals(newName)) {
            // The step is cleared without a property change event of its own.
            dAbstractResource.setResourceStepName(null);
        }
        firePropertyChange("resourceRouteName", oldName, newName);
    }

    public synchronized String getResourceStepName() {
        return dAbstractResource.getResourceStepName();
    }

    /**
     * The current step on the resource route; null without a step name or a route.
     */
    public synchronized ResourceStep getResourceStep() {
        String stepName = getResourceStepName();
        ResourceRoute route = getResourceRoute();
        // Both the step name and the route must resolve; a missing route gives null even if a step
        // name is stored.
        return ((stepName != null) && (route != null)) ? route.getResourceStep(stepName) : null;
    }

    /*---- Resource condition -------------------------------------------------------------*/

    public synchronized String getResourceConditionName() {
        return dAbstractResource.getResourceConditionName();
    }

    /**
     * The current resource condition, looked up by name; null when none is set or the lookup
     * fails (the failure is logged).
     */
    public synchronized ResourceCondition getResourceCondition() {
        String name = getResourceConditionName();
        if (name == null) {
            return null;
        }
        try {
            return _getResourceCondition(name);
        } catch (Exception e) {
            EventLog.logException(e, this, "getResourceCondition()");
            return null;
        }
    }

    /**
     * Puts the resource into another resource condition. The resource's manager records the
     * change; useMapping lets the server map the reason to the condition of the route.
     */
    public Response changeResourceCondition(Time when, String conditionName, String reasonName, String operationName,
            String comment, boolean useMapping) {
        // An empty Response stands for success. Only AlleviaException becomes a Response; other
        // exceptions propagate.
        Response response = new Response();
        try {
            changeResourceCondition_(when, conditionName, reasonName, operationName, comment, useMapping);
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }

    public Response changePriority(Time when, int priority, String comment) {
        // Same pattern: an AlleviaException's response replaces the empty one.
        Response response = new Response();
        try {
            changePriority_(when, priority, comment);
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }

    /**
     * Throws instead of returning a Response; the public method converts the exception.
     */
    protected abstract void changeResourceCondition_(Time when, String conditionName, String reasonName,
            String operationName, String comment, boolean useMapping) throws AlleviaException;

    protected abstract void changePriority_(Time when, int priority, String comment) throws AlleviaException;

    /*---- Sublots and inventory batches -------------------------------------------------*/

    /**
     * Puts a sublot into the resource; the resource's manager records the move.
     */
    public abstract Response addSublot(Time time, Sublot sublot, String comment, AccessPrivilege privilege);

    /**
     * Removes an inventory batch from the resource, recording the removal as a transaction when
     * addTransaction is set.
     */
    public abstract Response removeInventoryBatch(Time time, String batchName, String reason, boolean addTransaction,
            String comment, AccessPrivilege privilege);
}
