// Stand-in for the unserved javax.comm API, handing on to jSerialComm (com.fazecast:jSerialComm).
package javax.comm;

/** Thrown when no port has the given name. */
public class NoSuchPortException extends Exception {
    public NoSuchPortException(String message) {
        super(message);
    }
}
