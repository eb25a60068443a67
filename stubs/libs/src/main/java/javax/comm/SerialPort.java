// Stand-in for the unserved javax.comm API, handing on to jSerialComm (com.fazecast:jSerialComm).
package javax.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.TooManyListenersException;

import com.fazecast.jSerialComm.SerialPortDataListener;

/** An open RS-232 port, obtained from CommPortIdentifier.open. */
public abstract class SerialPort extends CommPort {
    public static final int DATABITS_5 = 5;
    public static final int DATABITS_6 = 6;
    public static final int DATABITS_7 = 7;
    public static final int DATABITS_8 = 8;

    public static final int STOPBITS_1 = 1;
    public static final int STOPBITS_2 = 2;
    public static final int STOPBITS_1_5 = 3;

    public static final int PARITY_NONE = 0;
    public static final int PARITY_ODD = 1;
    public static final int PARITY_EVEN = 2;
    public static final int PARITY_MARK = 3;
    public static final int PARITY_SPACE = 4;

    public static final int FLOWCONTROL_NONE = 0;
    public static final int FLOWCONTROL_RTSCTS_IN = 1;
    public static final int FLOWCONTROL_RTSCTS_OUT = 2;
    public static final int FLOWCONTROL_XONXOFF_IN = 4;
    public static final int FLOWCONTROL_XONXOFF_OUT = 8;

    private final com.fazecast.jSerialComm.SerialPort device;
    private SerialPortEventListener listener;
    private volatile boolean notifyDataAvailable;
    private int flowControlMode = FLOWCONTROL_NONE;
    private boolean closed;
    private Thread deliveryThread; // set while an event is being handed to the listener

    SerialPort(CommPortIdentifier identifier, com.fazecast.jSerialComm.SerialPort device) {
        super(identifier);
        this.device = device;
    }

    public void setSerialPortParams(int baudRate, int dataBits, int stopBits, int parity)
            throws UnsupportedCommOperationException {
        if (baudRate <= 0) {
            throw new UnsupportedCommOperationException("Bad baud rate: " + baudRate);
        }
        if (dataBits < DATABITS_5 || dataBits > DATABITS_8) {
            throw new UnsupportedCommOperationException("Bad data bits: " + dataBits);
        }
        int stop;
        switch (stopBits) {
            case STOPBITS_1: stop = com.fazecast.jSerialComm.SerialPort.ONE_STOP_BIT; break;
            case STOPBITS_2: stop = com.fazecast.jSerialComm.SerialPort.TWO_STOP_BITS; break;
            case STOPBITS_1_5: stop = com.fazecast.jSerialComm.SerialPort.ONE_POINT_FIVE_STOP_BITS; break;
            default: throw new UnsupportedCommOperationException("Bad stop bits: " + stopBits);
        }
        int par;
        switch (parity) {
            case PARITY_NONE: par = com.fazecast.jSerialComm.SerialPort.NO_PARITY; break;
            case PARITY_ODD: par = com.fazecast.jSerialComm.SerialPort.ODD_PARITY; break;
            case PARITY_EVEN: par = com.fazecast.jSerialComm.SerialPort.EVEN_PARITY; break;
            case PARITY_MARK: par = com.fazecast.jSerialComm.SerialPort.MARK_PARITY; break;
            case PARITY_SPACE: par = com.fazecast.jSerialComm.SerialPort.SPACE_PARITY; break;
            default: throw new UnsupportedCommOperationException("Bad parity: " + parity);
        }
        if (!device.setComPortParameters(baudRate, dataBits, stop, par)) {
            throw new UnsupportedCommOperationException("The port refused " + baudRate + " baud, "
                    + dataBits + " data bits, stop bits " + stopBits + ", parity " + parity);
        }
    }

    /** Takes FLOWCONTROL_NONE or an OR of the FLOWCONTROL_ bits. */
    public void setFlowControlMode(int mode) throws UnsupportedCommOperationException {
        int known = FLOWCONTROL_RTSCTS_IN | FLOWCONTROL_RTSCTS_OUT | FLOWCONTROL_XONXOFF_IN | FLOWCONTROL_XONXOFF_OUT;
        if ((mode & ~known) != 0) {
            throw new UnsupportedCommOperationException("Bad flow control mode: " + mode);
        }
        int flags = com.fazecast.jSerialComm.SerialPort.FLOW_CONTROL_DISABLED;
        if ((mode & FLOWCONTROL_RTSCTS_IN) != 0) {
            flags |= com.fazecast.jSerialComm.SerialPort.FLOW_CONTROL_RTS_ENABLED;
        }
        if ((mode & FLOWCONTROL_RTSCTS_OUT) != 0) {
            flags |= com.fazecast.jSerialComm.SerialPort.FLOW_CONTROL_CTS_ENABLED;
        }
        if ((mode & FLOWCONTROL_XONXOFF_IN) != 0) {
            flags |= com.fazecast.jSerialComm.SerialPort.FLOW_CONTROL_XONXOFF_IN_ENABLED;
        }
        if ((mode & FLOWCONTROL_XONXOFF_OUT) != 0) {
            flags |= com.fazecast.jSerialComm.SerialPort.FLOW_CONTROL_XONXOFF_OUT_ENABLED;
        }
        if (!device.setFlowControl(flags)) {
            throw new UnsupportedCommOperationException("The port refused flow control mode " + mode);
        }
        flowControlMode = mode;
    }

