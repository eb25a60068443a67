/*
 * Manages one serial port for an event sheet. Static tables map the public setting names to
 * javax.comm integer codes, and a private Settings snapshot holds baud rate, data bits, stop bits,
 * parity, flow control and port name. Each setter copies the current Settings, changes one field
 * and calls apply(); only if apply() does not throw does it commit the copy and fire a property
 * change. apply() does nothing until start_() sets started; after that it loads the platform
 * driver once, opens the port (closing and reopening when the name changed) and pushes the
 * parameters. DATA_AVAILABLE events queue the bytes for getReceivedData and dispatch the first
 * child definition to the event sheet.
 */
package com.talvaria.eventmanager.sheet;

import com.allevia.compatibility.pnuts.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Queue;
import java.util.TreeSet;

import javax.comm.CommPortIdentifier;
import javax.comm.UnsupportedCommOperationException;

/**
 * Container for serial events
 */
public class SerialEventContainer extends EventDefinitionContainer implements javax.comm.SerialPortEventListener, javax.comm.CommPortOwnershipListener {

  // Valid serial port settings values

  public static final String BAUDRATE_110 = "110";
  public static final String BAUDRATE_115200 = "115200";
  public static final String BAUDRATE_1200 = "1200";
  public static final String BAUDRATE_134 = "134";
  public static final String BAUDRATE_14400 = "14400";
  public static final String BAUDRATE_150 = "150";
  public static final String BAUDRATE_1800 = "1800";
  public static final String BAUDRATE_19200 = "19200";
  public static final String BAUDRATE_2400 = "2400";
  public static final String BAUDRATE_300 = "300";
  public static final String BAUDRATE_38400 = "38400";
  public static final String BAUDRATE_4800 = "4800";
  public static final String BAUDRATE_57600 = "57600";
  public static final String BAUDRATE_600 = "600";
  public static final String BAUDRATE_7200 = "7200";
  public static final String BAUDRATE_75 = "75";
  public static final String BAUDRATE_9600 = "9600";

  public static final String COM_1 = "COM1";
  public static final String COM_2 = "COM2";
  public static final String COM_3 = "COM3";
  public static final String COM_4 = "COM4";
  public static final String COM_5 = "COM5";
  public static final String COM_6 = "COM6";
  public static final String COM_7 = "COM7";
  public static final String COM_8 = "COM8";

  public static final String TTYS_0 = "/dev/ttyS0";
  public static final String TTYS_1 = "/dev/ttyS1";
  public static final String TTYS_2 = "/dev/ttyS2";
  public static final String TTYS_3 = "/dev/ttyS3";

  public static final String DATABITS_5 = "5";
  public static final String DATABITS_6 = "6";
  public static final String DATABITS_7 = "7";
  public static final String DATABITS_8 = "8";

  static final String FILE_SEP = System.getProperty("file.separator");
  public static final String FLOWCONTROL_HARDWARE = "HARDWARE";
  public static final String FLOWCONTROL_NONE = "NONE";
  public static final String FLOWCONTROL_XONXOFF = "XONXOFF";

  /**
   * Set by intialize() before the driver load is attempted, so a failed load is not retried by
   * later apply() calls.
   */
  protected static boolean initialized = false;

  static final String JAVA_COMM = "javax.comm.properties";
  static final String JAVA_HOME = System.getProperty("java.home");

  private static final TreeSet/* Integer */mDataBitsValues;
  /**
   * Keyed by upper-case setting names; setters look up with toUpperCase() and getters reverse the
   * mapping through backLookup.
   */
  private static final Hashtable/* String, Integer */mFlowControlValues;
  private static final Hashtable/* String, Integer */mParityValues;
  private static final Hashtable/* String, Integer */mStopBitsValues;

  public static final String PARITY_EVEN = "EVEN";
  public static final String PARITY_MARK = "MARK";
  /**
   * The name for no parity is "NO", not "NONE", so setParity rejects "none" as an unknown value.
   */
  public static final String PARITY_NONE = "NO";
  public static final String PARITY_ODD = "ODD";
  public static final String PARITY_SPACE = "SPACE";

  static final String OS_NAME = System.getProperty("os.name");

  public static final String STOPBITS_1 = "1";
  public static final String STOPBITS_1_5 = "1.5";
  public static final String STOPBITS_2 = "2";

