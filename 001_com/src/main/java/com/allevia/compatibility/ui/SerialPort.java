/*
 * Exposes a serial port as a non-visual, scriptable component whose line settings are held in a
 * Settings object. Each property setter copies the current Settings, changes one field and applies
 * the copy to the port, and it keeps the copy and fires a property change only if applying
 * succeeds. Applying does nothing until start_ sets started or while in web mode; after that it
 * sets up the Windows comm driver on first use, opens the configured port and sets its line
 * parameters. Incoming bytes arrive in serialEvent on the driver's thread and are queued, and the
 * dataReceived script then runs on the Swing event thread, where scripts drain the queue one chunk
 * at a time with getReceivedData.
 */
package com.allevia.compatibility.ui;

import com.allevia.compatibility.pnuts.Environment;
import com.allevia.core.eventlog.EventLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Queue;
import java.util.TooManyListenersException;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.comm.CommDriver;
import javax.comm.CommPortIdentifier;
import javax.comm.CommPortOwnershipListener;
import javax.comm.NoSuchPortException;
import javax.comm.PortInUseException;
import javax.comm.SerialPortEvent;
import javax.comm.SerialPortEventListener;
import javax.comm.UnsupportedCommOperationException;
import javax.swing.SwingUtilities;

@SuppressWarnings("serial")
public class SerialPort extends CComponent implements INonVisualComponent, SerialPortEventListener, CommPortOwnershipListener
{
	public static final String DATA_RECEIVED = "dataReceived";

	/**
	 * Event names reported through getEvents; DATA_RECEIVED is the one whose script runs after
	 * bytes arrive.
	 */
	private static final String[] events = new String[] {DATA_RECEIVED, "formPropertyChanged", "globalPropertyChanged"};

	public static final String BAUDRATE_75 = "75";
	public static final String BAUDRATE_110 = "110";
	public static final String BAUDRATE_134 = "134";
	public static final String BAUDRATE_150 = "150";
	public static final String BAUDRATE_300 = "300";
	public static final String BAUDRATE_600 = "600";
	public static final String BAUDRATE_1200 = "1200";
	public static final String BAUDRATE_1800 = "1800";
	public static final String BAUDRATE_2400 = "2400";
	public static final String BAUDRATE_4800 = "4800";
	public static final String BAUDRATE_7200 = "7200";
	public static final String BAUDRATE_9600 = "9600";
	public static final String BAUDRATE_14400 = "14400";
	public static final String BAUDRATE_19200 = "19200";
	public static final String BAUDRATE_38400 = "38400";
	public static final String BAUDRATE_57600 = "57600";
	public static final String BAUDRATE_115200 = "115200";

	public static final String DATABITS_5 = "5";
	public static final String DATABITS_6 = "6";
	public static final String DATABITS_7 = "7";
	public static final String DATABITS_8 = "8";

	public static final String FLOWCONTROL_NONE = "NONE";
	public static final String FLOWCONTROL_HARDWARE = "HARDWARE";
	public static final String FLOWCONTROL_XONXOFF = "XONXOFF";

	public static final String PARITY_NONE = "NO";
	public static final String PARITY_EVEN = "EVEN";
	public static final String PARITY_ODD = "ODD";
	public static final String PARITY_MARK = "MARK";
	public static final String PARITY_SPACE = "SPACE";

	public static final String STOPBITS_1 = "1";
	public static final String STOPBITS_1_5 = "1.5";
	public static final String STOPBITS_2 = "2";

	public static final String COM_1 = "COM1";
	public static final String COM_2 = "COM2";
	public static final String COM_3 = "COM3";
	public static final String COM_4 = "COM4";
	public static final String COM_5 = "COM5";
	public static final String COM_6 = "COM6";
	public static final String COM_7 = "COM7";
	public static final String COM_8 = "COM8";

	static final String JAVA_COMM = "javax.comm.properties";
	static final String OS_NAME = System.getProperty("os.name");
	static final String JAVA_HOME = System.getProperty("java.home");
	static final String FILE_SEP = System.getProperty("file.separator");

