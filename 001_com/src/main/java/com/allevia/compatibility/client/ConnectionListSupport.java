package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ConnectionManager;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DConnection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * List of connections that belong to one owner client, stored as DConnection data.
 */
public class ConnectionListSupport extends DependentListSupportForKeyedObject implements Serializable {

    ConnectionListSupport(AbstractClient ownerClient, DConnection[] keyedObjects) {
        super(ownerClient, keyedObjects);
    }

    private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
        ois.defaultReadObject();
    }

    /**
     * Refreshes inner data before default serialization, as ConnectionFilter does.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        getInnerData();
        oos.defaultWriteObject();
    }

    protected Class getInnerType() {
        return DConnection.class;
    }

    protected Object toInnerData(Object obj) {
        return ((Connection)obj).getInnerData();
    }

    /**
     * Reuses a Connection the connection manager already holds for the key, and only creates a new
     * one if none is found. The owner is set on every call, so a reused object is moved to this
     * list's owner. If a AlleviaException occurs, it is logged and null is returned.
     */
    protected Object fromInnerData(Object obj) {
        try {
            DConnection dConn = (DConnection)obj;
            long dConnKey = dConn.getKey();

            ConnectionManager connManager = owner.getServerImpl().getConnectionManager();
            Connection pbConn = (Connection)connManager.getObject(dConnKey);
            if ( pbConn == null ) {
                pbConn = ManagerSupport.createConnection(dConn, (IConnectable)owner);
            }
            pbConn.setOwner((IConnectable) owner);
            return pbConn;
        } catch (AlleviaException clEx) {
            EventLog.logException(clEx, this, "fromInnerData");
        }
        return null;
    }

    /**
     * A list with a null backing collection counts as empty.
     */
    protected boolean isEmpty() {
        if (objects == null) {
            return true;
        } else {
            return objects.isEmpty();
        }
    }
}