  /**
   * Filled once at class load, before any instance or static method can read the tables.
   */
  static // Initialize static variables
  {
    mDataBitsValues = new TreeSet();
    mFlowControlValues = new Hashtable();
    mParityValues = new Hashtable();
    mStopBitsValues = new Hashtable();

    mFlowControlValues.put(FLOWCONTROL_NONE, new Integer(javax.comm.SerialPort.FLOWCONTROL_NONE));
    // HARDWARE is RTS/CTS in both directions combined by bitwise OR; writeBinary compares the
    // port's mode with exactly this value to decide whether carrier detect is required.
    mFlowControlValues.put(FLOWCONTROL_HARDWARE, new Integer(javax.comm.SerialPort.FLOWCONTROL_RTSCTS_IN | javax.comm.SerialPort.FLOWCONTROL_RTSCTS_OUT));
    mFlowControlValues.put(FLOWCONTROL_XONXOFF, new Integer(javax.comm.SerialPort.FLOWCONTROL_XONXOFF_IN | javax.comm.SerialPort.FLOWCONTROL_XONXOFF_OUT));

    mDataBitsValues.add(new Integer(javax.comm.SerialPort.DATABITS_5));
    mDataBitsValues.add(new Integer(javax.comm.SerialPort.DATABITS_6));
    mDataBitsValues.add(new Integer(javax.comm.SerialPort.DATABITS_7));
    mDataBitsValues.add(new Integer(javax.comm.SerialPort.DATABITS_8));

    mParityValues.put(PARITY_NONE, new Integer(javax.comm.SerialPort.PARITY_NONE));
    mParityValues.put(PARITY_EVEN, new Integer(javax.comm.SerialPort.PARITY_EVEN));
    mParityValues.put(PARITY_ODD, new Integer(javax.comm.SerialPort.PARITY_ODD));
    mParityValues.put(PARITY_MARK, new Integer(javax.comm.SerialPort.PARITY_MARK));
    mParityValues.put(PARITY_SPACE, new Integer(javax.comm.SerialPort.PARITY_SPACE));

    mStopBitsValues.put(STOPBITS_1, new Integer(javax.comm.SerialPort.STOPBITS_1));
    mStopBitsValues.put(STOPBITS_1_5, new Integer(javax.comm.SerialPort.STOPBITS_1_5));
    mStopBitsValues.put(STOPBITS_2, new Integer(javax.comm.SerialPort.STOPBITS_2));
  }

  /**
   * Returns the name whose table value equals the given number, or null.
   */
  private static String backLookup(int key, Hashtable table) {
    // Linear scan over every entry; a code that matches no entry yields null, so the string
    // getters can return null.
    for (Enumeration enumeration = table.keys(); enumeration.hasMoreElements();) {
      String keys = (String) enumeration.nextElement();
      Number value = (Number) table.get(keys);
      if (value.intValue() == key)
        return keys;
    }

    return null;
  }

  /**
   * Runs the driver setup at most once per JVM, guarded by initialized. On Windows or Linux it
   * writes a javax.comm.properties file naming the driver class into <java.home>/lib when none
   * exists, then loads that class through the custom class loader and calls initialize() on it;
   * other operating systems skip both steps. Any exception is printed and swallowed, and
   * initialized stays true.
   */
  protected static void intialize() {
    if (initialized)
      return;

    try {
      initialized = true;
      File f = new File(JAVA_HOME + FILE_SEP + "lib" + FILE_SEP + JAVA_COMM);
      String PATHCHAR = null;
      if (OS_NAME.startsWith("Win")) {
        PATHCHAR = "com.sun.comm.Win32Driver";
        if (!f.exists()) {
          Properties fileProps = new Properties();
          fileProps.put("Driver", PATHCHAR);
          FileOutputStream out = new FileOutputStream(f);
          fileProps.store(out, "Windows Serial Driver");
          out.close();
        }

        java.lang.Object classAsObject = null;
        // Only the Windows branch loads a native library before the driver class is instantiated.
        System.loadLibrary("win32com");
        classAsObject = Environment.getCustomClassLoader().loadClass(PATHCHAR).newInstance();
        ((javax.comm.CommDriver) classAsObject).initialize();
      } else if (OS_NAME.startsWith("Linux")) {
        PATHCHAR = "com.ibm.comm.NSCommDriver";
        if (!f.exists()) {
          Properties fileProps = new Properties();
          fileProps.put("Driver", PATHCHAR);
          fileProps.put("Polltime", "3");
          fileProps.put("/dev/ttyS", "PORT_SERIAL"); // wild card names to
                                                      // automatically
                                                      // recognize
          FileOutputStream out = new FileOutputStream(f);
          fileProps.store(out, "IBM Linux Serial Driver");
          out.close();
        }
        java.lang.Object classAsObject = null;
        classAsObject = Environment.getCustomClassLoader().loadClass(PATHCHAR).newInstance();
        ((javax.comm.CommDriver) classAsObject).initialize();
      }
    } catch (Exception jdce) {
      jdce.printStackTrace();
    }
  }

