// Stand-in for the unserved javax.comm API, handing on to jSerialComm (com.fazecast:jSerialComm).
package javax.comm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.fazecast.jSerialComm.SerialPortInvalidPortException;

/**
 * Names one serial port and hands it out to one owner at a time. There is one identifier per
 * port path in this JVM, so ownership is tracked across callers.
 */
public class CommPortIdentifier {
    // Values passed to CommPortOwnershipListener.ownershipChange.
    private static final int OWNED = 1;
    private static final int UNOWNED = 2;

    private static final Map<String, CommPortIdentifier> identifiers = new HashMap<>();

    private final String path;
    private final List<CommPortOwnershipListener> listeners = new CopyOnWriteArrayList<>();
    private CommPort openPort;
    private String ownerName;

    private CommPortIdentifier(String path) {
        this.path = path;
    }

    /**
     * Finds a port by system name or path, such as "COM1", "ttyS0", "/dev/ttyUSB0" or a
     * pseudo-terminal like "/dev/pts/3".
     */
    public static CommPortIdentifier getPortIdentifier(String portName) throws NoSuchPortException {
        if (portName == null || portName.isEmpty()) {
            throw new NoSuchPortException("No port name given");
        }
        com.fazecast.jSerialComm.SerialPort device;
        try {
            device = com.fazecast.jSerialComm.SerialPort.getCommPort(portName);
        } catch (SerialPortInvalidPortException e) {
            throw new NoSuchPortException("No such port: " + portName);
        }
        String path = device.getSystemPortPath();
        synchronized (identifiers) {
            CommPortIdentifier id = identifiers.get(path);
            if (id == null) {
                id = new CommPortIdentifier(path);
                identifiers.put(path, id);
            }
            return id;
        }
    }

    /**
     * Opens the port. If another owner in this JVM holds it, waits up to timeoutMs for it to be
     * closed. Throws PortInUseException when it stays taken or the system refuses to open it.
     */
    public CommPort open(String appName, int timeoutMs) throws PortInUseException {
        SerialPort port;
        synchronized (this) {
            long deadline = System.currentTimeMillis() + Math.max(0, timeoutMs);
            // Unlike javax.comm, this stub sends no PORT_OWNERSHIP_REQUESTED to the ownership
            // listeners while it waits for the current owner; it only waits and then gives up.
            while (openPort != null) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    throw new PortInUseException(path + " is in use by " + ownerName);
                }
                try {
                    wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new PortInUseException(path + " is in use by " + ownerName);
                }
            }
            // A fresh jSerialComm object for each open, so no settings carry over from the last owner.
            com.fazecast.jSerialComm.SerialPort device;
            try {
                device = com.fazecast.jSerialComm.SerialPort.getCommPort(path);
            } catch (SerialPortInvalidPortException e) {
                throw new PortInUseException(path + " is no longer present");
            }
            // Reads block until data arrives (until enableReceiveTimeout sets a limit), and
            // writes block until everything is sent.
            device.setComPortTimeouts(com.fazecast.jSerialComm.SerialPort.TIMEOUT_READ_SEMI_BLOCKING
                    | com.fazecast.jSerialComm.SerialPort.TIMEOUT_WRITE_BLOCKING, 0, 0);
            if (!device.openPort()) {
                throw new PortInUseException("Cannot open " + path + " (error " + device.getLastErrorCode() + ")");
            }
            port = new OpenSerialPort(this, device);
            openPort = port;
            ownerName = appName;
        }
        fireOwnershipChange(OWNED);
        return port;
    }

    public void addPortOwnershipListener(CommPortOwnershipListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePortOwnershipListener(CommPortOwnershipListener listener) {
        listeners.remove(listener);
    }

    /** Called by CommPort.close. */
    void released(CommPort port) {
        synchronized (this) {
            if (openPort != port) {
                return;
            }
            openPort = null;
            ownerName = null;
            notifyAll();
        }
        fireOwnershipChange(UNOWNED);
    }

    private void fireOwnershipChange(int type) {
        for (CommPortOwnershipListener listener : listeners) {
            listener.ownershipChange(type);
        }
    }

    /** The concrete port handed out by open. */
    private static final class OpenSerialPort extends SerialPort {
        OpenSerialPort(CommPortIdentifier identifier, com.fazecast.jSerialComm.SerialPort device) {
            super(identifier, device);
        }
    }
}