	/**
	 * Shared by every instance, so the driver setup in intialize is attempted at most once per
	 * class loader.
	 */
	protected static boolean initialized = false;

	/**
	 * Created lazily by addData, so it stays null until the first chunk arrives. Each element is
	 * the byte array read by one serialEvent call.
	 */
	private Queue receivedData = null;

	/**
	 * Settings in effect; a setter swaps this reference only after its modified copy has applied
	 * without an exception.
	 */
	private Settings mSettings = new Settings();

	/**
	 * The open port, or null; the two stream fields below are set and cleared together with it.
	 */
	private javax.comm.SerialPort mPort = null;
	private InputStream mInputStream = null;
	private OutputStream mOutputStream = null;

	/**
	 * Set by start_ and cleared by stop_; apply and openCommPort do nothing while it is false.
	 */
	private boolean started = false;
	private boolean enabled = true;

	private static final TreeSet mDataBitsValues = new TreeSet();
	/**
	 * Maps property names to the integer codes handed to the javax.comm port, and backLookup turns
	 * codes back into names for the getters.
	 */
	private static final Hashtable mFlowControlValues = new Hashtable();
	private static final Hashtable mParityValues = new Hashtable();
	private static final Hashtable mStopBitsValues = new Hashtable();

	static
	{
		mFlowControlValues.put(FLOWCONTROL_NONE, new Integer(0));
		mFlowControlValues.put(FLOWCONTROL_HARDWARE, new Integer(3));
		mFlowControlValues.put(FLOWCONTROL_XONXOFF, new Integer(12));

		mDataBitsValues.add(new Integer(5));
		mDataBitsValues.add(new Integer(6));
		mDataBitsValues.add(new Integer(7));
		mDataBitsValues.add(new Integer(8));

		mParityValues.put(PARITY_NONE, new Integer(0));
		mParityValues.put(PARITY_EVEN, new Integer(2));
		mParityValues.put(PARITY_ODD, new Integer(1));
		mParityValues.put(PARITY_MARK, new Integer(3));
		mParityValues.put(PARITY_SPACE, new Integer(4));

		mStopBitsValues.put(STOPBITS_1, new Integer(1));
		mStopBitsValues.put(STOPBITS_1_5, new Integer(3));
		mStopBitsValues.put(STOPBITS_2, new Integer(2));
	}

