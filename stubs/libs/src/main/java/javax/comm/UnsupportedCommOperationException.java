// Stand-in for the unserved javax.comm API, handing on to jSerialComm (com.fazecast:jSerialComm).
package javax.comm;

/** Thrown when a port setting is not supported or is refused by the device. */
public class UnsupportedCommOperationException extends Exception {
    public UnsupportedCommOperationException() {
        super();
    }

    public UnsupportedCommOperationException(String message) {
        super(message);
    }
}
