// Stand-in for the unserved javax.comm API, handing on to jSerialComm (com.fazecast:jSerialComm).
package javax.comm;

/** Thrown when a port cannot be opened because it is taken or cannot be reached. */
public class PortInUseException extends Exception {
    /**
     * Unlike javax.comm, this stub has no currentOwner field.
     */
    public PortInUseException(String message) {
        super(message);
    }
}