	/**
	 * On Windows it writes a javax.comm.properties file naming the Win32 driver into the JRE's lib
	 * directory if none exists, loads the win32com native library, and creates and initializes the
	 * driver through the custom class loader. On other systems it only sets the flag. The flag is
	 * set before any of this work, so an exception is printed once and the setup is not attempted
	 * again.
	 */
	protected static void intialize() 
	{
		if ( initialized ) return;
		
		try 
		{
			initialized = true;
			File propertyFile = new File(JAVA_HOME + FILE_SEP + "lib" + FILE_SEP + JAVA_COMM);
			String driver = null;
			if (OS_NAME.startsWith("Win")) 
			{
				driver = "com.sun.comm.Win32Driver";
				if (!propertyFile.exists()) 
				{
					Properties p = new Properties();
					p.put("Driver", driver);
	
					FileOutputStream fos = new FileOutputStream(propertyFile);
					p.store(fos, "Windows Serial Driver");
					fos.close();
				}
				System.loadLibrary("win32com");
				CommDriver win = (CommDriver) Environment.getCustomClassLoader().loadClass(driver).newInstance();
				win.initialize();
			}
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	public void ownershipChange(int type) 
	{
	}

	/**
	 * Synchronized like getReceivedData, so the lazy creation of the queue cannot race with a
	 * reader on another thread.
	 */
	private synchronized void addData(Object data)
	{
		if ( receivedData == null )
		{
			receivedData = new ConcurrentLinkedQueue();
		}

		((ConcurrentLinkedQueue)receivedData).add(data);
	}

	/**
	 * Only DATA_AVAILABLE events are handled: the method sizes an array to the count reported by
	 * available() and reads into it, so a report of 5 bytes queues one 5-byte array. The script is
	 * scheduled even when nothing was read or the read failed, so a dataReceived script can find
	 * getReceivedData returning null.
	 */
	public void serialEvent(SerialPortEvent evt)
	{
		if (evt.getEventType() == SerialPortEvent.DATA_AVAILABLE)
		{
			byte[] bytes = null;

			try
			{
				int numBytes = mInputStream.available();
				if ( numBytes > 0 )
				{
					bytes = new byte[numBytes];
					mInputStream.read(bytes);
				}
			}
			catch (Exception e)
			{
				EventLog.logException(e, this, "getReceivedData");
			}

			if ( bytes != null ) addData(bytes);

			// One script run is queued for each data event, and it runs on the Swing event thread
			// rather than on the driver's thread.
			SwingUtilities.invokeLater(new DataReceived());
		}
	}

	public String getBaseName()
	{
		return "serialPort";
	}

	public String[] getEvents()
	{
		return events;
	}

	public Object getNativeComponent()
	{
		return null;
	}

	/**
	 * started must be set before apply, because apply returns at once while it is false. Apply
	 * errors such as a missing port are logged rather than thrown, so starting carries on without
	 * an open port.
	 */
	protected void start_(boolean web)
	{
		started = true;
		
		setWeb(web);

		try
		{
			mSettings.apply();
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "start_");
		}
	}

	/**
	 * Clearing started first makes later setter calls only store their values until the next
	 * start.
	 */
	protected void stop_()
	{
		started = false;
		closeCommPort();
	}

	protected void fireDataReceivedScript()
	{
		fireEvaluateScript(DATA_RECEIVED, null);
	}

	public String getDataReceivedScript()
	{
		return retrieve(DATA_RECEIVED);
	}

	public void setDataReceivedScript(String script)
	{
		put(DATA_RECEIVED, script);
	}

	/**
	 * Pending output is flushed before closing. If the flush fails, the failure is logged and the
	 * port is still closed.
	 */
	public synchronized void closeCommPort()
	{
		if ( mPort != null )
		{
			try
			{
				mPort.getOutputStream().flush();
			}
			catch (Exception e)
			{
				EventLog.logException(e, this, "closeCommPort");
			}

			mPort.close();
			
			mPort = null;
			mInputStream = null;
			mOutputStream = null;
		}
	}

	public void flushReceiveBuffer()
	{
	}

	public void flushTransmitBuffer()
	{
	}

	public String getBaudRate()
	{
		return Integer.toString(mSettings.mBaudRate);
	}

	public String getDataBits()
	{
		return Integer.toString(mSettings.mDataBits);
	}

	public boolean getEnabled()
	{
		return enabled;
	}

	public String getFlowControl()
	{
		// Returns null if the stored code has no name in the table.
		return backLookup(mSettings.mFlowControl, mFlowControlValues);
	}

	public String getParity()
	{
		return backLookup(mSettings.mParity, mParityValues);
	}

	public String getPort()
	{
		return mSettings.mPortName;
	}

	public String getStopBits()
	{
		return backLookup(mSettings.mStopBits, mStopBitsValues);
	}

	/**
	 * Returns the oldest queued chunk and removes it, or null when nothing is waiting; a caller
	 * loops until null to read everything received so far.
	 */
	public synchronized byte[] getReceivedData()
	{
		byte[] bytes = null;

		// nothing has been received yet
		if ( receivedData == null )
		{
			return null;
		}

		Object obj = receivedData.poll();
		if ( obj != null && (obj instanceof byte[]) )
		{
			bytes = (byte[])obj;
		}

		return bytes;
	}

	public synchronized String getReceivedDataAsString()
	{
		byte[] bytes = getReceivedData();
		String str = null;
		
		if ( bytes != null )
		{
			// Bytes are decoded with the platform default charset.
			str = new String (bytes);
		}
		
		return str;
	}

	/**
	 * Returns false without opening anything while the component is not started or is disabled.
	 */
	public boolean openCommPort() throws PortInUseException, NoSuchPortException, UnsupportedCommOperationException
	{
		return openCommPort(mSettings.mPortName);
	}

	/** Opens the named port, as openCommPort does for the port of the current settings. */
	private boolean openCommPort(String portName) throws PortInUseException, NoSuchPortException, UnsupportedCommOperationException
	{
		if ( started == false || enabled == false )
		{
			return false;
		}

		boolean succeeded = false;
		
		// Any open port is closed first, so at most one port is held at a time.
		if ( mPort != null )
		{
			closeCommPort();
		}

		CommPortIdentifier cid = CommPortIdentifier.getPortIdentifier(portName);
		cid.addPortOwnershipListener(this);
		
		// Waits up to 30000 ms for another owner to release the port, and throws
		// PortInUseException if it is not released in time.
		mPort = (javax.comm.SerialPort)cid.open("Plant Operations", 30000);

		try
		{
			mPort.addEventListener(this);	
			mPort.notifyOnDataAvailable(true);
			mPort.notifyOnOverrunError(true);
			
			mInputStream = mPort.getInputStream();
			mOutputStream = mPort.getOutputStream();
			// succeeded is set before the receive timeout is enabled, so an
			// UnsupportedCommOperationException from that call, caught below, leaves the port
			// open.
			succeeded = true;
			
			// Sets a 30 ms receive timeout.
			mPort.enableReceiveTimeout(30);
		}
		catch (TooManyListenersException e)
		{
			EventLog.logException(e, this, "openCommPort");
			throw new RuntimeException(e.getMessage());
		}
		catch (IOException e)
		{
			EventLog.logException(e, this, "openCommPort");
			throw new UnsupportedCommOperationException("Couldn't open stream:  " + e.getMessage());
		}
		catch ( UnsupportedCommOperationException e )
		{
			// an unsupported receive timeout does not fail the open
		}
		
		if ( succeeded == false )
		{
			mPort.close();
			cid.removePortOwnershipListener(this);
			
			mPort = null;
			mInputStream = null;
			mOutputStream = null;
		}

		return (mPort != null);
	}

	/**
	 * Every setter follows the same order: copy, change, apply, commit, fire. A non-numeric value
	 * throws NumberFormatException, which is logged and rethrown as
	 * UnsupportedCommOperationException, leaving mSettings unchanged. For example,
	 * setBaudRate("19200") while started with the default settings calls
	 * setSerialPortParams(19200, 8, 1, 0), stores the copy and fires "baudRate" from "9600" to
	 * "19200".
	 */
	public void setBaudRate(String baudRate) throws UnsupportedCommOperationException
	{
		Settings newSettings = new Settings(mSettings);

		try
		{
			String origValue = getBaudRate();
			
			newSettings.mBaudRate = Integer.parseInt(baudRate);

			newSettings.apply();

			mSettings = newSettings;

			firePropertyChange("baudRate", origValue, baudRate);
		}
		catch (UnsupportedCommOperationException uops)
		{
			EventLog.logException(uops, this, "setBaudRate");
			throw uops;
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "setBaudRate");
			throw new UnsupportedCommOperationException("Cannot set baud rate to '" + baudRate + "'");
		}
	}