    public int getFlowControlMode() {
        return flowControlMode;
    }

    /** Carrier detect (DCD) line. */
    public boolean isCD() {
        return device.getDCD();
    }

    /** Sets the one listener for this port's events; raise them with notifyOnDataAvailable. */
    public synchronized void addEventListener(SerialPortEventListener newListener) throws TooManyListenersException {
        // Unlike javax.comm, this stub has no removeEventListener, so the listener stays until
        // close.
        if (listener != null) {
            throw new TooManyListenersException("This port already has an event listener");
        }
        boolean added = device.addDataListener(new SerialPortDataListener() {
            public int getListeningEvents() {
                return com.fazecast.jSerialComm.SerialPort.LISTENING_EVENT_DATA_AVAILABLE;
            }

            public void serialEvent(com.fazecast.jSerialComm.SerialPortEvent event) {
                dataAvailable();
            }
        });
        if (!added) {
            throw new TooManyListenersException("jSerialComm refused the event listener");
        }
        listener = newListener;
    }

    private void dataAvailable() {
        SerialPortEventListener target;
        synchronized (this) {
            target = listener;
            if (target == null || !notifyDataAvailable) {
                return;
            }
            deliveryThread = Thread.currentThread();
        }
        try {
            // Only DATA_AVAILABLE is raised here; unlike javax.comm, there are no notifyOn methods
            // for CTS, DSR, ring, carrier detect, break or output empty.
            target.serialEvent(new SerialPortEvent(this, SerialPortEvent.DATA_AVAILABLE));
        } catch (RuntimeException e) {
            // Keep jSerialComm's event thread alive for the next event.
            e.printStackTrace();
        } finally {
            synchronized (this) {
                deliveryThread = null;
            }
        }
    }

    public void notifyOnDataAvailable(boolean enable) {
        notifyDataAvailable = enable;
    }

    /** Accepted, but overrun errors are not reported by this stand-in. */
    public void notifyOnOverrunError(boolean enable) {
    }

    public InputStream getInputStream() throws IOException {
        if (!device.isOpen()) {
            throw new IOException("Port is closed");
        }
        // Timed-out reads return what they have (possibly nothing) instead of throwing.
        return device.getInputStreamWithSuppressedTimeoutExceptions();
    }

    public OutputStream getOutputStream() throws IOException {
        if (!device.isOpen()) {
            throw new IOException("Port is closed");
        }
        return device.getOutputStream();
    }

    /** A read waits at most this many milliseconds for the first byte. */
    public void enableReceiveTimeout(int timeoutMs) throws UnsupportedCommOperationException {
        if (timeoutMs < 0) {
            throw new UnsupportedCommOperationException("Bad receive timeout: " + timeoutMs);
        }
        boolean set = device.setComPortTimeouts(com.fazecast.jSerialComm.SerialPort.TIMEOUT_READ_SEMI_BLOCKING
                | com.fazecast.jSerialComm.SerialPort.TIMEOUT_WRITE_BLOCKING, timeoutMs, 0);
        if (!set) {
            throw new UnsupportedCommOperationException("The port refused a receive timeout of " + timeoutMs + " ms");
        }
    }

    /**
     * Closes the port and hands it back to its CommPortIdentifier. No events are delivered after
     * this starts.
     */
    public void close() {
        boolean eventInFlight;
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
            listener = null;
            eventInFlight = deliveryThread != null && deliveryThread != Thread.currentThread();
        }
        if (eventInFlight) {
            // jSerialComm waits for its event thread to end, and the listener running there may
            // be waiting for a lock the caller holds, so finish closing on another thread. The
            // port is handed back (and can be opened again) once that is done.
            Thread closer = new Thread(this::closeDevice, "javax.comm close");
            closer.setDaemon(true);
            closer.start();
        } else {
            closeDevice();
        }
    }

    private void closeDevice() {
        device.removeDataListener();
        device.closePort();
        super.close();
    }
}
