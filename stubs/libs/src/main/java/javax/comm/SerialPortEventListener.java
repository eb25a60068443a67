// Stand-in for the unserved javax.comm API, handing on to jSerialComm (com.fazecast:jSerialComm).
package javax.comm;

import java.util.EventListener;

/** Receives the events of an open SerialPort. */
public interface SerialPortEventListener extends EventListener {
    void serialEvent(SerialPortEvent event);
}