	/**
	 * The value is not checked against the 5 to 8 range here. While a port is open, the driver
	 * rejects unsupported values during apply; while the component is stopped, any integer is
	 * stored.
	 */
	public void setDataBits(String dataBits) throws UnsupportedCommOperationException
	{
		Settings newSettings = new Settings(mSettings);

		try
		{
			String origValue = getDataBits();
			
			newSettings.mDataBits = Integer.parseInt(dataBits);
			
			newSettings.apply();

			mSettings = newSettings;

			firePropertyChange("dataBits", origValue, dataBits);
		}
		catch (UnsupportedCommOperationException uops)
		{
			EventLog.logException(uops, this, "setDataBits");
			throw uops;
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "setDataBits");
			throw new UnsupportedCommOperationException("Cannot set data bits to '" + dataBits + "'");
		}
	}

	/**
	 * While started, enabling reapplies the settings, which opens the port, and disabling closes
	 * it. Before start only the flag changes. Apply errors are logged, not thrown.
	 */
	public void setEnabled(boolean newValue)
	{
		boolean oldValue = this.enabled;

		this.enabled = newValue;

		if ( started )
		{
			if ( newValue )
			{
				try
				{
					mSettings.apply();
				}
				catch (Exception e)
				{
					EventLog.logException(e, this, "start_");
				}
			}
			else
			{
				closeCommPort();
			}
		}
		
		firePropertyChange("enabled", oldValue, newValue);
	}

	/**
	 * Names are matched by upper-casing them, so "xonxoff" selects code 12. Unknown names are
	 * rejected before any copy is made, and the property change reports the upper-cased name.
	 */
	public void setFlowControl(String flowControl) throws UnsupportedCommOperationException
	{
		Number number = (Number)mFlowControlValues.get(flowControl.toUpperCase());

		if ( number == null )
		{
			throw new UnsupportedCommOperationException("Cannot set flow control to '" + flowControl + "', unknown value");
		}

		Settings newSettings = new Settings(mSettings);

		try
		{
			String origValue = getFlowControl();
			
			newSettings.mFlowControl = number.intValue();
			
			newSettings.apply();

			mSettings = newSettings;

			firePropertyChange("flowControl", origValue, flowControl.toUpperCase());
		}
		catch (UnsupportedCommOperationException uops)
		{
			EventLog.logException(uops, this, "setFlowControl");
			throw uops;
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "setFlowControl");
			throw new UnsupportedCommOperationException("Cannot set flow control to '" + flowControl + "'");
		}
	}

	/**
	 * The key for no parity is "NO", so "none" is rejected as an unknown value.
	 */
	public void setParity(String parity) throws UnsupportedCommOperationException
	{
		Number number = (Number)mParityValues.get(parity.toUpperCase());

		if ( number == null )
		{
			throw new UnsupportedCommOperationException("Cannot set parity to '" + parity + "', unknown value");
		}

		Settings newSettings = new Settings(mSettings);

		try
		{
			String origValue = getParity();

			newSettings.mParity = number.intValue();
			
			newSettings.apply();

			mSettings = newSettings;

			firePropertyChange("parity", origValue, parity.toUpperCase());
		}
		catch (UnsupportedCommOperationException uops)
		{
			EventLog.logException(uops, this, "setParity");
			throw uops;
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "setParity");
			throw new UnsupportedCommOperationException("Cannot set parity to '" + parity + "'");
		}
	}

	/**
	 * Unlike the other setters, this one neither logs nor wraps exceptions. When the name changes,
	 * apply closes the old port before trying the new one, so a failed open leaves the old name in
	 * mSettings with no port open.
	 */
	public void setPort(String port) throws UnsupportedCommOperationException, NoSuchPortException
	{
		Settings newSettings = new Settings(mSettings);

		String origValue = getPort();
		
		newSettings.mPortName = port;

		newSettings.apply();

		mSettings = newSettings;

		firePropertyChange("port", origValue, port);
	}

	/**
	 * "1.5" selects code 3. The property change reports the string exactly as given, not
	 * upper-cased.
	 */
	public void setStopBits(String stopBits) throws UnsupportedCommOperationException
	{
		Number number = (Number)mStopBitsValues.get(stopBits.toUpperCase());

		if ( number == null )
		{
			throw new UnsupportedCommOperationException("Cannot set stop bits to '" + stopBits + "', unknown value");
		}

		Settings newSettings = new Settings(mSettings);

		try
		{
			String origValue = getStopBits();

			newSettings.mStopBits = number.intValue();
			
			newSettings.apply();

			mSettings = newSettings;

			firePropertyChange("stopBits", origValue, stopBits);
		}
		catch (UnsupportedCommOperationException uops)
		{
			EventLog.logException(uops, this, "setStopBits");
			throw uops;
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "setStopBits");
			throw new UnsupportedCommOperationException("Cannot set stop bits to '" + stopBits + "'");
		}
	}

	/**
	 * The write runs later on the Swing event thread and its boolean result is dropped, so
	 * failures appear only in the event log.
	 */
	public void writeAsyncBinary(byte[] bytes)
	{
		final byte[] data = bytes;
		SwingUtilities.invokeLater(
			new Runnable()
			{
				public void run()
				{
					writeBinary(data);
				}
			}
		);
	}

	public void writeAsyncString(String data)
	{
		// The string is encoded with the platform default charset.
		writeAsyncBinary(data.getBytes());
	}

	/**
	 * Returns false and logs any failure. This includes having no open port, because the call on a
	 * null mPort then throws inside the try.
	 */
	public boolean writeBinary(byte[] bytes)
	{
		boolean success = false;
		
		try
		{
			// hardware flow control requires a carrier
			if ( mPort.getFlowControlMode() == 3 )
			{
				if ( mPort.isCD() == false ) throw new Exception("No Carrier Detected during write");
			}
			
			mOutputStream.write(bytes);
			success = true;
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "writeBinary");
		}

		return success;
	}

	public boolean writeString(String data)
	{
		return writeBinary(data.getBytes());
	}

	private boolean isPortOpen()
	{
		return mPort != null;
	}

	/**
	 * Scans the keys one by one and returns the first key whose code matches, or null if none
	 * does; for example, backLookup(3, mStopBitsValues) gives "1.5".
	 */
	private static String backLookup(int number, Hashtable hash)
	{
		Enumeration keys = hash.keys();
		while ( keys.hasMoreElements() )
		{
			String key = (String)keys.nextElement();
			if ( ((Number)hash.get(key)).intValue() == number )
			{
				return key;
			}
		}
		
		return null;
	}

	/**
	 * One complete set of line settings. The defaults are 9600 baud, 8 data bits, hardware flow
	 * control (code 3), no parity, COM1 and 1 stop bit. The copy constructor lets a setter change
	 * a copy, so a failed apply leaves the settings in effect untouched.
	 */
	private class Settings
	{
		public int mBaudRate;
		public int mDataBits;
		public int mFlowControl;
		public int mParity;
		public String mPortName;
		public int mStopBits;

		public Settings()
		{
			mBaudRate = 9600;
			mDataBits = 8;
			mFlowControl = 3;
			mParity = 0;
			mPortName = "COM1";
			mStopBits = 1;
		}

		public Settings(Settings other)
		{
			mBaudRate = other.mBaudRate;
			mDataBits = other.mDataBits;
			mFlowControl = other.mFlowControl;
			mParity = other.mParity;
			mPortName = other.mPortName;
			mStopBits = other.mStopBits;
		}

		/**
		 * Does nothing while the component is stopped or in web mode. Otherwise it opens the port
		 * if it is not open or is another port, throws when that fails, and applies the parameters
		 * only when a port is open. Parameter errors are thrown to the caller.
		 */
		public void apply() throws UnsupportedCommOperationException
		{
			if ( started == false || isWeb() )
			{
				return;
			}

			if ( !initialized )
			{
				intialize();
			}		

			// mSettings still holds the name in effect at this point, because setters apply their
			// copy before assigning it, so changing the port closes the old one before the new one
			// is opened.
			if ( mPort != null && !mPortName.equals(mSettings.mPortName) )
			{
				closeCommPort();
			}

			if ( mPort == null )
			{
				try
				{
					// openCommPort returns false when the component is disabled; mPort then stays
					// null and the parameter step below is skipped without an error.
					openCommPort(mPortName);
				}
				catch (Exception e)
				{
					EventLog.logException(e, this, "apply");
					throw new UnsupportedCommOperationException("Cannot open port '" + mPortName + "': " + e.getMessage());
				}
			}
			
			if ( mPort != null )
			{
				// Arguments go in the order javax.comm expects: baud rate, data bits, stop bits,
				// parity.
				mPort.setSerialPortParams(mBaudRate, mDataBits, mStopBits, mParity);
				mPort.setFlowControlMode(mFlowControl);
			}
		}
	}

	/**
	 * Scheduled once for each data event, so that the dataReceived script runs on the Swing event
	 * thread.
	 */
	private class DataReceived implements Runnable
	{
		public void run()
		{
			fireDataReceivedScript();
		}
	}
}