  // Server side objects
  private Queue receivedData = null;
  /**
   * Mirrors the container's enabled flag via setEnabledImpl; openCommPort refuses to open a port
   * while it is false.
   */
  private boolean enabled = true;
  private java.io.InputStream mInputStream = null;
  private java.io.OutputStream mOutputStream = null;
  private javax.comm.SerialPort mPort = null;
  /**
   * Replaced, not changed in place, by the setters, and only after apply() succeeds on the copy.
   */
  private Settings mSettings = new Settings(); // keep a reference in case
                                                // they try to set a value that
                                                // doesn't work
  private boolean started = false;

  public SerialEventContainer() {
    super(com.talvaria.eventmanager.sheet.SerialEventDefinition.class);
  }

  /**
   * Flushes pending output first, logging a failure without rethrowing, then closes the port and
   * clears the port and stream references so apply() and isPortOpen see no open port.
   */
  public synchronized void closeCommPort() {
    if (mPort != null) {
      try {
        mPort.getOutputStream().flush();
      } catch (Exception e) {
        logException(e, this, "closeCommPort");
      }

      mPort.close();
      mPort = null;
      mInputStream = null;
      mOutputStream = null;
    }
  }

  public void flushReceiveBuffer() {}

  public void flushTransmitBuffer() {}

  public String getBaseName() {
    return "esSerial";
  }

  /**
   * Getters report the committed Settings, not values read back from the port; before any setter
   * runs they give the Settings defaults.
   */
  public String getBaudRate() {
    return Integer.toString(mSettings.mBaudRate);
  }

  public String getDataBits() {
    return Integer.toString(mSettings.mDataBits);
  }

  /**
   * Returns null when the stored code equals none of the three flow-control names.
   */
  public String getFlowControl() {
    return backLookup(mSettings.mFlowControl, mFlowControlValues);
  }

  public String getParity() {
    return backLookup(mSettings.mParity, mParityValues);
  }

  public String getPort() {
    return mSettings.mPortName;
  }

  /**
   * Removes and returns the oldest chunk queued by one serialEvent, so one call yields the bytes
   * of one read, not a whole message; returns null when the queue is empty or was never created.
   */
  public synchronized byte[] getReceivedData() {
    byte[] r = null;

    if (receivedData == null)
      return r;

    Object o = receivedData.poll();
    if (o != null && o instanceof byte[])
      r = (byte[]) o;

    return r;
  }

  /**
   * Decodes with the platform default charset; for example, the bytes 0x41 0x42 give "AB" under an
   * ASCII-compatible charset.
   */
  public synchronized String getReceivedDataAsString() {
    String s = null;
    byte[] b = getReceivedData();

    if (b != null)
      s = new String(b);

    return s;
  }

  public String getStopBits() {
    return backLookup(mSettings.mStopBits, mStopBitsValues);
  }

  private boolean isPortOpen() {
    return mPort != null;
  }

  /**
   * Opens the port named in the committed settings; returns false without opening anything when
   * the container is not started or is disabled.
   */
  public boolean openCommPort() throws javax.comm.PortInUseException, javax.comm.NoSuchPortException, javax.comm.UnsupportedCommOperationException {
    return openCommPort(mSettings.mPortName);
  }

