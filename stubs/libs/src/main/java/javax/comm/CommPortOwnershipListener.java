// Stand-in for the unserved javax.comm API, handing on to jSerialComm (com.fazecast:jSerialComm).
package javax.comm;

import java.util.EventListener;

/** Told when a port is opened or closed through its CommPortIdentifier. */
public interface CommPortOwnershipListener extends EventListener {
    /**
     * Unlike javax.comm, this interface defines no PORT_OWNED, PORT_UNOWNED or
     * PORT_OWNERSHIP_REQUESTED constants.
     */
    void ownershipChange(int type);
}
