// Stand-in for the unserved javax.comm API, handing on to jSerialComm (com.fazecast:jSerialComm).
package javax.comm;

/** A driver that can be loaded by class name and initialized. jSerialComm needs none. */
public interface CommDriver {
    void initialize();
}
