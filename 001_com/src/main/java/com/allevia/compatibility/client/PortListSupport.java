/*
 * Converts between the DPort records and Port client objects that make up an owner's dependent
 * port list. toInnerData asks each Port for its data record, and fromInnerData turns a record back
 * into a Port, reusing the server's port if one exists.
 */
package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DPort;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PortListSupport extends DependentListSupportForKeyedObject implements Serializable {
    PortListSupport(AbstractClient owner, DPort[] ports) {
        super(owner, ports);
    }

    private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
        stream.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Syncs the inner data before the default write, so the serialized fields hold the ports'
        // current records.
        getInnerData();
        stream.defaultWriteObject();
    }

    protected Class getInnerType() {
        return DPort.class;
    }

    protected Object toInnerData(Object o) {
        return ((Port) o).getInnerData();
    }

    protected Object fromInnerData(Object data) {
        try {
            long key = ((DPort) data).getKey();
            Port port = (Port) owner.getServerImpl().getPortManager().getObject(key);
            if (port == null) {
                port = ManagerSupport.createPort((DPort) data, (IConnectable) owner);
            }
            // Port.setOwner binds the owner only when its key and type match the record's owner
            // fields.
            port.setOwner((IConnectable) owner);
            return port;
        } catch (AlleviaException e) {
            // A failed lookup is logged and gives null instead of a Port.
            EventLog.logException(e, this, "fromInnerData");
            return null;
        }
    }

    protected boolean isEmpty() {
        // A list that has never been filled counts as empty.
        if (objects == null) {
            return true;
        }
        return objects.isEmpty();
    }
}