  /** Opens the named port, as openCommPort does for the port of the current settings. */
  private boolean openCommPort(String portName) throws javax.comm.PortInUseException, javax.comm.NoSuchPortException, javax.comm.UnsupportedCommOperationException {
    boolean result = false;
    if (started && enabled) {
      result = false;
      // Any port already held is closed first, so at most one port is open per container.
      if (mPort != null)
        closeCommPort();

      CommPortIdentifier commId = CommPortIdentifier.getPortIdentifier(portName);
      commId.addPortOwnershipListener(this);
      // Waits up to 30000 ms for another owner to release the port; the string is the owner name
      // that javax.comm reports for this open.
      mPort = (javax.comm.SerialPort) commId.open("Plant Operations", 30000);

      try {
        mPort.addEventListener(this);
        // Only data-available and overrun notifications are requested; serialEvent acts on
        // DATA_AVAILABLE alone.
        mPort.notifyOnDataAvailable(true);
        mPort.notifyOnOverrunError(true);

        mInputStream = mPort.getInputStream();
        mOutputStream = mPort.getOutputStream();
        result = true;

        // Comes after result is set, so a driver that rejects receive timeouts still leaves the
        // port open; that exception is caught below and ignored.
        mPort.enableReceiveTimeout(30); // in milliseconds
      } catch (java.util.TooManyListenersException tmle) {
        logException(tmle, this, "openCommPort");
        // TooManyListenersException is rethrown as an unchecked exception carrying only the
        // message.
        throw new RuntimeException(tmle.getMessage());
      } catch (java.io.IOException ioe) {
        logException(ioe, this, "openCommPort");
        throw new javax.comm.UnsupportedCommOperationException("Couldn't open stream:  " + ioe.getMessage());
      } catch (UnsupportedCommOperationException ucoe) {
        // receive timeouts may not be supported by the driver
      }

      if (!result) {
        mPort.close();
        commId.removePortOwnershipListener(this);
        mPort = null;
        mInputStream = null;
        mOutputStream = null;
      }

      // True exactly when a port object is held.
      result = mPort != null;
    }

    return result;
  }

  public void ownershipChange(int type) {}

  /**
   * Adds the data object to the receivedData queue.
   * 
   * @param data
   */
  private synchronized void addData(Object data)
  {
      // Both addData and getReceivedData synchronize on the container, so creating the queue and
      // polling it do not interleave.
      if (receivedData == null)
          receivedData = new java.util.concurrent.ConcurrentLinkedQueue();
      ((java.util.concurrent.ConcurrentLinkedQueue)receivedData).add(data);
  }
  
  /**
   * Ignored unless the container is attached to an event sheet. It reads exactly the count that
   * available() reports; a zero count or a read failure still dispatches the event, with nothing
   * queued.
   */
  public void serialEvent(javax.comm.SerialPortEvent event) {
    if (event.getEventType() == javax.comm.SerialPortEvent.DATA_AVAILABLE && getEventSheet() != null) {
      byte[] data = null;

      try {
        int l = mInputStream.available();
        if (l > 0) {
          data = new byte[l];
          mInputStream.read(data);
        }
      } catch (Exception e) {
        com.allevia.core.eventlog.EventLog.logException(e, this, "getReceivedData");
      }

      if (data != null) {
        addData(data);
      }
      // The bytes are not passed with the event; they stay in the queue for getReceivedData, and
      // the first child definition is dispatched with a null argument.
      getEventSheet().processEvent((EventDefinition) getChild(0), null);
    }
  }

  /**
   * Works on a copy so that a rejected value leaves mSettings unchanged. For example, "abc" fails
   * parseInt, is logged and rethrown as UnsupportedCommOperationException, and getBaudRate still
   * reports the old rate. Any integer string passes here; only the driver can reject it, inside
   * apply(), once started.
   */
  public void setBaudRate(String rate) throws javax.comm.UnsupportedCommOperationException {
    Settings settings = new Settings(mSettings);

    try {
      // Read before the change so the property event carries the previous value.
      String oldVal = getBaudRate();
      settings.mBaudRate = Integer.parseInt(rate);
      settings.apply(); // try to make the changes
      mSettings = settings;
      changes.firePropertyChange("baudRate", oldVal, rate);
    } catch (javax.comm.UnsupportedCommOperationException ucoe) {
      logException(ucoe, this, "setBaudRate");
      throw ucoe;
    } catch (Exception nfe) {
      logException(nfe, this, "setBaudRate");
      throw new javax.comm.UnsupportedCommOperationException("Cannot set baud rate to '" + rate + "'");
    }
  }

  /**
   * Same copy, apply, commit sequence as setBaudRate, with the parsed integer stored directly as
   * the data-bits value.
   */
  public void setDataBits(String bits) throws javax.comm.UnsupportedCommOperationException {
    Settings settings = new Settings(mSettings);

    try {
      String oldVal = getDataBits();
      settings.mDataBits = Integer.parseInt(bits);
      settings.apply();
      mSettings = settings;
      changes.firePropertyChange("dataBits", oldVal, bits);
    } catch (javax.comm.UnsupportedCommOperationException ucoe) {
      logException(ucoe, this, "setDataBits");
      throw ucoe;
    } catch (Exception nfe) {
      logException(nfe, this, "setDataBits");
      throw new javax.comm.UnsupportedCommOperationException("Cannot set data bits to '" + bits + "'");
    }
  }

