// Stand-in for the unserved javax.comm API, handing on to jSerialComm (com.fazecast:jSerialComm).
package javax.comm;

import java.util.EventObject;

/** An event on a serial port; only DATA_AVAILABLE is raised by this stand-in. */
public class SerialPortEvent extends EventObject {
    public static final int DATA_AVAILABLE = 1;

    private final int eventType;

    /**
     * Public in javax.comm; here package-private.
     */
    SerialPortEvent(SerialPort source, int eventType) {
        super(source);
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
