/*
 * Represents a work flow history entry that resolves its work flow from the resource key. Its name
 * comes from that work flow, and data collection instances get the route, step and condition
 * names.
 */
package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DResourceObjectHistory;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class WorkFlowHistory extends ResourceObjectHistory implements IBoundObject, Serializable {
    protected WorkFlowHistory(DResourceObjectHistory innerData, Server server) {
        super(innerData, server);
    }

    private void readObject(ObjectInputStream stream) throws java.lang.ClassNotFoundException, java.io.IOException {
        stream.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream stream) throws java.io.IOException {
        getInnerData();
        stream.defaultWriteObject();
    }

    public String getName() {
        WorkFlow workFlow = getWorkFlow();
        // Null when the work flow cannot be resolved.
        if (workFlow != null)
            return workFlow.getName();
        return null;
    }

    public String getWorkFlowName() {
        return getName();
    }

    public WorkFlow getWorkFlow() {
        try {
            // Lookup failures are logged and give null, which getName then passes on.
            return _getWorkFlow(getResourceKey());
        } catch (Exception e) {
            EventLog.logException(e, this, "getWorkFlow()");
        }
        return null;
    }

    protected void setupDCInstance(DCInstance instance) {
        super.setupDCInstance(instance);
        instance.setRouteName(getResourceRouteName());
        instance.setRouteStepName(getResourceStepName());
        // The operation name is filled from the resource condition name.
        instance.setOperationName(getResourceConditionName());
    }
}