  /**
   * Before start only the flag changes. After start, enabling applies the current settings, which
   * reopens the port, and disabling closes it; apply failures are logged, not thrown.
   */
  protected void setEnabledImpl(boolean oldEnabled, boolean newEnabled) {
    enabled = newEnabled; // see if port can be opened if enabled
    if (started) {
      if (newEnabled) {
        try {
          mSettings.apply();
        } catch (Exception e) {
          logException(e, this, "start_");
        }
      } else
        closeCommPort();
    }
  }

  /**
   * The name is matched case-insensitively before any copy is made; an unknown name such as "RTS"
   * throws without logging. The property event reports the upper-cased name, so "xonxoff" is
   * reported as "XONXOFF".
   */
  public void setFlowControl(String flowControl) throws javax.comm.UnsupportedCommOperationException {
    Number newVal = (Number) mFlowControlValues.get(flowControl.toUpperCase());
    if (newVal == null)
      throw new javax.comm.UnsupportedCommOperationException("Cannot set flow control to '" + flowControl + "', unknown value");
    Settings settings = new Settings(mSettings);

    try {
      String oldVal = getFlowControl();
      settings.mFlowControl = newVal.intValue();
      settings.apply();
      mSettings = settings;
      changes.firePropertyChange("flowControl", oldVal, flowControl.toUpperCase());
    } catch (javax.comm.UnsupportedCommOperationException ucoe) {
      logException(ucoe, this, "setFlowControl");
      throw ucoe;
    } catch (Exception nfe) { /* shouldn't happen */
      logException(nfe, this, "setFlowControl");
      throw new javax.comm.UnsupportedCommOperationException("Cannot set flow control to '" + flowControl + "'");
    }
  }

  /**
   * Same lookup and commit sequence as setFlowControl, against the parity table.
   */
  public void setParity(String parity) throws javax.comm.UnsupportedCommOperationException {
    Number newVal = (Number) mParityValues.get(parity.toUpperCase());
    if (newVal == null)
      throw new javax.comm.UnsupportedCommOperationException("Cannot set parity to '" + parity + "', unknown value");
    Settings settings = new Settings(mSettings);

    try {
      String oldVal = getParity();
      settings.mParity = newVal.intValue();
      settings.apply();
      mSettings = settings;
      changes.firePropertyChange("parity", oldVal, parity.toUpperCase());
    } catch (javax.comm.UnsupportedCommOperationException ucoe) {
      logException(ucoe, this, "setParity");
      throw ucoe;
    } catch (Exception nfe) {
      logException(nfe, this, "setParity");
      throw new javax.comm.UnsupportedCommOperationException("Cannot set parity to '" + parity + "'");
    }
  }

  /**
   * The port name is not checked against any list. After start, apply() sees the copy's name
   * differ from the committed one, closes the old port and opens the new one. Unlike the other
   * setters, failures propagate unlogged, and open failures arrive wrapped as
   * UnsupportedCommOperationException.
   */
  public void setPort(String port) throws javax.comm.UnsupportedCommOperationException, javax.comm.NoSuchPortException {
    Settings settings = new Settings(mSettings);

    String oldVal = getPort();
    settings.mPortName = port;
    settings.apply(); // since changes to the port name are single valued and
                      // apply, there's no reason to cache the settings
    mSettings = settings;
    changes.firePropertyChange("port", oldVal, port);
  }

  /**
   * "1.5" selects the one-and-a-half stop-bit code; the property event carries the name as given
   * rather than upper-cased.
   */
  public void setStopBits(String stopBits) throws javax.comm.UnsupportedCommOperationException {
    Number newVal = (Number) mStopBitsValues.get(stopBits.toUpperCase());
    if (newVal == null)
      throw new javax.comm.UnsupportedCommOperationException("Cannot set stop bits to '" + stopBits + "', unknown value");
    Settings settings = new Settings(mSettings);

    try {
      String oldVal = getStopBits();
      settings.mStopBits = newVal.intValue();
      settings.apply();
      mSettings = settings;
      changes.firePropertyChange("stopBits", oldVal, stopBits);
    } catch (javax.comm.UnsupportedCommOperationException ucoe) {
      logException(ucoe, this, "setStopBits");
      throw ucoe;
    } catch (Exception nfe) {
      logException(nfe, this, "setStopBits");
      throw new javax.comm.UnsupportedCommOperationException("Cannot set stop bits to '" + stopBits + "'");
    }
  }

