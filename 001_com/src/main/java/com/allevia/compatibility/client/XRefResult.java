/*
 * Wraps one cross-reference record and exposes its key, name and type, and resolves the referenced
 * object on demand through the server's object manager for that type. The server is transient and
 * is not written out, so after deserialization readObject sets it to
 * ServerImpl.getDefaultServer(), and getObject then resolves against that server.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DXRefResult;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * class for providing access to Object X References.
 */
public class XRefResult implements Serializable {

    private transient ServerImpl server;
    private DXRefResult dxrefresult;

    protected XRefResult(DXRefResult dxrefresult, ServerImpl server) {
        this.server = server;
        this.dxrefresult = dxrefresult;
    }

    private void readObject(ObjectInputStream in)
            throws ClassNotFoundException, IOException {
        in.defaultReadObject();
        // Must follow defaultReadObject. Without it server would stay null after deserialization
        // and getObject would fail.
        this.server = ServerImpl.getDefaultServer();
    }

    private void writeObject(ObjectOutputStream out)
            throws IOException {
        out.defaultWriteObject();
    }

    public long getObjectKey() {
        return dxrefresult.getObjectKey();
    }

    public String getObjectName() {
        return dxrefresult.getObjectName();
    }

    public short getObjectType() {
        return dxrefresult.getObjectType();
    }

    /**
     * Picks the manager by the record's type and fetches by its key. Any exception is logged with
     * the type and key, and null is returned.
     */
    public Object getObject() {
        Keyed keyed = null;
        try {
            keyed = server.getObjectManager(getObjectType()).getObject(getObjectKey());
        } catch (Exception e) {
            EventLog.logException(e, this, "getObject(" + getObjectType() + ", " + getObjectKey() + ")");
        }

        return keyed;
    }
}