  /**
   * started is set before apply so apply proceeds. An open failure is only logged and the
   * container still counts as started, so a later setter or re-enable tries again.
   */
  protected void start_() {
    started = true;
    try {
      mSettings.apply();
    } catch (Exception ucoe) {
      logException(ucoe, this, "start_");
    }
  }

  /**
   * Clearing started first makes later setters only record values until the next start.
   */
  protected void stop_() {
    started = false;
    closeCommPort();
  }

  /**
   * Each call starts a new thread and discards writeBinary's result, so failures appear only in
   * the log, and concurrent calls have no guaranteed write order.
   */
  public void writeAsyncBinary(final byte[] data) {
    new Thread() {
      public void run() {
        writeBinary(data);
      }
    }.start();
  }

  public void writeAsyncString(String data) {
    writeAsyncBinary(data.getBytes());
  }

  /**
   * Logs and returns false instead of throwing. With no open port, mPort is null and the resulting
   * NullPointerException is caught the same way. When flow control is exactly RTS/CTS in both
   * directions, the write is refused unless carrier detect is asserted.
   */
  public boolean writeBinary(byte[] data) {
    boolean result = false;

    try {
      // with hardware flow control a carrier must be detected
      if (mPort.getFlowControlMode() == (javax.comm.SerialPort.FLOWCONTROL_RTSCTS_IN | javax.comm.SerialPort.FLOWCONTROL_RTSCTS_OUT)) {

        if (!mPort.isCD())
          throw new Exception("No Carrier Detected during write");
      }
      mOutputStream.write(data);
      result = true;
    } catch (Exception e) // Exception includes
    // IllegalArgumentException
    {
      logException(e, this, "writeBinary");
    }

    return result;
  }

  /**
   * Encodes with the platform default charset.
   */
  public boolean writeString(String data) {
    return writeBinary(data.getBytes());
  }

  /**
   * Non-static inner class, so apply() reads and changes the container's port and flags while its
   * own fields hold the candidate values.
   */
  private class Settings {
    public int mBaudRate = 9600;
    public int mDataBits = javax.comm.SerialPort.DATABITS_8;
    public int mFlowControl = javax.comm.SerialPort.FLOWCONTROL_RTSCTS_IN | javax.comm.SerialPort.FLOWCONTROL_RTSCTS_OUT;
    public int mParity = javax.comm.SerialPort.PARITY_NONE;
    public String mPortName = "COM1";
    public int mStopBits = javax.comm.SerialPort.STOPBITS_1;

    public Settings() {}

    public Settings(Settings settings) {
      mBaudRate = settings.mBaudRate;
      mDataBits = settings.mDataBits;
      mFlowControl = settings.mFlowControl;
      mParity = settings.mParity;
      mPortName = settings.mPortName;
      mStopBits = settings.mStopBits;
    }

    /**
     * Does nothing before start; opens the port lazily when it is not yet open or is another port.
     */
    public void apply() throws javax.comm.UnsupportedCommOperationException {
      if (!started)
        return;

      if (!initialized)
        SerialEventContainer.intialize();

      // The copy's port name is compared with the committed one. Under setPort they differ and the
      // old port closes; under the other setters they match and the open port is reused.
      if (mPort != null && !mPortName.equals(mSettings.mPortName))
        closeCommPort();

      if (mPort == null) {
        try {
          // Returns false without throwing when the container is disabled, leaving mPort null so
          // the parameter calls below are skipped.
          openCommPort(mPortName);
        } catch (Exception e) {
          EventComponent.logException(e, this, "apply");
          throw new javax.comm.UnsupportedCommOperationException("Cannot open port '" + mPortName + "': " + e.getMessage());
        }
      }

      if (mPort != null) {
        // Arguments go in the order baud, data bits, stop bits, parity; a driver rejection throws
        // to the setter, which then does not commit its copy.
        mPort.setSerialPortParams(mBaudRate, mDataBits, mStopBits, mParity);
        mPort.setFlowControlMode(mFlowControl);
      }
    }
  }

}
